package xocs;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.net.URL;

/**
 * Animates two balls colliding at the centre of a square area altCanvas wide on the left, with
 * energy bars in the strip to its right. Positions are relative to that centre, and the collision
 * always happens at the origin at time tXoc.
 */
public class MeuCanvas	extends Canvas {

  //paràmetres d'entrada
  double m1, m2;                             //masses dels objectes
  double long1, long2;                       //longitud inicial de la trajectòria
  double max;                                //longitud de la trajectòria després del xoc
  double v1,v2;                              //Mòduls de les velocitats originals
  double v1x,v1y,v2x,v2y;                    //components vectorials de les velocitats originals
  int graus1, graus2;                        //angles = sentit trigonomètric (en sentit obac si ho veiem amb l'eix Y cap avall)

  //paràmetres calculats
  double V1,V2;                              //Mòduls de les velocitats finals
  double V1x,V1y,V2x,V2y;                    //components vectorials  de les velocitats finals 
  double Radians1, Radians2;                 //angles finals = sentit trigonomètric (en sentit obac si ho veiem amb l'eix Y cap avall)
  double Graus1, Graus2;                      //angles finals = sentit trigonomètric (en sentit obac si ho veiem amb l'eix Y cap avall)
  int x1, y1, x2, y2;                        //coordenades inicials
  //coordenades per dibuixar l'objecte
  int doble;
  int posx1, posy1, posx2, posy2;            //coordenades de les puntes de desplaçament
  double t;                                  //instant actual
  double tXoc;                               //instant del xoc
  double tFi;                                //instant final de l'animació
  int increment;
  int alt;
  double incTemps;                              //avanç del temps per a cada moviment
 
  //altres
  int ampleCanvas, altCanvas;                   //paràmetres del Canvas
  boolean mostraVectorVelocitat;                //indica si s'ha de mostrar el vector velocitat
  boolean mostraTrajectoria;                    //indica si s'ha de mostrar la trajectoria
  boolean mostraIntervals;                      //indica si s'ha de mostrar l'interval temporal
  boolean mostraCM;                             //indica si s'ha de mostrar el centre de masses
  boolean mostraRadis;                          //indica si s'han de dibuixar els radis
  private boolean ajustaTrama;					//indica si els angles i les velocitats s'arrodoneixen en arrossegar
  boolean rectilini;                            //indica si el xoc és central o no
  boolean elastic;								//indica si el xoc és elàstic o no
  Color colorAcc;                   			//color del sentit de l'acceleració
  Color blau, verd;									//colors dels objectes i les forces
  Image objBlau, objVerd, objBlauVerd; 
  Image lletra;                                 //imatge amb la lletra de copyright
  
  //paràmetres per al buffer (doble canvas de fons)
  Image imag; 
  Graphics gBuf;
  
  public MeuCanvas()	
  	{
	setBackground(Color.white);
	
    //Inicialitzem objectes
	Toolkit toolkit = Toolkit.getDefaultToolkit();
	
	//billar verd
	URL url = this.getClass().getResource("billarverd.gif");
	// Toolkit loads images asynchronously; drawImage with this as observer repaints as they
	// arrive. Resources are looked up next to this class.
	objVerd = toolkit.getImage(url);

	//billar blau
	url = this.getClass().getResource("billarblau.gif");
	objBlau = toolkit.getImage(url);

	//billar blau/verd
	url = this.getClass().getResource("billarblauverd.gif");
	objBlauVerd = toolkit.getImage(url);

	//lletra de copyright
	url = this.getClass().getResource("lletra.gif");
	lletra = toolkit.getImage(url);
	
	// A failure while adding the mouse listeners is only printed, and the constructor still
	// completes.
	try {
	  jbInit();
	}
	catch(Exception e) {
	  e.printStackTrace();
	}
  }

  //inicialitza les posicions i el temps
  void inici() {
	// Takes the current canvas size and start points and restarts the animation at t 0.
	ampleCanvas = getSize().width;
	altCanvas = getSize().height;

	x1 = (int)(-long1*Math.cos(Math.toRadians(graus1)));
	y1 = (int)(long1*Math.sin(Math.toRadians(graus1)));
	x2 = (int)(-long2*Math.cos(Math.toRadians(graus2)));
	y2 = (int)(long2*Math.sin(Math.toRadians(graus2)));
	
	t = 0;
  }

  //FUNCIONS DE DIBUIX

