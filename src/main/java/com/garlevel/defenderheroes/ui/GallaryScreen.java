/*
 * Draws a paged level-select grid of four columns by two rows and turns taps and horizontal swipes
 * into page changes and level choices. Call the constructor first, because it scales the paddings
 * and sets the level count. Then call loadRequiredImages, because the layout math and reset both
 * depend on the box bitmap and on totalBoxes. paint draws the frame, the title badge and one or
 * two pages offset by diffX. It also steps the snap animation that the pointer handlers arm. A tap
 * on an open level sets the current level. It then switches straight to the upgrade state, or
 * raises a flag that update consumes on a later tick.
 */
package com.garlevel.defenderheroes.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ScoreStore;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

public class GallaryScreen {
    public static final int MAX_COLUMNS = 4;
    public static final int MAX_ROWS = 2;

    private int screenWidth;
    private int screenHeight;

    /**
     * Static and public, so the last chosen level index is shared by every instance and readable
     * from other classes.
     */
    public static int selectedIndex;
    private EShape levelNumRect;
    private static Bitmap boxImage;
    private static Bitmap selectedDotImage, unselectedDotImage;

    /**
     * The next three paddings are static and scaled in place by portCalculations, so each new
     * instance scales the value left by the previous one.
     */
    private static int DOT_Y_SHOW_PADDING = 30;
    private static int PADDING_OF_DOTS = 15;
    private static int PADDING_OF_SQURE_LINES = 17;
    private static int LEFT_START_X,TOP_START_Y;
    private int DOTS_Y_POSITION;
    /**
     * Boxes per page, set to MAX_COLUMNS * MAX_ROWS (8) in calculateParameters; reset divides by
     * it, so it must be set before reset runs.
     */
    int totalBoxes;
    private boolean isPressed = false;
    private int BOX_HEIGHT;
    private int startYForLine;
    private int endYForLine;
    private int star_X;
    private int star_Y;
    private final boolean VERTICAL_PADDING_FIXED = true;
    private final boolean HORIZONTAL_PADDING_FIXED = true;
    private final boolean DRAW_DOTS = true;
    private NinePatchPNGBox bgCorner;
    private int VERTICAL_PADDING = 12;
    private int HORIZONTAL_PADDING = 12;
    /**
     * Zero-based index of the page shown when diffX is 0; the page at currentScreen + 1 or
     * currentScreen - 1 is the one sliding in.
     */
    private int currentScreen = 0;
    private int lastX;
    private int draggedX;
    /**
     * Horizontal offset of the current page, in pixels: positive while dragging right, negative
     * while dragging left, and stepped by paint after release.
     */
    private int diffX;
    private boolean pointerReleased = false;
    /**
     * Chosen on release: true when the page should slide fully out and the index should change,
     * false when it should spring back to zero offset.
     */
    private boolean hasSwitchedScreen = false;

    /**
     * Page count, rounded up from MAX_CHALLANGES and totalBoxes in calculateParameters.
     */
    int max_screens;
    /**
     * True while paint is stepping the post-release slide; pointerPressed, pointerDragged and
     * pointerReleased return early while it is set.
     */
    private boolean isAnimating = false;
    private static int ANIMATION_MOVEMENT_SPEED ;
    private static int MOVEMENT_THREASHHOLD;

    private int counter;


    public StringBuffer strMedalsType = new StringBuffer("0");

    /**
     * Must run after the constructor: calculateParameters reads boxImage sizes and the scaled
     * paddings, and reset needs totalBoxes to be nonzero.
     */
    public void loadRequiredImages() {
        boxImage = Constant.CHALLENGES_BOX.getImage();
        selectedDotImage = Constant.CHALLENGES_DOT_SELECT.getImage();
        unselectedDotImage = Constant.CHALLENGES_DOT.getImage();
        calculateParameters();
        reset();
    }

    /**
     * Grid size, copied from Constant.TOTAL_LEVELS_COUNT by the constructor; the loops that draw
     * and hit-test boxes stop at this index.
     */
    public static int MAX_CHALLANGES = 0;
    /**
     * The box at index MAX_UNLOCAKED_CHALLANGES - 1 gets the "new" badge in drawBox when it has no
     * stars yet.
     */
    public static int MAX_UNLOCAKED_CHALLANGES = 0;

