/*
 * Drives the tutorial that points a hand at an activated hero power icon in the bottom HUD and
 * dims the screen around it. Each updateHelp first calls helpValidCheckCondi, which, once the
 * separate helpBox allows it, asks eListn for an activated power and switches to
 * HERO_POWER_USING_HELP_STATE. While that state is shown, the hand tracks the icon, the game is
 * reported paused, and presses are accepted only on that power. Pressing it ends the help through
 * powerHelpFinishedAtPowerPressed and init.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.huds.PowerTypeBottomHudItem;
import com.garlevel.defenderheroes.model.huds.TreeBottomHudItem;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GraphicsUtil;

public class EachPowerUpHelp implements HelpListener {

	private boolean isHelpShown;
	/**
	 * -1 means no help is selected; only HERO_POWER_USING_HELP_STATE makes anything show.
	 */
	private int currentHelpId = -1;
	public static final int HERO_POWER_USING_HELP_STATE = 10;
	
	public static final int POWER_HELP_ACTIVE_ENEMY_ID = 5;
	
	/**
	 * Set once a power has been picked, so helpValidCheckCondi stops searching. Only init clears
	 * it, which lets a later power start the help again.
	 */
	private boolean isHelpSetNoCondiCheck;
	
	private boolean isGamePause;
	private boolean isPointerHandle;
	private EnginListener eListn;
	private PowerTypeBottomHudItem powerItem;
	
	
	private GAnim handAnim;
	
	private int handWidth;
	private int handHeight;
	
	private int powerActiveArrowX;
	private int powerActiveArrowY;
	/**
	 * Counts updates while the help shows, capped at powerActiveMax.
	 */
	private int powerActiveCounter;
	private int powerActiveMax = 50;
	private HelpListener helpBox;
	

	
	public void init(){
		isHelpShown = false;
		currentHelpId = -1; 
		isHelpSetNoCondiCheck = false;
		
		isGamePause = false;
		isPointerHandle = true;
		
		
		powerActiveCounter = 0;
		powerActiveArrowX = 0;
		powerActiveArrowY = 0;
		
		powerItem = null;
	}

	/**
	 * Needs Constant.WIN_GT loaded, since the hand animation and frame size come from it. init is
	 * called last, so all help state starts reset.
	 */
	public void initHelpBox() {
		handAnim = new GAnim(Constant.WIN_GT, CharactersPowersValuesManager.HAND_FOR_POWER_ANIM_ID);
		handAnim.reset();
		
		handWidth = Constant.WIN_GT.getFrameWidth(CharactersPowersValuesManager.HERO_DRAGG_HELP_HAND_FRAME_ID);
		handHeight = Constant.WIN_GT.getFrameHeight(CharactersPowersValuesManager.HERO_DRAGG_HELP_HAND_FRAME_ID);
		
		init();
	}
	 
	/**
	 * Any id is stored, but only HERO_POWER_USING_HELP_STATE also marks the help as shown.
	 */
	public void setHelp(int helpId){
		currentHelpId = helpId;
		if(currentHelpId == HERO_POWER_USING_HELP_STATE){
			isHelpShown = true;
		}
	}
	
	/**
	 * Returns true when the power help is not showing, the opposite of checkCondiForHelp.
	 */
	public boolean checkHelpAtShowNotify(){
		if(!isHelpShown || currentHelpId != HERO_POWER_USING_HELP_STATE){
			return true;
		}
		return false;
	}

	public void setHelpShowingFinish(){
		isHelpShown = false;
		isGamePause = false;
		isPointerHandle = true;
	}

	public void paintHelp(Canvas canvas, Paint paint){
		if(checkCondiForHelp() && currentHelpId == HERO_POWER_USING_HELP_STATE){
			
			// The rectangle passed runs from the icon's left edge and the arrow's y to the right
			// and bottom screen edges, with black at alpha 170 over the full screen.
			GraphicsUtil.drawReverseRectangles(canvas, powerItem.getBottomHudItemX(), powerActiveArrowY,
					Constant.SCREEN_WIDTH - powerItem.getBottomHudItemX(), Constant.SCREEN_HEIGHT - powerActiveArrowY, 170,
					Color.BLACK, 0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, paint);
			
			/** Dim the area right of the highlighted power icon */
			if(powerItem != null){
				paint.setColor(Color.BLACK);
				GraphicsUtil.fillRectWithAlpha(powerItem.getBottomHudItemX() + powerItem.getWidthOfIcon() , powerActiveArrowY,
						(Constant.SCREEN_WIDTH - (powerItem.getBottomHudItemX() + powerItem.getWidthOfIcon())), 
						Constant.SCREEN_HEIGHT - powerActiveArrowY, canvas, paint, 170);
			}
			
			/** Hand animation pointing at the power */
			DrawingFactory.drawHelpHandWithRotate(handAnim, Constant.WIN_GT,canvas,powerActiveArrowX,powerActiveArrowY,handWidth,handHeight, paint, 2);
			
		}
	
	}

	public boolean checkForPowerHelpOn(){
		if(isHelpShown && currentHelpId == HERO_POWER_USING_HELP_STATE){
			return true;
		}
		return false;
	}
	
	@Override
	public boolean isHelpForAllPowersNotActive(){
		return !isHelpShown;
	}
	
	/**
	 * helpBox and eListn must be set before this runs, since helpValidCheckCondi calls them while
	 * no help is shown.
	 */
	public void updateHelp(){
		helpValidCheckCondi();
		
		if(checkCondiForHelp() && currentHelpId == HERO_POWER_USING_HELP_STATE){
			
			if(powerItem != null){
				// The hand points at the icon's horizontal centre; for example, an icon at x 200
				// with width 64 puts it at x 232, at the icon's y.
				powerActiveArrowX = powerItem.getBottomHudItemX() + (powerItem.getWidthOfIcon() >> 1);
				powerActiveArrowY = powerItem.getBottomHudItemY();
				
				if(powerActiveCounter < powerActiveMax){
					powerActiveCounter++;
				}
				handAnim.updateFrame(true);
			}
			
			/** Pause the game while the power help is shown */
			isGamePause = true;
			isPointerHandle = true;
		}
	
	}

	@Override
	public void powerHelpFinishedAtPowerPressed(PowerTypeBottomHudItem item) {
		// Only a press on the same power that started the help ends it. init then also clears
		// isHelpSetNoCondiCheck.
		if(currentHelpId == HERO_POWER_USING_HELP_STATE && powerItem.equals(item)){
			init();
		}
	}

	@Override
	public boolean checkPowerHelpPressOnlyReqdPower(PowerTypeBottomHudItem item) {
		// Presses pass freely when helpBox does not allow this help, when no help shows, or when
		// another help id is active. During the power help, only the highlighted item passes.
		if(!helpBox.isNotFirstLevelAndOtherHelp()){
			return true;
		}
		if(!isHelpShown){
			return true;
		}
		else if(currentHelpId == HERO_POWER_USING_HELP_STATE){
			if(powerItem.equals(item)){
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public boolean isGamePausedForHelp(){
		// Both flags are needed: isGamePause is set only by updateHelp, and setHelpShowingFinish
		// or init clear it together with isHelpShown.
		if(isGamePause && isHelpShown){ 
			return true;
		}
		return false;
	}
	
	public boolean isGameNotHandlePointerForHelp(){
		if(!isPointerHandle && isHelpShown){
			return true;
		}
		return false;
	
	}
	


	public boolean checkCondiForHelp() {
		if(isHelpShown && currentHelpId == HERO_POWER_USING_HELP_STATE){
			return true;
		}
		return false;
	}

	@Override
	public void helpValidCheckCondi() {
		// The search runs once per help cycle: it is skipped while a help shows or after a power
		// has been picked.
		if(!isHelpShown && !isHelpSetNoCondiCheck){
			if(!helpBox.isNotFirstLevelAndOtherHelp()){
				return;
			}
			
			powerItem = eListn.getAnyActivatedPowerForAllPowerHelpShow();
			
			if(powerItem != null){
				int heroType = powerItem.getTypeOfHeroUsesPower();
				// Records that the power help has been shown for the hero type that uses this
				// power.
				CharactersPowersValuesManager.POWER_HELP_SHOWN_CHECK_ARR[heroType] = 1;
				
				eListn.atRespawnPopupCurrentHeroDraggRemove();
				setHelp(HERO_POWER_USING_HELP_STATE);
				isHelpSetNoCondiCheck = true;
			}
		}
		
	}

	@Override
	public boolean checkForPowerDraggHeroHelpOn() {
		if(isHelpShown && currentHelpId == HERO_POWER_USING_HELP_STATE){
			return true;
		}
		return false;
	}

	public boolean isIsHelpShown() {
		return isHelpShown;
	}

	public void setIsHelpShown(boolean isHelpShown) {
		this.isHelpShown = isHelpShown;
	}

	public int getCurrentHelpId() {
		return currentHelpId;
	}

	public void setCurrentHelpId(int currentHelpId) {
		this.currentHelpId = currentHelpId;
	}

	public EnginListener geteListn() {
		return eListn;
	}

	public void seteListn(EnginListener eListn) {
		this.eListn = eListn;
	}

	public void setHelpBox(HelpListener helpBox) {
		this.helpBox = helpBox;
		
	}

	public HelpListener getHelpBox() {
		return helpBox;
	}


	// Remaining HelpListener methods are not used by the power help
	@Override
	public boolean isDraggHelpShown() {
		return false;
	}

	@Override
	public boolean isDraggHandHelp() {
		return false;
	}

	@Override
	public boolean isHeroDraggHelpState() {
		return false;
	}

	@Override
	public Hero getFirstHero() {
		return null;
	}

	@Override
	public boolean checkIsHandDraggHeroHelpOn() {
		return false;
	}

	@Override
	public void checkIsHandDraggHeroHelpFinished() {
		
	}

	@Override
	public void setIsHandDraggHelp(boolean b) {
		
	}

	@Override
	public void setRespawnHelpActivated(boolean b) {
		
	}

	@Override
	public EnemySoldiers getFirstEnemy() {
		return null;
	}

	@Override
	public int getDraggLineFinalX() {
		return 0;
	}

	@Override
	public int getDraggLineFinalY() {
		return 0;
	}
	
	public boolean isIngamePauseShow(){
		return true;
	}

	/**
	 * This object's own answer is false; helpValidCheckCondi and checkPowerHelpPressOnlyReqdPower
	 * ask helpBox instead.
	 */
	@Override
	public boolean isNotFirstLevelAndOtherHelp() {
		return false;
	}

	@Override
	public boolean condiForSpawnStateSet() {
		return false;
	}

	@Override
	public boolean standInHealHelpStateTillPowerHelpActivated() {
		return false;
	}

	@Override
	public boolean checkTowerPressOnlyHelpNot(TreeBottomHudItem b) {
		return false;
	}

	@Override
	public void onTreeIconPressAtHelp() {
		
	}

	@Override
	public void onTreeIconReleaseAtHelp() {
		
	}

	@Override
	public void setValAtFinishAtTreeItemRelease() {
		
	}

	@Override
	public boolean checkInHealTreeRangeByXY(int characterFootX, int characterFootY) {
		return false;
	}

	@Override
	public boolean isTreeHelpShown() {
		return false;
	}

	@Override
	public void setSecondHealIsHelpShown() {
		
	}
}
