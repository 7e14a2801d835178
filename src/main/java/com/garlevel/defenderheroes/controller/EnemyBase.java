/*
 * Models the enemy gate as a building that fills the whole screen height, with its width taken
 * from a rectangle shape in the shared effect group. setAfterInit must run once before updatePath,
 * because it creates the gate effect and fixes baseClipX, the gate's world x. Each updatePath call
 * then rebuilds the gate outline Path, turning that world position into screen coordinates with
 * the camera and the screen shake. Most of the overridden building behaviour returns fixed values:
 * the gate reports itself broken, not a flying unit, and not in attack range.
 */
package com.garlevel.defenderheroes.controller;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.effectengine.EPolygon;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectUtil;

import java.util.Vector;

public class EnemyBase extends BuildingTowerBase {

    /**
     * Gate outline in screen coordinates; every updatePath call replaces it with a new Path.
     */
    private Path   pathEnemyBase;
    private Effect enemyBaseEffect;
    private int    baseClipX;
    /**
     * Total walking path width in world units, used to place the gate at the far end of the path.
     */
    private int    totalPathWidth;

    public EnemyBase(int totalPathWidth) {
        this.totalPathWidth = totalPathWidth;
        width = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ENEMY_GATE_WIDTH_RECT_ID).getWidth();
        height = Constant.SCREEN_HEIGHT;
    }

    @Override
    public void setAfterInit() {
        setPathEnemyBase(new Path());
        // If the effect cannot be created, the exception is swallowed and enemyBaseEffect stays
        // null.
        try {
            enemyBaseEffect = Constant.ZEAL_EFFECTS_GROUP.createEffect(Constant.ENEMY_GATE_EFFECT_ID);
            enemyBaseEffect.reset();
        } catch (Exception e) {
        }
        // World x of the gate's left edge is the path width minus the side image width, e.g. 2000
        // - 300 = 1700.
        baseClipX = totalPathWidth - Constant.BG_ENEMY_BASE_SIDE_IMG.getWidth();

    }

    @Override
    public void drawBuildingOrTower(Canvas c, Paint p) {

    }

    @Override
    public void updateBuildingOrTower(boolean canAttack, Vector characterVec, Vector projectileVec) {
        checkIsInAttackRange(projectileVec, canAttack);
        updateBloodSmall();        
    }

    public void updatePath() {
        int x = baseClipX - Constant.CAMERA.getCamX();
        // Subtraction binds tighter than >>, so this centres the image vertically, e.g. (480 -
        // 200) >> 1 = 140. The camera y is then subtracted and the shake offset added.
        int y = (Constant.SCREEN_HEIGHT - Constant.BG_ENEMY_BASE_SIDE_IMG.getHeight() >> 1) - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor();
        pathEnemyBase = EffectUtil.getPath((EPolygon) EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ENEMY_GATE_POLY_ID), x, y);

    }

    public int enemyGateXForLimit() {
        return Constant.ENEMY_BASE_RIGHT_LIMIT;
    }

    @Override
    public boolean isIsBroken() {
        return true;
    }

    @Override
    public void initAtRevive() {

    }

    @Override
    public boolean checkBrokenEffectOver() {
        return true;
    }

    @Override
    public boolean isOfFlyType() {

        return false;
    }

    @Override
    public int getCollideCheckWidth() {
        // Collision uses a quarter of the gate width, e.g. 120 >> 2 = 30.
        return (width >> 2);
    }

    @Override
    public int getX() {
        return factoryX;
    }

    @Override
    public void setEnginListenr(EnginListener enginListenr) {

    }

    @Override
    public EnginListener getEnginListenr() {
        return null;
    }

    @Override
    public void setGenerationEffectStart() {

    }

    @Override
    public void setIsBroken(boolean isBroken) {
    }

    @Override
    public boolean checkIsInAttackRange(Vector charactersVectTemp, boolean canAttack) {

        return false;
    }

    @Override
    public void generateCharacterByUnitsGeneranType(Vector characterVec, int gtIdForGeneratedCharacter, int screenTop) {

    }

    @Override
    public void drawBTHelthBar(Canvas c, Paint p) {

    }

    public Path getPathEnemyBase() {
        return pathEnemyBase;
    }

    public void setPathEnemyBase(Path pathEnemyBase) {
        this.pathEnemyBase = pathEnemyBase;
    }

    public void setBottomHudListenr(BottomHudListener bottomHudListener) {

    }

}
