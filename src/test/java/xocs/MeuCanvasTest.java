package xocs;

import static org.junit.Assert.assertEquals;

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
    c.calculs();
    return c;
  }

  @Test
  public void inelasticSharesTheMomentumWeightedVelocity() {
    MeuCanvas c = xoc(false, false, 1, 4, 0, 3, 0, 0);
    assertEquals(1, c.V1, 1e-9);
    assertEquals(c.V1, c.V2, 1e-9);
    c = xoc(false, false, 1, 2, 0, 1, 2, 90);
    assertEquals(Math.sqrt(2), c.V1, 1e-9);
    assertEquals(45, c.Graus1(), 0);
    assertEquals(45, c.Graus2(), 0);
  }

  @Test
  public void elasticCentralTurnsSignsInto0or180() {
    MeuCanvas c = xoc(true, true, 1, 4, 0, 3, 0, 0);
    assertEquals(2, c.V1, 1e-9);
    assertEquals(180, c.Graus1(), 0);
    assertEquals(2, c.V2, 1e-9);
    assertEquals(0, c.Graus2(), 0);
    c = xoc(true, true, 2, 3, 0, 2, 1, 180);
    assertEquals(1, c.V1, 1e-9);
    assertEquals(180, c.Graus1(), 0);
    assertEquals(3, c.V2, 1e-9);
    assertEquals(0, c.Graus2(), 0);
  }

  @Test
  public void elasticPlaneKeepsOrTurnsBackBall1ByTheMasses() {
    MeuCanvas c = xoc(false, true, 3, 4, 30, 1, 0, 0);
    assertEquals(2, c.V1, 1e-9);
    assertEquals(30, c.Graus1(), 0);
    assertEquals(6, c.V2, 1e-9);
    assertEquals(30, c.Graus2(), 0);
    c = xoc(false, true, 1, 4, 30, 3, 0, 0);
    assertEquals(2, c.V1, 1e-9);
    assertEquals(-150, c.Graus1(), 0);
    assertEquals(2, c.V2, 1e-9);
    assertEquals(30, c.Graus2(), 0);
  }
}
