/*
 * Lays out hero rectangles so they do not overlap: one dragged rectangle, myRectangle, and the
 * others added through addOtherHeros. shuffleAll pushes the others sideways out of the dragged one
 * and out of each other, repeating passes until no pair without a pending flag collides. It then
 * reports to the PendingShuffleCallBack each pending rectangle that still touches something.
 * shufflePending instead moves the dragged rectangle away from the others. Both start with
 * sortAll, and each rectangle's direction keeps its later pushes on one side until shuffleAll
 * resets it.
 */
package com.garlevel.defenderheroes.model.tree;

import com.garlevel.defenderheroes.model.listeners.PendingShuffleCallBack;

import java.util.Vector;

public class TreeOverlap {

    private static TreeOverlap inst;
    /**
     * Scratch list filled and emptied inside sortAll only.
     */
    private Vector<ShuffleRect> intersectionRects = new Vector<ShuffleRect>();
    private Vector<ShuffleRect> listOfRects = new Vector<ShuffleRect>();
    /**
     * The dragged hero's rectangle; it is not stored in listOfRects and is passed as index -1 so
     * that no list entry is skipped.
     */
    private ShuffleRect myRectangle = new ShuffleRect();
    private PendingShuffleCallBack listener;

    private TreeOverlap() {
    }

    /**
     * Searches the list first, then the dragged rectangle; returns the first match, or null when
     * no rectangle has that id.
     */
    public ShuffleRect getShuffleRect(int hID) {
        for (int i = 0; i < listOfRects.size(); i++) {
            ShuffleRect rect = listOfRects.elementAt(i);
            if (rect.getHeroId() == hID){
                return rect;
            }
        }
        if(myRectangle.getHeroId() == hID){
            return myRectangle;
        }
        return null;
    }

    public void setListener(PendingShuffleCallBack listenerPass){
        this.listener = listenerPass;
    }

    /**
     * Lazily creates the single shared instance under the class lock.
     */
    public static synchronized TreeOverlap getInst() {
        if (inst == null) {
            inst = new TreeOverlap();
        }

        return inst;
    }

    /**
     * Moves the dragged rectangle without changing its size or id.
     */
    public void setDraggedHeroLocation(int x, int y) {
        myRectangle.setX(x);
        myRectangle.setY(y);
    }

    public void setDraggedHeroLocation(int hID, int x, int y, int w, int h) {
        myRectangle.setCoordinates(x, y, w, h);
        myRectangle.setHeroId(hID);
    }

    /**
     * Duplicate ids are accepted. A pending rectangle is never pushed by shiftRects and is ignored
     * by isStillOverlap; it is only tested at the end of shuffleAll.
     */
    public void addOtherHeros(int hID, int x, int y, int w, int h, boolean isPendingShuffle) {
        ShuffleRect rect = new ShuffleRect();
        rect.setCoordinates(x, y, w, h);
        rect.setHeroId(hID);
        rect.setPendingShuffle(isPendingShuffle);
        listOfRects.add(rect);
    }

