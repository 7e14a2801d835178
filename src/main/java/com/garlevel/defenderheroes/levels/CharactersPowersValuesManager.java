/*
 * Holds the game's tuning tables for enemies, heroes, hero powers and towers as public static
 * fields, along with a few per-session counters and flags. The port method rescales the distance,
 * speed and offset values among them for the current screen. Most arrays are parallel tables read
 * by the same index: enemy tables have nine entries, hero and power tables seven, and tree and
 * tower tables three. Adding a type therefore means appending to every table of its group at the
 * same position. port reads Constant's character scale percent and overwrites fields in place, so
 * each call scales whatever the previous call left. Fields it does not touch keep their literal
 * values.
 */
package com.garlevel.defenderheroes.levels;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GTantra;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

/**
 * Every member is static and every field is public and non-final, so any code can reassign a value
 * or write into an array. No instance is ever needed and nothing here locks, so all tables are
 * shared by every reader in the process.
 */
public class CharactersPowersValuesManager {
    
    /**
     * Declared without an initializer, so it holds the int default 0 until something assigns it.
     * port does not set it, and every entry of HERO_SCALE_PERCENT_FOR_HERO_SCREEN_ARR starts at
     * 100, so reading this field before any writer runs gives 0 rather than one of those values.
     */
    public static int HERO_SCALE_PERCENT_FOR_HERO_SCREEN;
    
    //===========================================All Enemies Variables ==============================================
    
    //--Spawners enemy Types
    public static int[] SPAWNER_BASIC_ENEMY_TYPE                                        = { 0, 1, 2, 3, 8 };
    
    /**
     * Counter that starts at 0. No method in this class increments or resets it, so its value
     * across levels depends entirely on the code that writes it.
     */
    public static int TOTAL_ENEMIES_DEAD = 0;
    
    //=================================Enemy Text Id ===========================================
    public static int[] ENEMY_NAMES_TEXT_ID_ARR                                           = { 118, 119, 120, 121, 122, 123, 124, 125, 126 };
    
    //============================================Enemy Scarabised GT Names Archi ==============================
    // @formatter:off
    public static int[]  ENEMY_ATTACK_FRAME_ID_BY_TYPE                                    = {  3,  3,  3,  3,  1,  2,   4,  4, 2 };
    /**
     * Matches ENEMY_ATTACK_FRAME_ID_BY_TYPE above except at index 7, where the attack frame is 4
     * and this sound frame is 3. Retiming an enemy's attack animation means checking both arrays
     * at the same index.
     */
    public static int[]  ENEMY_ATTACK_SOUND_PLAY_FRAME_ID_BY_TYPE                         = {  3,  3,  3,  3,  1,  2,   4,  3, 2 };
    /**
     * All nine entries are 0, but it is still a per-type table, so any one type's slot can be
     * changed without affecting the others.
     */
    public static int[]  ENEMY_WALKING_ANIM_ID_BY_TYPE                                    = {  0,  0,  0,  0,  0,  0,   0,  0, 0 };
    /**
     * Index 4 is the only entry that is not 1; that type attacks with animation 3. Like the other
     * nine-entry enemy tables, it is read by the same enemy index as ENEMY_CHARACTER_GT_NAMES_ARR.
     */
    public static int[]  ENEMY_ATTACKING_ANIM_ID_BY_TYPE                                  = {  1,  1,  1,  1,  3,  1,   1,  1, 1 };
    /**
     * Only index 3 stands with animation 2. Every other type uses 0, the same id
     * ENEMY_WALKING_ANIM_ID_BY_TYPE gives it, so for those types standing and walking name one
     * animation id.
     */
    public static int[]  ENEMY_STANDING_ANIM_ID_BY_TYPE                                   = {  0,  0,  0,  2,  0,  0,   0,  0, 0 };
    /**
     * Every entry is 0, the same id the walking table holds. On this table alone a die animation
     * id cannot be told apart from walking; a type that needs its own must change its slot here.
     */
    public static int[]  ENEMY_DIE_ANIM_ID_BY_TYPE                                        = {  0,  0,  0,  0,  0,  0,   0,  0, 0 };
    /**
     * Most types spawn with animation 2. Index 3 uses 3, index 4 uses 5, and index 7 uses 0, which
     * is also that type's walking and standing id.
     */
    public static int[]  ENEMY_SPAWN_ANIM_ID                                              = {  2,  2,  2,  3,  5,  2,   2,  0, 2 };
    
    /**
     * Nine resource paths, one per enemy index 0 to 8. SPAWNER_BASIC_ENEMY_TYPE lists 0, 1, 2, 3
     * and 8, so every id it holds falls inside this table. The order does not follow the digits in
     * the names: index 1 is /M3.GT and index 3 is /M2.GT, so look entries up by index, not by file
     * name.
     */
    public static String []ENEMY_CHARACTER_GT_NAMES_ARR                                   = { "/M1.GT",  "/M3.GT",  "/M4.GT",  "/M2.GT",  "/M5.GT",  "/cart_bomber.GT",  "/stone_man.GT",    "/spowner.GT",  "/scorpio.GT"
                                                                                            };
    
    /**
     * Only indexes 3 and 5 name an effect file; the other seven slots are null. Any reader of this
     * table has to check for null before using an entry.
     */
    public static String []ENEMY_CHARACTER_EFFECT_NAMES_ARR                               = { null,  null,  null,  "/monkey.effect",  null,  "/cart_bomber_enemy.effect",  null,  null,  null
                                                                                            };
    
    /**
     * All nine entries are 0. Like the walking table it is kept per type, so a single slot can
     * change on its own.
     */
    public static int[]  ENEMY_ATTACK_EFFECT_ID_BY_TYPE                                   = {  0,  0,  0,   0,  0,  0,  0,  0,  0 };
    
    /**
     * Indexes 0, 1, 2 and 8 share weapon value 0, and indexes 4 and 7 share 4. The numbers overlap
     * with HERO_WEAPONS_TYPE_ARR, where 0, 4 and 5 also appear.
     */
    public static int[]  ENEMY_WEAPONS_TYPE_ARR                                           = {  0,  0,  0,  8,  4,  5,  10,  4,  0 };
    
    /**
     * Each entry is either 2 or 4: types 0, 1, 3 and 8 use 4, and types 2, 4, 5, 6 and 7 use 2.
     */
    public static int[]  ENEMY_COINS_ANIM_ID                                              = {    4,4,2,4,2, 2, 2, 2, 4 };
    /**
     * Each value is a 32-bit hex literal with ff in the top byte, which sets the sign bit, so Java
     * stores them as negative ints. Three values repeat: indexes 0 and 4 share one, indexes 1, 2
     * and 5 share another, and indexes 6, 7 and 8 share a third, while index 3 is unique.
     */
    public static int[]  ENEMY_DIE_EFFECT_COLOR_BY_TYPE                                   = { 0xff41d3c2, 0xff866965, 0xff866965, 0xffd1a314, 0xff41d3c2, 0xff866965, 0xffcccccc, 0xffcccccc,  0xffcccccc};
    
    //================================ Enemy Specific Data Variables ===============================================
    
    public static int[] ENEMY_COLLIDE_OTHER_BY_TYPE                                       = { 5, 10, 15, 17, 20, 25, 20, 20, 10};
    
    //Enemy Shadow Role
    public static int[] ENEMY_SHADOW_ZOOM_PERCENT                                         = {-40, -30, -30, -20,   30, 20, 10, 15, -30};
    
    //Stun effect scaling per enemy type
    public static int[] ENEMY_STUN_EFFECT_AT_HEAD_SCALE_PERCENT                           = { 10, 10, 10, 0, 20, 20, 15, 10, 10};
    /**
     * Signed values: types 0, 1, 2, 3 and 8 are negative and the other four are positive, so
     * readers must handle both signs. port leaves this table and the other stun tables unscaled.
     */
    public static int[] ENEMY_STUN_AT_FEET_EFFECT_SCALE_PERCENT                           = {-15, -20, -10, -20, 10, 10, 10, 10, -20};
    /**
     * Holds the same nine numbers as ENEMY_STUN_EFFECT_AT_HEAD_SCALE_PERCENT, but as a separate
     * array object, so writing into one leaves the other unchanged. If tower stuns should match
     * other stuns, keep the two in step by hand.
     */
    public static int[] ENEMY_STUN_BY_TOWER_EFFECT_AT_HEAD_SCALE_PERCENT                  = { 10, 10, 10, 0, 20, 20, 15, 10, 10};
    /**
     * Same values as ENEMY_STUN_AT_FEET_EFFECT_SCALE_PERCENT, in its own array. Each of the four
     * stun tables is independent, so an edit changes only the table it is made in.
     */
    public static int[] ENEMY_STUN_BY_TOWER_AT_FEET_EFFECT_SCALE_PERCENT                  = {-15, -20, -10, -20, 10, 10, 10, 10, -20};
    
    //============================================Shared Effect Animatino ID ====================================================
    public static int HAND_SPAWN_EFFECT_ID                                                = 0;
    
