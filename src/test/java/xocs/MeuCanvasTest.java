/*
 * Checks the speeds and directions that MeuCanvas.calculs gives after a collision, for straight or
 * plane paths and elastic or inelastic collisions, plus one drag case. xoc sets every input
 * through the setters, fixes the length and scale, then runs calculs; comprova reads the result
 * fields V1 and V2 and the angles from Graus1 and Graus2.
 */
package xocs;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import org.junit.Test;

/**
 * The rules of MeuCanvas.calculs that the results below the canvas rest on.
 */
public class MeuCanvasTest {

  static MeuCanvas xoc(boolean rectilini, boolean elastic, double m1, double v1, int graus1, double m2, double v2, int graus2) {
    MeuCanvas c = new MeuCanvas();
    c.setRectilini(rectilini);
    c.setElastic(elastic);
    c.setm1(m1);
    c.setv1(v1);
    c.setgraus1(graus1);
    c.setm2(m2);
    c.setv2(v2);
    c.setgraus2(graus2);
    c.setLong1(100);
    c.max = 100;
    c.calculs();
    return c;
  }

  static void comprova(MeuCanvas c, double V1, int graus1, double V2, int graus2) {
    assertEquals(V1, c.V1, 1e-9);
    assertEquals(graus1, c.Graus1());
    assertEquals(V2, c.V2, 1e-9);
    assertEquals(graus2, c.Graus2());
  }

  @Test
  public void inelasticSharesTheMomentumWeightedVelocity() {
    // Momentum 1·3 along 0º plus 3·1 along 90º is (3, 3); divided by the total mass 4 this gives
    // (0.75, 0.75), so 0.75√2 at 45º.
    comprova(xoc(false, false, 1, 3, 0, 3, 1, 90), 0.75 * Math.sqrt(2), 45, 0.75 * Math.sqrt(2), 45);
    // Equal momenta head-on leave the merged ball at rest, and the run ends at the collision.
    MeuCanvas c = xoc(true, false, 5, 10, 0, 5, 10, 180);
    assertEquals(c.tXoc, c.tFi, 0);
  }

  @Test
  public void elasticCentralTurnsSignsInto0or180() {
    // Ball 2 moves at -2: v1' = (-2·4 + 2·3·(-2))/4 = -5, shown as 5 at 180º, and v2' = (2·(-2) +
    // 2·4)/4 = 1 at 0º.
    comprova(xoc(true, true, 1, 4, 0, 3, 2, 180), 5, 180, 1, 0);
  }

  @Test
  public void elasticPlaneKeepsOrTurnsBackBall1ByTheMasses() {
    // With ball 2 at rest, v1' = (3-1)·4/4 = 2 along the same 30º and v2' = 2·3·4/4 = 6.
    comprova(xoc(false, true, 3, 4, 30, 1, 0, 0), 2, 30, 6, 30);
    // Here v1' = (1-3)·4/4 = -2, so ball 1 turns back to -150º, and v2' = 2·1·4/4 = 2.
    comprova(xoc(false, true, 1, 4, 30, 3, 0, 0), 2, -150, 2, 30);
  }

  @Test
  public void draggingBall1sArrowOntoItKeepsItsSpeed() {
    MeuCanvas c = xoc(false, true, 1, 1, 30, 1, 0, 0);
    c.setAjustaTrama(true);
    c.this_mouseDragged(new MouseEvent(c, MouseEvent.MOUSE_DRAGGED, 0, 0, c.x1, c.y1, 0, false));
    assertEquals(1, c.v1, 0);
  }
}
