/*
 * Relays both focus gained and focus lost events to the owner's entv1 handlers, holding only the
 * owner fixed at construction.
 */
package xocs;

import java.awt.event.FocusEvent;

class Entv1FocusAdapter extends java.awt.event.FocusAdapter {
	private final xocs_2 owner;

	Entv1FocusAdapter(xocs_2 owner) {
		this.owner = owner;
	}
    @Override
    public void focusGained(FocusEvent e) {
    	owner.entv1_focusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
    	owner.entv1_focusLost(e);
    }
}