    public GallaryScreen(Context context, int w, int h) {
        MAX_CHALLANGES = Constant.TOTAL_LEVELS_COUNT;
        this.screenHeight = h;
        this.screenWidth = w;
        // Runs before calculateParameters so the grid layout uses the scaled paddings.
        portCalculations();
        levelNumRect = EffectUtil.findShape(
                Constant.CHALLENGES_EFFECTS_GROUP, Constant.CHALLENGES_EFFECT_RECT_ID);
        // The nine-patch border uses the same fill colour as paintBg, so its centre blends with
        // the panel.
        bgCorner = new NinePatchPNGBox(Constant.LARGE_CORNER_1_IMG.getImage(),
                Constant.LARGE_CORNER_2_IMG.getImage(),
                Constant.LARGE_CORNER_8_IMG.getImage(), 0Xff640000,
                Constant.LARGE_CORNER_9_IMG.getImage(),
                Constant.LARGE_CORNER_6_IMG.getImage(),
                Constant.LARGE_CORNER_4_IMG.getImage(),
                Constant.LARGE_CORNER_3_IMG.getImage(),
                Constant.LARGE_CORNER_5_IMG.getImage(),
                Constant.LARGE_CORNER_7_IMG.getImage());
    }

    /**
     * Scales the design-size paddings by the screen scale factors and derives the swipe constants
     * from the width. For example, at 800 px wide a settling step is 200 px per frame and a swipe
     * must exceed 120 px to change page.
     */
    private void portCalculations() {
        PADDING_OF_DOTS = Util.getScaleValue(PADDING_OF_DOTS, Constant.xScale);
        ANIMATION_MOVEMENT_SPEED = screenWidth/4;
        MOVEMENT_THREASHHOLD = 15* screenWidth /100;
        VERTICAL_PADDING = Util.getScaleValue(VERTICAL_PADDING, Constant.yScale);
        HORIZONTAL_PADDING = Util.getScaleValue(HORIZONTAL_PADDING, Constant.xScale);
        DOT_Y_SHOW_PADDING = Util.getScaleValue(DOT_Y_SHOW_PADDING, Constant.yScale);
        PADDING_OF_SQURE_LINES = Util.getScaleValue(PADDING_OF_SQURE_LINES, Constant.yScale);

        // Any language branch below overwrites this value before the final scaling.
        if (Resources.getResDirectory() == "lres") {
            Constant.CHALLENGES_TITLE_PADDING = 6;
        }

        // title padding depends on the selected language
        if (LocalizationManager.getInstance().getLanguageSelected() == 6
                || LocalizationManager.getInstance().getLanguageSelected() == 3) {
            Constant.CHALLENGES_TITLE_PADDING = 2;
        } else if (LocalizationManager.getInstance().getLanguageSelected() == 2) {
            Constant.CHALLENGES_TITLE_PADDING = 0;
        } else if (LocalizationManager.getInstance().getLanguageSelected() == 1) {
            Constant.CHALLENGES_TITLE_PADDING = 2;
        }
        // The padding chosen above is in design units and only becomes pixels here, so it must
        // stay the last step.
        Constant.CHALLENGES_TITLE_PADDING = Util.getScaleValue(
                Constant.CHALLENGES_TITLE_PADDING,Constant.yScale);
    }

