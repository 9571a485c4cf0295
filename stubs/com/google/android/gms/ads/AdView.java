// Stand-in for Google Mobile Ads, which no registry here serves: no ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A banner that loads at once, later on the main thread, as an empty view of its AdSize.
 */
public class AdView extends View {

	private AdSize adSize;
	private AdListener listener;
	private boolean loaded = false;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				requestLayout();
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (loaded)
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
					(int) (adSize.heightDp * getResources().getDisplayMetrics().density));
		else
			setMeasuredDimension(0, 0);
	}
}
