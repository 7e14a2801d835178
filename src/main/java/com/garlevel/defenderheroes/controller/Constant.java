/*
 * Keeps the game's shared settings as static fields. These cover screen and layout paddings,
 * screen and in-game state codes, weapon, enemy, hero and tree type codes, image descriptors,
 * effect and rectangle ids, sound-throttling flags and per-level selection arrays. Many pixel
 * values are sized for a 320 x 240 layout, the base that port() measures the real screen against.
 * port() derives xScale and yScale from SCREEN_WIDTH and SCREEN_HEIGHT and rewrites the pixel
 * fields through Util.getScaleValue, with per-resource-directory overrides. It then calls
 * CharactersPowersValuesManager.port, LevelConstant.port and setFontSizeByResolution.
 * SCREEN_WIDTH, SCREEN_HEIGHT and the resource directory must be settled before port() runs, and
 * port() should run once, because each scaled field is read back from its own current value.
 */
package com.garlevel.defenderheroes.controller;

import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.ui.camera.BgCameraMover;
import com.garlevel.defenderheroes.ui.camera.Camera;
import com.garlevel.defenderheroes.ui.camera.CameraEnd;
import com.garlevel.defenderheroes.ui.camera.CameraOnBuildingBlockStart;
import com.garlevel.defenderheroes.ui.camera.CameraStart;
import com.garlevel.defenderheroes.ui.camera.CutScanCameraRight;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.helper.Currency;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.Resources;
import com.garlevel.util.ShakeTheScreen;
import com.garlevel.util.Util;

import java.util.Vector;

/**
 * Every member is static and the class has no instance state, so the non-final fields act as
 * process-wide globals. A screen that changes one changes it for every other reader. Nothing in
 * this class resets the gameplay flags and counters between levels or screens.
 */
public class Constant { 
	
	
	/**
	 * Frame delay in milliseconds at 12 frames per second
	 */
	public static final int WAIT_TIME = 1000 / 12;
	/* SCREEN HEIGHT AND WIDTH */
	public static int SCREEN_HEIGHT;
	/**
	 * SCREEN_HEIGHT and SCREEN_WIDTH start at 0 and must be assigned before port(), which turns
	 * them into xScale and yScale. Left at 0, xScale becomes (0 - 320) * 100 / 320 = -100 and
	 * yScale becomes (0 - 240) * 100 / 240 = -100, and every scaled padding is then computed from
	 * those negative percentages.
	 */
	public static int SCREEN_WIDTH;
	public static final int FLOAT_POINT_SMOOTH_CONSTANT = 14;
	/**
	 * Stays 0 until setFontSizeByResolution runs at the end of port(). It then holds 8 for lres,
	 * 10 for mres, 12 for hres, 24 for xres, 32 for xhres and 34 for xlarges, and 10 for any
	 * directory the method does not recognise.
	 */
	public static int UPGRADE_GFONT_SMALL_SIZE;
	/* FONTS VARIABLE */
	public static int UPGRADE_GFONT_SMALL_EXTRA_HEIGHT = 5;
	/**
	 * The declared values of HEIGHT_PADDING and of UPGRADE_GFONT_SMALL_EXTRA_HEIGHT above only
	 * hold until port() finishes, because setFontSizeByResolution assigns both in every branch,
	 * its fallback included.
	 */
	public static int HEIGHT_PADDING = 2;
	public static int WORD_SPACE = 8;
	/**
	 * Scaled in port() with the per-directory character percentage from
	 * getCharacterRelatedScalePer rather than with yScale, unlike most of the font and HUD
	 * paddings.
	 */
	public static int COLD_COIN_FONT_PADDING = 6;
	/**
	 * Declared without a value, so both fonts and the localization manager are null until
	 * assigned. Drawing text through them before that would dereference null.
	 */
	public static GFont MENU_GFONT_FIRST;
	public static GFont MENU_GFONT_SECOND;
	public static LocalizationManager LOCALIZATION_MANAGER;

	public static final String RMS_NAME = "gamerms";

	/**
	 * Passed through Util.getScaleValue with yScale near the end of port(). The declared 3 is the
	 * base value for the 320 x 240 layout.
	 */
	public static int DAILY_REWARD_PADDING = 3;
	/**
	 * LSK_VALUE 0 and RSK_VALUE 1 use the same numbers as LEFT and RIGHT further down, so a
	 * soft-key index and a direction cannot be told apart by value alone.
	 */
	public static final int RSK_VALUE = 1;
	public static final int LSK_VALUE = 0;
	/**
	 * LSK_X is scaled by yScale in port(). RSK_X, LSK_Y and LSK_HT have no initial value and
	 * port() does not set them, so they read 0 until assigned.
	 */
	public static int LSK_X = 13;
	public static int RSK_X;
	public static int LSK_Y;
	public static int SOFT_KEY_PADDING = 25;
	/**
	 * On lres, port() first resets this to 10 and then scales it, so lres starts from 10 rather
	 * than the declared 8. Other directories scale the declared 8.
	 */
	public static int TREE_GEMS_STRING_PADDING = 8;

	/**
	 * The three gem font sizes are scaled by yScale in port(). The small and very small sizes both
	 * start at 10 and pass through the same call with the same percentage.
	 */
	public static int GEMS_BIG_SIZE_FOR_FONT = 15;
	public static int GEMS_SMALL_SIZE_FOR_FONT = 10;
	public static int GEMS_SMALL_VERY_SIZE_FOR_FONT = 10;
	
	/* MULTI-TEXT POP UP SIZE */
	public static int MULTI_TEXT_BG_COLOR_PADDING = 2;
	/**
	 * Each MULTI_TEXT padding, the hero-change top padding included, goes through
	 * Util.getScaleValue with yScale in port(), one call per field.
	 */
	public static int MULTI_TEXT_BG_COLOR_PADDING_UPPER = 1;
	public static int MULTI_TEXT_BG_COLOR_PADDING_BOTTOM = 1;
	public static int MULTI_TEXT_HERO_CHANGE_PADDING_TOP = 5;
	
	
	/**
	 * CHALLENGES_NUMBER_PADDING, CHALLENGES_PADDING, CHALLENGES_ARROW_PADDING and
	 * CHALLENGES_CLIP_PADDING are scaled by yScale in port(). CHALLENGES_TITLE_PADDING is not
	 * touched there and keeps 5.
	 */
	public static int CHALLENGES_NUMBER_PADDING = 6;
	public static int LSK_HT;
	/**
	 * port() passes no field named with FPS to Util.getScaleValue, so values such as this one keep
	 * their declared number on every screen size.
	 */
	public static int LOGO_TEXT_SHOW_FPS = 10;
	public static int CHALLENGES_PADDING = 12;
	public static int CHALLENGES_ARROW_PADDING = 40;
	/**
	 * Three entries, one per star, matching STARS_COUNT. port() hands the array itself to
	 * Util.portArray with yScale. CHALLENGES_STAR_X is the one value in this group scaled by
	 * xScale instead.
	 */
	public static int CHALLENGES_STAR_Y[] = { 20, 30, 20 };
	public static int CHALLENGES_STAR_X = 2;
	/**
	 * Null until assigned. Its element type ties it to ScoreStore records.
	 */
	public static Vector<ScoreStore> STARS_OF_LEVEL_VECT;
	/**
	 * STARS_COUNT, ROW_COUNT and COLOMN_COUNT are all 3, so ROW_COUNT times COLOMN_COUNT gives 9
	 * cells.
	 */
	public static final int STARS_COUNT = 3;
	public static final int ROW_COUNT = 3;
	public static final int COLOMN_COUNT = 3;
	/**
	 * Each ImageLoadInfo pairs a file name with a byte argument. In this class the byte is 0 for
	 * menu, button and challenge images, 5 for the background, fence and splash images, and 7 for
	 * the card corners, coin bar and HUD gem pieces. A new image should take the value its group
	 * uses.
	 */
	public static ImageLoadInfo CHALLENGES_BOX = new ImageLoadInfo("challenges_box.png", (byte) 0);
	public static ImageLoadInfo CHALLENGES_BOX_1 = new ImageLoadInfo("challenges_box_s1.png", (byte) 0);
	public static ImageLoadInfo CHALLENGES_BOX_2 = new ImageLoadInfo("challenges_box_s2.png", (byte) 0);
	public static ImageLoadInfo CHALLENGES_BOX_3 = new ImageLoadInfo("challenges_box_s3.png", (byte) 0);
	public static ImageLoadInfo CHALLENGES_LOCK = new ImageLoadInfo("challenges_box_lock.png", (byte) 0);
	public static ImageLoadInfo CHALLENGES_SELECT = new ImageLoadInfo("challenges_box_select.png", (byte) 0);
	public static ImageLoadInfo CHALLENGES_DOT = new ImageLoadInfo("unselecteddot.png", (byte) 0);
	public static ImageLoadInfo CHALLENGES_DOT_SELECT = new ImageLoadInfo("selecteddot.png", (byte) 0);
	public static ImageLoadInfo CHALLENGES_NEW_IMAGE = new ImageLoadInfo("new.png", (byte) 0);
	/**
	 * Both enemy-preview paddings are scaled by yScale in port(), the base padding from 50 and the
	 * gap from 10.
	 */
	public static int LEVEL_ENEMY_SHOWING_PADDING = 10;
	public static int LEVEL_ENEMY_SHOWING_BASE_PADDING = 50;
	/**
	 * FPS holds 12, like the divisor in WAIT_TIME, but the two are independent. Changing FPS does
	 * not change the 83 that WAIT_TIME gets from 1000 / 12 in integer arithmetic.
	 */
	public static int FPS = 12;
	public static ImageLoadInfo BUTTON2_IMG = new ImageLoadInfo("button.png", (byte) 0);
	public static ImageLoadInfo EXIT_ICON_IMG = new ImageLoadInfo("i_exit.png", (byte) 0);
	public static ImageLoadInfo SOUND_ON_ICON_IMG = new ImageLoadInfo("i_sound.png", (byte) 0);
	public static ImageLoadInfo SOUND_OF_ICON_IMG = new ImageLoadInfo("i_sound_off.png", (byte) 0);
	public static ImageLoadInfo PLAY_ICON_IMG = new ImageLoadInfo("i_play.png", (byte) 0);
	public static ImageLoadInfo YES_ICON_IMG = new ImageLoadInfo("i_yes.png", (byte) 0);
	public static ImageLoadInfo NO_ICON_IMG = new ImageLoadInfo("i_no.png", (byte) 0);
	public static ImageLoadInfo BACK_ICON_IMG = new ImageLoadInfo("i_back.png", (byte) 0);
	public static ImageLoadInfo UPGRADE_ICON_IMG = new ImageLoadInfo("upgrade_now.png", (byte) 0);
	public static ImageLoadInfo FB_SHARE_ICON_IMG = new ImageLoadInfo("facebook_share1.png", (byte) 0);
	public static ImageLoadInfo FB_SHARE_SELECTION_ICON_IMG = new ImageLoadInfo("facebook_share_select.png", (byte) 0);
	/**
	 * FB_SHARED_COUNT starts at 0 and FB_SHARED_MAX is 3. Both are plain mutable ints, so any
	 * limit comes from code comparing the two.
	 */
	public static int FB_SHARED_COUNT = 0;
	public static int FB_SHARED_MAX = 3;
	public static ImageLoadInfo CHALLENGES_ICON_IMG = new ImageLoadInfo("i_challengs.png", (byte) 0);
	public static ImageLoadInfo GIFTBOX_ICON_IMG = new ImageLoadInfo("i_moregames.png", (byte) 0);
	public static ImageLoadInfo GOOGLE_PLUS_ICON_OPEN_IMG = new ImageLoadInfo("i_lead.png", (byte) 0);
	/**
	 * Nine numbered pieces, cb_1 to cb_9, all with byte 0. The SMALL_CORNER_BOX set below repeats
	 * the numbering with c_1 to c_9.
	 */
	public static ImageLoadInfo LARGE_CORNER_1_IMG = new ImageLoadInfo("cb_1.png", (byte) 0);
	public static ImageLoadInfo LARGE_CORNER_2_IMG = new ImageLoadInfo("cb_2.png", (byte) 0);
	public static ImageLoadInfo LARGE_CORNER_3_IMG = new ImageLoadInfo("cb_3.png", (byte) 0);
	public static ImageLoadInfo LARGE_CORNER_4_IMG = new ImageLoadInfo("cb_4.png", (byte) 0);
	public static ImageLoadInfo LARGE_CORNER_5_IMG = new ImageLoadInfo("cb_5.png", (byte) 0);
	public static ImageLoadInfo LARGE_CORNER_6_IMG = new ImageLoadInfo("cb_6.png", (byte) 0);
	public static ImageLoadInfo LARGE_CORNER_7_IMG = new ImageLoadInfo("cb_7.png", (byte) 0);
	public static ImageLoadInfo LARGE_CORNER_8_IMG = new ImageLoadInfo("cb_8.png", (byte) 0);
	public static ImageLoadInfo LARGE_CORNER_9_IMG = new ImageLoadInfo("cb_9.png", (byte) 0);
	public static ImageLoadInfo SMALL_CORNER_BOX_1_IMG = new ImageLoadInfo("c_1.png", (byte) 0);
	public static ImageLoadInfo SMALL_CORNER_BOX_2_IMG = new ImageLoadInfo("c_2.png", (byte) 0);
	public static ImageLoadInfo SMALL_CORNER_BOX_3_IMG = new ImageLoadInfo("c_3.png", (byte) 0);
	public static ImageLoadInfo SMALL_CORNER_BOX_4_IMG = new ImageLoadInfo("c_4.png", (byte) 0);
	public static ImageLoadInfo SMALL_CORNER_BOX_5_IMG = new ImageLoadInfo("c_5.png", (byte) 0);
	public static ImageLoadInfo SMALL_CORNER_BOX_6_IMG = new ImageLoadInfo("c_6.png", (byte) 0);
	public static ImageLoadInfo SMALL_CORNER_BOX_7_IMG = new ImageLoadInfo("c_7.png", (byte) 0);
	public static ImageLoadInfo SMALL_CORNER_BOX_8_IMG = new ImageLoadInfo("c_8.png", (byte) 0);
	public static ImageLoadInfo SMALL_CORNER_BOX_9_IMG = new ImageLoadInfo("c_9.png", (byte) 0);
	/**
	 * The card corner set repeats the nine-piece numbering but uses byte 7 instead of the 0 used
	 * by the two box sets above.
	 */
	public static ImageLoadInfo SMALL_CORNER_CARD_1_IMG = new ImageLoadInfo("cp_1.png", (byte) 7);
	public static ImageLoadInfo SMALL_CORNER_CARD_2_IMG = new ImageLoadInfo("cp_2.png", (byte) 7);
	public static ImageLoadInfo SMALL_CORNER_CARD_3_IMG = new ImageLoadInfo("cp_3.png", (byte) 7);
	public static ImageLoadInfo SMALL_CORNER_CARD_4_IMG = new ImageLoadInfo("cp_4.png", (byte) 7);
	public static ImageLoadInfo SMALL_CORNER_CARD_5_IMG = new ImageLoadInfo("cp_5.png", (byte) 7);
	public static ImageLoadInfo SMALL_CORNER_CARD_6_IMG = new ImageLoadInfo("cp_6.png", (byte) 7);
	public static ImageLoadInfo SMALL_CORNER_CARD_7_IMG = new ImageLoadInfo("cp_7.png", (byte) 7);
	public static ImageLoadInfo SMALL_CORNER_CARD_8_IMG = new ImageLoadInfo("cp_8.png", (byte) 7);
	public static ImageLoadInfo SMALL_CORNER_CARD_9_IMG = new ImageLoadInfo("cp_9.png", (byte) 7);
	public static ImageLoadInfo PAUSE_BUTTON = new ImageLoadInfo("pause_button.png", (byte) 0);
	public static ImageLoadInfo HOME_BUTTON = new ImageLoadInfo("i_home.png", (byte) 0);
	public static ImageLoadInfo REPLAY_BUTTON = new ImageLoadInfo("i_replay.png", (byte) 0);
	public static ImageLoadInfo NEXT_BUTTON = new ImageLoadInfo("i_next.png", (byte) 0);
	public static ImageLoadInfo SHOP_BUTTON = new ImageLoadInfo("i_shop.png", (byte) 0);
	/**
	 * Both arrow paddings, the X one included, are scaled by yScale in port().
	 */
	public static int INGAME_ARROW_X_PADDING = 8;
	public static int INGAME_ARROW_Y_PADDING = 8;
	/**
	 * ROUND_RECT_ROUND is scaled by yScale in port(). ROUND_RECT_LOOP keeps its declared 2 on
	 * every screen.
	 */
	public static int ROUND_RECT_ROUND = 3;
	public static int ROUND_RECT_LOOP = 2;
	public static int CHALLENGES_TITLE_PADDING = 5;
	/**
	 * On lres, port() sets this to 4 before scaling. Other directories scale the declared 2.
	 */
	public static int UPGRADE_TITLE_PADDING = 2;
	public static ImageLoadInfo IMG_LOADING_0 = new ImageLoadInfo("loading_0.png", (byte) 0);
	public static ImageLoadInfo IMG_LOADING_1 = new ImageLoadInfo("loading_1.png", (byte) 0);
	public static ImageLoadInfo IMG_LOADING_2 = new ImageLoadInfo("loading_2.png", (byte) 0);
	/**
	 * GEMS_IMG and GEMS_ON_HUDD_IMG name the same file, coin_bar_gem.png, as two separate objects
	 * that differ only in the byte argument, 0 versus 7.
	 */
	public static ImageLoadInfo GEMS_IMG = new ImageLoadInfo("coin_bar_gem.png", (byte) 0);
	public static ImageLoadInfo GEMS_FOR_BUTTON_IMG = new ImageLoadInfo("button_gem.png", (byte) 0);
	public static ImageLoadInfo GEMS_ON_HUDD_IMG = new ImageLoadInfo("coin_bar_gem.png", (byte) 7);

