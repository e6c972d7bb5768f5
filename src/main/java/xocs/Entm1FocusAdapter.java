/*
 * Relays both focus lost and focus gained events to the owner's entm1 handlers, keeping no state
 * beyond the owner fixed at construction.
 */
package xocs;

import java.awt.event.FocusEvent;

class Entm1FocusAdapter extends java.awt.event.FocusAdapter {
	private final xocs_2 owner;

	Entm1FocusAdapter(xocs_2 owner) {
		this.owner = owner;
	}
    
    
    @Override
    public void focusLost(FocusEvent e) {
        owner.entm1_focusLost(e);
    }
    
    @Override
    public void focusGained(FocusEvent e) {
    	owner.entm1_focusGained(e);
    }
}