    //================================ Bull Spefic Cahnporiable Data ===============================================
    public static int BULL_ENEMY_CHANELLING_ANIM_ID                                       = 1;
    /**
     * Together with the channelling id 1 above, the bull's animation ids are 1, 2 and 4, all
     * different from each other.
     */
    public static int BULL_ENEMY_RUN_FOR_ATTACK_ANIM_ID                                   = 2;
    public static int BULL_ENEMY_SLIDE_AT_LAST_ANIM_ID                                             = 4;
    
    /**
     * The only bull value port rescales, and at 200 the largest scalar it touches. The scaled
     * result replaces the field, so a read before port returns the raw 200.
     */
    public static int BULL_ENEMY_CHANELLING_STAND_RANGE                                   = 200;
    
    //================================ Monkey Spefic Cahnporiable Data ===============================================
    public static int MONKEY_ROCK_THROW_SPEED                                             = 8;
    /**
     * port rescales MONKEY_ROCK_THROW_SPEED above, but this effect id and the frame and animation
     * ids below stay exactly as written.
     */
    public static int MONKEY_ENEMY_ROCK_EFFECT_ID                                         = 0;
    /**
     * 13 is also the value of CANNAN_BOMB_START_COLLISION_RECT_FRAME_ID. The two are independent
     * fields, so changing one does not move the other.
     */
    public static int MONKEY_ENEMY_ROCK_THROW_COLLISION_RECT_FRAME_ID                     = 13;
    /**
     * The monkey's between-attack animation is 2, while the cart bomber's counterpart below is 3.
     */
    public static int MONKEY_ENEMY_ATTACK_BET_ANIM_ID                                     = 2;
    
    //================================ Cart Bomber Enemy Spefic Cahnporiable Data ===============================================
    public static int CART_BOMBER_ENEMY_BOMB_EFFECT_ID                                    = 0;
    /**
     * Value 10, while the cannon bomb's counterpart CANNAN_BOMB_HEIGHT_RECT_ID is 3. The two
     * projectiles read different rect ids even though their velocities are both declared as 25.
     */
    public static int CART_BOMBER_ENEMY_HEIGHT_RECT_ID                                    = 10;
    /**
     * Declared as 25 and the first value port rescales. Unlike CANNAN_BOMB_UPDATE_VELOCITY, it
     * gets no resource-directory override before scaling.
     */
    public static int CART_BOMB_UPDATE_VELOCITY                                           = 25;
    /**
     * Between-attack animation 3 for the cart bomber; port does not scale animation ids.
     */
    public static int CART_BOMB_ENEMY_ATTACK_BET_ANIM_ID                                  = 3;
    
    //================================ Spawner Enemy Spefic Cahnporiable Data =================================================
    public static int SPAWNER_SPAWNING_RANGE                                                                 = 40;
    /**
     * Starts at 60, above SPAWNER_SPAWNING_RANGE's 40. port scales both with the same character
     * percent.
     */
    public static int SPAWNER_ATTACK_RANGE                                                = 60;
    
    
    
    //=========================================All Power images=========================================
    
    public static ImageLoadInfo ARCHER_POWER_ICON1_IMG                                                       = new ImageLoadInfo( "i_power_2.png", (byte) 0 );
    /**
     * Each power icon has a locked twin whose file name adds _g before the extension. The twins
     * are separate ImageLoadInfo objects, and the two nested tables below list them in the same
     * row order.
     */
    public static ImageLoadInfo ARCHER_LOCK_POWER_ICON1_IMG                               = new ImageLoadInfo( "i_power_2_g.png", (byte) 0 );
    
    public static ImageLoadInfo DEFENDER_POWER_ICON1_IMG                                                     = new ImageLoadInfo( "i_power_3.png", (byte) 0 );
    public static ImageLoadInfo DEFENDER_LOCK_POWER_ICON1_IMG                             = new ImageLoadInfo( "i_power_3_g.png", (byte) 0 );

    public static ImageLoadInfo SWORDMAN_POWER_ICON1_IMG                                                     = new ImageLoadInfo( "i_power_1.png", (byte) 0 );
    public static ImageLoadInfo SWORDMAN_LOCK_POWER_ICON1_IMG                             = new ImageLoadInfo( "i_power_1_g.png", (byte) 0 );
       
    public static ImageLoadInfo FREEZER_POWER_ICON1_IMG                                                      = new ImageLoadInfo( "i_power_6.png", (byte) 0 );
    public static ImageLoadInfo FREEZER_LOCK_POWER_ICON1_IMG                              = new ImageLoadInfo( "i_power_6_g.png", (byte) 0 );
        
    /**
     * The cannon pair uses file number 5 but sits in row 6 of both icon tables. The freezer pair
     * (file 6) and trapper pair (file 7) sit in rows 4 and 5, so from row 4 on, row index and file
     * number no longer line up.
     */
    public static ImageLoadInfo CANNEN_POWER_ICON1_IMG                                                       = new ImageLoadInfo( "i_power_5.png", (byte) 0 );
    public static ImageLoadInfo CANNEN_LOCK_POWER_ICON1_IMG                               = new ImageLoadInfo( "i_power_5_g.png", (byte) 0 );
    
    public static ImageLoadInfo TRAPER_POWER_ICON1_IMG                                                       = new ImageLoadInfo( "i_power_7.png", (byte) 0 );
    public static ImageLoadInfo TRAPER_LOCK_POWER_ICON1_IMG                               = new ImageLoadInfo( "i_power_7_g.png", (byte) 0 );         
    
    /**
     * The fire hero pair uses file number 4 and sits in row 3 of both tables, the same index as
     * /fire_hero.GT in HERO_GT_NAMES_ARR.
     */
    public static ImageLoadInfo FIRE_HERO_POWER_ICON1_IMG                                                       = new ImageLoadInfo( "i_power_4.png", (byte) 0 );
    public static ImageLoadInfo FIRE_LOCK_HERO_POWER_ICON1_IMG                               = new ImageLoadInfo( "i_power_4_g.png", (byte) 0 );         
    
    /**
     * Seven rows, one per hero index, each holding exactly one element, so column 0 is the only
     * valid second index. Row order follows HERO_GT_NAMES_ARR: row 0 holds the swordman icon
     * beside /swordman.GT, row 2 the defender icon beside /tank1.GT, and row 6 the cannon icon
     * beside /cannon_hero.GT.
     */
    public static ImageLoadInfo[][] POWER_TYPES_ICONS_IMG                                                    = { 
                                                                                                               { 
                                                                                                                 SWORDMAN_POWER_ICON1_IMG, 
                                                                                                                },
                                                                                                               { 
                                                                                                                 ARCHER_POWER_ICON1_IMG,       
                                                                                                               },
                                                                                                               { 
                                                                                                                 DEFENDER_POWER_ICON1_IMG,  
                                                                                                               },
                                                                                                               { 
                                                                                                                 FIRE_HERO_POWER_ICON1_IMG,        
                                                                                                               },
                                                                                                               { 
                                                                                                                 FREEZER_POWER_ICON1_IMG,  
                                                                                                               },
                                                                                                               { 
                                                                                                                 TRAPER_POWER_ICON1_IMG,  
                                                                                                               },
                                                                                                               { 
                                                                                                                 CANNEN_POWER_ICON1_IMG,  
                                                                                                               },
             
                    }; 
    
/**
 * Same seven-row, one-column shape as POWER_TYPES_ICONS_IMG, with the locked twins in matching
 * rows, so row i of either table refers to the same hero. Adding a column to one table needs the
 * same column added to the other.
 */
public static ImageLoadInfo[][] POWER_LOCK_TYPES_ICONS_IMG                                               = { 
                                                                                                               { 
                                                                                                                 SWORDMAN_LOCK_POWER_ICON1_IMG, 
                                                                                                                },
                                                                                                               { 
                                                                                                                ARCHER_LOCK_POWER_ICON1_IMG,       
                                                                                                               },
                                                                                                               { 
                                                                                                                DEFENDER_LOCK_POWER_ICON1_IMG,  
                                                                                                               },
                                                                                                               { 
                                                                                                                 FIRE_LOCK_HERO_POWER_ICON1_IMG,        
                                                                                                               },
                                                                                                               { 
                                                                                                                 FREEZER_LOCK_POWER_ICON1_IMG,  
                                                                                                               },
                                                                                                               { 
                                                                                                                 TRAPER_LOCK_POWER_ICON1_IMG,  
                                                                                                               },
                                                                                                               { 
                                                                                                                 CANNEN_LOCK_POWER_ICON1_IMG,  
                                                                                                               },
             
                    }; 
    
    
    
