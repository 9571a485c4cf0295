package com.dalrevio.piw.runandfire;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.fenvavo.pllueloquemado.utils.AdsGoogle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Game screen: hosts Sufrace with a bottom-left banner, keeps the screen on, and now and then
 * requests an interstitial.
 */
public class Main extends Activity {
	Sufrace view;
	public static AdView adView;
	public static boolean adLoaded=false;
	 InterstitialAd mInterstitial;
	 Context cnt;
	 PowerManager.WakeLock WL;
	 
	 boolean interActivated=false;
	 
	   Timer t= new Timer();  
	   // Reschedules itself every period and randomly triggers an interstitial
	   public class mTimer extends TimerTask {

		    @Override
		    public void run() {
		    	
		        
		    	Random rn= new Random();
		    	int range = 1001;
		    	  // The next run is queued before the draw, so the chain goes on whether or not an
		    	  // ad is requested, until onDestroy cancels the timer.
		    	  try{
		    	  t.schedule(new mTimer(),AdsGoogle.period); 
		    	  }catch(Exception e){
		    		  return;
		    	  }
		    	int resalt=rn.nextInt(range);
		    			
		    	
		    // nextInt(1001) gives 0..1000; the 600 values from 401 to 1000 mean about 60% of runs
		    // request an ad.
		    if(resalt>400){
		      // run executes on the Timer thread; the message moves admobIntr onto the thread that
		      // created this activity's handler.
		      handler.sendEmptyMessage(0);
		    }
		    }
		  }
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			Log.w("admob", "lanzar Admob");
			
		admobIntr();

			super.handleMessage(msg);

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cnt=this;
		
		adView= new AdView(this);
				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setAdUnitId(AdsGoogle.ID_BANNER);
		
		t.schedule(new mTimer(), AdsGoogle.period);
		try {
			view = new Sufrace(this,this);
		} catch (Exception e) {

			Log.e("error", "no se puede");
		}
		
		RelativeLayout layout = new RelativeLayout(this);

		RelativeLayout.LayoutParams adParam
		= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		                                  RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		adView.setLayoutParams(adParam);

		// Added before the banner, so the banner is drawn on top of the game view.
		layout.addView(view);
		layout.addView(adView);
		setContentView(layout);
		// Initiate a generic request to load it with an ad
				AdRequest adRequest = new AdRequest.Builder()
				  .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				  .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
				  .build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				
				Log.i("admob","Loaded");
				adLoaded=true;
				super.onAdLoaded();
			}
			
			public void onAdOpened() {
				Log.e("admob","onAdOpened");
			
				super.onAdOpened();
			}
		});
		Log.w("test2231", "" + adView.getWidth() + " " + adView.getHeight());
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		WL = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Graphics");
		// onCreate and onResume both acquire; one release in onPause must free it
		WL.setReferenceCounted(false);
		 
		// FULL_WAKE_LOCK keeps the screen on while the game is in front.
		WL.acquire();
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		view.stopMusic();
		// While this flag is set the view is paused; resuming or closing an interstitial clears it again.
		view.pause=true;
		
		WL.release();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		view.pause=false;
		view.playMusicGame();
		WL.acquire();
	}
	
	@Override
	protected void onDestroy() {
	t.cancel();
	view=null;
		super.onDestroy();
	}
	
	/**
	 * Empty on purpose: Back does nothing during play.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		
	}
	
	/**
	 * Each call builds a new interstitial and shows it as soon as it loads.
	 */
	public  void admobIntr(){
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(AdsGoogle.ID_INTERTITIAL);
		mInterstitial.loadAd(new AdRequest.Builder().build());
		mInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Resumes the game view when the ad is dismissed, if the game is still there.
				if(view!=null)
					view.pause=false;
				interActivated=false;
				super.onAdClosed();
			}
		
			
			@Override
			public void onAdLoaded() {
				Log.w("hola", "cargado");
				// The flag stops a second loaded ad from showing while one is open; onAdClosed
				// resets it.
				if(!interActivated){
					interActivated=true;
				
					mInterstitial.show();
				}
				super.onAdLoaded();
			}
		});	
	}

}
