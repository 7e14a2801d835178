package com.garlevel.defenderheroes.model.characters;

import com.garlevel.defenderheroes.model.listeners.PendingShuffleCallBack;

import java.util.Vector;

/**
 * Singleton that clears overlaps by moving rectangles along x only; the shuffle never changes y.
 */
public class ShuffleClass {

	private static ShuffleClass inst = null;
	/**
	 * Points a vector of ShuffleRects that collide with my rectangle. It is
	 * used to help reorder rectangles to get movement.
	 */
	private Vector<ShuffleRect> intersectionRects = new Vector<ShuffleClass.ShuffleRect>();
	/**
	 * Points a vector of all other ShuffleRects. Those colliding with my
	 * rectangle are kept at the front after sorting.
	 */
	private Vector<ShuffleRect> listOfRects = new Vector<ShuffleClass.ShuffleRect>();
	/**
	 * Points my rectangle, the one of the dragged hero.
	 */
	private ShuffleRect myRectangle = new ShuffleRect();

	private PendingShuffleCallBack listener;

	private ShuffleClass() {

	}
	
	/**
	 * Searches the other rects first, then my rectangle; returns null when no id matches.
	 */
	public ShuffleRect getShuffleRect(int heroId){
		for (int i = 0; i < listOfRects.size(); i++) {
			ShuffleRect rect = (ShuffleRect) listOfRects.elementAt(i);
		 	if (rect.getHeroId()==heroId)
		 		return rect;
		}
		if (myRectangle.getHeroId()==heroId)
	 		return myRectangle;
		else
		return null;
		
	}
	

	public void setListener(PendingShuffleCallBack listener) {
		this.listener = listener;
	}

	/**
	 * Lazily created; synchronized so concurrent first calls share one instance.
	 */
	public static synchronized ShuffleClass getInst() {
		if (inst == null) {
			inst = new ShuffleClass();
		}
		return inst;
	}

	public void setDraggedHeroLocation(int x, int y) {
		myRectangle.setX(x);
		myRectangle.setY(y);
	}
	
	public void setDraggedHeroLocation(int heroId,int x, int y,int width,int height) {
		myRectangle.setCoordinates(x, y, width, height);
		myRectangle.setHeroId(heroId);
		
	}
	
	
	/**
	 * Does not check for an existing heroId, so duplicates are kept and getShuffleRect returns the
	 * first in current order.
	 */
	public void addOtherHeros(int hero,int x, int y, int width,int height,boolean isPendingShuffle) {
		ShuffleRect inst = new ShuffleRect();
		inst.setCoordinates(x, y, width, height);
		inst.setHeroId(hero);
		inst.setPendingShuffle(isPendingShuffle);
		listOfRects.add(inst);
	}

	/**
	 * Moves my rectangle out of the rectangles it collides with.
	 */
	public synchronized void shufflePending() {

		sortAll();
		for (int i = 0; i < listOfRects.size(); i++) {
			ShuffleRect rect = (ShuffleRect) listOfRects.elementAt(i);
			if (isRectCollision(myRectangle.getX(), myRectangle.getY(),
					myRectangle.getWidth(), myRectangle.getHeight(), rect.getX(),
					rect.getY(), rect.getWidth(), rect.getHeight())) {
				int minDistanceRoute = projOverlap(rect.getX(),
						rect.getX() + rect.getWidth(), myRectangle.getX(),
						myRectangle.getX() + myRectangle.getWidth());

				if (myRectangle.getDirection() == -1) {
					// no direction assigned yet
					if (minDistanceRoute < 0) {
						// go to right

						int tolerance_widthby6=myRectangle.getWidth()/6;// 1/6th of width
						boolean shouldSkipToRightMostFreepLace = freeSpaceUptoRight(myRectangle)>myRectangle.getWidth();
						if (Math.abs(minDistanceRoute)<=tolerance_widthby6||shouldSkipToRightMostFreepLace) {
							myRectangle.setDirection(ShuffleRect.RIGHT);
						}else{
							// shift it all the way to right even beyond it should not overlap
							minDistanceRoute=minDistanceRoute+rect.getWidth()+myRectangle.getWidth();
							myRectangle.setDirection(ShuffleRect.LEFT);
						}
						
						
						

					} else {
						// continue
						myRectangle.setDirection(ShuffleRect.LEFT);
					}
				} else if (myRectangle.getDirection() == ShuffleRect.LEFT) {
					// continue the same
					if (minDistanceRoute < 0) {
						minDistanceRoute =  minDistanceRoute+rect.getWidth()+myRectangle.getWidth();
					}
				} else if (myRectangle.getDirection() == ShuffleRect.RIGHT) {
					// already direction is assigned go in that direction
					if (minDistanceRoute > 0) {
						minDistanceRoute = -(rect.getWidth()+myRectangle.getWidth()-minDistanceRoute);
						
					}
				} 
				if (minDistanceRoute > 0) {
					minDistanceRoute++;
				} else {
					minDistanceRoute--;
				}

				myRectangle.setLocation(myRectangle.getX() - minDistanceRoute,
						myRectangle.getY());

			}
		}

	}