    /**
     * One-column rows in hero order, holding one effect file per hero power. Row 1 is null, so a
     * reader has to skip that entry. Row 4's /lady_stuner_power_1.effect sits at the same index as
     * /lady_slower.GT, so names differ between tables for the same hero.
     */
    public static String [][]POWERUP_EFFECT_NAMES                                        = {
                                                                                                               { "/swordman_power_1.effect" },
                                                                                                               { null },
                                                                                                               { "/tank_power_1.effect" },
                                                                                                               { "/fire_hero_power_1.effect" },
                                                                                                               { "/lady_stuner_power_1.effect" },
                                                                                                               { "/trapper_power_1.effect" },
                                                                                                               { "/cannan_hero.effect" },                                                                                                   
                      };
    
    /**
     * Every one of the seven rows holds the single value 0.
     */
    public static int [][]POWER_EFFECTS_INDEX_ALL                                        = { 
                                                                                                               { 0 },
                                                                                                               { 0 },
                                                                                                               { 0 },
                                                                                                               { 0 },
                                                                                                               { 0 },                  
                                                                                                               { 0 },
                                                                                                               { 0 },                  
                      };
    
    /**
     * Rows 4 and 6 are 1, and the rest range from 14 to 26. Row 1's 19 equals
     * ARCHER_POWER_SOUND_FRAME_ID, and row 0's 20 is one above
     * SWARDMAN_POWER_BLADE_SOUND_FRAME_ID.
     */
    public static int [][]POWER_EFFECTS_ATTACK_TIME_FRAME                                = { 
                                                                                                               { 20 },
                                                                                                               { 19 },
                                                                                                               { 20 },
                                                                                                               { 14 },
                                                                                                               { 1  },                  
                                                                                                               { 26 },
                                                                                                               { 1 },                  
                      };
    
    /**
     * Row 5 is 60, rows 0 and 1 are 90, rows 2 and 4 are 100, and rows 3 and 6 are 120. port
     * leaves them unscaled.
     */
    public static int [][]POWER_START_EFFECTS_SCALE_PER                                   = { 
                                                                                                               { 90 },
                                                                                                               { 90 },
                                                                                                               { 100 },
                                                                                                               { 120 },
                                                                                                               { 100  },                  
                                                                                                               { 60 },
                                                                                                               { 120 },                  
                      };
    
    /**
     * 19 is also the value of ARCHER_POWER_SOUND_FRAME_ID. Both are plain frame numbers that port
     * leaves alone.
     */
    public static int SWARDMAN_POWER_BLADE_SOUND_FRAME_ID                                 = 19;
    /**
     * Starts at 20 and port rescales it. The arrow's rect id 245 and collide effect id 1 below
     * stay fixed.
     */
    public static int ARCHER_THROUGHER_ARROW_UPDATE_SPEED                                 = 20;
    public static int HERO_ARCHER_THROUGHER_ARROW__CRECT_ID                               = 245;
    public static int HERO_ARCHER_THROUGHER_COLLIDE_EFFECT_ID                             = 1;
    
    /**
     * The archer power uses effect ids 3, 5 and the collide effect 1, while
     * ARCHER_ARROW_EFFECT_INDEX for the normal arrow is 4, so all four ids differ.
     */
    public static int ARCHER_POWER_THROWER_ARROW_EFFECT_ID                                = 3;
    public static int ARCHER_POWER_SOUND_FRAME_ID                                         = 19;
    public static int ARCHER_POWER_RUNNING_EFFECT_ID                                      = 5;
        
    /**
     * Frame 1 for the defender's power attack; port does not scale frame ids.
     */
    public static int DEFENDER_ATTACK_POWER_ATTACKING_FRAME_ID                            = 1;
    /**
     * Rect id 306, distinct from the stun power's 302 and the fire power's 526 and 527.
     */
    public static int DEFENDER_POWER_EARTH_SMASH_RECT_ID                                  = 306;
    public static int DEFENDER_POWER_EARTH_SMASH_SHAKE_FRAME_ID                           = 16;
    
    public static int STUN_POWER_CONTINUE_EFFECT_ID                                       = 1;
    public static int STUN_POWER_LASER_EFFECT_ID                                          = 2;
    /**
     * The starting-position rect and the width rect both use 302, the same number as
     * ARCHER_CURRENT_ARROW_CRECT_ID, so all three fields name one rect id. Changing any of them
     * means checking the others.
     */
    public static int STUN_POWER_STARTING_POSI_COLLISION_RECT_ID                          = 302;
    public static int STUN_POWER_WIDTH_COLLISION_RECT_ID                                  = 302;
    
    /**
     * The cannon hero's power animation is 3 and its stand-start animation is 1; port scales
     * neither.
     */
    public static int CANNAN_HERO_POWER_ANIM_ID                                           = 3;
    public static int CANNAN_HERO_STAND_START_ANIM_ID                                     = 1;
    /**
     * Starts at 3, and port rescales it like a velocity, right after CANNAN_BOMB_UPDATE_VELOCITY.
     * A read before port returns 3.
     */
    public static int CANNAN_POWER_UPDATE_VELOCITY_REDUCE_FACTOR                          = 3;
    
    public static int TRAPER_HERO_POWER_EFFECT_DUST_ID                                              = 1;
    /**
     * The mine's frame id and collision rect id are both 14, while its plant-position rect is the
     * separate id 243.
     */
    public static int TRAPER_MINE_FRAME_ID                                                = 14;
    public static int TRAPER_MINE_FRAME_COLLISION_RECT_ID                                 = 14;
    public static int TRAPER_MINE_PLANT_POSITION_RECT_ID                                  = 243;
    /**
     * The raw range is 20; port rescales it in place.
     */
    public static int TRAPER_MINE_RANGE                                                   = 20;
    public static int TRAPER_POWER_CONTINUE_SOUND_FRAME_ID                                = 0;
    /**
     * Mine-planting sound plays on frame 25, and the continue sound above on frame 0; neither is
     * scaled.
     */
    public static int TRAPER_POWER_MINE_PLANT_SOUND_FRAME_ID                              = 25;
    
    public static int FIRE_HERO_POWER_FIRE_EFFECT_ID                                      = 1;
    /**
     * 526 equals FIRE_MAN_FIRE_BALL_EFFECT_COLLISION_RECT_ID, and 527 below equals
     * FIRE_MAN_ATTACK_ANIM_FIRE_COLLISION_RECT_ID, so the power and the normal attack reuse two
     * rect ids. The ids in FIRE_MAN_ATTACK_ANIM_FIRE_COLLISION_RECT_ID_ARRAY continue the run from
     * 528.
     */
    public static int FIRE_POWER_WIDTH_COLLISION_RECT_ID                                  = 526;
    public static int FIRE_HERO_POWER_DANAGE_TIMEFRAME_ID                                 = 2;
    public static int FIRE_POWER_HERO_THROW_POWER_COLLISION_RECT_ID                       = 527;
    
    /**
     * Single effect id 0, shared by all power starts rather than kept per power.
     */
    public static int POWER_START_EFFECT_ID                                               = 0;
    
    
    /* =======================ALL HERO STATE==================================*/

    public static int []PLAYERS_ATTACK_FRAME_ID_BY_TYPE                                   = { 2,13 };                
    /**
     * Five zeros rather than seven, the same length as the five-slot tables such as
     * HERO_X_PADDINGS and HERO_SLOTS_UNLOCKED_ITEM_CHECK_ARR, not the seven hero types.
     */
    public static int []HERO_SLOT_BY_GEMS_OPENED                                          = { 0,0,0,0,0 };
        
    /**
     * Five per-slot offsets that port rescales in place. Slots 1 to 3 share 60, slot 0 is 20 and
     * slot 4 is 100.
     */
    public static int HERO_X_PADDINGS[]                                                   = { 20, 60, 60,60,100};
    /**
     * Paired slot for slot with HERO_X_PADDINGS and also rescaled by port. Only slots 1 and 2 are
     * nonzero, at 5 each.
     */
    public static int HERO_Y_PADDINGS[]                                                   = { 0,5,5,0,0};
    
    /**
     * Five start values, one per slot, drawn from 0, 1 and 2; slots 0, 3 and 4 share 1. port does
     * not scale this table.
     */
    public static int []HERO_LANES_AT_START                                                  = { 1,0,2 ,1,1};
    
        
    /**
     * Field numbers differ from the files they load. HERO_ICON1_IMG loads i_hero_2.png,
     * HERO_ICON3_IMG loads i_hero_1.png, HERO_ICON5_IMG loads i_hero_6.png and HERO_ICON6_IMG
     * loads i_hero_5.png. Only ICON4 and ICON7 match, and ICON4's file has an extra underscore
     * before .png.
     */
    public static ImageLoadInfo HERO_ICON1_IMG                                                       = new ImageLoadInfo( "i_hero_2.png", (byte) 0 );
    public static ImageLoadInfo HERO_ICON2_IMG                                                       = new ImageLoadInfo( "i_hero_3.png", (byte) 0 );
    public static ImageLoadInfo HERO_ICON3_IMG                                                       = new ImageLoadInfo( "i_hero_1.png", (byte) 0 );
    public static ImageLoadInfo HERO_ICON4_IMG                                                       = new ImageLoadInfo( "i_hero_4_.png", (byte) 0 );
    public static ImageLoadInfo HERO_ICON5_IMG                                                       = new ImageLoadInfo( "i_hero_6.png", (byte) 0 );
    public static ImageLoadInfo HERO_ICON6_IMG                                                       = new ImageLoadInfo( "i_hero_5.png", (byte) 0 );
    public static ImageLoadInfo HERO_ICON7_IMG                                                       = new ImageLoadInfo( "i_hero_7.png", (byte) 0 );
    
