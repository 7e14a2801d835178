/*
 * Base for trees that sit on a lane tile and can be targeted like other characters through
 * RangeLockable. initTreeBase copies position, health, damage and weapon timing and looks up the
 * attack frame for the tree type. It then calls initAfter, so subclass setup runs with those
 * fields set. Drawing is delegated to drawTree and per-frame behaviour to updateTree, while health
 * decides isEnded. The flying, attacking and healing checks return false here.
 */
package com.garlevel.defenderheroes.model.tree;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.listeners.YPositionar;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.util.Util;

import java.util.Vector;

public abstract class Tree implements RangeLockable, YPositionar {

	/**
	 * Values for treeState; this class never assigns treeState, so subclasses do.
	 */
	public static final int TREE_STATE_NOT_ATTACKING = 1;
	public static final int TREE_STATE_ATTACKING = 2;
	protected int treeState;
	private int tileIndex;
	protected int treeType;
	/**
	 * Health given at init, returned by getOriginalHelth as the full-health reference, while
	 * treeHelth starts equal to it and then changes.
	 */
	protected long helthAtGeneration;
	
	protected GTantra treeGt;
	protected EffectGroup treeEffectGroup;
	protected int treeX;
	protected int treeY;
	protected int width;
	protected int height;
	protected int attackRange;
	protected int weaponGenerationFps;
	/**
	 * Reset to 0 in initTreeBase; counting toward weaponGenerationFps is left to subclasses.
	 */
	protected int weaponGenerationFpsCounter;
	protected int attackingFrame;
	protected int weaponId;
	protected int treeLaneIndex;
	
	protected long treeHelth;
	protected long damage;
	
	
	/**
	 * Collision box relative to the tree: index 0 is the x offset, 1 the y offset, 2 the width and
	 * 3 the height. It must be set before IsInRectForOverlapChecking is called.
	 */
	protected int[] collisionArr;
	
	protected RangeLockable RefLockedBy;
	
	public void initTreeBase(GTantra treeGt, EffectGroup treeEffectGroup, int treeX , int treeY , int weaponGenerationFps , int treeType , int helth , int damage, int treeLaneIndex, int tileIndex) {
		this.treeGt = treeGt;
		this.treeEffectGroup = treeEffectGroup;
		this.treeX = treeX;
		this.treeY = treeY;
		this.weaponGenerationFps = weaponGenerationFps;
		this.weaponGenerationFpsCounter = 0;
		this.treeType = treeType;
		// The int health is widened to long for both health fields.
		this.helthAtGeneration = helth;
		this.treeHelth = helth;
		this.damage = damage;
		this.treeLaneIndex = treeLaneIndex;
		this.tileIndex = tileIndex;
		// treeType is used as an index into the per-type table, so it must be a valid index there.
		attackingFrame = CharactersPowersValuesManager.ATTACK_FRAME_ID_PER_TREE_TYPE_ARR[treeType];
		// Called last so subclass setup sees every field above already assigned.
		initAfter();
	}
	
	public abstract void initAfter();

	@Override
	public void paint(Canvas canvas, Paint paint) {
		drawTree(canvas, paint);
	}
	public abstract void drawTree(Canvas canvas, Paint paint);


	public abstract void updateTree(boolean _5FrameRule , Vector zombieHurdlerRefVect , Vector fenceRefVect);

	public abstract EnginListener getEnginListenr();
	
	public boolean isEnded() {
		// Health at or below zero counts as ended, so damage that drives health negative still
		// ends the tree.
		if (treeHelth <= 0) {
			return true;
		}
			return false;
	
	}
	
	public boolean IsInRectForOverlapChecking(int srcX, int srcY, int srcWidth, int srcHeight){
		
		    // A tree at (100, 200) with collisionArr {10, 20, 30, 40} tests a 30x40 box at (110,
		    // 220) against the source rectangle.
		    if(Util.isRectCollision(treeX+collisionArr[0], treeY+collisionArr[1], collisionArr[2], collisionArr[3], srcX, srcY, srcWidth, srcHeight)){
		    return true;
		    }
		    return false;
	}
	
	@Override
	public boolean isBloodSmallEffectFinished() {
		return true;
	}
	@Override
	public void setBloodSmallEffect(Effect effect) {}
	@Override
	public long getHelth() {
		return treeHelth;
	}
	@Override
	public void setHelth(long helth) {
		this.treeHelth = helth;
	}
	@Override
	public long getDamage() {
		return damage;
	}
	@Override
	public void setDamage(long damage) {
		this.damage = damage;
	}
	public int getX() {
		return treeX;
	}
	public int getY() {
		return treeY;
	}
	@Override
	public int getObjX() {
		return treeX;
	}
	@Override
	public int getObjY() {
		return treeY;
	}
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	@Override
	public int getObjWidth() {
		return width;
	}
	@Override
	public int getObjHeight() {
		return height;
	}
	
	@Override
	public long getOriginalHelth() {
		return helthAtGeneration;
	}


	@Override
	public int getCollideCheckWidth() {
		// A quarter of the width by right shift, rounding down: width 50 gives 12.
		return width >> 2;
	}


	@Override
	public boolean isOfFlyType() {
		return false;
	}


	@Override
	public boolean isIsAttacking() {
		return false;
	}

	@Override
	public void setIsAttacking(boolean isAttacking) {}
	
	@Override
	public boolean checkIsHealing(){
		return false;
	}
	
	public abstract void setEnginListenr(EnginListener enginListener) ;
	public int getTreeType() {
		return treeType;
	}

	public void setTreeType(int treeType) {
		this.treeType = treeType;
	}
	
	public abstract void initAtRevive();
	
	@Override
	public int getObjectPositionY() {
		// Returns treeY, the same value as getY, for vertical ordering.
		return treeY;
	}


	public int getTreeLaneIndex() {
		return treeLaneIndex;
	}
	
	public int getTileIndex() {
		return tileIndex;
	}
	
	public void setTileIndex(int tileIndex) {
		this.tileIndex = tileIndex;
	}
	
}
