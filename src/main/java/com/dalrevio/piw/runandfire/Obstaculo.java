/*
 * Plain data holder with a bitmap list, two float offsets, two flags and an int tipo.
 */
package com.dalrevio.piw.runandfire;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class Obstaculo {

	public ArrayList<Bitmap> imgs = new ArrayList<Bitmap>();
	public float offsety, offsetx;
	public boolean activated=false,atascado=false;
	public int tipo;

}
