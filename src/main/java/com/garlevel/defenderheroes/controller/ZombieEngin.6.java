package com.garlevel.defenderheroes.controller;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.lanes.AllNoManLanes;
import com.garlevel.defenderheroes.model.lanes.AllWalkingLanes;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.HeroLockedListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.model.listeners.LayeringListener;
import com.garlevel.defenderheroes.model.listeners.OnEarthEffectListener;
import com.garlevel.defenderheroes.model.listeners.PlayersHealListener;
import com.garlevel.defenderheroes.model.listeners.enginVectorsListener;
import com.garlevel.defenderheroes.model.tree.TreeTile;
import com.garlevel.defenderheroes.ui.BlinkingMessenger;
import com.garlevel.defenderheroes.ui.CutScanBlackBox;
import com.garlevel.defenderheroes.ui.EachPowerUpHelp;
import com.garlevel.defenderheroes.ui.HelpBox;
import com.garlevel.defenderheroes.ui.HeroRespawnShowUi;
import com.garlevel.defenderheroes.ui.IngameMenu;
import com.garlevel.defenderheroes.ui.LosePopup;
import com.garlevel.defenderheroes.ui.PowerActiveUi;
import com.garlevel.defenderheroes.ui.RespawnPopup;
import com.garlevel.defenderheroes.ui.ScorpianHelpUi;
import com.garlevel.defenderheroes.ui.VictoryControl;
import com.garlevel.defenderheroes.ui.WinPopup;
import com.garlevel.defenderheroes.ui.background.Background;
import com.garlevel.defenderheroes.ui.background.BaseAttackHand;
import com.garlevel.defenderheroes.ui.camera.BgCameraMover;
import com.garlevel.defenderheroes.ui.huds.UpperHud;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import java.util.Vector;

