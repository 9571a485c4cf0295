/*
 * ViewPager adapter with one page per drawable id in lista; each page shows the image and a "Page
 * n:total" label. instantiateItem inflates the page, adds it and returns it as its own key.
 * isViewFromObject matches by identity, and destroyItem removes that same view.
 */
package com.fenvavo.pllueloquemado.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevio.piw.runandfire.R;

import java.util.ArrayList;

public class PageAdapter extends PagerAdapter {
	ArrayList<Integer> lista;
	Activity ac;
	@Override
	public int getCount() {

		return lista.size();
	}

	public PageAdapter(Activity ac,ArrayList<Integer> lista){
		this.lista =lista;
		this.ac=ac;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	private LayoutInflater inflater;

	@Override
	public Object instantiateItem(ViewGroup container, int position) {


		inflater = (LayoutInflater) ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with attachToRoot false because the view is added to the container by hand
		// below.
		View viewLayout = inflater.inflate(R.layout.tuto_item, container,false);


		 ImageView img= viewLayout.findViewById(R.id.image);
		 TextView text = viewLayout.findViewById(R.id.text);
		 // position starts at zero: the second of three pages reads "Page 2:3".
		 text.setText("Page "+(position+1)+":"+lista.size());
		 img.setImageResource(lista.get(position));
		 

		container.addView(viewLayout);

		return viewLayout;
	}

}
