/*
 * AlertDialog builder whose custom title is an inflated layout holding a list of all saved scores,
 * in database order and not sorted. The constructor reads the database and binds an AdapterScor;
 * ac supplies the inflater for the rows.
 */
package com.fenvavo.pllueloquemado.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.dalrevio.piw.runandfire.R;

import java.util.ArrayList;

public class DialogCustom extends AlertDialog.Builder {
	DataBase db;
	View customTitle;
	private ListView list;
	private String[] sistemas = { "Ubuntu", "Android", "iOS", "Windows",
			"Mac OSX", "Google Chrome OS", "Debian", "Mandriva", "Solaris",
			"Unix" };

	public DialogCustom(Context context, Activity ac) {
		super(context);
		db = new DataBase(context);
		customTitle = View.inflate(context, R.layout.custom, null);
		
		// The list lives inside the title layout, so it appears wherever the dialog shows its
		// title.
		list = customTitle.findViewById(R.id.listview);
		ArrayList<Score> scores = db.selectScore();
		Log.i("list", " "+scores.size());
		
		AdapterScor adaptador = new AdapterScor(ac, scores);
		
		list.setAdapter(adaptador);
		
		setCustomTitle(customTitle);
		
	}

}