  //DIBUIXA ELS SISTEMES DE REFERÈNCIA DE FONS
  //dibuixa coordenades cartesianes i polars (si cal) amb origen al centre del Canvas
  public void dibuixaFons(Graphics g) {
    // Runs on every frame, so velocities, start points and tXoc follow the current inputs before
    // anything is drawn.
    calculs();
	g.translate(altCanvas/2,altCanvas/2);
	if (!rectilini && mostraRadis){
	  // A spoke every 10°, light gray on multiples of 30° and orange otherwise.
	  for (int i = 0; i <= 360; i += 10) {
		if (i % 30 == 0) {
		  g.setColor(Color.lightGray);
		} else {
		  g.setColor(Color.orange);
		}
		g.drawLine(0, 0, (int)(altCanvas/2 * Math.cos(Math.toRadians(i))), 
		  (int)(altCanvas/2 * Math.sin(Math.toRadians(i))));
	  }
	}
	//eixos cartesians  
	g.setColor(Color.black);
	g.drawLine(0,altCanvas/2,0,-altCanvas/2);
	g.drawLine(altCanvas/2,0,-altCanvas/2,0);
	

	g.translate(-altCanvas/2,-altCanvas/2);
	// The letter image marks the click spot at (20, altCanvas-20) that this_mouseClicked uses to
	// rescale the paths.
	g.drawImage(lletra,10, altCanvas-30, 20, 20, null);
  }
  
  //DIBUIXA OBJECTES
  //dibuixa els objectes per a cada instant temporal
  public void dibuixaObjectes(Graphics g) {
    // Radius grows with the cube root of the mass, so image size tracks volume; a mass of 1 gives
    // 10 px. r3 sizes the merged ball.
    int r1 = (int)(10*Math.pow(m1,0.3333333));
	int r3 = (int)(10*Math.pow((m1+m2),0.333333));
	
	g.setColor(blau);
	//coloreja a blau-verd la zona del xoc i més enllà en xocs inelàstics
	g.translate(altCanvas/2,altCanvas/2);
	
    if(t < tXoc) g.drawImage(objBlau, x1(t)-r1, y1(t)-r1, 2*r1, 2*r1, this);
    else {
       	if (elastic) g.drawImage(objBlau, x1(t)-r1, y1(t)-r1, 2*r1, 2*r1, this);
       	else g.drawImage(objBlauVerd, x1(t)-r3, y1(t)-r3, 2*r3, 2*r3, this);
    }
    //dibuixa les puntes de desplaçament
    doble = 30;  							//a quina distància s'ha de dibuixar des del centre de la bola
    // The displacement tips sit 30 px behind the start point, against the direction of motion;
    // this_mouseDragged hit-tests them.
    posx1 = (int)(x1-doble*Math.cos(Math.toRadians(graus1)));
    posy1 = (int)(y1+doble*Math.sin(Math.toRadians(graus1)));
  	if (t == 0 && !rectilini){
  		// Angles ±90° from the screen direction of the path make the two tips point sideways to
  		// it.
  		dibuixaPuntaDesplaca(g, posx1, posy1, 90-graus1);			  //dibuixa les dues puntes de desplaçament
  		dibuixaPuntaDesplaca(g, posx1, posy1, -90-graus1);			  //si el xoc és oblic
  	}
  	g.setColor(Color.blue);
  	int despl = 0;
	// In central mode both paths share one line, so ball 1's is drawn 7 px up and ball 2's 7 px
	// down; after an elastic collision the shift doubles to 14.
	if (rectilini) despl = 7;									  //moc les coordenades 7 cap amunt/avall (per no solapar-me)
	if (mostraTrajectoria) g.drawLine(x1(0),y1(0)-despl,x1(tXoc),y1(tXoc)-despl);
 
    for(double i=0;i<=tXoc;i+=5){
      if(mostraIntervals) g.fillOval(x1(i)-2,y1(i)-2-despl,4,4);
    }

    int r2 = 	(int)(10*Math.pow(m2,0.3333333));
	g.setColor(verd);
	//coloreja a blau-verd la zona del xoc i més enllà en xocs inelàstics
    if(t < tXoc) g.drawImage(objVerd, x2(t)-r2, y2(t)-r2, 2*r2, 2*r2, this);
    else {
		if (elastic) g.drawImage(objVerd, x2(t)-r2, y2(t)-r2, 2*r2, 2*r2, this);
		else g.drawImage(objBlauVerd, x2(t)-r3, y2(t)-r3, 2*r3, 2*r3, this);
    }
    //dibuixa les puntes de desplaçament
	posx2 = (int)(x2-doble*Math.cos(Math.toRadians(graus2)));
	posy2 = (int)(y2+doble*Math.sin(Math.toRadians(graus2)));
	// Ball 2 also needs an inelastic collision, matching the drag rule for its tip.
	if (t == 0 && !rectilini && !elastic){
  		dibuixaPuntaDesplaca(g, posx2, posy2, 90-graus2);			  //dibuixa les dues puntes de desplaçament
  		dibuixaPuntaDesplaca(g, posx2, posy2, -90-graus2);			  //si el xoc és oblic
	}
	g.setColor(verd);
	if(mostraTrajectoria) g.drawLine(x2(0),y2(0)+despl,x2(tXoc),y2(tXoc)+despl);
    
    for (double i=0;i<=tXoc;i=i+5) {
      if(mostraIntervals) g.fillOval(x2(i)-2,y2(i)-2+despl,4,4);
    }
    // After an inelastic collision both balls share V1, so one red path for ball 1 stands for the
    // merged ball.
    if(!elastic)	{
		g.setColor(Color.red);
		if(mostraTrajectoria) g.drawLine(x1(tXoc),y1(tXoc),x1(tFi),y1(tFi));
	    // Dots after the collision start at the next multiple of 5 after tXoc, keeping the grid
	    // aligned to t 0. tXoc 42.25 starts at 45, and tXoc 40 also starts at 45 because 40 was
	    // already drawn.
	    for ( double i = (1 + Math.floor(tXoc/5)) * 5; i <= tFi; i = i + 5) {
	      if(mostraIntervals) g.fillOval(x1(i)-2,y1(i)-2,4,4);
	    }
    } else {
		g.setColor(Color.blue);
		if(mostraTrajectoria) g.drawLine(x1(tXoc),y1(tXoc)-2*despl,x1(tFi),y1(tFi)-2*despl);
	    for ( double i = (1 + Math.floor(tXoc/5)) * 5; i <= tFi; i = i + 5) {
	      if(mostraIntervals) g.fillOval(x1(i)-2,y1(i)-2-2*despl,4,4);
	    }
		g.setColor(verd);
		if(mostraTrajectoria) g.drawLine(x2(tXoc),y2(tXoc)+2*despl,x2(tFi),y2(tFi)+2*despl);
	    for ( double i = (1 + Math.floor(tXoc/5)) * 5; i <= tFi; i = i + 5) {
	      if(mostraIntervals) g.fillOval(x2(i)-2,y2(i)-2+2*despl,4,4);
	    }
    }
	
	g.setColor(Color.gray);
	despl = 0;
    if(mostraCM) g.fillOval(xcm(t)-4, ycm(t)-4+despl, 8, 8);
    //trajectòria del CM
	if(mostraTrajectoria && mostraCM) g.drawLine(xcm(0),ycm(0)+despl,xcm(tFi),ycm(tFi)+despl);
    for (double i=0;i<=tXoc;i=i+5) {
        if(mostraIntervals && mostraCM) g.drawOval(xcm(i)-3,ycm(i)-3+despl,6,6);
    }
    for (double i = (1 + Math.floor(tXoc/5)) * 5; i <= tFi; i = i + 5) {
        if(mostraIntervals&& mostraCM) g.drawOval(xcm(i)-3,ycm(i)-3+despl,6,6);
    }
	g.translate(-altCanvas/2,-altCanvas/2);

  	}