    /**
     * Locked twins follow the same crossed numbering with _g appended. HERO_LOCK_ICON4_IMG loads
     * i_hero_4_g.png, without the extra underscore its unlocked twin has.
     */
    public static ImageLoadInfo HERO_LOCK_ICON1_IMG                                                       = new ImageLoadInfo( "i_hero_2_g.png", (byte) 0 );
    public static ImageLoadInfo HERO_LOCK_ICON2_IMG                                                       = new ImageLoadInfo( "i_hero_3_g.png", (byte) 0 );
    public static ImageLoadInfo HERO_LOCK_ICON3_IMG                                                       = new ImageLoadInfo( "i_hero_1_g.png", (byte) 0 );
    public static ImageLoadInfo HERO_LOCK_ICON4_IMG                                                       = new ImageLoadInfo( "i_hero_4_g.png", (byte) 0 );
    public static ImageLoadInfo HERO_LOCK_ICON5_IMG                                                       = new ImageLoadInfo( "i_hero_6_g.png", (byte) 0 );
    public static ImageLoadInfo HERO_LOCK_ICON6_IMG                                                       = new ImageLoadInfo( "i_hero_5_g.png", (byte) 0 );
    public static ImageLoadInfo HERO_LOCK_ICON7_IMG                                                       = new ImageLoadInfo( "i_hero_7_g.png", (byte) 0 );
    
    /* ======================= ALL CHARACTERS ICONS=========================*/
    public static ImageLoadInfo[] HERO_TYPES_ICONS_IMG                                           = {
                                                                                                       HERO_ICON3_IMG, 
                                                                                                       HERO_ICON1_IMG, 
                                                                                                       HERO_ICON2_IMG, 
                                                                                                       HERO_ICON7_IMG, 
                                                                                                       HERO_ICON4_IMG, 
                                                                                                       HERO_ICON6_IMG,
                                                                                                       HERO_ICON5_IMG,
                                                                                                       
                                                                                                     };
    
    /**
     * Same order as the unlocked table. By file number both run 1, 2, 3, 7, 4, 5, 6, so index i of
     * either table picks the same hero's pair. For example, index 3 holds i_hero_7 and i_hero_7_g,
     * at the same index as /fire_hero.GT.
     */
    public static ImageLoadInfo[] HERO_TYPES_ICONS_LOCKED_IMG                                    = {
                                                                                                       HERO_LOCK_ICON3_IMG, 
                                                                                                       HERO_LOCK_ICON1_IMG, 
                                                                                                       HERO_LOCK_ICON2_IMG, 
                                                                                                       HERO_LOCK_ICON7_IMG, 
                                                                                                       HERO_LOCK_ICON4_IMG, 
                                                                                                       HERO_LOCK_ICON6_IMG,
                                                                                                       HERO_LOCK_ICON5_IMG,
                                                                                                       
                                                                                                     };
    
    
    
    
    //=========================================Archa Hero Values===============================================    
    
    public static int HERO_LINE_OF_SIGHT_RANGE_ARR[]                                      = { 
                                                                                                       
                                                                                                           70,         
                                                                                                           140,
                                                                                                           40,
                                                                                                           130,
                                                                                                           170,
                                                                                                           150,
                                                                                                           140,
                                                                                                     };
    
    /**
     * Heroes 0 to 2 attack with animation 1, hero 3 with 6, and heroes 4 to 6 with 2.
     */
    public static int HEROS_ATTACKING_ANIM_ID_BY_TYPE[]                                   = {        
                                                                                                           1,
                                                                                                           1,
                                                                                                           1,
                                                                                                           6,
                                                                                                           2,
                                                                                                           2,                            
                                                                                                           2,

                                                                                                     };
    
    /**
     * Index 4 stands out at 15. HERO_ATTACK_SOUND_PLAY_FRAME_ID_BY_TYPE repeats these numbers
     * except at index 3, where the sound frame is 5 and the attack frame is 7.
     */
    public static int HERO_ATTACK_FRAME_ID_BY_TYPE[]                                      = {        
                                                                                                           1,
                                                                                                           6,
                                                                                                           1,
                                                                                                           7,
                                                                                                           15,
                                                                                                           1,
                                                                                                           1,

                                                                                                     };
    
    /**
     * All seven are 0, so every hero walks right with one shared animation id, while the leftward
     * tables below vary per hero.
     */
    public static int HERO_WALKING_RIGHT_ANIM_ID_BY_TYPE[]                                = {        
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,                            
                                                                                                           0,

                                                                                                     };
    /**
     * Same numbers as HERO_WALKING_LEFT_ANIM_ID_BY_TYPE below, but in a different array object, so
     * editing one does not edit the other.
     */
    public static int HERO_TURN_LEFT_ANIM_ID_BY_TYPE[]                                    = {        
                                                                                                           4,
                                                                                                           4,
                                                                                                           5,
                                                                                                           4,
                                                                                                           5,
                                                                                                           3,                            
                                                                                                           4,

                                                                                                     };
    
    /**
     * Hero 5 uses 3, heroes 2 and 4 use 5, and the other four use 4.
     */
    public static int HERO_WALKING_LEFT_ANIM_ID_BY_TYPE[]                                 = {        
                                                                                                           4,
                                                                                                           4,
                                                                                                           5,
                                                                                                           4,
                                                                                                           5,
                                                                                                           3,                            
                                                                                                           4,

                                                                                                     };
    
    /**
     * Matches HERO_FRAME_ID_FOR_UPGRADE_ARR, HERO_ANIM_ID_FOR_UPGRADE_ARR and
     * HERO_FRAME_ID_FOR_UNLOCKED_ITEM_ARR entry for entry. The tired, power, revive and win tables
     * differ from it only at index 2, where they hold 0 and this table holds 4.
     */
    public static int HERO_STANDING_RIGHT_ANIM_ID_BY_TYPE[]                               = {        
                                                                                                           2,
                                                                                                           2,
                                                                                                           4,
                                                                                                           1,
                                                                                                           1,
                                                                                                           2,                            
                                                                                                           1,

                                                                                                     };
    
    /**
     * This table, HERO_POWER_USING_ANIM_ID_BY_TYPE, HERO_REVIVE_USING_ANIM_ID_BY_TYPE and
     * HERO_WIN_ANIM_ID_BY_TYPE all hold 2, 2, 0, 1, 1, 2, 1 in four separate arrays. A change
     * meant for all four states has to be made four times.
     */
    public static int HERO_TIRED_ANIM_ID[]                                                = {        
                                                                                                           2,
                                                                                                           2,
                                                                                                           0,
                                                                                                           1,
                                                                                                           1,
                                                                                                           2,                            
                                                                                                           1,

                                                                                                     };
    
    public static int HERO_POWER_USING_ANIM_ID_BY_TYPE[]                                                = {        
                                                                                                           2,
                                                                                                           2,
                                                                                                           0,
                                                                                                           1,
                                                                                                           1,
                                                                                                           2,                            
                                                                                                           1,
                                                                                                     };
    
    public static int HERO_REVIVE_USING_ANIM_ID_BY_TYPE[]                                 = {        
                                                                                                           2,
                                                                                                           2,
                                                                                                           0,
                                                                                                           1,
                                                                                                           1,
                                                                                                           2,                            
                                                                                                           1,

                                                                                                     };
    
    public static int HERO_WIN_ANIM_ID_BY_TYPE[]                                 = {        
                                                                                                           2,
                                                                                                           2,
                                                                                                           0,
                                                                                                           1,
                                                                                                           1,
                                                                                                           2,                            
                                                                                                           1,

                                                                                                     };
    
    
    /**
     * Read alongside HERO_ATTACK_FRAME_ID_BY_TYPE; both must keep seven entries in the same hero
     * order.
     */
    public static int HERO_ATTACK_SOUND_PLAY_FRAME_ID_BY_TYPE[]                           = {        
                                                                                                           1,
                                                                                                           6,
                                                                                                           1,
                                                                                                           5,
                                                                                                           15,
                                                                                                           1,
                                                                                                           1,

                                                                                                     };
    
    /**
     * Heroes 0 and 5 share weapon value 4; the others use 1, 0, 11, 9 and 5.
     */
    public static int HERO_WEAPONS_TYPE_ARR[]                                             = {        
                                                                                                           4,
                                                                                                           1,
                                                                                                           0,
                                                                                                           11,
                                                                                                           9,
                                                                                                           4,                                                                                                           
                                                                                                           5,

                                                                                                     };
    
    public static int HERO_ATTACK_EFFECT_ID_BY_TYPE[]                                     = {        
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,

                                                                                                     };
    