	/* SELECTION SCREEN ITEM BOXES */
	public static int SELECTION_ITEM_BOX_PADDING = 3;
	/**
	 * For xlarges, xhres, xres, hres and mres, port() overwrites these selection-box paddings and
	 * then scales them by yScale. On lres or an unrecognised directory they keep these declared
	 * values and still go through the same scaling.
	 */
	public static int SELECTION_ITEM_BOX_COLUMN_PADDING = 2;
	public static int SELECTION_ITEM_MIDDLE_BOX_PADDING = 2;
	public static int ITEM_BOX_PADDING_X = 7;
	public static int ITEM_BOX_PADDING_Y = 10;
	public static int ITEM_BOX_ROW_PADDING = 5;
	/**
	 * The hero grid has 2 x 4 = 8 cells against TOTAL_HEROS of 7. The ally grid's 1 x 2 = 2 cells
	 * equals both TOTAL_ALLIES and MAX_ALLICE_SELECTED.
	 */
	public static int HERO_SCREEN_ROW = 2;
	public static int HERO_SCREEN_COLUMN = 4;
	public static int ALLICE_SCREEN_ROW = 1;
	public static int ALLICE_SCREEN_COLUMN = 2;

	/**
	 * Assigned only by port(). Known directories get pixel sizes, such as 1280 x 800 for xres and
	 * 320 x 240 for lres. An unrecognised directory receives xScale and yScale instead, which are
	 * percentages rather than sizes.
	 */
	public static int MASTER_WIDTH_FOR_GROUP;
	public static int MASTER_HEIGHT_FOR_GROUP;
	

	/**
	 * port() computes xScale and yScale from the literals 320 and 240, not from these constants,
	 * so changing them does not move the scale base.
	 */
	public static final int MASTER_VERSION_WIDTH = 320;
	public static final int MASTER_VERSION_HEIGHT = 240;

	/**
	 * Both hold percentages set in port() and stay 0 until then. For an 800 x 480 screen, xScale =
	 * (800 - 320) * 100 / 320 = 150 and yScale = (480 - 240) * 100 / 240 = 100.
	 */
	public static int xScale = 0;
	public static int yScale = 0;

	/**
	 * The splash positions, the lane sizes and BG_DESTROY_PORT_Y_VALUE have no value here and are
	 * not set by port(), so they read 0 until assigned.
	 */
	public static int SPLASH_PORT_X_VALUE;
	public static int SPLASH_TITLE_PORT_X_VALUE;
	public static int SPLASH_PORT_Y_VALUE;
	public static  int SPLASH_TITLE_PORT_Y_VALUE;

	public static int BG_LANE_HEIGHT;
	public static int BG_LAST_LANE_END_Y;

	public static int BG_PORT_Y_VALUE = 0;
	/**
	 * A 1280 x 800 background base, separate from the 320 x 240 base behind xScale and yScale.
	 * port() does not read these two.
	 */
	public static final int BG_PORT_MASTER_VERSION_HEIGHT = 800;
	public static final int BG_PORT_MASTER_VERSION_WIDTH = 1280;
	public static int BG_DESTROY_PORT_Y_VALUE;

	/**
	 * Declared null. Each of the three arrays below holds two images, the bg_green variant at
	 * index 0 and the plain variant at index 1. Using one index across PLAYER_BASE_SIDE,
	 * ENEMY_BASE_SIDE and RECURSIVE keeps a matching set.
	 */
	public static ImageLoadInfo BG_PLAYER_BASE_SIDE_IMG;
	public static ImageLoadInfo BG_ENEMY_BASE_SIDE_IMG;
	public static ImageLoadInfo BG_RECURSIVE_IMG;

	public static ImageLoadInfo BG_PLAYER_BASE_SIDE_ARR[] = {new ImageLoadInfo("bg_green_1.jpg",(byte)5),
			new ImageLoadInfo("bg_1.jpg",(byte)5)};
	public static ImageLoadInfo BG_ENEMY_BASE_SIDE_ARR[] = {new ImageLoadInfo("bg_green_3.jpg",(byte)5),
			new ImageLoadInfo("bg_3.jpg",(byte)5)};
	public static ImageLoadInfo BG_RECURSIVE_ARR[] = {new ImageLoadInfo("bg_green_2.jpg",(byte)5),
			new ImageLoadInfo("bg_2.jpg",(byte)5)};
	/**
	 * The damage, fence and splash images use byte 5, like the three background arrays above.
	 */
	public static ImageLoadInfo BG_BASE_SIDE_DESTROY = new ImageLoadInfo("damage_effect.png",(byte)5);
	public static ImageLoadInfo HERO_BASE_FENCE_2_IMG = new ImageLoadInfo("bg_fence_2.png",(byte)5);
	public static ImageLoadInfo HERO_BASE_FENCE_RED_2_IMG = new ImageLoadInfo("bg_fence_r_2.png",(byte)5);
	public static ImageLoadInfo SPLASH_IMG = new ImageLoadInfo("splash.jpg",(byte)5);
	public static ImageLoadInfo SPLASH_TITLE_IMG = new ImageLoadInfo("splash_title.jpg",(byte)5);

	/**
	 * Top-level screen states take the values 0 to 22 with no repeats. The in-game states below
	 * continue from 23 to 48, so a value from one set never equals a value from the other.
	 */
	public static final int STATE_SPLASH_LOADING = 1;
	public static final int STATE_SPLASH = 2;
	/**
	 * STATE_LOGO is 0 but is declared after 1 and 2, so read the numbers rather than the order of
	 * lines when choosing a value for a new state.
	 */
	public static final int STATE_LOGO = 0;

	public static final int STATE_LOAD_MENU = 3;
	public static final int STATE_MENU = 4;

	public static final int STATE_LOAD_GAME = 5;

	public static final int STATE_LOAD_NEXT_GAME = 6;
	public static final int STATE_SHOW_LEVEL_ENEMIES = 7;
	public static final int STATE_LOAD_LEVEL_ENEMIES = 8;
    public static final int STATE_PLAY = 9;
    public static final int STATE_HIGH_SCORE = 10;
	public static final int STATE_CHALLANGE_UI = 11;
	public static final int STATE_CREDITS = 12;
	public static final int STATE_UPGRADE = 13;
	public static final int STATE_HERO_SELECTION = 14;
	public static final int STATE_SHOP_UI = 15;
	public static final int STATE_QUICK_PLAY = 16;
	public static final int STATE_FACEBOOK_LOADING = 17;
	public static final int STATE_FACEBOOK = 18;
	public static final int STATE_WIN_LOADING = 19;
	public static final int STATE_LOSE_LOADING = 20;
	public static final int STATE_REPLAY_LOADING = 21;
	public static final int LANGUAGE_SELECTION_SCREEN = 22;

	/**
	 * OPT_CHALLENGES is 0, the same number as STATE_LOGO, so it belongs to a different value space
	 * from the screen states.
	 */
	public static final int OPT_CHALLENGES = 0;

	/**
	 * Key codes are mutable ints. UP 3 and DOWN 2 share numbers with STATE_LOAD_MENU and
	 * STATE_SPLASH, so keys and states are kept apart by where they are compared, not by value.
	 */
	public static int KEY_SOFT_LEFT = 5;
	public static int KEY_SOFT_RIGHT = 6;
	public static int UP = 3;
	public static int DOWN = 2;
	public static int FIRE = 4;

	
	
	/**
	 * In-game states run from 23 to 48 without gaps or repeats. INGAME_IMAGE_HELP_PAUSE (28) is
	 * declared before 26 and 27, so a new state should take 49 rather than one more than the last
	 * line's value.
	 */
	public static final int INGAME_STATE_MOVING = 23;
	public static final int INGAME_STATE_GAME_OVER = 24;
	public static final int INGAME_STATE_LEVEL_WIN = 25;
	
	/**
	 * image help pause
	 */
	public static final int INGAME_IMAGE_HELP_PAUSE = 28;
	public static final int INGAME_STATE_BT_SELECTION_FOR_GENERATION = 26;

	public static final int INGAME_PAUSE = 27;
	public static final int INGAME_AMBIGUITY_STATE = 29;
	public static final int INGAME_COINS_CONVERT_TO_GEMS_STATE=30;
	public static final int INGAME_STATE_BUILDING_TOWER_GENERATE= 31;
	public static final int INGAME_STATE_BT_CANCEL_BOX = 32;
	public static final int INGAME_STATE_WIN_ANIMATION_PLAY= 33;
	public static final int RESPAWN_STATE_INGAME= 34;
	public static final int INGAME_STATE_TIMER_MOVED_FAST= 35;
	public static final int INGAME_STATE_BT_SELECTION_FOR_DELETION= 36;
	public static final int INGAME_STATE_BUILDING_TOWER_DELETE= 37;
	public static final int INGAME_STATE_GAMEOVER_BY_HERO_EFFECT_PLAY= 38;
	public static final int INGAME_STATE_HERO_TIRE_AT_REVIVE_POPUP= 39;
	public static final int INGAME_STATE_REVIVE= 40;
	public static final int INGAME_STATE_REVIVE_ANIMATION= 41;
	public static final int INGAME_STATE_HELP_SHOWING=42;
	public static final int INGAME_STATE_GAMEOVER_BY_BASE_EFFECT_PLAY=43;
	public static final int INGAME_STATE_FIRST_LEVEL_CUT_SCAN=44; 
	public static final int INGAME_STATE_PAUSE_AT_HELP_SHOW=45;
	public static final int INGAME_STATE_FIRST_LEVEL_LEFT_RIGHT=46;
	public static final int INGAME_STATE_RESPAWN_HELP_STATE=47;
	public static final int INGAME_STATE_SCORPIAN_HELP_STATE=48;
	
	
	
	
	
	/**
	 * TIME_DIFF_TO_DRAGG
	 */
	public static int TIME_DIFF_TO_DRAGG = 150;

	/**
	 * DRAGG_DIFF_FOR_BG_MOVE
	 */
	public static int DRAGG_DIFF_FOR_BG_MOVE = 15;

	/**
	 * DRAGG_DIFF_FOR_BG_DIR_CHECK
	 */
	public static int DRAGG_DIFF_FOR_BG_DIR_CHECK = 3;

	/**
	 * HERO_DRAGG_DIFF between touched and released x positions.
	 */
	public static int HERO_DRAGG_DIFF = 20;
	
	/**
	 * hero dragged in side slot time check diff
	 */
	public static int HERO_DRAGGED_IN_SIDE_SLOT_TIME_CHECK_DIFF = 40;
	
	/**
	 * Hero drgged in SideSlot width
	 */
	public static int HERO_DRAGGED_IN_SIDE_SLOT_WIDTH = 25;
	
	
	// ALLIES 
	
	public static final int ENEMY_GENERATION_MIN_FPS = 24;
	/**
	 * The two generation pairs span 24 to 36 and 400 to 500, each with the minimum below the
	 * maximum. Like the other FPS values, they are not scaled by port().
	 */
	public static final int ENEMY_GENERATION_MAX_FPS = 36;
	public static final int ENEMY_GENERATION_CONTINUE_MIN_FPS = 400;
	public static final int ENEMY_GENERATION_CONTINUE_MAX_FPS = 500;
	
	/**
	 * TOTAL_ALLIES is 2 and the two ally ids are 0 and 1, so an ally id is a valid index into any
	 * array of length TOTAL_ALLIES, such as PLAYER_TYPES_PER_LEVEL.
	 */
	public static final int TOTAL_ALLIES = 2;
	public static final int PLAYER_SPEAR_MAN = 0;
	public static final int PLAYER_GIRL_HUNTER = 1;
	public static int TOTAL_PLAYERS_CARRIED_PER_LEVEL;
	public static final int SUPPLY_MAX_SEC_TIME_TO_GENERATE_FIRSTLY = 30;
	public static final int SUPPLY_MAX_SEC_TIME_TO_GENERATE = 58;
	/**
	 * SUPPLY_MAX_TIME_TO_GENERATE is 59, one more than SUPPLY_MAX_SEC_TIME_TO_GENERATE. None of
	 * the supply values are scaled.
	 */
	public static final int SUPPLY_MAX_TIME_TO_GENERATE = 59;
	public static final int SUPPLY_SEC_TIME_FIRSTLY = 4;
	
	/**
	 * Challenges screen
	 */
	public static int CHALLENGES_CLIP_PADDING = 12;
	/**
	 * INGAME
	 */
	public static int TOWER_WIDTH;
	/**
	 * TOWER_WIDTH and TOWER_HEIGHT have no value and port() does not set them.
	 */
	public static int TOWER_HEIGHT;

	public static boolean SOUND_STOP_AT_SHOP_BUTTON = false;

	/**
	 * COIN_BOX_PADDING and COIN_BOX_PADDING_TIMER are scaled by yScale. COIN_BOX_CLAIM_PADDING is
	 * reset to 11 on lres and mres and then scaled. COIN_BOX_C_PADDING is left at 14.
	 */
	public static int COIN_BOX_PADDING = 14;
	public static int COIN_BOX_C_PADDING = 14;
	public static int COIN_BOX_CLAIM_PADDING = 11;
	public static int COIN_BOX_PADDING_TIMER = 12;

	public static int LOADING_EFFECT_ID = 0;

	public static boolean IS_SOUNDON_AT_INGAME_PURCHASE_SCREEN = false;

	/**
	 * The walking-path, base and enemy-area bounds from here start at 0 and port() does not set
	 * them, so they need values before any code reads them. PLAYER_BASE_HEIGHT is the exception:
	 * it is scaled from 100 with the character percentage.
	 */
	public static int WALKING_PATH_TOTAL_HEIGHT;
	public static int WALKING_PATH_START_Y;
	public static int WALKING_PATH_Y_END;
	public static int WALKING_PATH_RIGHT_LIMIT;
	public static int WALKING_PATH_LEFT_LIMIT;
	public static int NO_MAN_LANE_PADDING;
	public static int ENEMY_AREA;
	public static int EMENY_BASE_X;
	public static int ENEMY_BASE_RIGHT_LIMIT;
	public static int HERO_BASE_LEFT_LIMIT;
	public static int PLAYER_BASE_START_X;
	public static int PLAYER_BASE_WIDTH;
	public static int PLAYER_BASE_HEIGHT = 100;
	/**
	 * ATTACK_RANGE_HEIGHT is scaled with the character percentage, while HELTH_BAR_SHOWING_PADDING
	 * on the next line uses yScale.
	 */
	public static int ATTACK_RANGE_HEIGHT = 20;
	public static int HELTH_BAR_SHOWING_PADDING = 4;
	public static int HELTH_BAR_HEIGHT;
	/**
	 * CHARACTER_HELTH_BAR_WIDTH enters port() at 0 unless assigned earlier. It goes through
	 * Util.getScaleValue with yScale, like BUILDING_HELTH_BAR_WIDTH, which starts at 30.
	 */
	public static int CHARACTER_HELTH_BAR_WIDTH;
	public static int BUILDING_HELTH_BAR_WIDTH = 30;

	/**
	 * Both cross paddings are scaled with the character percentage near the end of port().
	 */
	public static int HERO_SELECTION_CROSS_HEIGHT_PADDING = 5;
	public static int HERO_SELECTION_CROSS_WIDTH_PADDING = 5;
	
	public static boolean SHOW_NOTIFY_RELEACES_CURRENT_HERO = false;

	
	/**
	 * EMENY_SELECTION_PADDING and EMENY_GENERATE_PADDING are both scaled with the character
	 * percentage in port().
	 */
	public static int EMENY_SELECTION_PADDING = 60;
	
	public static int EMENY_GENERATE_PADDING = 50;
	
	/**
	 * NOT_ENOUGH_PADDING and ADDITIONAL_HEIGHT_PADDING are not rescaled, so they stay 8 and 6 on
	 * every screen.
	 */
	public static int NOT_ENOUGH_PADDING = 8;
	public static int ADDITIONAL_HEIGHT_PADDING = 6;
	
	
	
	/**
	 * fire thrown hero sword man fire attack
	 */
	public static final int FIRE_HERO_POWER_FIRE_ATTACK = 0;
	/**
	 * fire man defender hero power attack
	 */
	public static final int FIRE_MAN_POWER_FIRE_ATTACK = 0;
	/**
	 * defender hero earth smash power attack
	 */
	public static final int DEFENDER_POWER_EARTH_SMASH = 0;
	/**
	 * Has no value and port() does not set it, so it reads 0 until assigned.
	 */
	public static int PERCENT_BASIC_AFFECT_DEFENDER_DAMAGE;
	/**
	 * trape hero mine power attack
	 */
	public static final int TRAPER_POWER_MINE_ATTACK = 0;
	/**
	 * freezer hero mass dmg power attack
	 */
	public static final int FREEZER_MASS_FREEZ_WEAPON = 6;
	
	/**
	 * INHAND_WEAPON 0 through FIRE_BALL_WEAPON 11 are twelve distinct weapon values. The
	 * power-attack constants and FIRE_HERO_POWER_FIRE_ATTACK all equal 0, the same as
	 * INHAND_WEAPON, so a single switch can use only one of them as a case label.
	 */
	public static final int FIRE_BALL_WEAPON = 11;
	
	/**
	 * stunner hero power fast power attack
	 */
	public static final int STUNNER_POWER_FAST_ATTACK = 0;
	/**
	 * rotated by effectt weapon
	 */
	public static final int ROTATED_BY_EFFECT_WEAPON = 1;
	/**
	 * canan powerr fast attack weaopn constant
	 */
	public static final int CANNAN_POWER_FAST_ATTACK = 0;

	/**
	 * Spear parabalic weapon fast attack weapon constant
	 */
	public static final int SPEAR_PARABOLIC_WEAPON = 3;
	
	
	public static final int ROCK_THROWN_WEAPON = 8;
	
	public static final int STONE_MAN_WEAPON = 10;
	
	/** 
	 * fire thrown hero sword man power 
	 */
	public static final int FIRE_THROWN_WEAPON =7;
	
	

	/**
	 * stun transfer power
	 */
	public static final int STUNN_WEAPON = 9;
	
	/** 
	 * sword man fast attack
	 */
	public static final int SWORD_MAN_POWER_FAST_ATTACK = 0;

	public static final int SWORD_ARROW_HELP_SHOW_AT_LEVEL = 1;

