/*
 * Numbers font strips 0 to 3 and language choices 4 to 10, with SELECT_LANGUAGE at 11. Both groups
 * share one sequence, so no value repeats across them.
 */
package com.garlevel.localization;

public interface LanguageIds {

	
	//for font strip
	public static final int SPANISH_FONT_STRIP				= 0;
	public static final int THAI_FONT_STRIP					= 1;
	public static final int RUSSIAN_FONT_STRIP				= 2;
	public static final int LAGUAGE_FONT_STRIP				= 3;
	
	
	//for language text
	public static final int ENGLISH							= 4;
	public static final int SPANISH							= 5;
	public static final int THAI							= 6;
	public static final int RUSSIAN							= 7;
	public static final int INDONESIAN						= 8;
	public static final int GERMAN							= 9;
	public static final int CHINESE_SIMPLIFIED				= 10;
	
	public static final int SELECT_LANGUAGE					= 11;
}
