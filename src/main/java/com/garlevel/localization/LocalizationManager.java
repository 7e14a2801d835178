/*
 * Runs the language-selection screen and then loads the game text for the chosen language. The
 * first update call builds a scrollable menu container from a layout file, using fonts and flag
 * images it registers in the resource manager, and fills the menu's labels from a small bootstrap
 * string list. After that, paint and input go to the container. When a control fires event 4, the
 * matching language is recorded and its full text table is loaded into the static TEXT_VECTOR. Gem
 * images are also attached to the menu fonts, an analytics event is logged, and the game moves to
 * splash loading.
 */
package com.garlevel.localization;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.PaintUtil;
import com.garlevel.util.Resources;

import java.util.Vector;

/**
 * Implements EventManager so the menu container reports control events to event(). The constructor
 * must run before update, and update before paint or input reach the container.
 */
public class LocalizationManager implements EventManager {
    /**
     * Moves one way, from LOAD_MENU to SHOW_MENU, and only update changes it.
     */
    int state;
    public static final int LOAD_MENU = 0;
    public static final int SHOW_MENU = LOAD_MENU + 1;
    private int arrOfContainers[] = {};
    private ScrollableContainer langMenuContainer;
    /**
     * Set by the constructor, so getInstance returns null until one object exists;
     * clearAllFlgsImgs and thaiFontDifferentCondi go through this reference.
     */
    public static LocalizationManager instance = null;
    public static final int LANGUAGE_ENGLISH = 0;
    public static final int LANGUAGE_SPAIN = 1;
    public static final int LANGUAGE_THAI = 2;
    public static final int LANGUAGE_RUSSIAN = 3;
    public static final int LANGUAGE_GERMAN = 4;
    public static final int LANGUAGE_INDO = 5;
    public static final int LANGUAGE_CHINESE = 6;
    /**
     * Used both as an index into langName and as the language value passed to loadText; defaults
     * to English.
     */
    private int languageSelected = LANGUAGE_ENGLISH;
    /**
     * Static and replaced by each constructor call; languageSelected fills it and
     * getStringFromTextVector reads it.
     */
    public static Vector TEXT_VECTOR;
    /**
     * Holds the strings from "langselectn", always loaded with the English index; these feed the
     * selection menu's own labels.
     */
    private Vector langVector;
    // LoadText
    private LoadText loadText;

    /**
     * Ordered like the LANGUAGE_ constants so that langName[languageSelected] gives the analytics
     * label, e.g. LANGUAGE_RUSSIAN = 3 gives "Russian".
     */
    private String[] langName = { "English", "Spanish", "Thai", "Russian", "German", "Indonesian", "Chainese" };

	public LocalizationManager() {
        instance = this;
        state = LOAD_MENU;
        TEXT_VECTOR = new Vector();
        langVector = new Vector();
        loadText = new LoadText();
        // Loaded here rather than in update so langVector is already filled when
        // localizeMainMenuText reads it.
        loadText.loadText(langVector, "langselectn", LANGUAGE_ENGLISH);
    }

    public static LocalizationManager getInstance() {
        return instance;
    }

    /**
     * Draws nothing before update has built the container; the gradient covers the whole screen
     * behind the menu.
     */
    public void paint(Canvas canvas, Paint paint) {

        if (state == SHOW_MENU) {
            paint.setColor(0xff20212c);
            GraphicsUtil.fillGradientRect(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, paint, 0xff2f3143,
                    0xff20212c);
            langMenuContainer.paintUI(canvas, paint);
        }

    }

    /**
     * Only the first call does work; later calls leave the built menu in place.
     */
    public void update() {
        if (state == LOAD_MENU) {
            loadLocalizationMenu();
            state = SHOW_MENU;
        }

    }