	/** 
	 * arrow on angle
	 */
	public static final int ARROW_ON_ANGLE_WEAPON = 2;
	
	/** 
	 * INHAND weapon
	 */
	public static final int INHAND_WEAPON = 0;
	/**
	 * INHAND mass damage weapon
	 */
	public static final int INHAND_MASS_DAMAGE_WEAPON = 4;
	/**
	 * bomb mass damage power
	 */
	public static final int BOMB_MASS_DAMAGE_WEAPON = 5;
	/**
	 * arrow power.
	 */
	public static final int ARCHER_POWER = 0;
	
	/**
	 * Numeric ids such as this one and the RECT_ID, CRECT_ID and POLY_ID values below are never
	 * passed through port(), so they keep the same value on every screen size.
	 */
	public static final int LOSE_FLAG_COLLISION_ID = 3231;

	
	/**
	 * This EffectGroup, like the groups further down, is one instance created when Constant is
	 * initialised. Every reader of the field sees the same object.
	 */
	public static EffectGroup ENEMY_DIE_EFFECTGP = new EffectGroup();
	/**
	 * ALLICES_DIE_EFFECT_ID and ENEMY_DIE_EFFECT_ID are both 0, and the two bomb effect ids on the
	 * following lines are both 1.
	 */
	public static int ALLICES_DIE_EFFECT_ID = 0;
	public static int ENEMY_DIE_EFFECT_ID = 0;
	public static int ENEMY_BOMB_BLAST_EFFECT_ID = 1;
	public static int BOMBER_ENEMY_BOMB_EFFECT_ID = 1;
	public static int BOMBER_ENEMY_HEIGHT_RECT_ID = 188;
	/**
	 * BOMB_UPDATE_SPEED and BOMB_UPDATE_VELOCITY are scaled with the character percentage in
	 * port(). The effect and rectangle ids around them are not.
	 */
	public static int BOMB_UPDATE_SPEED = 45;
	public static int BOMB_UPDATE_VELOCITY = 20;
	
	public static int CANAN_ENEMY_BOMB_EFFECT_ID = 1;
	public static int CANAN_ENEMY_HEIGHT_RECT_ID = 56;
	public static int BOMB_EFFECT_CRECT_ID = 164;
	public static int BOMB_ATTACK_TIMEFRAME = 4;
	public static int BOOM_SOUND_PLAYING_EFFECT_FRAME_ID = 2;


	
	public static int FLY_ENEMY_THROW_EFFECT_ID = 0;
	public static int FLY_ENEMY_THROW_RECT_ID = 35;
	/**
	 * The throw velocity, parabola height and throw height are scaled with the character
	 * percentage. FLY_THROW_COLLIDE_EFFECT_ID and the rectangle id keep their values.
	 */
	public static int FLY_THROW_UPDATE_VELOCITY = 10;
	public static int FLY_THROW_PARABOLA_HIGHT = 20;
	public static int FLY_THROW_HIGHT = 10;
	public static int FLY_THROW_COLLIDE_EFFECT_ID = 7;
	
	
	/**
	 * Holds 14, the same as FLOAT_POINT_SMOOTH_CONSTANT near the top, but the two are separate
	 * constants.
	 */
	public static final int FLOAT_POINT_CONSTANT = 14;
	
	
	/** 
	 * ENEMY TOWERS TYPES WALLS.
	 */
	public static final int ENEMY_TOWER_TYPE_1 = 0;
	/**
	 * The three tower type ids, 0 to 2, line up with the three rows of ENEMY_TOWERS_XY.
	 */
	public static final int ENEMY_TOWER_TYPE_2 = 1;
	public static final int ENEMY_TOWER_TYPE_3 = 2;
	
	/**
	 * Enemy types run from 0 to 8 with no gaps, nine ids in all. TOTAL_ENEMY_TYPE_COUNT further
	 * down is set separately to 11.
	 */
	public static final int ENEMY_TYPE_BITTER_SMALL = 0;
	public static final int ENEMY_TYPE_WOOD_WEAPON = 1;
	public static final int ENEMY_TYPE_AXE_MAN = 2;
	public static final int ENEMY_TYPE_MONKEY = 3;
	public static final int ENEMY_TYPE_BULL = 4;
	public static final int ENEMY_TYPE_CART_BOMB = 5;
	public static final int ENEMY_TYPE_STONE_MAN = 6;
	public static final int ENEMY_TYPE_SPAWNER = 7;
	public static final int ENEMY_TYPE_CRAB = 8;

	/**
	 * A raw Vector left null. Its elements are untyped, so each one taken out must be cast to the
	 * type the caller expects.
	 */
	public static Vector ENEMY_ALL_VECT = null;
	
	/**
	 * TREE TYPES AND TREE WEAPON TYPES
	 */
	public static final int TOTAL_TREE = 3;
	/**
	 * TOTAL_TREE is 3, matching the tree type ids 0 to 2 and the three-entry TREE_TYPES and
	 * TOWER_LOCK arrays. The tree weapon types also run from 0 to 2.
	 */
	public static final int TREE_BOMBER_TYPE = 0;
	public static final int TREE_STUNN_TYPE = 1;
	public static final int TREE_EARTHER_TYPE = 2;
	public static final int TREE_WEAPON_TYPE_BOMB = 0;
	public static final int TREE_WEAPON_TYPE_BULLET = 1;
	public static final int TREE_WEAPON_TYPE_MASS = 2;
	/**
	 * Has no value and port() does not set it.
	 */
	public static int TOTAL_TREES_CARRIED_PER_LEVEL;
	
	/** 
	 * CHARACTER & BUILDINGS USED IN GAME AND LEVEL.
	 */
	public static int PLAYER_TYPES_PER_LEVEL[] = { -1, -1 };
	/**
	 * PLAYER_TYPES_PER_LEVEL above has TOTAL_ALLIES entries, both -1, which lies outside the ally
	 * id range 0 to 1. The per-level GTantra, EffectGroup and ImageLoadInfo arrays here are null
	 * until created.
	 */
	public static GTantra PLAYER_UNITS_GT_PER_LEVEL[];
	public static EffectGroup PLAYER_UNITS_EFFECTGROUPS_PER_LEVEL[];
	public static ImageLoadInfo PLAYER_TYPES_ICONS_IMG_PER_LEVEL[];
	public static ImageLoadInfo PLAYERS_LOCK_TYPES_ICONS_IMG_PER_LEVEL[];
	
	/**
	 * The hero, tree and enemy per-level arrays follow the same pattern: null references with no
	 * length until built.
	 */
	public static GTantra HERO_GTS_PER_LEVEL[];
	public static EffectGroup HERO_EFFECTGROUPS_PER_LEVEL[];
	public static ImageLoadInfo HERO_TYPES_ICONS_IMG_PER_LEVEL[];
	public static ImageLoadInfo HERO_LOCK_TYPES_ICONS_IMG_PER_LEVEL[];
	
	public static GTantra TREE_GT_PER_LEVEL[];
	public static EffectGroup TREE_EFFECTGROUPS_PER_LEVEL[];
	public static ImageLoadInfo TREE_TYPES_ICONS_IMG_PER_LEVEL[];
	public static ImageLoadInfo TREE_TYPES_ICONS_LOCK_IMG_PER_LEVEL[];
	
	public static GTantra ENEMY_UNITS_GT_PER_LEVEL[];
	public static EffectGroup ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[];
	public static int ALL_ENEMY_TYPES_PER_LEVEL[];

	/**
	 * Two-dimensional and null. Once built, each row is its own array and may have its own length.
	 */
	public static ImageLoadInfo POWER_TYPES_ICONS_IMG_PER_LEVEL[][];
	
	public static EffectGroup POWER_UP_EFFECTGROUPS_PER_LEVEL[][];
	
	/**
	 * Starts at 0, and nothing in this class resets it.
	 */
	public static int GAME_LOSE_COUNT_CURRENT_LEVEL = 0;
	
	public static int ENEMY_TYPE_COUNT_PER_LEVEL;
	
	
	
	
	/**
	 * RIGHT 1 and LEFT 0 are mutable. They share their values with HERO_MOVING_DIR_RIGHT and
	 * HERO_MOVING_DIR_LEFT and with RSK_VALUE and LSK_VALUE.
	 */
	public static int RIGHT = 1;
	public static int LEFT = 0;

	/* ENDING GAME _____________________ CONSTANTS */
	public static boolean IS_ENDING = false;
	/**
	 * IS_ENDING and ISINTERRUPTED both start false and, being static, carry over between screens
	 * until reassigned.
	 */
	public static boolean ISINTERRUPTED = false;
	
	
	public static int REVIVE_HERO_STAND_TIME_FRAME_ID = 11;
	/**
	 * Eight pairs. The first entries run from 13 to 20 and the second from 3611 to 3618, and both
	 * columns step by one per row. A new row should keep both sequences in step.
	 */
	public static int REVIVE_POWER_CRECT_IDS_ARR[][] = {{13,3611},{14,3612},{15,3613},{16,3614}
	,{17,3615},{18,3616},{19,3617},{20,3618}} ;
	/**
	 * IS_SCORPIAN_HELP starts true, unlike IS_ADDED_AT_TREE_HELP and most other flags here, which
	 * start false.
	 */
	public static boolean IS_ADDED_AT_TREE_HELP = false;
	public static boolean IS_SCORPIAN_HELP = true;
	
	
	/* constants of tree bg  */
	public static int TREE_BG_MOVING_SPEED  = 1;
	
	
	/**
	 * CLOUD_MOVING_SPEED and CLOUD_Y are scaled by yScale. TREE_BG_MOVING_SPEED above is scaled by
	 * yScale later in port().
	 */
	public static int CLOUD_MOVING_SPEED = 1;

	public static int CLOUD_Y = 30;
	
	/**
	 * Scaled with the character percentage in port(), not with yScale.
	 */
	public static int PLAYER_BASE_UP_PADDING = 8;
	
	
	/**
	 * Each throttled sound has a boolean named IS_..._PLAYED or ..._SOUND_PLAYED, a long
	 * ..._PLAY_TIME_COUNTER and a long ..._PLAY_TIME of 360 declared near the end. All three share
	 * one name stem, so a new sound needs all three.
	 */
	public static boolean EARTH_ATTACK_TOWER_SOUND_PLAYED;
	public static boolean BOMB_ATTACK_TOWER_SOUND_PLAYED;
	public static boolean BOMB_BLAST_TOWER_SOUND_PLAYED;
	public static boolean TOWER_PLACED_TOWER_SOUND_PLAYED;
	public static boolean IS_ENEMY_VECT_EMPTY = false;
	
	/**
	 * The counters are longs and start at 0. None of them are touched by port().
	 */
	public static long EARTH_ATTACK_TOWER_SOUND_PLAY_TIME_COUNTER;
	public static long BOMB_ATTACK_TOWER_SOUND_PLAY_TIME_COUNTER;
	public static long BOMB_BLAST_TOWER_SOUND_PLAY_TIME_COUNTER;
	public static long TOWER_PLACED_SOUND_PLAY_TIME_COUNTER;

	 
	
	public static boolean IS_ALLIES_DIE_SOUND_PLAYED;
	public static boolean IS_ENEMY_SMALL_ATTACK_SOUND_PLAYED;
	public static boolean IS_ENEMY_AXE_ATTACK_SOUND_PLAYED;
	public static boolean IS_ENEMY_MONKEY_ATTACK_SOUND_PLAYED;
	public static boolean IS_ENEMY_ROCK_HIT_SOUND_PLAYED;
	public static boolean IS_ENEMY_BULL_RUNN_SOUND_PLAYED;
	public static boolean IS_ENEMY_BULL_ATTACK_SOUND_PLAYED;
	public static boolean IS_ENEMY_CART_THROW_SOUND_PLAYED;
	public static boolean IS_ENEMY_CART_RUNN_SOUND_PLAYED;
	public static boolean IS_ENEMY_CART_BOMB_SOUND_PLAYED;
	public static boolean IS_ENEMY_SPAWNER_ATTACK_SOUND_PLAYED;
	public static boolean IS_ENEMY_STONE_MAN_ATTACK_SOUND_PLAYED;
	
	public static long ENEMY_STONE_MAN_ATTACK_SOUND_PLAY_TIME_COUNTER;
	public static long ENEMY_SPAWNER_ATTACK_SOUND_PLAY_TIME_COUNTER;
	public static long ENEMY_CART_BOMB_SOUND_PLAY_TIME_COUNTER;
	public static long ENEMY_CART_RUNN_SOUND_PLAY_TIME_COUNTER;
	public static long ENEMY_CART_THROW_SOUND_PLAY_TIME_COUNTER;
	public static long ENEMY_BULL_ATTACK_SOUND_PLAY_TIME_COUNTER;
	public static long ENEMY_BULL_RUNN_SOUND_PLAY_TIME_COUNTER;
	public static long ENEMY_ROCK_HIT_SOUND_PLAY_TIME_COUNTER;
	public static long ENEMY_MONKEY_ATTACK_SOUND_PLAY_TIME_COUNTER;
	public static long ENEMY_AXE_ATTACK_SOUND_PLAY_TIME_COUNTER;
	public static long ENEMY_SMALL_ATTACK_SOUND_PLAY_TIME_COUNTER;
	
	
	/**
	 * The general counters here pair with the IS_..._SOUND_PLAYED flags and with the 360 play
	 * times further down.
	 */
	public static long ALLIES_DIE_SOUND_PLAY_TIME_COUNTER;
	public static long HERO_DAMAGE_SOUND_PLAY_TIME_COUNTER;
	public static long COINS_SOUND_PLAY_TIME_COUNTER;
	public static long CHEST_PICK_SOUND_PLAY_TIME_COUNTER;
	public static long ENEMY_DIE_SOUND_PLAY_TIME_COUNTER;
	public static boolean IS_CHEST_PICK_SOUND_PLAYED;
	
	public static boolean IS_COINS_SOUND_PLAYED;
	public static boolean IS_ENEMY_DIE_SOUND_PLAYED;
	
	public static boolean IS_HERO_DAMAGE_SOUND_PLAYED;
	
	/**
	 * Starts false. Static flags like this one stay set until reassigned, because nothing here
	 * clears them per level.
	 */
	public static boolean IS_ATTACKING_BASE;
	
	public static boolean STUNN_TOWER_HIT_SOUND_PLAYED;
	public static boolean STUN_TOWER_THROW_SOUND_PLAYED;
	
	public static long STUN_TOWER_THROW_SOUND_PLAY_TIME_COUNTER;
	public static long STUNN_TOWER_HIT_SOUND_PLAY_TIME_COUNTER;
	
	
	/* EFFECT IDS AND CRECT IDS OF CASTLE */
	
	public static int ARCHER_CURRENT_ARROW_LAYER_ID = 0;
	/**
	 * The player and enemy ARCHER_ARROW_START_Y values are scaled with the character percentage.
	 * The layer, animation and collision ids beside them are not.
	 */
	public static int ARCHER_ATTACK_ANGLE_ANIM_ID = 3;
	public static int PLAYER_ARCHER_ARROW_START_Y = 12;
	public static int ENEMY_ARCHER_ARROW_START_Y = 18;
	
	public static int HERO_ARCHER_ARROW_THROW_cOLLISION_RECT_ID = 18;
	/**
	 * Equals the first entry of HERO_ARROW_CRECT_ID, 3236.
	 */
	public static int ENEMY_ARCHER_CURRENT_ARROW_CRECT_ID = 3236;
	
	/**
	 * SHAKE_FACTOR is scaled with the character percentage in port(). SHAKE_SCREEN is a single
	 * ShakeTheScreen created at class initialisation and shared by every reader.
	 */
	public static int SHAKE_FACTOR = 3;
	public static ShakeTheScreen SHAKE_SCREEN = new ShakeTheScreen();
	public static int BASE_BROKEN_BLAST_EFFECT=0 ;
	/**
	 * A one-element array, so its only valid index is 0.
	 */
	public static int EMENY_DAMAGE_EFFECT_ID[] = {1};
	
	public static int BLOOD_SMALL_EFFECT_ID = 2;
	/**
	 * HERO_HEAL_AT_REVIVE_EFFECT_ID and POWER_HEAL_HELTH_EFFECT_ID both hold 3.
	 */
	public static int HERO_HEAL_AT_REVIVE_EFFECT_ID = 3;

	public static int POWER_HEAL_HELTH_EFFECT_ID = 3;
	
	/**
	 * BUILDING_TOWER_BROKEN_EFFECT_ID and BUILDING_PLAYER_GENERATION_EFFECT_ID both hold 4, the
	 * same as the hero dust values below.
	 */
	public static int BUILDING_TOWER_BROKEN_EFFECT_ID = 4;
	public static int BUILDING_PLAYER_GENERATION_EFFECT_ID = 4;
	
	
	/**
	 * hero dust
	 */
	public static int HERO_OVER_DUST_EFFECT_ID = 4;
	/**
	 * HERO_OVER_DUST_EFFECT_ID above and HERO_OVER_EFFECT_INDEX are both 4.
	 */
	public static int HERO_OVER_EFFECT_INDEX = 4;



	/**
	 * PADDING_TO_GET_HERO_DIR_X is scaled with the character percentage.
	 * CHARACTER_STAND_BETWEEN_ATTCK_FPS and HEAL_SHOWING_FPS are not.
	 */
	public static int PADDING_TO_GET_HERO_DIR_X = 15;
	public static int CHARACTER_STAND_BETWEEN_ATTCK_FPS = 20;
	
