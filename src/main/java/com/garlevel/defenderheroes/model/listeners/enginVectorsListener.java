/*
 * Lets game objects register carts, mines, fire powers and arrow throughers with the engine's
 * vectors. It also lets them read the cart count, the enemy gate x limit and the EnemyBase.
 */
package com.garlevel.defenderheroes.model.listeners;

import com.garlevel.defenderheroes.controller.EnemyBase;
import com.garlevel.defenderheroes.model.Cart;
import com.garlevel.defenderheroes.model.powers.ArrowOfArcherThrougher;
import com.garlevel.defenderheroes.model.powers.FireHeroPowerAllFire;
import com.garlevel.defenderheroes.model.powers.Mine;

public interface enginVectorsListener {

	public void addCartRef(Cart obj);

	public int getCartVectSize();

	public void addMineToEnginVect(Mine obj);

	public void addFirePowerToEnginVect(FireHeroPowerAllFire obj);

	public int enemyGateXForLimit();

	public EnemyBase getEnemyBase();

	public void addThrougherToEnginVect(ArrowOfArcherThrougher arrowOfArcherThrougher);
	
}
