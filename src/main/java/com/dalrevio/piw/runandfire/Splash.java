/*
 * Start menu that opens the game, opens the tutorial, or shows the saved scores sorted highest
 * first. onCreate binds the views, gives each label the bundled font and attaches three click
 * handlers. The back button only hides the score list and shows the scores label again, so it
 * never leaves this screen.
 */
package com.dalrevio.piw.runandfire;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvavo.pllueloquemado.utils.AdapterScor;
import com.fenvavo.pllueloquemado.utils.DataBase;
import com.fenvavo.pllueloquemado.utils.Score;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Splash extends Activity {
	TextView title, start, scores, tuto;
	Context cnt;
	DataBase db;
	Activity ac;

	private ListView list;
	LinearLayout lnList, progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		cnt = this;
		ac = this;
		db = new DataBase(this);
		setContentView(R.layout.splash);
		title = findViewById(R.id.title);
		scores = findViewById(R.id.scores);
		tuto = findViewById(R.id.tuto);
		start = findViewById(R.id.start);
		progress = findViewById(R.id.linearprogress);

		Typeface FORTE = Typeface.createFromAsset(getAssets(), "forte.ttf");
		title.setTypeface(FORTE);
		title.setText("Super PiW: Run And Fire");
		start.setTypeface(FORTE);
		start.setText("PiW: STarT");
		start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				start.setVisibility(View.GONE);
				progress.setVisibility(View.VISIBLE);
				Intent i = new Intent(cnt, Main.class);
				startActivity(i);
				// Finishing keeps the menu off the back stack once the game has started.
				finish();
			}
		});
		scores.setTypeface(FORTE);
		scores.setText("PiW: ScoRes");
		scores.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				lnList.setVisibility(View.VISIBLE);
				scores.setVisibility(View.GONE);

				// Every click reads the database again and builds a new adapter, so the list shows
				// the current scores.
				ArrayList<Score> lista = db.selectScore();
				// Highest score first
				Collections.sort(lista, new Comparator<Score>() {
		            public int compare(Score num, Score num2) {
		                // The scores are strings parsed as integers, so "10" sorts above "9",
		                // which a plain string compare would reverse; a score that is not a number
		                // throws NumberFormatException.
		                return new Integer(num2.score).compareTo(new Integer(num.score));
		            }
		        });
				AdapterScor adapter = new AdapterScor(ac, lista);
				list.setAdapter(adapter);

			}
		});
		tuto.setTypeface(FORTE);
		tuto.setText("PiW: TuToRial");
		tuto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(cnt, Tuto.class);
				startActivity(i);

			}
		});
		// These are looked up after the listeners are attached, which is fine because the scores
		// handler only reads them when clicked, after onCreate returns.
		lnList = findViewById(R.id.linearList);
		list = findViewById(R.id.listview);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// super is not called, so back hides the list instead of closing the activity.
		lnList.setVisibility(View.GONE);
		scores.setVisibility(View.VISIBLE);

	}
}
