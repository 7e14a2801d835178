/*
 * Runs an area-attack tree: when a live character overlaps a rectangle centered on it and is in
 * its lane or the next, it plays an attack animation, releases a mass weapon holding every listed
 * target and shows a dust effect that grows outward. updateTree drives the same cycle as the other
 * trees: a per-update scan can switch treeState to 2, and state 2 advances the animation, the
 * cooldown, the dust effect, target pruning and firing at attackingFrame. When the cooldown ends
 * or the tree returns to standing, the lane lock, target list, animation and dust effect are
 * cleared. The range rectangle is sized from the dust image scaled by the effect's final frame
 * percentage, so the attack area matches the fullest dust drawing.
 */
package com.garlevel.defenderheroes.model.tree;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.weapon.MassWeaponForTree;
import com.garlevel.defenderheroes.model.weapon.Weapons;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.PaintUtil;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

public class TreeTwo extends Tree {


	private GAnim treeAnim;
	private Vector attackedRefVect;
	private boolean isWaitingFpsStarted = false;
	private boolean isAttacking = false;
	private int rangeWidth;
	private int rangeHeight;
	/**
	 * Top-left of the range rectangle, fixed in initAfter from the tree position at that time.
	 */
	private int rangeX;
	private int rangeY;
	/**
	 * Size and position of the scaled dust image, recomputed on each draw while the dust is
	 * showing.
	 */
	private int imgEffectWidth;
	private int imgEffectHeight;
	private int imgEffectX;
	private int imgEffectY;
	private Effect dustEffect;
	/**
	 * Set when the weapon fires; cleared when the dust effect reaches its last time frame, when
	 * the cooldown ends or on reset.
	 */
	private boolean isDustEffectShowing;
	/**
	 * Lane locked by the first target of a round; here it only limits the targets to a single
	 * lane.
	 */
	private WalkingLane bomberTreeCurrThrowLane;
	private int rangeWidthForEffect;
	private boolean isPlantedEffect;
	

	public TreeTwo(int attackRange, int weaponId, int maximumWeaponUsing) {
		
		this.attackRange = attackRange;
		this.weaponId = weaponId;
		treeState = 1;
		attackedRefVect = new Vector();
		bomberTreeCurrThrowLane= null;
		isDustEffectShowing= false;
		isPlantedEffect= true;
	}

	/**
	 * treeX and treeY must already be set, because rangeX/rangeY are computed once here. Any
	 * exception from creating the effect is swallowed.
	 */
	@Override
	public void initAfter() {
		width = treeGt
				.getFrameWidth(CharactersPowersValuesManager.ATTACK_FRAME_ID_PER_TREE_TYPE_ARR[treeType]);
		height = treeGt
				.getFrameHeight(CharactersPowersValuesManager.ATTACK_FRAME_ID_PER_TREE_TYPE_ARR[treeType]);
		treeAnim = new GAnim(treeGt,
				CharactersPowersValuesManager.ATTACK_ANIM_ID_PER_TREE_TYPE_ARR[treeType]);

		collisionArr = new int[4];
		treeGt.getCollisionRect(0, collisionArr, 0);
		
		try {
			dustEffect = treeEffectGroup
					.createEffect(CharactersPowersValuesManager.TOWER_DUST_EFFECT_ID);
			dustEffect.reset();
		} catch(Exception e) {
			
		}
		
		// attack range is the dust image scaled to its last effect frame
		rangeWidth = CharactersPowersValuesManager.TREE_2_EFFECT_ICON1_IMG.getWidth() * CharactersPowersValuesManager.TOWER_DUST_EFFECT_WIDTH_PERCENT[(dustEffect
				.getMaximamTimeFrame() -1)] / 100;
		rangeWidthForEffect= rangeWidth;
		
		// Height uses the same percentage as width, so the rectangle keeps the image's shape: e.g.
		// a 200×100 image at 150% gives a 300×150 range with rangeX = treeX-150 and rangeY =
		// treeY-75.
		rangeHeight = CharactersPowersValuesManager.TREE_2_EFFECT_ICON1_IMG.getHeight()
				 * CharactersPowersValuesManager.TOWER_DUST_EFFECT_WIDTH_PERCENT[(dustEffect
						.getMaximamTimeFrame() -1)] / 100;
		rangeX = treeX - (rangeWidth >> 1);
		rangeY = treeY - (rangeHeight >> 1);
	}
	
	
	// shrinks the range circle shown right after planting until it disappears
	private void updatePlantedEffect() {
	    if(isPlantedEffect) {
            if(rangeWidthForEffect-(rangeWidth>>2)>0) {
                rangeWidthForEffect= rangeWidthForEffect-(rangeWidth>>2);
            }else {
                rangeWidthForEffect= 0;
                isPlantedEffect= false;
            }
        }
    }