    /**
     * Only heroes 0 and 1 have nonzero values, 16 and 12; the other five are 0.
     */
    public static int HERO_COLLISION_RECT_FRAME_PER_TYPES[]                               = {        
                                                                                                           16,
                                                                                                           12,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,

                                                                                                     };
    
    /**
     * Seven resource paths in hero index order. The other seven-entry tables follow the same
     * order, as the matching names at index 3 show: /fire_hero.GT here, /fire_hero.effect in
     * HERO_EFFECT_NAMES_ARR and /fire_hero_power_1.effect in POWERUP_EFFECT_NAMES.
     */
    public static String HERO_GT_NAMES_ARR[]                                              = {        
                                                                                                           "/swordman.GT",
                                                                                                           "/deer.GT",
                                                                                                           "/tank1.GT",
                                                                                                           "/fire_hero.GT",
                                                                                                           "/lady_slower.GT",
                                                                                                           "/trapper.GT",
                                                                                                           "/cannon_hero.GT",

                                                                                                     };
    
    /**
     * Indexes 0, 2 and 5 are null, so those heroes have no effect file named here and a reader has
     * to check before loading. Index 4's /lady_stuner.effect sits at the same index as
     * /lady_slower.GT.
     */
    public static String HERO_EFFECT_NAMES_ARR[]                                          = {        
                                                                                                           null,
                                                                                                           "/deer.effect",
                                                                                                           null,
                                                                                                           "/fire_hero.effect",
                                                                                                           "/lady_stuner.effect",
                                                                                                           null,
                                                                                                           "/cannan_hero.effect",

                                                                                                     };
    
    /**
     * Hero 2 is 20, hero 0 is 15 and the rest are 10; port leaves them unscaled.
     */
    public static int HERO_SELECTION_COOL_DOWN_FPS_ARR[]                                  = {        
                                                                                                           15,
                                                                                                           10,
                                                                                                           20,
                                                                                                           10,
                                                                                                           10,
                                                                                                           10,
                                                                                                           10,

                                                                                                     };
    
    /**
     * Every hero defaults to power type 0, which is the only valid column, since every power table
     * row holds exactly one element.
     */
    public static int HERO_DEFAULT_POWER_TYPE[]                                          = {        
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,

                                                                                                     };
    
    /**
     * Only hero 3 uses die effect 4; the others use 0.
     */
    public static int HERO_DIE_EFFECT_ID[]                                                = {        
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           4,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,

                                                                                                     };
    
    
    /**
     * Each entry in HERO_DESCRIBTION_TEXT_ID_ARR is exactly 64 above the name id at the same
     * index. For example, hero 3 has 26 here and 90 there, and hero 1 has 20 and 84.
     */
    public static int []HERO_NAMES_TEXT_ID_ARR                                            = {        
                                                                                                           21, 
                                                                                                           20, 
                                                                                                           22, 
                                                                                                           26, 
                                                                                                           24, 
                                                                                                           23, 
                                                                                                           25,
                                                                                                     };
    
    public static int []HERO_DESCRIBTION_TEXT_ID_ARR                                            = {              
                                                                                                           85, 
                                                                                                           84, 
                                                                                                           86, 
                                                                                                           90, 
                                                                                                           88, 
                                                                                                           87, 
                                                                                                           89,
                                                                                                              };
    /**
     * Starts at 40, and port rescales it with the same percent as HERO_LINE_OF_SIGHT_RANGE_ARR, so
     * after port both carry one scale.
     */
    public static int LINE_OF_SIGHT_ADD                                                    = 40;
    
    /**
     * Heroes 0 and 4 are -35, heroes 1 and 5 are -40, and the others are 0; port does not scale
     * this table.
     */
    public static int []HERO_SHADOW_ZOOM_PERCENT                                          = { 
                                                                                                               -35, -40, 0, 0, -35, -40, 0,
                                                                                                               
                                                                                                     };
    /**
     * Values range from 40 for hero 5 to 100 for heroes 3 and 6.
     */
    public static int []HERO_SELECTION_RING_SCALE_PERCENT_PER_TYPE                        = { 
                                                                                                             60,70,95,100,50,40,100,
    
                                                                                                     };
    
    /**
     * port rescales this array in place, as it does ENEMY_COLLIDE_OTHER_BY_TYPE, so hero and enemy
     * values share one scale. Hero 2 has the largest raw value, 24.
     */
    public static int []HERO_COLLIDE_OTHER                                                = { 
                                                                                                               10, 12, 24, 20, 12, 20, 10,
                                                                                                               
                                                                                                             };
    
    /**
     * All seven are 2 before port, which rescales them in place.
     */
    public static int []HERO_RANGE_START_FROM_BACK_ARR                                        = { 
                                                                                                              2, 2, 2, 2, 2, 2, 2                                                
                                                                                                                                                 
                                                                                                     };
    
    /**
     * All seven are negative, from -10 to -30, the latter for hero 5.
     */
    public static int []HERO_DIE_EFFECT_ZOOM_ID                                           = { 
                                                                                                             -20,-20,-10,-15,-15,-30,-10
                                                                                                          
                                                                                                     };
    
    /**
     * One rect id, 65, for every hero rather than a per-hero table.
     */
    public static int HERO_DIE_EFFECT_COLLISION_RECT_ID                                                = 65;
    
    //===============================================Archer Hero =========================================
    public static int ARCHER_ARROW_EFFECT_INDEX                                                 = 4;              // Archer Arrow Effect Animation ID
    
    /**
     * 302 again, the same id as the stun power's starting-position and width rects.
     */
    public static int ARCHER_CURRENT_ARROW_CRECT_ID                                             = 302;
    
    public static int DEFENDER_BETWEEN_ATTACKING_ANIM_ID                                 = 2;
    public static int DEFENDER_ATTACKING_ANIM_ID                                         = 3;
    /**
     * The swordman's second attack frame is 6, and the sound frame on the next line matches it.
     * HERO_ATTACK_FRAME_ID_BY_TYPE gives the first frame for index 0 as 1.
     */
    public static int SWORDMAN_ATTACK_SECOND_FRAME_ID                                    = 6;
    public static int SWORDMAN_ATTACK_SOUND_PLAY_SECOND_FRAME_ID                         = 6;
    
    /**
     * port rescales both collide widths; 20 here and 15 below are their raw values.
     */
    public static int DEFENDER_COLLIDE_WIDTH_AT_MOVE_LEFT_ANIM                                   = 20;
    public static int SWORDMAN_COLLIDE_WIDTH_AT_ATTACK_ANIM                                      = 15;
    
    /* ======================== All data used in stun Power */
    public static int STUN_EFFECT_ID                                                        = 1;
    /**
     * The stun velocity 20 and the speed 10 below are both rescaled by port. The rect frame id 300
     * and the effect id 1 are not.
     */
    public static int STUN_UPDATE_VELOCITY                                                  = 20;
    public static int STUN_THROW_COLLISION_RECT_FRAME_ID                                    = 300;
    public static int STUN_UPDATE_SPEED                                                     = 10;
    
    /* ======================== All data used in Cannan Power */
    public static int CANNAN_BOMB_HEIGHT_RECT_ID                                            = 3;
    /**
     * Effect id 0, height rect 3 and start rect frame 13 stay fixed; only the velocity and the
     * cannon power's reduce factor are rescaled.
     */
    public static int CANNAN_BOMB_EFFECT_ID                                                 = 0;
    /**
     * Declared as 25, but port first overrides it by resource directory before scaling. The lres
     * branch sets 35, the mres branch sets 30, and any other directory leaves the 25 in place. The
     * chosen base is then scaled.
     */
    public static int CANNAN_BOMB_UPDATE_VELOCITY                                           = 25;
    public static int CANNAN_BOMB_START_COLLISION_RECT_FRAME_ID                             = 13;
    
    
    //============================== Fire Hero ======================================
    public static int FIRE_MAN_START_ATTACK_ANIM_ID                                         = 5;
    /**
     * 527 repeats FIRE_POWER_HERO_THROW_POWER_COLLISION_RECT_ID.
     */
    public static int FIRE_MAN_ATTACK_ANIM_FIRE_COLLISION_RECT_ID                           = 527;
    /**
     * port rescales the throw speed 14, the slow speed 1 and the close distance 12 with the same
     * percent.
     */
    public static int FIRE_MAN_FIRE_THROW_SPEED                                             = 14;
    public static int FIRE_MAN_FIRE_THROW_SPEED_SLOW                                        = 1;
    public static int FIRE_MAN_CLOSE_DIST                                                   = 12;
    
    public static int FIRE_MAN_FIRE_BALL_EFFECT_ID                                          = 1;
    public static int FIRE_MAN_FIRE_BALL_EFFECT_COLLISION_RECT_ID                           = 526;
    
