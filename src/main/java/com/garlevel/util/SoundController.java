/*
 * Wraps the SoundManager singleton with one static entry point per game event, each mapped to a
 * fixed sound id. Most methods first check SoundManager.isSoundOff() and skip playback when it
 * returns true. Some also use a gate kept in Constant's static fields: a boolean flag that blocks
 * repeats once set, and a millisecond timestamp recorded when the sound starts. These sounds play
 * once and stay silent until code outside this class clears the flag. Other methods check
 * isPlaying before calling playSound with true, so a call made while that id still plays does
 * nothing; generic id-based play and stop helpers come first.
 */
package com.garlevel.util;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieEngin;

/**
 * Holds no state of its own; all shared state lives in the SoundManager instance and in Constant's
 * static fields, so every caller reads and sets the same flags.
 */
public class SoundController {
    
    /**
     * Uses the no-argument stopSound rather than naming an id, as soundStopController does; it
     * does not touch any of the Constant repeat flags, so a sound blocked by its flag stays
     * blocked after this call.
     */
    public static void soundControllerResetOnLevelComplete() {
        SoundManager.getInstance().stopSound();
    }
    /**
     * Chooses the play style from the file's type, not from a fixed id. Type 1 files go through
     * the isPlaying check and the two-argument playSound with true; every other type gets the
     * plain one-argument call. This method never consults isSoundOff, so a caller that must
     * respect the mute setting has to check it first.
     */
    public static void soundPlayController(int a_soundId) {
        if (SoundManager.getInstance().getFile(a_soundId).getType() == 1) {
            // For a type 1 id already reported as playing, no call reaches SoundManager at all;
            // repeated calls issue a new playSound(id, true) only after isPlaying turns false.
            if (!SoundManager.getInstance().isPlaying(a_soundId)) {
                SoundManager.getInstance().playSound(a_soundId, true);
            }
        } else {
            SoundManager.getInstance().playSound(a_soundId);
        }
    }
    
