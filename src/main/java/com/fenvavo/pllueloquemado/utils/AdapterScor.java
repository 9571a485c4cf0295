/*
 * List adapter that shows each Score as a row with its date and its score in the bundled font.
 * Every getView call inflates a new row, ignoring convertView, and every item id is 0.
 */
package com.fenvavo.pllueloquemado.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrevio.piw.runandfire.R;

import java.util.ArrayList;

public class AdapterScor extends BaseAdapter {

	ArrayList<Score> scores = new ArrayList<Score>();
	Activity context;
	Typeface FORTE;
	public AdapterScor(Activity context, ArrayList<Score> scores) {

		this.scores = scores;
		this.context = context;

		// The font is loaded once per adapter instead of once per row.
		FORTE = Typeface.createFromAsset(context.getAssets(), "forte.ttf");
	}

	@Override
	public int getCount() {

		return scores.size();
	}

	@Override
	public Object getItem(int position) {

		return scores.get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView;
		LayoutInflater inflater = context.getLayoutInflater();

		rowView = inflater.inflate(R.layout.listt_item, null, true);

		TextView fecha = rowView.findViewById(R.id.fecha);
		fecha.setTypeface(FORTE);
		// Any "T" in the stored date, such as one between the date and the time, becomes a space.
		fecha.setText(scores.get(position).date.replace("T", " "));
		
		TextView score = rowView.findViewById(R.id.score);
		score.setTypeface(FORTE);
		// score is a String, so this calls setText with text, not with a resource id.
		score.setText(scores.get(position).score);

		return rowView;
	}

}
