package xocs;

import java.awt.event.FocusEvent;

/**
 * Shares its simple name with the AWT class, so the superclass must stay fully qualified.
 */
class FocusAdapter extends java.awt.event.FocusAdapter {
	xocs_2 adaptee;

    FocusAdapter(xocs_2 adaptee) {
		this.adaptee = adaptee;
	}
    
    
    @Override
    public void focusLost(FocusEvent e) {
        adaptee.entgraus2_focusLost(e);
    }
    
    @Override
    public void focusGained(FocusEvent e) {
    	adaptee.entgraus2_focusGained(e);
    }
    
    public static void main(String[] args) {
    	 xocs_2 app = new xocs_2();
        app.setVisible(true);
    }


}