    public static void soundStopController(int a_soundId) {
        // -1 is treated as "no sound" and returns before SoundManager is reached; any other value,
        // including other negatives, is passed to stopSound unchanged.
        if (a_soundId == -1) {
            return;
        }
        SoundManager.getInstance().stopSound(a_soundId);
    }
    
    
    public static void playArcherAttackSound() {
        // Plain pattern shared by most methods below: when sound is on, each call issues playSound
        // for the fixed id (22 here) with no repeat guard, so calling it every frame issues a call
        // every frame.
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(22);
        }
    }
    
    public static void playChestDropSmallSound() {
        // Both conditions must pass before anything changes, and the flag is tested first. While
        // muted the flag stays false, so the first call after unmuting still plays. Once it has
        // played, the flag stays true and this method is silent until something outside this class
        // clears it.
        if (!Constant.IS_COINS_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(10);
            Constant.IS_COINS_SOUND_PLAYED = true;
            // Millisecond time of the last accepted play, written next to the flag; nothing in
            // this class reads it back.
            Constant.COINS_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }   
    } 
    
    public static void playCastleDestroySound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(14);
        }
    }
    
    
    public static void playAnyPowerUseSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(15);
        }
    }
    
    public static void playHeroSelectAtSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(16);
        }
    }
    
    
     public static void playHeroSelectRemovedSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(17);
        }
    }
     
     
     public static void playHeroCastleBlastSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(18);
        }
    }
     
    
     public static void playFiremanAttackSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(36);
        }
    }
     
     
     public static void playHeroDieSound() {
        // Hero death uses the plain unguarded pattern, unlike enemy death further down, so several
        // heroes dying together issue one play call each.
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(6);
        }
    }
     
     public static void playSmallEnemySound() {
        // Same flag-and-timestamp gate as the chest drop sound, but with its own pair of Constant
        // fields, so one enemy type's gate never blocks another's sound.
        if (!Constant.IS_ENEMY_SMALL_ATTACK_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(46);
            Constant.IS_ENEMY_SMALL_ATTACK_SOUND_PLAYED = true;
            Constant.ENEMY_SMALL_ATTACK_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }
     
     public static void playAxeEnemySound() {
        if (!Constant.IS_ENEMY_AXE_ATTACK_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(47);
            Constant.IS_ENEMY_AXE_ATTACK_SOUND_PLAYED = true;
            Constant.ENEMY_AXE_ATTACK_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }
     
     
     public static void playRockHitEnemySound() {
        if (!Constant.IS_ENEMY_ROCK_HIT_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(49);
            Constant.IS_ENEMY_ROCK_HIT_SOUND_PLAYED = true;
            Constant.ENEMY_ROCK_HIT_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }
     
     public static void playFiremanPower2Sound() {
        // Start-once pattern: isPlaying(38) blocks a new start while id 38 is still playing. No
        // Constant flag is involved, so the sound can start again as soon as SoundManager stops
        // reporting it as playing.
        if (!SoundManager.getInstance().isSoundOff() && !SoundManager.getInstance().isPlaying(38)) {
            SoundManager.getInstance().playSound(38, true);
        }
    }
    
    
    public static void playHealSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(7);
        }
    }
    
    
    public static void playBombBlastSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(8);
        }
    }
    
    
    public static void playSwordAttackSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(19);
        }
    }
    
    
    public static void playCannanAttackSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(33);
        }
    }
    
    
    public static void playMinerPlantSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(27);
        }
    }
    
    
    public static void playMinerPowerGenerationSound() {
        // Same start-once pattern as the fireman power sound, keyed on id 28; the check and the
        // play use the same id, and both must change together.
        if (!SoundManager.getInstance().isSoundOff() && !SoundManager.getInstance().isPlaying(28)) {
            SoundManager.getInstance().playSound(28, true);
        }
    }
    
    public static void playMinerAttackSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(26);
        }
    } 
    
    public static void playBullRunEnemySound() {
    }
    
    
    public static void playSpawnerBossEnemySound() {
        // Each gated boss or tower sound below pairs a flag with a timestamp field of matching
        // name in Constant; renaming one means renaming its partner and every place that clears
        // it.
        if (!Constant.IS_ENEMY_SPAWNER_ATTACK_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(55);
            Constant.IS_ENEMY_SPAWNER_ATTACK_SOUND_PLAYED = true;
            Constant.ENEMY_SPAWNER_ATTACK_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }
    
    
    public static void playStunThrowTowerSound() {
        if (!Constant.STUN_TOWER_THROW_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(57);
            Constant.STUN_TOWER_THROW_SOUND_PLAYED = true;
            Constant.STUN_TOWER_THROW_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }
    
    
    public static void playStunHitTowerSound() {
        if (!Constant.STUNN_TOWER_HIT_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(58);
            Constant.STUNN_TOWER_HIT_SOUND_PLAYED = true;
            Constant.STUNN_TOWER_HIT_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }
    
    
    public static void playEarthAttackTowerSound() {
        if (!Constant.EARTH_ATTACK_TOWER_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(59);
            Constant.EARTH_ATTACK_TOWER_SOUND_PLAYED = true;
            Constant.EARTH_ATTACK_TOWER_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }
    
    
    public static void playBombAttackTowerSound() {
        if (!Constant.BOMB_ATTACK_TOWER_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(60);
            Constant.BOMB_ATTACK_TOWER_SOUND_PLAYED = true;
            Constant.BOMB_ATTACK_TOWER_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }
    
    
    public static void playBombBlastTowerSound() {
        if (!Constant.BOMB_BLAST_TOWER_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(61);
            Constant.BOMB_BLAST_TOWER_SOUND_PLAYED = true;
            Constant.BOMB_BLAST_TOWER_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }
    
    
    public static void playTowerPlacedSound() {
        // The flag here is named TOWER_PLACED_TOWER_SOUND_PLAYED while its timestamp is
        // TOWER_PLACED_SOUND_PLAY_TIME_COUNTER; the pair does not follow the naming of the other
        // tower sounds.
        if (!Constant.TOWER_PLACED_TOWER_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(62);
            Constant.TOWER_PLACED_TOWER_SOUND_PLAYED = true;
            Constant.TOWER_PLACED_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }
    
    public static void playStoneBossEnemySound() {
        if (!Constant.IS_ENEMY_STONE_MAN_ATTACK_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(56);
            Constant.IS_ENEMY_STONE_MAN_ATTACK_SOUND_PLAYED = true;
            Constant.ENEMY_STONE_MAN_ATTACK_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }
    
    
    public static void playBullBossEnemySound() {
        if (!Constant.IS_ENEMY_BULL_ATTACK_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(51);
            Constant.IS_ENEMY_BULL_ATTACK_SOUND_PLAYED = true;
            Constant.ENEMY_BULL_ATTACK_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }
    
    
    public static void playCartBomberEnemySound() {
        if (!Constant.IS_ENEMY_CART_BOMB_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(54);
            Constant.IS_ENEMY_CART_BOMB_SOUND_PLAYED = true;
            Constant.ENEMY_CART_BOMB_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }
    
    
    public static void playCartBomberThrowEnemySound() {
        if (!Constant.IS_ENEMY_CART_THROW_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(52);
            Constant.IS_ENEMY_CART_THROW_SOUND_PLAYED = true;
            Constant.ENEMY_CART_THROW_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }
    
    
    public static void playCartRunEnemySound() {
        // Start-once on id 53: a cart that keeps calling this each update gets a single
        // playSound(53, true) until isPlaying(53) turns false.
        if (!SoundManager.getInstance().isSoundOff() && !SoundManager.getInstance().isPlaying(53)) {
            SoundManager.getInstance().playSound(53, true);
        }
    }
    
    
    public static void playCannanPowerSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(34);
        }
    }
    
    public static void playStunnerPower1Sound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(31);
        }
    }
    
    public static void playStunnerAttackSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(29);
        }
    }
    
     public static void playStunnerAttackStartSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(30);
        }
    }
     
     public static void playTankAttackSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(24);
        }
    }
     
      public static void playFiremanPower1Sound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(37);
        }
    }
      
       public static void playTankPowerSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(25);
        }
    }
       
       
        public static void playArcherPowerSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(23);
        }
    }
      
      
       public static void playSwordmanPowerSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(20);
        }
    }
       
      public static void playSwordmanPowerBladeSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(21);
        }
    }
       
      public static void playStunnerPower2Sound() {
        // Start-once on id 32, while the stunner's other sounds (29, 30, 31) use the plain
        // unguarded call.
        if (!SoundManager.getInstance().isSoundOff() && !SoundManager.getInstance().isPlaying(32)) {
            SoundManager.getInstance().playSound(32, true);
        }
    }
    
      public static void playBaseCollapseSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(9);
        }
    }
      
       public static void playFiremanBallGenerationSound() {
        // Start-once on id 35, separate from id 38 used by playFiremanPower2Sound, so both fireman
        // sounds can be active at once.
        if (!SoundManager.getInstance().isSoundOff() && !SoundManager.getInstance().isPlaying(35)) {
            SoundManager.getInstance().playSound(35, true);
        }
    }

    
     public static void playWaveIncomingSound() {
        // Wave, upgrade and button sounds (ids 11 to 13) use the plain pattern, so each call while
        // unmuted issues its own playSound.
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(11);
        }
    }
     
     public static void playUpgradeSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(12);
        }
    }
     
     
      public static void playMonkeyEnemySound() {
        if (!Constant.IS_ENEMY_MONKEY_ATTACK_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(48);
            Constant.IS_ENEMY_MONKEY_ATTACK_SOUND_PLAYED = true;
            Constant.ENEMY_MONKEY_ATTACK_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }
        
      public static void playButttonSelectionSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(13);
        }
    }
      
      public static void playClaimSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            // Uses id 12, the same id as playUpgradeSound; the two methods hold separate literals,
            // so changing one does not change the other.
            SoundManager.getInstance().playSound(12);
        }
    }
      
      public static void playChestCollectedSound() {
        // Shares id 10 with playChestDropSmallSound but gates on a separate flag, so a pick can
        // still play while the drop flag is set, and the reverse.
        if (!Constant.IS_CHEST_PICK_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(10);
            Constant.IS_CHEST_PICK_SOUND_PLAYED = true;
            Constant.CHEST_PICK_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }
      
       public static void playBGSound() {
        // Start-once on id 0 through the playing check; calling this on every screen update does
        // not issue another playSound while id 0 is reported as playing.
        if (!SoundManager.getInstance().isSoundOff() && !SoundManager.getInstance().isPlaying(0)) {
            SoundManager.getInstance().playSound(0, true);
        }
    }
    
       public static void playSplashSound() {
        // Same start-once pattern on id 1; nothing in this class stops id 0 before id 1 starts, so
        // a caller switching between them stops the old one itself.
        if (!SoundManager.getInstance().isSoundOff() && !SoundManager.getInstance().isPlaying(1)) {
            SoundManager.getInstance().playSound(1, true);
        }
    }
    
       public static void playWinSound() {
        // Win and lose sounds (ids 3 and 2) have no repeat guard; a caller that reaches the end
        // state several times issues a call each time.
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(3);
        }
    }
           
       public static void playLoseSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(2);
        }
    }
       
       public static void playEnemyDieSound() {
        // A single flag covers every enemy death, so many kills in a row produce one play until
        // the flag is cleared; kills while muted leave the flag false.
        if (!Constant.IS_ENEMY_DIE_SOUND_PLAYED && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(4);
            Constant.IS_ENEMY_DIE_SOUND_PLAYED = true;
            Constant.ENEMY_DIE_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }    
       
       public static void playHeroDamageSound(boolean isRageActive) {
        // All four conditions are required: isRageActive true, the hero-damage flag clear,
        // ZombieEngin's in-game state not equal to 41, and sound on. With isRageActive false
        // nothing plays and the flag stays clear. Through short-circuit evaluation, getIngameState
        // is only called after the first two checks pass.
        if (isRageActive && !Constant.IS_HERO_DAMAGE_SOUND_PLAYED && ZombieEngin.getIngameState() != 41 && !SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(5);
            Constant.IS_HERO_DAMAGE_SOUND_PLAYED = true;
            Constant.HERO_DAMAGE_SOUND_PLAY_TIME_COUNTER = System.currentTimeMillis();
        }
    }



    
    /**
     * Selection sounds use ids 39 to 45, but not in the order the methods appear: tank is 41,
     * miner 42, stunner 43, cannon 44, fireman 45. Check each id directly rather than inferring it
     * from position.
     */
    public static void playSwordmanSelectSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(39);
        }
    }
    
    
    public static void playArcherSelectSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(40);
        }
    }
    
    
    public static void playStunnerSelectSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(43);
        }
    }
    
    
    public static void playMinerSelectSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(42);
        }
    }
    
    
    public static void playTankSelectSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(41);
        }
    }
    
    
    public static void playCannanSelectSound() {
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(44);
        }
    }
    
    
    public static void playFiremanSelectSound() {
        // Last of the hero selection sounds; like the others, it has no flag or playing check, so
        // repeated taps each issue a play call.
        if (!SoundManager.getInstance().isSoundOff()) {
            SoundManager.getInstance().playSound(45);
        }
    }
    
}
