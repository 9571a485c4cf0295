package com.fenvavo.pllueloquemado.utils;

public class AdsGoogle {
	/**
	 * Delay between interstitial checks: 1000 ms * 30 = 30 seconds.
	 */
	public static int period= 1000 * 30;
	
	public static String ID_BANNER="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String ID_INTERTITIAL = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

}
