/*
 * Relays both focus gained and focus lost events to the owner's entv2 handlers, holding only the
 * owner fixed at construction.
 */
package xocs;

import java.awt.event.FocusEvent;

class Entv2FocusAdapter extends java.awt.event.FocusAdapter {
	private final xocs_2 owner;

	Entv2FocusAdapter(xocs_2 owner) {
		this.owner = owner;
	}
    @Override
    public void focusGained(FocusEvent e) {
    	owner.entv2_focusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
    	owner.entv2_focusLost(e);
    }
}