    /**
     * Lays out the grid centred on screen. For example, with a 150 px box, 12 px padding and an
     * 800 px width, LEFT_START_X = (800 - (600 + 36)) / 2 = 82.
     */
    private void calculateParameters() {
        // Height of the two-row grid: two box heights plus one gap between the rows.
        BOX_HEIGHT = (boxImage.getHeight() * 2) + VERTICAL_PADDING;
        // Centres the grid and the title together vertically by taking the title height out of the
        // free space before halving it.
        TOP_START_Y = (screenHeight
                - Constant.MENU_GFONT_FIRST.getStringHeight(LocalizationManager.getStringFromTextVector(1))
                - (((boxImage.getHeight() * 2) + VERTICAL_PADDING))) >> 1;

        LEFT_START_X = (screenWidth - ((boxImage.getWidth() * 4)
                + ((MAX_COLUMNS - 1) * HORIZONTAL_PADDING))) >> 1;

        totalBoxes = MAX_COLUMNS * MAX_ROWS;

        // Rounds up. For example, 24 levels give 3 pages and 20 levels give 3.
        max_screens = (MAX_CHALLANGES + totalBoxes - 1) / totalBoxes;
        // The page dots sit below the bottom row by DOT_Y_SHOW_PADDING.
        DOTS_Y_POSITION = (TOP_START_Y + (2 * boxImage.getHeight()) + (VERTICAL_PADDING))
                + DOT_Y_SHOW_PADDING;

        // endYForLine and startYForLine frame the grid by PADDING_OF_SQURE_LINES above and below;
        // paintBg fills between them and paintGallaryBox clips to them.
        endYForLine = (TOP_START_Y + (2 * boxImage.getHeight()) + (VERTICAL_PADDING))
                + PADDING_OF_SQURE_LINES;
        startYForLine = TOP_START_Y - PADDING_OF_SQURE_LINES;
    }

    /**
     * Returns to the page holding the current level with no drag in progress. For example, level
     * index 10 with 8 boxes per page opens page 1.
     */
    public void reset() {
        initiIsStateChangedAtPointer();
        currentScreen = Constant.CURRENT_LEVEL_COUNT / totalBoxes;
        selectedIndex = Constant.CURRENT_LEVEL_COUNT;
        diffX = 0;
        hasSwitchedScreen = false;
        isAnimating = false;
        // Clearing this makes drags and releases ignored until a fresh pointerPressed, so a
        // gesture begun before the reset cannot move the grid.
        isFromPointerPress = false;
    }

    /**
     * Fills the panel inset by POPUP_PADDING, then paints the nine-patch frame over the full width
     * between the frame lines.
     */
    private void paintBg(Canvas c, Paint p) {
        p.setColor(0Xff640000);
        GraphicsUtil.fillRect(12,
                startYForLine + Constant.POPUP_PADDING, Constant.SCREEN_WIDTH - (Constant.POPUP_PADDING
                        << 1), endYForLine - startYForLine - (Constant.POPUP_PADDING << 1), c, p);

        bgCorner.paint(c, 0, startYForLine, Constant.SCREEN_WIDTH, endYForLine - startYForLine, p);
    }

    /**
     * Centres the title horizontally and centres it vertically on the top frame line, lowered by
     * half of CHALLENGES_TITLE_PADDING.
     */
    private void paintTitle(Canvas c, Paint p) {
        if (Constant.LOCALIZATION_MANAGER.getLanguageSelected() == 0
                || Constant.LOCALIZATION_MANAGER.getLanguageSelected() == 5
                || Constant.LOCALIZATION_MANAGER.getLanguageSelected() == 4) {
                if (LocalizationManager.getInstance().thaiFontDifferentCondi()) {
                    Constant.MENU_GFONT_FIRST.setColor(36);
                } else {
                    Constant.MENU_GFONT_FIRST.setColor(4);
                }
                Constant.MENU_GFONT_FIRST.drawString(c, LocalizationManager.getStringFromTextVector(1),
                        (Constant.SCREEN_WIDTH - Constant.MENU_GFONT_FIRST.getStringWidth(LocalizationManager.getStringFromTextVector(1))) >> 1,
                        startYForLine - (Constant.MENU_GFONT_FIRST.getStringHeight(LocalizationManager.getStringFromTextVector(1)) >> 1) + (Constant.CHALLENGES_TITLE_PADDING >> 1), 0, p);
        }
        else {
                if (LocalizationManager.getInstance().thaiFontDifferentCondi()) {
                    Constant.MENU_GFONT_FIRST.setColor(36);
                } else {
                    Constant.MENU_GFONT_FIRST.setColor(4);
                }
                Constant.MENU_GFONT_FIRST.drawString(c, LocalizationManager.getStringFromTextVector(1), ((Constant.SCREEN_WIDTH - Constant.MENU_GFONT_FIRST.getStringWidth(LocalizationManager.getStringFromTextVector(1))) >> 1), startYForLine - (Constant.MENU_GFONT_FIRST.getStringHeight(LocalizationManager.getStringFromTextVector(1)) >> 1) + (Constant.CHALLENGES_TITLE_PADDING >> 1), 0, p);
        }
    }

