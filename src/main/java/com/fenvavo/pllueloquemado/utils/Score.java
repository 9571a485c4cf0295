/*
 * Holds one saved score's date, score and liftime, all as strings.
 */
package com.fenvavo.pllueloquemado.utils;

public class Score {

	public String score,date,liftime;

	/**
	 * The arguments arrive as date, score, liftime.
	 */
	Score(String date,String score,String liftime){

		this.score=score;
		this.date = date;
		this.liftime=liftime;
	}
}
