/*
 * Runs the in-game tutorial as a state machine keyed by currentHelpId, with six help stages: base
 * show, hero drag, hero heal, power use, tower drag and respawn. helpValidCheckCondi chooses the
 * next stage from the level number and from hero, enemy and HUD state read through the
 * EnginListener. updateHelp advances the chosen stage once per frame, paintHelp draws its shade,
 * hand, arrow and popup, and key, pointer and event callbacks feed the popup. seteListn must be
 * called before loadHelpContainers and every later call, because nearly each step reads positions
 * through that listener. Game code reads the shared flags isHelpShown, isGamePause,
 * isPointerHandle and usePopup through the HelpListener queries to pause play or block input.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.huds.PowerTypeBottomHudItem;
import com.garlevel.defenderheroes.model.huds.TreeBottomHudItem;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.tree.Tree;
import com.garlevel.defenderheroes.model.tree.TreeTile;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.LineWalker;

/**
 * Implements EventManager so the popup container reports its button events to event(), and
 * HelpListener so engine code can query and steer the help state.
 */
public class HelpBox implements EventManager ,HelpListener{
	
	/**
	 * Popup loaded from helpBox.menuex. Control 1 frames the corner box, control 2 holds the
	 * message text and control 3 a second text line; an event from source id 4 closes the popup.
	 */
	private ScrollableContainer 		containr;
	
	/**
	 * Control 1 of containr. Its actual position and size set the bounds of the nine-patch frame
	 * drawn behind the popup.
	 */
	private ScrollableContainer 		cornerBoxContrainer;
	private NinePatchPNGBox 			cornerBox;
    private EnginListener 				eListn;
    private int helpCheckLevel = 6;
	//help configuration
	private boolean isHelpShown ;
	/**
	 * Holds -1 until the first help is chosen, then one of the *_HELP_STATE constants. It is kept
	 * after a help finishes so helpValidCheckCondi can pick the stage that follows it.
	 */
	private int currentHelpId = -1;
	private int dirForBase ;
	public static final int HERO_BASE = 0;
	public static final int EMENY_BASE = 1;
	/**
	 * Read through isGamePausedForHelp, which reports a pause only while isHelpShown is also true.
	 */
	private boolean isGamePause;
	/**
	 * When false while help is shown, isGameNotHandlePointerForHelp tells the game to ignore
	 * pointer input. The base and respawn stages set it false.
	 */
	private boolean isPointerHandle;
	/**
	 * Frame counters for showing each base, capped at 35. They start at -1, so 36 increments reach
	 * the cap.
	 */
	private int maxFpsForEnemyBaseShow = 35;
	private int counterForEnemyBaseShow = -1;
	
	private int maxFpsForHeroBaseShow = 35;
	private int counterForHeroBaseShow = -1;
	
	//help for first level base dragging 
	private int handX = -1;
	private int handY = -1;
	private GAnim handAnim;
	
	private boolean isHandDraggHelp;
	/**
	 * Walks a point from a start toward an end. getX and getY give the current point and isOver
	 * reports arrival. The stages re-init it every frame toward a moving target.
	 */
	private LineWalker handLineForDragg;
	private int handWidth;
	private int handHeight;
	private EnemySoldiers enemyForHandHelp;
	private Hero heroForHandHelp;
	/**
	 * Number of updates to wait before a drag help may start. The wait resets to 0 each time drag
	 * help is set.
	 */
	private int handHelpIntervalCounter = 0;
	private int handHelpIntervalMax = 5;
	
	private boolean isHandHelpDraggCondi;
	/**
	 * Counts how many times drag help has started. The second drag needs it at 1 and heal help
	 * needs it at handHelpMax, that is 2.
	 */
	private int handHelpCounter = 0;
	private int handHelpMax = 2;
	
	//help for respawn
	private int handWidthForRespawn;
	/**
	 * Set from outside through setRespawnHelpActivated. While true and nothing else is shown,
	 * helpValidCheckCondi starts respawn help.
	 */
	private boolean isRespawnHelpActivated;
	private boolean isRespawnPopup;
	/**
	 * Set on level one by initHelpBox. While true and no help is shown, paintHelp draws the
	 * fountain arrow and shade. The first base-stage paint clears it.
	 */
	private boolean isPaintedDefault;
	/**
	 * Set by setCamFinished. Respawn help paints nothing until it is true.
	 */
	private boolean isCamMoved;
	///help popup
	private boolean usePopup;
	public static final int HERO_DRAGG_HELP_STATE = 0;
	public static final int BASE_SHOW_HELP_STATE = 1;
	public static final int HERO_POWER_USING_HELP_STATE = 2;
	public static final int HERO_HEAL_TREE_HELP_STATE = 3;
	public static final int TOWER_DRAGG_HELP_STATE = 4;
	public static final int RESPAWN_HELP_STATE = 5;
	public static final int POWER_HELP_ACTIVE_ENEMY_ID = 5; 
	public static final int HERO_DRAGG_HERO_POWER_USING_BASE_SHOW_HELP_LEVEL = 1;
	/**
	 * One-based level on which tower drag help runs, taken from the first entry of the tower
	 * opening table.
	 */
	public static final int TOWER_USING_HELP_LEVEL 	= LevelConstant.TOWER_OPEN_LEVEL_PER_TYPE_ARR[0];
	
	
	/**
	 * Increments each power-help update until it reaches powerActiveMax.
	 */
	private int powerActiveCounter;
	private int powerActiveMax = 50;
	/**
	 * Hand point for power help: the horizontal centre of the power icon at its top edge.
	 */
	private int powerActiveArrowX;
	private int powerActiveArrowY;
	private Effect arrowEffect;
	private Effect handEffect;
	
	/**
	 * The tower hand loops from the centre of the tower HUD icon (initial) to the centre of the
	 * help tile (final).
	 */
	private int towerHelpHandInitialX;
	private int towerHelpHandInitialY;
	private int TowerHelpHandFinalX;
	private int TowerHelpHandFinalY;
	private boolean isLocalizedThenUse;
	/**
	 * Tile the tower help guides to. checkIsInTileByCentre on it detects arrival of the hand.
	 */
	private TreeTile t;
	
	/**
	 * Width of the enemy gate rectangle shape, read in loadHelpContainers.
	 */
	private int enemyBaseWidth;
	
	/**
	 * Fountain arrow point. Its y includes BG_PORT_Y_VALUE on top of the shape's y.
	 */
	private int fountainShowX;
	private int fountainShowY;
	
	private int fenceShowX;
	
	
	
	/**
	 * Upper bound of the fence-reveal shade's left edge: the fence shape's x plus the red fence
	 * image width.
	 */
	private int blackBoxFenceWidthMax;
	/**
	 * Left edge of the fence-reveal shade. It starts at blackBoxFountainWidth and grows by
	 * BLACK_BOX_FENCE_SPEED per update up to blackBoxFenceWidthMax.
	 */
	private int blackBoxFenceWidthIncrease;
	
	/**
	 * Right edge of the fountain help rectangle (x plus width), where the fountain-stage shade
	 * begins.
	 */
	private int blackBoxFountainWidth;
	
	
	
	
	
	
	/**
	 * Sub-stage of base help: -1 before the first update, then FOUNTAIN_SHOW, then FENCE_SHOW once
	 * the shade reveal finishes.
	 */
	private int innerState;
	public static final int FOUNTAIN_SHOW 	= 0;
	public static final int FENCE_SHOW 		= 1;
	
	
	
	private PowerTypeBottomHudItem  powerItem;
	/**
	 * Once true, helpValidCheckCondi picks no further help until initHelpBox resets it. It is set
	 * after power help starts, after the tower level check, and after respawn help starts.
	 */
	private boolean isHelpSetNoCondiCheck;
	
	/**
	 * Set when the fence-reveal shade reaches its maximum. The next base update then switches to
	 * FENCE_SHOW.
	 */
	private boolean fountainShowFinished;
	
	
	/**
	 * Number of updates the placed preview tree stays visible before the tower hand loop restarts;
	 * the restart happens after it reaches 10.
	 */
	private int counterForTreeShowForHelp;
	private TreeBottomHudItem towerItem;
	
	private Tree treeHelpTree;
	/**
	 * True once the tower hand has reached the tile. Paint then shows treeHelpTree instead of the
	 * icon dragged under the hand.
	 */
	private boolean isTreeHelpHandLineFinished;
	