    /**
     * Font and image slots are registered before loadContainer reads the layout, since the layout
     * refers to them by slot number. Only the play button image is loaded here, so loadAllFlgsImgs
     * must already have run for the flag getImage calls to return images. The layout is loaded
     * with 240 by 320 and the actual screen size. Text is localized before reallignContainer, so
     * realignment works with the final labels.
     */
    public void loadLocalizationMenu() {
        try {
            Constant.PLAY_BUTTON_LANGUAGE_IMG.loadImage();

            Constant.MENU_GFONT_FIRST = new GFont(2, "ariblk.ttf",
					DefenderHeroesMidlet.getInstance());
            Constant.MENU_GFONT_SECOND = new GFont(2, "arial.ttf",
					DefenderHeroesMidlet.getInstance());

            ResourceManager.getInstance().setFontResource(3, Constant.MENU_GFONT_FIRST);
            ResourceManager.getInstance().setImageResource(0,
                    Constant.ENGLISH_FLAG_IMG.getImage());
            ResourceManager.getInstance().setImageResource(1,
                    Constant.THAI_FLAG_IMG.getImage());
            ResourceManager.getInstance().setImageResource(2,
                    Constant.GERMAN_FLAG_IMG.getImage());
            ResourceManager.getInstance().setImageResource(4,
                    Constant.SPAIN_FLAG_IMG.getImage());
            ResourceManager.getInstance().setImageResource(5,
                    Constant.RUSSIAN_FLAG_IMG.getImage());
            ResourceManager.getInstance().setImageResource(6,
                    Constant.INDONESIAN_FLAG_IMG.getImage());
            ResourceManager.getInstance().setImageResource(7,
                    Constant.CHINESE_FLAG_IMG.getImage());
            ResourceManager.getInstance().setImageResource(9,
                    Constant.PLAY_BUTTON_LANGUAGE_IMG.getImage());

            langMenuContainer = Util
                    .loadContainer(GTantra.getFileByteData("/language_selection.menuex",
                                    DefenderHeroesMidlet.getInstance()),
							240, 320, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);

            langMenuContainer.setEventManager(this);
            localizeMainMenuText();
            Util.reallignContainer(langMenuContainer);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The null check covers the case where the menu was never built.
     */
    public void cleanUp() {
        if(langMenuContainer!=null)
        {
        	langMenuContainer.cleanup();
        }
    }

    /**
     * Must be called before loadLocalizationMenu, which only reads the flag images.
     */
    public static void loadAllFlgsImgs() {
        Constant.ENGLISH_FLAG_IMG.loadImage();
        Constant.THAI_FLAG_IMG.loadImage();
        Constant.SPAIN_FLAG_IMG.loadImage();
        Constant.GERMAN_FLAG_IMG.loadImage();
        Constant.RUSSIAN_FLAG_IMG.loadImage();
        Constant.INDONESIAN_FLAG_IMG.loadImage();
        Constant.CHINESE_FLAG_IMG.loadImage();
    }

    /**
     * Also clears the menu container through instance, so a LocalizationManager must have been
     * constructed before this static call.
     */
    public static void clearAllFlgsImgs() {
        Constant.ENGLISH_FLAG_IMG.clear();
        Constant.THAI_FLAG_IMG.clear();
        Constant.SPAIN_FLAG_IMG.clear();
        Constant.GERMAN_FLAG_IMG.clear();
        Constant.RUSSIAN_FLAG_IMG.clear();
        Constant.INDONESIAN_FLAG_IMG.clear();
        Constant.CHINESE_FLAG_IMG.clear();
        instance.cleanUp();
        Constant.PLAY_BUTTON_LANGUAGE_IMG.clear();
    }

    /**
     * Sends the user id, the launch count as a string, and langName[languageSelected], so
     * languageSelected must already hold the new choice.
     */
    private void flurryEvent() {
        Analytics.getInstance().logEventWithData("Language selected",
				new String[] { "user id", "launch count", "language" },
				new String[] {
						FlurryAnalyticsData.getInstance().getUserID(),
						"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
								langName[languageSelected] });

    }

    /**
     * Does nothing while the game state is 1. Otherwise it follows the same sequence as the other
     * languages: load the English text, log the choice, then switch to splash loading.
     */
    public void forEnglishLang() {
        if(ZombieCanvas.getGameState()!=1){
        languageSelected = LANGUAGE_ENGLISH;
        languageSelected();
        flurryEvent();
        ZombieCanvas.setGameState(Constant.STATE_SPLASH_LOADING);
        }
        
    }

    /**
     * Only event id 4 is handled, and prepareDisplay runs before the source id is examined. Each
     * branch sets languageSelected first, because languageSelected() picks the text table from it
     * and flurryEvent indexes langName with it. Sources 36 and 2 both lead to English through
     * forEnglishLang, which unlike the other branches checks the game state first. Unknown ids
     * fall through with no effect beyond prepareDisplay.
     */
    @Override
    public void event(Event event) {

        if (event.getEventId() == 4) {

            Util.prepareDisplay(langMenuContainer);
            switch (event.getSource().getId()) {
            case 8:
                languageSelected = LANGUAGE_THAI;
                languageSelected();
                flurryEvent();
                ZombieCanvas.setGameState(Constant.STATE_SPLASH_LOADING);
                break;
            case 29:
                languageSelected = LANGUAGE_CHINESE;
                languageSelected();
                flurryEvent();
                ZombieCanvas.setGameState(Constant.STATE_SPLASH_LOADING);
                break;
            case 11:
                languageSelected = LANGUAGE_GERMAN;
                languageSelected();
                flurryEvent();
                ZombieCanvas.setGameState(Constant.STATE_SPLASH_LOADING);
                break;
            case 33:
                languageSelected = LANGUAGE_RUSSIAN;
                languageSelected();
                flurryEvent();
                ZombieCanvas.setGameState(Constant.STATE_SPLASH_LOADING);
                break;
            case 17:
                languageSelected = LANGUAGE_INDO;
                languageSelected();
                flurryEvent();
                ZombieCanvas.setGameState(Constant.STATE_SPLASH_LOADING);
                break;
            case 5:
                languageSelected = LANGUAGE_SPAIN;
                languageSelected();
                flurryEvent();
                ZombieCanvas.setGameState(Constant.STATE_SPLASH_LOADING);
                break;
               
            case 36:
            {
               forEnglishLang();
            }
                break;
            case 2: {
               forEnglishLang();
            }
                break;
            default:
                break;
            }
        }
    }
    /**
     * True only when the resource directory is one of the four listed and the language is Thai or
     * Chinese. For example, Thai on "mres" gives true, while German on "mres" or Thai on any other
     * directory gives false.
     */
    public boolean thaiFontDifferentCondi(){
    	 if ((Resources.getResDirectory() == "lres"
                 || Resources.getResDirectory() == "mres" || Resources.getResDirectory() == "xhres"
                 || Resources.getResDirectory() == "xlarges")
                 && (getInstance().getLanguageSelected() == LocalizationManager.LANGUAGE_THAI
                         || getInstance().getLanguageSelected() == LocalizationManager.LANGUAGE_CHINESE)) {
    		 return true;
    	 }else{
    		 return false;
    	 }
   
    }
    /**
     * Each row of LANGUAGE_SELECTION_MENU_TEXT_ID_ARR holds a control id, an index into
     * langVector, and a flag. Flag 1 means a single-line TextControl; anything else means a
     * MultilineTextControl. Row 0 gets palette 0 and every later row gets palette 6. For example,
     * a row {id, 3, 1} finds TextControl id and sets its text to langVector element 3.
     */
    public void localizeMainMenuText() {

        for (int i = 0; i < Constant.LANGUAGE_SELECTION_MENU_TEXT_ID_ARR.length; i++) {
            if (Constant.LANGUAGE_SELECTION_MENU_TEXT_ID_ARR[i][2] == 1) {
                TextControl textControl = (TextControl) Util.findControl(langMenuContainer,
                        Constant.LANGUAGE_SELECTION_MENU_TEXT_ID_ARR[i][0]);
                if (i == 0) {
                    setPalletToTextOrMultiText(textControl, null, 0);
                } else {
                    setPalletToTextOrMultiText(textControl, null, 6);
                }

                textControl.setText(Constant.LOCALIZATION_MANAGER
                        .getStringFromLangVector(Constant.LANGUAGE_SELECTION_MENU_TEXT_ID_ARR[i][1]));
                textControl.setUseFontHeight(false);
            } else {

                MultilineTextControl multiTextControl = (MultilineTextControl) Util.findControl(langMenuContainer,
                        Constant.LANGUAGE_SELECTION_MENU_TEXT_ID_ARR[i][0]);

                if (i == 0) {
                    setPalletToTextOrMultiText(null, multiTextControl, 0);
                } else {
                    setPalletToTextOrMultiText(null, multiTextControl, 6);
                }

                multiTextControl.setText(Constant.LOCALIZATION_MANAGER
                        .getStringFromLangVector(Constant.LANGUAGE_SELECTION_MENU_TEXT_ID_ARR[i][1]));
            }
        }

        // Control 16 has no text set here; its height is made twice the first menu font's height
        // for "9", e.g. 14 pixels for a font height of 7.
        TextControl txt = (TextControl) Util.findControl(langMenuContainer, 16);
        txt.setSizeSettingY(2);
        setPalletToTextOrMultiText(txt, null, 0);

        txt.setHeight(Constant.MENU_GFONT_FIRST.getStringHeight("9") << 1);

        // Control 37 gets the fixed text "Play" with palette 1, not a string from langVector.
        TextControl txt1 = (TextControl) Util.findControl(langMenuContainer, 37);
        setPalletToTextOrMultiText(txt1, null, 1);
        txt1.setText("Play");
        txt1.setUseFontHeight(false);

    }

    /**
     * Either control may be null; the palette is applied to whichever one is given.
     */
    private void setPalletToTextOrMultiText(TextControl textControl, MultilineTextControl multiTextControl,
            int palleteId) {
        if (textControl != null) {
            textControl.setPallate(palleteId);
        }
        if (multiTextControl != null) {
            multiTextControl.setPallate(palleteId);
        }
    }

    /**
     * Tinting setup and gem image loading come first, because the gem bitmaps are resized from
     * GEMS_IMG. The first menu font gets three gem sizes, and the second font gets one gem at its
     * natural size. The special-character arrays passed are empty. The text table is then loaded
     * for the chosen language, and a value outside 0 to 6 loads nothing. Any exception from
     * setcommonLoadingMenu is discarded.
     */
    public void languageSelected() {
        PaintUtil.getInstance().initTintingObjects();

        Constant.GEMS_ON_HUDD_IMG.loadImage();
        Constant.GEMS_IMG.loadImage();
        Constant.GEMS_FOR_BUTTON_IMG.loadImage();
        

        // On "lres" the two smaller gem sizes are fixed at 10 and 12 pixels instead of the
        // Constant sizes; the large size is the same on every directory.
        if(Resources.getResDirectory()=="lres"){
        Constant.MENU_GFONT_FIRST.setSpecialCharactorsInfo(new char[] {},
                new Bitmap[] {
                        com.garlevel.util.Util.resizeImageWithTransperency(Constant.GEMS_IMG.getImage(), 10, 10),
                        com.garlevel.util.Util.resizeImageWithTransperency(Constant.GEMS_IMG.getImage(), 12, 12),
                        com.garlevel.util.Util.resizeImageWithTransperency(Constant.GEMS_IMG.getImage(), Constant.GEMS_BIG_SIZE_FOR_FONT,
                                Constant.GEMS_BIG_SIZE_FOR_FONT  )} ); 
        }else{
        Constant.MENU_GFONT_FIRST.setSpecialCharactorsInfo(new char[] {},
                new Bitmap[] {
                        com.garlevel.util.Util.resizeImageWithTransperency(Constant.GEMS_IMG.getImage(), Constant.GEMS_SMALL_VERY_SIZE_FOR_FONT,
                                Constant.GEMS_SMALL_VERY_SIZE_FOR_FONT),
                        com.garlevel.util.Util.resizeImageWithTransperency(Constant.GEMS_IMG.getImage(), Constant.GEMS_SMALL_SIZE_FOR_FONT,
                                Constant.GEMS_SMALL_SIZE_FOR_FONT),
                        com.garlevel.util.Util.resizeImageWithTransperency(Constant.GEMS_IMG.getImage(), Constant.GEMS_BIG_SIZE_FOR_FONT,
                                Constant.GEMS_BIG_SIZE_FOR_FONT) });
        }
        Constant.MENU_GFONT_SECOND.setSpecialCharactorsInfo(new char[] {}, new Bitmap[] { com.garlevel.util.Util
                .resizeImageWithTransperency(Constant.GEMS_IMG.getImage(), Constant.GEMS_IMG.getWidth(),
                        Constant.GEMS_IMG.getHeight()) });

        switch (languageSelected) {
        case LANGUAGE_ENGLISH: {
            loadText.loadText(TEXT_VECTOR, "alltextfile", LANGUAGE_ENGLISH);
        }
            break;
        case LANGUAGE_SPAIN:
            loadText.loadText(TEXT_VECTOR, "alltextfile", LANGUAGE_SPAIN);
            break;
        case LANGUAGE_THAI: {
            loadText.loadText(TEXT_VECTOR, "alltextfile", LANGUAGE_THAI);
            // The Thai layout adjustments write to shared Constant fields, so they stay in effect
            // for any code that reads them afterwards.
            if ((Resources.getResDirectory() == "lres" || Resources.getResDirectory() == "mres")) {
                Constant.WORD_SPACE = 3;
            }
            
          if ((  Resources.getResDirectory() == "mres")) {
              Constant.ITEM_BOX_PADDING_Y = 12;
          }
        }
            break;
        case LANGUAGE_GERMAN:
            loadText.loadText(TEXT_VECTOR, "alltextfile", LANGUAGE_GERMAN);
            break;
        case LANGUAGE_RUSSIAN:
            loadText.loadText(TEXT_VECTOR, "alltextfile", LANGUAGE_RUSSIAN);
            break;
        case LANGUAGE_INDO:
            loadText.loadText(TEXT_VECTOR, "alltextfile", LANGUAGE_INDO);
            break;
        case LANGUAGE_CHINESE:
            loadText.loadText(TEXT_VECTOR, "alltextfile", LANGUAGE_CHINESE);
            break;
        }
        try {
            ZombieCanvas.getInstance().setcommonLoadingMenu();
        } catch (Exception e) {
        }
    }

    /**
     * Input is forwarded only in SHOW_MENU, because the container does not exist before update
     * builds it.
     */
    public void pointerPressed(int x, int y) {
        if (state == SHOW_MENU) {
            langMenuContainer.pointerPressed(x, y);
        }
    }

    public void pointerReleased(int x, int y) {
        if (state == SHOW_MENU) {
            langMenuContainer.pointerReleased(x, y);
        }

    }

    public void pointerDragged(int x, int y) {
        if (state == SHOW_MENU) {
            langMenuContainer.pointerDragged(x, y);
        }
    }

    public void keyPressed(int keyCode, int keyAction) {
        if (state == SHOW_MENU) {
            langMenuContainer.keyPressed(keyCode, keyAction);
        }

    }

    public void keyReleased(int keyCode, int keyAction) {
        if (state == SHOW_MENU) {
            langMenuContainer.keyReleased(keyCode, keyAction);
        }

    }

    public void keyRepeated(int keyCode, int keyAction) {
        if (state == SHOW_MENU) {

            langMenuContainer.keyRepeated(keyCode, keyAction);
        }
    }

    /**
     * Vector.elementAt throws ArrayIndexOutOfBoundsException for an index at or past the number of
     * loaded lines, including any index before a language has been loaded.
     */
    public static String getStringFromTextVector(int i) {
        return (String) TEXT_VECTOR.elementAt(i);
    }

    /**
     * Indexes the bootstrap "langselectn" strings, which are available from construction onward.
     */
    public String getStringFromLangVector(int i) {
        return (String) langVector.elementAt(i);
    }

    public int getLanguageSelected() {
        return languageSelected;
    }

    /**
     * Only changes the field; no text is reloaded until languageSelected() is called.
     */
    public void setLanguageSelected(int lang) {
        languageSelected = lang;
    }

    public ScrollableContainer getLangMenuContainer() {
        return langMenuContainer;
    }

}
