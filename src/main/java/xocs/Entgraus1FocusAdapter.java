/*
 * Relays both focus gained and focus lost events to the owner's entgraus1 handlers, keeping no
 * state beyond the owner fixed at construction.
 */
package xocs;

import java.awt.event.FocusEvent;

class Entgraus1FocusAdapter extends java.awt.event.FocusAdapter {
	private final xocs_2 owner;

	Entgraus1FocusAdapter(xocs_2 owner) {
		this.owner = owner;
	}
    @Override
    public void focusGained(FocusEvent e) {
    	owner.entgraus1_focusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
    	owner.entgraus1_focusLost(e);
    }
}