	//Second Heal help popip
	private HealHelpPopUp healHelpPopup;
	private HealHelpSecondPopip healHelpSecondPopup;
	/**
	 * Set when heal help starts so that the first OK on the heal popup turns the hand on once.
	 */
	private boolean isHandAtHealCondi;
	private boolean isHealFirstPopup;
	private boolean isHealSecondPopup;
	private int healHelpIntervalCounter = 0;
	private int healHelpIntervalMax = 10;
	/**
	 * Box around the first hero for the second heal popup. It is computed when the hero reaches
	 * the heal portion.
	 */
	private int heroHealHelpSecondPopupX;
	private int heroHealHelpSecondPopupY;
	private int heroHealHelpSecondPopupWidth;
	private int heroHealHelpSecondPopupHeight;
	private Hero hHealHelpSecondRef;

	
    /**
     * Returns at once on levels that need no help. initHelpBox runs before any loading, so state
     * resets even when the popup is kept. Containers are rebuilt only on level one or while
     * respawn help is still pending; on the tower level the popup is not reloaded.
     */
    public void loadHelpContainers() throws Exception {
    	if( isHelpTextBoxShow() == false){
    		return;
    	}
    	initHelpBox();
		if (isPopupLoadAndRemoveCondi()) {
			// Releases the previous popup and heal popups before new ones replace them.
			cleanUp();
			// Fonts and the button image are registered in the shared ResourceManager before the
			// container is loaded and cleared right after it.
			ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST);
			ResourceManager.getInstance().setFontResource(1, Constant.MENU_GFONT_FIRST);
			ResourceManager.getInstance().setImageResource(0, Constant.UPGRADE_BUTTON_IMG.getImage());
			byte[] data = GTantra.getFileByteData("/helpBox.menuex", DefenderHeroesMidlet.getInstance());
			// Passes a 360 by 640 layout size together with the actual screen size and the touch
			// flag.
			containr = Util.loadContainer(data, 360, 640, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
			containr.setEventManager(this);
			ResourceManager.getInstance().clear();
			
			cornerBoxContrainer = (ScrollableContainer) Util.findControl(containr, 1);
			
			healHelpPopup = new HealHelpPopUp();
			healHelpPopup.loadHelpContainers();
			
			healHelpSecondPopup = new HealHelpSecondPopip();
			healHelpSecondPopup.loadHelpContainers();
			
			// Corner pieces with a 0xFF640000 fill, the same colour paintCornerBox uses for its
			// inner rectangle.
			cornerBox = new NinePatchPNGBox(Constant.LARGE_CORNER_1_IMG.getImage(), Constant.LARGE_CORNER_2_IMG.getImage(), Constant.LARGE_CORNER_8_IMG.getImage(), 0xFF640000, Constant.LARGE_CORNER_9_IMG.getImage(), Constant.LARGE_CORNER_6_IMG.getImage(), Constant.LARGE_CORNER_4_IMG.getImage(), Constant.LARGE_CORNER_3_IMG.getImage(), Constant.LARGE_CORNER_5_IMG.getImage(), Constant.LARGE_CORNER_7_IMG.getImage());
		}
	
		// Help geometry comes from shapes in ZEAL_EFFECTS_GROUP and is read on every load, whether
		// or not the popup was rebuilt.
		EShape e = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ENEMY_GATE_WIDTH_RECT_ID );
		enemyBaseWidth =  e.getWidth();
		
