/*
 * Forwards only mouse drags to the given MeuCanvas's this_mouseDragged; plain mouse moves without
 * a pressed button keep MouseMotionAdapter's empty default.
 */
package xocs;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MeuCanvas_this_mouseMotionAdapter extends MouseMotionAdapter {
  MeuCanvas adaptee;

  MeuCanvas_this_mouseMotionAdapter(MeuCanvas adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseDragged(MouseEvent e) {
    adaptee.this_mouseDragged(e);
  }
}
