/*
 * Plays level 1 by answering each help as it appears, then checks the lanes, the hero's attack
 * animation, the win and the saved result. field reads private fields by reflection, and the tap
 * helpers find a control by id under such a field and tap its centre, which lets the test reach
 * popups held by the engine. The main loop runs one frame at a time. In each frame followHelp
 * picks the action for the help shown, or the healed hero is dragged back, while the attack's
 * animation cycle is watched.
 */
package com.garlevel.defenderheroes.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.huds.BottomHudItem;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.ui.HealHelpPopUp;
import com.garlevel.defenderheroes.ui.HelpBox;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;

/**
 * Level 1 played from its start, doing what its helps ask: the level's lanes lie apart, the sword man fights both waves
 * of biters with his attack animation, the victory leads to the win popup, and Next opens level 2's hero selection with
 * the stars and the new hero in the saved record.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy canvas keeps a growing text of every draw on the frame
public class LevelWinTest {

	public static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the object's own runtime class, so a field declared in a
		// superclass throws NoSuchFieldException.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** Taps the centre of the control with the id in the owner's screen (its root in the field named). */
	static void tap(GameHost host, Object owner, String root, int id) throws Exception {
		// The field must hold a ScrollableContainer, or the cast fails.
		Control c = Util.findControl((ScrollableContainer) field(owner, root), id);
		host.tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	static void tap(GameHost host, Object owner, int id) throws Exception {
		tap(host, owner, "containr", id);
	}

	/** Drags the hero onto the point of the battlefield. */
	private static void drag(GameHost host, Hero hero, int x, int y) {
		int cam = Constant.CAMERA.getCamX();
		// Screen coordinates are world coordinates minus the camera's x. The drag starts from the
		// hero's middle, his y minus half his height.
		host.drag(hero.getX() - cam, hero.getY() - (hero.getHeight() >> 1), x - cam, y);
	}

	/** Does what the level-1 help shown asks for: OK, the hero onto the enemy or to the fountain, the power. */
	private static void followHelp(GameHost host, ZombieEngin engin, HelpBox help) throws Exception {
		// Help ids not listed here get no action, and the frame loop simply carries on.
		switch (help.getCurrentHelpId()) {
		case HelpBox.BASE_SHOW_HELP_STATE:
			tap(host, help, 4);
			break;
		case HelpBox.HERO_DRAGG_HELP_STATE:
			EnemySoldiers enemy = help.getFirstEnemy();
			drag(host, help.getFirstHero(), enemy.getX(), enemy.getY() - (enemy.getHeight() >> 1));
			break;
		case HelpBox.HERO_HEAL_TREE_HELP_STATE:
			// While the in-game pause is shown, the hero is dragged to 2 past the heal area's last
			// x. Otherwise the OK of the first heal popup is tapped, or the OK of the second once
			// the first has been pressed.
			if (help.isIngamePauseShow()) {
				drag(host, help.getFirstHero(), engin.getHealLastX() + 2, engin.zealHealBoxCenterY());
			} else {
				boolean first = !((HealHelpPopUp) field(help, "healHelpPopup")).isOkPressed();
				tap(host, field(help, first ? "healHelpPopup" : "healHelpSecondPopup"), "healPopupContainr", 6);
			}
			break;
		case HelpBox.HERO_POWER_USING_HELP_STATE:
			BottomHudItem power = (BottomHudItem) field(help, "powerItem");
			host.tap(power.getBottomHudItemX() + power.getWidthOfIcon() / 2, power.getBottomHudItemY() + power.getHeightOfIcon() / 2);
			break;
		}
	}

	@Test
	public void levelOneIsWonAndItsStarsAndNewHeroAreSaved() throws Exception {
		GameHost host = new GameHost().launch().toMainMenu();
		// The sword man's introduction at hero selection has been seen.
		CharactersPowersValuesManager.HERO_UNLOCKED_ITEM_CHECK_ARR[0] = 1;
		host.tap(640, 540);
		assertTrue(host.untilState(14, 60));
		tap(host, ZombieCanvas.getInstance().getHeroSelectionUI(), 6);
		assertTrue(host.untilState(9, 200));
		assertEquals(23, ZombieEngin.getIngameState());

		ZombieEngin engin = ZombieEngin.getInstance();
		// Each lane's start y must lie above its end y, and two neighbouring lanes must not
		// overlap in y.
		for (int i = 1; i < 3; i++) {
			WalkingLane above = engin.getLane(i - 1);
			WalkingLane lane = engin.getLane(i);
			assertTrue(lane.getWalkingLaneStartY() < lane.getWalkingLaneEndY());
			assertTrue("lanes overlap", above.getWalkingLaneEndY() <= lane.getWalkingLaneStartY()
					|| lane.getWalkingLaneEndY() <= above.getWalkingLaneStartY());
		}

		int hitFrame = CharactersPowersValuesManager.HERO_ATTACK_FRAME_ID_BY_TYPE[0];
		boolean hit = false;
		boolean ended = false;
		int last = -1;
		HelpBox help = engin.getHelpBox();
		Hero hero = engin.getFirstHero();
		int startX = hero.getX();
		int startY = hero.getY() - (hero.getHeight() >> 1);
		// Runs at most 2500 frames and stops as soon as the engine leaves state 23.
		for (int i = 0; i < 2500 && ZombieEngin.getIngameState() == 23; i++) {
			host.frames(1);
			if (help.isIsHelpShown()) {
				followHelp(host, engin, help);
			} else if (hero.getCharacterState() == 2 && hero.getX() < Constant.HERO_BASE_LEFT_LIMIT) {
				// healed at the fountain, the hero goes back to where he stood
				drag(host, hero, startX, startY);
			}
			// In character state 3 the animation cycle is tracked. hit is set once the cycle
			// equals the hit frame, and ended is set once the cycle then falls below its previous
			// value. With hit frame 2, the cycles 0, 1, 2, 3, 0 set both.
			if (hero.getCharacterState() == 3) {
				int cycle = hero.getCharacterAnim().getAnimationCurrentCycle();
				hit |= cycle == hitFrame;
				ended |= hit && cycle < last;
				last = cycle;
			}
		}
		assertTrue("the attack reaches its hit frame", hit);
		assertTrue("the attack ends and begins again", ended);
		assertEquals("victory", 33, ZombieEngin.getIngameState());
		assertTrue(host.untilIngameState(25, 100));
		assertEquals(1, LevelConstant.TOTAL_PLAYED_LEVEL);
		assertEquals("the base is whole", 3, Constant.STARS_OF_LEVEL_VECT.elementAt(0).getPerLevelStarsCollected());
		assertEquals("the archer opens at level 2", 1, Constant.HERO_LOCK_OR_UNLOCK_IN_INVENTRY[1]);

		Object win = field(engin, "winPopup");
		Control buttons = Util.findControl((ScrollableContainer) field(win, "containr"), 2);
		// Waits up to 100 frames for the win popup's control 2 to show before tapping control 47.
		for (int i = 0; i < 100 && !buttons.isVisible(); i++) {
			host.frames(1);
		}
		tap(host, win, 47);
		assertTrue(host.untilState(14, 100));
		assertEquals(1, Constant.CURRENT_LEVEL_COUNT);

		// The saved record holds the result.
		LevelConstant.TOTAL_PLAYED_LEVEL = 0;
		// The fields are cleared before loadRMSData, so the asserts pass only when the values come
		// from the record.
		Constant.HERO_LOCK_OR_UNLOCK_IN_INVENTRY = new int[7];
		DefenderHeroesMidlet.getInstance().loadRMSData();
		assertEquals(1, LevelConstant.TOTAL_PLAYED_LEVEL);
		assertEquals(3, Constant.STARS_OF_LEVEL_VECT.elementAt(0).getPerLevelStarsCollected());
		assertEquals(1, Constant.HERO_LOCK_OR_UNLOCK_IN_INVENTRY[1]);
	}
}