    /**
     * Seven consecutive rect ids, 528 to 534, starting one past 527 above. The ball-making rect's
     * 535 comes right after the run.
     */
    public static int [] FIRE_MAN_ATTACK_ANIM_FIRE_COLLISION_RECT_ID_ARRAY                  = { 528, 529, 530, 531, 532, 533, 534 };
    public static int FIRE_MAN_ATTACK_FIRE_BALL_EFFECT_ID                                                 = 2;
    
    public static int FIRE_MAN_MAKE_BALL_COLLISION_RECT_ID                                                  = 535;

    
    //============================== Tap er man ===============================
    public static int TRAPPER_STAND_WITH_SHIELD_ANIM_ID                                                  = 5;
    /**
     * The shield stand uses animations 5 and 6 and sound frame 2; none of these are scaled.
     */
    public static int TRAPPER_STAND_WITH_SHIELD_CONTINUE_ANIM_ID                                                 = 6;
    public static int TRAPPER_STAND_WITH_SHIELD_SOUND_FRAME_ID                                 = 2;
    
    

    

    
    /**
     * Every slot starts null and nothing in this class fills it, so any reader must check for null
     * before use.
     */
    public static GTantra []HERO_ALL_GT_FOR_UPGRADE_ARRAY                                  = { 
                                                                                                               null, null, null, null, null, null, null                                                                                                          };
    
    
    /**
     * Same seven values as HERO_STANDING_RIGHT_ANIM_ID_BY_TYPE, held in a separate array.
     */
    public static int HERO_FRAME_ID_FOR_UPGRADE_ARR[]                                     = {        
                                                                                                           2,
                                                                                                           2,                                                               
                                                                                                           4,
                                                                                                           1,
                                                                                                           1,
                                                                                                           2,
                                                                                                           1,

                                                                                                     };
    
    /**
     * All zeros; HERO_FRAME_ID_FOR_WIN_ARR below is all zeros as well.
     */
    public static int HERO_FRAME_ID_FOR_SMALL_UPGRADE_ARR[]                               = {        
                                                                                                           0,
                                                                                                           0,                                                               
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,

                                                                                                     };
    
    public static int HERO_ANIM_ID_FOR_UPGRADE_ARR[]                                      = {        
                                                                                                           2,
                                                                                                           2,                                                               
                                                                                                           4,
                                                                                                           1,
                                                                                                           1,
                                                                                                           2,
                                                                                                           1,

                                                                                                     };
    
    /**
     * 90 for most heroes and 130 for heroes 3 and 6.
     */
    public static int HERO_UPGRADE_EFFECT_SCALE_PERCENT_ARR[]                             = {        
                                                                                                           90,
                                                                                                           90,                                                               
                                                                                                           90,
                                                                                                           130,
                                                                                                           90,
                                                                                                           90,
                                                                                                           130,

                                                                                                     };
    
    /**
     * All 100, like HERO_SCALE_PERCENT_FOR_HERO_SCREEN_ARR and
     * HERO_SCALE_PERCENT_FOR_SMALL_UPGRADE_POPUP_ARR; each is a separate array.
     */
    public static int HERO_SCALE_PERCENT_FOR_UPGRADE_ARR[]                                = {        
                                                                                                           100,
                                                                                                           100,                                                               
                                                                                                           100,
                                                                                                           100,
                                                                                                           100,
                                                                                                           100,
                                                                                                           100,

                                                                                                     };
    public static int HERO_FRAME_ID_FOR_WIN_ARR[]                                         = {        
                                                                                                           0,
                                                                                                           0,                                                               
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,

                                                                                                     };
    
    public static int HERO_FRAME_ID_FOR_UNLOCKED_ITEM_ARR[]                               = {        
                                                                                                           2,
                                                                                                           2,                                                               
                                                                                                           4,
                                                                                                           1,
                                                                                                           1,
                                                                                                           2,
                                                                                                           1,

                                                                                                     };
    
    /**
     * Seven flags starting at 0, one per hero; no method here sets them.
     */
    public static int HERO_UNLOCKED_ITEM_CHECK_ARR[]                                      = {        
                                                                                                           0,
                                                                                                           0,                                                               
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,

                                                                                                     };
    
    /**
     * Five flags, the same length as the other five-slot tables.
     */
    public static int HERO_SLOTS_UNLOCKED_ITEM_CHECK_ARR[]                                = {        
                                                                                                           0,
                                                                                                           0,                                                               
                                                                                                           0,
                                                                                                           0,
                                                                                                           0,
                                                                                                     };
    
    /**
     * Three flags, the same length as the three-entry tree tables.
     */
    public static int TOWER_UNLOCKED_ITEM_CHECK_ARR[]                                     = {        
                                                                                                           0,
                                                                                                           0,                                                               
                                                                                                           0,
                                                                                                     };
    
    /**
     * 150 for every hero, the same number UNLOCKED_TREE_ICON_SCALE_ARR uses for each tree.
     */
    public static int HERO_SCALE_PERCENT_FOR_UNLOCK_ITEM_POPUP_ARR[]                      = {        
                                                                                                           150,
                                                                                                           150,                                                               
                                                                                                           150,
                                                                                                           150,
                                                                                                           150,
                                                                                                           150,
                                                                                                           150,

                                                                                                     };
    
    /**
     * Values range from 10 for hero 5 to 50 for heroes 0 and 3; port does not scale them.
     */
    public static int EFFECT_SCALE_PERCENT_FOR_UNLOCK_ITEM_POPUP_ARR[]                    = {        
                                                                                                           50,
                                                                                                           25,                                                               
                                                                                                           20,
                                                                                                           50,
                                                                                                           18,
                                                                                                           10,
                                                                                                           40,

                                                                                                     };
    
    /**
     * port rescales this table and the two width tables below in place. Hero 0 starts at 0 in all
     * three.
     */
    public static int EXTRA_HEIGHT_FOR_UNLOCK_ITEM_POPUP_ARR[]                            = {        
                                                                                                           0,
                                                                                                           10,                                                               
                                                                                                           10,
                                                                                                           10,
                                                                                                           8,
                                                                                                           5,
                                                                                                           12,

                                                                                                     };
    
    public static int EXTRA_WIDTH_FOR_UNLOCK_ITEM_POPUP_ARR[]                             = {        
                                                                                                           0,
                                                                                                           10,                                                               
                                                                                                           25,
                                                                                                           10,
                                                                                                           10,
                                                                                                           5,
                                                                                                           15,

                                                                                                     };
    
    public static int EFFECT_EXTRA_WIDTH_FOR_UNLOCK_ITEM_POPUP_ARR[]                              = {        
                                                                                                           0,
                                                                                                           0,                                                               
                                                                                                           5,
                                                                                                           2,
                                                                                                           2,
                                                                                                           2,
                                                                                                           2,
    
                                                                                                     };
    
    
    /**
     * Three 50s, one per tower type.
     */
    public static int TOWER_UPGRADE_EFFECT_ARR[]                                          = {        
                                                                                                           50,
                                                                                                           50,                                                               
                                                                                                           50,                                                               
                                                                                                     };
    
    /**
     * Text ids 95 to 101 in hero order; hero 3 has the highest, 101.
     */
    public static int HERO_POWER_NAME_ID_FOR_UPGRADE_ARR[]                                = {        
                                                                                                           95,
                                                                                                           96,                                                               
                                                                                                           97,
                                                                                                           101,
                                                                                                           99,
                                                                                                           98,
                                                                                                           100,
                                                                                                            
                                                                                                     };
    
    public static int HERO_SCALE_PERCENT_FOR_HERO_SCREEN_ARR[]                            = {        
                                                                                                           100,
                                                                                                           100,                                                               
                                                                                                           100,
                                                                                                           100,
                                                                                                           100,
                                                                                                           100,
                                                                                                           100,

                                                                                                     };
    
    public static int HERO_SCALE_PERCENT_FOR_SMALL_UPGRADE_POPUP_ARR[]                    = {        
                                                                                                           100,
                                                                                                           100,                                                               
                                                                                                           100,
                                                                                                           100,
                                                                                                           100,
                                                                                                           100,
                                                                                                           100,

                                                                                                     };
    
    
    /**
     * Three tree types in index order: /tower_3.GT, /tower_stun.GT and /tower_2.GT. The icon
     * tables below put i_p3_ at index 0 and i_p2_ at index 2, matching them.
     */
    public static String[] TREE_GT_NAMES_ARR                                              = {        
                                                                                                           "/tower_3.GT",
                                                                                                           "/tower_stun.GT",                                                               
                                                                                                           "/tower_2.GT",
                                                                                                     };
    
    /**
     * Only index 0 has no effect file. Index 1's /tower_1.effect sits at the same index as
     * /tower_stun.GT.
     */
    public static String[] TREE_EFFECT_NAMES_ARR                                          = {        
                                                                                                           null,
                                                                                                           "/tower_1.effect",                                                               
                                                                                                           "/tower_2.effect",
                                                                                                     };
    
    /**
     * Attack frames 3, 0 and 6, while every attack animation id in the next table is 0.
     */
    public static int ATTACK_FRAME_ID_PER_TREE_TYPE_ARR[]                                 = {        
                                                                                                           3,                           
                                                                                                           0,                                                               
                                                                                                           6,
                                                                                                     };
    