    /**
     * Called once per frame. Besides drawing, it advances the release animation, so the slide
     * speed depends on the frame rate.
     */
    public void paint(Canvas c, Paint p) {
        paintBg(c, p);
        if (LocalizationManager.getInstance().thaiFontDifferentCondi()) {
            Constant.MENU_GFONT_FIRST.setColor(36);
        } else {
            Constant.MENU_GFONT_FIRST.setColor(4);
        }
        p.setColor(0Xff965202);
        // The badge starts two "9" widths left of the centred title and is four "9" widths wider
        // than it, so the title sits in its middle.
        GraphicsUtil.fillRoundRect((((Constant.SCREEN_WIDTH - Constant.MENU_GFONT_FIRST.getStringWidth(LocalizationManager.getStringFromTextVector(1))) >> 1) - Constant.MENU_GFONT_FIRST.getStringWidth("99")),
                (startYForLine - (Constant.MENU_GFONT_FIRST.getStringHeight(LocalizationManager.getStringFromTextVector(1)) >> 1) - (Constant.MENU_GFONT_FIRST.getStringHeight("9") >> 1)),
                Constant.MENU_GFONT_FIRST.getStringWidth(LocalizationManager.getStringFromTextVector(1)) + Constant.MENU_GFONT_FIRST.getStringWidth("9999"),
                (Constant.MENU_GFONT_FIRST.getStringHeight("9") << 1),
                Constant.ROUND_RECT_ROUND, Constant.ROUND_RECT_ROUND, c, p);
        // Each pass draws the outline one pixel larger on every side, making a border
        // ROUND_RECT_LOOP pixels thick.
        for (int i = 0; i < Constant.ROUND_RECT_LOOP; i++) {
            p.setColor(0Xfff0de15);
            GraphicsUtil.drawRoundRect((((Constant.SCREEN_WIDTH - Constant.MENU_GFONT_FIRST.getStringWidth(LocalizationManager.getStringFromTextVector(1))) >> 1) - Constant.MENU_GFONT_FIRST.getStringWidth("99")) - (i),
                    (startYForLine - (Constant.MENU_GFONT_FIRST.getStringHeight(LocalizationManager.getStringFromTextVector(1)) >> 1) - (Constant.MENU_GFONT_FIRST.getStringHeight("9") >> 1)) - (i),
                    Constant.MENU_GFONT_FIRST.getStringWidth(LocalizationManager.getStringFromTextVector(1)) + Constant.MENU_GFONT_FIRST.getStringWidth("9999") + (i << 1),
                    (Constant.MENU_GFONT_FIRST.getStringHeight("9") << 1) + (i << 1),
                    Constant.ROUND_RECT_ROUND, Constant.ROUND_RECT_ROUND, c, p);
        }

        paintTitle(c, p);

        if (currentScreen < 0) {
            reset();
        }
        // While offset, two pages are drawn side by side: the current page at diffX and its
        // neighbour one screen width away on the side being uncovered.
        if (Math.abs(diffX) > 0) {
            if (diffX > 0) {
                paintGallaryBox(c, diffX, 0, currentScreen, p);
                if (currentScreen > 0) {
                    paintGallaryBox(c, diffX - screenWidth, 0, currentScreen - 1, p);
                }
            } else {
                paintGallaryBox(c, diffX, 0, currentScreen, p);
                // When currentScreen + 1 equals max_screens, that page's first index is already at
                // or past MAX_CHALLANGES, so nothing is drawn for it.
                if (currentScreen < max_screens) {
                    paintGallaryBox(c, screenWidth + diffX, 0, currentScreen + 1, p);
                }
            }

            // pointerReleased stays true after the animation ends; only pointerPressed clears it,
            // so a new drag is shown without animating until its release.
            if (pointerReleased) {
                isAnimating = true;
                // Spring back: diffX moves toward zero by one speed step per frame and is forced
                // to 0 once it reaches or crosses zero. For example, 90 with a 200 step becomes
                // -110, the sign flips, and diffX is set to 0.
                if (!hasSwitchedScreen) {
                    int sign = diffX / Math.abs(diffX);
                    if (diffX > 0) {
                        diffX -= ANIMATION_MOVEMENT_SPEED;
                    } else if (diffX < 0) {
                        diffX += ANIMATION_MOVEMENT_SPEED;
                    }
                    if (diffX == 0 || sign != diffX / Math.abs(diffX)) {
                        isAnimating = false;
                        diffX = 0;
                    }
                } else {
                    int sign = diffX / Math.abs(diffX);
                    if (diffX < 0) {
                        diffX -= ANIMATION_MOVEMENT_SPEED;
                    } else {
                        diffX += ANIMATION_MOVEMENT_SPEED;
                    }
                    if (Math.abs(diffX) >= screenWidth) {
                        if (diffX < 0) {
                            currentScreen++;
                        } else {
                            currentScreen--;
                        }
                        diffX = 0;
                        isAnimating = false;
                    }
                }
            }
        } else {
            paintGallaryBox(c, 0, 0, currentScreen, p);
        }
        drawDots(c);
    }

