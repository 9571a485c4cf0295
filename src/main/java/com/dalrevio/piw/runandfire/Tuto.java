/*
 * Tutorial screen: a ViewPager over three drawables, plus a random interstitial timer like the one
 * in Main. Every AdsGoogle.period (30 s) the TimerTask queues its successor first and then draws a
 * number. If the number passes, it posts to the Handler, which requests an interstitial and shows
 * it once it has loaded. onDestroy cancels the timer to end the chain.
 */
package com.dalrevio.piw.runandfire;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.WindowManager;

import com.fenvavo.pllueloquemado.utils.AdsGoogle;
import com.fenvavo.pllueloquemado.utils.PageAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Tuto extends Activity {
	Timer t= new Timer();
	 InterstitialAd mInterstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tuto);

		ViewPager viewPager = findViewById(R.id.pager);
		ArrayList<Integer> lista= new ArrayList<Integer>();
		lista.add(R.drawable.tuto);
		lista.add(R.drawable.tuto1);
		lista.add(R.drawable.tuto2);
		PageAdapter adapter = new PageAdapter(this,lista);
		viewPager.setAdapter(adapter);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Starts the chain; each run schedules the next one.
		t.schedule(new mTimer(), AdsGoogle.period);
	}
	/**
	 * The Handler is created with the activity on the main thread, so the timer thread hands the
	 * ad request to that thread through it.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			Log.w("admob", "lanzar Admob");
			
		admobIntr();

			super.handleMessage(msg);

		}
	};
	boolean interActivated=false;
	public  void admobIntr(){
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(AdsGoogle.ID_INTERTITIAL);
		mInterstitial.loadAd(new AdRequest.Builder().build());
		mInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				interActivated=false;
			
				super.onAdClosed();
			}
		
			
			@Override
			public void onAdLoaded() {
				Log.w("hola", "cargado");
				// The flag keeps a second loaded ad from showing until onAdClosed clears it.
				if(!interActivated){
					interActivated=true;
				
					mInterstitial.show();
				}
				super.onAdLoaded();
			}
		});	
	}
	// Reschedules itself every period and randomly triggers an interstitial
	public class mTimer extends TimerTask {

	    @Override
	    public void run() {
	    	
	        
	    	Random rn= new Random();
	    	int range = 1001;
	    	  // Queued before the draw so the chain continues whether or not an ad is requested,
	    	  // until onDestroy cancels the timer.
	    	  try{
	    	  t.schedule(new mTimer(),AdsGoogle.period); 
	    	  }catch(Exception e){
	    		  // After cancel, schedule throws IllegalStateException; after t is set to null,
	    		  // it throws NullPointerException. Either one ends the chain quietly here.
	    		  return;
	    	  }
	    	int resalt=rn.nextInt(range);
	    			
	    	
	    // nextInt(1001) gives 0 to 1000; the values 401 to 1000 pass, which is 600 of 1001, about
	    // 60% of runs.
	    if(resalt>400){
	      handler.sendEmptyMessage(0);
	    }
	    }
	  }
	@Override
	protected void onDestroy() {
		try{
			t.cancel();
			t=null;
		}catch(Exception e){
			
		}
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed also finishes, so this call is redundant but harmless.
		finish();
		
		super.onBackPressed();
	}
}