		e = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.FOUNTAIN_SHOW_ARROW_X_RECT_ID );
		fountainShowX = e.getX();
		fountainShowY = e.getY()+Constant.BG_PORT_Y_VALUE;
		
		
		e = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.FENCE_SHOW_ARROW_X  );
		fenceShowX = e.getX();
		
		
		e = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.BASE_FENCE_RECT_ID  );
		blackBoxFenceWidthMax = e.getX()+Constant.HERO_BASE_FENCE_RED_2_IMG.getWidth();
		
		
		e = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.FOUNTAIN_HELP_SQUARE_RECT_ID  );
		// The fence-reveal edge starts at the fountain rectangle's right edge, so the reveal grows
		// from where the fountain shade begins.
		blackBoxFenceWidthIncrease = blackBoxFountainWidth = e.getX() + e.getWidth();
		
		// Hand animation drawn rotated for power help and advanced in updateHelp.
		handAnim = new GAnim(Constant.WIN_GT, CharactersPowersValuesManager.HAND_FOR_POWER_ANIM_ID);
		handAnim.reset();
    }
    
    

	/**
	 * Either control may be null; only the non-null ones receive the palette.
	 */
	private void setPalletToTextOrMultiText(TextControl textControl, MultilineTextControl multilineTextControl, int paletteId) {
		if (textControl != null) {
			textControl.setPallate(paletteId);
		}
		if (multilineTextControl != null) {
			multilineTextControl.setPallate(paletteId);
		}
	}

	/**
	 * With CURRENT_LEVEL_COUNT zero-based, a count of 0 gives 0 + 1 == 1, so this is true on level
	 * one. It is also true while RESPAWN_HELP_CHECK is still false.
	 */
	private boolean isPopupLoadAndRemoveCondi() {
		return (Constant.CURRENT_LEVEL_COUNT + 1 == 1) || (CharactersPowersValuesManager.RESPAWN_HELP_CHECK == false); 
	}
    
    /**
     * Same as isPopupLoadAndRemoveCondi, plus the tower help level.
     */
    public boolean isHelpTextBoxShow(){
    	return (Constant.CURRENT_LEVEL_COUNT + 1 == 1) || (Constant.CURRENT_LEVEL_COUNT + 1 == TOWER_USING_HELP_LEVEL) || (CharactersPowersValuesManager.RESPAWN_HELP_CHECK == false); 
    }
    
    @Override
    public boolean isNotFirstLevelAndOtherHelp(){
    	if(Constant.CURRENT_LEVEL_COUNT + 1 == 1){
    		return false;
    	}
    	if( currentHelpId == HelpBox.TOWER_DRAGG_HELP_STATE && isHelpShown == true ){
    		return false;
    	}
    	return true;
    }
    
	/**
	 * Resets per-level help state. isRespawnHelpActivated, isRespawnPopup and isCamMoved are not
	 * reset here, and isPaintedDefault is only ever set to true, on level one.
	 */
	public void initHelpBox() {
		isHandDraggHelp = false;
		isHandAtHealCondi = false;
		isHelpShown = false;
		currentHelpId = -1;
		isHelpSetNoCondiCheck = false;
		counterForHeroBaseShow = -1;
		counterForEnemyBaseShow = -1;
		
		// If creating either effect throws, the exception is dropped and that field keeps its
		// earlier value.
		try {
			arrowEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HELP_ARROW_EFFECT_ID);
			arrowEffect.reset();
			
			handEffect = Constant.WIN_EFFECTS_GROUP.createEffect(Constant.HAND_EFFECT_ID);
			handEffect.reset();
		} catch (Exception e) {
		}
			
		isGamePause = false;
		isPointerHandle = true;
		
		dirForBase = -1;
		innerState = -1;
		
		handLineForDragg = new LineWalker();
		handX = -1;
		handY = -1;
		// Hand size comes from the drag-hand frame and is passed to each hand drawing call.
		handWidth = Constant.WIN_GT.getFrameWidth(CharactersPowersValuesManager.HERO_DRAGG_HELP_HAND_FRAME_ID);
		handHeight = Constant.WIN_GT.getFrameHeight(CharactersPowersValuesManager.HERO_DRAGG_HELP_HAND_FRAME_ID);
		
		handHelpIntervalCounter = 0;
		
		enemyForHandHelp = null;
		heroForHandHelp = null;
		
		handHelpCounter = 0;
		isHandHelpDraggCondi = false;
		
		healHelpIntervalCounter = 0;
		powerActiveCounter = 0;
		powerActiveArrowX = 0;
		powerActiveArrowY = 0;
		
		
		towerHelpHandInitialX = 0;
		towerHelpHandInitialY = 0;
		TowerHelpHandFinalX = 0;
		TowerHelpHandFinalY = 0;
		powerItem = null;
		towerItem = null;
		usePopup = false;
		
		if( Constant.CURRENT_LEVEL_COUNT + 1 == 1 ){
			isPaintedDefault = true;
		}
		
		fountainShowFinished = false;
		
		isHealFirstPopup = false;
		isHealSecondPopup = false;
		heroHealHelpSecondPopupX = 0;
		heroHealHelpSecondPopupY = 0;
		heroHealHelpSecondPopupWidth = 0;
		heroHealHelpSecondPopupHeight = 0;
		hHealHelpSecondRef = null;
		
		isLocalizedThenUse = false;
		
		initTreeHelpValues();
	}
	
	/**
	 * Sets the message on control 2 and marks help shown. If the control is missing, nothing
	 * changes.
	 */
	public void setText(String text){
		MultilineTextControl multilineTextControl = (MultilineTextControl) Util.findControl(containr, 2);
		if (multilineTextControl != null) {
			multilineTextControl.setText(text);
			isHelpShown = true;
		}
	}
	
	/**
	 * Starts the given help stage and prepares its positions, text and popups. Stage-specific
	 * progress then happens in updateHelp. It needs eListn and, for the popup stages, loaded
	 * containers.
	 */
	public void setHelp(int help){
		currentHelpId = help;
		switch (help) {
		case HERO_DRAGG_HELP_STATE:
			{
				isHelpShown = true;
				enemyForHandHelp = eListn.getFirstEnemy();
				heroForHandHelp = eListn.getFirstHero();
				// The hand starts half the hero's height above the hero's y and heads for the
				// point half the enemy's width to the left of its x and half its height above its
				// y.
				handLineForDragg.init(heroForHandHelp.getX(), heroForHandHelp.getY() - (heroForHandHelp.getHeight()>>1), enemyForHandHelp.getX() - (enemyForHandHelp.getWidth()>>1), enemyForHandHelp.getY() - (enemyForHandHelp.getHeight()>>1), 14);
				// Counting here lets checkHeroDraggHelpSetCondi tell the first drag (counter 0)
				// from the second (counter 1), and checkForHealHelpSet wait for 2.
				handHelpCounter++;
				isHandDraggHelp = true;
				handHelpIntervalCounter = 0;
				handHelpIntervalMax  = 5;
			}
			break;
		case BASE_SHOW_HELP_STATE:
			{
				isHelpShown = true;
				innerState = -1;
				usePopup = true;
				fountainShowFinished = false;
				// Restores the shade edge so the fence reveal starts again from the fountain edge.
				blackBoxFenceWidthIncrease = blackBoxFountainWidth;
				localizeFountainHelp();
			}
			break;
			
		case HERO_POWER_USING_HELP_STATE:
			isHelpShown = true;
			break;
		case HERO_HEAL_TREE_HELP_STATE:
			{
				// The hand starts hidden and the first heal popup is shown. callOnHealPopupOk
				// turns the hand on after OK because isHandAtHealCondi is true.
				healHelpPopup.init();
				healHelpSecondPopup.init();
				
				isHandDraggHelp = false;
				isHandAtHealCondi = true;
				usePopup = true;
				isHealFirstPopup = true;
				heroForHandHelp = eListn.getFirstHero();
				enemyForHandHelp = null;
				
				localizeHealHelp();
				
				// Target is 2 pixels right of getHealLastX, at the vertical centre of the heal
				// box.
				handLineForDragg.init(heroForHandHelp.getX(), heroForHandHelp.getY() - (heroForHandHelp.getHeight()>>1),
						eListn.getHealLastX() + 2, eListn.zealHealBoxCenterY(),
						14);
			
				isHelpShown = true;
				healHelpIntervalCounter = 0;
			}
			break;
			
		case TOWER_DRAGG_HELP_STATE:
			{
				initTreeHelpValues();
				
				// Clears the placed flag so onTreeIconReleaseAtHelp can tell whether the player
				// places this tree.
				eListn.setTreeGeneratedOnTile(false);
				towerItem = eListn.getActivatedTowerFirstInHudObj();
				t = eListn.getTreeHelpTile();
				
				handX = towerItem.getBottomHudItemX() + (towerItem.getWidthOfIcon() >> 1); 
				handY = towerItem.getBottomHudItemY() + (towerItem.getHeightOfIcon() >> 1);
				
				towerHelpHandInitialX = handX;
				towerHelpHandInitialY = handY;
				
				TowerHelpHandFinalX = t.getCenterX();
				TowerHelpHandFinalY = t.getCenterY();
				// Builds the preview tree painted once the hand reaches the tile.
				treeHelpTree = eListn.treeGenerateForHelp(TowerHelpHandFinalX, TowerHelpHandFinalY, towerHelpHandInitialX, towerHelpHandInitialY);
			
				isHandDraggHelp = true;
				isHelpShown = true;
				handLineForDragg.init(towerHelpHandInitialX, towerHelpHandInitialY, TowerHelpHandFinalX, TowerHelpHandFinalY, 14);
				
				// Grants the gems the tower costs, guarded by IS_ADDED_AT_TREE_HELP.
				addTreeUseGemsForHelp();
				
			}
			break;
			
		case RESPAWN_HELP_STATE:
			{
				usePopup = true;
				isCamMoved = false;
				
				isRespawnPopup = true;
				isHelpShown = true;
				
				localizeRespawnHelp();
				
				// Computed at start so paint can offset the hand effect from the respawn icon.
				handWidthForRespawn = Constant.WIN_GT.getFrameHeight(14)>>1;
			}
			break;
	
			
		default:
			break;
		}
	}
	/**
	 * False only during the fountain sub-stage of base help.
	 */
	public boolean isGateShowingAtBaseHelp(){
		if(currentHelpId != BASE_SHOW_HELP_STATE || innerState != FOUNTAIN_SHOW ){
			return true;
		}
		return false;
	}
	
	@Override
	public void setValAtFinishAtTreeItemRelease(){
		if( isHelpShown == true){
			if( currentHelpId == TOWER_DRAGG_HELP_STATE){
				Constant.IS_ADDED_AT_TREE_HELP = false;
			}
		}
	}
	
	/**
	 * Adds the cost of the highlighted tower type to the collected gems once, then saves so the
	 * grant persists.
	 */
	private void addTreeUseGemsForHelp() {
		if(Constant.IS_ADDED_AT_TREE_HELP == false){
			LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.getGemsByAdd(LevelConstant.GEMS_COLLECTED,
								LevelConstant.COINS_TO_USED_TOWER_TYPE_ARR[towerItem.getTreeType()] );
			Constant.IS_ADDED_AT_TREE_HELP = true;
			DefenderHeroesMidlet.getInstance().saveAll();
		}
	}



	/**
	 * False only while tower drag help is showing.
	 */
	public boolean isOtherThanTreeHudPressed() {
		if( isHelpShown == false || currentHelpId != TOWER_DRAGG_HELP_STATE ){
			return true;
		}
		return false;
	}



	/**
	 * False while base, power or tower help is showing; true otherwise.
	 */
	public boolean checkHelpAtShowNotify() {
		if( isHelpShown == true && ( currentHelpId == BASE_SHOW_HELP_STATE || currentHelpId == HERO_POWER_USING_HELP_STATE || currentHelpId == TOWER_DRAGG_HELP_STATE ) ){
			return false;
		}else{
			return true;
		}
	}

	@Override
	public boolean isTreeHelpShown() {
		if( isHelpShown == true ){
			if( currentHelpId == TOWER_DRAGG_HELP_STATE  ){
				return true;
			}
		}
		return false;
	}
	
	public void setDirForBase(int dir){
		this.dirForBase = dir;
	}
	
	/**
	 * Leaves currentHelpId as is, so helpValidCheckCondi can choose the stage that follows it.
	 */
	public void setHelpShowingFinish(){
		isHelpShown = false;
		isGamePause = false;
		isPointerHandle = true;
		heroForHandHelp = null;
	}
	
	public boolean isHelpGiveDiffXToEnemy(){
		return (Constant.CURRENT_LEVEL_COUNT + 1 == 1);
	}
	
	@Override
	public boolean condiForSpawnStateSet(){
		if( ((Constant.CURRENT_LEVEL_COUNT + 1 == 1) && isHelpShown == false && isHelpSetNoCondiCheck == false && currentHelpId == -1) 
				|| (isHelpShown == true && currentHelpId == HelpBox.BASE_SHOW_HELP_STATE) ){
			return false;
		}
		return true;
	}
	
	public boolean isHelpGiveToEnemyUpdateAtFirstHelp(){
		return ( Constant.CURRENT_LEVEL_COUNT + 1 == 1 ) && isHelpShown && currentHelpId == HelpBox.BASE_SHOW_HELP_STATE;
	}
	
	public boolean isHelpGiveToEnemyUpdateSecondEnemyAtFirstHelp(){
		return ( Constant.CURRENT_LEVEL_COUNT + 1 == 1 ) && isHelpShown && currentHelpId == HelpBox.HERO_DRAGG_HELP_STATE && handHelpCounter == 1;
	}
	
	
	public boolean isHelpGiveToEnemyGenerate(){
		return ( Constant.CURRENT_LEVEL_COUNT + 1 == 1 ) && isHelpShown && currentHelpId == HelpBox.BASE_SHOW_HELP_STATE  ;
	}
	
	/**
	 * When no help is shown, draws only the level-one default arrow and shade. Otherwise it draws
	 * the current stage.
	 */
	public void paintHelp(Canvas g, Paint p){
		if( checkCondiForHelp() == false ){
			if( isPaintedDefault ){
				arrowEffect.paint(g, fountainShowX, fountainShowY, true, 90, 0, 0, 0, p, true);
				p.setColor(0x99000000);
				// Shade starts at the fountain edge shifted by the camera and spans the whole path
				// width, with the screen shake added to y.
				GraphicsUtil.fillRectForAlpha(blackBoxFountainWidth - Constant.CAMERA.getCamX(), 0 - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),  eListn.getTotalPathWidth(), Constant.SCREEN_HEIGHT, g, p);
			}
			return;
		}
			
			
		
		switch (currentHelpId) {
		case HERO_DRAGG_HELP_STATE:
			//Hand help
			
			if( isHandDraggHelp ){
				DrawingFactory.drawHelpHand(CharactersPowersValuesManager.HERO_DRAGG_HELP_HAND_FRAME_ID, Constant.WIN_GT, g, handX, handY, handWidth, handHeight, p, 0);
			}
				
			break;
			
		case BASE_SHOW_HELP_STATE:
			// The first base-stage paint ends the default drawing done while no help was shown.
			isPaintedDefault = false;
			if( innerState == FOUNTAIN_SHOW ){
				// While the fountain popup is up it shows shade, popup and arrow. After it closes,
				// only the growing fence-reveal shade is drawn, with its x in screen space.
				if( !isInBetnStandForFenceShow() ){
					p.setColor(0x99000000);
					GraphicsUtil.fillRectForAlpha(blackBoxFountainWidth - Constant.CAMERA.getCamX(), 0 - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(),  eListn.getTotalPathWidth(), Constant.SCREEN_HEIGHT, g, p);
					paintMenu(g, p, containr);
					arrowEffect.paint(g, fountainShowX, fountainShowY, true, 90, 0, 0, 0, p, true);
				}else{
					p.setColor(0x99000000);
					GraphicsUtil.fillRectForAlpha(blackBoxFenceWidthIncrease, 0 - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, g, p);
				}
			}else if( innerState == FENCE_SHOW){
				p.setColor(0x99000000);
				GraphicsUtil.fillRectForAlpha(blackBoxFenceWidthIncrease, 0 - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, g, p);
				paintMenu(g, p, containr);
				// Fence arrow at the fence x, a quarter of the way down the screen.
				arrowEffect.paint(g, fenceShowX, Constant.SCREEN_HEIGHT >> 2, true, 90, 0, 0, 0, p, true);
			}
				
			break;
			
		case HERO_POWER_USING_HELP_STATE:
			// Darkens with alpha 0xAA everything outside the region from the icon's left x and the
			// hand y to the bottom-right corner of the screen.
			GraphicsUtil.drawReverseRectangles(g, powerItem.getBottomHudItemX(), powerActiveArrowY, Constant.SCREEN_WIDTH - powerItem.getBottomHudItemX(), Constant.SCREEN_HEIGHT - powerActiveArrowY, 0xAA, 0xFF000000, 0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, p);
			DrawingFactory.drawHelpHandWithRotate(handAnim, Constant.WIN_GT, g, powerActiveArrowX, powerActiveArrowY, handWidth, handHeight, p, 2);
			break;
			
		case HERO_HEAL_TREE_HELP_STATE:
			if (isHandDraggHelp) {
				DrawingFactory.drawHelpHand( CharactersPowersValuesManager.HERO_DRAGG_HELP_HAND_FRAME_ID, Constant.WIN_GT, g, handX, handY, handWidth, handHeight, p, 0);
			} else if (isHealFirstPopup && checkViewPopup()) {
				paintHealHelpMenu(g, p);
				arrowEffect.paint(g, eListn.getZealPolyX()-Constant.ZEAL_HEAL_AREA_HELP_PADDING+eListn.getZealPolyWidth()+(Constant.ZEAL_HEAL_AREA_HELP_PADDING<<1), 
						eListn.getZealPolyY()-Constant.ZEAL_HEAL_AREA_HELP_PADDING+((eListn.getZealPolyHeight()+(Constant.ZEAL_HEAL_AREA_HELP_PADDING<<1))>>1), true, 90, 0, 0, 0, p, true);
			} else if (isHealSecondPopup && checkViewPopup()) {
				paintHealHelpSecondMenu(g, p);
				arrowEffect.paint(g, heroHealHelpSecondPopupX-Constant.ZEAL_HEAL_SECOND_HELP_PADDING+(heroHealHelpSecondPopupWidth+(Constant.ZEAL_HEAL_SECOND_HELP_PADDING<<1)), 
							heroHealHelpSecondPopupY-Constant.ZEAL_HEAL_SECOND_HELP_PADDING+((heroHealHelpSecondPopupHeight+(Constant.ZEAL_HEAL_SECOND_HELP_PADDING<<1))>>1), true, 90, 0, 0, 0, p, true);
			}
			
			break;
			
		case TOWER_DRAGG_HELP_STATE:
			// Hidden while the player holds the tree icon. Until the hand reaches the tile the
			// icon follows the hand; after that the preview tree is drawn.
			if( isHandDraggHelp == false || eListn.checkIsTreeIconPressedAtHelp() ){
				break;
			}
			if (isTreeHelpHandLineFinished) {
				treeHelpTree.paint(g, p);
			} else {
				towerItem.paintTreeIconDraggForHelp(g, p, handX, handY);
			}
			DrawingFactory.drawHelpHand(CharactersPowersValuesManager.HERO_DRAGG_HELP_HAND_FRAME_ID, Constant.WIN_GT, g, handX, handY, handWidth, handHeight, p, 0);
			break;
			
		case RESPAWN_HELP_STATE:
			// Nothing is drawn until the camera reports it has moved. The popup with its arrow
			// comes first; after it closes, a hand effect points at the bottom of the icon.
			if( isCamMoved == true ){
				if (isRespawnPopup) {
					GraphicsUtil.drawReverseRectangles(g, eListn.getRespawnIconFocusX(), eListn.getRespawnIconFocusY(), eListn.getRespawnIconFocusWidth(), eListn.getRespawnIconFocusHeight(), 0xAA, 0xFF000000, 0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, p);
					paintMenu(g, p, containr);
					arrowEffect.paint(g, eListn.getRespawnIconX(), eListn.getRespawnIconY(), true, 90, -20, 0, 0, p, true);
				}else{
					GraphicsUtil.drawReverseRectangles(g, eListn.getRespawnIconFocusX(), eListn.getRespawnIconFocusY(), eListn.getRespawnIconFocusWidth(), eListn.getRespawnIconFocusHeight(), 0xAA, 0xFF000000, 0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, p);
					handEffect.paint(g, eListn.getRespawnIconX() + handWidthForRespawn, eListn.getRespawnIconYEnd(), true, 270, 0, 0, 0, p, true);
				}
			}
			break;
		default:
			break;
		}
		
	}
	
	
	
	public boolean isRespawnState(){
		return isHelpShown && currentHelpId == RESPAWN_HELP_STATE;
	}
	
	/**
	 * Records RESPAWN_HELP_CHECK as true, so later loads no longer count respawn help when
	 * deciding whether to show or rebuild the popup.
	 */
	public void setRespawnHelpFinished(){
		if( isHelpShown && currentHelpId == RESPAWN_HELP_STATE ){
			isRespawnPopup = true;
			CharactersPowersValuesManager.RESPAWN_HELP_CHECK = true;
			isRespawnHelpActivated = false;
			setHelpShowingFinish();
			isCamMoved = false;
			
		}
	}
	
	
	/**
	 * Cut-out is the zeal rectangle grown by the padding on every side, so twice the padding is
	 * added to width and height.
	 */
	private void paintHealHelpMenu(Canvas g, Paint p) {
		GraphicsUtil.drawReverseRectangles(g, 
				eListn.getZealPolyX()-Constant.ZEAL_HEAL_AREA_HELP_PADDING, eListn.getZealPolyY()-Constant.ZEAL_HEAL_AREA_HELP_PADDING, 
				eListn.getZealPolyWidth()+(Constant.ZEAL_HEAL_AREA_HELP_PADDING<<1), eListn.getZealPolyHeight()+(Constant.ZEAL_HEAL_AREA_HELP_PADDING<<1), 0xAA, 0xFF000000, 0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, p);
		healHelpPopup.paintMenu(g, p);
	}
	
	private void paintHealHelpSecondMenu(Canvas g, Paint p) {
		GraphicsUtil.drawReverseRectangles(g, 
				heroHealHelpSecondPopupX-Constant.ZEAL_HEAL_SECOND_HELP_PADDING, heroHealHelpSecondPopupY-Constant.ZEAL_HEAL_SECOND_HELP_PADDING, 
				heroHealHelpSecondPopupWidth+(Constant.ZEAL_HEAL_SECOND_HELP_PADDING<<1), heroHealHelpSecondPopupHeight+(Constant.ZEAL_HEAL_SECOND_HELP_PADDING<<1), 0xAA, 0xFF000000, 
				0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, p);
		healHelpSecondPopup.paintMenu(g, p);
	}
	
	private void updateHealHelpSecondMenu() {
		if( checkViewPopup() ){
			healHelpSecondPopup.update();
		}
	}
	
	
	/**
	 * Fills the inner area inset by POPUP_PADDING on each side, then draws the frame over the full
	 * bounds. For example, width 300 with padding 8 leaves a 284 fill.
	 */
	public void paintCornerBox(Canvas canvas, Paint paint, ScrollableContainer container) {
		paint.setColor(0xFF640000);
		GraphicsUtil.fillRectWithout(Util.getActualX(container) + Constant.POPUP_PADDING, Util.getActualY(container) + Constant.POPUP_PADDING, container.getWidth() - (Constant.POPUP_PADDING << 1), container.getHeight() - (Constant.POPUP_PADDING << 1), canvas, paint);
		cornerBox.paint(canvas, Util.getActualX(container), Util.getActualY(container), container.getWidth(), container.getHeight(), paint);
	}
	
	/**
	 * Draws nothing unless the current stage's popup is up.
	 */
	private void paintMenu(Canvas g, Paint p, ScrollableContainer containr) {
		if( checkViewPopup() ){
			paintCornerBox(g, p, cornerBoxContrainer);
			containr.paintUI(g, p);
		}
	}
	
	@Override
	public boolean checkIsHandDraggHeroHelpOn(){
		if( isHandHelpDraggCondi == false && ( currentHelpId == HelpBox.HERO_DRAGG_HELP_STATE || currentHelpId == HelpBox.HERO_HEAL_TREE_HELP_STATE ) ){
			return true;
		}
		if( isHelpShown == false && currentHelpId == HelpBox.BASE_SHOW_HELP_STATE ){
			return true;
		}
		return false;
	}
	
	/**
	 * Because && binds tighter than ||, the drag stage alone qualifies. The heal stage needs the
	 * first popup, or the second popup with help shown.
	 */
	public boolean checkIsHandDraggHeroHelpOnAfterHeal(){
		if( isHandHelpDraggCondi == false ){
			if( currentHelpId == HelpBox.HERO_DRAGG_HELP_STATE || currentHelpId == HelpBox.HERO_HEAL_TREE_HELP_STATE && ( isHealFirstPopup || ( isHealSecondPopup && isHelpShown ) ) ){
				return true;
			}
		}
		if( isHelpShown == false && currentHelpId == HelpBox.BASE_SHOW_HELP_STATE ){
			return true;
		}
		return false;
	}
	
	@Override
	public boolean checkForPowerDraggHeroHelpOn(){
		return  isHelpShown && currentHelpId == HelpBox.HERO_POWER_USING_HELP_STATE ;
	}

	@Override
	public void checkIsHandDraggHeroHelpFinished(){
		if( isHelpShown == false ){
			return;
		}
		switch (currentHelpId) {
			case HERO_DRAGG_HELP_STATE :
					setHelpShowingFinish();
					isHandDraggHelp = false;
					heroForHandHelp = null;
				break;
			case HERO_POWER_USING_HELP_STATE :
				
				break;
				
			case HERO_HEAL_TREE_HELP_STATE:
				isHandDraggHelp = false;
				isHelpShown = false;
	    		isGamePause = false;
				break;
				
			case TOWER_DRAGG_HELP_STATE:
				
				break;
		}
	}
	
	/**
	 * After the hand is hidden and the hero reaches the heal portion, switches to the second
	 * popup. It frames the first hero's box from x minus half the width and y minus the full
	 * height.
	 */
	private void setSecondHealPopupAfterReach() {
		if (heroForHandHelp != null && heroForHandHelp.checkHeroHealTreePortionReach() && !isHandDraggHelp) {
			usePopup = true;
			isHealFirstPopup = false;
			isHealSecondPopup = true;
			heroForHandHelp = null;
			
			hHealHelpSecondRef = eListn.getFirstHero();
			heroHealHelpSecondPopupX = hHealHelpSecondRef.getX() - (hHealHelpSecondRef.getWidth()>>1);
			heroHealHelpSecondPopupY = hHealHelpSecondRef.getY() - hHealHelpSecondRef.getHeight();
			heroHealHelpSecondPopupWidth = hHealHelpSecondRef.getWidth();
			heroHealHelpSecondPopupHeight = hHealHelpSecondRef.getHeight();
		}
	}
	
	@Override
	public void setSecondHealIsHelpShown(){
		if( heroForHandHelp != null && heroForHandHelp.checkHeroHealTreePortionReach() && currentHelpId == HERO_HEAL_TREE_HELP_STATE ){
			isHelpShown = true;
		}
	}
	
	@Override
	public boolean isDraggHandHelp (){
		return currentHelpId == HERO_DRAGG_HELP_STATE;
	}

	/**
	 * On a show notification, restarts the hand line for the drag or heal stage if help is shown.
	 */
	public void atShowNotifyCallValueForDraggHelp(){
		if( isHelpShown == true ){
			switch (currentHelpId) {
			case HERO_HEAL_TREE_HELP_STATE:
				setIsHandDraggHelp(true);
				break;
				
			case HERO_DRAGG_HELP_STATE:
				setIsHandDraggHelp(true);
				break;
			default:
				break;
			}
		}
	}
	@Override
	public void setIsHandDraggHelp(boolean isHandDraggHelp) {
		if( isHandDraggHelp == true ){
			switch (currentHelpId) {
			case HERO_HEAL_TREE_HELP_STATE:
				{
					enemyForHandHelp = null;
					heroForHandHelp = eListn.getFirstHero();
					handLineForDragg.init(heroForHandHelp.getX(), heroForHandHelp.getY() - (heroForHandHelp.getHeight()>>1),
							eListn.getHealLastX() + 2, eListn.zealHealBoxCenterY(),
							14);
				}
				break;
				
			case HERO_DRAGG_HELP_STATE:
				{
					enemyForHandHelp = eListn.getFirstEnemy();
					heroForHandHelp = eListn.getFirstHero();
					handLineForDragg.init(heroForHandHelp.getX(), heroForHandHelp.getY() - (heroForHandHelp.getHeight()>>1), enemyForHandHelp.getX() - (enemyForHandHelp.getWidth()>>1), enemyForHandHelp.getY() - (enemyForHandHelp.getHeight()>>1), 14);
				}
				break;
			}
		}
		
		this.isHandDraggHelp = isHandDraggHelp;
	}

	/**
	 * False while base or respawn help is shown, or while a heal popup waits for OK; true
	 * otherwise.
	 */
	public boolean isIngamePauseShow() {
		
		if( isHelpShown ){
			switch (currentHelpId) {
			case BASE_SHOW_HELP_STATE:
				return false;
			case HERO_HEAL_TREE_HELP_STATE:
				if (!healHelpPopup.isOkPressed() && isHealFirstPopup) {
					return false;
				} else if (!healHelpSecondPopup.isOkPressed() && isHealSecondPopup) {
					return false;
				}
				break;
				
			case RESPAWN_HELP_STATE:
				return false;
			default:
				break;
			}
		}
		
		return true;
	}
	
	@Override
	public int getDraggLineFinalX() {
		return handLineForDragg.getX();
	}

	@Override
	public int getDraggLineFinalY() {
		return handLineForDragg.getY();
	}

	@Override
	public boolean isHeroDraggHelpState(){
		return isHelpShown && currentHelpId == HelpBox.HERO_DRAGG_HELP_STATE;
	}
	/**
	 * helpValidCheckCondi runs first, so a newly chosen stage gets its first update in the same
	 * frame.
	 */
	public void updateHelp(){
		
		helpValidCheckCondi();
		
		if( checkCondiForHelp() == false ){
			return;
		}
		
		
		switch (currentHelpId) {
			case HERO_DRAGG_HELP_STATE:
				{
					
					if( isHandDraggHelp ){
						enemyForHandHelp = eListn.getFirstEnemy();
						heroForHandHelp = eListn.getFirstHero();
						// Restarts from the hero when the line ends or the hand enters the enemy's
						// box.
						if( handLineForDragg.isOver() || isInEnemyArea()){
							handLineForDragg.init(heroForHandHelp.getX(), heroForHandHelp.getY() - (heroForHandHelp.getHeight()>>1), enemyForHandHelp.getX() - (enemyForHandHelp.getWidth()>>1), enemyForHandHelp.getY() - (enemyForHandHelp.getHeight()>>1), 14);
						}else{
							handLineForDragg.update(CharactersPowersValuesManager.HERO_DRAGG_HELP_HAND_SPEED);
						}
						handX = handLineForDragg.getX();
						handY = handLineForDragg.getY();
						// Re-aims from the current hand point to the enemy's present x and
						// mid-height so the hand tracks a moving enemy.
						handLineForDragg.init(handX, handY, enemyForHandHelp.getX(), enemyForHandHelp.getY() - (enemyForHandHelp.getHeight()>>1) ,14);
					}
					isGamePause = true;
					isPointerHandle = true;
				}
				break;
			case BASE_SHOW_HELP_STATE:
				{
					// The first update enters the fountain sub-stage. After the shade reveal
					// finishes, the next update brings up the fence popup.
					if( innerState == -1 ){
						innerState = FOUNTAIN_SHOW;
					}else if( fountainShowFinished == true && innerState != FENCE_SHOW ){
						usePopup = true;
						innerState = FENCE_SHOW;
					}
					playerBaseUpdateBijliLineAtBaseFenceHelp();
					isGamePause = true;
					isPointerHandle = false;
					blackBoxFenceWidthIncreaseUpdate();
				}
				
				break;
			case HERO_POWER_USING_HELP_STATE:
				{
					// Follows whichever power is activated now. The stage idles if none is.
					powerItem = eListn.getAnyActivatedPower();
					if( powerItem != null ){
						powerActiveArrowX = powerItem.getBottomHudItemX() + (powerItem.getWidthOfIcon() >> 1); 
						powerActiveArrowY = powerItem.getBottomHudItemY();
						
						if( powerActiveCounter < powerActiveMax  ){
							powerActiveCounter++; 
						}
						
						handAnim.updateFrame(true);
						
					}	
					isGamePause = true;
					isPointerHandle = true;
				}
				break;
			case HERO_HEAL_TREE_HELP_STATE:
				{	
					if( isHandDraggHelp ){
						heroForHandHelp = eListn.getFirstHero();
						enemyForHandHelp = null;
						handX = handLineForDragg.getX();
						handY = handLineForDragg.getY();
						// Re-aims the hand at the heal box each frame before checking arrival.
						handLineForDragg.init(handX, handY, eListn.getHealLastX() + 2, eListn.zealHealBoxCenterY() ,14);
						
						// When the line ends or the hand is in heal range, it restarts from the
						// hero. It advances only while neither holds.
						if( handLineForDragg.isOver() || eListn.checkInHealTreeRangeByXY(handX, handY) ){
							handLineForDragg.init(heroForHandHelp.getX(), heroForHandHelp.getY() - (heroForHandHelp.getHeight()>>1), eListn.getHealLastX() + 2, eListn.zealHealBoxCenterY(), 14);
						}
						if( !handLineForDragg.isOver() && !eListn.checkInHealTreeRangeByXY(handX, handY) ){
							handLineForDragg.update(CharactersPowersValuesManager.HERO_DRAGG_HELP_HAND_SPEED);
						}
					} else if (isHealSecondPopup) {
						updateHealHelpSecondMenu();
					} else if (isHealFirstPopup) {
						eListn.updateAtHealFirstHelp();
					}
					isGamePause = true;
					isPointerHandle = true;
					
					// The second-popup switch is checked before the OK handling, so a reached hero
					// shows the second popup before either OK is read.
					setSecondHealPopupAfterReach();
					
					callOnHealPopupOk();
				}
				break;
			case TOWER_DRAGG_HELP_STATE:
				{
					// Runs only while the hand is visible and the icon is not held.
					if( isHandDraggHelp && !eListn.checkIsTreeIconPressedAtHelp() ){
						handX = handLineForDragg.getX();
						handY = handLineForDragg.getY();
						handLineForDragg.init(handX, handY, TowerHelpHandFinalX, TowerHelpHandFinalY ,14);
						
						// The first arrival marks the line finished and the hand stays at the end.
						// The next ten updates count up, and the one after resets the values, so
						// the line restarts from the icon.
						if( handLineForDragg.isOver() || t.checkIsInTileByCentre(handX, handY) ){
							updateForIsTreeHelpHandLineFinished();
							
							if( isTreeHelpHandLineFinished == false ){
								handLineForDragg.init(towerHelpHandInitialX, towerHelpHandInitialY, TowerHelpHandFinalX, TowerHelpHandFinalY ,14);
							}
							
						}
						
						// Advances only while the hand is still travelling and the preview is not
						// showing.
						if( handLineForDragg.isOver() || t.checkIsInTileByCentre(handX, handY)  || isTreeHelpHandLineFinished == true){
						}else{
							handLineForDragg.update(CharactersPowersValuesManager.HERO_DRAGG_HELP_HAND_SPEED);
						}
					}
					
					isGamePause = true;
					isPointerHandle = true;
				}
				break;
				
			case RESPAWN_HELP_STATE:
				{
					isGamePause = true;
					isPointerHandle = false;
				}
				break;
				
		
			default:
				break;
		}
	}
	
	/**
	 * Forwards to the listener only in the fence sub-stage while help is shown.
	 */
	private void playerBaseUpdateBijliLineAtBaseFenceHelp() {
		if(innerState == FENCE_SHOW && isHelpShown == true  ){
			eListn.playerBaseUpdateBijliLineAtBaseFenceHelp();
		}
	}
	
	private void updateForIsTreeHelpHandLineFinished() {
		if( isTreeHelpHandLineFinished == false ){
			isTreeHelpHandLineFinished = true;
		} else {
			if( counterForTreeShowForHelp < 10 ){
				counterForTreeShowForHelp++;
			} else {
				initTreeHelpValues();
			}
		}
	}
	
	private void initTreeHelpValues(){
		isTreeHelpHandLineFinished = false;
		counterForTreeShowForHelp = 0;
	}
	
	
	@Override
	public void onTreeIconPressAtHelp(){
		isHandDraggHelp = false;
	}
	
	@Override
	public void onTreeIconReleaseAtHelp(){
		if(eListn.checkIsTreeIconPressedAtHelp() == false || isTreeHelpShown() == false ){
			return;
		}
		if( eListn.isTreeGeneratedOnTile() == false ){
			
			handLineForDragg.init(towerHelpHandInitialX, towerHelpHandInitialY, TowerHelpHandFinalX, TowerHelpHandFinalY, 14);
			handX = towerHelpHandInitialX;
			handY = towerHelpHandInitialY;
			initTreeHelpValues();
		}else{
			setHelpShowingFinish();
			eListn.setTreeGeneratedOnTile(false);
		}
		isHandDraggHelp = true;
	}

	/**
	 * Box spans from x minus half the width, from y minus the full height, with the enemy's width
	 * and height.
	 */
	private boolean isInEnemyArea() {
		EnemySoldiers enemySoldiers = (EnemySoldiers) eListn.getFirstEnemy();
		if (com.garlevel.util.Util.isInRect(enemySoldiers.getX() - (enemySoldiers.getWidth()>>1), enemySoldiers.getY()-enemySoldiers.getHeight(), enemySoldiers.getWidth(), enemySoldiers.getHeight(),
				handX, handY)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Grows only after the fountain popup closes. The second growing update sees a value equal to
	 * the fountain edge plus the speed and loads the fence text. Once the value is not below the
	 * maximum, it is clamped and the fountain stage is marked finished.
	 */
	private void blackBoxFenceWidthIncreaseUpdate() {
		if( isInBetnStandForFenceShow() ){
			if(blackBoxFenceWidthIncrease < blackBoxFenceWidthMax){
				if( blackBoxFenceWidthIncrease == blackBoxFountainWidth + Constant.BLACK_BOX_FENCE_SPEED ){
					localizeFenceHelp2();
				}
				blackBoxFenceWidthIncrease += Constant.BLACK_BOX_FENCE_SPEED;
			}else{
				blackBoxFenceWidthIncrease = blackBoxFenceWidthMax;
				fountainShowFinished = true;
			}
		}
	}
	
	/**
	 * True in the fountain sub-stage after its popup has closed, which is the reveal phase.
	 */
	private boolean isInBetnStandForFenceShow() {
		if (innerState == FOUNTAIN_SHOW && !usePopup) {
			return true;
		}
		return false;
	}
	
	@Override
	public void powerHelpFinishedAtPowerPressed(PowerTypeBottomHudItem item) {
		if(currentHelpId == HelpBox.HERO_POWER_USING_HELP_STATE && powerItem.equals( item ) ){
		setHelpShowingFinish();
		}
	}
	
	
	@Override
	public boolean checkTowerPressOnlyHelpNot( TreeBottomHudItem item ){
		return Constant.CURRENT_LEVEL_COUNT + 1 != 1; 
	}
	
	@Override
	public boolean checkPowerHelpPressOnlyReqdPower( PowerTypeBottomHudItem item ){
		if( Constant.CURRENT_LEVEL_COUNT + 1 == 1 ){
			if( isHelpShown && currentHelpId == HelpBox.HERO_POWER_USING_HELP_STATE ){
				if(powerItem.equals( item ) == false ){
					return false;
				}
			}else if( isHelpShown == false && currentHelpId == HelpBox.HERO_HEAL_TREE_HELP_STATE && isHealSecondPopup ){
				return false;
			}
		}
		return true;
	}
	
	
	
	
	private boolean checkEnemyBaseShowCondi(){
		return counterForEnemyBaseShow < maxFpsForEnemyBaseShow;
	}
	
	private boolean checkHeroBaseShowCondi(){
		return counterForHeroBaseShow < maxFpsForHeroBaseShow;
	}
	
	private void updateEnemyBaseShow(){
		if( eListn.isScrollReachEnemyBase() == true ){
			if( counterForEnemyBaseShow < maxFpsForEnemyBaseShow){
				++counterForEnemyBaseShow;
			}
		}
	}
	private void updateHeroBaseShow(){
		// Hero base counting starts only after the enemy base counter reached its maximum.
		if( eListn.isScrollReachHeroBase() == true && checkEnemyBaseShowCondi() == false ){
			if( counterForHeroBaseShow < maxFpsForHeroBaseShow){
				++counterForHeroBaseShow;
				
			}
		}
	}
	
	@Override
	public boolean isGamePausedForHelp(){
		return isGamePause && isHelpShown;
	}
	
	public boolean isGameNotHandlePointerForHelp(){
		return !isPointerHandle && isHelpShown;
	}
	
	/**
	 * True only when help is shown and the id is one of the six stages.
	 */
	public boolean checkCondiForHelp(){
		if(isHelpShown == false){
			
			return false;
		}
		
			switch (currentHelpId) {
			case HERO_DRAGG_HELP_STATE:
			case BASE_SHOW_HELP_STATE:
			case HERO_HEAL_TREE_HELP_STATE:
			case TOWER_DRAGG_HELP_STATE:
			case RESPAWN_HELP_STATE:
			case HERO_POWER_USING_HELP_STATE:	
				return true;
				
		
				default:
			}
		return false;
	}
	
	/**
	 * Each localize method returns unless its stage is current, then rewrites the popup text and
	 * realigns the container.
	 */
	public void localizeHealHelp() {
		if (currentHelpId != HERO_HEAL_TREE_HELP_STATE) {
			return;
		}
		
		healHelpPopup.localize();
		healHelpSecondPopup.localize();
	}
	
	public void localizeFountainHelp() {
		if (currentHelpId != BASE_SHOW_HELP_STATE) {
			return;
		}
		MultilineTextControl multi = (MultilineTextControl) Util.findControl(containr, 2);
		TextControl textControl = (TextControl) Util.findControl(containr, 3);
		// Control 2 gets palette 6 and the stage message. Control 3 gets palette 3 and entry 40.
		// Fountain, respawn and fence use entries 131, 141 and 132.
		setPalletToTextOrMultiText(null, multi, 6);
		multi.setText(LocalizationManager.getStringFromTextVector(131));
		setPalletToTextOrMultiText(textControl, null, 3);
		textControl.setText(LocalizationManager.getStringFromTextVector(40));
		textControl.setUseFontHeight(false);
		Util.reallignContainer(containr);
	}
	
	public void localizeRespawnHelp() {
		if (currentHelpId != RESPAWN_HELP_STATE) {
			return;
		}
		MultilineTextControl multi = (MultilineTextControl) Util.findControl(containr, 2);
		TextControl textControl = (TextControl) Util.findControl(containr, 3);
		setPalletToTextOrMultiText(null, multi, 6);
		multi.setText(LocalizationManager.getStringFromTextVector(141));
		setPalletToTextOrMultiText(textControl, null, 3);
		textControl.setText(LocalizationManager.getStringFromTextVector(40));
		textControl.setUseFontHeight(false);
		Util.reallignContainer(containr);
	}
	
	public void localizeFenceHelp2() {
		if (currentHelpId != BASE_SHOW_HELP_STATE) {
			return;
		}
		MultilineTextControl multi = (MultilineTextControl) Util.findControl(containr, 2);
		TextControl textControl = (TextControl) Util.findControl(containr, 3);
		setPalletToTextOrMultiText(null, multi, 6);
		multi.setText(LocalizationManager.getStringFromTextVector(132));
		setPalletToTextOrMultiText(textControl, null, 3);
		textControl.setText(LocalizationManager.getStringFromTextVector(40));
		textControl.setUseFontHeight(false);
		Util.reallignContainer(containr);
	}



	@Override
	public void event(Event event) {
		if (!checkViewPopup()) {
			return;
		}
		switch (currentHelpId) {
		case RESPAWN_HELP_STATE:
			{
				if (event.getEventId() == 4) {
					Util.prepareDisplay(containr);
					if (event.getSource().getId() == 4) {
						// Closing the respawn popup switches to the hand effect pointing at the
						// icon.
						usePopup = false;
						isRespawnPopup = false;
					}
				}
				
			}
			break;
			
		case BASE_SHOW_HELP_STATE:
			if (event.getEventId() == 4) {
				Util.prepareDisplay(containr);
				if (event.getSource().getId() == 4) {
					// Closing the fountain popup starts the shade reveal. Closing the fence popup
					// lets spawning resume and ends base help.
					usePopup = false;
					if( innerState == FENCE_SHOW ){
						eListn.setspawnAfterHelp();
						setHelpShowingFinish();
					}
				}
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean standInHealHelpStateTillPowerHelpActivated(){
		return healHelpSecondPopup.isOkPressed() && isHealSecondPopup;
	}
	
	/**
	 * The first OK hides the popup and turns the hand on once, guarded by isHandAtHealCondi. The
	 * second OK ends heal help.
	 */
	public void callOnHealPopupOk() {
		if (healHelpPopup.isOkPressed() && isHealFirstPopup) {
			usePopup = false;
			if (isHandAtHealCondi) {
				isHandDraggHelp = true;
				isHandAtHealCondi = false;
			}
		} else if (healHelpSecondPopup.isOkPressed() && isHealSecondPopup) {
			usePopup = false;
			setHelpShowingFinish();
		}
	}
	
	/**
	 * For base help the popup needs innerState set, so nothing shows before the first update sets
	 * FOUNTAIN_SHOW.
	 */
	private boolean checkViewPopup() {
		switch (currentHelpId) {
		case BASE_SHOW_HELP_STATE:
				if( usePopup ){
					if( innerState == FOUNTAIN_SHOW ){
						return true;
					} else if( innerState == FENCE_SHOW ){
						return true;
					} 
				}
			break;
			
		case HERO_HEAL_TREE_HELP_STATE:
				if( usePopup ){
					return true;
				} 
			break;
			
		case RESPAWN_HELP_STATE:
			if( usePopup ){
				return true;
			} 
		break;

		default:
			return false;
		}
		return false;
	}

	
	
	/*** Key Events ***/
	
	public void keyPressHelp(int keysCode, int keyCode) {
		// Keys reach the container only during base help with its popup up.
		if (!checkViewPopup()) {
			return;
		}
		switch (currentHelpId) {
		case BASE_SHOW_HELP_STATE:
			containr.keyPressed(keysCode, keyCode);	
			break;
		}
	}

	public void keyReleaseHelp(int keysCode, int keyCode) {
		if (!checkViewPopup()) {
			return;
		}
		switch (currentHelpId) {
		case BASE_SHOW_HELP_STATE:
			containr.keyReleased(keysCode, keyCode);	
			break;
		}
	}

	public void keyRepeatedHelp(int keysCode, int keyCode) {
		if (!checkViewPopup()) {
			return;
		}
		switch (currentHelpId) {
		case BASE_SHOW_HELP_STATE:
			containr.keyRepeated(keysCode, keyCode);	
			break;
		}
	}

	
	/*** Pointer Events ***/

	public boolean pointerPressHelp(int newX, int newY) {
		// Returns true when the popup took the touch. A heal stage with neither popup flag falls
		// through to the shared container.
		if (!checkViewPopup()) {
			return false;
		}
		switch (currentHelpId) {
		case HERO_HEAL_TREE_HELP_STATE:
			if (isHealFirstPopup) {
				return healHelpPopup.pointerPressHelp(newX, newY);
			} else if (isHealSecondPopup) {
				return healHelpSecondPopup.pointerPressHelp(newX, newY);
			}
			// no heal popup active: falls through to the help container
		case RESPAWN_HELP_STATE:
		case BASE_SHOW_HELP_STATE:
			containr.pointerPressed(newX, newY);	
			break;
		default:
			return false;
		}
		
		return true;
	}

	
	public boolean pointerReleaseHelp(int newX, int newY) {
		if (!checkViewPopup()) {
			return false;
		}
		switch (currentHelpId) {
		case HERO_HEAL_TREE_HELP_STATE:
			if (isHealFirstPopup) {
				return healHelpPopup.pointerReleaseHelp(newX, newY);
			} else if (isHealSecondPopup) {
				return healHelpSecondPopup.pointerReleaseHelp(newX, newY);
			}
			// no heal popup active: falls through to the help container
		case RESPAWN_HELP_STATE:
		case BASE_SHOW_HELP_STATE:
			containr.pointerReleased(newX, newY);	
			break;
		default:
			return false;
		}
		return true;
	}

	public boolean pointerDraggedHelp(int newX, int newY) {
		if (!checkViewPopup()) {
			return false;
		}
		switch (currentHelpId) {
		case HERO_HEAL_TREE_HELP_STATE:
			if (isHealFirstPopup) {
				return healHelpPopup.pointerDraggedHelp(newX, newY);
			} else if (isHealSecondPopup) {
				return healHelpSecondPopup.pointerDraggedHelp(newX, newY);
			}
			// no heal popup active: falls through to the help container
		case RESPAWN_HELP_STATE:
		case BASE_SHOW_HELP_STATE:
			containr.pointerDragged(newX, newY);	
			break;
		default:	
			return false;
		}
		return true;
	}

	public Container getContainr() {
		return containr;
	}

	public void cleanUp(){
		// Runs under the same condition as loading. The heal popups are cleaned only together with
		// a non-null container.
		if( isPopupLoadAndRemoveCondi()  == false ){
			return;
		}
		if (containr != null) {
			containr.cleanup();
			containr = null;
			healHelpPopup.cleanUp();
			healHelpSecondPopup.cleanUp();
		}
	}

	@Override
	public boolean isDraggHelpShown() {
		if (!isHelpShown) {
			return false;
		}
		switch (currentHelpId) {
		case HERO_HEAL_TREE_HELP_STATE:
			if (isHealSecondPopup && checkViewPopup()) {
				return false;
			}
		case HERO_DRAGG_HELP_STATE:
			return true;
		}
		return false;
	}
	
	public boolean blinkBoxPaintCondiAtHelp(){
		// False during base help, during the drag stage once it is hidden, and during heal help
		// while its first popup waits for OK.
		return ( currentHelpId != HelpBox.BASE_SHOW_HELP_STATE && ( ( currentHelpId != HelpBox.HERO_DRAGG_HELP_STATE || isHelpShown ) && ( currentHelpId != HelpBox.HERO_HEAL_TREE_HELP_STATE || ( healHelpPopup.isOkPressed() || !isHealFirstPopup ) ) ) );
	}
	
	/**
	 * The first drag needs base help finished, no drags yet and hero state 2. It then waits out
	 * the interval and needs the first enemy to have count id 2 in lane 2. With max 5 the counter
	 * goes 0 to 5 over five calls, and the sixth call checks the enemy.
	 */
	private boolean checkHeroDraggHelpSetCondi() {
		EnemySoldiers firstEnemy = (EnemySoldiers) eListn.getFirstEnemy();
		Hero firstHero = (Hero) eListn.getFirstHero(); 
		if( firstEnemy != null && handHelpCounter == 0 && currentHelpId == HelpBox.BASE_SHOW_HELP_STATE && firstHero.getCharacterState() == 2 ){
			if( handHelpIntervalCounter >= handHelpIntervalMax ){
				if( firstEnemy.getEnemyCountId() == 2 && firstEnemy.laneId() == 2 ){
					return true;
				}
			}else{
				handHelpIntervalCounter++;
			}
		}else if( firstEnemy != null && currentHelpId == HelpBox.HERO_DRAGG_HELP_STATE && handHelpCounter < handHelpMax && handHelpCounter != 0 && firstHero.getCharacterState() == 2 && enemyForHandHelp.isEnded() == true ){
			if( handHelpIntervalCounter >= handHelpIntervalMax ){
				if( firstEnemy.getEnemyCountId() == 1 && firstEnemy.laneId() == 1 ){
					return true;
				}
			}else{
				handHelpIntervalCounter++;
			}
		}
		return false;
	}
	
	private boolean checkForHealHelpSet(){
		Hero firstHero = (Hero) eListn.getFirstHero();
		// After both drags, once the last enemy has ended, waits healHelpIntervalMax updates (10)
		// and returns true on the eleventh.
		if( handHelpCounter == handHelpMax && firstHero.getCharacterState() == 2 && enemyForHandHelp.isEnded() == true ){
			if( healHelpIntervalCounter >= healHelpIntervalMax ){
				return true;
			}else{
				healHelpIntervalCounter++;
			}
		}
		return false;
	}
	
	
	public boolean isFinalWaveOfFirstLevel(){
		return (Constant.CURRENT_LEVEL_COUNT + 1 == 1 ) && eListn.isFinalWaveOfFirstLevel();
	}
	
	@Override
	public void helpValidCheckCondi() {
		if( Constant.CURRENT_LEVEL_COUNT + 1 == 1 ){
			if (isHelpShown == false && isHelpSetNoCondiCheck == false) {
				if (currentHelpId == -1) {
					//Hero Base help
					setHelp(HelpBox.BASE_SHOW_HELP_STATE);
				} else if (checkHeroDraggHelpSetCondi()) {
					//Hero dragg help
 					setHelp(HelpBox.HERO_DRAGG_HELP_STATE);
				}else if( currentHelpId == HelpBox.HERO_DRAGG_HELP_STATE ){
					//Hero heal help
					if( checkForHealHelpSet() ){
						Hero firstHero = eListn.getFirstHero();
						// Passes the first hero's type to the second heal popup before heal help
						// starts.
						healHelpSecondPopup.setinitHeroCustom(firstHero.getCharType(), eListn.findHeroId(firstHero.getCharType()));
 						setHelp(HelpBox.HERO_HEAL_TREE_HELP_STATE);
					}
				}else if(currentHelpId == HelpBox.HERO_HEAL_TREE_HELP_STATE){
					//Hero Power help
					powerItem = eListn.getAnyActivatedPower();
					if( powerItem != null && isFinalWaveOfFirstLevel() ){
	            		setHelp(HelpBox.HERO_POWER_USING_HELP_STATE);
	            		isHelpSetNoCondiCheck = true;
					}
				}
			}
		}
		
		
		// The tower level is checked once. The flag is set even if a help was already chosen,
		// which blocks later choices.
		if ((Constant.CURRENT_LEVEL_COUNT + 1 == TOWER_USING_HELP_LEVEL) && isHelpShown == false && isHelpSetNoCondiCheck == false) {
			if (currentHelpId == -1) {
				// tree place help popup.
				setHelp(HelpBox.TOWER_DRAGG_HELP_STATE);
			}
			
			isHelpSetNoCondiCheck = true;
		}
		
		// Because the power and tower branches set the same flag, respawn help can start only when
		// neither has set it since the last initHelpBox.
		if(isRespawnHelpActivated && isHelpShown == false && isHelpSetNoCondiCheck == false ){
			setHelp(HelpBox.RESPAWN_HELP_STATE);
			isHelpSetNoCondiCheck = true;
		}
		
		
	}
	
	public int getCurrentHelpId(){
		return currentHelpId;
	}
	
	@Override
	public EnemySoldiers getFirstEnemy(){
		// Returns the enemy the drag hand aims at, or null outside drag help.
		return enemyForHandHelp != null ? enemyForHandHelp : null;
	}
	
	/**
	 * Called by the host once the camera has reached the respawn icon.
	 */
	public void setCamFinished(){
		if( isCamMoved == false ){
			isCamMoved = true;
		}
	}
	
	@Override
	public boolean checkInHealTreeRangeByXY(int x, int y) {
		if( eListn.checkInHealTreeRangeByXY(x, y) ){
			return true;
		}
		return false;
	}
	
	@Override
	public Hero getFirstHero(){
		// Returns the hero the hand starts from, or null when no hand help holds one.
		return (Hero)(heroForHandHelp != null ? heroForHandHelp : null);
	}

	public boolean isIsHelpShown() {
		return isHelpShown;
	}



	public void setIsHelpShown(boolean isHelpShown) {
		this.isHelpShown = isHelpShown;
	}



	public void setCurrentHelpId(int currentHelpId) {
		this.currentHelpId = currentHelpId;
	}



	public int getDirForBase() {
		return dirForBase;
	}



	public EnginListener geteListn() {
		return eListn;
	}



	public void seteListn(EnginListener eListn) {
		this.eListn = eListn;
	}



	public boolean isRespawnHelpActivated() {
		return isRespawnHelpActivated;
	}

	@Override
	public void setRespawnHelpActivated(boolean isRespawnHelpActivated) {
		this.isRespawnHelpActivated = isRespawnHelpActivated;
	}



	public boolean isRespawnPopup() {
		return isRespawnPopup;
	}



	public void setRespawnPopup(boolean isRespawnPopup) {
		this.isRespawnPopup = isRespawnPopup;
	}



	public boolean isCamMoved() {
		return isCamMoved;
	}



	public void setCamMoved(boolean isCamMoved) {
		this.isCamMoved = isCamMoved;
	}



	@Override
	public boolean isHelpForAllPowersNotActive() {
		return false;
	}
	
	

}
