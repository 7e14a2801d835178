/*
 * A fire wall power that fills a given width with FireHeroFirePowerPart segments, adding two per
 * update. After all segments exist, a counter runs up to remainCounterMax. While it runs, each
 * segment updates and damages enemies and the fire sound plays; once it is reached, each segment
 * is hidden and dropped. isIsRemoving turns true once the segment vector is empty, and the wall
 * sorts by its start y.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.ui.listeners.YPositionar;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.SoundController;
import com.garlevel.util.SoundManager;

import java.util.Vector;

public class FireHeroPowerAllFire implements YPositionar {
	
	private Vector allParts;
	
	private int totalNum, tempX;
	
	private int startX, startY, width;
	
	private EShape collisionRectForWidth;
	private long newDamage;
	
	
	private EffectGroup efGrp;
	
	private int currNum;
	private boolean isAddingFinished;
	
	private int attackOrStandDir;
	
	private boolean isAllRemoved;
	private int remainCounter, remainCounterMax;
	
	private WalkingLane lane;
	private int enemyBaseXLim;
	
	public FireHeroPowerAllFire() {
		allParts = new Vector();
	}
	
	public void init(int x, int y, int width, EffectGroup efGrp, int remainCounterMax
			,long newDamage , WalkingLane lane, int attackOrstandDir, int enemyBaseXLim) {
		remainCounter = 0;
		currNum = 0;
		
		
		this.enemyBaseXLim = enemyBaseXLim;
		
		isAddingFinished = false;
		isAllRemoved = false;
		
		this.newDamage = newDamage;
		this.lane = lane;
		
		this.efGrp = efGrp;
		this.attackOrStandDir = attackOrstandDir;
			
		collisionRectForWidth = (EffectUtil.findShape(efGrp, 
				CharactersPowersValuesManager.FIRE_POWER_WIDTH_COLLISION_RECT_ID));
		this.width = width;
		// Places the first segment half a segment width to the right of x.
		startX = x + (collisionRectForWidth.getWidth() >> 1);
		tempX = startX;
		startY = y;
		
		totalNum = 0;
		
		
		
		// Rounds up so the segments cover the whole width. For example, width 100 and segment
		// width 30 give 100 / 30 = 3 with remainder 10, so 4 segments.
		if(this.width % collisionRectForWidth.getWidth() == 0) {
			totalNum = this.width / collisionRectForWidth.getWidth(); 
		} else {
			totalNum = (this.width / collisionRectForWidth.getWidth()) + 1;
		}
		
		this.remainCounterMax = remainCounterMax;
		// Stops sound 38 if it is playing before this wall begins.
		stopSound();
		
	}
	
	public void stopSound(){
		if(SoundManager.getInstance().isPlaying(38)){
			SoundController.soundStopController(38);
		}
	}
	
	public boolean isRemainCounterFinished() {
		if (remainCounter >= remainCounterMax) {
			return true;
		}

		return false;
	}
	
	private void playFireSound(){
		if (!isRemainCounterFinished())
			SoundController.playFiremanPower2Sound();
		else
			stopSound();
	}
	
	public void updateRemainCounter() {
		// The counter starts only once every segment has been added, so the wall's lasting time is
		// measured from full width.
		if(!isRemainCounterFinished() && isAddingFinished) {
			remainCounter++;
		}
	}
	
	@Override
	public void paint(Canvas canvas, Paint paint) {
		if(!isRemainCounterFinished()) {
			for (int partI = 0; partI < allParts.size(); partI++) {
				FireHeroFirePowerPart obj = (FireHeroFirePowerPart) allParts.elementAt(partI);
				obj.paintPart(canvas, paint);
			}
		}
	}
	
	public void addInVect() {
		if(isAddingFinished) {
			
		} else {
			// Adds two segments per call. With totalNum 4, two calls add them all and a third sets
			// isAddingFinished.
			if(currNum < totalNum) {
				for (int addI = 0; addI < 2; addI++) {
					FireHeroFirePowerPart part = new FireHeroFirePowerPart();
					part.init(tempX, startY
							, efGrp, collisionRectForWidth, newDamage, lane, attackOrStandDir, enemyBaseXLim);
					allParts.addElement(part);
					tempX += collisionRectForWidth.getWidth();
					currNum++;
				}
			} else {
				isAddingFinished = true;
			}
		}
	}
	
	
	public void update(Vector attackOnRefVect, Vector notAttackOnRefVect) {
		
		addInVect();
		updateRemainCounter();
		// Called on every update, so playFiremanPower2Sound is requested on each tick while the
		// counter runs.
		playFireSound();
		
		if(isAddingFinished) {
			for (int partI = 0; partI < allParts.size(); partI++) {
				FireHeroFirePowerPart obj = (FireHeroFirePowerPart) allParts.elementAt(partI);
				obj.setShown(!isRemainCounterFinished());
				
				if(isRemainCounterFinished()) {
					allParts.removeElement(obj);
				} else {
					obj.update(attackOnRefVect, notAttackOnRefVect);
				}
			}
			
			if(allParts.isEmpty()) {
				// isAllRemoved is set only once the vector holds no segments.
				isAllRemoved = true;
			}
		}
	}
	
	
	public boolean isIsRemoving() {
		return isAllRemoved;
	}
	
	
	
	
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	
	@Override
	public int getObjectPositionY() {
		return startY;
	}
	public int getRemainCounter() {
		return remainCounter;
	}
	public void setRemainCounter(int remainCounter) {
		this.remainCounter = remainCounter;
	}

}
