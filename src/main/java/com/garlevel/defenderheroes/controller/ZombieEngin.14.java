package com.garlevel.defenderheroes.controller;

import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.characters.ShuffleClass;
import com.garlevel.defenderheroes.model.lanes.AllNoManLanes;
import com.garlevel.defenderheroes.model.lanes.AllWalkingLanes;
import com.garlevel.defenderheroes.model.lanes.NoManLane;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.HeroLockedListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.model.listeners.LayeringListener;
import com.garlevel.defenderheroes.model.listeners.OnEarthEffectListener;
import com.garlevel.defenderheroes.model.listeners.PlayersHealListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.listeners.enginVectorsListener;
import com.garlevel.defenderheroes.model.tree.Tree;
import com.garlevel.defenderheroes.model.tree.TreeTile;
import com.garlevel.defenderheroes.ui.HelpBox;
import com.garlevel.defenderheroes.ui.HeroRespawnShowUi;
import com.garlevel.defenderheroes.ui.IngameMenu;
import com.garlevel.defenderheroes.ui.LosePopup;
import com.garlevel.defenderheroes.ui.PowerActiveUi;
import com.garlevel.defenderheroes.ui.RespawnPopup;
import com.garlevel.defenderheroes.ui.ScorpianHelpUi;
import com.garlevel.defenderheroes.ui.WinPopup;
import com.garlevel.defenderheroes.ui.camera.BgCameraMover;
import com.garlevel.defenderheroes.ui.huds.UpperHud;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.miniframework.Util;
import java.util.Vector;

/**
 * This is the in-game engine. It dispatches pointer releases by ingameState, drives hero shuffling
 * through the ShuffleClass singleton in screen coordinates, and places trees on free tiles of each
 * lane.
 */
