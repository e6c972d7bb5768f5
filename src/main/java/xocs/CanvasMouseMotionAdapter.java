/*
 * Passes each mouse drag to the owner's canvas_mouseDragged; moves without a pressed button fall
 * through to MouseMotionAdapter's empty default.
 */
package xocs;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class CanvasMouseMotionAdapter extends MouseMotionAdapter {
    private final xocs_2 owner;

	CanvasMouseMotionAdapter(xocs_2 owner) {
        this.owner = owner;
    }

    public void mouseDragged(MouseEvent e) {
        owner.canvas_mouseDragged(e);
    }
}
