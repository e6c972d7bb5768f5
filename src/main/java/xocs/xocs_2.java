/*
 * Runs a Swing frame that lets the user set up and animate a collision between two bodies drawn on
 * a MeuCanvas. The six input values flow in a fixed order. The text fields are parsed by
 * llegeixValorsEntrada into m1..graus2 and copied to the canvas by passaValorsCanvas. After
 * canvas.calculs, escriuValorsSortida reads the canvas getters into seven output labels. A
 * separate thread runs the animation, calling canvas.moure every retard milliseconds. The three
 * volatile flags it shares with the event handlers decide whether a step runs. The mode radio
 * buttons load preset values into the canvas and copy them back to the fields, and each field's
 * focus-lost handler checks its value before the full refresh in redibuixa.
 */
package xocs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Frame that animates a collision of two bodies on MeuCanvas. The user sets the mass, speed and
 * angle of each body, picks rectilinear or plane motion and an elastic or inelastic collision, and
 * reads either velocities or kinetic energies in the labels below the canvas.
 */
public class xocs_2 extends JFrame implements Runnable {
  /**
   * With estaInici true the first button starts an animation; with it false the button resets.
   * estaAturat is set from canvas.fi() when a run ends.
   * estaInici is true until Inici starts the thread, and becomes true again after reset. The run
   * loop calls moure only while estaPausat and estaAturat are both false.
   */
  volatile boolean estaPausat, estaAturat, estaInici;
  /**
   * Mirrors of the display checkboxes. Each is passed to the canvas as an argument of moure on
   * every animation step, and again through a canvas setter when its checkbox changes.
   */
  boolean mostraVectorVelocitat, mostraTrajectoria, mostraIntervals, mostraRadis, mostraCM,ajustaTrama;
  /**
   * Picks the velocity or energy layout in escriuValorsSortida; it starts true to match the
   * Velocitat radio button, which is selected in jbInit.
   */
  boolean valorsVelocitat = true;
  /**
   * Mirrors the Energia radio button; because both buttons share grupResultats, it ends up as the
   * complement of valorsVelocitat.
   */
  boolean valorsEnergia;
  /**
   * Milliseconds the animation thread sleeps between steps; jbInit sets it to 10.
   */
  int retard;
  /**
   * Working copies of the input fields, refreshed by llegeixValorsEntrada and pushed to the canvas
   * by passaValorsCanvas. long1 and long2 are set only by the two speed handlers and the mode
   * presets, and reach the canvas through setLong1 and setLong2.
   */
  double m1,m2,long1,long2,v1,v2,v11,v21;
  /**
   * Angles in whole degrees; the focus handlers accept only values from -360 to 360.
   */
  int graus1,graus2,graus11,graus21;
  /**
   * Tracks the Rectilini radio button; false matches Pla being selected at start.
   */
  boolean rectilini=false;
  /**
   * Tracks the Elàstic radio button; false matches Inelàstic being selected at start.
   */
  boolean elastic=false;
  

  /**
   * North strip holding the two control buttons and the six input fields, body 1 first.
   */
  Panel panelEntrada = new Panel();
  BorderLayout borderLayout1 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * South strip holding the seven output labels sort1..sort7.
   */
  Panel panelSortida = new Panel();
  FlowLayout flowLayout2 = new FlowLayout();
  TitledBorder titledBorder1;
  /**
   * Animation thread whose body is run; it stays null until the first Inici press, and each later
   * start creates a new one.
   */
  Thread anima = null;
  /**
   * Created in jbInit before any listener or setter uses it; every output value shown by this
   * frame is read back from its getters.
   */
  MeuCanvas canvas;
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  /**
   * Body 1's fields have a light blue background and body 2's a green one, matching the blue and
   * green borders used for each body's outputs.
   */
  JTextField entm1 = new JTextField();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JTextField entv1 = new JTextField();
  JLabel jLabel7 = new JLabel();
  JTextField entm2 = new JTextField();
  JLabel jLabel9 = new JLabel();
  JTextField entv2 = new JTextField();
  JTextField entgraus1 = new JTextField();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JTextField entgraus2 = new JTextField();
  JLabel jLabel12 = new JLabel();
  TitledBorder titledBorder2;
  /**
   * East column: a one-column grid of checkboxes, radio buttons and spacer labels.
   */
  Panel panelDreta = new Panel();
  GridLayout gridLayout1 = new GridLayout();
  JCheckBox jtrajectoria = new JCheckBox();
  JButton botoinici = new JButton();
  JButton botopausa = new JButton();
  JCheckBox jintervals = new JCheckBox();
  JCheckBox jcm = new JCheckBox();
  JCheckBox jradis = new JCheckBox();
  JLabel jLabel8 = new JLabel();
  JRadioButton jrectilini = new JRadioButton();
  JRadioButton jpla = new JRadioButton();
  JLabel jLabel13 = new JLabel();
  JRadioButton jelastic = new JRadioButton();
  JRadioButton jinelastic = new JRadioButton();
  JLabel jLabel14 = new JLabel();
  /**
   * grupXoc pairs Rectilini with Pla, and grupTipus pairs Elàstic with Inelàstic, so exactly one
   * of each pair can be selected.
   */
  ButtonGroup grupXoc = new ButtonGroup();
  ButtonGroup grupTipus = new ButtonGroup();
  JLabel jLabel15 = new JLabel();
  JLabel jLabel16 = new JLabel();
  JLabel jLabel17 = new JLabel();
  JLabel jLabel18 = new JLabel();
  JRadioButton jvelocitat = new JRadioButton();
  JRadioButton jenergia = new JRadioButton();
  ButtonGroup grupResultats = new ButtonGroup();
  /**
   * Output slots filled only by escriuValorsSortida, which decides each slot's text and border
   * according to the current view and collision type.
   */
  JLabel sort1 = new JLabel();
  JLabel sort2 = new JLabel();
  JLabel sort3 = new JLabel();
  JLabel sort4 = new JLabel();
  JLabel sort5 = new JLabel();
  JLabel sort6 = new JLabel();
  JLabel sort7 = new JLabel();
  /**
   * border6 (red) marks the single post-collision velocity and the final total energy of an
   * inelastic collision; border2 (etched) marks the totals otherwise.
   */
  Border border1;
  Border border2;
  Border border3;
  TitledBorder titledBorder3;
  Border border4;
  Border border5;
  Border border6;
  Border border7;
  /**
   * Toggles drawing of the velocity vectors; it starts selected.
   */
  JCheckBox mostraVelocitat = new JCheckBox();
  JCheckBox ajustarValors = new JCheckBox();