  //DIBUIXA LA REGLA I EL TEXT ENERGIES
  public void dibuixaGrafiques(Graphics g) {
	g.setColor(Color.orange);
	g.fillRect(altCanvas, 0, 20, altCanvas);
	g.setColor(new Color(255,255,138));
	g.fillRect(altCanvas+20, 0, ampleCanvas-altCanvas-20, altCanvas);
	g.setColor(Color.gray);
	g.drawString("© Pere Font",ampleCanvas-90,20);
	
	double ec1 = 0.5 * m1 * v1 * v1;
	double ec2 = 0.5 * m2 * v2 * v2;
	double ec = ec1 + ec2;
	double Ec1 = 0.5 * m1 * V1 * V1;
	double Ec2 = 0.5 * m2 * V2 * V2;
	
	g.setColor(Color.black);
	
	String text = "Energia";
	int llargText = g.getFontMetrics().stringWidth(text);
	g.drawString(text,altCanvas+20+75-llargText/2,60);
	text = "abans";
	llargText = g.getFontMetrics().stringWidth(text);
	g.drawString(text,altCanvas+20+45-llargText/2,90);
	text = "després";
	llargText = g.getFontMetrics().stringWidth(text);
	g.drawString(text,altCanvas+20+105-llargText/2,90);
	text = "del xoc";
	llargText = g.getFontMetrics().stringWidth(text);
	g.drawString(text,altCanvas+20+75-llargText/2,75);
	
	g.setColor(Color.blue);   //energia cinètica de la primera bola inicial/final
	// 400 px stands for the total initial energy ec, and each bar is its share.
	g.fillRect(altCanvas+20+30, 100, 30, (int)(400 * ec1/ec));
	g.setColor(Color.black);
	g.drawRect(altCanvas+20+30,100,30,(int)(400 * ec1 / ec));
	g.setColor(verd);  			//energia cinètica de la segona bola inicial/final
	g.fillRect(altCanvas+20+30,100+(int)(400 * ec1 / ec),30, (int)(400 * ec2 / ec));
	g.setColor(Color.black);
	g.drawRect(altCanvas+20+30,100+(int)(400 * ec1 / ec),30, (int)(400 * ec2 / ec));
	// columna d'energia final
	g.setColor(Color.blue);
	// The final column stacks ball 1, the lost energy in gray, then ball 2, so it totals 400 px.
	// Example: m1 1, v1 4, m2 3, v2 0, inelastic: ec 8 and bars of 25, 300 and 75 px.
	g.fillRect(altCanvas+20+90,100,30, (int)(400 * Ec1 / ec));
	g.setColor(Color.black);
	g.drawRect(altCanvas+20+90,100,30, (int)(400 * Ec1 /  ec));
	g.setColor(Color.gray);			//energia tèrmica (si el xoc és inelàstic)
	g.fillRect(altCanvas+20+90,100+(int)(400 * Ec1 / ec), 30, (int)(400 * (ec-Ec1-Ec2)/ec));
	g.setColor(Color.black);
	g.drawRect(altCanvas+20+90,100+(int)(400 * Ec1 / ec), 30, (int)(400 * (ec-Ec1-Ec2)/ec));
	g.setColor(verd);
	g.fillRect(altCanvas+20+90,100+(int)(400 * Ec1 / ec + 400 * (ec-Ec1-Ec2)/ec) ,30, (int)(400 * Ec2 / ec));
	g.setColor(Color.black);
	g.drawRect(altCanvas+20+90,100+(int)(400 * Ec1 / ec + 400 * (ec-Ec1-Ec2)/ec),30, (int)(400 * Ec2 / ec));
	
  }