	public static int HEAL_SHOWING_FPS = 30;
	
	
	
	
	
	
	/* hero selection screen */
	public static ImageLoadInfo HERO_SELECTED_RING_IMG = new ImageLoadInfo("ring_blue.png",(byte)0);
	public static ImageLoadInfo HERO_SELECTED_CROSS_IMG = new ImageLoadInfo("ring_x_blue.png",(byte)0);
	public static ImageLoadInfo HERO_SELECTED_ARROW_HEAD_IMG = new ImageLoadInfo("ring_arrow.png",(byte)0);
	public static ImageLoadInfo HERO_BUTTON_COMMING_IMG = new ImageLoadInfo("i_hero_8_g.png",(byte)0);
	public static ImageLoadInfo HERO_BUTTON_RING_IMG = new ImageLoadInfo("i_hero_b.png",(byte)0);
	public static ImageLoadInfo DANGER_IMG = new ImageLoadInfo("danger.png",(byte)0);
	public static ImageLoadInfo HEAL_ICON_HELP_IMG = new ImageLoadInfo("heal_icon.png",(byte)0);
	
	
	/**
	 * TOTAL HEROS
	 */
	public static final int TOTAL_HEROS = 7;
	/**
	 * Hero types run from 0 to 6 with no gaps, matching TOTAL_HEROS of 7 and the seven entries of
	 * HERO_LOCK_OR_UNLOCK_IN_INVENTRY and HERO_MENU_TEXT_ID_ARR. HERO_TYPE is 1, the same value as
	 * HERO_ARCHER_TYPE.
	 */
	public static final int HERO_TYPE = 1;
	public static final int HERO_SWORD_MAN_TYPE = 0;
	public static final int HERO_ARCHER_TYPE = 1;
	public static final int HERO_DEFENDER_TYPE = 2;
	public static final int HERO_FIRE_TYPE = 3;
	public static final int HERO_STUNNER_TYPE = 4;
	public static final int HERO_TRAPER_TYPE = 5;
	public static final int HERO_CANNAN_TYPE = 6;
	
	
	
	
	/**
	 * Starts at 0 and is not touched by port().
	 */
	public static int TOTAL_HEROS_CARRIED_PER_LEVEL = 0;
	public static int HERO_COOLDOWN_BAR_LARGE_PADDING = 2;
	public static int HERO_LINEUP_SIGHT_DETECT_FPS = 10;
	/**
	 * Five slots, all -1, which lies outside the hero type range 0 to 6. The length matches
	 * MAX_HERO_SELECTED, and HERO_TYPES_AT_HERO_SELECTION below has the same shape.
	 */
	public static int HERO_TYPES_PER_LEVEL[] = { -1, -1, -1, -1, -1 };
	
	public static int HERO_TYPES_AT_HERO_SELECTION[] = { -1, -1, -1, -1, -1 };
	
	
	/**
	 * POINTER_PRESSED_NOTIFICATION_WIDTH is scaled by yScale. UPPER_HUD_PADDING is scaled with the
	 * character percentage.
	 */
	public static int POINTER_PRESSED_NOTIFICATION_WIDTH =20;
	public static int UPPER_HUD_PADDING=2;
	
	
	/**
	 * gadded line width
	 */
	public static int GRADDED_LINE_1_WIDTH = 5;
	/**
	 * The three line widths, the three circle widths and CROSS_BUTTON_CIRCLE_WIDTH are scaled by
	 * yScale. CIRCLE_OUTER_BLACK_WIDTH, CIRCLE_INNER_BLACK_WIDTH and TREE_CIRCLE_WIDTH keep their
	 * declared values.
	 */
	public static int GRADDED_LINE_2_WIDTH = 3;
	public static int GRADDED_LINE_3_WIDTH = 8;

	public static int GRADDED_CIRCLE_1_WIDTH = 5;
	public static int GRADDED_CIRCLE_2_WIDTH = 3;
	public static int GRADDED_CIRCLE_3_WIDTH = 8;

	/**
	 * Cross button circle width for boundary
	 */
	public static int CROSS_BUTTON_CIRCLE_WIDTH = 50;

	/**
	 * Outer strikes of black circle in the screen
	 */
	public static int CIRCLE_OUTER_BLACK_WIDTH = 2;

	/**
	 * Inner strikes of black circle in the screen
	 */
	public static int CIRCLE_INNER_BLACK_WIDTH = 3;

	/**
	 * Width used in tree circle
	 */
	public static int TREE_CIRCLE_WIDTH = 2;
	
	/**
	 * show over heel effect
	 */
	public static int HERO_OVER_DUST_SHOW_TIMEFRAME_ID = 3;
	
	
	/**
	 * HERO WIN ANIM ARRAY
	 */
		public static int HERO_WIN_ANIM_SUBTRACT_Y[]= {0,0,7,10,16,0};
	
	
		/**
		 * win popup show
		 */
		public static int WIN_POPUP_MOVE_STEP_UP = 10;
		
		/**
		 * win max of move 
		 */
		public static int WIN_POPUP_MOVE_MAX = 40;
		
		
		/**
		 * Discribtion in middle string padding
		 */
		public static int DISCRIBTION_PADDING_PADDING = 6;
		
		
		/**
		 * upgrade screen small offset
		 */
		public static int UPGRADE_SMALL_OFFSET_PADDING = 3;
		
		
		/**
		 * Padding in hero selection menu
		 */
		public static int HERO_SELECTION_PADDING = 20;
		
		/**
		 * HERO SLOW MOVING SPEED
		 */
		public static int HERO_MOVING_SPEED_SLOW=20;
		
		/**
		 * hero direction left right
		 */
		public static int HERO_MOVING_DIR_LEFT = 0;
		/**
		 * hero direction left right
		 */
		public static int HERO_MOVING_DIR_RIGHT = 1;
		
		
		/**
		 * hero head arrow update speed
		 */
		public static int HERO_HEAD_ARROW_UPDATE_SPEED = 1;
		
		
		/**
		 * HERO ARROW UPDATE SPEED 
		 */
		public static int ARROW_UPDATE_SPEED = 8;
		

		/**
		 * FLY MOVE UP DOWN SPEED 
		 */
		public static int FLY_MOVE_UP_DOWN_SPEED = 5;
		
		
		/**
		 * linear shop customization padding
		 */
		public static int LINEAR_SHOP_CUST_PADDING = 10;
		/**
		 * HERO LIFE STEP UP
		 */
		public static int HERO_LIFE_STEP_UP_ARR [] = new int[LevelConstant.HERO_LIFE_ARR.length] ; 
		/**
		 * HERO DAMAGE STEP UP
		 */
		public static int HERO_DAMAGE_STEP_UP_PER_TYPE_ARR [] = new int[LevelConstant.HERO_DAMAGE_ARR.length] ; 
		
		
		/**
		 * Both zeal help paddings and ZEAL_PARTICLE_AMPLITUDE are scaled by yScale. The particle
		 * speed bounds below use the character percentage.
		 */
		public static int ZEAL_HEAL_AREA_HELP_PADDING = 3;
		
		public static int ZEAL_HEAL_SECOND_HELP_PADDING = 5;
		
		
		/**
		 * zeal amplitude of water particle
		 */
		public static int ZEAL_PARTICLE_AMPLITUDE  = 2;
		
		
		/**
		 * MIN 1 and MAX 2 both go through Util.getScaleValue with the same character percentage.
		 */
		public static int ZEAL_PARTICLE_SPEED_MIN = 1;
		public static int ZEAL_PARTICLE_SPEED_MAX = 2;
		
		
		/**
		 * Created at class initialisation, unlike WIN_GT further down, which stays null until
		 * assigned.
		 */
		public static GTantra ZEAL_GT = new GTantra();
		
		
		/**
		 * The zeal effect ids are 0, 1, 3 and 4, with no 2 in this group.
		 */
		public static int ZEAL_FALL_EFFECT_ID = 0; 
		public static int ZEAL_WATER_EFFECT_ID = 1;
		public static int ZEAL_HEAL_EFFECT_ID = 3;
		public static int ZEAL_HEAL_EFFECT_NEW_ID = 4;
		
		
		public static int ZEAL_FALL_EFFECT_RECT_ID = 537;
		public static int ZEAL_WATER_EFFECT_RECT_ID = 535;
		public static int ZEAL_HEAL_EFFECT_RECT_ID = 534;
		public static int FIRST_THIRD_LANE_RECT_ID = 531;

		/**
		 * player base lane rect id
		 */
		public static int PLAYER_BASE_LANE_RECT_ID = 641;
		
		/**
		 * heal area lane rect id
		 */
		public static int HEAL_AREA_LANE_RECT_ID = 900;
		
		/**
		 * second lane rect id
		 */
		public static int SECOND_LANE_RECT_ID = 533;
		
		
		/**
		 * Base helth bar rect id
		 */
		public static int BASE_HELTH_BAR_RECT_ID  = 540;
		
		/**
		 * fence rect id.
		 */
		public static int BASE_FENCE_RECT_ID = 539;
		
		/**
		 * PARTICLE ANIM ZEAL ID
		 */
		public static int ZEAL_PARTICLE_ANIM_ID_ARR[] = {1,2,3,4};
		
		/**
		 * zeal particle fraem id
		 */
		public static int ZEAL_PARTICLE_FRAME_ID = 5;
		
		/**
		 * walk man lane height rect id
		 */
		public static int ZEAL_WALK_MAN_LANE_HEIGHT_RECT_ID = 541;
		
		/**
		 * no man lane height rect id
		 */
		public static int ZEAL_NO_MAN_LANE_HEIGHT_RECT_ID = 544;

		/**
		 * walk man lane start y rect id
		 */
		public static int ZEAL_WALK_MAN_LANE_STARTY_RECT_ID = 643;
		/**
		 * walking man padding 
		 */
		public static int WALKING_PATH_LEAVE_AREA = 4;
		
		
		
		/**
		 * base gate poly id
		 */
		public static int BASE_GATE_POLY_ID = 651;
		
		/**
		 * zeal base poly id
		 */
		public static int ZEAL_BASE_POLY_ID = 653;
		
		/**
		 * zeal poly id
		 */
		public static int ZEAL_POLY_ID = 654;
		
		
		/**
		 * ZEAL POLY RECT ID
		 */
		public static int ZEAL_POLY_RECT_ID = 655;
		
		
		/**
		 * FENCE FIRST RECT ID
		 */
		public static int FENCE_FIRST_RECT_ID = 656;

		/**
		 * fence second rect id
		 */
		public static int FENCE_SECOND_RECT_ID = 658;

		
		/**
		 * fence show arrow
		 */
		public static int FENCE_SHOW_ARROW_X = 902;
		
		/**
		 * fountain show arrow
		 */
		public static int FOUNTAIN_SHOW_ARROW_X_RECT_ID = 901;

		/**
		 * Holds 900, the same value as HEAL_AREA_LANE_RECT_ID above.
		 */
		public static int FOUNTAIN_HELP_SQUARE_RECT_ID = 900;
		

		/**
		 * Two gate-blast rectangle ids here, against the three lane ids and three gate rectangle
		 * ids that follow.
		 */
		public static int BLAST_ON_GATE_EFFECT_RECT_ID [] = {1014, 1016};

		/**
		 * Castle broken effect id
		 */
		public static int CASTLE_BROKEN_EFFECT_ID = 10;
		/**
		 * POSITION HEAL EFFECT
		 */
		public static int POSITION_HEAL_EFFECT_ID = 11;
		
		public static int BASE_DUST_EFFECT_ID = 12;
		
		/**
		 * Three entries, the same count as BASE_GATE_RECT_ID_ARR on the next line.
		 */
		public static int BLAST_ON_GATE_EFFECT_ON_LANE_RECT_ID [] = {1164, 1165, 1166};

		public static int BASE_GATE_RECT_ID_ARR[] =  {650,648,645};
		
		
		public static int ENEMY_GATE_WIDTH_RECT_ID = 898;
		public static int ENEMY_GATE_POLY_ID = 896;
		
		public static int ENEMY_GATE_EFFECT_ID = 8;
		/**
		 * These groups are shared instances created at class initialisation, like
		 * ENEMY_DIE_EFFECTGP.
		 */
		public static EffectGroup HERO_EFFECTS_GROUP = new EffectGroup();
		public static EffectGroup OTHER_EFFECTS_GROUP = new EffectGroup();
		public static EffectGroup CHALLENGES_EFFECTS_GROUP = new EffectGroup();
		public static EffectGroup POWERSTART_EFFECTS_GROUP = new EffectGroup();
		public static EffectGroup ZEAL_EFFECTS_GROUP = new EffectGroup();
		public static EffectGroup STUN_EFFECTS_GROUP = new EffectGroup();
		public static EffectGroup HERO_DIE_EFFECTS_GROUP = new EffectGroup();
		public static EffectGroup WIN_EFFECTS_GROUP = new EffectGroup();
		public static EffectGroup vICTORY_EFFECTS_GROUP = new EffectGroup();
		
		public static EffectGroup GAME_MENU_EFFECTS_GROUP = new EffectGroup();
		
		/**
		 * Null until assigned, unlike ZEAL_GT.
		 */
		public static GTantra WIN_GT;
		
		
		public static int MENU_EFFECT_ROUND_RECT_ID = 2;
		public static int MENU_EFFECT_PLAY_CENTER_RECT_ID = 3;

		
		public static int EFFECT_CONTROL_PADDING = 5;
		
		/**
		 * WIN COINS EFFECT ID
		 */
		public static int WIN_COINS_EFFECT_ID = 4;
		
		/**
		 * coins string update speed
		 */
		public static int COINS_STRING_UPDATE_SPEED = 2;
		
		
		/**
		 * win padding
		 */
		public static int WIN_PADDING = 5;
		
		/**
		 * Effect ids in this block repeat. WIN_START, HERO_SELECTED_NOTIFICATION and HELP_ARROW
		 * are 0. HAND, COINS_CHANGE, WIN_OTHER and TRING are 1. DANGER and WIN_VICTORY are 2.
		 * WIN_STARS and UNLOCKED_MIDDLE are 6.
		 */
		public static int WIN_START_EFFECT_ID = 0;
		public static int DANGER_EFFECT_ID = 2;
		public static int WIN_STARS_EFFECT_TIME_ID = 6;
		public static int HAND_EFFECT_ID = 1;
		public static int HERO_SELECTED_NOTIFICATION_EFFECT_ID = 0;
		public static int HELP_ARROW_EFFECT_ID = 0;
		public static int COINS_CHANGE_EFFECT_ID = 1;
		public static int WIN_OTHER_EFFECT_ID = 1;
		public static int TRING_EFFECT_ID = 1;
		public static int WIN_VICTORY_EFFECT_ID = 2;
		public static int LOSE_EFFECT_ID = 3;
		public static int SHADOW_EFFECT_ID = 4;
		public static int ALLIES_POWER_TOWER_UNLOCKED_EFFECT_ID = 5;
		/**
		 * Copied from ALLIES_POWER_TOWER_UNLOCKED_EFFECT_ID (5) when the class initialises. Both
		 * fields are mutable, and a later change to either does not reach the other.
		 */
		public static int HERO_TOWER_UPGRADE_MADE_EFFECT_ID = ALLIES_POWER_TOWER_UNLOCKED_EFFECT_ID;
		public static int UNLOCKED_MIDDLE_EFFECT_ID = 6;
		/**
		 * FIRE ON ENEMY 
		 */
		public static int FIRE_ON_ENEMY_EFFECT_ID = 7;
		
		public static int HERO_SPAWN_SELECT_SCREEN_EFFECT_ID = 8;
		public static int HERO_REMOVE_SELECT_SCREEN_EFFECT_ID = 9;
		public static int HERO_UNLOCKED_EFFECT_ID = 10;
		public static int PLAY_BUTTON_EFFECT_ID = 11;
		public static int HAND_EFFECT_OTHER_ID = 12;
		

		public static int LOSE_EFFECT_COLLISION_ID = 1478;
		
		public static int CHALLENGES_EFFECT_RECT_ID = 1;
		
		
		/**
		 * rate us padding
		 */
		public static int RATEUS_PADDING = 5;
		
		/**
		 * lost padding
		 */
		public static int LOST_PADDING = 9;
		
		/**
		 * Claim padding 
		 */
		public static int CLAIM_PADDING = 3;
		
		/**
		 * slot open padding
		 */
		public static int SLOT_OPEN_PADDING = 1;
		/**
		 * slot string padding
		 */
		public static int SLOT_STRING_PADDING = 0;
		
		/**
		 * Danger width padding
		 */
		public static int DANGER_WIDTH = 40;
		
		public static int  STUNN_ON_ENEMY_AT_HEAD_EFFECT_ID = 0;
		public static int  STUNN_ON_ENEMY_FEET1_EFFECT_ID = 1;
		public static int  STUNN_ON_ENEMY_FEET_EFFECT_ID = 2;
		
		public static int HERO_CURRENT_ARROW_LAYER_ID = 0;
		/**
		 * HERO_ARROW_CRECT_ID has seven entries, one per hero type 0 to 6, with the last three
		 * equal. HERO_ARROW_LAYER_ID and SWORD_EFFECT_COLORS have six, so their valid indices are
		 * 0 to 5.
		 */
		public static int HERO_ARROW_CRECT_ID[] = {3236,3240,3349,3239,3354,3354,3354} ;
		public static int HERO_ARROW_LAYER_ID[] = {1,2,3,4,4,4} ;
		/**
		 * Hex literals above 0x7FFFFFFF, such as this one and the SWORD_EFFECT_COLORS entries, are
		 * negative ints in Java, but their bit patterns are kept exactly as written.
		 */
		public static int HERO_CURRENT_SWORD_EFFECT_COLOR = 0xDDCCCCCC;
		public static int SWORD_EFFECT_COLORS[] = {0x88F5E712,0x8813D7F5,0x8805FF4D,0x88F83B0E,0x88F83B0E,0x88F83B0E};
		
		public static int HERO_ARROW_FRAME_ID = 0;
		
		public static ImageLoadInfo HELTH_BAR_BASE_2_IMG = new ImageLoadInfo("healthbar_gate_gr.jpg",(byte)0);
		public static ImageLoadInfo HELTH_BAR_BASE_3_IMG = new ImageLoadInfo("healthbar_gate_r.jpg",(byte)0);
		/**
		 * The coin, percent and converter bars use byte 7, like GEMS_ON_HUDD_IMG, while the health
		 * and power bars below use 0.
		 */
		public static ImageLoadInfo GEMS_BAR_GOLD_IMG = new ImageLoadInfo("coin_bar.png",(byte)7);
		public static ImageLoadInfo PERCENT_BAR_IMG = new ImageLoadInfo("coin_bar_skull.png",(byte)7);
		/**
		 * Converter icon 
		 */
		public static ImageLoadInfo COINS_CONVERT_ICON_IMG = new ImageLoadInfo("coin_bar_plus.png",(byte)7);
		
