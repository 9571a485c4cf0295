/*
 * A single SurfaceView runs a vertical dodging game in which a sprite hovers above a fire strip at
 * the bottom while bars and eggs fall from the top. The inner mHilo thread calls Step and then
 * Draw about every 25 ms. Step scrolls the background, advances animation frames, applies vertical
 * drift and button input, moves and recycles obstacles, and scores. Draw paints the scene and also
 * detects collisions through intersec, so it changes game state as well. Touch and accelerometer
 * callbacks change the same offsets. The first Draw after the size is known calls inicializar to
 * scale everything and build the obstacle pool. playRestart saves the run and rebuilds state while
 * the restarting flag holds the other paths back.
 */
package com.dalrevio.piw.runandfire;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.fenvavo.pllueloquemado.utils.DataBase;
import com.fenvavo.pllueloquemado.utils.Score;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Sufrace extends SurfaceView implements View.OnTouchListener,View.OnClickListener,View.OnLongClickListener,SensorEventListener{
	
	/**
	 * Score store. playRestart writes each finished run here, and preparingBitmaps reads from it.
	 */
	DataBase db;
	Context context;
	Activity activity;
	SoundPool sp;
	/**
	 * Sample ids returned by SoundPool.load. sound_beep is played in Step each time an obstacle
	 * leaves the bottom during play.
	 */
	int sound_score,sound_beep;
	/**
	 * Last touch position from any touch action. While a finger is held, Step re-tests it against
	 * the buttons on every tick, so holding a side button keeps moving the sprite.
	 */
	float pulsacioX,pulsacioY;
	/**
	 * Number of active obstacles. It goes up on each spawn and down when one leaves the bottom,
	 * and zero forces a new spawn in Step.
	 */
	int contadorobstaculos;
	MediaPlayer deadsong;
	
	/**
	 * Uptime in ms of the last down and up events. In tilt mode their difference under 500 counts
	 * as a tap.
	 */
	long delayofclickDown,delayofclickUp;
	
	boolean sound_muted=false;
	boolean music_muted=false;
	/**
	 * Phase of the death animation in muriendose: 0 grows and spins, 1 flashes, 2 plays the burned
	 * frames, 3 shows the game-over screen. playRestart sets it back to 0.
	 */
	int stateGO=0;
	
	
	/**
	 * Guards playMusicGame so a new player is created only after stopMusic has run.
	 */
	boolean musicrunning=false;
	
	
	
	MediaPlayer music;
	Bitmap img_fondo,bitPause,bitPlay,gold,gold_ganar;
	Bitmap img_barra1,img_barra2,btnarriba,btnizquierda,btnderecha;
	Bitmap[] img_polluelo;Bitmap[] img_fuego;
	/**
	 * Scaled but never rotated source frames. Each rotation starts from these so repeated turns do
	 * not compound, and intersec takes its hitbox size from them.
	 */
	Bitmap[] unrotated_img_polluelo;
	Bitmap[] img_polluelo_quemado;
	Bitmap[] img_huevo;
	
	/**
	 * Lives icon. preparingBitmaps points it at the first sprite frame, and inicializar scales it
	 * to 12% of the width.
	 */
	Bitmap vida;
	
	
	/**
	 * Pool of nine obstacles built in inicializar, three for each tipo 0, 1 and 2. They are reused
	 * by toggling activated instead of being created per spawn.
	 */
	ArrayList<Obstaculo> obstaculos;
	ArrayList<Rect> rectObstaculos;
	
	
	/**
	 * Top y of each stacked background tile. Step scrolls them and moves any tile that falls off
	 * the bottom back above the top.
	 */
	float[] street_y;
	/**
	 * False until mTimer runs 5 s after inicializar. Until then obstacles neither move nor spawn.
	 */
	boolean inicializar2=false;
	/**
	 * Lives left. vidas_aux mirrors it, and that copy is what playRestart stores.
	 */
	int vidas=3,vidas_aux=3;
	
	
	public boolean pause=false;
	/**
	 * Points earned since the last extra life. Reaching 10 grants a life and resets it to 0.
	 */
	int score=0,score_aux=0;
	/**
	 * Top-left corner of the sprite, recomputed by Draw each frame and read by intersec. angulo is
	 * the current rotation in degrees.
	 */
	float pajarox,pajaroy,angulo=0;
	/**
	 * Set by DrawObstaculos when the sprite overlaps a side bar. The next Step pushes the sprite
	 * down once and clears it, and while it is set taps give no lift.
	 */
	boolean atascado=false;
	/**
	 * Pixels per tick for the background and bars; eggs move three times faster. It grows by 0.5
	 * for each obstacle passed once contador exceeds 4.
	 */
	float speed_basic=5;
	/**
	 * True from ACTION_DOWN until ACTION_UP.
	 */
	boolean clicked=false;
	boolean gameEnd=false;
	/**
	 * offsety_polluelo is the height of the sprite above its resting line. Taps add 5% of the
	 * height, Step lowers it, and it never goes below minus the fire height. offsetx_polluelo is
	 * subtracted from the centre x, so positive values move left. The _aux value is a candidate
	 * that is kept only while inside the bounds.
	 */
	float offsety_polluelo=5,offsetx_polluelo=0,offsetx_huevo=0,offsetx_polluelo_aux=0,sentidolast=0;
	/**
	 * factor_agrandar is the pixel width the sprite is scaled to during the death animation. It
	 * starts at 20% of the width.
	 */
	float pajarox_muriendose=0,pajaroy_muriendose=0,pajarox_muriendose_aux=0,factor_agrandar=0;
	/**
	 * Index into the 19 burned frames shown in death phase 2.
	 */
	int numimg_pollito_quemado=0;
	/**
	 * Uptime of the last posted frame. The thread waits until more than 25 ms have passed since
	 * it.
	 */
	long laststep;
	
	
	/**
	 * state_fuego cycles 0 to 2 and state_pajaro cycles 0 to 3. Each advances every second Step
	 * through its _aux toggle.
	 */
	int state_game=0,state_fuego=0,state_pajaro=0;
	boolean state_pajaro_aux=false,state_fuego_aux=false;
	/**
	 * Flipped between 0 and 1 by XOR for each egg drawn, so eggs alternate between their two
	 * frames.
	 */
	int state_huevo=0;
	/**
	 * Set when an obstacle passes the bottom. Draw shows a small coin above the sprite for one
	 * frame and then clears it.
	 */
	boolean ganargold;
	
	SurfaceHolder ourholder;
	mHilo thread;
	long now=SystemClock.uptimeMillis();
	
	
	
	/**
	 * False until the first Draw with a known size calls inicializar. playRestart clears it and
	 * initializes again.
	 */
	boolean inicializado=false;
	/**
	 * While true, Step and Draw do nothing, the thread paints only the background, and mTimer
	 * waits.
	 */
	boolean restarting=false;
	boolean gameOver=false;
	/**
	 * Set from the canvas on every Draw; -1 until the first one. The height excludes the ad view
	 * when Main.adLoaded is true.
	 */
	int width=-1,height=-1;
	/**
	 * Incremented each time intersecButon matches a movement button, including on every tick while
	 * one is held. Gravity and speed-up start only once it exceeds 4.
	 */
	int contador=0;
	
	//texto
	Paint scoretext= new Paint();
	/**
	 * Each stroke Paint is drawn first with the same text as its fill Paint, which gives the fill
	 * an outline.
	 */
	Paint stroke_scoretext= new Paint();
	Paint stroke_gameOvertext= new Paint();
	Paint stroke_startext= new Paint();
	Paint gameOvertext= new Paint();
	Paint startext= new Paint();
	
	
	/**
	 * Accelerometer service and sensor. s stays null on a device without an accelerometer.
	 */
	SensorManager sm;
	boolean sensorActivated=false;
	Sensor s;
	

	
	/**
	 * Loads resources, registers the sensor, and starts the render thread and music at once.
	 * Scaling is deferred to inicializar because the view size is unknown until the first Draw.
	 */
	public Sufrace(Context context,Activity activity) {
		super(context);
		this.db=new DataBase(context);
		this.setOnTouchListener(this);
		this.setOnClickListener(this);
		this.setOnLongClickListener(this);
		
		//ACELEROMETRO
		sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Registers only when an accelerometer exists, taking the first one listed.
		if (sm.getSensorList(Sensor.TYPE_ACCELEROMETER).size() != 0) {
			s = sm.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
			sm.registerListener(this, s,
					SensorManager.SENSOR_DELAY_NORMAL);

		}

		//soundpool
		this.context=context;
		this.activity=activity;
		// SoundPool limited to one stream, so a new sound cuts off the one playing.
		sp=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		sound_score=sp.load(this.activity, R.raw.score, 1);
		sound_beep=sp.load(this.activity, R.raw.beep, 1);
		
		// Makes the volume keys control the music stream that sp and music use.
		this.activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		music=MediaPlayer.create(activity,R.raw.music);
		img_barra1=BitmapFactory.decodeResource( getResources(),(R.drawable.barra1));
		img_barra2=BitmapFactory.decodeResource( getResources(),(R.drawable.barra2));
		
		img_fuego= new Bitmap[4];
		
		// Painted full-screen by the thread during a restart. inicializar scales it to the view
		// size.
		background=BitmapFactory.decodeResource( getResources(),(R.drawable.splash));
		unrotated_img_polluelo= new Bitmap[4];
		unrotated_img_polluelo[0]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarov1));
		unrotated_img_polluelo[1]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarov2));
		unrotated_img_polluelo[2]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarov3));
		unrotated_img_polluelo[3]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarov4));
		
		img_fuego[0]=BitmapFactory.decodeResource( getResources(),(R.drawable.fuego4));
		img_fuego[1]=BitmapFactory.decodeResource( getResources(),(R.drawable.fuego5));
		img_fuego[2]=BitmapFactory.decodeResource( getResources(),(R.drawable.fuego6));
		img_fuego[3]=BitmapFactory.decodeResource( getResources(),(R.drawable.fuego3));
		
		img_huevo=new Bitmap[2];
		img_huevo[0]=BitmapFactory.decodeResource( getResources(),(R.drawable.huevo1));
		img_huevo[1]=BitmapFactory.decodeResource( getResources(),(R.drawable.huevo2));
		
		
		
		img_fondo=BitmapFactory.decodeResource( getResources(),(R.drawable.fondo));
		bitPause=BitmapFactory.decodeResource( getResources(),(R.drawable.pause));
		bitPlay=BitmapFactory.decodeResource( getResources(),(R.drawable.play));
		
		gold=BitmapFactory.decodeResource( getResources(),(R.drawable.gold2));
		gold_ganar=BitmapFactory.decodeResource( getResources(),(R.drawable.gold2));
		
		
		// Must run after unrotated_img_polluelo is loaded because it points vida at its first
		// frame.
		preparingBitmaps();
		
		
		// On-screen arrow buttons are loaded only when tilt control is off.
		if(!sensorActivated){
			btnarriba=BitmapFactory.decodeResource( getResources(),(R.drawable.arriba));
			btnizquierda=BitmapFactory.decodeResource( getResources(),(R.drawable.izquierda));
			btnderecha=BitmapFactory.decodeResource( getResources(),(R.drawable.derecha));
		}
		
		// The holder is fetched before the thread starts because the thread reads ourholder
		// straight away.
		ourholder=getHolder();	
		thread=new mHilo();
		thread.start();
		
		playMusicGame();
	}
	

	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {
		
	}
	/**
	 * Steers only while a finger is down and the game is running and unpaused.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (!gameOver && !pause && sensorActivated && clicked) {
			// rotational offset calculation
			float accel_offset_x = event.values[0];
			// values[0] is x acceleration. For example, 2.0 at speed 5 adds 5 px to the candidate
			// offset and turns the sprite by -10 degrees.
			offsetx_polluelo_aux = offsetx_polluelo_aux+ (accel_offset_x * speed_basic * (float) 0.5);
			rotatePollito(-accel_offset_x * 5);
			// Limit is half the width minus half the sprite width. For example, width 1080 and
			// sprite 216 give 432. A move past it is rejected and the candidate snaps back to the
			// last accepted offset.
			if(Math.abs(offsetx_polluelo_aux) < width/2-unrotated_img_polluelo[0].getWidth()/2){
				offsetx_polluelo=offsetx_polluelo_aux;
			}else{
				offsetx_polluelo_aux=offsetx_polluelo;
			}
		}
		
	}
	
	
	
	@Override
	public boolean onLongClick(View v) {
		return false;
	}
	@Override
	public void onClick(View v) {
		
	}
	/**
	 * Returns true to consume the gesture, so the view keeps receiving the move and up events
	 * after the down.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		pulsacioX=event.getX();pulsacioY=event.getY();
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			delayofclickDown=SystemClock.uptimeMillis();
			clicked=true;
		}
		
		if(event.getAction()==MotionEvent.ACTION_UP){
			clicked=false;
			// Releasing the finger always returns the sprite to upright frames.
			restateRotatePollito();
			// Region 3 is the pause or play icon; music follows the pause state.
			if(intersecButon(event.getX(), event.getY())==3){
				pause=!pause;
				if (!pause)
					playMusicGame();
				else
					stopMusic();
			}
			else if(intersecButon(event.getX(), event.getY())==4 && gameOver){
				playRestart();

			}
			
			delayofclickUp=SystemClock.uptimeMillis();
			// In button mode, lift comes only from releasing on button 2, by 5% of the height. For
			// example, height 1920 gives 96 px.
			if(!sensorActivated){
				switch(intersecButon(event.getX(), event.getY())){
				case 2:
					state_pajaro=0;
					if(!atascado)
						offsety_polluelo=offsety_polluelo+(height*(float)0.05);
					break;
				}
			}else{
				// In tilt mode, any touch shorter than 500 ms counts as a tap and lifts the
				// sprite.
				if(delayofclickUp-delayofclickDown<500){
					state_pajaro=0;
					if(!atascado)
						offsety_polluelo=offsety_polluelo+(height*(float)0.05);
					
				}
			}
		}
		
		
		
		
		return true;
	}
	
	
	
	
	/**
	 * Needs width and height, so Draw calls it. Everything is scaled from current sizes, and the
	 * obstacle pool is appended to the lists that preparingBitmaps created.
	 */
	public void inicializar(){
		inicializado=true;
		inicializar2=false;
		Typeface FORTE = Typeface.createFromAsset( context.getAssets(), "forte.ttf" );
		scoretext.setColor(Color.parseColor("#776f19"));
		scoretext.setTypeface(FORTE);
		// height/1184 times 14 gives a percentage of display height. For example, with height 1184
		// it is 14, which fontpercent_screenheight turns into a size.
		scoretext.setTextSize(fontpercent_screenheight(((double)height/1184)*14));
		scoretext.setAntiAlias(true);
		
		
		gameOvertext.setColor(Color.parseColor("#776f19"));
		gameOvertext.setTypeface(FORTE);
		gameOvertext.setTextSize(fontpercent_screenheight(((double)height/1184)*20));
		gameOvertext.setAntiAlias(true);
		
		startext.setColor(Color.parseColor("#776f19"));
		startext.setTypeface(FORTE);
		startext.setTextSize(fontpercent_screenheight(((double)height/1184)*14));
		startext.setAntiAlias(true);
		
		stroke_scoretext.setColor(Color.parseColor("#FFFF19"));
		stroke_scoretext.setTypeface(FORTE);
		stroke_scoretext.setTextSize(fontpercent_screenheight(((double)height/1184)*14));
		stroke_scoretext.setAntiAlias(true);
		stroke_scoretext.setStyle(Style.STROKE);
		stroke_scoretext.setStrokeWidth(4);
		
		stroke_gameOvertext.setColor(Color.parseColor("#FFFF19"));
		stroke_gameOvertext.setTypeface(FORTE);
		stroke_gameOvertext.setTextSize(fontpercent_screenheight(((double)height/1184)*20));
		stroke_gameOvertext.setAntiAlias(true);
		stroke_gameOvertext.setStyle(Style.STROKE);
		stroke_gameOvertext.setStrokeWidth(4);
		
		stroke_startext.setColor(Color.parseColor("#FFFF19"));
		stroke_startext.setTypeface(FORTE);
		stroke_startext.setTextSize(fontpercent_screenheight(((double)height/1184)*14));
		stroke_startext.setAntiAlias(true);
		stroke_startext.setStyle(Style.STROKE);
		stroke_startext.setStrokeWidth(4);
		
		// Tile scaled to the full width, keeping its aspect ratio.
		img_fondo=Bitmap.createScaledBitmap(img_fondo, (int)(width*(float)1), (int)((width*(float)1/img_fondo.getWidth())*img_fondo.getHeight()), true);
		background= Bitmap.createScaledBitmap(background, width, height, true);
		
		
		// Tiles needed to cover the height plus five spare. For example, height 1920 and tile
		// height 600 give 3 + 5 = 8 tiles.
		street_y=new float[(height/img_fondo.getHeight())+5];
		

		for(int i=0;i<street_y.length;i++){
			// The first tile starts one tile height above the top, and the rest stack downward.
			street_y[i]=((img_fondo.getHeight())*i)-(float)img_fondo.getHeight();
		}
		
		
		
		for(int i=0;i<img_fuego.length;i++){
			// Fire frames are stretched to full width and 16% of the height.
			img_fuego[i]=Bitmap.createScaledBitmap(img_fuego[i], (int)(width*(float)1), (int)((float)0.16*height), true);
		}
		
		//ESCALA ORIGINALES IMG_POLLUELO
		for(int i=0;i<unrotated_img_polluelo.length;i++){
			// Sprite frames are set to 20% of the width, keeping their aspect ratio.
			unrotated_img_polluelo[i]=Bitmap.createScaledBitmap(unrotated_img_polluelo[i], (int)(width*(float)0.2), (int)((width*(float)0.2/unrotated_img_polluelo[i].getWidth())*unrotated_img_polluelo[i].getHeight()), true);
		}
		// The death animation grows the sprite starting from its normal width.
		factor_agrandar=width*(float)0.2;
		restateRotatePollito();
		
		Obstaculo obs;
		// Bars come in widths of 20%, 40% and 60% of the screen. Tipo 0 is drawn against the left
		// edge and tipo 1 against the right.
		for (int i=0;i<3;i++){
			obs=new Obstaculo();
			obs.tipo=0;
			obs.imgs.add(Bitmap.createScaledBitmap(img_barra2, (int)(width*(float)0.2*(i+1)), (int)(((width*(float)0.2*(i+1))/img_barra2.getWidth())*img_barra2.getHeight()), true));
			obstaculos.add(obs);
		}

		for (int i=0;i<3;i++){
			obs=new Obstaculo();
			obs.tipo=1;
			obs.imgs.add(Bitmap.createScaledBitmap(img_barra1, (int)(width*(float)0.2*(i+1)), (int)(((width*(float)0.2*(i+1))/img_barra1.getWidth())*img_barra1.getHeight()), true));
			obstaculos.add(obs);
		}
		// Eggs come in widths of 8%, 16% and 24% of the screen, each with two frames, and are
		// placed at their random offsetx.
		for(int i2=0;i2<3;i2++){
			obs=new Obstaculo();
				obs.tipo=2;
				for(int i=0;i<img_huevo.length;i++)
					obs.imgs.add(Bitmap.createScaledBitmap(img_huevo[i], (int)(width*(float)0.08*(i2+1)), (int)(((width*(float)0.08*(i2+1))/img_huevo[i].getWidth())*img_huevo[i].getHeight()), true));
				obstaculos.add(obs);
		}
		// A new Timer is created on every call, restarts included, and it enables obstacles 5 s
		// later.
		Timer t=new Timer ();
        t.schedule(new mTimer(), 5000);
        
        if(!sensorActivated){
	        // Buttons are 16.6% of the width. Draw places them at 1%, 66.4% and 83% of the width
	        // along the bottom, matching intersecButon.
	        btnarriba=Bitmap.createScaledBitmap(btnarriba, (int)(width*(float)0.166), (int)((width*(float)0.166/btnarriba.getWidth())*btnarriba.getHeight()), true);
	        btnderecha=Bitmap.createScaledBitmap(btnderecha, (int)(width*(float)0.166), (int)((width*(float)0.166/btnderecha.getWidth())*btnderecha.getHeight()), true);
	        btnizquierda=Bitmap.createScaledBitmap(btnizquierda, (int)(width*(float)0.166), (int)((width*(float)0.166/btnizquierda.getWidth())*btnizquierda.getHeight()), true);
        }
        
        gold=Bitmap.createScaledBitmap(gold, (int) (width*(float)0.2), (int)((width*(float)0.2/gold.getWidth())*gold.getHeight()), true);
        gold_ganar=Bitmap.createScaledBitmap(gold_ganar, (int) (width*(float)0.1), (int)((width*(float)0.1/gold_ganar.getWidth())*gold_ganar.getHeight()), true);
        bitPause=Bitmap.createScaledBitmap(bitPause, (int) (width*(float)0.1), (int)((width*(float)0.1/bitPause.getWidth())*bitPause.getHeight()), true);
        bitPlay=Bitmap.createScaledBitmap(bitPlay, (int) (width*(float)0.1), (int)((width*(float)0.1/bitPlay.getWidth())*bitPlay.getHeight()), true);
        
        vida=Bitmap.createScaledBitmap(vida, (int) (width*(float)0.12), (int)((width*(float)0.12/vida.getWidth())*vida.getHeight()), true);
	}
	
	/**
	 * Runs on the render thread after Step. The first call only initializes, and later calls paint
	 * the scene back to front and run the collision tests that feed Step.
	 */
	public void Draw(Canvas canvas){
		width=canvas.getWidth();
		if(Main.adLoaded)
			height=canvas.getHeight()-Main.adView.getHeight();
		else
			height=canvas.getHeight();
		// Nothing is painted while a restart is rebuilding state.
		if(!restarting){
				if(inicializado){
					//pintando el Fondo
					for(int i=0;i<street_y.length;i++){
						canvas.drawBitmap(img_fondo, 0, street_y[i], null);
					}
					
					// Obstacles are drawn before the fire and the sprite so those appear on top.
					DrawObstaculos(canvas);	
					
					
					Rect rectFuego=new Rect(0,height-img_fuego[state_fuego].getHeight(),img_fuego[state_fuego].getWidth(),height);
					canvas.drawBitmap(img_fuego[state_fuego], null, rectFuego,null);
					rectObstaculos.add(rectFuego);
					
					// Fills the strip below the game height, where the ad view sits, with black.
					if(Main.adLoaded){
						Rect rect=new Rect(0,height,width,height+Main.adView.getHeight());
						Paint p= new Paint();
						p.setColor(Color.BLACK);
						canvas.drawRect(rect, p);
					}
					
					
					
					
					if(!gameOver){
						
						//pintando el pollito
						pajarox=width*(float)0.2*2+width*(float)0.2/2-(unrotated_img_polluelo[state_pajaro].getWidth()/2)-offsetx_polluelo;
						// Measured up from the bottom: sprite height, lift offset, fire height and
						// a 10% margin.
						pajaroy=height-unrotated_img_polluelo[state_pajaro].getHeight()-offsety_polluelo-img_fuego[state_fuego].getHeight()-height*(float)0.1;
						// Draws the rotated frame at a position computed from the unrotated size.
						canvas.drawBitmap(img_polluelo[state_pajaro], pajarox,pajaroy, null);
						// The death animation starts from the last position the sprite had while
						// alive.
						pajaroy_muriendose=pajaroy;
						pajarox_muriendose=pajarox-(img_polluelo[state_pajaro].getWidth()/2);
						// Touching the fire ends the game at once, whatever lives remain.
						if(intersec(rectFuego.left,rectFuego.top,rectFuego.right,rectFuego.bottom)){
							vidas=0;
							vidas_aux=vidas;
							gameOver=true;
						}
							
						
						// pintando los botones de juego
						if(!sensorActivated){
							canvas.drawBitmap(btnizquierda,width*(float)0.01,height-btnizquierda.getHeight(),null);
							canvas.drawBitmap(btnderecha,width*(float)0.166*5,height-btnderecha.getHeight(),null);
							canvas.drawBitmap(btnarriba,width*(float)0.166*4,height-btnarriba.getHeight(),null);
						}
						// Coin shown for a single frame per passed obstacle.
						if(ganargold){
							canvas.drawBitmap(gold_ganar,pajarox+img_polluelo[0].getWidth()/2-gold_ganar.getWidth()/2,pajaroy-(0.01f*height),null);
							ganargold=false;
						}
						
					}else{
						muriendose(canvas);
					}
					//pintando el score
					canvas.drawText(""+score,gold.getWidth()+(width*(float)0.001)+width*(float)0.65,gold.getHeight()*(float)0.8,stroke_scoretext);
					canvas.drawText(""+score,gold.getWidth()+(width*(float)0.001)+width*(float)0.65,gold.getHeight()*(float)0.8,scoretext);
					canvas.drawBitmap(gold, width*(float)0.65, height*(float)0.005, null);
					//pintando vidas
					canvas.drawText("X"+vidas,(width*(float)0.001)+vida.getWidth(),vida.getHeight()*(float)0.85,stroke_scoretext);
					canvas.drawText("X"+vidas,(width*(float)0.001)+vida.getWidth(),vida.getHeight()*(float)0.85,scoretext);
					canvas.drawBitmap(vida, width*(float)0.001, height*(float)0.005, null);
					
					
					// Shows the play icon while paused and the pause icon otherwise, over the area
					// intersecButon reports as 3.
					if(pause)
						canvas.drawBitmap(bitPlay, width*(float)0.6,height*(float)0.01,null);
					else
						canvas.drawBitmap(bitPause, width*(float)0.6,height*(float)0.01,null);
				}else{
					// The first frame after start or restart initializes instead of drawing.
					inicializar();
					rectObstaculos.clear();
				}
					
		}
	}
	
	/**
	 * Synchronized with playRestart and DrawObstaculos, so a tick never interleaves with a reset.
	 */
	public synchronized void Step(){
		if(!restarting){
			if(inicializado && !pause){
				//street paso
				for(int i=0;i<street_y.length;i++){
					// Tiles move down at the same speed as the bars.
					street_y[i]=street_y[i]+speed_basic;
				}
				
				//street idefinidamente
				for(int i=0;i<street_y.length;i++){
					// A tile below the bottom is placed one tile height above the current topmost
					// one, so the strip stays continuous. The search starts at 100000 so that any
					// real tile position is smaller.
					if( street_y[i]>height){
						float temp_min=100000;
						for(int i2=0;i2<street_y.length;i2++){
							if(street_y[i2]<temp_min){
								temp_min=street_y[i2];
							}
						}
						street_y[i]=temp_min-img_fondo.getHeight();
					}
					
				}
				// fire animation advances every second step
				if(!state_fuego_aux){
					state_fuego_aux=true;
					if(state_fuego<2){
						state_fuego++;
					}else{
						state_fuego=0;
					}
				}else if(state_fuego_aux){
					state_fuego_aux=false;
				}
				
				if(!gameOver){
					// Same every-second-tick pattern as the fire, over four frames, and only while
					// alive.
					if(!state_pajaro_aux){
						state_pajaro_aux=true;
						if(state_pajaro<3){
							state_pajaro++;
						}else{
							state_pajaro=0;
						}
					}else if(state_pajaro_aux){
						state_pajaro_aux=false;
					}
					
					//gravedad del pollito		
					if(!clicked && !atascado){
						if(contador > 4 && offsety_polluelo>-img_fuego[state_fuego].getHeight()){
							offsety_polluelo=offsety_polluelo-height*(float)0.005;
						}
					}else if(clicked && !atascado){
						if(offsety_polluelo>-img_fuego[state_fuego].getHeight())
							offsety_polluelo=offsety_polluelo-height*(float)0.001;
					}else if(atascado) {
						atascado=false;
						if(offsety_polluelo>-img_fuego[state_fuego].getHeight())
							offsety_polluelo=offsety_polluelo-(speed_basic*3);
					}
					
					
						// Each tick a side button is held moves the candidate by 2 times
						// speed_basic, for example 10 px at speed 5, and tilts 30 degrees. Button
						// 0 moves left.
						if(clicked && !sensorActivated){
							switch(intersecButon(pulsacioX,pulsacioY)){
								case 0:
									offsetx_polluelo_aux=offsetx_polluelo_aux+(speed_basic*4*(float)0.5);
									rotatePollito(-30);
									angulo=-30;
									if(Math.abs(offsetx_polluelo_aux)<width/2-unrotated_img_polluelo[0].getWidth()/2){
										offsetx_polluelo=offsetx_polluelo_aux;
									}else{
										offsetx_polluelo_aux=offsetx_polluelo;
									}
									break;
								case 1:
									offsetx_polluelo_aux=offsetx_polluelo_aux-(speed_basic*4*(float)0.5);
									rotatePollito(30);
									angulo=30;
									if(Math.abs(offsetx_polluelo_aux)<width/2-unrotated_img_polluelo[0].getWidth()/2){
										offsetx_polluelo=offsetx_polluelo_aux;
									}else{
										offsetx_polluelo_aux=offsetx_polluelo;
									}
									break;
							}
						}
					
					
					
				}
				//Avance de las imagenes y aparicion de elementos
				if(inicializar2){
					
					boolean deltayObstaculos=false;
					for (int i=0;i<obstaculos.size();i++){
						if(obstaculos.get(i).activated){
							// Bars keep pace with the background, and eggs fall three times
							// faster.
							if(obstaculos.get(i).tipo!=2)
								obstaculos.get(i).offsety=obstaculos.get(i).offsety+speed_basic;
							else
								obstaculos.get(i).offsety=obstaculos.get(i).offsety+(speed_basic*3);
							
							
							// offsety has already moved, so this tests whether the next step
							// carries the obstacle past mid-height. For example, half height 960,
							// speed 5 and offsety 958 give 963, which is past 960.
							if(obstaculos.get(i).offsety<(height*(float)(0.5))  && obstaculos.get(i).offsety+speed_basic>(height*(float)(0.5)) && obstaculos.get(i).tipo!=2){
								deltayObstaculos=true;
							}else if(obstaculos.get(i).offsety<(height*(float)(0.5))  && (obstaculos.get(i).offsety+(speed_basic*3))>(height*(float)(0.5)) && obstaculos.get(i).tipo==2){
								deltayObstaculos=true;
							}
							
							// An obstacle past the bottom returns to the pool and counts as
							// dodged.
							if(obstaculos.get(i).offsety>=height){
								obstaculos.get(i).activated=false;
								obstaculos.get(i).offsety=0;
								
								if(contador>4)
									speed_basic=speed_basic+(float)0.5;
								
								ganargold=true;
								contadorobstaculos--;
								// Points count only while alive: 1 for a bar, 2 for an egg. For
								// example, score_aux 9 plus an egg reaches 11, grants one life and
								// restarts at 0.
								if(!gameOver){
									sp.play(sound_beep, (float)1.0, (float)1.0, 0,0, 0);
									if(obstaculos.get(i).tipo!=2){
										score++;
										score_aux++;
									}else{
										score=score+2;
										score_aux=score_aux+2;
									}
									if(score_aux>=10){
										vidas++;
										vidas_aux=vidas;
										score_aux=0;
									}
								}
								
								
								
							}
							
						}
						
					}
					// Spawns when an obstacle is about to cross mid-height or none is active. With
					// nine obstacles the index comes from 0..8 and the loop repeats until it lands
					// on an inactive one; offsetx, in [0, 0.8*width), is only used to place eggs.
					if(deltayObstaculos || contadorobstaculos==0){
						boolean encontrado=false;
						while(!encontrado){
					        Random rn = new Random();
					        int randomOffsetX = rn.nextInt((int) (width*(float)0.8));
					        int randomIndex = rn.nextInt(obstaculos.size());
					        if(!obstaculos.get(randomIndex).activated){
					        	encontrado=true;
					        	obstaculos.get(randomIndex).atascado=false;
					        	obstaculos.get(randomIndex).activated=true;
					        	obstaculos.get(randomIndex).offsety=0;
					        	obstaculos.get(randomIndex).offsetx=randomOffsetX;
					        	contadorobstaculos++;
					        }	
							
						}
					}
					
				}
				
				
			}
			
		}
		
	}
	
	/**
	 * Draws each active obstacle with its bottom edge at offsety, so it enters from above. Bars
	 * only set atascado, while eggs take lives.
	 */
	public synchronized void DrawObstaculos(Canvas canvas){
		for (int i=0;i<obstaculos.size();i++){
			if(obstaculos.get(i).activated){
				switch(obstaculos.get(i).tipo){
				case 0:
					canvas.drawBitmap(obstaculos.get(i).imgs.get(0), 0, obstaculos.get(i).offsety-obstaculos.get(i).imgs.get(0).getHeight(), null);
					if(intersec(0,obstaculos.get(i).offsety-obstaculos.get(i).imgs.get(0).getHeight(),obstaculos.get(i).imgs.get(0).getWidth(),obstaculos.get(i).offsety)){
						atascado=true;
					}
					break;
					
				case 1:
					canvas.drawBitmap(obstaculos.get(i).imgs.get(0), width-obstaculos.get(i).imgs.get(0).getWidth(), obstaculos.get(i).offsety-obstaculos.get(i).imgs.get(0).getHeight(), null);
					if(intersec(width-obstaculos.get(i).imgs.get(0).getWidth(),obstaculos.get(i).offsety-obstaculos.get(i).imgs.get(0).getHeight(),width,obstaculos.get(i).offsety)){
						atascado=true;
					}break;
					
				case 2:
					// Flips on every egg drawn in every frame, so an egg alternates frames as it
					// falls.
					state_huevo=state_huevo^1;
					canvas.drawBitmap(obstaculos.get(i).imgs.get(state_huevo),obstaculos.get(i).offsetx, obstaculos.get(i).offsety-obstaculos.get(i).imgs.get(state_huevo).getHeight(), null);
					// The hit box uses frame 0's size for both frames.
					if(intersec(obstaculos.get(i).offsetx,obstaculos.get(i).offsety-obstaculos.get(i).imgs.get(0).getHeight(),obstaculos.get(i).offsetx+obstaculos.get(i).imgs.get(0).getWidth(),obstaculos.get(i).offsety)){
						// The egg's own atascado flag marks it as already hit, so one egg costs at
						// most one life across all the frames it overlaps.
						if(!gameOver && !obstaculos.get(i).atascado){
							obstaculos.get(i).atascado=true;
							// A translucent white flash over the game area marks the hit.
							Paint p = new Paint();
							p.setColor(Color.WHITE);
							p.setAlpha(50);
							Rect rect= new Rect(0, 0, width, height);
							canvas.drawRect(rect, p);
							offsety_polluelo=offsety_polluelo-height*(float)0.005;
							// Lives count down to 0 first, and a hit at 0 ends the game. With 3
							// lives, the fourth egg hit is fatal.
							if(vidas>0){
								vidas--;	
								vidas_aux=vidas;
							}else{
								
								gameOver=true;
								stopMusic();
							}
						}
						
					}break;
				}
				
			}
		}
	}
	/**
	 * Uses the sprite box from pajarox and pajaroy and the unrotated frame size. It is true if a
	 * rectangle corner lies inside the box, or if the box lies within the rectangle's x span and
	 * crosses its top or bottom edge. That last case catches the full-width fire strip, whose
	 * corners lie outside the sprite.
	 */
	public boolean intersec(float x1,float y1,float x2,float y2){
		return y1>=pajaroy && y1<=(pajaroy+unrotated_img_polluelo[state_pajaro].getHeight()) && x1>=pajarox && x1<=(pajarox+unrotated_img_polluelo[state_pajaro].getWidth())
				|| y2>=pajaroy && y2<=(pajaroy+unrotated_img_polluelo[state_pajaro].getHeight()) && x1>=pajarox && x1<=(pajarox+unrotated_img_polluelo[state_pajaro].getWidth())
				|| y1>=pajaroy && y1<=(pajaroy+unrotated_img_polluelo[state_pajaro].getHeight()) && x2>=pajarox && x2<=(pajarox+unrotated_img_polluelo[state_pajaro].getWidth())
				|| y2>=pajaroy && y2<=(pajaroy+unrotated_img_polluelo[state_pajaro].getHeight()) && x2>=pajarox && x2<=(pajarox+unrotated_img_polluelo[state_pajaro].getWidth())
				|| pajarox>=x1 && (pajarox+unrotated_img_polluelo[state_pajaro].getWidth())<=x2 && pajaroy<=y1 && (pajaroy+unrotated_img_polluelo[state_pajaro].getHeight())>=y1
				|| pajarox>=x1 && (pajarox+unrotated_img_polluelo[state_pajaro].getWidth())<=x2 && pajaroy<=y2 && (pajaroy+unrotated_img_polluelo[state_pajaro].getHeight())>=y2;
	}
	/**
	 * Returns 0 for the left button, 1 right, 2 up, 3 the pause or play icon, 4 the play-again
	 * band, and -1 otherwise. Each movement-button match also increments contador.
	 */
	private int intersecButon(float x, float y) {
		if(!sensorActivated){
			if(x>width*(float)0.01 && x<width*(float)0.01+btnizquierda.getWidth() && y>height-btnizquierda.getHeight() && y<height)
			{
				contador++;
				return 0;
			}else if(x>width*(float)0.166*5 && x< width*(float)0.166*5+btnderecha.getWidth() && y>height-btnderecha.getHeight() && y<height){
				contador++;
				return 1;
	
			}else if(x>width*(float)0.166*4 && x<width*(float)0.166*4+btnarriba.getWidth() && y>height-btnarriba.getHeight() && y<height){
				contador++;
				return 2;
	
			}
		}
		 // Uses bitPlay's size for the icon area, and bitPause is scaled the same way.
		 if(x>width*(float)0.6 && x<width*(float)0.6+bitPlay.getWidth() && y<height*(float)0.01+bitPlay.getHeight() && y>height*(float)0.01){
			return 3;
		}else if(x>width*(float)0.25 && x<width*(float)0.75 && y<height*(float)0.75 && y>height*(float)0.65){
			return 4;
		} else{
			return -1;
		}
		
	}
	
	
	/**
	 * Rebuilds all four frames from the unrotated sources. A rotating matrix enlarges each bitmap
	 * to its bounding box, while positions and hit boxes still use the unrotated size.
	 */
	public synchronized void rotatePollito(float angle){
		Matrix mat = new Matrix();
		mat.postRotate(angle);
		for(int i=0;i<img_polluelo.length;i++){
			img_polluelo[i] = Bitmap.createBitmap(unrotated_img_polluelo[i], 0, 0, unrotated_img_polluelo[i].getWidth(),unrotated_img_polluelo[i].getHeight(), mat, true);
		}
	}
	/**
	 * Rotation 0 gives upright copies and also resets angulo.
	 */
	public synchronized void restateRotatePollito(){
		angulo=0;
		Matrix mat = new Matrix();
		mat.postRotate(0);
		for(int i=0;i<unrotated_img_polluelo.length;i++){
			img_polluelo[i] = Bitmap.createBitmap(unrotated_img_polluelo[i], 0, 0, unrotated_img_polluelo[i].getWidth(),unrotated_img_polluelo[i].getHeight(), mat, true);
		}
	}
	
	public synchronized void muriendose(Canvas canvas){
		if(stateGO<1){
			// Each frame rises 5% of the height until above 40%, and moves 2% of the width toward
			// the centre x.
			if (pajaroy_muriendose>= height*(float)0.4)
				pajaroy_muriendose=pajaroy_muriendose-(height*(float)0.05);
			if(pajarox_muriendose<= width/2){
				pajarox_muriendose=pajarox_muriendose+((width/2)*(float)0.04);
			}else{
				pajarox_muriendose=pajarox_muriendose-((width/2)*(float)0.04);
			}
			// Grows 5% of the width per frame until past 2.5/3 of it. For example, width 1080
			// grows from 216 in steps of 54, reaching 918 after 13 frames; the next frame moves to
			// phase 1.
			if(factor_agrandar<=width*(float)2.5/3){
				factor_agrandar=factor_agrandar+(width*(float)0.05);
			}else{
				stateGO=1;
			}
				
			// Spins 10 degrees per frame. Scaling again from the unrotated frame before rotating
			// keeps errors from building up.
			angulo=angulo+10;
			Matrix mat = new Matrix();
			mat.postRotate(angulo);
			img_polluelo[0]=Bitmap.createScaledBitmap(unrotated_img_polluelo[0],(int)factor_agrandar,(int)((factor_agrandar/unrotated_img_polluelo[0].getWidth())*unrotated_img_polluelo[0].getHeight()),true);
			img_polluelo[0] = Bitmap.createBitmap(img_polluelo[0], 0, 0, img_polluelo[0].getWidth(), img_polluelo[0].getHeight(),mat, true);
			canvas.drawBitmap(img_polluelo[0], pajarox_muriendose-img_polluelo[0].getWidth()/2,pajaroy_muriendose,null);
		}else if(stateGO==1){
			canvas.drawBitmap(img_polluelo[0], pajarox_muriendose-img_polluelo[0].getWidth()/2,pajaroy_muriendose,null);
			stateGO=2;
			Paint p = new Paint();
			p.setColor(Color.WHITE);
			p.setAlpha(50);
			Rect rect= new Rect(0, 0, width, height);
			canvas.drawRect(rect, p);
			canvas.drawRect(rect, p);
			canvas.drawRect(rect, p);
		}else if(stateGO==2){
			Matrix mat = new Matrix();
			mat.postRotate(angulo);
			img_polluelo_quemado[numimg_pollito_quemado]=Bitmap.createScaledBitmap(img_polluelo_quemado[numimg_pollito_quemado],(int)factor_agrandar,(int)((factor_agrandar/img_polluelo_quemado[numimg_pollito_quemado].getWidth())*img_polluelo_quemado[numimg_pollito_quemado].getHeight()),true);
			img_polluelo_quemado[numimg_pollito_quemado] = Bitmap.createBitmap(img_polluelo_quemado[numimg_pollito_quemado], 0, 0, img_polluelo_quemado[numimg_pollito_quemado].getWidth(), img_polluelo_quemado[numimg_pollito_quemado].getHeight(),mat, true);
			canvas.drawBitmap(img_polluelo_quemado[numimg_pollito_quemado], pajarox_muriendose-img_polluelo_quemado[numimg_pollito_quemado].getWidth()/2,pajaroy_muriendose,null);
			// After index 18 the animation stays on that frame.
			if(numimg_pollito_quemado<18){
				numimg_pollito_quemado++;
			}else{
				stateGO=3;
			}
			
		}else if(stateGO==3){
			canvas.drawBitmap(img_polluelo_quemado[numimg_pollito_quemado], pajarox_muriendose-img_polluelo_quemado[numimg_pollito_quemado].getWidth()/2,pajaroy_muriendose,null);
			canvas.drawText("Game Over",width*(float)0.5-(stroke_gameOvertext.measureText("Game Over")/2),height*(float)0.4,stroke_gameOvertext);
			canvas.drawText("Game Over",width*(float)0.5-(stroke_gameOvertext.measureText("Game Over")/2),height*(float)0.4,gameOvertext);
			canvas.drawBitmap(gold,width*(float)0.2,height*(float)0.5,null);
			canvas.drawText("\""+score+"\"",width*(float)0.3+gold.getWidth(),height*(float)0.565,stroke_scoretext);
			canvas.drawText("\""+score+"\"",width*(float)0.3+gold.getWidth(),height*(float)0.565,scoretext);
			canvas.drawText("Play Again",width*(float)0.5-(stroke_startext.measureText("Play Again")/2),height*(float)0.7,stroke_startext);
			canvas.drawText("Play Again",width*(float)0.5-(startext.measureText("Play Again")/2),height*(float)0.7,startext);
			
			
		}
	}
	
	/**
	 * Takes the given percent of the display height in pixels and divides by density. For example,
	 * 1920 px, density 3 and 14% give 268 px, which becomes 89.
	 */
	public int fontpercent_screenheight(double percent){
	    DisplayMetrics dm = new DisplayMetrics();
	    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
	    int px = (int) (dm.heightPixels * ((float) percent / 100));
	    float dp = px/dm.density;
	    return (int) dp;
	}
	//BACKGROUNDS
	Bitmap background;
	/**
	 * Interrupts the loop and waits for it to finish, so it must be called from a thread other
	 * than the render thread. thread stays null until resume.
	 */
	public void pause(){
		thread.interrupt();
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		thread=null;
		sm.unregisterListener(this);
	}
	/**
	 * A finished Thread cannot be started again, so a new one is created.
	 */
	public void resume(){
		thread=new mHilo();
		thread.start();
		sm.registerListener(this, s,
				SensorManager.SENSOR_DELAY_NORMAL);
	}
	/**
	 * The finished run is stored with its timestamp, score and lives before anything is reset.
	 * restarting, and the lock that Step shares, keep the render thread away meanwhile.
	 */
	public synchronized void playRestart(){
		restarting=true;
		stopMusic();
		db.insertScore(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()), Integer.toString(score), Integer.toString(vidas_aux));
		pause=false;
		score=0;angulo=0;atascado=false;
		obstaculos=null;rectObstaculos=null;
		// Speed is lowered rather than reset. For example, 10 becomes 10/5 + 5 = 7.
		contadorobstaculos=0;speed_basic=(speed_basic/5)+5;
		contador=0;sentidolast=0;pajarox_muriendose=0;pajaroy_muriendose=0;
		pajarox_muriendose_aux=0;factor_agrandar=0;numimg_pollito_quemado=0;
		state_game=0;state_fuego=0;state_pajaro=0;state_pajaro_aux=false;state_fuego_aux=false;state_huevo=0;
		vidas_aux=3;vidas=3;
		inicializado=false;
		stateGO=0;
		// Fresh lists and reloaded burned frames must exist before inicializar refills the
		// obstacle pool.
		preparingBitmaps();
		inicializar();
		// Set after inicializar, so the new run starts level and centred.
		offsety_polluelo=5;offsetx_polluelo=0;offsetx_huevo=0;offsetx_polluelo_aux=0;
		gameOver=false;
		gameEnd=false;
		clicked=false;
		playMusicGame();
		restarting=false;
	}
	/**
	 * Clears the obstacle lists and frame arrays and reloads the 19 burned frames unscaled.
	 * muriendose scales them later to factor_agrandar.
	 */
	private void preparingBitmaps() {
		List<Score> list= db.selectScore();
		for (int i=0;i<list.size();i++){
		}
		obstaculos=null;rectObstaculos=null;img_polluelo=null;img_polluelo_quemado=null;
		
		obstaculos=new ArrayList<Obstaculo>();
		rectObstaculos= new ArrayList<Rect>();
		img_polluelo= new Bitmap[4];
		img_polluelo_quemado= new Bitmap[19];
		
		img_polluelo_quemado[0]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog1));
		img_polluelo_quemado[1]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog2));
		img_polluelo_quemado[2]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog3));
		img_polluelo_quemado[3]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog4));
		img_polluelo_quemado[4]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog5));
		img_polluelo_quemado[5]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog6));
		img_polluelo_quemado[6]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog7));
		img_polluelo_quemado[7]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog8));
		img_polluelo_quemado[8]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog9));
		img_polluelo_quemado[9]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog10));
		img_polluelo_quemado[10]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog11));
		img_polluelo_quemado[11]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog12));
		img_polluelo_quemado[12]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog13));
		img_polluelo_quemado[13]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog14));
		img_polluelo_quemado[14]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog15));
		img_polluelo_quemado[15]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog16));
		img_polluelo_quemado[16]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog17));
		img_polluelo_quemado[17]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog18));
		img_polluelo_quemado[18]=BitmapFactory.decodeResource( getResources(),(R.drawable.pajarog19));
		
		vida=unrotated_img_polluelo[0];
	}
	
	
	
	
	/**
	 * A new player is created on every start, after the previous one is released. The
	 * musicrunning and pause checks keep two from looping at once.
	 */
	public void playMusicGame(){
		if(musicrunning==false && pause==false){
			music.release();
			music=MediaPlayer.create(activity,R.raw.music);
			music.start();
			music.setLooping(true);
			musicrunning=true;
		}
	}
	
	/**
	 * playMusicGame releases and recreates the player, so a stopped player is never started again.
	 */
	public void stopMusic(){
		Log.i("test300", "stopMusic");
		music.stop();
		musicrunning=false;
	}
	
	

	/**
	 * Polls continuously and produces at most one frame per 25 ms, about 40 fps, and only while
	 * the surface is valid. Exceptions from Draw are swallowed so the canvas is still unlocked and
	 * posted.
	 */
	public class mHilo extends Thread{
		
		@Override
		public void run() {
			while(!isInterrupted()){
				if(ourholder.getSurface().isValid()){
					now=SystemClock.uptimeMillis();
					if(now-laststep>25){
						if(!restarting){
							Step();	
							Canvas canvas=ourholder.lockCanvas();
							try{
								Draw(canvas);
							}catch(Exception e){
								
							}
							try{
								ourholder.unlockCanvasAndPost(canvas);
								laststep=SystemClock.uptimeMillis();
							}catch(Exception e){
								
							}
						}else{
							// During a restart only the background is shown, and the lift offset
							// is held at its start value.
							Canvas canvas=ourholder.lockCanvas();
							canvas.drawBitmap(background, 0, 0, null);
							offsety_polluelo=5;
							ourholder.unlockCanvasAndPost(canvas);
						}
						
					}
				}
			}
		}
	}
	
	/**
	 * Runs on the Timer's thread. It waits while a restart is in progress and then lets obstacles
	 * move and spawn.
	 */
	public class mTimer extends TimerTask{
		
		@Override
		public void run() {
			
			while(restarting){
				
			}
			inicializar2=true;
		}

	}






}
