/*
 * Builds a fixed table of text styles once and hands them out by integer index, so drawing code
 * can ask for a ready-made style instead of configuring one itself. The first getInst call creates
 * the single instance, and its constructor runs createFontStyle for every index from 0 to
 * MAX_STYLES - 1 and stores the results in order. createFontStyle sets size, weight, colour and,
 * for some styles, border, shadow and gradient, with some values depending on the resource
 * directory reported by Resources. It then calls port with 800 and Constant.SCREEN_HEIGHT. Both
 * inputs, and the size fields below, are read only during that construction, so later changes to
 * them do not reach styles that already exist.
 */
package com.garlevel.fontstyle;

import android.graphics.Color;
import android.graphics.Typeface;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.util.Resources;

import java.util.ArrayList;

/**
 * Holds the style table and the size values used to fill it; instances can only come from getInst
 * because the constructor is private.
 */
public class FontStyleGenerator {

    /**
     * Instance field, so its initializer has run before the constructor body calls
     * createFontStyle; the three English-small styles (16, 17, 18) all take this 24.
     */
    private  int FONT_SIZE_ENGLISH_SMALL = 24;

    /**
     * Public and mutable; a new value is used only if it is assigned before the first getInst
     * call, since every style is built during that call.
     */
    public  static int FONT_SIZE_SMALL = 32;
    /**
     * Used by the two GAME_SMALL styles (0 and 1), not by the LANGUAGE_FONT styles, which take
     * FONT_SIZE_BIG.
     */
    private  int FONT_SIZE_LANGUAGE_FONT = 46;


    /**
     * Size 20 for style 28, which also switches to bold when the resource directory is "lres".
     */
    public static int FONT_SIZE_SMALL_SHOP_CLAIM = 20;
    public static int FONT_SIZE_SMALL_SHOP_CLAIM_OR_TIME = 24;

    /**
     * Starts as null and is filled by the first getInst call; after that the same object, and so
     * the same style list, is returned every time.
     */
    private static FontStyleGenerator inst;

    /**
     * Creates the instance on the first call, and that construction builds all 46 styles. Calls
     * after that only return the stored reference.
     */
    public static FontStyleGenerator getInst() {
        if(inst == null){
            inst = new FontStyleGenerator();
        }
        return inst;
    }

    /**
     * Size for the three FONT_SMALL_* styles (13 to 15) outside "lres"; in "lres" they use
     * FONT_SIZE_SMALL_L, so for example FONT_SMALL_WHITE is 28 there and 26 elsewhere.
     */
    public static int FONT_SIZE_UPGRADE_SMALL = 26;


    /**
     * The "lres" size for the three FONT_SMALL_UPGRADE_* styles (23 to 25); outside "lres" they
     * use FONT_SIZE_PROGRESS_BAR, so they come out 28 or 24.
     */
    public static int FONT_SIZE_SMALL_UPGRAD_L = 28;

    public static int FONT_SIZE_SMALL_L = 28;

    public static int FONT_SIZE_BIG = 46;

    public static int FONT_SIZE_BIG_BUTTON = 36 ;

    public static int FONT_SIZE_BIG_SHOP = 24 ;

    public static int FONT_SIZE_BIG_CLAIM = 40 ;

    /**
     * Size 80 for FONT_STYLE_ENGLISH_BIG_RED, the largest value set here; it is an instance field
     * and so is ready before the constructor builds the list.
     */
    private int FONT_SIZE_LOSE_BIG = 80 ;

    public static int FONT_SIZE_CLAIM_WRITTN_BUTTON = 32 ;

    /**
     * Shared by FONT_STYLE_ENGLISH_BIG and FONT_STYLE_WAVE_BIG, so changing it resizes both.
     */
    private int FONT_SIZE_WAVE_BIG = 58 ;

    public static int FONT_SIZE_NUM_SMALL =  30 ;