		public static ImageLoadInfo RATE_US_STARS_ICON_IMG = new ImageLoadInfo("star.png",(byte)0);
		
		public static ImageLoadInfo HERO_HELTH_BAR_IMG = new ImageLoadInfo("healthbar_g.png",(byte)0);
		public static ImageLoadInfo ENEMY_HELTH_BAR_IMG = new ImageLoadInfo("healthbar_e.png",(byte)0);
		public static ImageLoadInfo COOLDOWN_HELTH_BAR_IMG = new ImageLoadInfo("powerbar_p.png",(byte)0);
		public static ImageLoadInfo COOLDOWN_BASE_HELTH_BAR_IMG = new ImageLoadInfo("powerbar_b.png",(byte)0);
		public static ImageLoadInfo ENEMY_HERO_BASE_HELTH_BAR_IMG = new ImageLoadInfo("healthbar_r.png",(byte)0);
		/**
		 * IS_UNLOCKED and IS_CONVERTED start false and stay as last set across screens.
		 */
		public static boolean IS_UNLOCKED=false;
		public static boolean IS_CONVERTED=false;

		/**
		 * TOTAL_LEVELS_COUNT is a mutable 40. CURRENT_LEVEL_COUNT starts at 0.
		 */
		public static int TOTAL_LEVELS_COUNT = 40;
		
		public static int CURRENT_LEVEL_COUNT = 0;
		
		/**
		 * Both longs start at 0 and are not touched by port().
		 */
		public static long GEMS_ADD_START_TIME = 0;
		public static long GEMS_ADD_CHECK_DIFF_ADD = 0;
		
		
		
		
		/**
		 * Hero life cooldown FPS.
		 */
		public static int HERO_LIFE_COOL_DOWN_FPS = 18;
		
		
		/**
		 * port() sets the cooldown bar to 255 x 31 on xlarges, xhres and xres, 150 x 20 on hres
		 * and 100 x 13 on mres. lres gets width 75 and keeps height 10. Only an unrecognised
		 * directory scales the declared 75 x 10 by yScale, and no branch rescales afterwards.
		 */
		public static int HERO_COOL_DOWN_BAR_WIDTH = 75;
		
		public static int HERO_COOL_DOWN_BAR_HEIGHT = 10;
		
		
		/**
		 * HELTH HUD PADDING X AND Y
		 */
		public static int HELTH_HUD_PADDING_X = 22;
		/**
		 * HELTH_HUD_PADDING_X and HELTH_HUD_PADDING_Y are scaled with the character percentage.
		 */
		public static int HELTH_HUD_PADDING_Y = 8;

		/**
		 * hero life cooldown bar colors
		 */
		public static int[] HERO_LIFE_COOLDOWN_COLORS = {0xFFFF0000,0xFFF8F017,0xFF00FF00};
		
		/**
		 * percent bar down padding
		 */
		public static int PERCENT_BAR_DOWN_PADDING = 3;
		
		
		/**
		 * POPUP padding
		 */
		public static int POPUP_PADDING = 12;
		
		
		/**
		 * Scaled by yScale near the end of port(). HEAL_TREE_EFFECT_ID is not scaled.
		 */
		public static int HUD_TREE_ICON_STRING_PADDING = 1;
		public static int HEAL_TREE_EFFECT_ID = 0;
		
		/**
		 * heal tree padding
		 */
		public static int HEAL_TREE_PADDING_X = 30;


		/**
		 * HUD BORDER RADIUS
		 */
		public static int HUD_BORDER_RADIUS = 9;



		/**
		 * HUD PADDING
		 */
		public static int HUD_PADDING = 4;
		
		
		/**
		 * Hud bottom padding
		 */
		public static int HUD_BOTTOM_PADDING = 2;
		
		
		/**
		 * HERO HUD MOVING SPEED
		 */
		public static int HERO_HUD_MOVING_SPEED = 30;
		
		/**
		 * POWER HUD MOVING SPEED
		 */
		public static int POWER_HUD_MOVING_SPEED = 15;
	
		
		/**
		 * LSK RSK BOX PADDING
		 */
		public static int LSK_RSK_BOX_PADDING = 0;
		
		/**
		 * Bottom hud left upper corner padding
		 */
		public static int BOTTOM_HUD_COINS_PADDING = 2;

		
		/**
		 * Bottom hud max crtiteria cnvas size padding
		 */
		public static int LANDSCAPE_BOTTOM_HUD_PADDING = 5;

		
		/**
		 * Starts true, while IS_UPGRADE_SCREEN_HOME_BUTTON_SHOW starts false.
		 */
		public static boolean IS_MENU_LOADING_REQD_FROM_APU_SCREEN = true;
		public static boolean IS_UPGRADE_SCREEN_HOME_BUTTON_SHOW = false;
		
		/**
		 * Base helth bar blink FPs
		 */
		public static int BASE_BLINK_FPS = 3;

		
		
		/**
		 * BASE HELTH
		 */
		public static int ENEMY_BASE_HELTH = 500;

		
		/**
		 * Tower arrow generation FPS
		 */
		public static int TOWER_ARROW_GENERATION_FPS = 12;

		
		/**
		 * angle and animation frame pairs of archer on tower
		 */
		public static int ENEMY_ARCHER_ON_TOWER_FRAMES_AND_ANGLE_ARR[][] = {{0,0},{35,0},{46,1},{57,2},{68,3},{80,4},{101,5},{113,6},{124,7},{135,8},{146,9}};
		/**
		 * Each row is an {angle, frame} pair. Angles rise from 0 to 146 in the enemy table above
		 * and from 0 to 370 in this player table. For example, 57 pairs with frame 2 in both. The
		 * player table's first and last rows both use frame 10.
		 */
		public static int PLAYER_ARCHER_ON_TOWER_FRAMES_AND_ANGLE_ARR[][] = {{0,10},{35,0},{46,1},{57,2},{68,3},{80,4},{101,5},{113,6},{124,7},{135,8},{146,9},{180,12},{214,13},{270,13},{326,11},{355,11},{370,10}};
		
		
		/**
		 * The two stand frames are 9 for the enemy archer and 0 for the player archer. Neither is
		 * scaled.
		 */
		public static int ENEMY_TOWER_ARCHER_STAND_FRAME_ID = 9;
		public static int PLAYER_TOWER_ARCHER_STAND_FRAME_ID = 0;
		
		
		/**
		 * tower archer arrow padding 
		 */
		public static int TOWER_ARCHER_ARROW_PADDING = 6;
		
		
		/**
		 * TOWERS_PADDING is scaled with the character percentage in port().
		 */
		public static int TOWERS_PADDING = 10;
		
		/**
		 * Three rows of two ints, one row per enemy tower type 0 to 2, all 0 until assigned.
		 */
		public static int ENEMY_TOWERS_XY[][] = new int[3][2];
		
		public static int TOWER_WEAPON_ID = 1;
		
		/**
		 * This is the radius of tower weapon attack 
		 */
		public static int TOWER_WEAPON_ATTACK_RANGE = 100;
		
		/**
		 * Arrow is represented by effect index because its using effect 
		 */
		public static int TOWER_ARROW_EFFECT_INDEX= 8;
		/**
		 * TOWER_CURRENT_ARROW_CRECT_ID is computed once at class initialisation as 5 + 3339 =
		 * 3344. Changing TOWER_CURRENT_ARROW_LAYER_ID later does not recompute it.
		 */
		public static int TOWER_CURRENT_ARROW_LAYER_ID = 5;		
		public static int TOWER_CURRENT_ARROW_CRECT_ID = TOWER_CURRENT_ARROW_LAYER_ID + 3339 ;		
		
		
		
		/**
		 * Four rows of two ints. MAX_BUILDING_BLOCKS takes this array's length, 4.
		 */
		public static int PLAYER_TOWER_XY[][] = new int[4][2];
		
		/**
		 * Sized from CharactersPowersValuesManager.PLAYERS_ATTACK_FRAME_ID_BY_TYPE, so
		 * initialising Constant also initialises CharactersPowersValuesManager. All entries start
		 * at 0.
		 */
		public static int BASIC_COINS_USED_PER_BUILDING_TYPE_ARR[] = new int[CharactersPowersValuesManager.PLAYERS_ATTACK_FRAME_ID_BY_TYPE.length];
		
		/**
		 * Copies the int when Constant is initialised. Later changes to
		 * CharactersPowersValuesManager.PLAYER_TOWERS_COINS_USED, including any made by its
		 * port(), do not reach this field.
		 */
		public static int BASIC_COINS_USED_PER_TOWER = CharactersPowersValuesManager.PLAYER_TOWERS_COINS_USED;
		
		public static int COINS_HEIGHT_PADDING = 22;
		
		public static ImageLoadInfo GET_GEMS_IMG = new ImageLoadInfo("get_gems.png",(byte)0);
		public static ImageLoadInfo HAND_IMG = new ImageLoadInfo("handeffect.png",(byte)0);
		
		/**
		 * The two tower step-up values are copied the same way, from PLAYER_TOWERS_HELTH and
		 * PLAYER_TOWERS_DAMAGE, at class initialisation.
		 */
		public static int PLAYER_TOWERS_HELTH_STEP_UP = CharactersPowersValuesManager.PLAYER_TOWERS_HELTH;	
		public static int PLAYER_TOWERS_DAMAGE_STEP_UP = CharactersPowersValuesManager.PLAYER_TOWERS_DAMAGE;	
		
		
		/**
		 * Only the outer arrays exist, sized from LevelConstant tables. Each row is null until
		 * assigned, so reading [i][j] before then throws NullPointerException.
		 */
		public static int BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR[][] = new int[LevelConstant.HERO_POWER_UP_COOL_DOWN_FPS_ARR.length][];
		public static int POWERUP_DAMAGE_STEP_UP_ARR[][] = new int[LevelConstant.POWER_EFFECTS_NEW_HERO_DAMAGE.length][];
		public static int POWERUP_TIME_STEP_UP_ARR[][] = new int[LevelConstant.POWER_REMAIN_TIME.length][];
		public static int POWERUP_COOLDOWN_STEP_DOWN_ARR[][] = new int[LevelConstant.HERO_POWER_UP_COOL_DOWN_FPS_ARR.length][];

		
		/**
		 * timer radius of buildings
		 */
		public static int BUILDING_TIMER_RADIUS =10;
		
		/**
		 * Scaled by yScale in port().
		 */
		public static int BUILDING_TOWER_BROKEN_HEIGHT_FACTOR = 4;
		
		/**
		 * total enemy type count
		 */
		public static int TOTAL_ENEMY_TYPE_COUNT = 11;

		
		/**
		 * MAX_BUILDINGS_PER_LEVEL and MAX_POWERS_PER_LEVEL are both 3. MAX_POWERS_PER_LEVEL equals
		 * the row length of the POWERS_TYPES tables.
		 */
		public static int MAX_BUILDINGS_PER_LEVEL = 3;

		public static int MAX_POWERS_PER_LEVEL = 3;
		
		/**
		 * Derived from PLAYER_TOWER_XY.length at class initialisation, so it holds 4.
		 */
		public static int MAX_BUILDING_BLOCKS = PLAYER_TOWER_XY.length;
		
		public static int BUILDING_GENERAN_DELETN_COUNTER = 8;

		
		public static int FREEZER_GIRL_EFFECT_IDS_ARRAY[][] = {{10,994},{11,986},{12,979},{13,975}};
		
		public static int FREEZ_EFFECT_ID = 1;
		
		public static int FREEZ_THROWN_EFFECT_ID = 2;
		
		public static int FREEZ_EFFECT_CRECT_ID = 1039;
		public static int FREEZ_STAND_BETWEEN_FPS = 20;

		/**
		 * claim padding
		 */
		public static int CLAIM_PADDING_PRESS = 6;
		

		/**
		 * Bee flying area
		 */
		public static int BEE_FLYING_AREA = 10;
		
		/**
		 * Bee flying start padding
		 */
		public static int BEE_FLYING_START_PADDING = 70;
		
		/**
		 * Fly returning distance constant.
		 */
		public static int FLY_RETURNING_DISTANCE = 30;
		
		/**
		 * Powers carry provides per level
		 */
		public static int TOTAL_POWER_CARRIED_PER_LEVEL[] ={-1,-1,-1,-1,-1};
		
		/**
		 * power type taken in inventry
		 */
		public static int POWERS_TYPES_TAKEN_IN_INVENTRY[][] = {{-1,-1,-1},{-1,-1,-1},{-1,-1,-1},{-1,-1,-1},{-1,-1,-1}};

		
		/**
		 * Five rows of three, all -1. The row count matches TOTAL_POWER_CARRIED_PER_LEVEL and
		 * HERO_TYPES_PER_LEVEL, and the column count matches MAX_POWERS_PER_LEVEL.
		 */
		public static int POWERS_TYPES_PER_LEVEL[][] = {{-1,-1,-1},{-1,-1,-1},{-1,-1,-1},{-1,-1,-1},{-1,-1,-1}};
		
		
		/**
		 * Cart hero power, effect id
		 */
		public static int POWER_CART_EFFECT_ID = 1;
		
		public static int POWER_CURRENT_DIE_EFFECT_ID = 1;
		public static int POWER_RUNNING_FIRE_DIE_EFFECT_ID = 2;

		
		
		public static int ARROW_POWER_CRECT_ID= 3232;
		
		/**
		 * cart crect id and its speed
		 */
		public static int CART_POWER_CRECT_ID = 3246;
		/**
		 * CART_POWER_CRECT_ID and BOOM_POWER_CRECT_ID share 3246. CART_SPEED is scaled with the
		 * character percentage.
		 */
		public static int CART_SPEED = 6;
		
		public static int BOOM_POWER_CRECT_ID = 3246;

		
		public static int HEAL_FPS_ADD_FACTOR = 25;
		
		/**
		 * Starts at 0 and is shared by every reader.
		 */
		public static int CURRENT_POWER_INDEX = 0;
		
		/**
		 * firee bomb cstart padding
		 */
		public static int FIRE_BOMB_X_PADDING = 50;
		
		/**
		 * arrow power x dir padding
		 */
		public static int ARROW_POWER_X_PADDING = 110;
		/**
		 * current effect x padding 
		 */
		public static int CURRENT_EFFECT_X_PADDING= 55;
		
		/**
		 * current effect rect range
		 */
		public static int CURRENT_EFFECT_RECT_RANGE = 40;
		
		/**
		 * Running fire on keep moving
		 */
		public static int RUNNING_FIRE_FPS = 45;

		
		/**
		 * A fix delay in generartin of enemy after cut scene
		 */
		public static int WAVE_START_GENERATION_FPS = 20;
		
		
		public static int CUT_SCAN_START_FPS = 24;
		
		/**
		 * CUT_SCAN_BOX_HEIGHT, CUT_SCAN_BOX_UNIT_FACTOR and CUT_SCAN_PADDING are scaled by yScale.
		 * CUT_SCAN_START_FPS and HELP_SHOWING_FPS are not.
		 */
		public static int CUT_SCAN_BOX_HEIGHT = 40;

		public static int CUT_SCAN_BOX_UNIT_FACTOR = 10;
		
		public static int CUT_SCAN_PADDING = 40;

		
		public static int HELP_SHOWING_FPS = 54;
		
		/**
		 * Inventry help padding
		 */
		public static int INVENTRY_HELP_PADDIND = 8;
		
		/**
		 * heal help AI flags
		 */
		public static int[] IS_HEAL_HELP_AI = {-1,-1};
		

		/**
		 * CAMERA_END and CAMERA_START are final references to one object each, though those
		 * objects' own state can still change. CAMERA and CAMERA_BG_MOVER are null until assigned,
		 * unlike the four cameras created here.
		 */
		public static final CameraEnd CAMERA_END = new CameraEnd();
		public static final CameraStart CAMERA_START = new CameraStart();

		public static CutScanCameraRight CUT_SCAN_RIGHT = new CutScanCameraRight();
		
		public static CameraOnBuildingBlockStart BUILDING_BLOCK_START_CAMERA = new CameraOnBuildingBlockStart();
		public static Camera CAMERA;
		
		public static BgCameraMover CAMERA_BG_MOVER; 
		
		/**
		 * camera speeds and bg sliding
		 */
		public static int DEFAUAL_CAMERA_SPEED = 13;
		/**
		 * Every camera and slide speed here, DEFAUAL_CAMERA_SPEED included, along with
		 * ACCELERATION_ADDING_FACTOR, MAX_BG_SLIDE_X and FRACTION_BG_SLIDE_X, is scaled with the
		 * character percentage in port().
		 */
		public static int CAMERA_SPEED_AT_BUILDING_BLOCK = 20;
		public static int CAMERA_SPEED_AT_HELP_RESPAWN = 10;
		public static int CAMERA_SPEED_AT_BG_MOVE = 24;
		public static int SPEED_AT_BG_MOVE = 4;
		public static int ACCELERATION_ADDING_FACTOR = 900;
		public static int MAX_BG_SLIDE_X = 100;
		public static int FRACTION_BG_SLIDE_X = 15;
		
		/**
		 * A single Currency created at class initialisation and shared by every reader.
		 */
		public static Currency CURRENCY_HELPER = new Currency();
		
		/**
		 * FPS of AI heal help
		 */
		public static int HEAL_HELP_AI_FPS = 200;
		/**
		 * Counter for AI heal help
		 */
		public static int HEAL_HELP_AI_COUNTER = 0;


		
		/**
		 * Coin blinking FPS for counter
		 */
		public static int COIN_BLINK_FPS = 11;

		/**
		 * gold coins units for converter
		 */
		public static int GOLD_COINS_UNIT = 10;
		
		/**
		 * coins box border radius
		 */
		public static int COINS_BOX_BORDER_RADIUS =20;
		
		/**
		 * coins colelcted by hero
		 */
		public static int COINS_COLLECTED_BY_HERO_ANIM_ID = 5;
		public static int COINS_KEEP_FPS = 2;
		