    public static int ATTACK_ANIM_ID_PER_TREE_TYPE_ARR[]                                  = {        
                                                                                                           0,                           
                                                                                                           0,                                                               
                                                                                                           0,
                                                                                                     };
    
    /**
     * TREE_DESCRIBTION_TEXT_ID_ARR holds the same 93, 91, 92, so each tree's name and description
     * use one text id.
     */
    public static int TREE_NAMES_TEXT_ID_ARR[]                                             = {        
                                                                                                           93,                           
                                                                                                           91,                                                               
                                                                                                           92,
                                                                                                     };
    
    public static int TREE_DESCRIBTION_TEXT_ID_ARR[]                                             = {        
                                                                                                           93,                           
                                                                                                           91,                                                               
                                                                                                           92,
                                                                                                     };
    
    
    
    /**
     * The middle entry, 30, is double the 15 the other two hold; port does not scale these.
     */
    public static int TOWER_BETWEEN_FPS_PER_TYPE_ARR[]                                    = {        
                                                                                                           15,                            
                                                                                                           30,                                                               
                                                                                                           15,
                                                                                                     };
    
    /**
     * Values 150, 300 and 400; unlike the range table, these are not scaled.
     */
    public static int TOWER_HEALTH_PER_TYPE_ARR[]                                         = {        
                                                                                                           150,                           
                                                                                                           300,                                                               
                                                                                                           400,
                                                                                                     };
    
    /**
     * Each weapon value equals its tower index: 0, 1, 2.
     */
    public static int TOWER_WEAPON_PER_TYPE_ARR[]                                         = {        
                                                                                                           0,                            
                                                                                                           1,                                                               
                                                                                                           2,
                                                                                                     };
    
    /**
     * Raw ranges 30, 30 and 40, which port rescales in place. tOWER_RANGE_REDUCE below is scaled
     * with the same percent.
     */
    public static int TOWER_RANGE_PER_TYPE_ARR[]                                          = {        
                                                                                                           30,                           
                                                                                                           30,                                                               
                                                                                                           40,
                                                                                                     };
    /**
     * The lower-case first letter is part of the name and must be written that way. The value
     * starts at 5, and port rescales it as its last step.
     */
    public static int tOWER_RANGE_REDUCE                                          = 5;
    
    public static int UNLOCKED_TREE_ICON_SCALE_ARR[]                                      = {        
                                                                                                           150,                           
                                                                                                           150,                                                               
                                                                                                           150,
                                                                                                     };
    
    /**
     * File numbers run p1 to p3 with a trailing underscore. The array below puts TREE_ICON3_IMG
     * first, so index 0 loads i_p3_.png.
     */
    public static ImageLoadInfo TREE_ICON1_IMG                                                       = new ImageLoadInfo( "i_p1_.png", (byte) 0 );
    public static ImageLoadInfo TREE_ICON2_IMG                                                       = new ImageLoadInfo( "i_p2_.png", (byte) 0 );
    public static ImageLoadInfo TREE_ICON3_IMG                                                       = new ImageLoadInfo( "i_p3_.png", (byte) 0 );
    
    
    /**
     * By file number the order is 3, 1, 2, lining up with /tower_3.GT at index 0 and /tower_2.GT
     * at index 2.
     */
    public static ImageLoadInfo TREE_TYPES_ICONS_IMG_ARRAY []                             = { TREE_ICON3_IMG,                          
                                                                                                           
                                                                                                              TREE_ICON1_IMG,
                                                                                                              TREE_ICON2_IMG,
    
                                                                                                     };
    
    public static ImageLoadInfo TREE_ICON1_LOCK_IMG                                                  = new ImageLoadInfo( "i_p1_g.png", (byte) 0 );
    public static ImageLoadInfo TREE_ICON2_LOCK_IMG                                                  = new ImageLoadInfo( "i_p2_g.png", (byte) 0 );
    public static ImageLoadInfo TREE_ICON3_LOCK_IMG                                                  = new ImageLoadInfo( "i_p3_g.png", (byte) 0 );
    
    /**
     * Locked icons in the same 3, 1, 2 order, so index i picks the twin of
     * TREE_TYPES_ICONS_IMG_ARRAY[i].
     */
    public static ImageLoadInfo TREE_TYPES_ICONS_LOCK_IMG_ARRAY []                        = { TREE_ICON3_LOCK_IMG,                          
                                                                                                           
                                                                                                              TREE_ICON1_LOCK_IMG,
                                                                                                              TREE_ICON2_LOCK_IMG,
    
                                                                                                     };
    
        
    /**
     * Nine angles in steps of 45 from 0 to 360. Both 0 and 360 are present and both map to frame 6
     * in the table below.
     */
    public static int TREE_STUN_ANGLE_ARR[]                                               = {        
                                                                                                           0,
                                                                                                           45,                            
                                                                                                           90,
                                                                                                           135,                                                               
                                                                                                           180,
                                                                                                           225,                                                               
                                                                                                           270,
                                                                                                           315,
                                                                                                           360,
    
                                                                                                     };
    
    /**
     * Frames are matched to angles by index: 0 gives 6, 45 gives 5, 90 gives 6, 135 gives 7, 180
     * gives 6, 225 gives 5, 270 gives 6, 315 gives 7 and 360 gives 6. The pattern repeats every
     * 180 degrees.
     */
    public static int TREE_STUN_FRAME_ID_ARR[]                                            = {        
                                                                                                           6,
                                                                                                           5,                            
                                                                                                           6,
                                                                                                           7,                                                               
                                                                                                           6,
                                                                                                           5,                                                               
                                                                                                           6,
                                                                                                           7,
                                                                                                           6,
    
                                                                                                     };
    
    
    /**
     * Bullet effect 0 uses rect 79, and the collide effect below is 1; port scales none of these
     * ids.
     */
    public static int BULLET_EFFECT_ID                                                       = 0;
    public static int BULLET_EFFECT_COLLISION_RECT_ID                                                       = 79;
    
    
    public static int BULLET_COLLIDE_EFFECT_ID                                               = 1;

    
    /**
     * The stun tower's effect ids are 2, 3 and 4, following bullet effects 0 and 1.
     */
    public static int STUNN_TOWER_STUNN_AT_HEAD_EFFECT_ID                                    = 2;
    public static int STUNN_TOWER_STUNN_AT_FEET1_EFFECT_ID                                    = 3;
    public static int STUNN_TOWER_STUNN_AT_FEET_EFFECT_ID                                    = 4;
    
    public static int TOWER_DUST_EFFECT_ID                                                   = 0;
    /**
     * The file is named twoer_2_effect.png and is loaded by that exact spelling.
     */
    public static ImageLoadInfo TREE_2_EFFECT_ICON1_IMG                                   = new ImageLoadInfo( "twoer_2_effect.png", (byte) 0 );
    
    
    /**
     * Six entries, all 100, although the tower tables hold three types.
     */
    public static int TOWER_DUST_EFFECT_WIDTH_PERCENT[]                                   = {        
                                                                                                           100,
                                                                                                           100,                            
                                                                                                           100,
                                                                                                           100,                            
                                                                                                           100,
                                                                                                           100,                            
                                                                                                           
    
                                                                                                     };
    
    
    public static int BOMB_FRAME_ID                                                          = 1;
    /**
     * Starts at 20 and is rescaled by port.
     */
    public static int TREE_TYPE_BOMB_THROW_MAX_RANGE_ADDING                                  = 20;
    
    /**
     * None of these tower values are scaled by port: 50 break coins, 20 enemy damage, and 800
     * health, 30 damage and 10 coins used for the player's towers.
     */
    public static int TOWER_BREAK_COINS                                                      = 50;
    public static int ENEMY_TOWERS_DAMAGE                                                    = 20;
    public static int PLAYER_TOWERS_HELTH                                                    = 800;
    public static int PLAYER_TOWERS_DAMAGE                                                   = 30;
    public static int PLAYER_TOWERS_COINS_USED                                               = 10;
    
    
    /**
     * Per-session values: the counters start at 0, SHOP_CLOSE_WITHOUT_PURCHASE at true and
     * UPGRADE_CHECK_LEVEL_WIN_OR_LOSE at -1. No method in this class resets them, so any reset
     * between levels or sessions is up to their writers.
     */
    public static int SESSION_LEVELS_COMPLETED                                               = 0;
    public static int LEVEL_DURATION                                                         = 0;
    public static int POWERUP_USED_LEVEL                                                     = 0;
    public static int HEALING_COUNT_LEVEL                                                    = 0;
    public static boolean SHOP_CLOSE_WITHOUT_PURCHASE                                        = true;      //True by default
    public static int UPGRADE_CHECK_LEVEL_WIN_OR_LOSE                                        = -1;
    public static int TOTAL_RESPAWN                                                          = 0;
    public static int TOTAL_HEROS_DEAD                                                       = 0;
    