    /**
     * Centres a row of max_screens dots, each followed by PADDING_OF_DOTS; the width used also
     * adds one selected-dot width.
     */
    private void drawDots(Canvas c) {
        int startx = (screenWidth - ((max_screens * unselectedDotImage.getWidth())
                + (max_screens * PADDING_OF_DOTS) + (selectedDotImage.getWidth()))) >> 1;

        for (int i = 0; i < max_screens; i++) {
            if (i == currentScreen) {
                c.drawBitmap(selectedDotImage, startx, DOTS_Y_POSITION, null);
               startx += selectedDotImage.getWidth() + PADDING_OF_DOTS;
            } else {
                c.drawBitmap(unselectedDotImage, startx, DOTS_Y_POSITION, null);
                startx += unselectedDotImage.getWidth() + PADDING_OF_DOTS;

            }
        }
    }

    /**
     * Draws one page shifted by diffX and diffY. The clip keeps a sliding page inside the frame,
     * inset by one and a half CHALLENGES_CLIP_PADDING on each side; save and restore keep that
     * clip from leaking into later drawing.
     */
    private void paintGallaryBox(Canvas c, int diffX, int diffY, int currentScreen, Paint p) {
        c.save();
        c.clipRect(Constant.CHALLENGES_CLIP_PADDING + (Constant.CHALLENGES_CLIP_PADDING >> 1),
                startYForLine, Constant.SCREEN_WIDTH - Constant.CHALLENGES_CLIP_PADDING
                        - (Constant.CHALLENGES_CLIP_PADDING >> 1),
                endYForLine);
        int startX = LEFT_START_X + diffX;
        int startY = TOP_START_Y + diffY;
        counter = 0;
        int firstIndex = currentScreen * totalBoxes;
        int lastIndex = (currentScreen * totalBoxes) + totalBoxes;

        // Boxes are laid out row by row. For example, page index 5 is row 1, column 1; the last
        // page stops early when i reaches MAX_CHALLANGES.
        for (int i = firstIndex; i < lastIndex && i < MAX_CHALLANGES; i++) {
            int index = i - firstIndex;
            int y = (index / MAX_COLUMNS);
            int x = (index % MAX_COLUMNS);

            x = startX + (x * (boxImage.getWidth() + HORIZONTAL_PADDING));
            y = startY + (y * (boxImage.getHeight() + VERTICAL_PADDING));
            counter++;
            if ((i >= 0 && i < MAX_CHALLANGES)) {
                drawBox(c, x, y, i,
                        (i > MAX_UNLOCAKED_CHALLANGES) ? true : false, p);
            }
        }
        c.restore();
    }