  //DIBUIXA VECTOR VELOCITAT final
    public void dibuixaVector(Graphics g, int x, int y, double valor, int graus, Color color) {

    g.setColor(color);
    int mida = 12;
    double x2 = x + valor * Math.cos(Math.toRadians(graus));
    double y2 = y + valor * Math.sin(Math.toRadians(graus));
    
    // Zero length draws nothing. A negative length flips the head offset so the head still points
    // away from the line end.
    if(valor != 0){
			g.drawLine(x,y,(int)x2,(int)y2);
			if(valor < 0) mida = -10;
			int[] xPunta = {(int)x2,(int)(x2-mida*Math.cos(Math.toRadians(graus-20))), (int)(x2-mida*Math.cos(Math.toRadians(graus+20)))};
			int[] yPunta = {(int)y2,(int)(y2-mida*Math.sin(Math.toRadians(graus-20))), (int)(y2-mida*Math.sin(Math.toRadians(graus+20)))};
			// The head is red on the first frame.
			if(t==0) g.setColor(Color.red);
			g.fillPolygon(xPunta,yPunta,3);
    }
  }

    //dibuixa les puntes de desplaçament (dos triangles al principi del xoc)
  public void dibuixaPuntaDesplaca(Graphics g, int x, int y, int angle){
	g.setColor(Color.red);
	double rad = Math.toRadians(angle);
	// Triangle tip 11 px out along angle, base corners 3√2 px out at ±45°, which is 3 px on each
	// axis for angle 0.
	int x1 = (int)(11*Math.cos(rad));
	int y1 = (int)(11*Math.sin(rad));
	int x2 = (int)(3*Math.sqrt(2)*Math.cos(rad - Math.toRadians(45)));
	int y2 = (int)(3*Math.sqrt(2)*Math.sin(rad - Math.toRadians(45)));
	int x3 = (int)(3*Math.sqrt(2)*Math.cos(rad + Math.toRadians(45)));
	int y3 = (int)(3*Math.sqrt(2)*Math.sin(rad + Math.toRadians(45)));
	int[] xP = {x+x1,x+x2,x+x3};
	int[] yP = {y+y1,y+y2,y+y3};
	g.fillPolygon(xP,yP,3);
  }
 

 //dibuixa el sentit de l'acceleració (xevron)
  public void dibuixaSentit(Graphics g, int x, int y, boolean dreta) {
    g.setColor(colorAcc);
	int signe = 1;
	if (!dreta) signe = -1;
	int[]xP = {x-3*signe,x+3*signe,x-3*signe};
	int[]yP = {y-3,y,y+3};
	g.fillPolygon(xP,yP,3);
  }

