/*
 * Checks used while layering objects by y: walking-area tests on a total y, trapper and enemy
 * state checks, a lane lookup by coordinates, an enemy gate x limit, and re-adding a YPositionar
 * to the implementer's vector.
 */
package com.garlevel.defenderheroes.model.listeners;

import com.garlevel.defenderheroes.model.characters.TraperHero;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.ui.listeners.YPositionar;

public interface LayeringListener {

    public boolean checkTrapperIsLockedByAnyEnemy(TraperHero traperHero);

    public boolean checkIsInWalkingAreaLane(int totalY);

    public boolean checkIsInWalkingAreaLanePaintLimit(int totalY);

    public boolean checkAnyEnemyMovedByDefenderCallPower();

    public WalkingLane getLaneWhenXYChanges(int tempX, int tempY);

    public int enemyGateXForLimit();

    public void removeCurrentAndAddAgainToVect(YPositionar currentObjectAtLvv);
}