    /**
     * A level is drawn as open when its index is at most LevelConstant.TOTAL_PLAYED_LEVEL; the
     * isLock argument is not consulted.
     */
    private void drawBox(Canvas canvas, int x, int y, int i, boolean isLock,
                         Paint p) {

        int lockOffset_x = (Constant.CHALLENGES_BOX.getWidth() - Constant.CHALLENGES_LOCK
                .getWidth()) >> 1;
        int lockOffset_y = (Constant.CHALLENGES_BOX.getHeight() - Constant.CHALLENGES_LOCK
                .getHeight()) >> 1;
        int ratingHeight = Constant.CHALLENGES_LOCK.getHeight();
        int levelNumHeight = Constant.MENU_GFONT_FIRST
                .getFontHeight();

        if (i <= LevelConstant.TOTAL_PLAYED_LEVEL){
            // An open level with no entry in STARS_OF_LEVEL_VECT draws nothing at all, neither box
            // nor number.
            if (i < Constant.STARS_OF_LEVEL_VECT.size()) {
                ScoreStore scoreStore = (ScoreStore) Constant.STARS_OF_LEVEL_VECT.elementAt(i);
                Constant.MENU_GFONT_FIRST.setColor(12);
                paintChallengesByStars(canvas,p,scoreStore.getPerLevelStarsCollected(), x, y);
                Constant.MENU_GFONT_FIRST.setColor(12);
                // The number is centred horizontally on the x of the effect rectangle and placed a
                // quarter of the box height down.
                Constant.MENU_GFONT_FIRST.drawString(canvas, "" + (i + 1), x + levelNumRect.getX()
                        - (Constant.MENU_GFONT_FIRST.getStringWidth((i + 1) + "") >> 1),
                        y + (Constant.CHALLENGES_BOX.getHeight() >> 2), 0, p);


                if (i == Constant.CURRENT_LEVEL_COUNT) {
                    // Both offsets subtract a size from itself and come to zero, so the highlight
                    // is drawn at the box origin.
                    GraphicsUtil.drawBitmap(canvas, Constant.CHALLENGES_SELECT.getImage(), x
                            - ((Constant.CHALLENGES_SELECT.getWidth() - Constant.CHALLENGES_SELECT
                            .getWidth()) >> 1), y
                            - ((Constant.CHALLENGES_BOX.getHeight() - Constant.CHALLENGES_BOX
                            .getHeight()) >> 1), 5);
                }
                // The "new" badge marks only the level just before MAX_UNLOCAKED_CHALLANGES, and
                // only while it has zero stars.
                if (i == MAX_UNLOCAKED_CHALLANGES -1 && scoreStore.getPerLevelStarsCollected() == 0) {
                    GraphicsUtil.drawBitmap(canvas, Constant.CHALLENGES_NEW_IMAGE.getImage(), x
                            + Constant.CHALLENGES_SELECT.getWidth()
                            - Constant.CHALLENGES_NEW_IMG_PADDING, y
                            - (Constant.CHALLENGES_NEW_IMAGE.getHeight() >> 2), 0,p);

                }

            }


        } else {


            // Locked level: the lock image is centred in the box, and the number is drawn over it
            // with anchor 5 instead of 0.
            Constant.MENU_GFONT_FIRST.setColor(6);

            GraphicsUtil.drawBitmap(canvas, Constant.CHALLENGES_LOCK.getImage(),
                    x + lockOffset_x, y + lockOffset_y, 0);
            Constant.MENU_GFONT_FIRST.setColor(12);
            Constant.MENU_GFONT_FIRST.drawString(canvas, "" + (i + 1), x + levelNumRect.getX()
                    - (Constant.MENU_GFONT_FIRST.getStringWidth((i + 1) + "") >> 1),
                    y + (Constant.CHALLENGES_BOX.getHeight() >> 2), 5, p);
        }
    }

    /**
     * Picks the box image that shows 0 to 3 collected stars; any other count matches no case and
     * draws nothing.
     */
    public void paintChallengesByStars(Canvas canvas, Paint paint,int stars, int x, int y){

        switch (stars) {
            case 0:

                GraphicsUtil.drawBitmap(canvas, Constant.CHALLENGES_BOX.getImage(), x, y, 5);
                break;
            case 1:

                GraphicsUtil.drawBitmap(canvas, Constant.CHALLENGES_BOX_1.getImage(), x, y, 5);
                break;

            case 2:

                GraphicsUtil.drawBitmap(canvas, Constant.CHALLENGES_BOX_2.getImage(), x, y, 5);
                break;

            case 3:
                GraphicsUtil.drawBitmap(canvas, Constant.CHALLENGES_BOX_3.getImage(), x, y, 5);

                break;
        }
    }

    public void paintStars(Canvas c, Paint p, int x, int y, int rating) {
    }

