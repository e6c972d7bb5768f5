package xocs;

import java.awt.event.FocusEvent;

class Entgraus2FocusAdapter extends java.awt.event.FocusAdapter {
	private final xocs_2 owner;

	Entgraus2FocusAdapter(xocs_2 owner) {
		this.owner = owner;
	}
    /**
     * Only focus gain is overridden; losing focus runs the inherited empty method.
     */
    @Override
    public void focusGained(FocusEvent e) {
    	owner.entgraus2_focusGained(e);
    }
}
