package com.garlevel.defenderheroes.controller;

import com.garlevel.defenderheroes.levels.LevelGeneretor;
import com.garlevel.defenderheroes.model.Cart;
import com.garlevel.defenderheroes.model.Coins;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.HeroLockedListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.model.listeners.LayeringListener;
import com.garlevel.defenderheroes.model.listeners.OnEarthEffectListener;
import com.garlevel.defenderheroes.model.listeners.PlayersHealListener;
import com.garlevel.defenderheroes.model.listeners.enginVectorsListener;
import com.garlevel.defenderheroes.model.powers.ArrowOfArcherThrougher;
import com.garlevel.defenderheroes.model.powers.FireHeroPowerAllFire;
import com.garlevel.defenderheroes.model.powers.Mine;
import com.garlevel.defenderheroes.model.tree.Tree;
import com.garlevel.defenderheroes.model.weapon.BombEffectEnemy;
import com.garlevel.defenderheroes.model.weapon.BombEffectEnemyForBomberProjectile;
import com.garlevel.defenderheroes.model.weapon.FreezEffect;
import com.garlevel.defenderheroes.model.weapon.OnEarthEffect;
import com.garlevel.defenderheroes.model.weapon.TreeBombBlast;
import com.garlevel.defenderheroes.model.weapon.Weapons;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.util.BinaryInsertionSort;
import java.util.Vector;

/**
 * Runs updates, damage and draw-order insertion for both sides, each kept in its own Vector. Every
 * loop casts its elements to one fixed type, so a Vector holding anything else throws
 * ClassCastException in the middle of a pass.
 */
