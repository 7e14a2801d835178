package com.garlevel.util;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.gtantra.GTantra;

/**
 * A thrown spear that follows ProjectileMotion and turns its sprite frame to match its direction
 * of travel.
 */
public class Spear {
	
	/** The motion. */
	ProjectileMotion motion;
	private int lastX = -1;
	private int lastY ;
	private GTantra gtantra;
	private int currentX ;
	private int currentY ;
	
	/**
	 * Static, so it is shared by every Spear. When it is true, no spear paints, and initSpear
	 * resets it for all of them.
	 */
	private static boolean collide = false;
	
	private int currentFrame;

	private int redirectionalArray[] = new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15};
	/**
	 * Sixteen directions about 22.5 degrees apart, in whole degrees. Index i selects sprite frame
	 * redirectionalArray[i].
	 */
	private int engles[] = new int[]{0,22,45,67,90,112,135,157,180,202,225,247,270,292,315,337};
	private int startXY[] = new int[4];
	private int endXY[] = new int[4];
	
	/**
	 * Inits the weapon.
	 * 
	 * @param startX
	 *            the start x
	 * @param startY
	 *            the start y
	 * @param angle
	 *            the angle
	 * @param speed
	 *            the speed
	 * @param spearGtantra
	 *            the spear graphics
	 */
	public void initSpear(int startX, int startY,
			int angle, int speed, GTantra spearGtantra) {
		motion = new ProjectileMotion(); // create new instance of motion
		collide = false;
		setCurrentX(startX);
		setCurrentY(startY);

		// Mirrors the angle for a y-down screen, for example 30 becomes 330.
		angle = Math.abs(angle - 360); // for to make left top corner of screen
										// as 0,0

		motion.init(getCurrentX(), getCurrentY(), speed,
				angle);

		currentFrame = 0;
		this.gtantra = spearGtantra;

	}

	/**
	 * Paints the weapon.
	 * 
	 * @param canvas
	 *            the canvas
	 * @param paint
	 *            the paint
	 */
	public void paint(Canvas canvas, Paint paint) {

		
		if(!collide){
			DrawingFactory.drawWeapon(gtantra, redirectionalArray[currentFrame], canvas, getCurrentX(), getCurrentY(), gtantra.getFrameWidth(redirectionalArray[currentFrame]), gtantra.getFrameHeight(redirectionalArray[currentFrame]), paint);
		}
	}

	/**
	 * Updates the weapon.
	 */
	public void update() {
		boolean isFirstUpdate = false;
		// -1 marks a spear with no previous position, so there is no direction to measure yet.
		if(lastX == -1){
			isFirstUpdate = true;
		}
		lastX = currentX;
		lastY = currentY;
		
		motion.update(); // update the motion parameters

		if(isFirstUpdate){
			currentFrame = 0;
		}else{
			int e = getSlope(lastX, lastY, motion.getX(), motion.getY());
			currentFrame = getClosestAngleIndex(e);
		}

		setCurrentX(motion.getX());
		setCurrentY(motion.getY());
	}
	
	/**
	 * Nearest table entry by plain difference, with no wrap past 360. For example, 350 maps to
	 * index 15 (337) rather than 0, and ties keep the lower index.
	 */
	public int getClosestAngleIndex(int angle){
		
		int minAngle = Integer.MAX_VALUE;
		int minAngleIndx = -1;
		
		for (int i = 0; i < engles.length; i++) {
			
			if(minAngle > Math.abs(engles[i] - angle)){
				minAngle = Math.abs(engles[i] - angle);
				minAngleIndx = i;
			}
			
		}
		
		return minAngleIndx;
	
	}
	
	/**
	 * Fixed-point atan2 approximation with 14 fractional bits; 12873 is PI/4
	 * in that scale. Returns the direction in degrees, 0..359.
	 */
	public static int getSlope(int startX,int startY,int currentX,int currentY){
    int shift = 14;  /* 2**14 == 16384 */
    int dx = currentX - startX;
    int dy = currentY - startY;
    int angle = 0;
    
    // A vertical move returns 90 whether dy is up or down.
    if (dx == 0){
        return 90;
    }

    int ay = Math.abs(dy);
    if (dx >= 0){
        // The products must fit in an int, so |dx - ay| and |dx + ay| should stay below about
        // 166,800. For example, dx=10 and dy=10 give 12873, which is 44 degrees after the shift.
        angle = 12873 - (dx - ay) * 12873 / (dx + ay);
    }
    else {
        angle = 38619 - (dx + ay) * 12873 / (ay - dx); /* 3 * PI/4 */
    }
    
    if (dy < 0){
        angle =-angle;
    }
    
    // 57 is a truncated 180/PI. With a right shift of 14, 12873 gives 44, -12873 gives -45, and
    // dx=-10, dy=0 gives 51492, which is 179.
    int angleindegree = (angle * 57) >> (shift);
    // Negative results are wrapped into 0..359, so -45 becomes 315.
    if(angleindegree<0)angleindegree+=360;
    return angleindegree;
  }

	public int getCurrentX() {
		return currentX;
	}

	public void setCurrentX(int currentX) {
		this.currentX = currentX;
	}

	public int getCurrentY() {
		return currentY;
	}

	public void setCurrentY(int currentY) {
		this.currentY = currentY;
	}

}
