package xocs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the program as xocs_2.main joins it: a new xocs_2 with its registered listeners.
 */
public class XocsTest {
  xocs_2 finestra;

  @Before
  public void crea() throws Exception {
    SwingUtilities.invokeAndWait(() -> finestra = new xocs_2());
  }

  @After
  public void tanca() throws Exception {
    // An interrupt ends the animation thread at its next sleep, outside any AWT call.
    if (finestra.anima != null) {
      finestra.anima.interrupt();
      finestra.anima.join(5000);
    }
    SwingUtilities.invokeAndWait(() -> finestra.dispose());
  }

  void edt(Runnable accio) throws Exception {
    SwingUtilities.invokeAndWait(accio);
  }

  /** Waits, with a generous bound, until the condition holds. */
  static void espera(BooleanSupplier condicio) throws InterruptedException {
    long fi = System.currentTimeMillis() + 20000;
    while (!condicio.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < fi);
      Thread.sleep(10);
    }
  }

  /** Shows the frame and waits for the canvas's first paint, which sets its size and time step. */
  void mostra() throws Exception {
    edt(() -> finestra.setVisible(true));
    espera(() -> finestra.canvas.incTemps > 0);
    edt(() -> { });
  }

  /** Types a value and leaves the field, as its registered focus listeners see it. */
  void entra(JTextField camp, String text) throws Exception {
    edt(() -> {
      camp.setText(text);
      for (FocusListener l : camp.getFocusListeners()) l.focusLost(new FocusEvent(camp, FocusEvent.FOCUS_LOST));
    });
  }

  /** Leaves a value in the field and checks the text the field then holds. */
  void entraIComprova(JTextField camp, String text, String queda) throws Exception {
    entra(camp, text);
    assertEquals(queda, camp.getText());
  }

  /**
   * Starts the animation from a reset, which disables Pausa, presses Pausa once it has moved, and
   * checks that it holds there.
   */
  void pausaEnMarxa() throws Exception {
    mostra();
    clica(finestra.botopausa);
    clica(finestra.botoinici);
    prem(finestra.botoinici);
    espera(() -> finestra.canvas.tempst() > 5);
    double arribat = finestra.canvas.tempst();
    prem(finestra.botopausa);
    assertTrue(finestra.canvas.tempst() >= arribat);
  }

  void clica(AbstractButton boto) throws Exception {
    edt(boto::doClick);
  }

  /** Puts the focus in the component, as a mouse press does, and waits until it holds it. */
  void enfoca(java.awt.Component c) throws Exception {
    edt(c::requestFocusInWindow);
    espera(c::isFocusOwner);
  }

  /** Clicks a button as the mouse does: the focus moves to it first. */
  void prem(AbstractButton boto) throws Exception {
    enfoca(boto);
    clica(boto);
  }

  /** Types into the field, with the focus in it, and moves the focus on as Tab does. */
  void tabula(JTextField camp, String text) throws Exception {
    enfoca(camp);
    edt(() -> { camp.setText(text); camp.transferFocus(); });
  }

  /** What the canvas draws, through its own buffered update. */
  int[] dibuix() throws Exception {
    MeuCanvas c = finestra.canvas;
    BufferedImage img = new BufferedImage(c.ampleCanvas, c.altCanvas, BufferedImage.TYPE_INT_RGB);
    edt(() -> c.update(img.getGraphics()));
    return ((DataBufferInt) img.getRaster().getDataBuffer()).getData();
  }

  void ratoli(int id, int x, int y) throws Exception {
    MeuCanvas c = finestra.canvas;
    edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(),
        MouseEvent.BUTTON1_DOWN_MASK, x, y, id == MouseEvent.MOUSE_CLICKED ? 1 : 0, false, MouseEvent.BUTTON1)));
  }

  String sortides() {
    return finestra.sort1.getText() + "|" + finestra.sort2.getText() + "|" + finestra.sort3.getText() + "|"
        + finestra.sort4.getText() + "|" + finestra.sort5.getText() + "|" + finestra.sort6.getText() + "|"
        + finestra.sort7.getText();
  }

  @Test
  public void iniciShowsTheDefaultResult() {
    assertEquals("||v = 4.88 m/s|\u03B1 = -20\u00BA|||", sortides());
  }

  @Test
  public void iniciRunsTheAnimationToItsEnd() throws Exception {
    mostra();
    clica(finestra.botoinici);
    espera(() -> !finestra.botopausa.isEnabled());
    assertEquals(finestra.canvas.tFi, finestra.canvas.tempst(), 0);
    assertTrue(finestra.canvas.tFi > finestra.canvas.tXoc);
    assertEquals(" Reset ", finestra.botoinici.getText());
    assertTrue(finestra.botoinici.isEnabled());
  }

  @Test
  public void iniciWaitsForFieldsThatParse() throws Exception {
    edt(() -> finestra.entv2.setText("deu"));
    clica(finestra.botoinici);
    assertEquals("Inici", finestra.botoinici.getText());
    assertEquals(null, finestra.anima);
  }

  @Test
  public void pausaHoldsTheTimeAndContinuaMovesItOn() throws Exception {
    pausaEnMarxa();
    assertEquals("Continua", finestra.botopausa.getText());
    Thread.sleep(100);
    double aturat = finestra.canvas.tempst();
    Thread.sleep(300);
    assertEquals(aturat, finestra.canvas.tempst(), 0);
    clica(finestra.botopausa);
    espera(() -> finestra.canvas.tempst() > aturat);
  }

  @Test
  public void resetBringsTheTimeBackToZero() throws Exception {
    pausaEnMarxa();
    clica(finestra.botoinici);
    assertEquals(0, finestra.canvas.tempst(), 0);
    assertEquals(" Inici ", finestra.botoinici.getText());
    assertFalse(finestra.botopausa.isEnabled());
  }

  @Test
  public void inputsAreCheckedWhenAFieldIsLeft() throws Exception {
    // A speed of 0 would make the time to the collision endless; checked before the canvas is shown.
    entraIComprova(finestra.entv1, "0", "5.0");
    entraIComprova(finestra.entv2, "0", "10.0");
    mostra();
    tabula(finestra.entm1, "deu");
    // The focus comes back to the field and stays there, with no fight with the next field.
    Thread.sleep(300);
    for (int i = 0; i < 30; i++, Thread.sleep(10)) assertTrue(finestra.entm1.isFocusOwner());
    assertEquals("deu", finestra.entm1.getText());
    tabula(finestra.entm1, "10");
    espera(finestra.entv1::isFocusOwner);
    assertEquals("||v = 4.48 m/s|\u03B1 = -1\u00BA|||", sortides());
    entraIComprova(finestra.entm1, "100", "10.0");

    clica(finestra.jrectilini);
    assertEquals("||v = 8.61 m/s|\u03B1 = 0\u00BA|||", sortides());
    entraIComprova(finestra.entv1, "3", "10.0");
    entraIComprova(finestra.entv2, "0", "4.0");
    entraIComprova(finestra.entgraus2, "90", "0");
    entraIComprova(finestra.entgraus2, "180", "180");
  }

  @Test
  public void collisionKindLoadsItsPreset() throws Exception {
    clica(finestra.jelastic);
    assertEquals("|v1 = 2.0 m/s|\u03B11 = 30\u00BA||v2 = 10.0 m/s|\u03B12 = 30\u00BA|", sortides());
    assertFalse(finestra.entv2.isEnabled());
    clica(finestra.jrectilini);
    assertEquals("|v1 = 1.75 m/s|\u03B11 = 180\u00BA||v2 = 11.25 m/s|\u03B12 = 0\u00BA|", sortides());
    assertEquals("180", finestra.entgraus2.getText());
    clica(finestra.jinelastic);
    assertEquals("||v = 7.75 m/s|\u03B1 = 0\u00BA|||", sortides());
    clica(finestra.jpla);
    assertEquals("||v = 5.34 m/s|\u03B1 = 9\u00BA|||", sortides());
    assertEquals("-60", finestra.entgraus2.getText());
  }

  @Test
  public void energiaShowsTheKineticEnergies() throws Exception {
    clica(finestra.jenergia);
    assertEquals("Ec1 = 62.5 J|Ec2 = 150.0 J|Ec = 212.5 J|Ec1 = 59.57 J|Ec2 = 35.74 J|Ec = 95.31 J|\u0394Ec = -117.19 J",
        sortides());
    clica(finestra.jelastic);
    assertEquals("\u0394Ec = 0 J", finestra.sort7.getText());
    clica(finestra.jvelocitat);
    assertEquals("|v1 = 2.0 m/s|\u03B11 = 30\u00BA||v2 = 10.0 m/s|\u03B12 = 30\u00BA|", sortides());
  }

  @Test
  public void displayOptionsChangeTheDrawing() throws Exception {
    mostra();
    for (AbstractButton opcio : new AbstractButton[] {finestra.mostraVelocitat, finestra.jtrajectoria,
        finestra.jintervals, finestra.jcm, finestra.jradis}) {
      int[] abans = dibuix();
      clica(opcio);
      assertFalse(opcio.getText(), Arrays.equals(abans, dibuix()));
    }
  }

  @Test
  public void draggingTheTipAndTheArrowChangesBall1() throws Exception {
    mostra();
    dibuix();
    MeuCanvas c = finestra.canvas;
    int centre = c.altCanvas / 2;
    clica(finestra.ajustarValors);
    ratoli(MouseEvent.MOUSE_DRAGGED, centre + c.posx1, centre + c.posy1 + 15);
    int graus = c.graus1();
    assertNotEquals(30, graus);
    assertEquals(0, graus % 5);
    assertEquals(String.valueOf(graus), finestra.entgraus1.getText());

    clica(finestra.ajustarValors);
    dibuix();
    String abans = sortides();
    ratoli(MouseEvent.MOUSE_DRAGGED, (int) (centre + c.x1 + c.v1x * 10) + 8, (int) (centre + c.y1 + c.v1y * 10));
    assertNotEquals(5.0, c.v1, 0.01);
    assertEquals(String.valueOf(c.v1()), finestra.entv1.getText());
    assertNotEquals(abans, sortides());
  }

  @Test
  public void clickingTheMarkRescalesThePaths() throws Exception {
    mostra();
    entra(finestra.entv1, "8");
    MeuCanvas c = finestra.canvas;
    double rati = c.long1 / c.long2;
    assertTrue(Math.max(c.long1, c.long2) < c.altCanvas / 2 - 31);
    ratoli(MouseEvent.MOUSE_CLICKED, 20, c.altCanvas - 20);
    assertEquals(c.altCanvas / 2 - 31, Math.max(c.long1, c.long2), 1e-9);
    assertEquals(rati, c.long1 / c.long2, 1e-9);
  }
}