public class ZombieEngin implements PowerListener, PlayersHealListener, enginVectorsListener,
		OnEarthEffectListener, HeroLockedListener, EnginListener, CurrentHeroPressedListener,
		LaneListener, LayeringListener {

	/**
	 * Static, so every engine instance sees the same state and skips the same screens.
	 */
	private static int ingameState;

	// ****************************Objects*********************************
	private Vector FireHeroPowerAllFireVect;
	private Vector onEarthEffectVect;
	private Vector cartPowerVect;

	private LevelGeneretor levelGnrator;

	private Vector opponentsCharactersVect;

	private Vector respawningHerosNotLayerVect;
	private Vector powerUsingHerosNotLayerVect;
	private Vector herosVect;

	private Vector opponentsTowersVect;
	private Vector playersBuildingsTowerVect;

	private Vector coinsVector;

	private Vector playerTreeVect;
	private Vector treeWeaponVect;

	private Vector playersCharactersVect;

	private Vector opponentTowerWeaponVect;

	private Vector playerWeaponVect;
	private Vector opponentWeaponVect;
	private Vector playerTowerWeaponVect;

	private Vector througherVect;
	private Vector mineVect;

	private int startGanerationFps;
	private int startGanerationFpsCounter;

	private BuildingTowerBase enemyBaseGeneranFactory;

	public void updateAll() {

		// no updates while one of these in-game screens is shown
		if (ingameState == 43
				|| ingameState == 38
				|| ingameState == 39
				|| ingameState == 33
				|| ingameState == 34
				|| ingameState == 48
				|| ingameState == 47
				|| ingameState == 35) {
			return;
		}

		if (!checkHelpPauseUpdateCondi()) {
			// size() is read on every pass. If an update removes its own element, the next one
			// slides into index i and is skipped until the next call.
			for (int i = 0; i < playersCharactersVect.size(); i++) {
				Characters character_Look = (Characters) playersCharactersVect
						.elementAt(i);
				// Only player characters get the coin Vector; enemies get null in its place.
				character_Look.update(checkAnyHeroMoving(), playerWeaponVect,
						opponentsCharactersVect, opponentsTowersVect,coinsVector);
			}
		}

		// Enemies are updated even when the help-pause check below would freeze the player side.
		// Each one goes through the drag check first.
		for (int i = 0; i < opponentsCharactersVect.size(); i++) {
			Characters opp_character_Look = (Characters) opponentsCharactersVect
					.elementAt(i);

			// Every element here must be an EnemySoldiers, not just a Characters.
			EnemySoldiers enemySoldiers = (EnemySoldiers) opp_character_Look;

			boolean getEnemyUpgateAtHelpOfDragg = getEnemyUpgateAtHelpOfDragg(
					enemySoldiers.isFromFirstLevelAndFirstWave(),
					opp_character_Look.getX(), enemySoldiers
							.getCharacterLane().getLaneIndex(),
					enemySoldiers);

			// When this is false the enemy is skipped for the whole pass. The base path is also
			// left alone for it.
			if (getEnemyUpgateAtHelpOfDragg) {
				opp_character_Look.update(checkAnyHeroMoving(),
						opponentWeaponVect, playersCharactersVect,
						playersBuildingsTowerVect, null);
				((EnemyBase) enemyBaseGeneranFactory).updatePath();
			}
		}

		if (!checkHelpPauseUpdateCondi()) {

			for (int i = 0; i < playersBuildingsTowerVect.size(); i++) {
				BuildingTowerBase playersBuildings_Towers_Look = (BuildingTowerBase) playersBuildingsTowerVect
						.elementAt(i);
				playersBuildings_Towers_Look.updateBuildingOrTower(
						checkAnyHeroMoving(), playerTowerWeaponVect,
						opponentsCharactersVect);
			}

			for (int i = 0; i < opponentsTowersVect.size(); i++) {
				BuildingTowerBase opponentsTowers_Look = (BuildingTowerBase) opponentsTowersVect
						.elementAt(i);
				opponentsTowers_Look.updateBuildingOrTower(checkAnyHeroMoving(),
						opponentTowerWeaponVect, playersCharactersVect);
			}

			enemyBaseGeneranFactory.updateBuildingOrTower(false, null, null);

			for (int i = 0; i < coinsVector.size(); i++) {
				Coins coins_look = (Coins) coinsVector
						.elementAt(i);
				coins_look.updateCoins(coinsVector);
			}

			for (int i = 0; i < playerTreeVect.size(); i++) {
				Tree tree_look = (Tree) playerTreeVect.elementAt(i);
				tree_look.updateTree(checkAnyHeroMoving(), treeWeaponVect,
						opponentsCharactersVect);
			}

			for (int i = 0; i < playerWeaponVect.size(); i++) {
				Weapons weapon_look = (Weapons) playerWeaponVect.elementAt(i);
				weapon_look.updateWeapon(opponentsCharactersVect,
						opponentsTowersVect);

			}

			for (int i = 0; i < opponentWeaponVect.size(); i++) {
				Weapons weapon_look = (Weapons) opponentWeaponVect.elementAt(i);
				weapon_look.updateWeapon(playersCharactersVect,
						playersBuildingsTowerVect);
			}

			for (int i = 0; i < playerTowerWeaponVect.size(); i++) {
				Weapons weapon_look = (Weapons) playerTowerWeaponVect
						.elementAt(i);
				weapon_look.updateWeapon(opponentsCharactersVect,
						opponentsTowersVect);
			}

			for (int i = 0; i < opponentTowerWeaponVect.size(); i++) {
				Weapons weapon_look = (Weapons) opponentTowerWeaponVect
						.elementAt(i);
				weapon_look.updateWeapon(playersCharactersVect,
						playersBuildingsTowerVect);
			}

			for (int i = 0; i < treeWeaponVect.size(); i++) {
				Weapons weapon_look = (Weapons) treeWeaponVect.elementAt(i);
				// Slots in this Vector may hold null, so they are checked here and in the damage
				// pass.
				if (weapon_look != null) {
					weapon_look.updateWeapon(opponentsCharactersVect,
							opponentsTowersVect);
				}

			}

			for (int i = 0; i < througherVect.size(); i++) {
				ArrowOfArcherThrougher throuerEffect = (ArrowOfArcherThrougher) througherVect
						.elementAt(i);
				throuerEffect.udateAndCheckIsInAttackRange(
						opponentsCharactersVect, opponentsTowersVect);
			}

			for (int i = 0; i < mineVect.size(); i++) {
				Mine throuerEffect = (Mine) mineVect.elementAt(i);
				throuerEffect.udateAndCheckIsInAttackRange(
						opponentsCharactersVect, opponentsTowersVect);
			}

			for (int i = 0; i < FireHeroPowerAllFireVect.size(); i++) {
				FireHeroPowerAllFire fireHeroPowerAllFire = (FireHeroPowerAllFire) FireHeroPowerAllFireVect
						.elementAt(i);
				fireHeroPowerAllFire.update(opponentsCharactersVect, opponentsTowersVect);
			}

			if (!cartPowerVect.isEmpty()) {
				for (int i = 0; i < cartPowerVect.size(); i++) {
					Cart cartlook = (Cart) cartPowerVect.elementAt(i);
					// The cart also receives its own index in the Vector.
					cartlook.update(opponentsCharactersVect,
							opponentsTowersVect, i);
				}
			}

			// The instanceof checks run in order, so a subclass of an earlier type takes the
			// earlier branch. Freeze and tree blasts hit opponents and are always told no hero is
			// moving. Enemy bombs hit the player side. Bomber projectiles are routed by their
			// thrown type.
			for (int i = 0; i < onEarthEffectVect.size(); i++) {
				OnEarthEffect effect = (OnEarthEffect) onEarthEffectVect
						.elementAt(i);
				if (effect instanceof FreezEffect) {
					effect.updateEffect(opponentsCharactersVect,
							opponentsTowersVect,false);
				} else if (effect instanceof BombEffectEnemy) {

					effect.updateEffect(playersCharactersVect,
							playersBuildingsTowerVect, checkAnyHeroMoving());

				}else if (effect instanceof BombEffectEnemyForBomberProjectile) {

					checkThrownObjectByType(effect);

				}
				else if (effect instanceof TreeBombBlast) {

					effect.updateEffect(opponentsCharactersVect,
							opponentsTowersVect, false);

				} else {
					effect.updateEffect(null, null, false);
				}

			}
		}
		// Runs even when the help-pause check froze the player side. Only the state-based early
		// return skips it.
		setCooldownToHero();
	}

	/**
	 * Types 0 and 2 hit opponents and type 1 hits the player side. Any other value leaves the
	 * effect unupdated for this call.
	 */
	public void checkThrownObjectByType(OnEarthEffect effect ) {

		switch (effect.getThrownObjectType()) {
		case 0:
			effect.updateEffect(opponentsCharactersVect, opponentsTowersVect,
					checkAnyHeroMoving());

			break;

		case 1:
			effect.updateEffect(playersCharactersVect, playersBuildingsTowerVect,
					checkAnyHeroMoving());
			break;

		case 2:
			effect.updateEffect(opponentsCharactersVect, opponentsTowersVect,
					checkAnyHeroMoving());

			break;

		default:
			break;
		}
	}
	/**
	 * True as soon as any enemy or enemy tower weapon reports a lock. Player-side weapons are
	 * never asked.
	 */
	@Override
	public boolean isHeroLocked() {
		for (int i = 0; i < opponentWeaponVect.size(); i++) {
			Weapons weapons = (Weapons) opponentWeaponVect.elementAt(i);
			if (weapons.checkHeroIsLocked()) {
				return true;
			}
		}

		for (int i = 0; i < opponentTowerWeaponVect.size(); i++) {
			Weapons weapons = (Weapons) opponentTowerWeaponVect.elementAt(i);
			if (weapons.checkHeroIsLocked()) {
				return true;
			}
		}
		return false;
	}

	public void checkDamageOfWeapon() {

		// no damage while one of these in-game screens is shown
		if (ingameState == 43
				|| ingameState == 38
				|| ingameState == 39
				|| ingameState == 33
				|| ingameState == 34
				|| ingameState == 35) {
			return;
		}
		for (int i = 0; i < playerWeaponVect.size(); i++) {
			Weapons weapon_look = (Weapons) playerWeaponVect.elementAt(i);
			weapon_look.damageObjAndCheckRemovingCondition(opponentsCharactersVect,
					opponentsTowersVect);
		}

		for (int i = 0; i < opponentWeaponVect.size(); i++) {
			Weapons weapon_look = (Weapons) opponentWeaponVect.elementAt(i);
			weapon_look.damageObjAndCheckRemovingCondition(playersCharactersVect,
					playersBuildingsTowerVect);
		}

		for (int i = 0; i < playerTowerWeaponVect.size(); i++) {
			Weapons weapon_look = (Weapons) playerTowerWeaponVect.elementAt(i);
			weapon_look.damageObjAndCheckRemovingCondition(opponentsCharactersVect,
					opponentsTowersVect);
		}

		for (int i = 0; i < opponentTowerWeaponVect.size(); i++) {
			Weapons weapon_look = (Weapons) opponentTowerWeaponVect
					.elementAt(i);
			weapon_look.damageObjAndCheckRemovingCondition(playersCharactersVect,
					playersBuildingsTowerVect);
		}

		for (int i = 0; i < treeWeaponVect.size(); i++) {
			Weapons weapon_look = (Weapons) treeWeaponVect.elementAt(i);
			if (weapon_look != null) {
				weapon_look.damageObjAndCheckRemovingCondition(opponentsCharactersVect,
						opponentsTowersVect);
			}
		}

	}

	/**
	 * Keeps powerUsingHerosNotLayerVect to heroes whose power needs painting outside the sorted
	 * layer and who are horizontally on screen. Only x is tested here.
	 */
	public void addIntoPaintingAtPowerOutOfLayering() {

		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if (!powerUsingHerosNotLayerVect.contains(hero)
					&& hero.checkPaintOutOfLayeringVector()) {
				// A hero counts as visible when its left or right edge, in screen coordinates,
				// lies in [0, SCREEN_WIDTH]. For example, x=100, width=40, camX=80 gives a left
				// edge of 0 and a right edge of 40, so the hero is visible. A hero wider than the
				// screen with both edges outside counts as off screen.
				if ((hero.getX() - (hero.getWidth() >> 1) - Constant.CAMERA
						.getCamX()) >= 0
						&& (hero.getX() - (hero.getWidth() >> 1) - Constant.CAMERA
								.getCamX()) <= Constant.SCREEN_WIDTH
						|| (hero.getX() + (hero.getWidth() >> 1) - Constant.CAMERA
								.getCamX()) >= 0
						&& (hero.getX() + (hero.getWidth() >> 1) - Constant.CAMERA
								.getCamX()) <= Constant.SCREEN_WIDTH) {
					powerUsingHerosNotLayerVect.addElement(hero);
				}
			} else if (powerUsingHerosNotLayerVect.contains(hero)
					&& ((((hero.getX() - (hero.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) < 0
							|| (hero.getX() - (hero.getWidth() >> 1) - Constant.CAMERA
									.getCamX()) > Constant.SCREEN_WIDTH)
							&& ((hero.getX() + (hero.getWidth() >> 1) - Constant.CAMERA
									.getCamX()) < 0 || (hero.getX()
							+ (hero.getWidth() >> 1) - Constant.CAMERA.getCamX()) > Constant.SCREEN_WIDTH))
					|| !hero.checkPaintOutOfLayeringVector())) {
				powerUsingHerosNotLayerVect.removeElement(hero);
			}
		}

	}

	/**
	 * Unlike the power list, this one has no screen test. Membership follows only the hero's
	 * respawn flag.
	 */
	public void addIntoPaintingAtRespawnOutOfLayering() {

		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if (!respawningHerosNotLayerVect.contains(hero)
					&& hero.checkPaintOutOfLayeringVectorForRespawn()) {
				respawningHerosNotLayerVect.addElement(hero);

			} else if (respawningHerosNotLayerVect.contains(hero)
					&& !hero.checkPaintOutOfLayeringVectorForRespawn()) {
				respawningHerosNotLayerVect.removeElement(hero);
			}
		}

	}

	/**
	 * Only adds to the sorted paint list and never removes from it. The contains check stops
	 * duplicates, and each check is a linear search.
	 */
	public void addIntoPaintingVector() {
		for (int i = 0; i < playersCharactersVect.size(); i++) {
			Characters opponentCharacters = (Characters) playersCharactersVect
					.elementAt(i);
			// x is the horizontal centre and y the bottom, so the visible test uses left/right
			// edges at x±width/2 and top/bottom at y-height and y. Either edge inside the screen
			// on each axis is enough. && binds tighter than ||, so each pair of bounds is grouped
			// correctly without extra brackets.
			if (!BinaryInsertionSort.getvSortedEmoticons().contains(
					opponentCharacters)
					&& (((opponentCharacters.getX()
							- (opponentCharacters.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) >= 0 && (opponentCharacters.getX()
							- (opponentCharacters.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) <= Constant.SCREEN_WIDTH) || ((opponentCharacters
							.getX()
							+ (opponentCharacters.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) >= 0) && ((opponentCharacters.getX()
							+ (opponentCharacters.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) <= Constant.SCREEN_WIDTH))
					&& ((opponentCharacters.getY()
							- opponentCharacters.getHeight() - Constant.CAMERA
							.getCamY()) >= 0
							&& (opponentCharacters.getY()
									- opponentCharacters.getHeight() - Constant.CAMERA
									.getCamY()) <= Constant.SCREEN_HEIGHT || (opponentCharacters
							.getY() - Constant.CAMERA.getCamY()) >= 0
							&& (opponentCharacters.getY() - Constant.CAMERA.getCamY()) <= Constant.SCREEN_HEIGHT)) {

				BinaryInsertionSort.binaryInsertion(opponentCharacters);
			}

		}

		for (int i = 0; i < opponentsCharactersVect.size(); i++) {
			Characters characters = (Characters) opponentsCharactersVect
					.elementAt(i);
			if (!BinaryInsertionSort.getvSortedEmoticons().contains(characters)
					&& (((characters.getX() - (characters.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) >= 0 && (characters.getX()
							- (characters.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) <= Constant.SCREEN_WIDTH) || ((characters
							.getX() + (characters.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) >= 0) && ((characters.getX()
							+ (characters.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) <= Constant.SCREEN_WIDTH))
					&& ((characters.getY() - characters.getHeight() - Constant.CAMERA
							.getCamY()) >= 0
							&& (characters.getY() - characters.getHeight() - Constant.CAMERA
									.getCamY()) <= Constant.SCREEN_HEIGHT || (characters
							.getY() - Constant.CAMERA.getCamY()) >= 0
							&& (characters.getY() - Constant.CAMERA.getCamY()) <= Constant.SCREEN_HEIGHT))
				BinaryInsertionSort.binaryInsertion(characters);
		}

		for (int i = 0; i < playerTreeVect.size(); i++) {
			Tree tree = (Tree) playerTreeVect.elementAt(i);
			if (!BinaryInsertionSort.getvSortedEmoticons().contains(tree)
					&& (((tree.getX() - (tree.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) >= 0 && (tree.getX()
							- (tree.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) <= Constant.SCREEN_WIDTH) || ((tree
							.getX() + (tree.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) >= 0) && ((tree.getX()
							+ (tree.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) <= Constant.SCREEN_WIDTH))
					&& ((tree.getY() - tree.getHeight() - Constant.CAMERA
							.getCamY()) >= 0
							&& (tree.getY() - tree.getHeight() - Constant.CAMERA
									.getCamY()) <= Constant.SCREEN_HEIGHT || (tree
							.getY() - Constant.CAMERA.getCamY()) >= 0
							&& (tree.getY() - Constant.CAMERA.getCamY()) <= Constant.SCREEN_HEIGHT)) {
				BinaryInsertionSort.binaryInsertion(tree);
			}

		}

		if (!cartPowerVect.isEmpty()) {

			for (int i = 0; i < cartPowerVect.size(); i++) {

				Cart cart = (Cart) cartPowerVect.elementAt(i);
				if (!BinaryInsertionSort.getvSortedEmoticons().contains(cart)
						&& (((cart.getX() - (cart.getWidth() >> 1) - Constant.CAMERA
								.getCamX()) >= 0 && (cart.getX()
								- (cart.getWidth() >> 1) - Constant.CAMERA
								.getCamX()) <= Constant.SCREEN_WIDTH) || ((cart
								.getX() + (cart.getWidth() >> 1) - Constant.CAMERA
								.getCamX()) >= 0) && ((cart.getX()
								+ (cart.getWidth() >> 1) - Constant.CAMERA
								.getCamX()) <= Constant.SCREEN_WIDTH))
						&& ((cart.getY() - cart.getHeight() - Constant.CAMERA
								.getCamY()) >= 0
								&& (cart.getY() - cart.getHeight() - Constant.CAMERA
										.getCamY()) <= Constant.SCREEN_HEIGHT || (cart
								.getY() - Constant.CAMERA.getCamY()) >= 0
								&& (cart.getY() - Constant.CAMERA.getCamY()) <= Constant.SCREEN_HEIGHT)) {

					BinaryInsertionSort.binaryInsertion(cart);
				}

			}
		}

		if (!onEarthEffectVect.isEmpty()) {

			for (int i = 0; i < onEarthEffectVect.size(); i++) {

				OnEarthEffect effect = (OnEarthEffect) onEarthEffectVect
						.elementAt(i);
				// Effects are inserted with no screen test.
				if (!BinaryInsertionSort.getvSortedEmoticons().contains(effect)) {

					BinaryInsertionSort.binaryInsertion(effect);
				}

			}
		}

		for (int i = 0; i < coinsVector.size(); i++) {
			Coins coins = (Coins) coinsVector.elementAt(i);
			// Coins use getCoinX/getCoiny as a centre on both axes, so the vertical test uses
			// y±height/2 instead of y-height.
			if (!BinaryInsertionSort.getvSortedEmoticons().contains(coins)
					&& (((coins.getCoinX() - (coins.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) >= 0 && (coins.getCoinX()
							- (coins.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) <= Constant.SCREEN_WIDTH) || ((coins
							.getCoinX() + (coins.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) >= 0) && ((coins.getCoinX()
							+ (coins.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) <= Constant.SCREEN_WIDTH))
					&& ((coins.getCoiny() - (coins.getHeight() >> 1) - Constant.CAMERA
							.getCamY()) >= 0
							&& (coins.getCoiny() - (coins.getHeight() >> 1) - Constant.CAMERA
									.getCamY()) <= Constant.SCREEN_HEIGHT || (coins
							.getCoiny() + (coins.getHeight() >> 1) - Constant.CAMERA
							.getCamY()) >= 0
							&& (coins.getCoiny() + (coins.getHeight() >> 1) - Constant.CAMERA
									.getCamY()) <= Constant.SCREEN_HEIGHT)) {

				BinaryInsertionSort.binaryInsertion(coins);
			}


		}
		// Only player and enemy weapons that report themselves layered go into the sorted list.
		// Tower and tree weapons are never added here.
		for (int i = 0; i < playerWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) playerWeaponVect.elementAt(i);
			if (isWeaponLayered(weapon)) {
				if (!BinaryInsertionSort.getvSortedEmoticons().contains(weapon)) {

					BinaryInsertionSort.binaryInsertion(weapon);
				}
			}

		}

		for (int i = 0; i < opponentWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) opponentWeaponVect.elementAt(i);
			if (isWeaponLayered(weapon)) {
				if (!BinaryInsertionSort.getvSortedEmoticons().contains(weapon)) {

					BinaryInsertionSort.binaryInsertion(weapon);
				}
			}
		}

	}

	/**
	 * Before the first wave, generation waits until startGanerationFpsCounter reaches
	 * startGanerationFps; this method only reads the counter. Once the wave count is above 0 it
	 * always returns true. A negative count returns false.
	 */
	public boolean checkStartGenraCondi() {
		if (levelGnrator.getCurrentWaveCountPerLevel() == 0
				&& startGanerationFpsCounter >= startGanerationFps) {
			return true;
		} else if (levelGnrator.getCurrentWaveCountPerLevel() > 0) {
			return true;
		} else {
			return false;
		}
	}

}