    public static int FONT_SIZE_POWER_SMALL =  29 ;

    public static int FONT_SIZE_BIG_HERO_CHANE = 40 ;

    public static int FONT_SIZE_GEMS_HERO_BUTTON = 24 ;

    public static int FONT_SIZE_RATE_US = 36 ;

    public static int FONT_SIZE_SMALL_TITLE = 28 ;

    public static int FONT_SIZE_PROGRESS_BAR = 24;

    public static int FONT_SIZE_LOSE_TEXT = 38 ;

    public static int FONT_SIZE_INAPP = 30 ;


    /**
     * Returns the object stored at that index by ArrayList.get, so each call with the same index
     * gives back the same FontStyle, and any change a caller makes to it is seen by every later
     * user. An index outside 0 to 45 throws IndexOutOfBoundsException, because the list holds
     * exactly MAX_STYLES entries.
     */
    public FontStyle getFontStyle(int fontType){
        return fontStyles.get(fontType);
    }
    /**
     * The style constants run 0 to 45 with no gaps and double as list positions. A new style needs
     * the next number, MAX_STYLES raised by one and a matching case in createFontStyle; without
     * the case it gets the default FontStyle.
     */
    public static final int FONT_STYLE_GAME_SMALL_WHITE = 0;
    public static final int FONT_STYLE_GAME_SMALL = 1;
    public static final int FONT_STYLE_NORMAL_BIG_WHITE = 2;
    public static final int FONT_STYLE_NORMAL_BIG = 3;
    public static final int FONT_STYLE_LANGUAGE_FONT = 4;
    public static final int FONT_STYLE_LANGUAGE_FONT_SOLID_ORANGE = 5;
    public static final int FONT_STYLE_NORMAL_SMALL_WHITE = 6;
    public static final int FONT_STYLE_NORMAL_SMALL_BLACK = 7;
    public static final int FONT_STYLE_NORMAL_SMALL_BROWN = 8;
    public static final int FONT_STYLE_NORMAL_SMALL_GREEN = 9;
    public static final int FONT_STYLE_NORMAL_SMALL_BROWN_DEEP = 10;
    public static final int FONT_STYLE_NORMAL_SMALL_BLACK_DEEP = 11;
    public static final int FONT_STYLE_LANGUAGE_FONT_SOLID_BLUE = 12;
    public static final int FONT_SMALL_WHITE = 13;
    public static final int FONT_SMALL_BLACK = 14;
    public static final int FONT_SMALL_BLUE_DEEP = 15;

    public static final int FONT_STYLE_ENGLISH_SMALL_WHITE = 16;
    public static final int FONT_STYLE_ENGLISH_SMALL_BLACK = 17;
    public static final int FONT_STYLE_ENGLISH_SMALL_BROWN_DEEP = 18;
    public static final int FONT_STYLE_ENGLISH_SMALL_GREEN = 19;
    public static final int FONT_STYLE_ENGLISH_BIG_RED = 20;
    public static final int FONT_STYLE_ENGLISH_BIG = 21;
    public static final int FONT_STYLE_NUMBER_WHITE = 22;

    public static final int FONT_SMALL_UPGRADE_WHITE = 23;
    public static final int FONT_SMALL_UPGRADE_BLACK = 24;
    public static final int FONT_SMALL_UPGRADE_BROWN = 25;

    public static final int FONT_SMALL_TITLE_WHITE = 26;
    public static final int FONT_SMALL_TITLE_BLACK = 27;
    public static final int FONT_SMALL_SHOP_CLAIM_WHITE = 28;
    public static final int FONT_SMALL_SHOP_CLAIM_OR_TIME_WHITE = 29;

    public static final int FONT_HERO_CHANE_NEXT_WHITE = 30;
    public static final int FONT_HERO_CHANE_NEXT_BLACK = 31;
    public static final int FONT_HERO_BUTTON_WHITHIN_TITLE = 32;
    public static final int FONT_HERO_BUTTON_WHITHIN_BLACK = 33;