	public synchronized void shuffleAll() {

		actualShuffle();

		// check we are still overlaped with other;
		while (isStillOverlap()) {
			actualShuffle();
		}
		// Directions are cleared only after all passes, so each rect keeps the side it was first
		// pushed to while the loop repeats.
		resetDirecrions();
		// Pending rects are never moved. Each one still touching my rectangle or any other rect is
		// reported to the listener instead.
		for (int i = 0; i < listOfRects.size(); i++) {
			ShuffleRect rect = (ShuffleRect) listOfRects.elementAt(i);
				if (rect.isPendingShuffle()) {
					//check if it has really been pendingShuffle by checking overlapping it with others rects
				if (isRectCollision(myRectangle.getX(), myRectangle.getY(),
						myRectangle.getWidth(), myRectangle.getHeight(), rect.getX(),
						rect.getY(), rect.getWidth(), rect.getHeight())||checkPendingShuffleOverlap(i,rect)) {
					
					callBackForPendingShuffle(rect.getHeroId());
					
				}
			}
		}

	}

	private void callBackForPendingShuffle(int heroId) {
		if (listener!=null) {
			listener.pendingShuffle(heroId);
		}
	}
	
	private boolean checkPendingShuffleOverlap(int ignoreIndex, ShuffleRect rect) {
		for (int i = 0; i < listOfRects.size(); i++) {
			ShuffleRect otherRect = (ShuffleRect) listOfRects.elementAt(i);
			if (i == ignoreIndex)
				continue;
			if(isRectCollision(rect.getX(),
					rect.getY(), rect.getWidth(), rect.getHeight(), otherRect.getX(),
					otherRect.getY(), otherRect.getWidth(), otherRect.getHeight()))
				return true;

	}
		return false;
	}

	private void resetDirecrions() {
		// reset all directions
		for (int i = 0; i < listOfRects.size(); i++) {
			((ShuffleRect) listOfRects.elementAt(i)).setDirection(-1);
		}
	}

	private void actualShuffle() {
		sortAll();
		shiftRects(-1, myRectangle);

		for (int i = 0; i < listOfRects.size(); i++) {
			ShuffleRect rect = (ShuffleRect) listOfRects.elementAt(i);
			shiftRects(i, rect);

		}
	}

	private boolean isStillOverlap() {
		// check for my rect first
		if (checkOverlap(-1, myRectangle))
			return true;

		for (int i = 0; i < listOfRects.size(); i++) {
			ShuffleRect iRectangle = (ShuffleRect) listOfRects.elementAt(i);
			if (checkOverlap(i, iRectangle)) {
				return true;
			}
		}

		return false;

	}

	private boolean checkOverlap(int ignoreIndex, ShuffleRect rect) {
		for (int i = 0; i < listOfRects.size(); i++) {
			ShuffleRect otherRect = (ShuffleRect) listOfRects.elementAt(i);
			if (i == ignoreIndex)
				continue;
			// Pairs with a pending rect are not counted, matching shiftRects, which never moves
			// them.
			if(!rect.isPendingShuffle()&&!otherRect.isPendingShuffle()&&isRectCollision(rect.getX(),
					rect.getY(), rect.getWidth(), rect.getHeight(), otherRect.getX(),
					otherRect.getY(), otherRect.getWidth(), otherRect.getHeight()))
				return true;

		}
		return false;
	}

	/**
	 * Clears only the other rects; my rectangle and the listener are kept.
	 */
	public void initEngine() {
		listOfRects.removeAllElements();
		intersectionRects.removeAllElements();

	}