public class ZombieEngin implements PowerListener, PlayersHealListener , enginVectorsListener , OnEarthEffectListener
,HeroLockedListener,EnginListener,CurrentHeroPressedListener, LaneListener, LayeringListener{
	/**
	 * This is static, so the current in-game state is shared by every engine instance.
	 */
	private static int ingameState;
	
	// vectors
	private Vector herosVect;
	private Vector opponentsCharactersVect;
	private Vector opponentsTowersVect;
	private Vector treeTilesVect;
	private Vector playerTreeVect;
	/**
	 * This holds heroes waiting for a shuffle. An entry leaves when its shuffle runs or the
	 * character dies.
	 */
	private	Vector pendingShuffleVect;
	
	private BuildingTowerBase  playerBaseGeneranFactory;
	private AllWalkingLanes allWalkLanes;
	private AllNoManLanes allNomanLanes;
	
	// UI
	private RespawnPopup respawnPopup;
	private WinPopup winPopup;
	private LosePopup losePopup;
	private HelpBox helpBox;
	private BottomHudListener bottomHud;
	private ScorpianHelpUi scorpianHelp;
	private BgCameraMover camBgMoveManager;
	private HeroRespawnShowUi heroRespawnShowUi;
	private UpperHud upperHud;
	private IngameMenu ingame_menu;
	private PowerActiveUi powerShowUi;
	
	
	private boolean heroRespawnShowUiCheck;
	
	private Hero latestHealHeroRef;
	
	private int pointerPressedNotificationX;
	private int pointerPressedNotificationY;
	private int pressedX;
	private int pressedY;
	private int pressedDiff;
	
	private boolean isPointerPressed;
	private boolean isHeroPress;
	

			
	private void setCurrentSelectedToShuffleLogic(Hero currentSelectedHero) {
		currentSelectedHero.setMovingByShuffle(true);
		int[] heroShufflingCollisionRectXY = currentSelectedHero.getHeroShufflingCollisionRectXY();
		// Collision rect entries 0 and 1 are offsets from the hero's position and entries 2 and 3
		// are width and height. camX is subtracted so the shuffle engine sees screen coordinates.
		ShuffleClass.getInst().setDraggedHeroLocation(currentSelectedHero.getShuffleObjId(), 
				currentSelectedHero.getX() + heroShufflingCollisionRectXY[0] - Constant.CAMERA.getCamX(),
				currentSelectedHero.getY() + heroShufflingCollisionRectXY[1], 
				heroShufflingCollisionRectXY[2],
				heroShufflingCollisionRectXY[3]);
		
	}


	@Override
	public PlayerBase getBaseObject() {
		// playerBaseGeneranFactory must be a PlayerBase, otherwise this cast throws
		// ClassCastException.
		return (PlayerBase) playerBaseGeneranFactory;
	}
		

	private void addToShuffle(Hero currentSelectedHero) {
		for(int i=0; i < herosVect.size(); i++) {
			Hero hero = (Hero)herosVect.elementAt(i);
			if(hero.checkAvailableForShuffle(currentSelectedHero)) {
				// Candidates are registered as stationary, and afterPendingShuffleDo later flags
				// the ones that received a rect as moving.
				hero.setMovingByShuffle(false);
				int[] heroShufflingCollisionRectXY = hero.getHeroShufflingCollisionRectXY();
				ShuffleClass.getInst().addOtherHeros(hero.getShuffleObjId(), 
						hero.getX() + heroShufflingCollisionRectXY[0] - Constant.CAMERA.getCamX(),
						hero.getY() + heroShufflingCollisionRectXY[1], 
						heroShufflingCollisionRectXY[2],
						heroShufflingCollisionRectXY[3], hero.isShufflePending());
			}
		}
		
	}
	
	
	private void changeXOfShuffled(Hero currentSelectedHero) {
		for(int i=0; i < herosVect.size(); i++) {
			Hero hero = (Hero)herosVect.elementAt(i);
			ShuffleClass.ShuffleRect shuffleRect = ShuffleClass.getInst().getShuffleRect(hero.getShuffleObjId());
			if(shuffleRect != null && !hero.equals(currentSelectedHero) && !hero.isShufflePending() 
					&& checkAnyHeroInReachX(hero, currentSelectedHero) && hero.getCharacterState() != 1) { // check any hero is in reach X of current Selected
				hero.setMovingByShuffle(true);
				// ShuffleClass rects are in screen x, so camX is added back to get a world x. The
				// target is the rect's horizontal centre at its bottom edge. Example: rect x=100,
				// width=40, camX=250 gives 100+20+250=370.
				changeToNewMovementByCheckingNotToCollideAgain(hero, shuffleRect.getX() + (shuffleRect.getWidth() >> 1) + Constant.CAMERA.getCamX(), shuffleRect.getY() + shuffleRect.getHeight());
				
			}
		}
		// This reverse pass repeats the forward check after the forward pass has already
		// repositioned heroes. Reach is judged against current positions, so heroes earlier in the
		// vector get another chance to move in response to heroes moved after them.
		for(int i=herosVect.size() -1; i >= 0; i--) {
			Hero hero = (Hero)herosVect.elementAt(i);
			ShuffleClass.ShuffleRect shuffleRect = ShuffleClass.getInst().getShuffleRect(hero.getShuffleObjId());
			if(shuffleRect != null && !hero.equals(currentSelectedHero) && !hero.isShufflePending() 
					&& checkAnyHeroInReachX(hero, currentSelectedHero) && hero.getCharacterState() != 1) { // check any hero is in reach X of current Selected
				hero.setMovingByShuffle(true);
				changeToNewMovementByCheckingNotToCollideAgain(hero, shuffleRect.getX() + (shuffleRect.getWidth() >> 1) + Constant.CAMERA.getCamX(), shuffleRect.getY() + shuffleRect.getHeight());
				
			}
		}
		
	}
	

	
	/**
	 * This is true if another hero in the selected hero's lane touches this hero's rect while the
	 * selected hero reaches either of them. It is also true if this hero reaches the selected hero
	 * and both are in state 2. It is never true when hero is the selected hero, and it is false
	 * for an empty vector.
	 */
	private boolean checkAnyHeroInReachX(Hero hero, Hero currentSelectedHero) {
		for(int j=0; j < herosVect.size(); j++) {
			Hero hero2 = (Hero)herosVect.elementAt(j);
			if(currentSelectedHero.getCharacterLane().getLaneIndex() == hero2.getCharacterLane().getLaneIndex() && !currentSelectedHero.equals(hero)) {
				if(!hero.equals(hero2) && (currentSelectedHero.isHeroinReach(hero) || currentSelectedHero.isHeroinReach(hero2))
						&& hero.isHeroinReachRect(hero2)) {
					return true;
				} else if(hero.isHeroinReach(currentSelectedHero) && currentSelectedHero.getCharacterState() == 2
						&& hero.getCharacterState() == 2) {
					return true;
				}
			} 
		}
		return false;
	}



	public void changeToNewMovementByCheckingNotToCollideAgain(Hero hero, int x, int y) {
		hero.setHeroValuesAtShuffle(x, y);
		
	}
	
	@Override
	public void callPendingShuffle(Hero currentSelectedHero) {
		if(pendingShuffleVect.contains(currentSelectedHero) && ShuffleClass.getInst().getShuffleRect(currentSelectedHero.getShuffleObjId()) != null
				&& !currentSelectedHero.isShufflePending() && currentSelectedHero.condiForPendingShuffleCall(opponentsCharactersVect, opponentsTowersVect)) {
			// The order matters here. The engine is reset, the dragged hero and the others are
			// registered, and only after shufflePending is the selected hero's new rect read back.
			ShuffleClass.getInst().initEngine();
			setCurrentSelectedToShuffleLogic(currentSelectedHero);
			addForPendingShuffle(currentSelectedHero);
			ShuffleClass.getInst().shufflePending();
			ShuffleClass.ShuffleRect shuffleRect = ShuffleClass.getInst().getShuffleRect(currentSelectedHero.getShuffleObjId());
			
			changeToNewMovementByCheckingNotToCollideAgain(currentSelectedHero, shuffleRect.getX() + (shuffleRect.getWidth() >> 1) + Constant.CAMERA.getCamX(), shuffleRect.getY() + shuffleRect.getHeight());
			// The hero leaves the pending list before the flag is set, so this shuffle runs at
			// most once per queuing.
			pendingShuffleVect.remove(currentSelectedHero);
			afterPendingShuffleDo(currentSelectedHero);
			currentSelectedHero.setPendingShuffleCalled(true);
		}
	}
	
	private void addForPendingShuffle(Hero currentSelectedHero) {
		for(int i=0; i < herosVect.size(); i++) {
			Hero hero = (Hero)herosVect.elementAt(i);
			if(hero.checkAvailableForShuffle(currentSelectedHero)) {
				hero.setMovingByShuffle(false);
				int[] heroShufflingCollisionRectXY = hero.getHeroShufflingCollisionRectXY();
				// Heroes whose pending shuffle already ran are registered at the x recorded at
				// pointer press rather than their current x.
				if(!hero.equals(currentSelectedHero) && hero.isPendingShuffleCalled()) {
					ShuffleClass.getInst().addOtherHeros(hero.getShuffleObjId(),
							hero.getReachingXAtPointerPress() + heroShufflingCollisionRectXY[0] - Constant.CAMERA.getCamX(),
							hero.getY() + heroShufflingCollisionRectXY[1], 
							heroShufflingCollisionRectXY[2],
							heroShufflingCollisionRectXY[3], hero.isShufflePending());
				} else {
					ShuffleClass.getInst().addOtherHeros(hero.getShuffleObjId(),
							hero.getX() + heroShufflingCollisionRectXY[0] - Constant.CAMERA.getCamX(),
							hero.getY() + heroShufflingCollisionRectXY[1], 
							heroShufflingCollisionRectXY[2],
							heroShufflingCollisionRectXY[3], hero.isShufflePending());
				}
				
				
			}
		}
		
	}
	
	private void afterPendingShuffleDo(Hero currentSelectedHero) {
		for(int i = 0; i  < herosVect.size(); i++) {
			Hero hero = (Hero)herosVect.elementAt(i);
			ShuffleClass.ShuffleRect shuffleRect = ShuffleClass.getInst().getShuffleRect(hero.getShuffleObjId());
			
			if(shuffleRect != null && !hero.equals(currentSelectedHero) && !hero.isShufflePending()) {
				
				hero.setMovingByShuffle(true);
				
			}
		}
		
		
	}
	
	public void removeAfterDied(Characters char1) {
		// This keeps dead characters out of the pending list so callPendingShuffle never fires for
		// them.
		if(pendingShuffleVect.contains(char1)) {
			pendingShuffleVect.removeElement(char1);
		}
		
	}
	
	@Override
	public void currentHeroRemovingAndRemoveOther() {
		// When the last healed hero is within heal tree range, every other hero in that range and
		// not in state 1 is pushed out to an x beyond the tree. This does nothing before any heal.
		if(latestHealHeroRef != null) {
			for(int i = 0; i < herosVect.size(); i++) {
				Hero hero = ((Hero)herosVect.elementAt(i));
				if(	hero.getCharacterState() != 1 && ((PlayerBase)playerBaseGeneranFactory).checkIsInHealTreeRange(latestHealHeroRef) && 
						((PlayerBase)playerBaseGeneranFactory).checkIsInHealTreeRange(hero) && !hero.equals(latestHealHeroRef)) {
					hero.setHeroForceForwordWhenOtherAtHealTree(((PlayerBase)playerBaseGeneranFactory).getHeroXOutOfHealTree(hero));
				}
				
			}
		}
	}

	@Override
	public int getHealTreeRangeToStand() {
		return ((PlayerBase)playerBaseGeneranFactory).getHealTreeRangeToStand();
	}
	
	//tree place spot logic
	
	@Override
	public boolean checkIsInTile(int x, int laneIndex) {
		for(int i = 0; i < treeTilesVect.size(); i++) {
			TreeTile treeTile = (TreeTile)treeTilesVect.elementAt(i);
			if(laneIndex == treeTile.getLaneIndex() ) { //checking x and lane
				if(treeTile.checkIsInTile(x)) {
					for(int j = 0; j < playerTreeVect.size(); j++) {
						Tree tree = (Tree)playerTreeVect.elementAt(j);
						
						if(tree.getTileIndex() == treeTile.getTileIndex() && laneIndex == tree.getTreeLaneIndex()) {// check tile already has tree
							return false;
						}
					}
				}
			} 
			
		}
		
		return true;
	}
	
	@Override
	public boolean checkIsInWalkingAreaLane(int x) {
		return allWalkLanes.checkIsInWalkingAreaLane(x);
		
		
	}
	
	@Override
	public boolean checkIsInWalkingAreaLanePaintLimit(int x) {
		return allWalkLanes.checkIsInWalkingAreaLanePaintLimit(x);
	}
	

	
	@Override
	public WalkingLane getLaneWhenXYChanges(int x, int y) {
		return allWalkLanes.checkInLanes(x, y);
	}
	
	@Override
	public NoManLane getNoManLaneWhenXYChanges(int x, int y) {
		return allNomanLanes.checkInLanes(x, y);
	}

	
	@Override
	public WalkingLane getLaneOfAlliceGenerationAtStart() {
		return allWalkLanes.getLaneOfAlliceGenerationAtStart();
	}

	
	@Override
	public int getFirstLaneStartLimit() {
		return allWalkLanes.getFirstLaneStartY();
	}
	
	@Override
	public int getLastLaneEndLimit() {
		return allWalkLanes.getLastLaneEndY();
	}
	
	
	private boolean checkReleaseDiff() {
		// This is a strict comparison, so a distance equal to HERO_DRAGG_DIFF counts as a tap.
		return pressedDiff > Constant.HERO_DRAGG_DIFF; 
	}

	@Override
	public void setIsRespawnIconPressable(int typeOfHero) {
		for(int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero)herosVect.elementAt(i);
			if(hero.getCharType() == typeOfHero) {
				hero.setIsRespawnIconPressable(true);
			}
		}
		
	}

	@Override
	public void setIsRespawnIconPressableFalse(int typeOfHero) {
		for(int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero)herosVect.elementAt(i);
			if(hero.getCharType() == typeOfHero) {
				hero.setIsRespawnIconPressable(false);
			}
		}
		
	}

	@Override
	public boolean isHeroInSpawnState(int typeOfHero) {
		for(int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero)herosVect.elementAt(i);
			// A hero of this type whose respawn icon is not pressable counts as respawning.
			if(hero.getCharType() == typeOfHero && !hero.isIsRespawnIconPressable()) {
				return true;
			}
		}
		return false;
	}
	

	@Override
	public boolean checkOutOfLimitTree(int x, int y) {
		// This assumes a non-empty treeTilesVect ordered by x, since only the first and last tiles
		// bound the range whatever their lane. An empty vector throws here. x is a screen x and
		// camX converts it to world.
		TreeTile treeTile1  = ((TreeTile) treeTilesVect.elementAt(0));
		TreeTile treeTile2  = ((TreeTile) treeTilesVect.elementAt(treeTilesVect.size()-1));
		
		return 
		
		Constant.CAMERA.getCamX() +  x < treeTile1.getStartX() || 
		x + Constant.CAMERA.getCamX() > treeTile2.getEndX() ;
		
	}

	@Override
	public void setTowerAtRelease(int x, int y) {
		TreeGenerate(x, y);
		
	}

	@Override
	public boolean checkTreeCondi(int x, int y) {
		if(bottomHud.checkTreeIsReleased(x, y, 1, findCurrentSelectedHeroIndex())) {
			return true;
		}
		return false;
	}

	
	// pointer handle

	public boolean pointerReleasedEngin(int x, int y) {
		// Release consumers are tried in a fixed order. The ingame button, the upper HUD and the
		// help box each end the release when they take it, before any state dispatch.
		if(pointerReleaseForIngameButton(x, y)) {
			return true;
		}
		
		
		// upper Hud
		if( upperHud.pointerReleasedUpperHud(x, y)) {
			return true;
		}
		
		if( helpBox.pointerReleaseHelp(x, y)) {
			return true;
		}
		
		switch (ingameState) {
		case 27:
			ingame_menu.pointerReleaseIngameMenu(x, y);
			break;
			
		case 23:
			
			if(heroRespawnShowUiCheck){
				heroRespawnShowUi.handlePointerReleased(x, y);
				return true;
			}

			if(checkHelpPointerHandleCondi()){
				this.pointerPressedNotificationX = x;
				this.pointerPressedNotificationY = y;
				 isPointerPressed = false;
				 
				 if(!isLevelFinished()) {
						if(ingameState != 43 && ingameState != 38 && 
								ingameState != 39 && ingameState != 33 && 
								ingameState != 34 && ingameState != 35) {
								
							// The approximate press-to-release distance is what separates a drag
							// from a tap.
							pressedDiff =com.garlevel.util.Util.approx_distance(Math.abs(x - pressedX), Math.abs(y - pressedY));
								
							// Background camera drag has priority over a hero release, which has
							// priority over the bottom HUD.
							if(camBgMoveManager.IsisBgPressed() && !helpBox.checkIsHandDraggHeroHelpOnAfterHeal()){
								camBgMoveManager.pointerReleaseBgCameraMover(x, y);
							}else if(isHeroPress){
								// The enemy under the pointer is resolved and the current hero
								// leaves shuffle movement before the hero release is processed.
								RangeLockable rangeLockable = enemyPointerRelease(x, y);
								setCurrentNotMoveByShuffle();
								heroPointerReleased(x, y,rangeLockable,  checkReleaseDiff());
								resetOnReleaseTheLaneSelected( x, y);
							}else if(bottomHud.isIsActive() && !helpBox.checkIsHandDraggHeroHelpOn()){
								bottomHud.handlePointerReleasedBHud(x, y, 1, findCurrentSelectedHeroIndex());
								resetOnReleaseTheNoManLaneSelected( x, y);
							}
							
								
						}
				 }
				 
				 // The hero-press flag is cleared on every release that passes the help check, so
				 // the next release starts fresh.
				 isHeroPress = false;

			}
			break;
			
		case 25:
			winPopup.pointerReleaseWinMenu(x, y);
			break;
			
		case 24:
			losePopup.pointerReleaseLoseMenu(x, y);
			break;

		case 34:
			respawnPopup.pointerRelease(x, y);
			break;
			
		case 47:
			 if (!helpBox.isRespawnPopup() ) {
				heroRespawnShowUi.handlePointerReleased(x, y);
			}
			break;
			
		case 48:
			scorpianHelp.pointerReleasePopup(x, y);
			break;
		default:
			
			break;
		}
			
		// Every release that no earlier consumer took also reaches the power popup, whatever the
		// state.
		powerShowUi.pointerReleasePopup(x, y);
		
		return false;
	}
		
	/**
	 * This returns the centre x of the free tile containing x1 in the lane. Failing that, it
	 * returns the centre of the next free tile after it in that lane, or -1 if there is none or x1
	 * is in no tile. Example: start 200, end 280 gives 240.
	 */
	private int checkXoverlapAndGetX(int x1, int x2, int remainderXWidth, int remainderXStartX, int laneIndex) {
		for(int i = 0; i < treeTilesVect.size(); i++) {
			TreeTile treeTile = (TreeTile)treeTilesVect.elementAt(i);
			if(treeTile.getLaneIndex() == laneIndex) { //checking x and lane
				if(treeTile.checkIsInTile(x1) ) {
					if(!checkTreeAlreadyIsInCurrTile(treeTile.getTileIndex(), laneIndex)) {
						return treeTile.getStartX() + ((treeTile.getEndX() - treeTile.getStartX()) >> 1);
					}
					
				}
				
			} 
			
		}
		TreeTile tTile = getTileByX(x1 , laneIndex);
		int x = -1;
		if(tTile != null) {
			TreeTile treeTile = getNextTreetile(tTile.getTileIndex() , laneIndex);
			if(treeTile != null) {
				x = treeTile.getStartX() + ((treeTile.getEndX() - treeTile.getStartX()) >> 1);
			}
		}
		
		
		return x;
	}
	
	private TreeTile getTileByX(int x , int laneIndex ) {
		for(int i = 0; i < treeTilesVect.size(); i++) {
			TreeTile treeTile = (TreeTile)treeTilesVect.elementAt(i);
			if(treeTile.getLaneIndex() == laneIndex ){
				if(treeTile.checkIsInTile(x) ) {
					return treeTile;
				}
			}
		}
		return null;
	}
	
	private TreeTile getNextTreetile(int tileIndex , int laneIndex) {
		// Tile indices are used directly as vector positions, so a tile's index must equal its
		// position in treeTilesVect.
		for(int i = tileIndex + 1; i < treeTilesVect.size(); i++) {
			TreeTile treeTile = (TreeTile)treeTilesVect.elementAt(i);
			if(!checkTreeAlreadyIsInCurrTile(treeTile.getTileIndex(), laneIndex)) {
				if(treeTile.getLaneIndex() == laneIndex){
					return treeTile;
				}
			}
		}
		return null;
		
	}

	public boolean checkTreeAlreadyIsInCurrTile(int tileIndex, int laneIndex) {
		for(int j = 0; j < playerTreeVect.size(); j++) {
			Tree tree = (Tree)playerTreeVect.elementAt(j);
			
			if(tree.getTileIndex() == tileIndex && laneIndex == tree.getTreeLaneIndex()) {// check tile already has tree
				return true;
			}
		}
		return false;
	}

}
