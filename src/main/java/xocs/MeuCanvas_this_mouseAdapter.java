/*
 * Forwards only mouse clicks to the given MeuCanvas's this_mouseClicked; presses, releases and
 * other mouse events keep MouseAdapter's empty defaults.
 */
package xocs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MeuCanvas_this_mouseAdapter extends MouseAdapter {
  MeuCanvas adaptee;

  MeuCanvas_this_mouseAdapter(MeuCanvas adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.this_mouseClicked(e);
  }
}