		/**
		 * general popup padding
		 */
		public static int POPUP_RECT_X_PADDING = 2;
		/**
		 * POPUP_RECT_X_PADDING, POPUP_RECT_Y_PADDING and POPUP_ROUNT_RADIUS are all scaled by
		 * yScale.
		 */
		public static int POPUP_RECT_Y_PADDING = 8;
		public static int POPUP_ROUNT_RADIUS = 15;

		/**
		 * 5 and 2 match the lengths of HERO_TYPES_PER_LEVEL and PLAYER_TYPES_PER_LEVEL.
		 */
		public static int MAX_HERO_SELECTED = 5; 
		public static int MAX_ALLICE_SELECTED = 2; 
		
		
		/**
		 * Seven power entries, seven hero entries (one per hero type 0 to 6) and three tower
		 * entries (matching TOTAL_TREE). All start at 0.
		 */
		public static int POWERS_TYPES_LOCK_OR_UNLOCK_IN_INVENTRY[] = {0,0,0,0,0,0,0} ;

		public static int HERO_LOCK_OR_UNLOCK_IN_INVENTRY[] = {0,0,0,0,0,0,0} ;
		
		public static int TOWER_LOCK_OR_UNLOCK_IN_INVENTRY[] = {0,0,0} ;
		
		public static int UP_DOWN_INCREMENTER= 10;
		public static int DISCRIBTION_BOX_START_PADDING= 10;
		
		/**
		 * PLAY_BUTTON_LANGUAGE_IMG and UPGRADE_BUTTON_IMG name the same file, buy_b.png, as two
		 * separate ImageLoadInfo objects.
		 */
		public static ImageLoadInfo PLAY_BUTTON_LANGUAGE_IMG = new ImageLoadInfo("buy_b.png",(byte)0);
		public static ImageLoadInfo INFO_ICON_IMG = new ImageLoadInfo("info.png",(byte)0);
		public static ImageLoadInfo CLOSE_IMG = new ImageLoadInfo("close.png",(byte)0);
		public static ImageLoadInfo UPGRADE_BUTTON_IMG = new ImageLoadInfo("buy_b.png",(byte)0);
		public static ImageLoadInfo BAR_ICON_IMG = new ImageLoadInfo("healthbar.png",(byte)0);
		public static ImageLoadInfo BAR_LARGE_ICON_IMG = new ImageLoadInfo("b_healthbar_m.png",(byte)0);
		public static ImageLoadInfo BAR_LARGE_ICON_END_IMG = new ImageLoadInfo("b_healthbar_end.png",(byte)0);
		public static ImageLoadInfo DAMAGE_ICON_IMG = new ImageLoadInfo("b_damage_icon.png",(byte)0);
 		public static ImageLoadInfo HEALTH_ICON_IMG = new ImageLoadInfo("b_health_icon.png",(byte)0);
		
		/**
		 * Both paddings are scaled by yScale in port().
		 */
		public static int UPPER_LEFT_RIGHT_PADDING = 30;
		public static int LOWER_TOP_BOTTOM_PADDING = 10;
		
		public static ImageLoadInfo HERO_TICK_IMG = new ImageLoadInfo("i_select.png",(byte)0);
		public static ImageLoadInfo TAB_BLUE_IMG = new ImageLoadInfo("shop_button_press.png",(byte)0);
		public static ImageLoadInfo TAB_WHITE_IMG = new ImageLoadInfo("shop_button_d.png",(byte)0);
		
		/**
		 * Both hero-slot gem paddings are scaled with the character percentage.
		 */
		public static int HERO_SLOT_GEMS_PADDING = 2;
		public static int HERO_SLOT_GEMS_XPADDING = 4;

		public static ImageLoadInfo LOCK_GEMS_IMG = new ImageLoadInfo("lock_2.png",(byte)0);
		
		
		/**
		 * The two bounds are scaled by yScale. WIN_SMALL_POPUP_PADDING uses the character
		 * percentage.
		 */
		public static int UPGRADE_SMALL_POPUP_SMALL_PORT_BOUND = 5;
		public static int UPGRADE_SMALL_POPUP_BIG_PORT_BOUND = 15;
		public static int WIN_SMALL_POPUP_PADDING = 40;
		
		public static int CHALLENGES_NEW_IMG_PADDING = 15;
		
		/**
		 * VICTORY_IMAGE_PADDING and VICTORY_Y_PADDING are both scaled by yScale.
		 */
		public static int VICTORY_IMAGE_PADDING = 60;
		public static int VICTORY_Y_PADDING = 15;
		
		public static ImageLoadInfo VICTORY_IMG = new ImageLoadInfo("victory.png",(byte)0);
		public static ImageLoadInfo VICTORY_STAR_IMG= new ImageLoadInfo("v_star.png",(byte)0);
		public static ImageLoadInfo VICTORY_VIDEO_IMG= new ImageLoadInfo("watch_video.png",(byte)0);
		public static ImageLoadInfo RECOMENDED_UPGRADE_IMG = new ImageLoadInfo("i_upgrade.png",(byte)0);
		public static ImageLoadInfo CHESE_IMG = new ImageLoadInfo("chest_coin.png",(byte)0);
		
		
		/**
		 *  reward box image
		 */
		public static ImageLoadInfo REWARD_BOX_IMG = new ImageLoadInfo("dailycard.png",(byte)0);

		/**
		 * Starts at -1. The reset flags below start true and the purchase flags start false.
		 */
		public static int CURRENT_DAY_COUNT = -1;
	
		public static boolean CLAIM_NOTIFICATION_RESET = true;
		public static boolean DAILY_NOTIFICATION_RESET = true;
		public static boolean IS_INAPP_PURCHASE_DONE_PACK1 = false;
		public static boolean IS_INAPP_PURCHASE_DONE_PACK2 = false;
		public static boolean IS_INAPP_PURCHASE_DONE_PACK3 = false;
		
		/**
		 * Scaled by yScale in port().
		 */
		public static int LEFT_RIGHT_UPGRADE_INFO_PADDING =50;
		

		/* used in respon screen*/
		/** 
		 * blcak box fence speed 
		 */
		public static int BLACK_BOX_FENCE_SPEED = 10;
				
		/**
		 * Game resouces respond screen the selection padding
		 */
		public static int SELECTION_POPUP_BOX_PADDING = 5;
		/**
		 * SELECTION_POPUP_BOX_PADDING is scaled by xScale. RESPAWN_TIMER_FONT_PADDING is not
		 * scaled.
		 */
		public static int RESPAWN_TIMER_FONT_PADDING = 6;
		
		public static ImageLoadInfo RESPOWN_BAR_1_IMG = new ImageLoadInfo("time_bar_0.png",(byte)0);
		public static ImageLoadInfo RESPOWN_BAR_2_IMG = new ImageLoadInfo("time_bar_1.png",(byte)0);
		
		
		/**
		 * Scaled with the character percentage.
		 */
		public static int RESPAWN_ICON_DRAGG_SPEED =10;

		/**
		 * On lres, port() sets this to 3. Every directory then scales it by yScale.
		 */
		public static int TREE_STRING_FONT_PADDING = 6;
		
		
		/**
		 * Respawnt round rect width and height in respawn screen
		 */
		public static int RESPAWN_ROUND_SECOND = 28;
		/**
		 * Both respawn round sizes are scaled by yScale.
		 */
		public static int RESPAWN_ROUND_FIRST = 20;
		
		/**
		 * FACEBOOK_LIKE and FACEBOOK_IMG are final, unlike the other image descriptors, so those
		 * two references cannot be swapped.
		 */
		public static final ImageLoadInfo FACEBOOK_LIKE = new ImageLoadInfo("facebook_like.png",(byte)0);
		public static final ImageLoadInfo FACEBOOK_IMG = new ImageLoadInfo("i_facebook.png",(byte)0);
		public static ImageLoadInfo TOPJAY_IMG = new ImageLoadInfo("tapjoy.png",(byte)0);
		
		public static ImageLoadInfo GIFT_BOX1_IMG = new ImageLoadInfo("g_box_1.png",(byte)0);
		public static ImageLoadInfo GIFT_BOX2_IMG = new ImageLoadInfo("g_box_2.png",(byte)0);
		public static ImageLoadInfo GIFT_BOX3_IMG = new ImageLoadInfo("g_box_3.png",(byte)0);
		
		public static ImageLoadInfo NO_ADS_IMG = new ImageLoadInfo("no_ads.png",(byte)0);

		
		/**
		 * upgrade screen padding
		 */
		public static int UPGRADE_BG_PADDING = 20;
		

		/**
		 * Respawn timer heading string med
		 */
		public static int RESPAWN_IN_PADDING = 7;
		
		/**
		 * Constant for rounded rectangle used in small upgrade poipup
		 */
		public static int ROUND_RECT_FOR_SMALL_UPGRADE_POPUP = 5;
		
		/**
		 * Round rect width and helght for hero selection screen
		 */
		public static int ROUND_WIDTH_FOR_HERO_SELECT_SCREEN = 35;

		/**
		 * Both round sizes and ROUND_RECT_FOR_SMALL_UPGRADE_POPUP are scaled with the character
		 * percentage.
		 */
		public static int ROUND_HEIGHT_FOR_HERO_SELECT_SCREEN = 15;
		
		
		/**
		 * The hero-select container, round and cross paddings are all scaled with the character
		 * percentage.
		 */
		public static int HERO_SELECT_BG_CONTAINER_PADDING = 10;
		
		public static int HERO_SELECT_ROUND_PADDING = 3;
		
		public static int HERO_SELECTED_CROSS_PADDING = 10;
		
		/**
		 * Set to 20 on xlarges, xhres and xres, otherwise left at 8. It is never scaled.
		 */
		public static int SHOP_MARK_PADDING = 8;
		
		/**
		 * Changed to 20 on lres only and never scaled.
		 */
		public static int LOADING_UNIT_WIDTH = 25;
		

		
		/**
		 * Scaled with the character percentage.
		 */
		public static int TREE_TILE_WIDTH = 25;
		
		
		/**
		 * The tree bomb height, velocity and speed are scaled with the character percentage.
		 */
		public static int TREE_BOMB_HEIGHT = 20;
		public static int TREE_BOMB_UPDATE_VELOCITY = 20;
		public static int TREE_BOMB_UPDATE_SPEED = 4;
		
		public static int TREE_BULLET_HEIGHT = 15;
		public static int TREE_BULLET_UPDATE_VELOCITY = 10;
		/**
		 * Two entries, scaled inside the array by Util.portArray with the character percentage.
		 */
		public static int TREE_BULLET_UPDATE_SPEED[] = {7,8};
		public static int TREE_BULLET_CLOSEST_DIST= 25;

		/**
		 * The first slot holds 1, the value of TREE_STUNN_TYPE, and the other two are -1.
		 */
		public static int TREE_TYPES_TAKEN_IN_INVENTRY[] = { 1, -1, -1};
		public static int TREE_TYPES_PER_LEVEL[] = { -1, -1, -1};

		/**
		 * Sized from CharactersPowersValuesManager.TOWER_HEALTH_PER_TYPE_ARR and
		 * LevelConstant.TOWER_DAMAGE_PER_TYPE_ARR. All entries start at 0.
		 */
		public static int TREE_HEALTH_STEP_UP_ARR[] = new int[CharactersPowersValuesManager.TOWER_HEALTH_PER_TYPE_ARR.length];
		public static int TREE_DAMAGE_STEP_UP_PER_TYPE_ARR[] = new int[LevelConstant.TOWER_DAMAGE_PER_TYPE_ARR.length];

		public static int TREE_BOMB_ANIM_ID= 1;
		public static int TREE_BOMB_FRAME_ID= 4;
		
		/**
		 * BG_POPUP_PADDING becomes 10 on xlarges, xhres and xres, otherwise stays 2, and is not
		 * scaled. BG_POPUP_ROUND_RECT_ARC is scaled with the character percentage.
		 */
		public static int BG_POPUP_PADDING= 2;
		public static int BG_POPUP_ROUND_RECT_ARC= 6;
		
		/**
		 * HERO DAMGE SOUND PLAYE TIME 
		 */
		public static long  HERO_DAMAGE_SOUND_PLAY_TIME = 360;
		/**
		 * Every play time in this block is a mutable long of 360, one per throttled sound, and
		 * none is scaled.
		 */
		public static long  COINS_SOUND_PLAY_TIME=360 ;
		public static long  CHEST_PICK_SOUND_PLAY_TIME = 360;
		public static long ENEMY_DIE_SOUND_PLAY_TIME= 360;
		public static long ALLIES_DIE_SOUND_PLAY_TIME= 360;
		public static long ENEMY_SMALL_ATTACK_SOUND_PLAY_TIME= 360; 
		public static long ENEMY_AXE_ATTACK_SOUND_PLAY_TIME=360;
		public static long ENEMY_MONKEY_ATTACK_SOUND_PLAY_TIME= 360;
		public static long ENEMY_ROCK_HIT_SOUND_PLAY_TIME= 360;
		public static long ENEMY_BULL_RUNN_SOUND_PLAY_TIME= 360;
		public static long ENEMY_BULL_ATTACK_SOUND_PLAY_TIME= 360;
		public static long ENEMY_CART_THROW_SOUND_PLAY_TIME= 360;
		public static long ENEMY_CART_RUNN_SOUND_PLAY_TIME= 360;
		public static long ENEMY_CART_BOMB_SOUND_PLAY_TIME= 360;
		public static long ENEMY_SPAWNER_ATTACK_SOUND_PLAY_TIME= 360;
		public static long ENEMY_STONE_MAN_ATTACK_SOUND_PLAY_TIME= 360;
		
		public static long STUN_TOWER_THROW_SOUND_PLAY_TIME= 360; 
		public static long STUNN_TOWER_HIT_SOUND_PLAY_TIME= 360;
		
		public static long EARTH_ATTACK_TOWER_SOUND_PLAY_TIME= 360;
		public static long BOMB_ATTACK_TOWER_SOUND_PLAY_TIME= 360;
		public static long BOMB_BLAST_TOWER_SOUND_PLAY_TIME= 360;
		public static long TOWER_PLACED_SOUND_PLAY_TIME= 360;

		

		/**
		 * Sound change avoid convert to these fps onload 
		 */
		public static int SOUND_FPS_AMR = 5;
		/**
		 * Both hold 5 and are not scaled.
		 */
		public static int SOUND_FPS_MID = 5;

		
		/**
		 * Seven flag images.
		 */
		public static ImageLoadInfo ENGLISH_FLAG_IMG = new ImageLoadInfo("en.png",(byte)0);
		public static ImageLoadInfo THAI_FLAG_IMG = new ImageLoadInfo("thai.png",(byte)0);
		public static ImageLoadInfo RUSSIAN_FLAG_IMG = new ImageLoadInfo("ru.png",(byte)0);
		public static ImageLoadInfo SPAIN_FLAG_IMG = new ImageLoadInfo("spain.png",(byte)0);
		public static ImageLoadInfo GERMAN_FLAG_IMG = new ImageLoadInfo("dh.png",(byte)0);
		public static ImageLoadInfo INDONESIAN_FLAG_IMG= new ImageLoadInfo("indo.png",(byte)0);
		public static ImageLoadInfo CHINESE_FLAG_IMG = new ImageLoadInfo("ch.png",(byte)0);
				
		/**
		 * Each row of these text tables holds three ints.
		 */
		public static int [][] EXIT_MENU_TEXT_ID_ARR = {{2, 30,2}, {10,104,1}};
		public static int [][] COINS_CONVERT_GEMS_MENU_TEXT_ID_ARR= {{20,64,1}, {19, 67,1}, {23, 75,1}};
		public static int [][] INGAME_MENU_TEXT_ID_ARR= {{3,15,1}};
		/**
		 * Seven rows, one per hero type.
		 */
		public static int [][] HERO_MENU_TEXT_ID_ARR= {{38,20,1}, {45,21,1}, {50,22,1}, {55,23,1}, {60,24,1}, {66,25,1}, {71,26,1}};
		public static int [][] NO_MONEY_MENU_TEXT_ID_ARR= {{6,40,1}, {4,102,1}, {30,103,2}};
		/**
		 * Reads CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[0] to [6] during class
		 * initialisation. That array needs at least seven entries, or initialising Constant fails
		 * with ExceptionInInitializerError. The eight rows are one lead row followed by one row
		 * per hero.
		 */
		public static int [][] UPGRADE_MENU_TEXT_ID_ARR= {{979,4,1}, {435,CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[0],2}, {996,CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[1],2}, 
															{1009,CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[2],2}, {1022,CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[3],2}, 
															{1035,CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[4],2}, {1048,CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[5],2}, 
															{1061,CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[6],2}};
		public static int [][] LANGUAGE_SELECTION_MENU_TEXT_ID_ARR= {{16,11,1},{4,4,1},{7,5,1},  {10,6,1}, {35,7,1},  {13,9,1}, {19,8,1},{31,10,1}};
		public static int [][] SHOP_MENU_TEXT_ID_ARR= {{139,59,2}, {147,70,2}, {51,44,2}, {121,45,2}, {130,46,2}};
		public static int [][] DAILY_REWARDS_MENU_TEXT_ID_ARR= {{2, 74,1}, {4, 73,1}, {22,40,1}};
		
		public static int GOOGLE_PLUS_SCORE = 0;

		
		public static boolean IS_RATED = false;

		

		public static int  POWER_ACTIVE_POPUP_SHOW_FPS = 40;
		public static int  POWER_ACTIVE_POPUP_SET_ANIM_FPS = 30;
		
		/**
		 * Scaled by yScale in port().
		 */
		public static int  NETWORK_CHECK_STRING_PADDING = 2;
		

		
		

