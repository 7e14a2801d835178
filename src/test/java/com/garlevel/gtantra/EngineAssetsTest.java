package com.garlevel.gtantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.garlevel.effectengine.EPolygon;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectUtil;

/** The engine stand-in on the real placeholder files: the battlefield's geometry, attack animations, effect time frames. */
@RunWith(RobolectricTestRunner.class)
public class EngineAssetsTest {

	private static byte[] asset(String name) {
		return GTantra.getFileByteData(name, RuntimeEnvironment.getApplication());
	}

	private static GTantra sprite(String name) {
		GTantra gt = new GTantra();
		gt.Load(asset(name), true, true);
		return gt;
	}

	@After
	public void designScale() {
		GTantra.setResizeGlobalPercentage(100);
		EffectUtil.setResizePercentBgRelate(0);
	}

	@Test
	public void everyEngineFileLoads() throws Exception {
		int files = 0;
		for (String name : RuntimeEnvironment.getApplication().getAssets().list("")) {
			if (name.endsWith(".GT")) {
				assertTrue(name, sprite("/" + name).isLoaded());
				files++;
			} else if (name.endsWith(".effect")) {
				assertNotNull(name, EffectUtil.loadEffect(asset(name)));
				files++;
			}
		}
		assertEquals(45, files);
	}

	@Test
	public void zealLaysOutThreeLanesApartWithTheBaseGateAndHealZone() {
		EffectGroup zeal = EffectUtil.loadEffectForBg(asset("/zeal.effect"));
		int laneEnd = EffectUtil.findShape(zeal, 643).getY();
		int laneHeight = EffectUtil.findShape(zeal, 541).getHeight();
		int padding = EffectUtil.findShape(zeal, 544).getHeight() >> 1;
		// Three lanes stacked upwards from laneEnd, each keeping a walking area inside its padding.
		assertTrue(laneHeight - 2 * padding > 40);
		assertTrue(laneEnd <= 800 && laneEnd - 3 * laneHeight > 100);
		EShape base = EffectUtil.findShape(zeal, 531);
		int baseRight = base.getX() + base.getWidth();
		EPolygon gate = (EPolygon) EffectUtil.findShape(zeal, 651);
		int gateRight = Integer.MIN_VALUE;
		for (int x : gate.getXPoints()) {
			gateRight = Math.max(gateRight, x);
		}
		for (int id : new int[] { 650, 648, 645 }) {
			EShape stop = EffectUtil.findShape(zeal, id);
			assertEquals(baseRight, stop.getX() + stop.getWidth());
			assertTrue(gateRight > stop.getX() + stop.getWidth());
		}
		EShape middleLane = EffectUtil.findShape(zeal, 533);
		EShape healZone = EffectUtil.findShape(zeal, 655);
		assertTrue(healZone.getX() + healZone.getWidth() > middleLane.getX() + middleLane.getWidth());
		assertTrue(EffectUtil.findShape(zeal, 898).getWidth() > 0);

		// The background-relative percentage scales the geometry: 50 more gives 150%.
		EffectUtil.setResizePercentBgRelate(50);
		zeal = EffectUtil.loadEffectForBg(asset("zeal.effect"));
		assertEquals(laneHeight * 3 / 2, EffectUtil.findShape(zeal, 541).getHeight());
	}

	@Test
	public void attackAnimationsReachTheirHitFrameAndEnd() {
		// file, attack anim, hit frame, frame whose collision width is the attack range
		Object[][] units = { { "/swordman.GT", 1, 1, 26 }, { "/M1.GT", 1, 3, 14 } };
		for (Object[] unit : units) {
			GTantra gt = sprite((String) unit[0]);
			assertTrue(gt.getFrameWidth(0) > 40 && gt.getFrameHeight(0) > 50);
			int[] rect = new int[4];
			gt.getCollisionRect((Integer) unit[3], rect, 0);
			assertTrue(rect[2] >= 50);
			gt.getCollisionRect(1, rect, 0);
			assertTrue(rect[2] >= gt.getFrameWidth(0));

			GAnim anim = new GAnim(gt, (Integer) unit[1]);
			boolean hit = false;
			for (int updates = 0; !anim.isAnimationOver(); updates++) {
				assertTrue(updates < 100);
				hit |= anim.getAnimationCurrentCycle() == (Integer) unit[2];
				anim.updateFrame(false);
			}
			assertTrue(hit);
			anim.reInit((Integer) unit[1]);
			assertEquals(0, anim.getAnimationCurrentCycle());
			assertFalse(anim.isAnimationOver());
		}
		int width = sprite("/swordman.GT").getFrameWidth(0);
		GTantra.setResizeGlobalPercentage(60);
		assertEquals(width * 60 / 100, sprite("/swordman.GT").getFrameWidth(0));
	}

	@Test
	public void anEffectStopsExactlyAtItsMaximumTimeFrame() {
		Effect die = EffectUtil.loadEffect(asset("/zombies_die.effect")).createEffect(0);
		die.reset();
		int max = die.getMaximamTimeFrame();
		assertTrue(max > 0);
		for (int i = 0; i < max + 5; i++) {
			die.updateEffect(false);
		}
		assertEquals(max, die.getTimeFrameId());
		die.updateEffect(true);
		assertEquals(0, die.getTimeFrameId());
	}
}