    /**
     * Four doubles, all starting at 0.0.
     */
    public static  double[] INAPP_PURCHASE_FLURRY_EVENT_DATA                                 = { 0.0,0.0,0.0,0.0, };
    
    /**
     * Three slots, each starting at -1.
     */
    public static int FACEBOOK_SHARED_LEVELS_ARR[]                                                        = {
                                                                                                         -1, -1, -1                                                              
                                                                                                  
                                                                                                  };
    
    /**
     * Starts false; nothing in this class changes it.
     */
    public static boolean IS_HERO_SELECTION_SCREEN_SHOW                                      = false;
    
    /**
     * The speed 5 is rescaled by port; frame 14 and animation 0 below are not.
     */
    public static int HERO_DRAGG_HELP_HAND_SPEED                                                            = 5;
    public static int HERO_DRAGG_HELP_HAND_FRAME_ID                                                            = 14;
    public static int HAND_FOR_POWER_ANIM_ID                                                            = 0;
    /**
     * Seven zeros, the same length as the hero tables.
     */
    public static int[] POWER_HELP_SHOWN_CHECK_ARR                                                        = {
                                                                                                         0, 0, 0, 0, 0, 0, 0,                                                                
                                                                                                  
                                                                                                  };
    
    public static boolean RESPAWN_HELP_CHECK                                                 = false;
    
    /**
     * 36 before port. port scales it with Constant.xScale, not the character percent it uses for
     * every other field.
     */
    public static int HERO_BASE_COLLISION_WIDTH                                                            = 36;
    
    /**
     * Four text ids, 113 to 116.
     */
    public static int LOSE_TITLE_ARR[]                                                    = {
                                                                                           113, 114, 115, 116                                                               
                                                                                                  
                                                                                                  };
    
    
    
    
	/**
	 * Rescales each listed distance, speed and offset field from its current value, so a second
	 * call scales numbers that are already scaled. It reads Constant.getCharacterRelatedScalePer()
	 * and Constant.xScale when it runs, so those must hold their final values first. Arrays go
	 * through Util.portArray with no result stored, so any change lands in the shared array
	 * objects.
	 */
	public static void port() {
		
		// Read once into a local, so every field below uses the same percent even if Constant
		// changes during the call.
		int characterRelatedScalePer = Constant.getCharacterRelatedScalePer();
		
		// Each scalar is overwritten with what getScaleValue returns for it, and the raw value is
		// not kept anywhere.
		CART_BOMB_UPDATE_VELOCITY							   = Util.getScaleValue( CART_BOMB_UPDATE_VELOCITY, characterRelatedScalePer );
		// Arrays are passed as objects, so whatever portArray changes is seen through every
		// existing reference to the array.
		Util.portArray( ENEMY_COLLIDE_OTHER_BY_TYPE, characterRelatedScalePer );
		
		// Only the bull's stand range is scaled; the bull's animation ids stay fixed.
		BULL_ENEMY_CHANELLING_STAND_RANGE 							= Util.getScaleValue( BULL_ENEMY_CHANELLING_STAND_RANGE, characterRelatedScalePer );
		
		// The defender and swordman collide widths are scaled with the same percent.
		DEFENDER_COLLIDE_WIDTH_AT_MOVE_LEFT_ANIM 					= Util.getScaleValue( DEFENDER_COLLIDE_WIDTH_AT_MOVE_LEFT_ANIM, characterRelatedScalePer );
		SWORDMAN_COLLIDE_WIDTH_AT_ATTACK_ANIM 						= Util.getScaleValue( SWORDMAN_COLLIDE_WIDTH_AT_ATTACK_ANIM, characterRelatedScalePer );
		
		// Both stun values are scaled, but the stun rect and effect ids are not.
		STUN_UPDATE_VELOCITY 										= Util.getScaleValue( STUN_UPDATE_VELOCITY, characterRelatedScalePer );
		STUN_UPDATE_SPEED 											= Util.getScaleValue( STUN_UPDATE_SPEED, characterRelatedScalePer );
		
		// The override has to run before the scaling line below. Done the other way round, the
		// scaled value would be replaced by the raw 35 or 30.
		if(Resources.getResDirectory() == "lres"){
			CANNAN_BOMB_UPDATE_VELOCITY								= 35;
		} else if(Resources.getResDirectory() == "mres"){
			CANNAN_BOMB_UPDATE_VELOCITY								= 30;
		}
		// Scales whatever base the branches left: 35 after the lres branch, 30 after the mres
		// branch, otherwise the declared 25.
		CANNAN_BOMB_UPDATE_VELOCITY									= Util.getScaleValue( CANNAN_BOMB_UPDATE_VELOCITY, characterRelatedScalePer );
		// The reduce factor 3 is scaled right after the bomb velocity, with the same percent.
		CANNAN_POWER_UPDATE_VELOCITY_REDUCE_FACTOR 					= Util.getScaleValue( CANNAN_POWER_UPDATE_VELOCITY_REDUCE_FACTOR, characterRelatedScalePer );
		
		ARCHER_THROUGHER_ARROW_UPDATE_SPEED                         = Util.getScaleValue( ARCHER_THROUGHER_ARROW_UPDATE_SPEED, characterRelatedScalePer );
		
		// The mine range is scaled; its frame and rect ids stay fixed.
		TRAPER_MINE_RANGE										   = Util.getScaleValue( TRAPER_MINE_RANGE, characterRelatedScalePer );
		
		SPAWNER_SPAWNING_RANGE                                          = Util.getScaleValue( SPAWNER_SPAWNING_RANGE, characterRelatedScalePer );

		// The monkey rock speed and the three fire-hero values are scaled with one percent.
		MONKEY_ROCK_THROW_SPEED                                         = Util.getScaleValue( MONKEY_ROCK_THROW_SPEED, characterRelatedScalePer );
		FIRE_MAN_FIRE_THROW_SPEED											   = Util.getScaleValue( FIRE_MAN_FIRE_THROW_SPEED, characterRelatedScalePer );
		FIRE_MAN_FIRE_THROW_SPEED_SLOW									   = Util.getScaleValue( FIRE_MAN_FIRE_THROW_SPEED_SLOW, characterRelatedScalePer );
		FIRE_MAN_CLOSE_DIST												   = Util.getScaleValue( FIRE_MAN_CLOSE_DIST, characterRelatedScalePer );
		
		// The tree bomb range addition is scaled like the other ranges.
		TREE_TYPE_BOMB_THROW_MAX_RANGE_ADDING									   = Util.getScaleValue( TREE_TYPE_BOMB_THROW_MAX_RANGE_ADDING, characterRelatedScalePer );
		
		// Scales all seven per-hero start values in place.
		Util.portArray( HERO_RANGE_START_FROM_BACK_ARR, characterRelatedScalePer );
		
		
		// The five-slot paddings are scaled in place; HERO_LANES_AT_START is not.
		Util.portArray( HERO_X_PADDINGS, characterRelatedScalePer );
		Util.portArray( HERO_Y_PADDINGS, characterRelatedScalePer );
		
		
		// The three popup offset tables are scaled, but the popup percent tables stay as written.
		Util.portArray( EXTRA_HEIGHT_FOR_UNLOCK_ITEM_POPUP_ARR, characterRelatedScalePer );
		Util.portArray( EXTRA_WIDTH_FOR_UNLOCK_ITEM_POPUP_ARR, characterRelatedScalePer );
		Util.portArray( EFFECT_EXTRA_WIDTH_FOR_UNLOCK_ITEM_POPUP_ARR, characterRelatedScalePer );
		LINE_OF_SIGHT_ADD																	= Util.getScaleValue( LINE_OF_SIGHT_ADD, characterRelatedScalePer );
		
		HERO_DRAGG_HELP_HAND_SPEED															= Util.getScaleValue( HERO_DRAGG_HELP_HAND_SPEED, characterRelatedScalePer );
		// Per-hero line of sight and LINE_OF_SIGHT_ADD end up with the same percent.
		Util.portArray( HERO_LINE_OF_SIGHT_RANGE_ARR, characterRelatedScalePer );
		SPAWNER_ATTACK_RANGE 																= Util.getScaleValue( SPAWNER_ATTACK_RANGE, characterRelatedScalePer );
		
		// Uses Constant.xScale instead of characterRelatedScalePer, so this width follows the
		// horizontal scale only.
		HERO_BASE_COLLISION_WIDTH 															= Util.getScaleValue(HERO_BASE_COLLISION_WIDTH, Constant.xScale);
		// Tower ranges and tOWER_RANGE_REDUCE both get the character percent, so subtracting the
		// reduce from a range stays on one scale.
		Util.portArray( TOWER_RANGE_PER_TYPE_ARR, characterRelatedScalePer );
		Util.portArray( HERO_COLLIDE_OTHER, characterRelatedScalePer );
		tOWER_RANGE_REDUCE= Util.getScaleValue(tOWER_RANGE_REDUCE, characterRelatedScalePer);
		
	}
}