		/**
		 * Returns the percentage that port() uses for character and movement values. The six known
		 * directories get fixed numbers; any other directory gets yScale. hres returns 100, the
		 * same as yScale on a 480-high screen ((480 - 240) * 100 / 240). lres returns 0, the
		 * yScale of a 240-high screen.
		 */
		public static int getCharacterRelatedScalePer() {
			if(Resources.getResDirectory() == "xlarges") {
				return 665;
			}
			else if(Resources.getResDirectory() == "xhres") {
				return 498;
			}
			else if(Resources.getResDirectory() == "xres") {
				return 234;
			}
			else if(Resources.getResDirectory() == "hres") {
				return 100;
			}
			else if(Resources.getResDirectory() == "mres") {
				return 34;
			} 
			else if(Resources.getResDirectory() == "lres") {
				return 0;
			}
			else {
				// The fallback returns whatever yScale holds, which is 0 until port() has computed
				// it.
				return yScale;
			}
		}
	

	
	/**
	 * Rescales layout and movement fields for the current screen. It computes xScale and yScale,
	 * scales UI paddings by yScale with some directory tweaks, then drag thresholds by xScale.
	 * Next it scales character values by the percentage from getCharacterRelatedScalePer and
	 * applies per-directory box tables. Last it delegates to the other classes' port methods and
	 * to the font sizes. Each field is scaled from its current value, so a second call would start
	 * from already scaled numbers.
	 */
	public static void port() {
		
		// Integer division truncates. Width 480 gives 160 * 100 / 320 = 50, and width 500 gives
		// 18000 / 320 = 56 rather than 56.25. Screens narrower than 320 give a negative
		// percentage: width 240 yields -25.
		xScale = ((SCREEN_WIDTH - 320) * 100) / 320;
		yScale = ((SCREEN_HEIGHT - 240) * 100) / 240;
		// An override assigned before a scale call, as here, changes the base that gets scaled. An
		// override assigned after one, such as HUD_PADDING on lres, replaces the scaled result
		// outright.
		if( Resources.getResDirectory() == "lres" ) {
			TREE_GEMS_STRING_PADDING = 10;
		}
		TREE_GEMS_STRING_PADDING = Util.getScaleValue(TREE_GEMS_STRING_PADDING,
				yScale);
		GEMS_BIG_SIZE_FOR_FONT = Util.getScaleValue(GEMS_BIG_SIZE_FOR_FONT,
				yScale);
		GEMS_SMALL_SIZE_FOR_FONT = Util.getScaleValue(GEMS_SMALL_SIZE_FOR_FONT,
				yScale);
		GEMS_SMALL_VERY_SIZE_FOR_FONT = Util.getScaleValue(GEMS_SMALL_VERY_SIZE_FOR_FONT,
				yScale);
		CHALLENGES_NUMBER_PADDING = Util.getScaleValue(CHALLENGES_NUMBER_PADDING,
				yScale);
		LSK_X = Util.getScaleValue(LSK_X, yScale);
		SOFT_KEY_PADDING = Util.getScaleValue(SOFT_KEY_PADDING, yScale);
		CHALLENGES_PADDING = Util.getScaleValue(CHALLENGES_PADDING, yScale);
		// portArray receives the array itself and its return is not used, so the rescaled values
		// live in CHALLENGES_STAR_Y.
		Util.portArray(CHALLENGES_STAR_Y, yScale);
		// The only X offset in this block, so it uses xScale while its neighbours use yScale.
		CHALLENGES_STAR_X = Util.getScaleValue(CHALLENGES_STAR_X, xScale);
		INGAME_ARROW_X_PADDING = Util.getScaleValue(INGAME_ARROW_X_PADDING, yScale);
		INGAME_ARROW_Y_PADDING = Util.getScaleValue(INGAME_ARROW_Y_PADDING, yScale);
		MULTI_TEXT_BG_COLOR_PADDING = Util.getScaleValue(MULTI_TEXT_BG_COLOR_PADDING, yScale);
		MULTI_TEXT_BG_COLOR_PADDING_UPPER = Util.getScaleValue(MULTI_TEXT_BG_COLOR_PADDING_UPPER, yScale);
		MULTI_TEXT_BG_COLOR_PADDING_BOTTOM = Util.getScaleValue(MULTI_TEXT_BG_COLOR_PADDING_BOTTOM, yScale);
		MULTI_TEXT_HERO_CHANGE_PADDING_TOP= Util.getScaleValue(MULTI_TEXT_HERO_CHANGE_PADDING_TOP, yScale);
		
		
		NETWORK_CHECK_STRING_PADDING= Util.getScaleValue(NETWORK_CHECK_STRING_PADDING, yScale);
		
		RESPAWN_IN_PADDING = Util.getScaleValue(RESPAWN_IN_PADDING,
				yScale);
		
		CLOUD_MOVING_SPEED = Util.getScaleValue(CLOUD_MOVING_SPEED,
				yScale);

		CLOUD_Y = Util.getScaleValue(CLOUD_Y,
				yScale);

		
		
		LOST_PADDING = Util.getScaleValue(LOST_PADDING,
				yScale);
		HELTH_BAR_SHOWING_PADDING = Util.getScaleValue(
				HELTH_BAR_SHOWING_PADDING, yScale);
		CHARACTER_HELTH_BAR_WIDTH = Util.getScaleValue(CHARACTER_HELTH_BAR_WIDTH,
				yScale);
		BUILDING_HELTH_BAR_WIDTH = Util.getScaleValue(BUILDING_HELTH_BAR_WIDTH,
				yScale);
		if (Resources.getResDirectory() == "lres") {
			UPGRADE_TITLE_PADDING = 4;
		}
		UPGRADE_TITLE_PADDING = Util.getScaleValue(UPGRADE_TITLE_PADDING,
				yScale);
		EFFECT_CONTROL_PADDING = Util.getScaleValue(EFFECT_CONTROL_PADDING,
				yScale);
		WIN_PADDING = Util.getScaleValue(WIN_PADDING, yScale);
		
		// On mres the base becomes 2 instead of 4 before scaling. On lres the scaled result is
		// overwritten with 0 afterwards, so on lres the scaling has no effect.
		if (Resources.getResDirectory() == "mres") {
			HUD_PADDING = 2;
		}
	
		HUD_PADDING = Util.getScaleValue(HUD_PADDING, yScale);
		
		if (Resources.getResDirectory() == "lres") {
			HUD_PADDING = 0;
		}

		
		HUD_BORDER_RADIUS = Util.getScaleValue(HUD_BORDER_RADIUS, yScale);

		LSK_RSK_BOX_PADDING =Util.getScaleValue(LSK_RSK_BOX_PADDING, yScale);

		BOTTOM_HUD_COINS_PADDING = Util.getScaleValue(
				BOTTOM_HUD_COINS_PADDING, yScale);
		
		LANDSCAPE_BOTTOM_HUD_PADDING = Util.getScaleValue(
				LANDSCAPE_BOTTOM_HUD_PADDING, yScale);

	
		
		LEFT_RIGHT_UPGRADE_INFO_PADDING = Util.getScaleValue(
				LEFT_RIGHT_UPGRADE_INFO_PADDING, yScale);

		CUT_SCAN_BOX_HEIGHT = Util.getScaleValue(
				CUT_SCAN_BOX_HEIGHT, yScale);
		
		
		CUT_SCAN_BOX_UNIT_FACTOR = Util.getScaleValue(
				CUT_SCAN_BOX_UNIT_FACTOR, yScale);
		
		
		INVENTRY_HELP_PADDIND = Util.getScaleValue( INVENTRY_HELP_PADDIND, yScale);
				
		
		COINS_BOX_BORDER_RADIUS = Util.getScaleValue( COINS_BOX_BORDER_RADIUS, yScale);
		
		POPUP_RECT_X_PADDING = Util.getScaleValue( POPUP_RECT_X_PADDING, yScale);
		POPUP_RECT_Y_PADDING = Util.getScaleValue( POPUP_RECT_Y_PADDING, yScale);
		POPUP_ROUNT_RADIUS = Util.getScaleValue( POPUP_ROUNT_RADIUS, yScale);
		DISCRIBTION_BOX_START_PADDING = Util.getScaleValue( DISCRIBTION_BOX_START_PADDING, yScale);
		VICTORY_IMAGE_PADDING= Util.getScaleValue( VICTORY_IMAGE_PADDING, yScale);
		
		// These two use xScale. The rest of the surrounding block uses yScale.
		UPGRADE_BG_PADDING= Util.getScaleValue( UPGRADE_BG_PADDING, xScale);
		SELECTION_POPUP_BOX_PADDING= Util.getScaleValue( SELECTION_POPUP_BOX_PADDING, xScale);
		CHALLENGES_ARROW_PADDING= Util.getScaleValue( CHALLENGES_ARROW_PADDING, yScale);
		
		
		// On xlarges and xhres the base step becomes 15 before yScale scaling. Other directories
		// start from the declared 10.
		if( (Resources.getResDirectory() == "xlarges") || (Resources.getResDirectory() == "xhres") ) {
			WIN_POPUP_MOVE_STEP_UP = 15;
		}
		
		WIN_POPUP_MOVE_STEP_UP= Util.getScaleValue( WIN_POPUP_MOVE_STEP_UP, yScale);
		POINTER_PRESSED_NOTIFICATION_WIDTH = Util.getScaleValue(
				POINTER_PRESSED_NOTIFICATION_WIDTH, yScale);

		GRADDED_LINE_1_WIDTH = Util.getScaleValue(GRADDED_LINE_1_WIDTH,
				yScale);
		GRADDED_LINE_2_WIDTH = Util.getScaleValue(GRADDED_LINE_2_WIDTH,
				yScale);
		GRADDED_LINE_3_WIDTH = Util.getScaleValue(GRADDED_LINE_3_WIDTH,
				yScale);

		GRADDED_CIRCLE_1_WIDTH = Util.getScaleValue(
				GRADDED_CIRCLE_1_WIDTH, yScale);
		GRADDED_CIRCLE_2_WIDTH = Util.getScaleValue(
				GRADDED_CIRCLE_2_WIDTH, yScale);
		GRADDED_CIRCLE_3_WIDTH = Util.getScaleValue(
				GRADDED_CIRCLE_3_WIDTH, yScale);

		CROSS_BUTTON_CIRCLE_WIDTH = Util.getScaleValue(
				CROSS_BUTTON_CIRCLE_WIDTH, yScale);
		
		WALKING_PATH_LEAVE_AREA = Util.getScaleValue(
				WALKING_PATH_LEAVE_AREA, yScale);

		VICTORY_Y_PADDING = Util.getScaleValue(
				VICTORY_Y_PADDING, yScale);
		
		
		// POPUP_PADDING is picked per directory and not scaled: 12 for lres, mres and unknown
		// directories, 14 for hres, 16 for xres, 24 for xhres and 26 for xlarges.
		if( (Resources.getResDirectory() == "lres") || (Resources.getResDirectory() == "mres") ) {
			POPUP_PADDING = 12;
		}
		else if( (Resources.getResDirectory() == "hres") ) {
			POPUP_PADDING = 14;
		}
		else if( (Resources.getResDirectory() == "xres") ) {
			POPUP_PADDING = 16;
		}
		else if( (Resources.getResDirectory() == "xhres") ) {
			POPUP_PADDING = 24;
		}
		else if( (Resources.getResDirectory() == "xlarges") ) {
			POPUP_PADDING = 26;
		}
		else{
			POPUP_PADDING = 12;
			
		}
		

		UPPER_LEFT_RIGHT_PADDING = Util.getScaleValue(UPPER_LEFT_RIGHT_PADDING, yScale);
		LOWER_TOP_BOTTOM_PADDING = Util.getScaleValue(LOWER_TOP_BOTTOM_PADDING, yScale);
		
		// On lres, HUD_BOTTOM_PADDING becomes 0 without scaling and TREE_STRING_FONT_PADDING drops
		// to 3 before the scaling after the branch. Other directories scale HUD_BOTTOM_PADDING and
		// the declared 6.
		if( (Resources.getResDirectory() == "lres") ) {
			HUD_BOTTOM_PADDING = 0;
			TREE_STRING_FONT_PADDING = 3;
		}
		else{
			HUD_BOTTOM_PADDING = Util.getScaleValue(HUD_BOTTOM_PADDING, yScale);
		}
		TREE_STRING_FONT_PADDING= Util.getScaleValue(TREE_STRING_FONT_PADDING, yScale);
		
		
		LEVEL_ENEMY_SHOWING_PADDING= Util.getScaleValue(LEVEL_ENEMY_SHOWING_PADDING, yScale);
		LEVEL_ENEMY_SHOWING_BASE_PADDING= Util.getScaleValue(LEVEL_ENEMY_SHOWING_BASE_PADDING, yScale);
		
		
		PERCENT_BAR_DOWN_PADDING = Util.getScaleValue(PERCENT_BAR_DOWN_PADDING, yScale);
		
		BUILDING_TIMER_RADIUS = Util.getScaleValue(BUILDING_TIMER_RADIUS, yScale);
		
		CUT_SCAN_PADDING= Util.getScaleValue(CUT_SCAN_PADDING, yScale);
		
		HERO_HUD_MOVING_SPEED = Util.getScaleValue(HERO_HUD_MOVING_SPEED, yScale);
		
		POWER_HUD_MOVING_SPEED = Util.getScaleValue(POWER_HUD_MOVING_SPEED, yScale);

		
		ZEAL_PARTICLE_AMPLITUDE = Util.getScaleValue( ZEAL_PARTICLE_AMPLITUDE, yScale);
		

		BLACK_BOX_FENCE_SPEED = Util.getScaleValue( BLACK_BOX_FENCE_SPEED, yScale);
		
		ZEAL_HEAL_AREA_HELP_PADDING = Util.getScaleValue( ZEAL_HEAL_AREA_HELP_PADDING, yScale);
		ZEAL_HEAL_SECOND_HELP_PADDING = Util.getScaleValue( ZEAL_HEAL_SECOND_HELP_PADDING, yScale);
		CHALLENGES_CLIP_PADDING = Util.getScaleValue( CHALLENGES_CLIP_PADDING, yScale);
		
		BUILDING_TOWER_BROKEN_HEIGHT_FACTOR = Util.getScaleValue( BUILDING_TOWER_BROKEN_HEIGHT_FACTOR, yScale);
		TREE_BG_MOVING_SPEED = Util.getScaleValue( TREE_BG_MOVING_SPEED, yScale);
		COIN_BOX_PADDING = Util.getScaleValue( COIN_BOX_PADDING, yScale);
		COIN_BOX_PADDING_TIMER = Util.getScaleValue( COIN_BOX_PADDING_TIMER, yScale);
		// Resets to 11, the declared value, on lres and mres before the scaling on the next line.
		if( (Resources.getResDirectory() == "lres") ||  (Resources.getResDirectory() == "mres") ) {
			COIN_BOX_CLAIM_PADDING  = 11;
		}
		COIN_BOX_CLAIM_PADDING = Util.getScaleValue( COIN_BOX_CLAIM_PADDING, yScale);
		

		
		ROUND_RECT_ROUND = Util.getScaleValue( ROUND_RECT_ROUND, yScale);

		// Fetched after yScale is set, so the fallback in getCharacterRelatedScalePer sees the
		// current screen. Most fields below use this percentage; the four drag thresholds that
		// follow use xScale.
		int characterRelatedScale = getCharacterRelatedScalePer();
		
		// The drag distances scale with screen width. For example, an 800-wide screen feeds 150
		// into each of these four calls.
		DRAGG_DIFF_FOR_BG_MOVE = Util.getScaleValue( DRAGG_DIFF_FOR_BG_MOVE, xScale);
		DRAGG_DIFF_FOR_BG_DIR_CHECK = Util.getScaleValue( DRAGG_DIFF_FOR_BG_DIR_CHECK, xScale);
		HERO_DRAGG_DIFF = Util.getScaleValue( HERO_DRAGG_DIFF, xScale);
		HERO_DRAGGED_IN_SIDE_SLOT_WIDTH = Util.getScaleValue( HERO_DRAGGED_IN_SIDE_SLOT_WIDTH, xScale);

		
		BG_POPUP_ROUND_RECT_ARC= Util.getScaleValue( BG_POPUP_ROUND_RECT_ARC, characterRelatedScale);
		
		ATTACK_RANGE_HEIGHT = Util.getScaleValue( ATTACK_RANGE_HEIGHT, characterRelatedScale);
		
		PLAYER_BASE_UP_PADDING = Util.getScaleValue( PLAYER_BASE_UP_PADDING, characterRelatedScale);

		BEE_FLYING_AREA= Util.getScaleValue( BEE_FLYING_AREA, characterRelatedScale);
		BEE_FLYING_START_PADDING=Util.getScaleValue( BEE_FLYING_START_PADDING, characterRelatedScale);
		FLY_RETURNING_DISTANCE= Util.getScaleValue( FLY_RETURNING_DISTANCE, characterRelatedScale);
		
		HELTH_HUD_PADDING_X = Util.getScaleValue( HELTH_HUD_PADDING_X, characterRelatedScale);
		HELTH_HUD_PADDING_Y = Util.getScaleValue( HELTH_HUD_PADDING_Y, characterRelatedScale);
		
		
		
		DEFAUAL_CAMERA_SPEED= Util.getScaleValue( DEFAUAL_CAMERA_SPEED, characterRelatedScale);
		ARROW_UPDATE_SPEED= Util.getScaleValue( ARROW_UPDATE_SPEED, characterRelatedScale);
		HERO_MOVING_SPEED_SLOW= Util.getScaleValue( HERO_MOVING_SPEED_SLOW, characterRelatedScale);
		
		TOWERS_PADDING = Util.getScaleValue( TOWERS_PADDING, characterRelatedScale);
		
		BOMB_UPDATE_SPEED= Util.getScaleValue( BOMB_UPDATE_SPEED, characterRelatedScale);
		BOMB_UPDATE_VELOCITY= Util.getScaleValue( BOMB_UPDATE_VELOCITY, characterRelatedScale);

		FLY_THROW_UPDATE_VELOCITY= Util.getScaleValue( FLY_THROW_UPDATE_VELOCITY, characterRelatedScale);
		FLY_THROW_PARABOLA_HIGHT= Util.getScaleValue( FLY_THROW_PARABOLA_HIGHT, characterRelatedScale);
		FLY_THROW_HIGHT= Util.getScaleValue( FLY_THROW_HIGHT, characterRelatedScale);
		
		
		
		ARROW_POWER_X_PADDING= Util.getScaleValue( ARROW_POWER_X_PADDING, characterRelatedScale);
		
		CURRENT_EFFECT_RECT_RANGE= Util.getScaleValue( CURRENT_EFFECT_RECT_RANGE, characterRelatedScale);
		
		CART_SPEED= Util.getScaleValue( CART_SPEED, characterRelatedScale);
		FIRE_BOMB_X_PADDING= Util.getScaleValue( FIRE_BOMB_X_PADDING, characterRelatedScale);
		CURRENT_EFFECT_X_PADDING= Util.getScaleValue( CURRENT_EFFECT_X_PADDING, characterRelatedScale);
		

		CAMERA_SPEED_AT_BUILDING_BLOCK= Util.getScaleValue( CAMERA_SPEED_AT_BUILDING_BLOCK, characterRelatedScale);
		CAMERA_SPEED_AT_HELP_RESPAWN= Util.getScaleValue( CAMERA_SPEED_AT_HELP_RESPAWN, characterRelatedScale);

		CAMERA_SPEED_AT_BG_MOVE= Util.getScaleValue( CAMERA_SPEED_AT_BG_MOVE, characterRelatedScale);
		SPEED_AT_BG_MOVE= Util.getScaleValue( SPEED_AT_BG_MOVE, characterRelatedScale);
		
		TOWER_WEAPON_ATTACK_RANGE= Util.getScaleValue( TOWER_WEAPON_ATTACK_RANGE, characterRelatedScale);
		
		ACCELERATION_ADDING_FACTOR= Util.getScaleValue( ACCELERATION_ADDING_FACTOR, characterRelatedScale);
		
		MAX_BG_SLIDE_X= Util.getScaleValue( MAX_BG_SLIDE_X, characterRelatedScale);
		FRACTION_BG_SLIDE_X= Util.getScaleValue( FRACTION_BG_SLIDE_X, characterRelatedScale);
			
		

		HERO_SELECTED_CROSS_PADDING= Util.getScaleValue( HERO_SELECTED_CROSS_PADDING, characterRelatedScale);
		HERO_SELECT_ROUND_PADDING= Util.getScaleValue( HERO_SELECT_ROUND_PADDING, characterRelatedScale);
		HERO_SELECT_BG_CONTAINER_PADDING= Util.getScaleValue( HERO_SELECT_BG_CONTAINER_PADDING, characterRelatedScale);
		
		
		ROUND_HEIGHT_FOR_HERO_SELECT_SCREEN= Util.getScaleValue( ROUND_HEIGHT_FOR_HERO_SELECT_SCREEN, characterRelatedScale);
		ROUND_WIDTH_FOR_HERO_SELECT_SCREEN= Util.getScaleValue( ROUND_WIDTH_FOR_HERO_SELECT_SCREEN, characterRelatedScale);
		ROUND_RECT_FOR_SMALL_UPGRADE_POPUP= Util.getScaleValue( ROUND_RECT_FOR_SMALL_UPGRADE_POPUP, characterRelatedScale);
		
		FLY_MOVE_UP_DOWN_SPEED = Util.getScaleValue( FLY_MOVE_UP_DOWN_SPEED, characterRelatedScale);
		
		PLAYER_ARCHER_ARROW_START_Y = Util.getScaleValue( PLAYER_ARCHER_ARROW_START_Y, characterRelatedScale);
		ENEMY_ARCHER_ARROW_START_Y = Util.getScaleValue( ENEMY_ARCHER_ARROW_START_Y, characterRelatedScale);
		
		TOWER_ARCHER_ARROW_PADDING = Util.getScaleValue( TOWER_ARCHER_ARROW_PADDING, characterRelatedScale);
		
		UPPER_HUD_PADDING = Util.getScaleValue( UPPER_HUD_PADDING, characterRelatedScale);
		
		
		HEAL_TREE_PADDING_X= Util.getScaleValue( HEAL_TREE_PADDING_X, characterRelatedScale);
		
		HERO_COOLDOWN_BAR_LARGE_PADDING= Util.getScaleValue( HERO_COOLDOWN_BAR_LARGE_PADDING, characterRelatedScale);

		EMENY_SELECTION_PADDING = Util.getScaleValue( EMENY_SELECTION_PADDING, characterRelatedScale);

		HERO_SELECTION_PADDING= Util.getScaleValue( HERO_SELECTION_PADDING, characterRelatedScale);

		PLAYER_BASE_HEIGHT= Util.getScaleValue( PLAYER_BASE_HEIGHT, characterRelatedScale);
		
		SHAKE_FACTOR= Util.getScaleValue( SHAKE_FACTOR, characterRelatedScale);
		TREE_TILE_WIDTH= Util.getScaleValue( TREE_TILE_WIDTH, characterRelatedScale);
		PADDING_TO_GET_HERO_DIR_X= Util.getScaleValue( PADDING_TO_GET_HERO_DIR_X, characterRelatedScale);
		
		
		TREE_BOMB_HEIGHT= Util.getScaleValue( TREE_BOMB_HEIGHT, characterRelatedScale);
		TREE_BOMB_UPDATE_VELOCITY= Util.getScaleValue( TREE_BOMB_UPDATE_VELOCITY, characterRelatedScale);
		TREE_BOMB_UPDATE_SPEED= Util.getScaleValue( TREE_BOMB_UPDATE_SPEED, characterRelatedScale);
		
		TREE_BULLET_HEIGHT= Util.getScaleValue( TREE_BULLET_HEIGHT, characterRelatedScale);
		TREE_BULLET_UPDATE_VELOCITY= Util.getScaleValue( TREE_BULLET_UPDATE_VELOCITY, characterRelatedScale);
		// TREE_BULLET_UPDATE_SPEED and HERO_WIN_ANIM_SUBTRACT_Y are scaled inside their arrays
		// with the character percentage.
		Util.portArray( TREE_BULLET_UPDATE_SPEED, characterRelatedScale);
		
		 TREE_BULLET_CLOSEST_DIST= Util.getScaleValue( TREE_BULLET_CLOSEST_DIST, characterRelatedScale);
		Util.portArray(  HERO_WIN_ANIM_SUBTRACT_Y, characterRelatedScale);
		
		HERO_HEAD_ARROW_UPDATE_SPEED= Util.getScaleValue( HERO_HEAD_ARROW_UPDATE_SPEED, characterRelatedScale);
		
		COLD_COIN_FONT_PADDING= Util.getScaleValue( COLD_COIN_FONT_PADDING, characterRelatedScale);	

		
		
		HERO_SELECTION_CROSS_HEIGHT_PADDING= Util.getScaleValue( HERO_SELECTION_CROSS_HEIGHT_PADDING, characterRelatedScale);	
		HERO_SELECTION_CROSS_WIDTH_PADDING= Util.getScaleValue( HERO_SELECTION_CROSS_WIDTH_PADDING, characterRelatedScale);	
		
		ZEAL_PARTICLE_SPEED_MIN= Util.getScaleValue( ZEAL_PARTICLE_SPEED_MIN, characterRelatedScale);	
		ZEAL_PARTICLE_SPEED_MAX= Util.getScaleValue( ZEAL_PARTICLE_SPEED_MAX, characterRelatedScale);	

		

		WIN_SMALL_POPUP_PADDING= Util.getScaleValue( WIN_SMALL_POPUP_PADDING, characterRelatedScale);	
		CHALLENGES_NEW_IMG_PADDING= Util.getScaleValue( CHALLENGES_NEW_IMG_PADDING, characterRelatedScale);	
		
		COINS_HEIGHT_PADDING = Util.getScaleValue( COINS_HEIGHT_PADDING, characterRelatedScale);

		RESPAWN_ICON_DRAGG_SPEED = Util.getScaleValue( RESPAWN_ICON_DRAGG_SPEED, characterRelatedScale);

		COINS_STRING_UPDATE_SPEED = Util.getScaleValue( COINS_STRING_UPDATE_SPEED, characterRelatedScale);

		EMENY_GENERATE_PADDING = Util.getScaleValue( EMENY_GENERATE_PADDING, characterRelatedScale);
		HERO_SLOT_GEMS_PADDING = Util.getScaleValue( HERO_SLOT_GEMS_PADDING, characterRelatedScale);
		HERO_SLOT_GEMS_XPADDING = Util.getScaleValue( HERO_SLOT_GEMS_XPADDING, characterRelatedScale);

		CLAIM_PADDING = Util.getScaleValue( CLAIM_PADDING, characterRelatedScale);
		SLOT_OPEN_PADDING = Util.getScaleValue( SLOT_OPEN_PADDING, characterRelatedScale);
		SLOT_STRING_PADDING = Util.getScaleValue( SLOT_STRING_PADDING, characterRelatedScale);
		DANGER_WIDTH = Util.getScaleValue( DANGER_WIDTH, characterRelatedScale);

				CLAIM_PADDING_PRESS = Util.getScaleValue( CLAIM_PADDING_PRESS, characterRelatedScale);

		
		// Per-directory tables. xlarges, xhres and xres assign identical box paddings, bar sizes
		// and SHOP_MARK_PADDING and differ only in MASTER sizes. hres and mres use smaller bars
		// and their own Y paddings. lres sets only the loading unit, bar width and MASTER sizes.
		if( Resources.getResDirectory() == "xlarges" ){
			
			SELECTION_ITEM_MIDDLE_BOX_PADDING = 5;
			ITEM_BOX_PADDING_X= 18;
			ITEM_BOX_PADDING_Y= 22;
			SELECTION_ITEM_BOX_COLUMN_PADDING= 8;
			SELECTION_ITEM_BOX_PADDING= 2;
			ITEM_BOX_ROW_PADDING= 2;
			BG_POPUP_PADDING= 10;
			HERO_COOL_DOWN_BAR_WIDTH= 255;
			HERO_COOL_DOWN_BAR_HEIGHT= 31;
			
			SHOP_MARK_PADDING= 20;

			MASTER_HEIGHT_FOR_GROUP= 1600;
			MASTER_WIDTH_FOR_GROUP= 2560;
			
		}
		else if( Resources.getResDirectory() == "xhres" ){
			
			SELECTION_ITEM_MIDDLE_BOX_PADDING = 5;
			ITEM_BOX_PADDING_X= 18;
			ITEM_BOX_PADDING_Y= 22;
			SELECTION_ITEM_BOX_COLUMN_PADDING= 8;
			SELECTION_ITEM_BOX_PADDING= 2;
			ITEM_BOX_ROW_PADDING= 2;
			BG_POPUP_PADDING= 10;
			HERO_COOL_DOWN_BAR_WIDTH= 255;
			HERO_COOL_DOWN_BAR_HEIGHT= 31;
			
			SHOP_MARK_PADDING= 20;

			MASTER_HEIGHT_FOR_GROUP= 1200;
			MASTER_WIDTH_FOR_GROUP= 1920;
			
		}
		else if( Resources.getResDirectory() == "xres" ){
			
			SELECTION_ITEM_MIDDLE_BOX_PADDING = 5;
			ITEM_BOX_PADDING_X= 18;
			ITEM_BOX_PADDING_Y= 22;
			SELECTION_ITEM_BOX_COLUMN_PADDING= 8;
			SELECTION_ITEM_BOX_PADDING= 2;
			ITEM_BOX_ROW_PADDING= 2;
			BG_POPUP_PADDING= 10;
			HERO_COOL_DOWN_BAR_WIDTH= 255;
			HERO_COOL_DOWN_BAR_HEIGHT= 31;
			
			SHOP_MARK_PADDING= 20;

			MASTER_HEIGHT_FOR_GROUP= 800;
			MASTER_WIDTH_FOR_GROUP= 1280;
			
		}
		else if( Resources.getResDirectory() == "hres" ){
			
			SELECTION_ITEM_MIDDLE_BOX_PADDING = 5;
			ITEM_BOX_PADDING_X= 18;
			// The Y padding base is 10 on hres, 12 on mres and 22 on the three larger directories.
			ITEM_BOX_PADDING_Y= 10;
			SELECTION_ITEM_BOX_COLUMN_PADDING= 8;
			SELECTION_ITEM_BOX_PADDING= 7;
			ITEM_BOX_ROW_PADDING= 10;
			HERO_COOL_DOWN_BAR_WIDTH= 150;
			HERO_COOL_DOWN_BAR_HEIGHT= 20;
			MASTER_HEIGHT_FOR_GROUP= 480;
			MASTER_WIDTH_FOR_GROUP= 800;

		}
		else if( Resources.getResDirectory() == "mres" ){
			
			SELECTION_ITEM_MIDDLE_BOX_PADDING = 5;
			ITEM_BOX_PADDING_X= 18;
			ITEM_BOX_PADDING_Y= 12;
			SELECTION_ITEM_BOX_COLUMN_PADDING= 8;
			SELECTION_ITEM_BOX_PADDING= 7;
			ITEM_BOX_ROW_PADDING= 10;
			HERO_COOL_DOWN_BAR_WIDTH= 100;
			HERO_COOL_DOWN_BAR_HEIGHT= 13;
			MASTER_HEIGHT_FOR_GROUP= 320;
			MASTER_WIDTH_FOR_GROUP= 480;
			
		}
		else if( Resources.getResDirectory() == "lres" ){
			
			LOADING_UNIT_WIDTH = 20;
			HERO_COOL_DOWN_BAR_WIDTH= 75;
			MASTER_HEIGHT_FOR_GROUP= 240;
			MASTER_WIDTH_FOR_GROUP= 320;
			
		}
		else{
			
			
			// For an unrecognised directory, only the cooldown bar is scaled here, and
			// MASTER_HEIGHT_FOR_GROUP and MASTER_WIDTH_FOR_GROUP receive the two percentages.
			HERO_COOL_DOWN_BAR_WIDTH= Util.getScaleValue( HERO_COOL_DOWN_BAR_WIDTH, yScale);
			HERO_COOL_DOWN_BAR_HEIGHT= Util.getScaleValue( HERO_COOL_DOWN_BAR_HEIGHT, yScale);
			
			MASTER_HEIGHT_FOR_GROUP= yScale;
			MASTER_WIDTH_FOR_GROUP= xScale;
		}
		
		// Runs after the per-directory assignments, so those values are bases and get scaled too.
		// On xres, ITEM_BOX_PADDING_X starts at 18 and then goes through yScale.
		SELECTION_ITEM_MIDDLE_BOX_PADDING= Util.getScaleValue( SELECTION_ITEM_MIDDLE_BOX_PADDING, yScale);
		ITEM_BOX_PADDING_X= Util.getScaleValue( ITEM_BOX_PADDING_X, yScale);
		ITEM_BOX_PADDING_Y= Util.getScaleValue( ITEM_BOX_PADDING_Y, yScale);
		SELECTION_ITEM_BOX_COLUMN_PADDING= Util.getScaleValue( SELECTION_ITEM_BOX_COLUMN_PADDING, yScale);
		SELECTION_ITEM_BOX_PADDING= Util.getScaleValue( SELECTION_ITEM_BOX_PADDING, yScale);
		ITEM_BOX_ROW_PADDING= Util.getScaleValue( ITEM_BOX_ROW_PADDING, yScale);
		
		DAILY_REWARD_PADDING= Util.getScaleValue( DAILY_REWARD_PADDING, yScale);
		UPGRADE_SMALL_POPUP_SMALL_PORT_BOUND= Util.getScaleValue( UPGRADE_SMALL_POPUP_SMALL_PORT_BOUND, yScale);
		UPGRADE_SMALL_POPUP_BIG_PORT_BOUND= Util.getScaleValue( UPGRADE_SMALL_POPUP_BIG_PORT_BOUND, yScale);

		RESPAWN_ROUND_SECOND= Util.getScaleValue( RESPAWN_ROUND_SECOND, yScale);
		RESPAWN_ROUND_FIRST= Util.getScaleValue( RESPAWN_ROUND_FIRST, yScale);
		
		HUD_TREE_ICON_STRING_PADDING= Util.getScaleValue( HUD_TREE_ICON_STRING_PADDING, yScale);
		UP_DOWN_INCREMENTER= Util.getScaleValue( UP_DOWN_INCREMENTER, yScale);
		
		

		
		// The character power values and level values are ported, then font sizes are set, only
		// after every field of this class has been scaled.
		CharactersPowersValuesManager.port();
		LevelConstant.port();
		
		setFontSizeByResolution();
	}