  //dibuixa sobre el buffer
  @Override
  public void update(Graphics g) {
	if(gBuf == null) {
	  imag = createImage(ampleCanvas,altCanvas);
	  gBuf = imag.getGraphics();
	}
	//esborra el contingut anterior del Canvas
	gBuf.setColor(getBackground());
	gBuf.fillRect(0,0,ampleCanvas,altCanvas);
	dibuixaFons(gBuf);
	dibuixaObjectes(gBuf);
	dibuixaVelAcc(gBuf);
	dibuixaGrafiques(gBuf);
	g.drawImage(imag,0,0,null);
  }
  
  //FUNCIONS D'UTILITAT PER REALITZAR EL MOVIMENT I ELS CÀLCUL
  
  //moure les boles al següent instant temporal
  public void moure(double m1, double v1, int graus1, double m2, double v2, int graus2,boolean mostraVectorVelocitat, boolean mostraTrajectoria,boolean mostraIntervals, boolean mostraCM, boolean mostraRadis) {
	this.m1 = m1;
	this.v1 = v1;
	this.graus1 = graus1;
	this.m2 = m2;
	this.v2 = v2;
	this.graus2 = graus2;
	this.mostraVectorVelocitat = mostraVectorVelocitat;
	this.mostraTrajectoria = mostraTrajectoria;
	this.mostraIntervals = mostraIntervals;
	this.mostraCM = mostraCM;
	this.mostraRadis = mostraRadis;
	// t advances by incTemps, 0.5 from paint, and repainting stops once t reaches tFi.
	t += incTemps;
	if (t < tFi) repaint();
  }
  
  //dibuixa els vectors velocitat
  public void dibuixaVelAcc(Graphics g) {
	if(mostraVectorVelocitat){

		if(t < tXoc) {
			// 10 px per velocity unit, the same scale the velocity drag hit-test uses. Angles are
			// negated because screen Y grows downward.
			dibuixaVector(g,altCanvas/2+x1(t),altCanvas/2+y1(t),v1 * 10, -graus1, Color.blue);
			dibuixaVector(g,altCanvas/2+x2(t),altCanvas/2+y2(t),v2 * 10, -graus2, Color.blue);
		}
		else {
			dibuixaVector(g,altCanvas/2+x1(t),altCanvas/2+y1(t),V1 * 10, -(int)Graus1, Color.blue);
			dibuixaVector(g,altCanvas/2+x2(t),altCanvas/2+y2(t),V2 * 10, -(int)Graus2, Color.blue);
		}
	}
  }


  //CALCULS
  public void calculs() {
	// Y components are negated because screen Y grows downward while graus counts angles
	// counterclockwise as seen.
	v1x = v1 * Math.cos(Math.toRadians(graus1));
 	v1y = - v1 * Math.sin(Math.toRadians(graus1));
 	v2x = v2 * Math.cos(Math.toRadians(graus2));
 	v2y = - v2 * Math.sin(Math.toRadians(graus2));
 	
 	// Path lengths are kept proportional to the speeds, so ball 2 reaches the origin at this same
 	// time.
 	tXoc = long1 / v1; 			//temps fins 1r xoc
 	
 	x1 = (int)(- long1 * Math.cos(Math.toRadians(graus1)));
 	y1 = (int)(long1 * Math.sin(Math.toRadians(graus1)));
 	x2 = (int)(- long2 * Math.cos(Math.toRadians(graus2)));
 	y2 = (int)(long2 * Math.sin(Math.toRadians(graus2)));

 	if(!elastic)									//xoc inelàstic
		{
		// Perfectly inelastic: both leave with the momentum-weighted mean velocity. Example: m1 1,
		// v1x 4, m2 3 and v2x 0 give 1.
		V1x = (m1 * v1x + m2 * v2x)/(m1 + m2);
		V1y = (m1 * v1y + m2 * v2y)/(m1 + m2);
		V1 = Math.sqrt(V1x * V1x + V1y * V1y);
		// atan2 is negated to turn the screen-space vector back into a counterclockwise angle.
		Radians1 = -Math.atan2(V1y,V1x);
		Graus1 = Math.toDegrees(Radians1);
		V2x = V1x;
		V2y = V1y;
		V2 = Math.sqrt(V2x * V2x + V2y * V2y);
		Radians2 =  -Math.atan2(V2y,V2x);
		Graus2 = Math.toDegrees(Radians2);
		// The merged ball covers max pixels after the collision before the animation stops. When it
		// is shown at rest (0.0 m/s, as after a head-on collision with equal momenta) the run ends
		// at the collision.
		tFi=tXoc+(velocitatV1()>0 ? max/V1 : 0);
	} else
		{									//xoc elàstic
		if(rectilini)
			{								// centrals
			double vv1 = v1 * Math.cos(Math.toRadians(graus1)); 
			double vv2 = v2 * Math.cos(Math.toRadians(graus2));

			// One-dimensional elastic formulas on the signed x components; V2 follows from the
			// relative velocity reversing. Example: equal masses, vv1 4 and vv2 0 give V1 0 and V2
			// 4.
			V1 = ((m1-m2)*vv1+2*m2*vv2)/(m1+m2);
			V2 = (V1 - vv2 + vv1) ;
		
			// The sign becomes a direction of 0° or 180°, and the speeds are stored as magnitudes
			// below.
			if (V1>=0) Graus1 = 0; else Graus1 = 180;
			Radians1 = Math.toRadians(Graus1);
				
			if (V2>=0) Graus2 = 0; else Graus2 = 180;
			Radians2 = Math.toRadians(Graus2);
			
			V1x = V1;									//components vectorials de la primera bola
			V1y = 0;									//
			V2x = V2;									//components vectorials de la segona bola
			V2y = 0;									//
		
			V1 = Math.abs(V1);
			V2 = Math.abs(V2);		
			// The animation ends when the faster ball has covered max.
			tFi=tXoc+max/Math.max(V1,V2);
	} else
		{										//Xocs oblics i elàstics
			// Reads only v1 and graus1: ball 2 is treated as at rest and pushed along ball 1's
			// direction. Example: m1 1, m2 3 and v1 4 give V1 2 and V2 2, with ball 1 going back
			// along graus1-180.
			V1 = Math.abs(m1-m2)/(m1+m2)*v1;
			V2 =  2*m1/(m1+m2) * v1;
	
			//direcció resultant primera bola
			if (m1>m2) 
				Graus1 = graus1;
			else
				Graus1 = graus1 - 180;
		
			Radians1 = Math.toRadians(Graus1);
			V1x = V1 * Math.cos(Radians1);
			V1y = - V1 * Math.sin(Radians1);
		
			//direcció resultant segona bola
			Graus2 = graus1;
			Radians2 = Math.toRadians(Graus2);
			V2x = V2 * Math.cos(Radians2);
			V2y = -V2 * Math.sin(Radians2);
		
				tFi=tXoc+max/Math.max(V1,V2);
		  };
	  };
  };

