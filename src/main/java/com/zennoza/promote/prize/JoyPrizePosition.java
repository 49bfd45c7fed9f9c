/*
 * Integer codes for nine icon positions on a three-by-three grid, numbered row by row from the top
 * left, so code = row * 3 + column; Promotion.setPosition switches on them.
 */
package com.zennoza.promote.prize;

public class JoyPrizePosition {
    private final static String sdktestma = "-887966956";
		//top position
		public static final int POS_TOP_LEFT		= 0;
		public static final int POS_TOP_MID		= 1;
		public static final int POS_TOP_RIGHT		= 2;
		  //mid position
		public static final int POS_MID_LEFT		= 3;	  
		public static final int POS_MID_MID		= 4;
		public static final int POS_MID_RIGHT	= 5;
		//bottom position
		public static final int POS_BOTTOM_LEFT	   = 6;	
		public static final int POS_BOTTOM_MID		= 7;
		public static final int POS_BOTTOM_RIGHT	= 8;
}