    public static final int FONT_BIG_SHOP_WHITE = 34;
    public static final int FONT_BIG_CLAIM_WHITE = 35;

    public static final int FONT_STYLE_GAME_BIG = 36;
    public static final int FONT_STYLE_WAVE_BIG = 37;
    public static final int FONT_CLAIM_WRITTEN_WHITE = 38;
    public static final int FONT_GEMS_IN_HERO_BUTTON_WHITE = 39;
    public static final int FONT_HERO_CHANE_YELLOW_BIG = 40;


    public static final int FONT_STYLE_RATE_US = 41;

    public static final int FONT_STYLE_LOSE_TEXT = 42;

    public static final int FONT_INAPP_RENEWED_BLACK = 43;

    public static final int FONT_STYLE_NORMAL_POWER_SMALL = 44;

    /**
     * No case in createFontStyle handles 45, so this index holds a FontStyle made by the
     * no-argument constructor with none of the setters applied.
     */
    public static final int FONT_STYLE_NORMAL_SMALL_WHITE_USING_MYFONT = 45;
    /**
     * Must stay one more than the largest style constant; the constructor loop and the list
     * capacity both use it, so a smaller value would leave the top styles out and make
     * getFontStyle throw for them.
     */
    public static final int MAX_STYLES = 46;



    /**
     * Filled once by the constructor and not changed by the code here; position i holds the style
     * built for constant i.
     */
    ArrayList<FontStyle> fontStyles;

