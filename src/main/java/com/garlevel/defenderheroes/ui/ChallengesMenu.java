/*
 * Screen that shows the challenge gallery with a lower button bar on top. update and drags go to
 * the gallery. Presses go to both the bar and the gallery. A release reaches the gallery only when
 * the bar does not report it as pressed. The static GallaryScreen.MAX_UNLOCAKED_CHALLANGES is
 * reset from the played-level count on load and raised by updateChallange. The bar reports back
 * through listen: id 0 returns to the menu state and id 1 plays the selection sound.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.ui.listeners.LowerBoxListener;
import com.garlevel.defenderheroes.ui.listeners.MenuEventListener;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.SoundController;

public class ChallengesMenu implements MenuEventListener, LowerBoxListener {
	private boolean isPressed = false;
	protected LowerBox lbox = new LowerBox();
	int screen_Id = 0;
	private int _y;
	private GFont gfont = Constant.MENU_GFONT_FIRST;

	int total_Screen_Id;

	/**
	 * Eight and a half box heights; a box height of 40 gives 320 + 20 = 340.
	 */
	int boxHeight = ((Constant.CHALLENGES_BOX.getHeight() << 3) + (Constant.CHALLENGES_BOX
			.getHeight() >> 1));
	public static int MAIN_MENU_START_Y;

	public ChallengesMenu() {
		// Static and rewritten by each construction. With a screen height of 800 and a box height
		// of 340 it becomes 400 - 170 = 230.
		MAIN_MENU_START_Y = (Constant.SCREEN_HEIGHT >> 1)
				- (boxHeight >> 1);

		gallaryScreen = new GallaryScreen(DefenderHeroesMidlet.getInstance(),
				Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT);

		lbox.initLowerBox(Constant.LOCALIZATION_MANAGER
				.getStringFromTextVector(2),
				null, Constant.BACK_ICON_IMG, null, Constant.BUTTON2_IMG,
				Constant.BUTTON2_IMG, 11);
		lbox.setListenr(this);
	}

	public void reset() {
		gallaryScreen.reset();
	}

	public GallaryScreen gallaryScreen;

	public void update() {
		gallaryScreen.update();
	}

	public void updateChallange(int levelIndex) {
		// Raises the limit only when the given index equals the current limit. With a limit of 3,
		// index 3 gives 4 and index 2 leaves 3.
		if (levelIndex == GallaryScreen.MAX_UNLOCAKED_CHALLANGES) {
			GallaryScreen.MAX_UNLOCAKED_CHALLANGES = levelIndex + 1;
		}

	}

	public void setGMenufont(GFont gfont) {
		this.gfont = gfont;
	}

	public void loadchallagesScreen() {

		gallaryScreen.loadRequiredImages();
		reset();
		// Set after reset, from the played-level count plus one; 5 played levels unlock 6.
		GallaryScreen.MAX_UNLOCAKED_CHALLANGES = LevelConstant.TOTAL_PLAYED_LEVEL + 1;
	}

	public void clearLevelsScreen() {

		gallaryScreen.unload();
	}

	public void paint(Canvas g2d, Paint grapics) {

		gallaryScreen.paint(g2d, grapics);
		lbox.paintLowerBox(g2d, grapics);

	}

	public void paintTexture(Canvas g2d, Paint grapics) {
		grapics.setColor(0xff000000);
		int maxLength = Math.max(Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT) << 1;
		grapics.setColor(0xFF73110C);

		for (int i = 0; i < maxLength; i += 6) {
			float x1 = 0;
			float y1 = i;
			float x2 = i;
			float y2 = 0;

			GraphicsUtil.drawLine(x1, y1, x2, y2, g2d, grapics);
		}

	}

	/**
	 * Always reports the press as handled.
	 */
	public boolean handlePointerPressed(int x, int y) {
		lbox.pointerPress(x, y);
		gallaryScreen.pointerPressed(x, y);
		return true;
	}

	public void pointerDragged(int x, int y) {
		gallaryScreen.pointerDragged(x, y);
	}

	public void pointerReleased(int x, int y) {
		// Lets the lower bar claim the release first.
		boolean isPressed = lbox.pointerRelease(x, y);
		if (!isPressed) {
			gallaryScreen.pointerReleased(x, y);
		}
	}

	protected void keyPressed(int keyCode) {

	}

	protected void keyPressed(int keyCode, int type) {

	}

	@Override
	public void listenMenu(int selectedId) {

	}

	@Override
	public void listen(int i) {
		switch (i) {
		case 1:
			SoundController.playButttonSelectionSound();
			break;
		case 0:
			// The bar reports id 0 for a return to the main menu state.
			ZombieCanvas.setGameState(Constant.STATE_MENU);
			break;
		default:
			break;
		}
	}

	/**
	 * The back key acts as a left soft key press on the lower bar.
	 */
	public void backPress() {
		lbox.onLsk();
	}

	@Override
	public void itemClicked(int itemClikedId) {

	}

	@Override
	public void listenSoftKeys(int id) {

	}
}