    /**
     * Mirrors shiftRects with the roles swapped, so here the dragged rectangle is pushed by each
     * list rectangle in sorted order. Its direction is never cleared by resetDirecrions, so an
     * earlier choice carries over to later calls.
     */
    public synchronized void shufflePending() {
        sortAll();
        for (int i = 0; i < listOfRects.size(); i++) {
            ShuffleRect rect = listOfRects.elementAt(i);

            if (isRectCollision(myRectangle.getX(), myRectangle.getY(), myRectangle.getWidth(), myRectangle.getHeight(), rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight())) {

                // Negative proj means the dragged rectangle would move right by that much to clear
                // rect; positive means it would move left.
                int proj = projOverlap(rect.getX(), rect.getX() + rect.getWidth(), myRectangle.getX(), myRectangle.getX() + myRectangle.getWidth());

                if (myRectangle.getDirection() == -1) {
                    if (proj < 0) {

                        // Same flip rule as in shiftRects: a deep overlap with no room on the
                        // right switches the push to the left side.
                        final boolean isOverLap = Math.abs(proj) > myRectangle.getWidth() / 6;
                        final boolean isEnoghSPace = freeSpaceUptoRight(myRectangle) > myRectangle.getWidth();

                        if (isOverLap && !isEnoghSPace) {
                            proj = proj + rect.getWidth() + myRectangle.getWidth();
                            myRectangle.setDirection(ShuffleRect.LEFT);
                        } else {
                            myRectangle.setDirection(ShuffleRect.RIGHT);
                        }
                    } else {
                        myRectangle.setDirection(ShuffleRect.LEFT);
                    }
                } else if (myRectangle.getDirection() == ShuffleRect.LEFT) {
                    if (proj < 0) {
                        proj = proj + rect.getWidth() + myRectangle.getWidth();
                    }
                } else if (myRectangle.getDirection() == ShuffleRect.RIGHT) {
                    if (proj > 0) {
                        proj = -(myRectangle.getWidth() + rect.getWidth() - proj);
                    }
                }

                // The extra 1 is needed because isRectCollision counts touching edges as a
                // collision, so moving exactly the overlap would still collide.
                if (proj > 0) {
                    proj = proj + 1;
                } else {
                    proj = proj - 1;

                }
                // Moves by x minus proj, so a negative proj moves right.
                myRectangle.setLocation(myRectangle.getX() - proj, myRectangle.getY());

            }

        }

    }

    public synchronized void shuffleAll() {

        actualShuffle();

        // Each pass can open new overlaps further along, so passes repeat until none remain
        // between rectangles without a pending flag.
        while (isStillOverlap()) {
            actualShuffle();
        }

        // Clears the direction of the list rectangles only, so the next shuffle chooses sides
        // afresh.
        resetDirecrions();

        for (int i=0; i < listOfRects.size(); i++) {
            final ShuffleRect rect = listOfRects.elementAt(i);
            if(rect.isPendingShuffle()) {
                // A pending rectangle is reported if it touches the dragged one or any other list
                // rectangle, including other pending ones.
                if(isRectCollision(myRectangle.getX(), myRectangle.getY(), myRectangle.getWidth(), myRectangle.getHeight(), rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()) || checkPendingShuffleOverlap(i, rect)) {
                    callBackForPendingShuffle(rect.getHeroId());
                }
            }
        }

    }

    private void callBackForPendingShuffle(int heroId) {
       if(listener != null){
           listener.pendingShuffle(heroId);
       }
    }

    private boolean checkPendingShuffleOverlap(int index, ShuffleRect rectPassed) {
        for (int i=0; i < listOfRects.size(); i++) {
            if(i != index) {
                final ShuffleRect rect = listOfRects.elementAt(i);
                if(isRectCollision(rectPassed.getX(), rectPassed.getY(), rectPassed.getWidth(), rectPassed.getHeight(), rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight())){
                    return true;
                }
            }
        }
        return false;
    }

    private void resetDirecrions() {
        for (int i = 0; i < listOfRects.size(); i++) {
            listOfRects.elementAt(i).setDirection(-1);
        }

    }

    private void actualShuffle() {

        // The dragged rectangle pushes first, then each list rectangle in sorted order pushes the
        // rest.
        sortAll();

          shiftRects(-1, myRectangle);

        for (int i = 0; i < listOfRects.size(); i++) {
            shiftRects(i, listOfRects.elementAt(i));
        }

    }