public class ZombieEngin implements PowerListener, PlayersHealListener,
		enginVectorsListener, OnEarthEffectListener, HeroLockedListener,
		EnginListener,CurrentHeroPressedListener, LaneListener, LayeringListener{
	

	private PowerActiveUi powerShowUi;
	private boolean isRightLeftMovingBlinkShown = true;
	private int  rightLeftMovingBlinkShowCounter;
	private HelpBox helpBox;
	private EachPowerUpHelp helpForAllPowers;
	private HeroRespawnShowUi heroRespawnShowUi;
	private BaseAttackHand baseShowingHand;
	private CutScanBlackBox cutScanBlackBox;
	private BuildingTowerBase playerBaseGeneranFactory;
	private int enemyBaseYForClip;

	private int playerBaseXForClip;
	
	private WinPopup winPopup;
	private LosePopup losePopup;
	private VictoryControl victoryControl;
	private int victoryTimeFrameRotatingAngle;
	private ScrollableContainer loseCoinsContainer;
	private ScorpianHelpUi scorpianHelp;
	

	private boolean reviveByBase = false;


	private static int ingameState;
	private IngameMenu ingame_menu;

	private BottomHudListener bottomHud;
    private UpperHud upperHud;

	private Vector treeTilesVect;

	private RespawnPopup	respawnPopup;

	private BgCameraMover camBgMoveManager;

	private boolean isPointerPressed;

	private int isPointerPressedFPS, isPointerPressedCounter;
	private AllWalkingLanes allWalkLanes;

	private AllNoManLanes allNomanLanes;

	private Background bg;

	
	/**
	 * Rebuilds the per-level hero arrays. The count is reset to zero first so that calling this
	 * again for a new level does not add to the previous level's total.
	 */
	public void heroUnitGtEffectGroupArrfillRuntime() {
		Constant.TOTAL_HEROS_CARRIED_PER_LEVEL = 0;
		for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length; i++) {
			if (Constant.HERO_TYPES_PER_LEVEL[i] != -1) {
				Constant.TOTAL_HEROS_CARRIED_PER_LEVEL++;
			}
		}
		// The arrays hold one slot per entry that is not -1, but the fill loop below writes each
		// slot at that entry's own index in HERO_TYPES_PER_LEVEL.
		Constant.HERO_GTS_PER_LEVEL = new GTantra[Constant.TOTAL_HEROS_CARRIED_PER_LEVEL];
		Constant.HERO_EFFECTGROUPS_PER_LEVEL = new EffectGroup[Constant.TOTAL_HEROS_CARRIED_PER_LEVEL];

		for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length; i++) {
			if (Constant.HERO_TYPES_PER_LEVEL[i] != -1) {
				Constant.HERO_GTS_PER_LEVEL[i] = new GTantra();
				Constant.HERO_EFFECTGROUPS_PER_LEVEL[i] = new EffectGroup();

			}
		}
	}

    public void EnemyUnitGtEffectGroupArrfillRuntime() {

        // The arrays are sized by the number of enemy types that are not -1, and the slots are
        // filled at each entry's index in ALL_ENEMY_TYPES_PER_LEVEL.
        Constant.ENEMY_TYPE_COUNT_PER_LEVEL = findEnemyTypeCountPerLevel();
        Constant.ENEMY_UNITS_GT_PER_LEVEL = new GTantra[Constant.ENEMY_TYPE_COUNT_PER_LEVEL];
        Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL = new EffectGroup[Constant.ENEMY_TYPE_COUNT_PER_LEVEL];

        for (int i = 0; i < Constant.ALL_ENEMY_TYPES_PER_LEVEL.length; i++) {
            if (Constant.ALL_ENEMY_TYPES_PER_LEVEL[i] != -1) {
                Constant.ENEMY_UNITS_GT_PER_LEVEL[i] = new GTantra();
                Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[i] = new EffectGroup();
            }
        }
    }

    public int findEnemyTypeCountPerLevel() {

        int count = 0;
        for (int i = 0; i < Constant.ALL_ENEMY_TYPES_PER_LEVEL.length; i++) {
            if (Constant.ALL_ENEMY_TYPES_PER_LEVEL[i] != -1) {
                count++;
            }
        }
        return count;

    }

	/**
	 * The division binds before +1, so the result is level/5 + 1. Levels 0-4 give 1 (returns 1),
	 * levels 5-9 give 2 (returns 0), and the value keeps alternating every five levels.
	 */
	public int getBgType() {
		int levelfor = Constant.CURRENT_LEVEL_COUNT;
		int condihteesOf = 5;
		int result =(levelfor / condihteesOf+1);

		if (result % 2 == 0) {
			return 0;
		} else {
			return 1;
		}

	}

	
	public boolean isTreeTypePresent() {
		for (int i = 0; i < Constant.TREE_TYPES_PER_LEVEL.length; i++) {
			if (Constant.TREE_TYPES_PER_LEVEL[i] == 2) {
				return true;
			}
		}
		return false;
	}
	


	/**
	 * The theme switches every two levels. Levels 0-1 return 0, 2-3 return 1, 4-5 return 0 again.
	 */
	@Override
	public int getBgIndxForTheam() {
		int levelfor = Constant.CURRENT_LEVEL_COUNT;
		int condihteesOf = 2;

		if ((levelfor / condihteesOf) % 2 == 0) {
			return 0;
		} else {
			return 1;
		}
	}
	

	/**
	 * The theme index is only ever 0 or 1, so each of the three BG_*_ARR arrays needs at least two
	 * entries.
	 */
	private void resetRequiredBG() {
		int indexTheamImages = getBgIndxForTheam();
		Constant.BG_PLAYER_BASE_SIDE_IMG = null;
		Constant.BG_ENEMY_BASE_SIDE_IMG = null;
		Constant.BG_RECURSIVE_IMG = null;
		Constant.BG_PLAYER_BASE_SIDE_IMG = Constant.BG_PLAYER_BASE_SIDE_ARR[indexTheamImages];
		Constant.BG_ENEMY_BASE_SIDE_IMG = Constant.BG_ENEMY_BASE_SIDE_ARR[indexTheamImages];
		Constant.BG_RECURSIVE_IMG = Constant.BG_RECURSIVE_ARR[indexTheamImages];

	}

	// loads the images that belong to the given loading step
	public void loadIngameImages(int state) throws Exception {
		switch (state) {
		case 0:
			
			Constant.HERO_SELECTED_RING_IMG.loadImage();
			Constant.HERO_SELECTED_CROSS_IMG.loadImage();
			Constant.HERO_SELECTED_ARROW_HEAD_IMG.loadImage();
			
			Constant.DANGER_IMG.loadImage();
			Constant.VICTORY_IMG.loadImage();
			Constant.VICTORY_STAR_IMG.loadImage();
			Constant.RECOMENDED_UPGRADE_IMG.loadImage();
			Constant.RESPOWN_BAR_1_IMG.loadImage();
			Constant.RESPOWN_BAR_2_IMG.loadImage();
	
			Constant.CHESE_IMG.loadImage();
			
			break;
		case 1:
			// A failure while loading the exit popup is swallowed, so the background images below
			// still load.
			try {
				powerShowUi.loadExitPopupContainers();
			} catch (Exception e) {
			}
			
			
			// This must run before the three BG_* loads, because it chooses which theme images
			// those fields point to.
			resetRequiredBG();
			
			Constant.BG_PLAYER_BASE_SIDE_IMG.loadImage();
			Constant.BG_ENEMY_BASE_SIDE_IMG.loadImage();
			Constant.BG_RECURSIVE_IMG.loadImage();
			Constant.HERO_BASE_FENCE_2_IMG.loadImage();
			Constant.HERO_BASE_FENCE_RED_2_IMG.loadImage();

			Constant.BG_BASE_SIDE_DESTROY.loadImage();
			
			break;
		case 2:

			Constant.PAUSE_BUTTON.loadImage();
			Constant.REPLAY_BUTTON.loadImage();
			Constant.SHOP_BUTTON.loadImage();
			ingame_menu.loadIngameMenu();

			doSortHeroTypePerLevelArray();
			doFillPower();
			imgArrfillRuntime();
			
			break;
		case 3:
			
			// The tree effect icon is only loaded when the level uses tree type 2.
			if (isTreeTypePresent()) {
				CharactersPowersValuesManager.TREE_2_EFFECT_ICON1_IMG.loadImage();
			}
			
			break;
		case 6:
			
			Constant.HELTH_BAR_BASE_2_IMG.loadImage();
			Constant.HELTH_BAR_BASE_3_IMG.loadImage();
			Constant.PERCENT_BAR_IMG.loadImage();
			Constant.UPGRADE_ICON_IMG.loadImage();
			Constant.FB_SHARE_ICON_IMG.loadImage();
            Constant.FB_SHARE_SELECTION_ICON_IMG.loadImage();
			
			Constant.HERO_HELTH_BAR_IMG.loadImage();
			Constant.ENEMY_HELTH_BAR_IMG.loadImage();
			Constant.COOLDOWN_HELTH_BAR_IMG.loadImage();
			Constant.COOLDOWN_BASE_HELTH_BAR_IMG.loadImage();
			Constant.ENEMY_HERO_BASE_HELTH_BAR_IMG.loadImage();
			
			break;

		
		default:
			break;
		}
	}



	/**
	 * Steps of 15 degrees give angles 0 to 345. The next step would reach 360, so it wraps to 0,
	 * which makes 24 frames per full turn.
	 */
	public void updatevictoryTimeFrameRotatingAngle() {
		if (this.victoryTimeFrameRotatingAngle + 15 < 360) {
			this.victoryTimeFrameRotatingAngle += 15;
		} else {
			this.victoryTimeFrameRotatingAngle = 0;
		}
	}
	/**
	 * In the listed menu, popup and end-of-level states, the base notification is hidden.
	 */
	public void paintBloodNotificationAtBase(Canvas canvas, Paint paint) {
		if (getIngameState() != 27
				&& getIngameState() != 28
				&& getIngameState() != 30
				&& getIngameState() != 38
				&& getIngameState() != 43
				&& getIngameState() != 24
				&& getIngameState() != 25
				&& getIngameState() != 33
				&& getIngameState() != 34
				&& getIngameState() != 39
				&& getIngameState() != 40) {
			bg.paintNotification(canvas, paint);
		}
	}

	/**
	 * The paint order sets the layers from back to front: black clear, background, notifications,
	 * lanes, the state-specific layer, the HUD overlays, and last the camera mover, which ends up
	 * on top of everything.
	 */
	public void paintEngin(Canvas canvas, Paint paint) {
		paint.setColor(Color.BLACK);
		GraphicsUtil.fillRect(0, 0, Constant.SCREEN_WIDTH,
				Constant.SCREEN_HEIGHT, canvas, paint);

		bg.paintBg(canvas, paint);
		
		 paintBloodNotificationAtHero(canvas, paint);
        paintPressedNotification(canvas, paint);
		
		allWalkLanes.paint(canvas, paint, enemyBaseYForClip, playerBaseXForClip);
		allNomanLanes.paint(canvas, paint, enemyBaseYForClip, playerBaseXForClip);

		// ingameState is static, so every engine instance reads the same state.
		switch (ZombieEngin.ingameState) {

		case 23:

			paintAllCharacters(canvas, paint);

			bottomHud.painBottomHud(canvas, paint);
			
			
			heroRespawnShowUi.paintHeroBottomHud(paint, canvas);
			paintBoarderForPowerAndAlliceAndTower(canvas, paint);
			
			powerShowUi.paintPopup(canvas, paint);
			
			if (helpBox.blinkBoxPaintCondiAtHelp() ) {
				BlinkingMessenger.getInstance().paint(canvas, paint);
			}
			
			break;
		case 24:

			paintAllCharacters(canvas, paint);

			// This is semi-transparent black (alpha 0xAA), which dims the characters behind the
			// popup that is painted next.
			paint.setColor(0xAA000000);
			GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH,
					Constant.SCREEN_HEIGHT, canvas, paint);

			losePopup.paintLoseMenu(canvas, paint);
			Constant.MENU_GFONT_FIRST.setColor(20);
			// The text is centred horizontally with (screen width - text width) / 2. It sits one
			// text height plus LOST_PADDING above the coins container.
			Constant.MENU_GFONT_FIRST.drawString(
					canvas,
					Constant.LOCALIZATION_MANAGER.getStringFromTextVector(117),
					((Constant.SCREEN_WIDTH - Constant.MENU_GFONT_FIRST
							.getStringWidth(Constant.LOCALIZATION_MANAGER
									.getStringFromTextVector(117))) >> 1),
					Util.getActualY(loseCoinsContainer)
							- Constant.MENU_GFONT_FIRST
									.getStringHeight(Constant.LOCALIZATION_MANAGER
											.getStringFromTextVector(117))
							- Constant.LOST_PADDING, 0, paint);

			break;

		case 25:

			paintAllCharacters(canvas, paint);

			paint.setColor(0xAA000000);
			GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH,
					Constant.SCREEN_HEIGHT, canvas, paint);

			winPopup.paintWinMenu(canvas, paint);

			break;

		case 26:
			paintAllCharacters(canvas, paint);
			break;

		case 27:
			paintAllCharacters(canvas, paint);

			ingame_menu.paintIngameMenu(canvas, paint);
			break;


		case 28:
			paintAllCharacters(canvas, paint);
			break;

		case 29:
			paintAllCharacters(canvas, paint);
			bottomHud.painBottomHud(canvas, paint);
			heroRespawnShowUi.paintHeroBottomHud(paint, canvas);
			paintBoarderForPowerAndAlliceAndTower(canvas, paint);
			break;

		case 30:
			paintAllCharacters(canvas, paint);
			break;

		case 31:
			paintAllCharacters(canvas, paint);

			bottomHud.painBottomHud(canvas, paint);
			break;

		case 32:

			paintAllCharacters(canvas, paint);
			bottomHud.painBottomHud(canvas, paint);

			break;

		case 33:

            paintAllCharacters(canvas, paint);

            bottomHud.painBottomHud(canvas, paint);

            heroRespawnShowUi.paintHeroBottomHud(paint, canvas);

        paint.setColor(0xAA000000);
		GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH,
				Constant.SCREEN_HEIGHT, canvas, paint);

                victoryControl.paint(canvas, paint);
			
			break;

		case 34:
			paintAllCharacters(canvas, paint);

			respawnPopup.paintMenu(canvas, paint);

			break;
		case 35:
			paintAllCharacters(canvas, paint);
			heroRespawnShowUi.paintDraggIcon(paint, canvas, respawnPopup.getHeroType());
			respawnPopup.paintDragg(paint, canvas);
			
			break;

			
		case 36:
		
			paintAllCharacters(canvas, paint);
			
            break;
		case 37:
			paintAllCharacters(canvas, paint);

			bottomHud.painBottomHud(canvas, paint);
			
			break;

		case 38:
			paintAllCharacters(canvas, paint);
			
			break;

		case 39:
			paintAllCharacters(canvas, paint);
			paintBaseUpLayering(canvas, paint);
			
			break;

		case 40:
			paintAllCharacters(canvas, paint);

			paint.setColor(0xAA000000);
			GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH,
					Constant.SCREEN_HEIGHT, canvas, paint);
			break;

		case 41:
			paintAllCharacters(canvas, paint);
            paintBoarderForPowerAndAlliceAndTower(canvas, paint);

			break;

		case 43:
			paintAllCharacters(canvas, paint);
			paintBaseUpLayering(canvas, paint);

			break;

		case 44:

                paintAllCharacters(canvas, paint);
                cutScanBlackBox.paintCutScanBox(canvas, paint);
			
			break;

		case 46:
			paintAllCharacters(canvas, paint);
            paintBoarderForPowerAndAlliceAndTower(canvas, paint);

			break;
		case 47:
                paintAllCharacters(canvas, paint);

			bottomHud.painBottomHud(canvas, paint);
            heroRespawnShowUi.paintHeroBottomHud(paint, canvas);
			
			break;

            case 48:
                paintAllCharacters(canvas, paint);
                scorpianHelp.paintPopup(canvas,paint);
                break;

		default:
			break;
		}

        // In state 25 the upper HUD is painted with different flags. States 24, 40, 44 and 46 do
        // not paint it at all.
        if(getIngameState() == 25){
            upperHud.paintUpperHud(canvas, paint, false, true);

        } else if(getIngameState() != 44 &&
				getIngameState() != 46) {

            if (ZombieEngin.ingameState != 24 &&
                    ZombieEngin.ingameState != 40)
                upperHud.paintUpperHud(canvas, paint, true, true);
        }
		
		if(ZombieEngin.ingameState != 43
				&& ZombieEngin.ingameState != 39
				&& ZombieEngin.ingameState != 25
				&& ZombieEngin.ingameState != 24
				&& ZombieEngin.ingameState != 40
				&& ZombieEngin.ingameState != 41
				&& ZombieEngin.ingameState != 27
				&& ZombieEngin.ingameState != 28
				&& ZombieEngin.ingameState != 30
				&& getIngameState() != 44
				&& getIngameState() != 46
                && getIngameState() != 34) {
			// The hand receives an x of 0 whenever the gate is off screen.
			baseShowingHand.paintHand(canvas, paint, getGateXWhenInScreen(),
					gateInScreen());
		}

		if (getIngameState() != 27
				&& getIngameState() != 28
				&& getIngameState() != 30
				&& getIngameState() != 24
				&& getIngameState() != 40
				&& getIngameState() != 25
				&& getIngameState() != 26
				&& getIngameState() != 31
				&& getIngameState() != 32
				&& getIngameState() != 33
				&& getIngameState() != 38
				&& getIngameState() != 36
				&& getIngameState() != 37
				&& getIngameState() != 43
				&& getIngameState() != 44
				&& getIngameState() != 46) {

			// painting pause button
			GraphicsUtil.drawBitmap(
					canvas,
					Constant.PAUSE_BUTTON.getImage(),
					Constant.SCREEN_WIDTH
							- Constant.PAUSE_BUTTON.getWidth()
							- Constant.INGAME_ARROW_X_PADDING,
					upperHud.getUpperHudTotalHeight(), 5);
		}

				// Both help layers are painted in every state that is not listed here, including
				// any state this switch does not handle.
				if (getIngameState() != 27
						&& getIngameState() != 28
						&& getIngameState() != 30
						&& getIngameState() != 24
						&& getIngameState() != 40
						&& getIngameState() != 41
						&& getIngameState() != 25
						&& getIngameState() != 32
						&& getIngameState() != 33
						&& getIngameState() != 38
						&& getIngameState() != 36
						&& getIngameState() != 37
						&& getIngameState() != 43
						&& getIngameState() != 44
				) {

                    helpBox.paintHelp(canvas, paint);
                    helpForAllPowers.paintHelp(canvas, paint);

				}
		
		if(ZombieEngin.ingameState==23){
			paintArrowAtHelthBarForHelth(canvas, paint);
		}
		
		// Power, ally and tower arrows show only in states 23 and 46. The health bar arrow shows
		// only in 23.
		if(ZombieEngin.ingameState==23
				|| ZombieEngin.ingameState==46){
			paintArrowForPowerAndAlliceAndTower(canvas, paint);
		}
		
		camBgMoveManager.paint(canvas, paint);
	}

	/**
	 * playerBaseGeneranFactory must actually be a PlayerBase, otherwise the cast throws
	 * ClassCastException.
	 */
	private boolean gateInScreen() {
		PlayerBase playerBase = (PlayerBase) playerBaseGeneranFactory;
		if (playerBase.gateInScreen()) {
			return true;
		}
		return false;
	}

	
	/**
	 * When the revive comes from the base, the base is drawn again over the characters. The states
	 * that call this are 39 and 43.
	 */
	private void paintBaseUpLayering(Canvas canvas, Paint paint) {
		if (reviveByBase) {
			PlayerBase playerBase = (PlayerBase) playerBaseGeneranFactory;
			playerBase.drawBuildingOrTower(canvas, paint);
		}
	}
	


	private int getGateXWhenInScreen() {
		PlayerBase playerBase = (PlayerBase) playerBaseGeneranFactory;
		if (gateInScreen()) {
			return playerBase.getGateXInScreen();
		} else {
			return 0;
		}
	}
	
	
	/**
	 * Only the last tile in the vector is painted. An empty vector makes elementAt(-1) throw.
	 */
	public void paintTilex(Canvas canvas, Paint paint) {
		((TreeTile) treeTilesVect.elementAt(treeTilesVect.size() - 1)).paint(
				canvas, paint);
	}
	
	
	/**
	 * && binds tighter than ||. The counter advances while it is not -1 and still below
	 * isPointerPressedFPS, or at any time while the pointer is held. Setting it to -1 turns off
	 * only the timed part.
	 */
	public void paintPressedNotification(Canvas canvas, Paint paint) {
		
		if ((isPointerPressedCounter != -1) && (isPointerPressedCounter < isPointerPressedFPS) || this.isPointerPressed) {
			camBgMoveManager.getBgX();
			isPointerPressedCounter++;
		}
	}

	
	/**
	 * Three nested one-pixel outlines, each inset by one more pixel, make a frame 3 pixels thick
	 * around the right half of the screen.
	 */
	public void paintRightHalfBorder(Canvas canvas, Paint paint) {
		if (isRightLeftMovingBlinkShown) {

			paint.setColor(0xFFFFEA00);
			for (int i = 0; i < 3; i++) {
				GraphicsUtil
						.drawRect(
								(Constant.SCREEN_WIDTH >>1 ) + i,
								i,
								(Constant.SCREEN_WIDTH >>1)  - i * 2,
								Constant.SCREEN_HEIGHT - i
										* 2, canvas, paint);
			}
		}

		// The counter starts at 0, so the first call toggles at once. After that the counter is
		// reset to 0 and incremented to 1, and it reaches 3 again two calls later. From then on
		// the border flips visibility every three calls.
		if (rightLeftMovingBlinkShowCounter % 3 == 0) {
			isRightLeftMovingBlinkShown = !isRightLeftMovingBlinkShown;
			rightLeftMovingBlinkShowCounter = 0;
		}
		rightLeftMovingBlinkShowCounter++;
	}

}