	/**
	 * Returns the largest x among the other rectangles.
	 */
	private int rightMostLocation() {
		// Stays Integer.MIN_VALUE when there are no other rects.
		int location = Integer.MIN_VALUE;
		for (int i = 0; i < listOfRects.size(); i++) {
			ShuffleRect iRect = (ShuffleRect) listOfRects.elementAt(i);
			if (location < (iRect.getX())) {
				location = iRect.getX();
			}
		}
		return location;
	}

	/**
	 * Its is called to find how much free space is uptill right of ShuffleRect
	 * rect by substracting space svailed with others rects
	 * 
	 * objective is to counter side by side swap 
	 * 
	 * @param rect
	 *            from where we need to check
	 */
	private int freeSpaceUptoRight(ShuffleRect rect) {

		// Sums the widths of rects starting strictly right of rect's right edge and subtracts them
		// from the span up to the rightmost x.
		int widthTaken = 0;
		for (int i = 0; i < listOfRects.size(); i++) {
			ShuffleRect iRect = (ShuffleRect) listOfRects.elementAt(i);
			if ((rect.getWidth() + rect.getX()) < (iRect.getX())) {
				widthTaken += iRect.getWidth();
			}
		}
		int location = rightMostLocation();
		int freespace = location - rect.getX() - widthTaken;
		return freespace;
	}

	private void shiftRects(int except, ShuffleRect rect) {
		// shift the rects colliding with rect
		for (int i = 0; i < listOfRects.size(); i++) {
			ShuffleRect iRect = (ShuffleRect) listOfRects.elementAt(i);
			// Pending rects stay where they are; shuffleAll reports them through the callback.
			if(iRect.isPendingShuffle())
				continue;
				
			if (i == except)
				continue;
			if (isRectCollision(rect.getX(), rect.getY(), rect.getWidth(),
					rect.getHeight(), iRect.getX(), iRect.getY(),
					iRect.getWidth(), iRect.getHeight())) {
				// find least distance move rectangle
				// check both side distances intersection is alaways direction to
				// be

				// check which side of A to be consider to make it not overlap
				// so in place of x1 and x2 check for both right side
				// &left side now depending on that goto min distance route
				int minDistanceRoute = projOverlap(rect.getX(), rect.getX()
						+ rect.getWidth(), iRect.getX(), iRect.getX()
						+ iRect.getWidth());

				// Direction -1 means none chosen yet. A rightward shift is kept only if the
				// overlap is within a sixth of the width, or there is more than one width of free
				// room to the right; otherwise it is turned into a push past rect's left side.
				if (iRect.getDirection() == -1) {
					// no direction assigned yet
					if (minDistanceRoute < 0) {
						// go to right

						int tolerance_widthby6=iRect.getWidth()/6;// 1/6th of width
						boolean shouldSkipToRightMostFreepLace = freeSpaceUptoRight(iRect)>iRect.getWidth();
						if (Math.abs(minDistanceRoute)<=tolerance_widthby6||shouldSkipToRightMostFreepLace) {
							iRect.setDirection(ShuffleRect.RIGHT);
						}else{
							// shift it all the way to right even beyond it should not overlap
							minDistanceRoute=minDistanceRoute+rect.getWidth()+iRect.getWidth();
							iRect.setDirection(ShuffleRect.LEFT);
						}

					} else {
						// continue
						iRect.setDirection(ShuffleRect.LEFT);
					}
				} else if (iRect.getDirection() == ShuffleRect.LEFT) {
					// continue the same
					if (minDistanceRoute < 0) {
						// Once chosen, a direction is kept, so a shift of the wrong sign is
						// converted rather than obeyed.
						minDistanceRoute = minDistanceRoute+rect.getWidth()+iRect.getWidth();
					}
				} else if (iRect.getDirection() ==ShuffleRect.RIGHT) {
					// already direction is assigned go in that direction
					if (minDistanceRoute > 0) {
						// Mirror of the LEFT case. With both widths 10, a leftward 5 becomes -15,
						// then -16, so x goes from -5 to 11, past rect's right edge at 10.
						minDistanceRoute = minDistanceRoute-(rect.getWidth()+iRect.getWidth());
					}
				}

				// Touching edges count as a collision, so shifting by the exact overlap would
				// still collide; the extra unit clears it. In the -5 case, -6 moves x from 5 to
				// 11, past the edge at 10. Zero takes the else branch and moves right by one.
				if (minDistanceRoute > 0) {
					minDistanceRoute++;
				} else {
					minDistanceRoute--;
				}
				iRect.setLocation(iRect.getX() - minDistanceRoute, iRect.getY());

			}
		}

	}