	@Override
	public void updateTree(boolean isDuringScroll, Vector weaponsVector,
			Vector characterVector) {
		setAttackStateBycheckIsInAttackRange(characterVector, isDuringScroll);
		

		if (treeState == 2) {
			updateTreeAnim();
			updateWeaponFpsCounter();
			// The dust effect is advanced before firing, so an effect restarted on the attack
			// frame starts moving on the next update.
			updateEffect();
			damagesRefCharacter(isDuringScroll, weaponsVector);
		}
		
		updatePlantedEffect();

	}

	private boolean checkAnimCondiToAttack() {
		// True only while the current cycle is exactly the attack frame.
		return treeAnim.getAnimationCurrentCycle() == attackingFrame;
	}

	public boolean checkRangeLimit(RangeLockable lockable) {
		// The character's box is centered horizontally on objX and extends upward from objY by its
		// height; it passes if it overlaps the range rectangle at all.
		if(Util.isRectCollision(lockable.getObjX() - (lockable.getObjWidth()>>1),lockable.getObjY() - lockable.getObjHeight(), lockable.getObjWidth(), lockable.getObjHeight(),  rangeX, rangeY, rangeWidth, rangeHeight)) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Same lane rule as the bomb tree, but no aim point is taken, because the mass weapon works on
	 * the whole target list.
	 */
	public boolean checkSameLane(Characters characters) {
		if (treeLaneIndex == characters.getCharacterLane().getLaneIndex() || treeLaneIndex + 1 == characters.getCharacterLane().getLaneIndex() ) {
			if(bomberTreeCurrThrowLane == null) {
				bomberTreeCurrThrowLane = characters.getCharacterLane();
				return true;
			}
			if(bomberTreeCurrThrowLane.getLaneIndex() == characters.getCharacterLane().getLaneIndex()) {
				return true;
			}
			
		}
		return false;
	}

	public boolean setAttackStateBycheckIsInAttackRange(Vector characterVector,
			boolean isDuringScroll) {
		if (!characterVector.isEmpty()) {
			for (int i = 0; i < characterVector.size(); i++) {
				Characters characters = (Characters) characterVector
						.elementAt(i);
				if (!characters.isEnded()) {
			    if (!attackedRefVect.contains(characters)) {
			        if (!isWaitingFpsStarted) {
			            if (checkRangeLimit(characters)) {
			                if(checkSameLane(characters)) {
			                    attackedRefVect.addElement(characters);
			                }  
			            }

			        }

			    }
				}
			}
		}
		if (!attackedRefVect.isEmpty() && treeState != 2) {
			 // isAttacking is cleared on entry to state 2 so the new round can fire once.
			 isAttacking=false;
			setState(2);
			return true;
		}
		return false;
	}

	/**
	 * Cooldown works as in the bomb tree; when it ends, the dust effect is also hidden together
	 * with the lane lock and targets.
	 */
	public void updateWeaponFpsCounter() {
		if (isWaitingFpsStarted) {
			if (weaponGenerationFpsCounter >= weaponGenerationFps) {
				weaponGenerationFpsCounter = 0;
				isWaitingFpsStarted = false;
				treeAnim.reset();
				isDustEffectShowing= false;
				bomberTreeCurrThrowLane= null;
				attackedRefVect.removeAllElements();
				isAttacking = false;
			} else {
				weaponGenerationFpsCounter++;
			}
		}
	}

	/**
	 * Firing also restarts the dust effect from its first frame and shows it; isAttacking blocks a
	 * second weapon in the same round.
	 */
	public void checkAndreSetAnim(Vector weaponsVector) {
		if (treeAnim != null) {
			if (!isWaitingFpsStarted) {
				if (!isAttacking) {
					if (treeAnim.getAnimationCurrentCycle() == attackingFrame) {
						isAttacking = true;
						dustEffect.reset();
						isDustEffectShowing= true;
						weaponsVector.addElement(generateWeapon());
					}
				}
			}
		}
	}

	/**
	 * Dead or out-of-range targets are dropped only after the animation is over. With an empty
	 * list, the tree goes back to standing once the animation has finished.
	 */
	public void damagesRefCharacter(boolean isDuringScroll, Vector weaponsVector) {

		if (!attackedRefVect.isEmpty()) {
		    if(treeAnim.isAnimationOver()) {
		        for(int i= 0; i< attackedRefVect.size();i++) {
		            RangeLockable lockable = ((RangeLockable)attackedRefVect.elementAt(i));
		            if(lockable.getHelth() <=0) {
		                attackedRefVect.removeElement(lockable);
		            }
		            if(!checkRangeLimit(lockable)) {
		            	attackedRefVect.removeElement(lockable);
		            }
		        }
		    }
			
			checkAndreSetAnim(weaponsVector);
		} else {
			if (treeAnim.isAnimationOver()) {
				setState(1);
			}
		}

	}

	public void resetAllAtStand() {
		weaponGenerationFpsCounter = 0;
		isAttacking = false;
		isWaitingFpsStarted = false;
		treeAnim.reset();
		isDustEffectShowing= false;
		bomberTreeCurrThrowLane= null;
		attackedRefVect.removeAllElements();
	}

	public void setState(int state) {
		this.treeState = state;
		if (treeState == 1) {
			resetAllAtStand();
		}
	}

	/**
	 * Only weaponId 2 builds a weapon: a MassWeaponForTree initialised with the shared target
	 * vector. The other cases return null.
	 */
	public Weapons generateWeapon() {
		Weapons weapon = null;
		switch (weaponId) {
		case 0:
			
			break;
		case 1:
			break;

		case 2:
			weapon = new MassWeaponForTree(null);
			weapon.initWeapon(getDamage(), null, attackedRefVect, this, 0);
			SoundController.playEarthAttackTowerSound();
			break;

		case 3:
			break;

		case 4:
			break;
		}
		return weapon;
	}

	@Override
	public void drawTree(Canvas canvas, Paint paint) {
		// Draw order: the planting circle, then the dust effect behind the tree, the tree itself,
		// then the scaled dust image on top.
		if(isPlantedEffect) {
            GraphicsUtil.fillArcWith(canvas, treeX - rangeWidthForEffect - Constant.CAMERA.getCamX(), 
                treeY - rangeWidthForEffect - Constant.CAMERA.getCamY()+Constant.SHAKE_SCREEN.getYReducedFactor(), 
                    rangeWidthForEffect<<1,rangeWidthForEffect<<1, 0, 360, PaintUtil.getInstance().getHdPaintWithBlue());
        }
		if (isDustEffectShowing) {
			DrawingFactory.drawOtherEffect(dustEffect, canvas, treeX, treeY, false, false, paint);
			
		}
		
		DrawingFactory.drawTree(treeAnim, treeGt, canvas, treeX, treeY, width, height, paint);
		

		if (isDustEffectShowing) {
			imgEffectWidth = (CharactersPowersValuesManager.TREE_2_EFFECT_ICON1_IMG.getWidth() *
			CharactersPowersValuesManager.TOWER_DUST_EFFECT_WIDTH_PERCENT[dustEffect.getTimeFrameId()] / 100);
			
			imgEffectHeight = (CharactersPowersValuesManager.TREE_2_EFFECT_ICON1_IMG.getHeight() *
			CharactersPowersValuesManager.TOWER_DUST_EFFECT_WIDTH_PERCENT[dustEffect.getTimeFrameId()] / 100);
			// Centers the scaled image on treeX: with image width 200 at 50%, the width is 100 and
			// x = treeX-100+50 = treeX-50. y is centered on treeY by half the scaled height.
			imgEffectX = treeX - (CharactersPowersValuesManager.TREE_2_EFFECT_ICON1_IMG.getWidth() >> 1) + ((CharactersPowersValuesManager.TREE_2_EFFECT_ICON1_IMG.getWidth() - imgEffectWidth) >> 1);
			imgEffectY = treeY - (imgEffectHeight >>1);
			DrawingFactory.drawTreeEffect(CharactersPowersValuesManager.TREE_2_EFFECT_ICON1_IMG.getImage(), canvas, imgEffectX, imgEffectY, imgEffectWidth, imgEffectHeight, paint, CharactersPowersValuesManager.TOWER_DUST_EFFECT_WIDTH_PERCENT[dustEffect.getTimeFrameId()]);
		}

	}

	private boolean checkCondiToPaintEffect() {
		// True from the attack frame until the animation finishes.
		return treeAnim.getAnimationCurrentCycle() >= attackingFrame
				&& !treeAnim.isAnimationOver();
	}

	public void updateEffect() {
		// Advances the dust effect one step per update until its time frame id reaches the
		// maximum, then hides it.
		if (isDustEffectShowing) {
			if (dustEffect.getTimeFrameId() >= dustEffect
					.getMaximamTimeFrame()) {
				isDustEffectShowing = false;
			} else {
				dustEffect.updateEffect(false);
			}
		}
	}

	public void updateTreeAnim() {

		// Plays the animation once, then starts the cooldown; the animation holds its last frame
		// until the cooldown resets it.
		if (!isWaitingFpsStarted) {
			if (!treeAnim.isAnimationOver()) {
				treeAnim.updateFrame(false);
			} else {
				
				isWaitingFpsStarted = true;
			}
		}

	}

	public RangeLockable getRefLockedBy() {
		return this.RefLockedBy;
	}

	public void setRefLockedBy(RangeLockable refLockedBy) {
		this.RefLockedBy = refLockedBy;
	}

    /**
     * This tree has no engine listener, does nothing on revive and never reports healing.
     */
    @Override
    public EnginListener getEnginListenr() {
 return null;
    }

    @Override
    public void initAtRevive() {
 
    }

    @Override
    public void setEnginListenr(EnginListener enginListener) {
 
    }

    public void setBottomHudListenr(BottomHudListener bottomHudListener) {
 
    }

    @Override
    public boolean checkIsHealing() {
 return false;
    }

}