  //torna l'ample del Canvas
  public int ample() { return ampleCanvas;	}; 
  
  //torna l'alt del Canvas
  public int alt() { return altCanvas; }; 
  
  //indica si s'ha arribat al final del seu recorregut
  public boolean fi() {
	 // Clamping makes the last frame show the balls exactly at tFi even when the last step
	 // overshot.
	 if (t < tFi) {
		return false;
	  } else {
		t = tFi;
		repaint();
		return true;
	  }
    };  
 
  //localitza diversos paràmetres útils
  public double m1() { return m1; }; 			//torna el valor de la massa del primer objecte
  public double m2() { return m2; }; 			//torna el valor de la massa del segon objecte
  /**
   * Truncated to one decimal: 3.97 shows as 3.9.
   */
  public double v1() { return (Math.floor(v1*10))/10; 	};  //torna el valor de la velocitat inicial del primer objecte
  public double v2() { return  (Math.floor(v2*10))/10;};  //torna el valor de la velocitat inicial del segon objecte
  public int graus1() { return graus1; };			//torna el valor de la direcció inicial del primer objecte en graus
  public int graus2() { return graus2; }; 			//torna el valor de la direcció inicial del segon objecte en graus
  public double velocitatV1() { return (Math.floor(V1*100))/100; };  //torna el valor de la velocitat final del primer objecte
  public double velocitatV2() { return (Math.floor(V2*100))/100;};  //torna el valor de la velocitat final del segon objecte
  public int Graus1() { return (int)Math.round(Graus1); }; 		//torna el valor de la direcció final del primer objecte en graus
  public int Graus2() { return (int)Math.round(Graus2); }; 		//torna el valor de la direcció final del segon objecte en graus
  public double ec1() { return (Math.floor(0.5 * m1 * v1 * v1 * 100))/100; }; 	//energia cinètica inicial 1
  public double ec2() { return  (Math.floor(0.5 * m2 * v2 * v2 * 100))/100; };  //energia cinètica inicial 2
  public double Ec1() { return (Math.floor(0.5 * m1 * V1 * V1 * 100))/100; }; 	//energia cinètica final 1
  public double Ec2() { return (Math.floor(0.5 * m2 * V2 * V2 * 100))/100; };  	//energia cinètica final 2
  /**
   * Sums the already truncated parts and truncates again.
   */
  public double ec() { return (Math.floor((ec1() + ec2()) * 100))/100; }; 		//energia cinètica abans del xoc
  public double Ec() { return (Math.floor((Ec1() + Ec2()) * 100))/100; };  		//energia cinètica després del xoc
  public double AEc() { return (Math.floor((Ec() - ec()) * 100))/100; };			//increment energia cinètica
  public double tempst() { return t; };  		//temps actual de la simulació
  public double tempstXoc() { return (Math.floor( tXoc * 100))/100;};  	//instant del xoc
  public void setAjustaTrama(boolean ajusta){ ajustaTrama = ajusta;}; 	//si val true s'arrodoneixen angles i velocitats en arrossegar
  public void setRectilini(boolean valor) { rectilini = valor; }; 			//si val true el xoc és central
  public void setElastic(boolean valor) { elastic = valor; }; 				//si val true el xoc és elàstic
  //modificació de paràmetres
  public void setm1(double m1) { this.m1 = m1; }; 
  public void setv1(double v1) { this.v1 = v1; }; 
  public void setgraus1(int graus1) { this.graus1 = graus1; };
  public void setm2(double m2) { this.m2 = m2; }; 
  public void setv2(double v2) { this.v2 = v2; }
  public void setgraus2(int graus2) { this.graus2 = graus2; };
  public void setMostraVectorVelocitat(boolean mostra) { mostraVectorVelocitat = mostra; }
  public void setMostraTrajectoria(boolean mostra) { mostraTrajectoria = mostra; }
  public void setMostraIntervals(boolean mostra) { mostraIntervals = mostra; }
  public void setMostraCM(boolean mostra) { mostraCM = mostra; }
  public void setMostraRadis(boolean mostra) { mostraRadis = mostra; }
  public void setLong1(double long1) { this.long1 = long1; }
  public void setLong2(double long2) { this.long2 = long2; }