	/**
	 * Puts the rectangles colliding with my rectangle first, each group
	 * sorted by distance to my rectangle.
	 */
	private void sortAll() {

		// Rebuilt on every call. After a removal at i, i-- re-examines the element that slid into
		// that slot.
		intersectionRects.removeAllElements();

		for (int i = 0; i < listOfRects.size(); i++) {
			ShuffleRect iRectangle = (ShuffleRect) listOfRects.elementAt(i);
			if (isRectCollision(myRectangle.getX(), myRectangle.getY(),
					myRectangle.getWidth(), myRectangle.getHeight(),
					iRectangle.getX(), iRectangle.getY(),
					iRectangle.getWidth(), iRectangle.getHeight())) {
				listOfRects.removeElementAt(i);

				intersectionRects.addElement(iRectangle);
				i--;
			}
		}

		sortRectVector(listOfRects);
		sortRectVector(intersectionRects);

		for (int i = 0; i < intersectionRects.size(); i++) {
			ShuffleRect rect = (ShuffleRect) intersectionRects.elementAt(i);
			// Inserting at 0..n-1 puts the colliding rects ahead of the rest, each group nearest
			// first.
			listOfRects.insertElementAt(rect, i);
		}

	}

	

	private void sortRectVector(Vector<ShuffleRect> vRect) {

		// Bubble sort by absolute projOverlap distance to my rectangle. The strict > keeps equal
		// distances in their current order.
		for (int out = 0; out < vRect.size(); out++) {
			for (int in = 0; in < vRect.size() - 1 - out; in++) {

				ShuffleRect rect1 = (ShuffleRect) vRect.elementAt(in);
				int d1 = projOverlap(myRectangle.getX(),
						myRectangle.getX() + myRectangle.getWidth(),
						rect1.getX(), rect1.getX() + rect1.getWidth());
				d1 = Math.abs(d1);
				ShuffleRect rect2 = (ShuffleRect) vRect.elementAt(in + 1);

				int d2 = projOverlap(myRectangle.getX(),
						myRectangle.getX() + myRectangle.getWidth(),
						rect2.getX(), rect2.getX() + rect2.getWidth());

				d2 = Math.abs(d2);

				if (d1 > d2) {
					vRect.removeElementAt(in);
					vRect.insertElementAt(rect1, in + 1);
				}

			}
		}

	}

	/**
	 * Finds if two rectangles intersect
	 */
	private static boolean isRectCollision(int x1, int y1, int rw1, int rh1,
			int x2, int y2, int rw2, int rh2) {

		// Edges that only touch count as a collision.
		if (x1 <= x2 + rw2 && x1 + rw1 >= x2 && y1 <= y2 + rh2 && y1 + rh1 >= y2) {
			return true;
		}
		return false;
	}

	private static int projOverlap(int minI, int maxI, int minJ, int maxJ) {

		int o = maxJ - minI;
		int n = minJ - maxI;

		if (o >= -n)
			return n;
		return o;
	}

	/**
	 * This rectangle is holder for all the rectangle that are to be used in
	 * detecting collision. They may or may not be overlapping.
	 * 
	 * 
	 * Supporting class that help to detech Intersection for all rectangles
	 * before calling actual shuffle action
	 * 
	 * 
	 */
	public class ShuffleRect {
		/**
		 * A direction of -1 means none has been chosen yet; LEFT and RIGHT are the chosen sides.
		 */
		int x;
		public static final int LEFT=0;
		public static final int RIGHT=1;
		int y;
		int width;
		int height;
		int direction = -1;
		int heroId = -1;
		private boolean isPendingShuffle = false;
		
		
		public boolean isPendingShuffle() {
			return isPendingShuffle;
		}

		public void setPendingShuffle(boolean isPendingShuffle) {
			this.isPendingShuffle = isPendingShuffle;
		}

		public void setX(int x) {
			this.x = x;
		}

		public void setDirection(int direction) {
			this.direction = direction;
		}

		public int getDirection() {
			return direction;
		}

		public void setY(int y) {
			this.y = y;
		}

		public void setHeroId(int heroId) {
			this.heroId = heroId;
		}

		public int getHeroId() {
			return heroId;
		}

		public void setLocation(int x, int y) {
			this.x = x;
			this.y = y;
		
		}
		
		public void setCoordinates(int x, int y,int width,int height) {
			this.x = x;
			this.y = y;
			this.width=width;
			this.height=height;
		
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}

	}
}
