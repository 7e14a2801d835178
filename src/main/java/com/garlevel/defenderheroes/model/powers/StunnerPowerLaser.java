/*
 * Builds a stunner laser as a row of parts laid side by side from a start point, each part one
 * collision-shape width wide, then draws and animates the parts every frame. init must run first.
 * update(true) shows and advances every part, while update(false) drops all of them. playSound
 * then keeps triggering the laser sound while parts exist, and stops sound id 32 if it is playing
 * once the list is empty.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.SoundController;
import com.garlevel.util.SoundManager;

import java.util.Vector;

public class StunnerPowerLaser {

	private EffectGroup efGrp;

	private int startX;
	private int startY;
	private int width;

	/**
	 * Its width sets both each part's size and the step between parts.
	 */
	private EShape collisionRectForWidth;
	
	/**
	 * init appends without clearing, so a second init adds parts after any that already exist.
	 */
	private Vector allParts = new Vector();
	
	private int attackOrStandDir;
	
	public void init(int xStartPos, int yStartPos, int width, EffectGroup efGrp,int dir) {

		this.efGrp = efGrp;
		collisionRectForWidth = EffectUtil.findShape(efGrp, CharactersPowersValuesManager.STUN_POWER_WIDTH_COLLISION_RECT_ID);
		this.width=width;
		startX=xStartPos;
		startY = yStartPos;
		this.attackOrStandDir = dir;
		
		int noOfParts = 0;
		// Ceiling division so the parts cover the whole width: width 250 with shape width 100
		// gives 3 parts, and width 200 gives 2.
		if(width%collisionRectForWidth.getWidth() == 0)
		 noOfParts = this.width/collisionRectForWidth.getWidth();
		else
			noOfParts = (this.width/collisionRectForWidth.getWidth())+1;
		
		int xCoordinate = startX;

		// Parts always step rightward from startX; dir is passed on only for drawing.
		for (int i = 0; i < noOfParts; i++) {
			StunnerPowerLaserPart part = new StunnerPowerLaserPart();
			part.init(xCoordinate, startY, this.efGrp,collisionRectForWidth,this.attackOrStandDir );
			allParts.addElement(part);
			xCoordinate+=collisionRectForWidth.getWidth();
		}
	}

	/**
	 * Draws every laser part
	 */
	public void paint(Canvas canvas, Paint paint) {
		
		for (int i = 0; i < allParts.size(); i++) {

			StunnerPowerLaserPart powerParts = (StunnerPowerLaserPart) allParts.elementAt(i);
			powerParts.paintPart(canvas, paint);
		}
	}
	public void update(boolean showPower) {
		if (showPower) {
			for (int i = 0; i < allParts.size(); i++) {

				StunnerPowerLaserPart powerParts = (StunnerPowerLaserPart) allParts
						.elementAt(i);
				// Marks every part as shown, so a part hidden elsewhere becomes visible again
				// while the laser is on.
				powerParts.setShown(showPower);
				powerParts.update();
			}
		} else {
			allParts.removeAllElements();  // remove all the parts
		}
		// Runs after the parts are updated or removed, so the sound follows the state of the list
		// after this call.
		playSound(); // play sound
	}

	public void playSound() {
		if (!allParts.isEmpty()) {
			SoundController.playStunnerPower2Sound();
		} else {

			if (SoundManager.getInstance().isPlaying(32)) {
				
				SoundController.soundStopController(32);
			}
		}
	}
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