  /**
   * Before tXoc the ball moves in a line from its start point; from tXoc on it leaves the origin
   * with its final velocity.
   */
  public int x1(double t) { 
    if (t < tXoc) return (int)(x1 + v1x * t);
    else return (int)(V1x * (t - tXoc));
  }

  public int y1(double t) {
    if (t < tXoc) return (int)(y1 + v1y * t);
    else return (int)(V1y * (t - tXoc));
  }

  public int x2(double t) {
    if (t < tXoc) return (int)(x2 + v2x * t);
    else return (int)(V2x * (t - tXoc));
  }

  public int y2(double t) {
    if (t < tXoc) return (int)(y2 + v2y * t);
    else return (int)(V2y * (t - tXoc));
  }

  /**
   * Mass-weighted mean of the two positions, built from already truncated pixel positions.
   */
  public int xcm(double t) { return (int)((m1 * x1(t) + m2 * x2(t)) / (m1 + m2)); }
  public int ycm(double t) { return (int)((m1 * y1(t) + m2 * y2(t)) / (m1 + m2)); }

  //inicialitza variables del sistema
  @Override
  public void paint(Graphics g) {
    ampleCanvas = getSize().width;
	altCanvas = getSize().height;
    blau = new Color(100,200,255);
    verd = new Color(0,150,0);
	// Every paint() resets path lengths, time step and display flags to these defaults; repaint()
	// goes through update(), which does not.
	max = altCanvas/2-31;
	 //llargada de les trajectòries i instant del xoc
    if (v1 > v2) {
      long1 = altCanvas/2-31;
      long2 = long1 * v2 / v1;
      tXoc = long2 / v2;
    } else {
      long2 = altCanvas/2-31;
      long1 = long2 * v1 / v2;
      tXoc = long1 / v1;
    }
	incTemps = 0.5;
	mostraVectorVelocitat = true;
    mostraTrajectoria = false;
    mostraIntervals = true;
    mostraCM = false;
    mostraRadis = true; 
	colorAcc = new Color(0,160,0);
	
	dibuixaFons(g);
	dibuixaObjectes(g);
	dibuixaVelAcc(g);
	dibuixaGrafiques(g);
  }
  
  private void jbInit() throws Exception
  {
    this.addMouseListener(
      new MeuCanvas_this_mouseAdapter(this));
    this.addMouseMotionListener(
      new MeuCanvas_this_mouseMotionAdapter(this));
  }
  