    /**
     * The private constructor means only getInst can create the table. It fills the list in
     * ascending style order, which keeps each entry at the position equal to its constant.
     */
    private FontStyleGenerator() {
        fontStyles = new ArrayList<FontStyle>(MAX_STYLES);
        // add appends, so building in order from 0 is what lines each style up with its index;
        // building in any other order would make getFontStyle return the wrong style.
        for (int style = 0; style < MAX_STYLES; style++) {
            fontStyles.add( createFontStyle( style));
        }
    }
    /**
     * Builds a new FontStyle for one index. Nearly every case follows the same order: size, then
     * Typeface weight, then any border, shadow or gradient, then colour, and port(800,
     * Constant.SCREEN_HEIGHT) last. Each case returns from inside its block, so no case falls
     * through into the next.
     */
    private FontStyle createFontStyle(int style) {

        // Cases appear in a different order from the constants. That does not matter to the
        // switch, because each one is matched by value.
        switch (style) {
            // Indexes 0 and 1 differ only in colour, white or black, and both use the size-46
            // language-font value.
            case FONT_STYLE_GAME_SMALL_WHITE:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_LANGUAGE_FONT);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                // Called after the size is set in every case. Both arguments are read at
                // construction time, so a later change to Constant.SCREEN_HEIGHT does not reach
                // the stored styles.
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }case FONT_STYLE_GAME_SMALL:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_LANGUAGE_FONT);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.BLACK);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            case FONT_STYLE_NORMAL_BIG_WHITE:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_BIG);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            case FONT_STYLE_NORMAL_BIG:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_BIG);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.BLACK);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // Uses size 46 (FONT_SIZE_BIG) with a shadow and a gradient ending at 0xFFFFFF66 in
            // both branches. Only the border and the vertical shadow offset depend on the resource
            // directory.
            case FONT_STYLE_LANGUAGE_FONT:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_BIG);
                fontstyle.setFontStyle(Typeface.NORMAL);
                // "lres" and "mres" take this branch: a border colour is set but the border is
                // disabled, and the shadow is offset 2 across and 2 down with radius 1.
                if (Resources.getResDirectory() == "lres" || Resources.getResDirectory() == "mres") {
                    fontstyle.setEnableBorder(false);
                    fontstyle.setBorderColor(0xff666666);
                    fontstyle.setUseShadow(true);
                    fontstyle.setShadowRadious(1);
                    fontstyle.setShadowDx(2);
                    fontstyle.setShadowDy(2);
                    fontstyle.setShadowColor(0xff000000);
                    fontstyle.setUseGradient(true);
                    fontstyle.setGradientEndColor(0xFFFFFF66);
                } else {
                    fontstyle.setEnableBorder(true);
                    fontstyle.setBorderColor(Color.BLACK);
                    fontstyle.setStrokeSize(3);
                    fontstyle.setRoundJoint(true);

                    fontstyle.setUseShadow(true);
                    fontstyle.setShadowRadious(1);
                    fontstyle.setShadowDx(2);
                    fontstyle.setShadowDy(3);
                    fontstyle.setShadowColor(Color.BLACK);

                    fontstyle.setUseGradient(true);
                    fontstyle.setGradientEndColor(0xFFFFFF66);
                }
                // Set after the branch, so both directories end up with the same main colour,
                // 0xfffcfcfc.
                fontstyle.setFontColor(0xfffcfcfc);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // Does not depend on the directory: it always has the bordered, shadowed setup, a
            // gradient ending at Color.YELLOW and main colour 0xffffcc00. Style 40 uses the same
            // main colour without any effects.
            case FONT_STYLE_LANGUAGE_FONT_SOLID_ORANGE:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_BIG);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setEnableBorder(true);
                fontstyle.setBorderColor(Color.BLACK);
                fontstyle.setStrokeSize(3);
                fontstyle.setRoundJoint(true);

                fontstyle.setUseShadow(true);
                fontstyle.setShadowRadious(1);
                fontstyle.setShadowDx(2);
                fontstyle.setShadowDy(3);
                fontstyle.setShadowColor(Color.BLACK);
                fontstyle.setUseGradient(true);
                fontstyle.setGradientEndColor(Color.YELLOW);
                fontstyle.setFontColor(0xffffcc00);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // Styles 6 to 11 share FONT_SIZE_SMALL (32) and normal weight and differ only in
            // colour.
            case FONT_STYLE_NORMAL_SMALL_WHITE:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_SMALL);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            case FONT_STYLE_NORMAL_SMALL_BLACK:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_SMALL);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.BLACK);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // The colour value 0xff058e16 is also used by FONT_SMALL_UPGRADE_BROWN, so the two
            // match only while both are edited together.
            case FONT_STYLE_NORMAL_SMALL_BROWN:{

                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_SMALL);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(0xff058e16);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // 0xffdcbe13 is also the colour of FONT_STYLE_ENGLISH_SMALL_BROWN_DEEP.
            case FONT_STYLE_NORMAL_SMALL_BROWN_DEEP:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_SMALL);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(0xffdcbe13);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);

                return fontstyle;
            }
            // 0xff965202 is also the colour of FONT_STYLE_ENGLISH_SMALL_GREEN.
            case FONT_STYLE_NORMAL_SMALL_GREEN:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_SMALL);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(0xff965202);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            case FONT_STYLE_NORMAL_SMALL_BLACK_DEEP:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_SMALL);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(0xfff7811a);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // Despite the language-font name, this uses FONT_SIZE_SMALL (32), not 46, and its main
            // colour is 0xfffcfcfc rather than a blue value. The effects vary in three ways by
            // resource directory.
            case FONT_STYLE_LANGUAGE_FONT_SOLID_BLUE:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_SMALL);
                fontstyle.setFontStyle(Typeface.NORMAL);
                // "mres" gets the lightest shadow: radius 0.5 and offset 0.8 in each direction,
                // with no border.
                if (Resources.getResDirectory() == "mres") {
                    fontstyle.setEnableBorder(false);
                    fontstyle.setBorderColor(0xff666666);
                    fontstyle.setUseShadow(true);
                    fontstyle.setShadowRadious(0.5f);
                    fontstyle.setShadowDx(0.8f);
                    fontstyle.setShadowDy(0.8f);
                    fontstyle.setShadowColor(0xff000000);
                    fontstyle.setUseGradient(true);
                    fontstyle.setGradientEndColor(0xFFFFFF66);
                } else if (Resources.getResDirectory() == "lres") {
                    fontstyle.setEnableBorder(false);
                    fontstyle.setBorderColor(0xff666666);
                    fontstyle.setRoundJoint(true);
                    fontstyle.setUseShadow(true);
                    fontstyle.setShadowRadious(2.1f);
                    fontstyle.setShadowDx(2.1f);
                    fontstyle.setShadowDy(2.1f);
                    fontstyle.setShadowColor(0xff000000);
                    fontstyle.setUseGradient(true);
                    fontstyle.setGradientEndColor(0xFFFFFF66);
                } else {
                    fontstyle.setEnableBorder(true);
                    fontstyle.setBorderColor(Color.BLACK);
                    fontstyle.setStrokeSize(3);
                    fontstyle.setRoundJoint(true);

                    fontstyle.setUseShadow(true);
                    fontstyle.setShadowRadious(1);
                    fontstyle.setShadowDx(2);
                    fontstyle.setShadowDy(3);
                    fontstyle.setShadowColor(Color.BLACK);

                    fontstyle.setUseGradient(true);
                    fontstyle.setGradientEndColor(0xFFFFFF66);
                }
                fontstyle.setFontColor(0xfffcfcfc);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // Styles 13 to 15 pick their size by directory: 28 in "lres" and 26 otherwise.
            case FONT_SMALL_WHITE:
            {
                FontStyle fontstyle = new FontStyle();
                if (Resources.getResDirectory() == "lres") {
                    fontstyle.setFontSize(FONT_SIZE_SMALL_L);
                } else {
                    fontstyle.setFontSize(FONT_SIZE_UPGRADE_SMALL);
                }
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            case FONT_SMALL_BLACK:
            {
                FontStyle fontstyle = new FontStyle();
                if (Resources.getResDirectory() == "lres") {
                    fontstyle.setFontSize(FONT_SIZE_SMALL_L);
                } else {
                    fontstyle.setFontSize(FONT_SIZE_UPGRADE_SMALL);
                }
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.BLACK);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // Size and colour are chosen separately. Size checks only "lres", while colour treats
            // "lres" and "mres" the same.
            case FONT_SMALL_BLUE_DEEP:{
                FontStyle fontstyle = new FontStyle();
                if (Resources.getResDirectory() == "lres") {
                    fontstyle.setFontSize(FONT_SIZE_SMALL_L);
                } else {
                    fontstyle.setFontSize(FONT_SIZE_UPGRADE_SMALL);
                }
                fontstyle.setFontStyle(Typeface.NORMAL);
                // In "lres" and "mres" the colour is fully opaque, because the ARGB alpha byte is
                // ff.
                if (Resources.getResDirectory() == "lres" || Resources.getResDirectory() == "mres") {
                    fontstyle.setFontColor(0xff471a0f);
                } else {
                    // Alpha byte cc, 204 of 255, so this colour is drawn partly see-through on the
                    // other directories.
                    fontstyle.setFontColor(0xcc662718);
                }
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // Plain red at size 80, with no border, shadow or gradient.
            case FONT_STYLE_ENGLISH_BIG_RED:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_LOSE_BIG);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.RED);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // Size 58, with main colour 0xffe5cb1b and a gradient ending at 0xffb83030 in both
            // branches. The branch changes only the border and the shadow.
            case FONT_STYLE_ENGLISH_BIG:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_WAVE_BIG);
                fontstyle.setFontStyle(Typeface.NORMAL);
                // "lres" and "mres" get no border and a wider shadow, radius 2.5 and offset 2 in
                // each direction.
                if (Resources.getResDirectory() == "lres" || Resources.getResDirectory() == "mres") {
                    fontstyle.setEnableBorder(false);
                    fontstyle.setBorderColor(0xff666666);
                    fontstyle.setRoundJoint(true);
                    fontstyle.setUseShadow(true);
                    fontstyle.setShadowRadious(2.5f);
                    fontstyle.setShadowDx(2);
                    fontstyle.setShadowDy(2);
                    fontstyle.setShadowColor(0xff000000);
                    fontstyle.setUseGradient(true);
                    fontstyle.setGradientEndColor(0xffb83030);
                } else {
                    fontstyle.setEnableBorder(true);
                    fontstyle.setBorderColor(Color.BLACK);
                    fontstyle.setStrokeSize(3);
                    fontstyle.setRoundJoint(true);

                    fontstyle.setUseShadow(true);
                    fontstyle.setShadowRadious(1);
                    fontstyle.setShadowDx(2);
                    fontstyle.setShadowDy(3);
                    fontstyle.setShadowColor(Color.BLACK);

                    fontstyle.setUseGradient(true);
                    fontstyle.setGradientEndColor(0xffb83030);
                }
                // Applied after the branch, so the main colour is the same on every directory.
                fontstyle.setFontColor(0xffe5cb1b);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);

                return fontstyle;
            }
            case FONT_STYLE_RATE_US:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_RATE_US);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(0xff026817);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            case FONT_STYLE_LOSE_TEXT:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_LOSE_TEXT);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            case FONT_INAPP_RENEWED_BLACK:
            {
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_INAPP);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.BLACK);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }

            case FONT_STYLE_NORMAL_POWER_SMALL:
            {
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_POWER_SMALL);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            case FONT_STYLE_NUMBER_WHITE:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_NUM_SMALL);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }

            // Styles 23 to 25 take 28 in "lres" and FONT_SIZE_PROGRESS_BAR (24) elsewhere. They
            // differ from one another only in colour.
            case FONT_SMALL_UPGRADE_WHITE: {
                FontStyle fontstyle = new FontStyle();
                // Each of these checks reads Resources.getResDirectory() again, but all of them
                // run during the single construction pass.
                if (Resources.getResDirectory() == "lres") {
                    fontstyle.setFontSize(FONT_SIZE_SMALL_UPGRAD_L);
                } else {
                    fontstyle.setFontSize(FONT_SIZE_PROGRESS_BAR);
                }
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }

            case FONT_SMALL_UPGRADE_BLACK: {
                FontStyle fontstyle = new FontStyle();
                if (Resources.getResDirectory() == "lres") {
                    fontstyle.setFontSize(FONT_SIZE_SMALL_UPGRAD_L);
                } else {
                    fontstyle.setFontSize(FONT_SIZE_PROGRESS_BAR);
                }
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.BLACK);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }

            case FONT_SMALL_UPGRADE_BROWN: {
                FontStyle fontstyle = new FontStyle();
                if (Resources.getResDirectory() == "lres") {
                    fontstyle.setFontSize(FONT_SIZE_SMALL_UPGRAD_L);
                } else {
                    fontstyle.setFontSize(FONT_SIZE_PROGRESS_BAR);
                }
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(0xff058e16);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            case FONT_SMALL_TITLE_WHITE:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_SMALL_TITLE);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            case FONT_SMALL_TITLE_BLACK:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_SMALL_TITLE);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.BLACK);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // Size 24 from the instance field, with bold weight only in "lres".
            case FONT_STYLE_ENGLISH_SMALL_BROWN_DEEP:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_ENGLISH_SMALL);
                // The weight is the only thing this directory check changes; colour and size stay
                // the same.
                if(Resources.getResDirectory()=="lres")
                    fontstyle.setFontStyle(Typeface.BOLD);
                else
                    fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(0xffdcbe13);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // Size 20, white, and bold only in "lres", using the same check as style 18.
            case FONT_SMALL_SHOP_CLAIM_WHITE:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_SMALL_SHOP_CLAIM);
                if(Resources.getResDirectory()=="lres")
                    fontstyle.setFontStyle(Typeface.BOLD);
                else
                    fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // Takes a literal 27 in "lres" instead of a named field, so changing
            // FONT_SIZE_SMALL_SHOP_CLAIM_OR_TIME only affects the other directories.
            case FONT_SMALL_SHOP_CLAIM_OR_TIME_WHITE:{
                FontStyle fontstyle = new FontStyle();
                if (Resources.getResDirectory() == "lres") {
                    fontstyle.setFontSize(27);
                }else{
                    fontstyle.setFontSize(FONT_SIZE_SMALL_SHOP_CLAIM_OR_TIME);
                }
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }

            case FONT_HERO_CHANE_NEXT_WHITE:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_BIG_HERO_CHANE);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            case FONT_HERO_CHANE_NEXT_BLACK:
            {
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_BIG_HERO_CHANE);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.BLACK);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            case FONT_STYLE_ENGLISH_SMALL_WHITE: {
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_ENGLISH_SMALL);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            case FONT_STYLE_ENGLISH_SMALL_BLACK: {
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_ENGLISH_SMALL);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.BLACK);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            case FONT_STYLE_ENGLISH_SMALL_GREEN: {
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_ENGLISH_SMALL);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(0xff965202);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // Colour follows the code and not the constant name: this _BLACK style draws in
            // Color.WHITE at size 36.
            case FONT_HERO_BUTTON_WHITHIN_BLACK:
            {
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_BIG_BUTTON);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // This TITLE style is the black one of the pair, also at size 36.
            case FONT_HERO_BUTTON_WHITHIN_TITLE:
            {
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_BIG_BUTTON);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.BLACK);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            case FONT_BIG_SHOP_WHITE:
            {
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_BIG_SHOP);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }

            case FONT_BIG_CLAIM_WHITE:
            {
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_BIG_CLAIM);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // The same size, main colour and gradient end as FONT_STYLE_LANGUAGE_FONT, but it
            // never sets a border or shadow, on any directory.
            case FONT_STYLE_GAME_BIG : {
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_BIG);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setUseGradient(true);
                fontstyle.setGradientEndColor(0xFFFFFF66);
                fontstyle.setFontColor(0xfffcfcfc);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);

                return fontstyle;
            }
            // Matches FONT_STYLE_ENGLISH_BIG in size and colours but leaves out the border and
            // shadow, so only the gradient is left as an effect.
            case FONT_STYLE_WAVE_BIG : {
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_WAVE_BIG);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setUseGradient(true);
                fontstyle.setGradientEndColor(0xffb83030);
                fontstyle.setFontColor(0xffe5cb1b);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }

            case FONT_CLAIM_WRITTEN_WHITE:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_CLAIM_WRITTN_BUTTON);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            case FONT_GEMS_IN_HERO_BUTTON_WHITE:
            {
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_GEMS_HERO_BUTTON);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(Color.WHITE);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }
            // Size 46 in the solid colour 0xffffcc00, the main colour of style 5, without style
            // 5's border, shadow or gradient.
            case FONT_HERO_CHANE_YELLOW_BIG:{
                FontStyle fontstyle = new FontStyle();
                fontstyle.setFontSize(FONT_SIZE_BIG);
                fontstyle.setFontStyle(Typeface.NORMAL);
                fontstyle.setFontColor(0xffffcc00);
                fontstyle.port(800, Constant.SCREEN_HEIGHT);
                return fontstyle;
            }

            // Reached only by an index that has no case, which for the constructor's range 0 to 45
            // is index 45.
            default:
                break;
        }
        // Returned for any unmatched index, so the list always gets a non-null entry at every
        // position. This object skips port and keeps whatever defaults the FontStyle constructor
        // gives it.
        return new FontStyle();
    }
}