    /**
     * Turns a score into a percentage of a divisor chosen from maxValue: 0 gives 20, 10 or more
     * gives 300, and anything else gives 200. For example, maxValue 12 and challengeState 150 give
     * 15000 / 300 = 50.
     */
    public int getRatting(int maxValue, int challengeState) {
        if (maxValue == 0) {
            maxValue = 20;
        } else if (maxValue >= 10) {
            maxValue = 300;
        } else {
            maxValue = 200;
        }
        return ((maxValue == 0) ? 0 : (challengeState * 100) / maxValue);
    }

    /**
     * Raised by checkSelectedBox when a level is tapped while the hero-selection screen is active;
     * it blocks further selections until update clears it.
     */
    private boolean isStateChangedAtPointer;

    public void unload() {
    }

    /**
     * Deferred half of a tap: opens the hero-selection screen on the next update after a
     * selection, then clears the flag so it fires only once.
     */
    public void update() {
        if (isStateChangedAtPointer) {

            ZombieCanvas.getInstance().setHeroSelectionSreen();
            initiIsStateChangedAtPointer();
        }
    }

    public void initiIsStateChangedAtPointer() {
        isStateChangedAtPointer = false;
    }

    /**
     * Hit-tests the tap against the unshifted page, which is valid because pointerReleased calls
     * this only when the drag moved less than 10 px. Only open levels (index at most
     * TOTAL_PLAYED_LEVEL) respond, and the loop stops at the first hit.
     */
    private void checkSelectedBox(int x, int y) {
        int scx = LEFT_START_X;
        int scy = TOP_START_Y;

        int firstIndex = currentScreen * totalBoxes;

        int lastIndex = (currentScreen * totalBoxes) + totalBoxes;

        for (int i = firstIndex; i < lastIndex && i < MAX_CHALLANGES; i++) {
            int index = i - firstIndex;
            int j = (index / MAX_COLUMNS);
            int k = (index % MAX_COLUMNS);


            int tmpX = scx + (k * (boxImage.getWidth() + HORIZONTAL_PADDING));
            int tmpY = scy + (j * (boxImage.getHeight() + VERTICAL_PADDING));

            if (!isStateChangedAtPointer
                    && i<=LevelConstant.TOTAL_PLAYED_LEVEL
                    && isInRect(tmpX,
                    tmpY, boxImage.getWidth(), boxImage.getHeight(), x, y)) {
                UpgradesMenu.getInstance().resetScroll(i);
                selectedIndex = i;
                // Sets the global current level before either branch below, so both the
                // hero-selection and the upgrade path see the tapped level.
                Constant.CURRENT_LEVEL_COUNT = i;
                Constant.IS_MENU_LOADING_REQD_FROM_APU_SCREEN = false;
                Constant.IS_UPGRADE_SCREEN_HOME_BUTTON_SHOW = false;
                SoundController.playButttonSelectionSound();
                if (isPressed == false) {
                    isPressed = true;
                    try {
                        // On the hero-selection screen the change is left to update through the
                        // flag; otherwise the upgrade state is entered immediately with upgrade
                        // state 0.
                        if (ZombieCanvas.getInstance().isHeroSelectionScreen()) {
                            isStateChangedAtPointer = true;

                        } else {

                            UpgradesMenu.setUpgradeState(0);
                            ZombieCanvas.setGameState(Constant.STATE_UPGRADE);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                isPressed = false;
                break;
            }
        }
    }

    /**
     * Edges count as inside. For example, a 150 px box at x = 82 accepts X from 82 through 232.
     */
    public static boolean isInRect(int xV, int yV, int width, int height, int X, int Y) {
        if (X >= xV && X <= (xV + width) && Y >= (yV)
                && Y <= (yV + height))
            return true;
        else
            return false;
    }

    /**
     * Marks that a press has started even while animating, but leaves the drag anchor untouched
     * then, so the running slide is not disturbed.
     */
    public void pointerPressed(final int x, final int y) {
        isFromPointerPress = true;
        if(isAnimating){
            return;
        }
        pointerReleased = false;
        lastX = draggedX = x;
        diffX = 0;
    }

    /**
     * diffX is measured from the press point. On the first page a rightward drag is capped at half
     * the screen width, since there is no earlier page to reveal.
     */
    public void pointerDragged(final int x, final int y) {
        if(!isFromPointerPress){
            return;
        }

        if (isAnimating) {
            return;
        }
        draggedX = x;
        diffX = draggedX - lastX;
        if (diffX > 0 && currentScreen == 0) {
            if (Math.abs(diffX) > screenWidth >> 1) {
                diffX = (screenWidth >> 1);
            }
        }
        if (diffX < 0 && currentScreen > max_screens) {
            if (Math.abs(diffX) > screenWidth >> 1) {
                diffX = -(screenWidth >> 1);
            }
        }

    }

    /**
     * Handles the end of a gesture in three steps: a hit on a page dot may jump pages, a
     * near-still touch (under 10 px) counts as a tap, and a swipe longer than MOVEMENT_THREASHHOLD
     * arms a page switch.
     */
    public void pointerReleased(final int x, final int y) {
        if(!isFromPointerPress){
            return;
        }
        if(isAnimating){
            return;
        }
        pointerReleased = true;

        lastX = 0;
        draggedX = 0;

        // check dot pressed
        pointerReleasedForDots(x, y);

        if(Math.abs(diffX) < 10) {
            checkSelectedBox(x, y);
        }

        // A switch needs a page on the side being uncovered. For example, at 800 px the threshold
        // is 120, so a -130 drag on page 0 of 3 switches, while a rightward swipe on page 0
        // springs back.
        if(Math.abs(diffX) > MOVEMENT_THREASHHOLD) {
            if(currentScreen > 0 && diffX > 0) {
                hasSwitchedScreen = true;
            } else if(currentScreen < max_screens-1 && diffX < 0){
                hasSwitchedScreen = true;
            } else {
                hasSwitchedScreen = false;
            }

        }else{
            hasSwitchedScreen = false;
        }
    }

    private void pointerPressedForDots(int x, int y) {

        int startx = (screenWidth - ((max_screens * unselectedDotImage.getWidth())
                + (max_screens * PADDING_OF_DOTS) + (selectedDotImage.getWidth()))) >> 1;

        for (int i = 0; i < max_screens; i++) {
            if (i == currentScreen) {
                Util.isInRect(startx, DOTS_Y_POSITION, selectedDotImage.getWidth(),
                        selectedDotImage.getHeight(), x, y);
                startx += selectedDotImage.getWidth() + PADDING_OF_DOTS;
            } else {

                Util.isInRect(startx, DOTS_Y_POSITION, selectedDotImage.getWidth(),
                        selectedDotImage.getHeight(), x, y);
                startx += unselectedDotImage.getWidth() + PADDING_OF_DOTS;

            }
        }
    }

    /**
     * Jumps to the page whose dot contains the point. Each dot's hit area uses the selected dot's
     * size, while the row advances by each dot's own width, matching drawDots.
     */
    private void pointerReleasedForDots(int x, int y) {

        int startx = (screenWidth - ((max_screens * unselectedDotImage.getWidth())
                + (max_screens * PADDING_OF_DOTS) + (selectedDotImage.getWidth()))) >> 1;

        for (int i = 0; i < max_screens; i++) {
            if (i == currentScreen) {
                if (Util.isInRect(startx, DOTS_Y_POSITION, selectedDotImage.getWidth(),
                        selectedDotImage.getHeight(), x, y)) {
                    currentScreen = i;
                }
                startx += selectedDotImage.getWidth() + PADDING_OF_DOTS;
            } else {
                if (Util.isInRect(startx, DOTS_Y_POSITION, selectedDotImage.getWidth(),
                         selectedDotImage.getHeight(), x, y)) {
                    currentScreen = i;
                }
                startx += unselectedDotImage.getWidth() + PADDING_OF_DOTS;

            }
        }

    }

    public boolean isStateChangedAtPointer() {
        return isStateChangedAtPointer;
    }

    public void setStateChangedAtPointer(boolean isStateChangedAtPointer) {
        this.isStateChangedAtPointer = isStateChangedAtPointer;
    }

    /**
     * Set by pointerPressed and cleared by reset; pointerDragged and pointerReleased do nothing
     * while it is false.
     */
    private boolean isFromPointerPress;

}