    private boolean isStillOverlap() {
        if(checkOverlap(-1, myRectangle)) {
            return true;
        }

        for (int i = 0, size = listOfRects.size(); i < size; i++) {

            if (checkOverlap(i, listOfRects.elementAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs where either rectangle is pending are ignored; index -1 compares the dragged rectangle
     * with the whole list.
     */
    private boolean checkOverlap(int index, ShuffleRect rectPassed) {
        for (int i = 0; i < listOfRects.size(); i++) {
            if(i != index) {
                final ShuffleRect rect = listOfRects.elementAt(i);
                if(!rectPassed.isPendingShuffle() && !rect.isPendingShuffle()) {
                    if(isRectCollision(rectPassed.getX(), rectPassed.getY(), rectPassed.getWidth(), rectPassed.getHeight(), rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight())){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Empties the list of other heroes; the dragged rectangle keeps its values.
     */
    public void initEngine(){
        listOfRects.removeAllElements();
        intersectionRects.removeAllElements();
    }

    /**
     * Largest left edge in the list, or Integer.MIN_VALUE when the list is empty.
     */
    private int rightMostLocation() {

        int max = Integer.MIN_VALUE;
        for (int i = 0; i < listOfRects.size(); i++) {
            ShuffleRect rect = listOfRects.elementAt(i);
            if (max < rect.getX()) {
                max = rect.getX();
            }

        }

        return max;
    }

    /**
     * Distance from thisRect's x to the rightmost left edge, minus the widths of the rectangles
     * that start right of thisRect's right end. With thisRect at x 0 and width 10, and others at x
     * 20 and x 50 with width 10 each, the result is 50 - 0 - 20 = 30.
     */
    private int freeSpaceUptoRight(ShuffleRect thisRect) {
        int sum = 0;
        for (int i = 0; i < listOfRects.size(); i++) {
            ShuffleRect rect = listOfRects.elementAt(i);
            if ((thisRect.getWidth() + thisRect.getX()) < rect.getX()) {
                sum = sum + rect.getWidth();
            }
        }

        return (rightMostLocation() - thisRect.getX()) - sum;
    }

    /**
     * Pushes every non-pending list rectangle that collides with thisRect. Example: thisRect
     * [0,10] and rect [5,15] give proj -5, which becomes -6 after the 1-pixel margin, so rect
     * moves to [11,21]. With thisRect [10,20] and rect [5,15], proj is 5, which becomes 6, so rect
     * moves to [-1,9].
     */
    private void shiftRects(int index, ShuffleRect thisRect) {
        for (int i = 0; i < listOfRects.size(); i++) {
            ShuffleRect rect = listOfRects.elementAt(i);
            if(!rect.isPendingShuffle()) {
                if (i != index) {


                    if (isRectCollision(thisRect.getX(), thisRect.getY(), thisRect.getWidth(), thisRect.getHeight(), rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight())) {

                        int proj = projOverlap(thisRect.getX(), thisRect.getX() + thisRect.getWidth(), rect.getX(), rect.getX() + rect.getWidth());
                        if (rect.getDirection() == -1) {

                            if (proj < 0) {

                                // Deep overlap is more than a sixth of rect's width. If that holds
                                // and there is not more than rect's width of free space to the
                                // right, the push is flipped to the left.
                                final boolean isOverLap = Math.abs(proj) > rect.getWidth() / 6;
                                final boolean isEnoghSPace = freeSpaceUptoRight(rect) > rect.getWidth();

                                if (isOverLap && !isEnoghSPace) {
                                    // For thisRect [0,10] and rect [5,15], proj -5 becomes 15 and
                                    // then 16, so rect lands at [-11,-1], left of thisRect with a
                                    // gap of 1.
                                    proj = proj + thisRect.getWidth() + rect.getWidth();
                                    rect.setDirection(ShuffleRect.LEFT);
                                } else {
                                    rect.setDirection(ShuffleRect.RIGHT);
                                }
                            } else {
                                rect.setDirection(ShuffleRect.LEFT);
                            }
                        } else if (rect.getDirection() == ShuffleRect.LEFT) {
                            if (proj < 0) {
                                proj = proj + thisRect.getWidth() + rect.getWidth();
                            }
                        } else if (rect.getDirection() == ShuffleRect.RIGHT) {
                            if (proj > 0) {
                                // For thisRect [10,20] and rect [5,15], proj 5 becomes -15 and
                                // then -16, so rect lands at [21,31], right of thisRect.
                                proj = -(rect.getWidth() + thisRect.getWidth() - proj);
                            }
                        }

                        if (proj > 0) {
                            proj = proj + 1;
                        } else {
                            proj = proj - 1;

                        }

                        rect.setLocation(rect.getX() - proj, rect.getY());
                    }

                }
            }
        }
    }

    /**
     * Moves the rectangles that collide with the dragged one to the front of the list. Each group
     * is ordered by the size of its projOverlap with the dragged rectangle, smallest first, so the
     * closest ones are handled first.
     */
    private void sortAll() {
        intersectionRects.removeAllElements();
        for (int i = 0; i < listOfRects.size(); i++) {
            ShuffleRect rect = listOfRects.elementAt(i);

            if (isRectCollision(myRectangle.getX(), myRectangle.getY(), myRectangle.getWidth(), myRectangle.getHeight(), rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight())) {
                listOfRects.removeElementAt(i);
                i--;
                intersectionRects.addElement(rect);
            }

        }
        sortRectVector(listOfRects);
        sortRectVector(intersectionRects);

        for (int i = 0; i < intersectionRects.size(); i++) {
            ShuffleRect rect = intersectionRects.elementAt(i);
            listOfRects.insertElementAt(rect, i);
        }

    }

    /**
     * Bubble sort by the absolute projOverlap against myRectangle; equal values keep their order.
     */
    private void sortRectVector(Vector<ShuffleRect> vector) {
        for (int i = 0; i < vector.size(); i++) {
            for (int j = 0; j < vector.size() - 1 - i; j++) {
                ShuffleRect rect01 = vector.elementAt(j);
                int dist = projOverlap(myRectangle.getX(), myRectangle.getX() + myRectangle.getWidth(), rect01.getX(),
                        rect01.getX() + rect01.getWidth());

                if (Math.abs(dist) > Math.abs(projOverlap(myRectangle.getX(), myRectangle.getX() + myRectangle.getWidth(), vector.elementAt(j + 1).getX(),
                        vector.elementAt(j + 1).getX() + vector.elementAt(j + 1).getWidth()))) {
                    vector.removeElementAt(j);
                    vector.insertElementAt(rect01, j + 1);

                }

            }
        }
    }

    /**
     * Edges are inclusive, so rectangles that share an edge collide; both axes must meet, so
     * rectangles on separate rows never interact.
     */
    private static boolean isRectCollision(int x1, int y1, int width1, int height1, int x2, int y2, int width2, int height2) {
        if ((x1 <= x2 + width2) && (x1 + width1 >= x2)) {
            if ((y1 <= y2 + height2) && (y1 + height1 >= y2)) {
                return true;

            }
        }

        return false;
    }

    /**
     * Returns the signed horizontal shift of b: the smallest shift that clears a when they
     * overlap, or the gap when they don't. For a [0,10] and b [5,15] it gives -5. For b [20,30] it
     * gives 10.
     */
    private static int projOverlap(int xa1, int xa2, int xb1, int xb2) {
        int fac1 = xb2 - xa1;
        int fac2 = xb1 - xa2;
        return (fac1 >= -fac2) ? fac2 : fac1;
    }

    /**
     * Direction -1 means no side chosen yet; LEFT and RIGHT then fix the side for later pushes.
     * heroId -1 means no hero assigned.
     */
    public class ShuffleRect {
        public static final int LEFT = 0;
        public static final int RIGHT = 1;
        int x, y, width, height;
        int direction = -1;
        int heroId = -1;

        private boolean isPendingShuffle = false;

        public boolean isPendingShuffle() {
            return isPendingShuffle;
        }

        public void setPendingShuffle(boolean isPendingShuffle) {
            this.isPendingShuffle = isPendingShuffle;
        }
        public ShuffleRect() {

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

        public void setCoordinates(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;

        }

        public int getX() {
            return this.x;
        }

        public int getY() {
            return this.y;
        }

        public int getWidth() {
            return this.width;
        }

        public int getHeight() {

            return this.height;
        }

    }
}