  void this_mouseDragged(MouseEvent e)
  {
    Point p = e.getPoint();
    
    double vGuardat;
    
    // Hit test within 20 px of the tip, converted to canvas coordinates because the tips are
    // stored relative to the centre.
    if(Math.abs(((altCanvas/2)+posx1)-(p.getX()))<20 && Math.abs(((altCanvas/2)+posy1)-(p.getY()))<20 && !rectilini){
    	
      posx1=(int)(p.getX()-(altCanvas/2));
      posy1=(int)(p.getY()-(altCanvas/2));
      // The start point is put 30 px ahead of the tip along the old angle. atan2(y1,-x1) gives
      // back the angle because the start lies opposite the direction of motion.
      x1=(int)(posx1+ doble * Math.cos(Math.toRadians(graus1)));
      y1=(int)(posy1 - doble * Math.sin(Math.toRadians(graus1)));
      // Snaps to multiples of 5°: 47.6° becomes 50°.
      if(ajustaTrama) graus1=(int)(5*Math.round(Math.toDegrees(Math.atan2(y1,-x1))/5));
      else graus1=(int)(Math.toDegrees(Math.atan2(y1,-x1)));
      
      calculs();
      inici();
      
      repaint();
      
    }
    
    if(Math.abs(((altCanvas/2)+posx2)-(p.getX()))<20 && Math.abs(((altCanvas/2)+posy2)-(p.getY()))<20 && !rectilini && !elastic){
    	
      posx2=(int)(p.getX()-(altCanvas/2));
      posy2=(int)(p.getY()-(altCanvas/2));
      x2=(int)(posx2+ doble * Math.cos(Math.toRadians(graus2)));
      y2=(int)(posy2 - doble * Math.sin(Math.toRadians(graus2)));
      if(ajustaTrama) graus2=(int)(5*Math.round(Math.toDegrees(Math.atan2(y2,-x2))/5));
      else graus2=(int)(Math.toDegrees(Math.atan2(y2,-x2)));
      
      calculs();
      inici();
      
      repaint();
      
    }
  
    // Hit test within 16 px of the arrow head, at 10 px per velocity unit.
    if(Math.abs(((altCanvas/2)+x1+v1x*10)-(p.getX()))<16 && Math.abs(((altCanvas/2)+y1+v1y*10)-(p.getY()))<16){
    	
	vGuardat=v1;
    	
    	if(ajustaTrama){
	      v1x=(p.getX()-(altCanvas/2)-x1)/10;
	      v1y=(p.getY()-(altCanvas/2)-y1)/10;
	// Only the speed changes: calculs rebuilds v1x and v1y from v1 and graus1. Snapping truncates,
	// so a 37 px drag gives 3.
	v1 = (int)Math.sqrt(v1x*v1x+v1y*v1y);
	    }
	else{
	      v1x=(p.getX()-(altCanvas/2)-x1)/10;
	      v1y=(p.getY()-(altCanvas/2)-y1)/10;
	v1 = Math.sqrt(v1x*v1x+v1y*v1y);
	    }
	    
	   // In central mode with equal directions, ball 1 must stay faster than ball 2. The speed may
	   // not be zero, as tXoc is long1 / v1. Otherwise the previous v1 is kept.
	   if (rectilini && graus1==graus2 && v1<=v2) v1 = vGuardat;
	   if(v1 == 0) v1 = vGuardat;
      // Ball 2's path is rescaled so both still reach the centre together.
      long2 = long1 * v2 / v1;
      tXoc = long1 / v1;
	  
      calculs();
      inici();
      
      repaint();
      
    }
    
    // Ball 2's speed can be dragged except in elastic oblique mode, whose formulas do not read v2.
    if(Math.abs(((altCanvas/2)+x2+v2x*10)-(p.getX()))<16 && Math.abs(((altCanvas/2)+y2+v2y*10)-(p.getY()))<16 && (!elastic || (elastic && rectilini) )){
    	
	vGuardat=v2;
    	
    	if(ajustaTrama){
	      v2x=(p.getX()-(altCanvas/2)-x2)/10;
	      v2y=(p.getY()-(altCanvas/2)-y2)/10;
	v2 = (int)Math.sqrt(v2x*v2x+v2y*v2y);
	    }
	else{
	      v2x=(p.getX()-(altCanvas/2)-x2)/10;
	      v2y=(p.getY()-(altCanvas/2)-y2)/10;
	v2 = Math.sqrt(v2x*v2x+v2y*v2y);
	    }
	    
	   // Same rules as for ball 1, checked with the new v2.
	   if (rectilini && graus1==graus2 && v1<=v2) v2 = vGuardat;
	   if((rectilini || (!rectilini && !elastic)) && v2 == 0) v2 = vGuardat;
      long1 = long2 * v1 / v2;
      tXoc = long2 / v2;
      calculs();
      inici();
      
      repaint();
      
    }
  }
  
  void this_mouseClicked(MouseEvent e)
  {
    Point p = e.getPoint();
    
    // A click within 16 px of the letter image rescales both paths so the longer is altCanvas/2-31
    // again, keeping their ratio. Example: 80 and 40 on a 400 px canvas become 169 and 84.5.
    if (Math.abs(20-(p.getX()))<16 && Math.abs((altCanvas-20)-(p.getY()))<16){
      max=Math.max(long1, long2);
      long1=long1*(altCanvas/2-31)/max;
      long2=long2*(altCanvas/2-31)/max;
      max=altCanvas/2-31;
      calculs();
      inici();
      
      repaint();
    }
  }
}
