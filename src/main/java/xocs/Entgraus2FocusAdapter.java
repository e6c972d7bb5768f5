/*
 * Relays both focus gained and focus lost events to the owner's entgraus2 handlers, keeping no
 * state beyond the owner fixed at construction.
 */
package xocs;

import java.awt.event.FocusEvent;

class Entgraus2FocusAdapter extends java.awt.event.FocusAdapter {
	private final xocs_2 owner;

	Entgraus2FocusAdapter(xocs_2 owner) {
		this.owner = owner;
	}
    @Override
    public void focusGained(FocusEvent e) {
    	owner.entgraus2_focusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
    	owner.entgraus2_focusLost(e);
    }
}