	/**
	 * Assigns three font-related sizes outright per directory rather than scaling them, so calling
	 * it again gives the same result. The fallback gives 10, 5 and 2.
	 */
	public static void setFontSizeByResolution() {

		if (Resources.getResDirectory() == "xlarges") {
			UPGRADE_GFONT_SMALL_SIZE = 34;
			UPGRADE_GFONT_SMALL_EXTRA_HEIGHT = 12;
			HEIGHT_PADDING = 6;
		} else if (Resources.getResDirectory() == "xhres") {
			UPGRADE_GFONT_SMALL_SIZE = 32;
			UPGRADE_GFONT_SMALL_EXTRA_HEIGHT = 12;
			HEIGHT_PADDING = 6;
		} else if (Resources.getResDirectory() == "xres") {
			// xres uses 24, twice the 12 used by hres, with HEIGHT_PADDING 3 against 2.
			UPGRADE_GFONT_SMALL_SIZE = 24;
			UPGRADE_GFONT_SMALL_EXTRA_HEIGHT = 12;
			HEIGHT_PADDING = 3;
		} else if (Resources.getResDirectory() == "hres") {
			UPGRADE_GFONT_SMALL_SIZE = 12;
			UPGRADE_GFONT_SMALL_EXTRA_HEIGHT = 8;
			HEIGHT_PADDING = 2;
		} else if (Resources.getResDirectory() == "mres") {
			UPGRADE_GFONT_SMALL_SIZE = 10;
			UPGRADE_GFONT_SMALL_EXTRA_HEIGHT = 6;
			HEIGHT_PADDING = 2;
		} else if (Resources.getResDirectory() == "lres") {
			UPGRADE_GFONT_SMALL_SIZE = 8;
			UPGRADE_GFONT_SMALL_EXTRA_HEIGHT = 5;
			HEIGHT_PADDING = 2;
		} else {
			UPGRADE_GFONT_SMALL_SIZE = 10;
			UPGRADE_GFONT_SMALL_EXTRA_HEIGHT = 5;
			HEIGHT_PADDING = 2;
		}

	}

}