  public xocs_2() {
    // Any exception from jbInit is only printed, and construction carries on with whatever part of
    // the frame was already built.
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    // Keeps the frame at the 800 by 600 size set in jbInit.
    setResizable(false);
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    setTitle("Xocs");
  }

  public static void main(String[] args) {
    xocs_2 app = new xocs_2();
    app.setVisible(true);
  }

  /**
   * Builds the borders, configures and wires every component, lays out the four regions, and then
   * sets the initial flags. It ends by parsing the default texts and producing the first set of
   * results. The canvas is created before anything that registers on it or calls its setters.
   */
  private void jbInit() throws Exception {
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    border1 = BorderFactory.createEmptyBorder();
    border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border3 = BorderFactory.createLineBorder(Color.blue,2);
    titledBorder3 = new TitledBorder(border3,"blau");
    border4 = BorderFactory.createLineBorder(Color.blue,2);
    border5 = BorderFactory.createLineBorder(new Color(0, 150, 0),2);
    border6 = BorderFactory.createLineBorder(Color.red,2);
    border7 = BorderFactory.createLineBorder(Color.gray,2);
    this.setSize(new Dimension(800, 600));
    this.setLayout(borderLayout1);
    canvas = new MeuCanvas();
    panelEntrada.setLayout(flowLayout1);
    canvas.setBackground(new Color(255, 255, 138));
    canvas.addMouseMotionListener(new CanvasMouseMotionAdapter(this));
    panelEntrada.setBackground(Color.orange);
    panelSortida.setLayout(flowLayout2);
    panelSortida.setBackground(Color.orange);
    entm1.setBackground(new Color(100, 200, 255));
    entm1.setBorder(BorderFactory.createEtchedBorder());
    // Defaults: body 1 has 5 kg, 5 m/s and 30°, and body 2 has 3 kg, 10 m/s and -60°. They are
    // parsed into the fields at the end of jbInit.
    entm1.setText("5");
    entm1.setColumns(4);
    entm1.setHorizontalAlignment(SwingConstants.CENTER);
    entm1.addFocusListener(new Entm1FocusAdapter(this));
    jLabel1.setFont(new java.awt.Font("Dialog", 0, 11));
    jLabel1.setForeground(Color.black);
    jLabel1.setAlignmentY((float) 0.5);
    jLabel1.setHorizontalAlignment(SwingConstants.LEADING);
    jLabel1.setHorizontalTextPosition(SwingConstants.TRAILING);
    jLabel1.setIconTextGap(4);
    jLabel1.setText("m=");
    jLabel6.setFont(new java.awt.Font("Dialog", 0, 11));
    jLabel6.setForeground(Color.black);
    jLabel6.setText("kg    v=");
    entv1.setBackground(new Color(100, 200, 255));
    entv1.setBorder(BorderFactory.createEtchedBorder());
    entv1.setCaretColor(Color.black);
    entv1.setText("5");
    entv1.setColumns(4);
    entv1.setHorizontalAlignment(SwingConstants.CENTER);
    entv1.addFocusListener(new Entv1FocusAdapter(this));
    jLabel7.setFont(new java.awt.Font("Dialog", 0, 11));
    jLabel7.setForeground(Color.black);
    jLabel7.setText("m/s    \u03b1=");

    entm2.setBackground(new Color(0, 255, 125));
    entm2.setBorder(BorderFactory.createEtchedBorder());
    entm2.setText("3");
    entm2.setColumns(4);
    entm2.setHorizontalAlignment(SwingConstants.CENTER);
    entm2.addFocusListener(new Entm2FocusAdapter(this));
    jLabel9.setFont(new java.awt.Font("Dialog", 0, 11));
    jLabel9.setForeground(Color.black);
    jLabel9.setText("kg    v=");
    entv2.setBackground(new Color(0, 255, 125));
    entv2.setBorder(BorderFactory.createEtchedBorder());
    entv2.setText("10");
    entv2.setColumns(4);
    entv2.setHorizontalAlignment(SwingConstants.CENTER);
    entv2.addFocusListener(new Entv2FocusAdapter(this));

    entgraus1.setBackground(new Color(100, 200, 255));
    entgraus1.setBorder(BorderFactory.createEtchedBorder());
    entgraus1.setText("30");
    entgraus1.setColumns(4);
    entgraus1.setHorizontalAlignment(SwingConstants.CENTER);
    entgraus1.addFocusListener(new Entgraus1FocusAdapter(this));


    jLabel10.setFont(new java.awt.Font("Dialog", 0, 11));
    jLabel10.setForeground(Color.black);
    jLabel10.setText("\u00ba      m=");
    jLabel11.setEnabled(true);
    jLabel11.setFont(new java.awt.Font("Dialog", 0, 11));
    jLabel11.setForeground(Color.black);
    jLabel11.setText("m/s    \u03b1=");
    entgraus2.setBackground(new Color(0, 255, 125));
    entgraus2.setBorder(BorderFactory.createEtchedBorder());
    // Tab from body 2's angle field wraps back to body 1's mass field.
    entgraus2.setNextFocusableComponent(entm1);
    entgraus2.setText("-60");
    entgraus2.setColumns(4);
    entgraus2.setHorizontalAlignment(SwingConstants.CENTER);
    entgraus2.addFocusListener(new Entgraus2FocusAdapter(this));
    jLabel12.setEnabled(true);
    jLabel12.setFont(new java.awt.Font("Dialog", 0, 11));
    jLabel12.setForeground(Color.black);
    jLabel12.setText("\u00ba");
    panelDreta.setLayout(gridLayout1);
    gridLayout1.setColumns(1);
    // Twenty rows for nineteen components, so the last row stays empty; the empty labels act as
    // spacers between the groups.
    gridLayout1.setRows(20);
    jtrajectoria.setBackground(Color.orange);
    jtrajectoria.setFont(new java.awt.Font("Dialog", 0, 11));
    botoinici.setFont(new java.awt.Font("Dialog", 0, 11));
    botoinici.setForeground(Color.red);
    botoinici.setMaximumSize(new Dimension(70, 25));
    botoinici.setMinimumSize(new Dimension(70, 25));
    botoinici.setPreferredSize(new Dimension(70, 25));
    botoinici.setText("Inici");
    botoinici.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        botoinici_actionPerformed(e);
      }
    });
    botopausa.setFont(new java.awt.Font("Dialog", 0, 11));
    botopausa.setMaximumSize(new Dimension(70, 25));
    botopausa.setMinimumSize(new Dimension(70, 25));
    botopausa.setPreferredSize(new Dimension(70, 25));
    botopausa.setMargin(new Insets(2, 2, 2, 2));
    botopausa.setText("Pausa");
    botopausa.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        botopausa_actionPerformed(e);
      }
    });
    panelDreta.setBackground(Color.orange);
    jtrajectoria.setText("Traject\u00f2ria");
    jtrajectoria.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jtrajectoria_itemStateChanged(e);
      }
    });
    jintervals.setBackground(Color.orange);
    jintervals.setFont(new java.awt.Font("Dialog", 0, 11));
    // Initial selections are set before each component's listener is attached, so no handler, and
    // no mode preset, runs during construction.
    jintervals.setSelected(true);
    jintervals.setText("Intervals");
    jintervals.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jintervals_itemStateChanged(e);
      }
    });
    jcm.setBackground(Color.orange);
    jcm.setFont(new java.awt.Font("Dialog", 0, 11));
    jcm.setText("Centre massa");
    jcm.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jcm_itemStateChanged(e);
      }
    });
    jradis.setBackground(Color.orange);
    jradis.setFont(new java.awt.Font("Dialog", 0, 11));
    jradis.setSelected(true);
    jradis.setText("Radis");
    jradis.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jradis_itemStateChanged(e);
      }
    });
    jrectilini.setBackground(Color.orange);
    jrectilini.setFont(new java.awt.Font("Dialog", 0, 11));
    jrectilini.setText("Rectilini");
    jrectilini.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jrectilini_itemStateChanged(e);
      }
    });
    jLabel8.setText("");
    jpla.setBackground(Color.orange);
    jpla.setFont(new java.awt.Font("Dialog", 0, 11));
    // Pla starts selected, so the frame opens in plane mode, consistent with rectilini being
    // false.
    jpla.setSelected(true);
    jpla.setText("Pla");
    jpla.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jpla_itemStateChanged(e);
      }
    });
    jLabel13.setText("Tipus");
    jelastic.setBackground(Color.orange);
    jelastic.setFont(new java.awt.Font("Dialog", 0, 11));
    jelastic.setText("El\u00e0stic");
    jelastic.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jelastic_itemStateChanged(e);
      }
    });
    jinelastic.setBackground(Color.orange);
    jinelastic.setFont(new java.awt.Font("Dialog", 0, 11));
    jinelastic.setSelected(true);
    jinelastic.setText("Inel\u00e0stic");
    jinelastic.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jinelastic_itemStateChanged(e);
      }
    });
    jLabel14.setText("Xoc");
    jLabel18.setText("Resultats");
    jvelocitat.setBackground(Color.orange);
    jvelocitat.setFont(new java.awt.Font("Dialog", 0, 11));
    jvelocitat.setSelected(true);
    jvelocitat.setText("Velocitat");
    jvelocitat.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jvelocitat_itemStateChanged(e);
      }
    });
    jenergia.setBackground(Color.orange);
    jenergia.setFont(new java.awt.Font("Dialog", 0, 11));
    jenergia.setText("Energia");
    jenergia.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jenergia_itemStateChanged(e);
      }
    });
    jLabel15.setText("");
    jLabel16.setText("");
    jLabel17.setText("");

    sort1.setFont(new java.awt.Font("Dialog", 0, 11));
    sort1.setForeground(new Color(1, 0, 0));
    sort1.setBorder(BorderFactory.createEtchedBorder());
    sort1.setMaximumSize(new Dimension(80, 19));
    sort1.setPreferredSize(new Dimension(100, 19));
    sort1.setRequestFocusEnabled(true);
    sort1.setHorizontalAlignment(SwingConstants.CENTER);
    // Placeholder text; escriuValorsSortida overwrites every slot before the labels are added to
    // the panel.
    sort1.setText("sort1");
    sort2.setFont(new java.awt.Font("Dialog", 0, 11));
    sort2.setForeground(new Color(1, 0, 0));
    sort2.setBorder(BorderFactory.createEtchedBorder());
    sort2.setMaximumSize(new Dimension(80, 19));
    sort2.setPreferredSize(new Dimension(100, 19));
    sort2.setRequestFocusEnabled(true);
    sort2.setHorizontalAlignment(SwingConstants.CENTER);
    sort2.setText("sort2");
    sort3.setFont(new java.awt.Font("Dialog", 0, 11));
    sort3.setForeground(new Color(1, 0, 0));
    sort3.setBorder(BorderFactory.createEtchedBorder());
    sort3.setMaximumSize(new Dimension(80, 19));
    sort3.setPreferredSize(new Dimension(100, 19));
    sort3.setRequestFocusEnabled(true);
    sort3.setHorizontalAlignment(SwingConstants.CENTER);
    sort3.setText("sort3");
    sort4.setFont(new java.awt.Font("Dialog", 0, 11));
    sort4.setForeground(new Color(1, 0, 0));
    sort4.setBorder(BorderFactory.createEtchedBorder());
    sort4.setMaximumSize(new Dimension(80, 19));
    sort4.setPreferredSize(new Dimension(100, 19));
    sort4.setRequestFocusEnabled(true);
    sort4.setHorizontalAlignment(SwingConstants.CENTER);
    sort4.setText("sort4");
    sort5.setFont(new java.awt.Font("Dialog", 0, 11));
    sort5.setForeground(new Color(1, 0, 0));
    sort5.setBorder(BorderFactory.createEtchedBorder());
    sort5.setMaximumSize(new Dimension(80, 19));
    sort5.setPreferredSize(new Dimension(100, 19));
    sort5.setRequestFocusEnabled(true);
    sort5.setHorizontalAlignment(SwingConstants.CENTER);
    sort5.setText("sort5");
    sort6.setFont(new java.awt.Font("Dialog", 0, 11));
    sort6.setForeground(new Color(1, 0, 0));
    sort6.setBorder(BorderFactory.createEtchedBorder());
    sort6.setMaximumSize(new Dimension(80, 19));
    sort6.setPreferredSize(new Dimension(100, 19));
    sort6.setRequestFocusEnabled(true);
    sort6.setHorizontalAlignment(SwingConstants.CENTER);
    sort6.setText("sort6");
    sort7.setFont(new java.awt.Font("Dialog", 0, 11));
    sort7.setForeground(new Color(1, 0, 0));
    sort7.setBorder(BorderFactory.createEtchedBorder());
    sort7.setMaximumSize(new Dimension(80, 19));
    sort7.setPreferredSize(new Dimension(100, 19));
    sort7.setRequestFocusEnabled(true);
    sort7.setHorizontalAlignment(SwingConstants.CENTER);
    sort7.setText("sort7");

    mostraVelocitat.setBackground(Color.orange);
    mostraVelocitat.setFont(new java.awt.Font("Dialog", 0, 11));
    mostraVelocitat.setForeground(Color.blue);
    mostraVelocitat.setSelected(true);
    mostraVelocitat.setText("Velocitat");
    mostraVelocitat.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        mostraVelocitat_itemStateChanged(e);
      }
    });
    ajustarValors.setBackground(Color.orange);
    ajustarValors.setFont(new java.awt.Font("Dialog", 0, 11));
    ajustarValors.setText("Ajustar valors");
    ajustarValors.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        ajustarValors_itemStateChanged(e);
      }
    });
    // Layout regions: inputs to the north, the option column to the east, the canvas in the centre
    // and the outputs to the south.
    panelEntrada.add(botoinici, null);
    panelEntrada.add(botopausa, null);
    this.add(panelDreta, BorderLayout.EAST);
    panelEntrada.add(jLabel1, null);
    panelEntrada.add(jLabel5, null);
    panelEntrada.add(entm1, null);
    panelEntrada.add(jLabel6, null);
    panelEntrada.add(entv1, null);
    panelEntrada.add(jLabel7, null);
    panelEntrada.add(entgraus1, null);
    panelEntrada.add(jLabel10, null);
    panelEntrada.add(entm2, null);
    panelEntrada.add(jLabel9, null);
    panelEntrada.add(entv2, null);
    panelEntrada.add(jLabel11, null);
    panelEntrada.add(entgraus2, null);
    panelEntrada.add(jLabel12, null);
    this.add(panelSortida, BorderLayout.SOUTH);
    this.add(canvas, BorderLayout.CENTER);
    this.add(panelEntrada, BorderLayout.NORTH);
    panelDreta.add(mostraVelocitat, null);
    panelDreta.add(ajustarValors, null);
    panelDreta.add(jtrajectoria, null);
    panelDreta.add(jintervals, null);
    panelDreta.add(jcm, null);
    panelDreta.add(jradis, null);
    panelDreta.add(jLabel8, null);
    panelDreta.add(jLabel14, null);
    panelDreta.add(jrectilini, null);
    panelDreta.add(jpla, null);
    panelDreta.add(jLabel13, null);
    panelDreta.add(jelastic, null);
    panelDreta.add(jinelastic, null);
    panelDreta.add(jLabel15, null);
    panelDreta.add(jLabel16, null);
    panelDreta.add(jLabel17, null);
    panelDreta.add(jLabel18, null);
    panelDreta.add(jvelocitat, null);
    panelDreta.add(jenergia, null);
    grupXoc.add(jrectilini);
    grupXoc.add(jpla);
    grupTipus.add(jelastic);
    grupTipus.add(jinelastic);
    retard=10;
    // Starting state: stopped, not paused, and ready to start, so the first Inici press takes the
    // start branch of executaInici.
    estaAturat = true;
    estaPausat = false;
    estaInici = true;
    mostraVectorVelocitat = mostraVelocitat.isSelected();
    mostraTrajectoria = jtrajectoria.isSelected();
    mostraIntervals = jintervals.isSelected();
    mostraCM = jcm.isSelected();
    mostraRadis = jradis.isSelected();
    ajustaTrama = ajustarValors.isSelected();
    // Only ajustaTrama is pushed to the canvas here; the other display flags reach it through
    // moure's arguments and the checkbox handlers.
    canvas.setAjustaTrama(ajustaTrama);

    // The default texts are all valid numbers, so these parses succeed. long1 and long2 keep their
    // 0.0 defaults in this frame until a speed handler or preset sets them.
    m1 = Double.parseDouble(entm1.getText());
    v1 = Double.parseDouble(entv1.getText());
    graus1=Integer.parseInt(entgraus1.getText());
    m2 = Double.parseDouble(entm2.getText());
    v2 = Double.parseDouble(entv2.getText());
    graus2=Integer.parseInt(entgraus2.getText());

    // The order matters: the canvas needs the values before calculs, and escriuValorsSortida then
    // reads the results that calculs produced.
    passaValorsCanvas();
    canvas.calculs();
    escriuValorsSortida();
    grupResultats.add(jvelocitat);
    grupResultats.add(jenergia);
    
    panelSortida.add(sort1, null);
    panelSortida.add(sort2, null);
    panelSortida.add(sort3, null);
    panelSortida.add(sort4, null);
    panelSortida.add(sort5, null);
    panelSortida.add(sort6, null);
    panelSortida.add(sort7, null);
  }

  /**
   * Inici and Reset share one button. With estaInici set it starts a new animation thread.
   * Otherwise it stops the thread, re-reads the fields and calls canvas.inici.
   * Inici is disabled while the animation runs and is re-enabled by pause, by the end of
   * the motion or by reset.
   */
  public void executaInici() {
    if (estaInici) {
      estaAturat = false;
      estaPausat = false;
      estaInici = false;
      // Pausa is enabled first, so the focus leaves the disabled Inici for Pausa and not for a
      // field, whose focus-lost handler would reset the canvas when Pausa is clicked.
      botopausa.setEnabled( true );
      botoinici.setEnabled( false );
      botoinici.setLabel(" Reset ");
      botopausa.setLabel(" Pausa ");
      // A new thread is created on each start; its run method re-reads the fields, so edits made
      // before pressing Inici take effect.
      anima = new Thread(this);
      anima.start();
    }
    else {
      // The flags are set before the thread is stopped, so even if the thread runs one more check
      // it does not call moure again.
      estaAturat = true;
      estaPausat = false;
      estaInici = true;
      botoinici.setEnabled( true );
      botopausa.setEnabled( false );
      botoinici.setLabel(" Inici ");
      botopausa.setLabel(" Pausa ");
      // the animation may never have been started (pause pressed before start)
      if (anima != null) {
        // Thread.stop ends the old animation thread; a later start creates a fresh one.
        anima.stop();
      }
      // Unlike redibuixa, this branch does not call passaValorsCanvas or canvas.calculs; the
      // canvas keeps the values it was last given and is only reset with inici.
      llegeixValorsEntrada();
      canvas.inici();
      canvas.repaint();
      escriuValorsSortida();
    }
  }

  /**
   * Body of the animation thread. It passes the current field values to the canvas and computes
   * once, then steps the motion until canvas.fi reports the end.
   */
  public void run() {
    llegeixValorsEntrada();
    passaValorsCanvas();
    canvas.calculs();
    // The loop polls the flags every retard milliseconds; while paused it keeps sleeping without
    // moving anything. It ends only by stopping the thread or by an interrupt during the sleep.
    while (true) {
      if (!estaPausat && !estaAturat)  {
        // The field values and display flags are passed on every step, so a checkbox toggled
        // mid-run, or values re-read on resume, apply from the next step.
        canvas.moure(m1,v1,graus1,m2,v2,graus2,mostraVectorVelocitat,mostraTrajectoria,mostraIntervals,mostraCM,mostraRadis);
        // canvas.fi() decides when a run is over. At that point only Reset stays enabled and the
        // thread stops itself. The next Inici press runs the reset branch of executaInici,
        // because estaInici is still false.
        estaAturat = canvas.fi();
        if (estaAturat)   {
          botoinici.setLabel(" Reset ");
          botoinici.setEnabled( true );
          botopausa.setLabel(" Pausa ");
          botopausa.setEnabled( false );
          // Stops the current thread from inside itself, so the loop never reaches the sleep after
          // the last step.
          anima.stop();
        }
      }
      // An interrupt during the sleep returns from run and ends the thread.
      try  { Thread.sleep(retard); }
      catch (InterruptedException e) { return;  }
    }
  }

  void mostraVelocitat_itemStateChanged(ItemEvent e) {
    mostraVectorVelocitat = mostraVelocitat.isSelected();
    // Repaints right away so the change shows even while paused or stopped.
    canvas.setMostraVectorVelocitat(mostraVectorVelocitat);
    canvas.repaint();
  }

  void ajustarValors_itemStateChanged(ItemEvent e) {
    ajustaTrama = ajustarValors.isSelected();
    // Only stored in the canvas; no repaint or recalculation is triggered here.
    canvas.setAjustaTrama(ajustaTrama);
  }

  /**
   * Dragging on the canvas changes the values held by the canvas. Copying them back into the text
   * fields keeps a later llegeixValorsEntrada from restoring the old text. Setting
   * a field's text does not fire its focus handlers, so no validation runs here.
   */
  void canvas_mouseDragged(MouseEvent e) {
      escriuValorsSortida();
      escriuValorsEntrada();
  }

  /**
   * The reverse of llegeixValorsEntrada: it copies the canvas values into the text fields. Doubles
   * are written by String.valueOf, so a 5 appears as "5.0".
   */
  public void escriuValorsEntrada() {
    entm1.setText(String.valueOf(canvas.m1()));
    entm2.setText(String.valueOf(canvas.m2()));
    entv1.setText(String.valueOf(canvas.v1()));
    entv2.setText(String.valueOf(canvas.v2()));
    entgraus1.setText(String.valueOf(canvas.graus1()));
    entgraus2.setText(String.valueOf(canvas.graus2()));
  }
  
  /**
   * Parses all six fields in order. If a field fails, NumberFormatException escapes and the fields
   * parsed before it keep their new values. For example, with entv1 holding "abc", m1 is updated
   * but v1 through graus2 stay as they were.
   */
  public void llegeixValorsEntrada() {
    m1 = Double.parseDouble(entm1.getText());
    v1 = Double.parseDouble(entv1.getText());
    graus1=Integer.parseInt(entgraus1.getText());
    m2 = Double.parseDouble(entm2.getText());
    v2 = Double.parseDouble(entv2.getText());
    graus2=Integer.parseInt(entgraus2.getText());
  }

  /**
   * Fills the seven output labels. The empty border1 hides a slot, the blue and green borders mark
   * bodies 1 and 2, the etched border marks a total and the gray border the energy change. In the
   * velocity view, a collision that is not elastic shows a single velocity and angle, both taken
   * from velocitatV1 and Graus1. In the elastic energy view ΔEc is written as a fixed 0 J instead
   * of being read from the canvas. Slots not used in the current layout get
   * the empty border and empty text, so nothing stale remains from the other layout.
   */
  public void escriuValorsSortida() {
    // valorsVelocitat alone chooses between the velocity layout and the energy layout.
    if (valorsVelocitat) {
      if (!elastic) {
        sort1.setBorder(border1);
        sort1.setText("");
        sort2.setBorder(border1);
        sort2.setText("");        
        sort3.setBorder(border6);
        sort3.setText("v = " + (String.valueOf(canvas.velocitatV1()))+" m/s");        
        sort4.setBorder(border6);
        sort4.setText("\u03B1 = " + (String.valueOf(canvas.Graus1())) +"\u00BA");        
        sort5.setBorder(border1);
        sort5.setText("");        
        sort6.setBorder(border1);
        sort6.setText("");        
        sort7.setBorder(border1);
        sort7.setText("");
      }
      else {
        sort1.setBorder(border1);
        sort1.setText("");
        sort2.setBorder(border4);
        sort2.setText("v1 = " + (String.valueOf(canvas.velocitatV1()))+" m/s");
        sort3.setBorder(border4);
        sort3.setText("\u03B11 = " + String.valueOf(canvas.Graus1())+"\u00BA");
        sort4.setBorder(border1);
        sort4.setText("");
        sort5.setBorder(border5);
        sort5.setText("v2 = " + String.valueOf(canvas.velocitatV2())+" m/s");
        sort6.setBorder(border5);
        sort6.setText("\u03B12 = " + String.valueOf(canvas.Graus2())+"\u00BA");
        sort7.setBorder(border1);
        sort7.setText("");
      }
    }
    else {
      if (!elastic) {
        // Slots 1–3 come from the lowercase canvas getters and slots 4–6 from the capitalized
        // ones. Blue is body 1, green is body 2 and the last slot in each row is a total.
        sort1.setBorder(border4);
        sort1.setText("Ec1 = " + (String.valueOf(canvas.ec1()))+" J");
        sort2.setBorder(border5);
        sort2.setText("Ec2 = " + (String.valueOf(canvas.ec2()))+" J");
        sort3.setBorder(border2);
        sort3.setText("Ec = " + (String.valueOf(canvas.ec()))+" J");
        sort4.setBorder(border4);
        sort4.setText("Ec1 = " + (String.valueOf(canvas.Ec1()))+" J");
        sort5.setBorder(border5);
        sort5.setText("Ec2 = " + (String.valueOf(canvas.Ec2()))+" J");
        sort6.setBorder(border6);
        sort6.setText("Ec = " + (String.valueOf(canvas.Ec()))+" J");
        sort7.setBorder(border7);
        sort7.setText("\u0394Ec = " + (String.valueOf(canvas.AEc()))+" J");
      }
      else {
        sort1.setBorder(border4);
        sort1.setText("Ec1 = " + (String.valueOf(canvas.ec1()))+" J");
        sort2.setBorder(border5);
        sort2.setText("Ec2 = " + (String.valueOf(canvas.ec2()))+" J");
        sort3.setBorder(border2);
        sort3.setText("Ec = " + (String.valueOf(canvas.ec()))+" J");
        sort4.setBorder(border4);
        sort4.setText("Ec1 = " + (String.valueOf(canvas.Ec1()))+" J");
        sort5.setBorder(border5);
        sort5.setText("Ec2 = " + (String.valueOf(canvas.Ec2()))+" J");
        sort6.setBorder(border2);
        sort6.setText("Ec = " + (String.valueOf(canvas.Ec()))+" J");
        sort7.setBorder(border7);
        sort7.setText("\u0394Ec = 0 J");
      }
    }  
        
  }

  /**
   * Sends only the six inputs; long1 and long2 go to the canvas separately through setLong1 and
   * setLong2.
   */
  public void passaValorsCanvas() {
    canvas.setm1(m1);
    canvas.setv1(v1);
    canvas.setgraus1(graus1);
    canvas.setm2(m2);
    canvas.setv2(v2);
    canvas.setgraus2(graus2);
  }

  /**
   * Full refresh used by every validated edit and every preset: fields to values, values to
   * canvas, calculs, reset with inici, repaint, then the output labels. A parse failure in
   * llegeixValorsEntrada propagates to the caller before anything reaches the canvas.
   */
  public void redibuixa() {
    llegeixValorsEntrada();
    passaValorsCanvas();
    canvas.calculs();
    canvas.inici();
    canvas.repaint();
    escriuValorsSortida();
  }

  /**
   * Selects the whole text on entry so typing replaces the old value.
   */
  void entm1_focusGained(FocusEvent e) {
    entm1.selectAll();
  }

  void entv1_focusGained(FocusEvent e) {
    entv1.selectAll();
  }

  void entgraus1_focusGained(FocusEvent e) {
    entgraus1.selectAll();
  }

  void entm2_focusGained(FocusEvent e) {
    entm2.selectAll();
  }

  void entv2_focusGained(FocusEvent e) {
    entv2.selectAll();
  }

  void entgraus2_focusGained(FocusEvent e) {
    entgraus2.selectAll();
  }

  /**
   * Plays the default system beep through AWT's Toolkit.
   */
  public void bip() { Toolkit.getDefaultToolkit().beep(); }

  //------ control dels valors de les entrades ---------

  void entm1_focusLost(FocusEvent e) {
    // Holds the value from before the edit, which is written back when the new value is out of
    // range. Text that does not parse is left as typed, and focus stays in the field until it is
    // corrected. While another field holds such text, this one returns quietly and leaves the
    // focus to it.
    double guardat=m1;
    
    try {
      double valor = Double.parseDouble(entm1.getText() );
      // The range is 0.1 to 50 kg inclusive; a value of 0.05, for example, restores the previous
      // m1 text and beeps.
      if ((valor>=0.1) && (valor<=50)) {
        try { llegeixValorsEntrada(); } catch( NumberFormatException ev ) { return; }
        passaValorsCanvas();
        canvas.calculs();
        // redibuixa repeats the read, transfer and calculation, and also resets the canvas with
        // inici before repainting.
        redibuixa();
      }
      else {
        entm1.setText(String.valueOf(guardat));
        bip();
        entm1.requestFocus();
        entm1.selectAll();
      }
    }
       catch( NumberFormatException ev ) {
         entm1.requestFocus();
         entm1.selectAll();
         bip();
       }
  }

  void entv1_focusLost(FocusEvent e) {
    double guardat=v1;
    
    try {
      double valor = Double.parseDouble(entv1.getText() );
      // v1 must be above 0, as the time to the collision is long1 / v1, and at most 30 m/s. In
      // rectilinear mode with both bodies heading the same way (graus1 == graus2), it must also be
      // greater than v2. The check uses the newly typed v1 but the stored fields for v2 and both
      // angles.
      if ((valor>0)&&(valor<=30.0)&&((!rectilini)||(graus1!=graus2)||(valor>v2))) {
        try { llegeixValorsEntrada(); } catch( NumberFormatException ev ) { return; }
        // Rescales body 2's length so that length divided by speed matches body 1's. For example,
        // with long1 230, v1 8 and v2 5, long2 becomes 143.75, and both bodies take 28.75 time
        // units.
        long2=canvas.long1*v2/v1;
        canvas.setLong2(long2);
        passaValorsCanvas();
        canvas.calculs();
        redibuixa();
      }        
      else {
        entv1.setText(String.valueOf(guardat));
        bip();
        entv1.requestFocus();
        entv1.selectAll();
      }
    }
    catch( NumberFormatException ev ) {
      entv1.requestFocus();
      entv1.selectAll();
      bip();
    }
  }

  void entgraus1_focusLost(FocusEvent e) {
    int guardat=graus1;
    
    try {
      int valor = Integer.parseInt(entgraus1.getText() );
      // In rectilinear mode only multiples of 180 pass (for example -180, 0, 180 or 360), because
      // Java's % gives 0 for negative multiples too. When the angle equals graus2, the stored v1
      // must exceed v2.
      if ((valor>=-360) && (valor<=360) && ((!rectilini) || (valor%180==0))&&((!rectilini)||(valor!=graus2)||(v1>v2))) {
        try { llegeixValorsEntrada(); } catch( NumberFormatException ev ) { return; }
        passaValorsCanvas();
        canvas.calculs();
        redibuixa();
      }
      else {
        entgraus1.setText(String.valueOf(guardat));
        bip();
        entgraus1.requestFocus();
        entgraus1.selectAll();
      }
    }
    catch( NumberFormatException ev ) {
    entgraus1.requestFocus();
    entgraus1.selectAll();
    bip();
    }
  }

  void entm2_focusLost(FocusEvent e) {
    double guardat=m2;
    
    try {
      double valor = Double.parseDouble(entm2.getText() );
      // Same 0.1 to 50 kg inclusive range as body 1's mass.
      if ((valor>=0.1) && (valor<=50)) {
        try { llegeixValorsEntrada(); } catch( NumberFormatException ev ) { return; }
        passaValorsCanvas();
        canvas.calculs();
        redibuixa();
      }
      else {
        entm2.setText(String.valueOf(guardat));
        bip();
        entm2.requestFocus();
        entm2.selectAll();
      }
    }
    catch( NumberFormatException ev ) {
    entm2.requestFocus();
    entm2.selectAll();
    bip();
    }
  }

  void entv2_focusLost(FocusEvent e) {
    double guardat=v2;
    
    try  {
      double valor = Double.parseDouble(entv2.getText() );
      // v2 must lie between 0 and 30 m/s. Outside elastic plane mode it must also be non-zero, as
      // long1 is rescaled by v1 / v2 below, and in rectilinear mode with both angles equal it must
      // be smaller than v1.
      if ((valor>=0)&&(valor<=30.0)&&((!rectilini)||(graus1!=graus2)||(valor<v1))&&((!rectilini && elastic)||(valor!=0))) {
        try { llegeixValorsEntrada(); } catch( NumberFormatException ev ) { return; }
        // Rescales body 1's length from body 2's by the speed ratio. For example, with long2 92,
        // v1 10 and v2 4, long1 becomes 230.
        long1=canvas.long2*v1/v2;
        canvas.setLong1(long1);
        passaValorsCanvas();
        canvas.calculs();
        redibuixa();
      }
      else {
        entv2.setText(String.valueOf(guardat));
        bip();
        entv2.requestFocus();
        entv2.selectAll();
      }
    }
    catch( NumberFormatException ev ) {
      entv2.requestFocus();
      entv2.selectAll();
      bip();
    }
  }

  void entgraus2_focusLost(FocusEvent e) {
    int guardat=graus2;
    
    try {
      int valor = Integer.parseInt(entgraus2.getText() );
      // Mirrors body 1's angle check: rectilinear mode needs a multiple of 180, and when the angle
      // equals graus1 the stored v1 must exceed v2.
      if ((valor>=-360) && (valor<=360) && ((!rectilini) || (valor%180==0))&&((!rectilini)||(valor!=graus1)||(v1>v2))) {
        try { llegeixValorsEntrada(); } catch( NumberFormatException ev ) { return; }
        passaValorsCanvas();
        canvas.calculs();
        redibuixa();
      }
      else {
        entgraus2.setText(String.valueOf(guardat));
        bip();
        entgraus2.requestFocus();
        entgraus2.selectAll();
      }
    }
    catch( NumberFormatException ev ) {
      entgraus2.requestFocus();
      entgraus2.selectAll();
      bip();
    }
  }

  //----------- botons de control --------------

  void botopausa_actionPerformed(ActionEvent e) {
    // A press while paused resumes; otherwise it pauses. Both branches leave Reset as the way back
    // to a fresh start.
    if (estaPausat ) {
      estaAturat = false;
      estaPausat = false;
      estaInici = false;
      botoinici.setEnabled( false );
      botopausa.setEnabled( true );
      botoinici.setLabel(" Reset ");
      botopausa.setLabel(" Pausa ");
      // Re-reads the fields so values edited while paused reach m1..graus2, which run passes to
      // moure at the next step.
      llegeixValorsEntrada();
      canvas.repaint();
      escriuValorsSortida();
    }
    else    {
      // Pausing also clears estaInici, so a Pausa press before any start makes the next Inici
      // press take the reset branch.
      estaAturat = false;
      estaPausat = true;
      estaInici = false;
      botoinici.setEnabled( true );
      botopausa.setEnabled( true );
      botoinici.setLabel(" Reset ");
      botopausa.setLabel("Continua");
      canvas.repaint();
    }
  }

  /**
   * Only checks that each field parses, in the order m1, v1, graus1, m2, v2, graus2; ranges are
   * not checked here. The first field that fails gets focus and its text selected, with no beep,
   * and executaInici is not called. For example, "x" in entv2 is caught by the catch for that
   * field, and focus moves to entv2.
   */
  void botoinici_actionPerformed(ActionEvent e) {
    try {
      double m = Double.parseDouble(entm1.getText() );
    try {
      m = Double.parseDouble(entv1.getText() );
    try {
      int n = Integer.parseInt(entgraus1.getText() );
    try {
      m = Double.parseDouble(entm2.getText() );
    try {
      m = Double.parseDouble(entv2.getText() );
    try  {
      n = Integer.parseInt(entgraus2.getText() );
      executaInici();
    }
    catch( NumberFormatException ev ) {
      entgraus2.requestFocus();
      entgraus2.selectAll();
    }
    }
    catch( NumberFormatException ev ) {
      entv2.requestFocus();
      entv2.selectAll();
    }
    }
    catch( NumberFormatException ev ) {
      entm2.requestFocus();
      entm2.selectAll();
    }
    }
    catch( NumberFormatException ev ) {
      entgraus1.requestFocus();
      entgraus1.selectAll();
    }
    }
    catch( NumberFormatException ev ) {
      entv1.requestFocus();
      entv1.selectAll();
    }
    }
    catch( NumberFormatException ev ) {
      entm1.requestFocus();
      entm1.selectAll();
    }
  }
  
  /**
   * Item events fire on deselection as well as selection, so this handler also runs when Inelàstic
   * is chosen. Its branch depends on rectilini.
   */
  void jelastic_itemStateChanged(ItemEvent e) {
    elastic = jelastic.isSelected();
    canvas.setElastic(this.elastic);
    if (rectilini) {
      // Head-on rectilinear preset: 8 m/s at 0° against 5 m/s at 180°, with long2 = 230·5/8 =
      // 143.75.
      v1=8.0;
      v2=5.0;
      graus1=0;
      graus2=180;
      long1=230.0;
      long2=long1*v2/v1;
      canvas.setLong1(long1);
      canvas.setLong2(long2);
      passaValorsCanvas();
      canvas.calculs();
      // escriuValorsEntrada reads its values from the canvas, so the preset is passed to the
      // canvas and calculated first.
      escriuValorsEntrada();
      entv2.setEnabled(true);
      entgraus2.setEnabled(true);
    }
    else {
      // Plane elastic preset: body 2 starts at rest with long2 0, so its speed and angle fields
      // are disabled and its validation cannot run.
      v1=8.0;
      v2=0.0;
      graus1=30;
      graus2=0;
      long1=230.0;
      long2=0.0;
      canvas.setLong1(long1);
      canvas.setLong2(long2);
      passaValorsCanvas();
      canvas.calculs();
      escriuValorsEntrada();
      entv2.setEnabled(false);
      entgraus2.setEnabled(false);
    }
    redibuixa();
  }

  void jinelastic_itemStateChanged(ItemEvent e) {
    // Derived from the deselected state of its partner button; the branch below depends only on
    // rectilini, so it loads the inelastic presets whenever it runs.
    elastic= !(jinelastic.isSelected());
    canvas.setElastic(this.elastic);
    if (rectilini) {
      // Same-direction rectilinear preset: 10 m/s and 4 m/s both at 0°, which satisfies v1 > v2;
      // long2 = 230·4/10 = 92.
      v1=10.0;
      v2=4.0;
      graus1=0;
      graus2=0;
      long1=230.0;
      long2=long1*v2/v1;
      canvas.setLong1(long1);
      canvas.setLong2(long2);
      passaValorsCanvas();
      canvas.calculs();
      escriuValorsEntrada();
      entv2.setEnabled(true);
      entgraus2.setEnabled(true);
    }
    else {
      // Plane inelastic preset at 30° and -60°, with long2 = 230·5/8 = 143.75; body 2's fields are
      // re-enabled in case an elastic preset disabled them.
      v1=8.0;
      v2=5.0;
      graus1=30;
      graus2=-60;
      long1=230.0;
      long2=long1*v2/v1;
      canvas.setLong1(long1);
      canvas.setLong2(long2);
      passaValorsCanvas();
      canvas.calculs();
      escriuValorsEntrada();
      entv2.setEnabled(true);
      entgraus2.setEnabled(true);
    }
    redibuixa();
  }

  void jrectilini_itemStateChanged(ItemEvent e) {
    // Runs on both selection and deselection; the preset chosen depends on the stored elastic
    // flag.
    rectilini = jrectilini.isSelected();
    canvas.setRectilini(this.rectilini);
    if (elastic) {
      v1=8.0;
      v2=5.0;
      graus1=0;
      graus2=180;
      long1=230.0;
      long2=long1*v2/v1;
      canvas.setLong1(long1);
      canvas.setLong2(long2);
      passaValorsCanvas();
      canvas.calculs();
      escriuValorsEntrada();
      entv2.setEnabled(true);
      entgraus2.setEnabled(true);
    }
    else {
      v1=10.0;
      v2=4.0;
      graus1=0;
      graus2=0;
      long1=230.0;
      long2=long1*v2/v1;
      canvas.setLong1(long1);
      canvas.setLong2(long2);
      passaValorsCanvas();
      canvas.calculs();
      escriuValorsEntrada();
      entv2.setEnabled(true);
      entgraus2.setEnabled(true);
    }
    redibuixa();
  }

  void jpla_itemStateChanged(ItemEvent e) {
    // The branch depends on the stored elastic flag; the elastic case disables body 2's fields
    // because that preset starts it at rest.
    this.rectilini = !(jpla.isSelected());
    canvas.setRectilini(this.rectilini);
    if (elastic) {
      v1=8.0;
      v2=0.0;
      graus1=30;
      graus2=0;
      long1=230.0;
      long2=0.0;
      canvas.setLong1(long1);
      canvas.setLong2(long2);
      passaValorsCanvas();
      canvas.calculs();
      escriuValorsEntrada();
      entv2.setEnabled(false);
      entgraus2.setEnabled(false);
    }
    else {
      v1=8.0;
      v2=5.0;
      graus1=30;
      graus2=-60;
      long1=230.0;
      long2=long1*v2/v1;
      canvas.setLong1(long1);
      canvas.setLong2(long2);
      passaValorsCanvas();
      canvas.calculs();
      escriuValorsEntrada();
      entv2.setEnabled(true);
      entgraus2.setEnabled(true);
    }
    redibuixa();
  }

  void jvelocitat_itemStateChanged(ItemEvent e) {
    // redibuixa also resets the canvas with inici, so switching views does more than relabel the
    // outputs.
    valorsVelocitat=jvelocitat.isSelected();
    redibuixa();
  }

  void jenergia_itemStateChanged(ItemEvent e) {
  // The layout itself follows valorsVelocitat, which the Velocitat button's own handler updates
  // when the group deselects it.
  valorsEnergia=jenergia.isSelected();
    redibuixa();
  }

  void jtrajectoria_itemStateChanged(ItemEvent e) {
    // Repaints right away so the trajectory setting shows without waiting for the next animation
    // step.
    mostraTrajectoria = jtrajectoria.isSelected();
    canvas.setMostraTrajectoria(mostraTrajectoria);
    canvas.repaint();
  }

  void jintervals_itemStateChanged(ItemEvent e) {
    mostraIntervals = jintervals.isSelected();
    canvas.setMostraIntervals(mostraIntervals);
    canvas.repaint();
  }

  void jradis_itemStateChanged(ItemEvent e) {
    mostraRadis = jradis.isSelected();
    canvas.setMostraRadis(mostraRadis);
    canvas.repaint();
  }

  void jcm_itemStateChanged(ItemEvent e) {
    mostraCM = jcm.isSelected();
    canvas.setMostraCM(mostraCM);
    canvas.repaint();
  }
}
