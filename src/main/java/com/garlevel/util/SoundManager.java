/*
 * Keeps one shared registry of game sounds, each addressed by an integer constant that is also its
 * position in a list, and plays each one through either a SoundPool sample or its own MediaPlayer.
 * The single instance from getInstance needs initSounds before loadSounds, which adds groups 0, 1,
 * 2 and 5 in that order so that each insert lands at the end of the list. playSound passes the
 * mute flag check and then calls soundPlay, which routes by the entry's type; stopSound, isPlaying
 * and destroySound work on the same list and pool-ID map. Methods that touch the list synchronize
 * on the manager, which lets group 5 load on a background thread.
 */
package com.garlevel.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class SoundManager {

	/**
	 * Created lazily; getInstance is synchronized on the class so two threads cannot each build
	 * one.
	 */
	private static SoundManager manager;

	/**
	 * Created by initSounds and released by destroySound, after which initSounds must run again
	 * before pool sounds can load or play.
	 */
	private SoundPool mSoundPool;
	private AudioManager mAudioManager;
	private Context mContext;
	/**
	 * Maps a sound constant to the sample ID returned by SoundPool.load; an index is absent when
	 * its asset failed to open, and soundPlay then returns without playing.
	 */
	private HashMap<Integer, Integer> mSoundPoolMap;

	/**
	 * Each constant is both the key in mSoundPoolMap and the position in soundList, because
	 * addSound inserts at that position; the loadSounds groups cover 0–18, 19–38, 39–45 and 46–62.
	 */
	public final static int SOUND_BGMUSIC = 0;
	public final static int SOUND_SPLASH_BGMUSIC = 1;
	public final static int SOUND_GAME_LOSE = 2;
	public final static int SOUND_GAME_WIN = 3;
	public final static int SOUND_ENEMY_DIE = 4;
	public final static int SOUND_HERO_DAMAGE = 5;
	public final static int SOUND_HERO_DIE = 6;
	public final static int SOUND_HEAL = 7;
	public final static int SOUND_BOMB_BLAST = 8;
	public final static int SOUND_BASE_COLLAPSE = 9;
	public final static int SOUND_COINS_SMALL = 10;
	public final static int SOUND_WAVE_INCOMING = 11;
	public final static int SOUND_UPGRADE = 12;
	public final static int SOUND_BUTTON_SELECTION = 13;
	public final static int SOUND_CASTLE_DESTROY = 14;
	public final static int SOUND_POWER_USING = 15;
	public final static int SOUND_HERO_SELECT_AT_USING = 16;
	public final static int SOUND_HERO_SELECT_REMOVED_USING = 17;
	public final static int SOUND_CASTLE_BLAST = 18;
	public final static int SOUND_SWORD_ATTACK = 19;
	public final static int SOUND_SWORDMAN_POWER = 20;
	public final static int SOUND_SWORDMAN_POWER_BLAD = 21;
	public final static int SOUND_ARCHER_ARROW_SHOOT = 22;
	public final static int SOUND_ARCHER_POWER = 23;
	public final static int SOUND_TANK_ATTACK = 24;
	public final static int SOUND_TANK_POWER = 25;
	public final static int SOUND_MINER_ATTACK = 26;
	public final static int SOUND_MINER_PLANT_POWER = 27;
	public final static int SOUND_MINER_GENERATION_POWER = 28;
	public final static int SOUND_STUNNER_ATTACK = 29;
	public final static int SOUND_STUNNER_STARTS_ATTACK = 30;
	public final static int SOUND_STANNER_POWER1 = 31;
	public final static int SOUND_STANNER_POWER2 = 32;
	public final static int SOUND_CANNAN_ATTACK = 33;
	public final static int SOUND_CANNAN_POWER = 34;
	public final static int SOUND_FIREMAN_ATTACK_BALL_GENERATION = 35;
	public final static int SOUND_FIREMAN_ATTACK = 36;
	public final static int SOUND_FIREHERO_POWER1 = 37;
	public final static int SOUND_FIREHERO_POWER2 = 38;
	public final static int SOUND_SWORDMAN_SELECT = 39;
	public final static int SOUND_ARCHER_SELECT = 40;
	public final static int SOUND_TANK_SELECT = 41;
	public final static int SOUND_MINER_SELECT = 42;
	public final static int SOUND_STUNNER_SELECT = 43;
	public final static int SOUND_CANNAN_SELECT = 44;
	public final static int SOUND_FIREMAN_SELECT = 45;
	
	public final static int SOUND_SMALL_ENEMY = 46;
	public final static int SOUND_AXE_ENEMY = 47;
	public final static int SOUND_MONKEY_ENEMY = 48;
	public final static int SOUND_ROCK_HIT_ENEMY = 49;
	public final static int SOUND_BULL_BOSS_RUNN_ENEMY = 50;
	public final static int SOUND_BULL_BOSS_ENEMY = 51;
	public final static int SOUND_CART_THROW_ENEMY = 52;
	public final static int SOUND_CART_RUNN_ENEMY = 53;
	public final static int SOUND_CART_BOMB_ENEMY = 54;
	public final static int SOUND_SPAWNER_BOSS_ENEMY = 55;
	public final static int SOUND_STONE_BOSS_ENEMY = 56;
	
	public final static int SOUND_STUNN_THROW_TOWER = 57;
	public final static int SOUND_STUNN_HIT_TOWER = 58;
	public final static int SOUND_EARTH_ATTACK_TOWER = 59;
	public final static int SOUND_BOMB_ATTACK_TOWER = 60;
	public final static int SOUND_BOMB_BLAST_TOWER = 61;
	public final static int SOUND_TOWER_PLACED = 62;

	/**
	 * One more than the highest constant, 62, so it equals the entry count after all four groups
	 * load.
	 */
	public static int TOTAL_SOUND = 63;

	private ArrayList<SoundFile> soundList;
	public boolean isSoundOff = false;
	public boolean isMusicOff = false;

	/**
	 * Checked by playSound and flipped by soundSwitchToggle; calling soundPlay directly ignores
	 * it.
	 */
	private boolean soundOff = false;

	private SoundManager() {
		playedSoundIndexes = new Hashtable<Integer, ArrayList<Integer>>();
		soundList = new ArrayList<SoundManager.SoundFile>();
	}

	public static synchronized SoundManager getInstance() {
		if (manager == null) {
			manager = new SoundManager();
		}
		return manager;
	}

	public void initSounds(Context context) {
		mContext = context;
		// Arguments are at most 15 concurrent streams, the music stream type and a conversion
		// quality of 0. This must run before loadSounds, since addPoolSound loads into this pool
		// and map.
		mSoundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);
	}

	public void playSound(int index) {
		playSound(index, false);
	}

	/**
	 * With stopReset true the sound loops until stopped instead of playing once.
	 */
	public void playSound(int index, boolean stopReset) {
		if (soundOff) {
			return;
		}
		soundPlay(index, stopReset);
	}

	public synchronized void soundPlay(int index, boolean stopReset) {
		int streamVolume;
		int id = 0;

		// Indices at or past the list size are ignored, which covers groups not yet loaded: after
		// only group 0 the list holds 19 entries, so playing index 19 simply returns.
		if (index >= soundList.size()) {
			return;
		}
		SoundFile file = soundList.get(index);

		if (file != null && file.isLoaded() == false) {
			return;
		}

		// MediaPlayer entries reopen their asset on every play: reset returns the player to the
		// idle state that setDataSource requires even after an earlier play or failure, and
		// prepare completes synchronously before start.
		if (file.getType() == SoundFile.TYPE_MEDIA_PAYER) {
			try {
				MediaPlayer player = file.getPlayer();
				player.reset();

				AssetFileDescriptor afd = mContext.getAssets().openFd(
						file.getPath());
				player.setDataSource(afd.getFileDescriptor(),
						afd.getStartOffset(), afd.getLength());
				// The descriptor can be closed once setDataSource has returned; the player keeps
				// its own reference.
				afd.close();
				player.prepare();
				if (stopReset) {
					player.setLooping(true);
				}
				player.start();
				// Marks the entry as playing so the background stopSound() will stop it.
				file.setStop(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Stream IDs from SoundPool.play are collected per index, creating the list on first
			// use; isPlaying reads them.
			ArrayList<Integer> list = playedSoundIndexes.get(index);

			if (list == null) {
				list = new ArrayList<Integer>();
				playedSoundIndexes.put(index, list);
			}

			streamVolume = mAudioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (mSoundPoolMap.get(index) == null) {
				return;
			}
			// Loop count -1 repeats indefinitely and 0 plays once; both volumes, priority and rate
			// are 1. A zero result means the pool did not start a stream, for example while the
			// sample is still loading, and is not recorded.
			if (stopReset) {
				id = mSoundPool.play(mSoundPoolMap.get(index), 1, 1, 1, -1, 1f);
			} else {
				id = mSoundPool.play(mSoundPoolMap.get(index), 1, 1, 1, 0, 1f);
			}
			if (id != 0) {
				list.add(id);
			}

		}
	}

	/**
	 * Only MediaPlayer entries are stopped; for pool entries this method does nothing, so their
	 * streams keep playing.
	 */
	public synchronized void stopSound(int index) {
		if (index >= soundList.size()) {
			return;
		}

		SoundFile file = soundList.get(index);

		if (file != null && file.isLoaded() == false) {
			return;
		}

		if (file.getType() == SoundFile.TYPE_MEDIA_PAYER) {
			MediaPlayer player = file.getPlayer();
			if (player.isPlaying()) {
				player.stop();

				file.setStop(true);
			}
		}

	}
	
	/**
	 * For MediaPlayer entries the player answers directly. For pool entries the result is true
	 * once any stream ID has been recorded for the index, and since nothing in this class removes
	 * IDs, it stays true after one successful play.
	 */
	public synchronized boolean isPlaying(int index){
		
		if (index >= soundList.size()) {
			return false;
		}

		SoundFile file = soundList.get(index);

		if( file.getType() == SoundFile.TYPE_MEDIA_PAYER){
			return file.getPlayer().isPlaying();
		}else{
			ArrayList<Integer> list = playedSoundIndexes.get(index);

			if (list != null && list.size() > 0)
				return true;
		}
		return false;
	}

	/**
	 * Returns at once; the stopping runs on a new thread that takes the manager's monitor, so it
	 * waits for any synchronized play, load or destroy in progress. Every MediaPlayer entry is
	 * reset afterwards, playing or not, so the next soundPlay sets its source again. SoundPool
	 * streams are not stopped here.
	 */
	public void stopSound() {

		new Thread(new Runnable() {

			@Override
			public void run() {

				synchronized (SoundManager.this) {
					for (int i = 0; i < soundList.size(); i++) {

						SoundFile file = soundList.get(i);

						if (file.getType() == SoundFile.TYPE_MEDIA_PAYER) {
							if (file.getPlayer().isPlaying() && !file.isStop) {
								file.getPlayer().stop();
								file.setStop(true);
							}

							file.getPlayer().reset();
						}
					}
				}

			}
		}).start();

	}

	public boolean isSoundOff() {
		return soundOff;
	}

	public void setSoundOff(boolean soundOff) {
		this.soundOff = soundOff;
	}

	/**
	 * Turning sound off stops every MediaPlayer entry in the background; turning it back on
	 * restarts nothing, so the caller must play again.
	 */
	public void soundSwitchToggle() {
		soundOff = !soundOff;

		if (soundOff) {
			try {
				stopSound();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Each nextState adds one group; other values add nothing. Because addSound inserts at the
	 * constant's position and ArrayList.add(index, element) needs index <= size, the groups must
	 * load in the order 0, 1, 2, 5, each once. For example, loading group 2 first tries to insert
	 * at 39 into an empty list, throws IndexOutOfBoundsException, and the catch below skips the
	 * rest of that group. Loading a group twice inserts duplicates that shift later entries off
	 * their constants.
	 */
	public void loadSounds(final Context context, int nextState) {
		try {

			switch (nextState) {

			case 0:
				addSound(SOUND_BGMUSIC, SoundFile.TYPE_MEDIA_PAYER, "bg_music.ogg", context);
				addSound(SOUND_SPLASH_BGMUSIC, SoundFile.TYPE_MEDIA_PAYER, "splash_sound.ogg", context);
				addSound(SOUND_GAME_LOSE, SoundFile.TYPE_SOUND_POOL, "game_lose.ogg", context);
				addSound(SOUND_GAME_WIN, SoundFile.TYPE_SOUND_POOL, "game_win.ogg", context);
				addSound(SOUND_ENEMY_DIE, SoundFile.TYPE_SOUND_POOL, "enemy_die.ogg", context);
				addSound(SOUND_HERO_DAMAGE, SoundFile.TYPE_SOUND_POOL, "hero_damage.ogg", context);
				addSound(SOUND_HERO_DIE, SoundFile.TYPE_SOUND_POOL, "hero_ die.ogg", context);
				addSound(SOUND_HEAL, SoundFile.TYPE_SOUND_POOL, "healing.ogg", context);
				addSound(SOUND_BOMB_BLAST, SoundFile.TYPE_SOUND_POOL, "bomb_power.ogg", context);
				addSound(SOUND_BASE_COLLAPSE, SoundFile.TYPE_SOUND_POOL, "building_collapse .ogg", context);
				addSound(SOUND_COINS_SMALL, SoundFile.TYPE_SOUND_POOL, "coin_1.ogg", context);
				addSound(SOUND_WAVE_INCOMING, SoundFile.TYPE_SOUND_POOL, "Wave_incoming.ogg", context);
				addSound(SOUND_UPGRADE, SoundFile.TYPE_SOUND_POOL, "Upgrades.ogg", context);
				addSound(SOUND_BUTTON_SELECTION, SoundFile.TYPE_SOUND_POOL, "btn_selection.ogg", context);
				addSound(SOUND_CASTLE_DESTROY, SoundFile.TYPE_SOUND_POOL, "building_collapse .ogg", context);
				addSound(SOUND_POWER_USING, SoundFile.TYPE_SOUND_POOL, "freezer_allies_first.ogg", context);
				addSound(SOUND_HERO_SELECT_AT_USING, SoundFile.TYPE_SOUND_POOL, "hero_appear_1.ogg", context);
				addSound(SOUND_HERO_SELECT_REMOVED_USING, SoundFile.TYPE_SOUND_POOL, "hero_appear_1.ogg", context);
				addSound(SOUND_CASTLE_BLAST, SoundFile.TYPE_SOUND_POOL, "bomb.ogg", context);
				break;

			case 1:
				addSound(SOUND_SWORD_ATTACK, SoundFile.TYPE_SOUND_POOL, "sword_attack.ogg", context);
				addSound(SOUND_SWORDMAN_POWER, SoundFile.TYPE_SOUND_POOL, "jump_power_first.ogg", context);
				addSound(SOUND_SWORDMAN_POWER_BLAD, SoundFile.TYPE_SOUND_POOL, "jump_power_last.ogg", context);
				addSound(SOUND_ARCHER_ARROW_SHOOT, SoundFile.TYPE_SOUND_POOL, "hero_bow.ogg", context);
				addSound(SOUND_ARCHER_POWER, SoundFile.TYPE_SOUND_POOL, "tower_hit.ogg", context);
				addSound(SOUND_TANK_ATTACK, SoundFile.TYPE_SOUND_POOL, "hunter_allies.ogg", context);
				addSound(SOUND_TANK_POWER, SoundFile.TYPE_SOUND_POOL, "ground_shaker_allies.ogg", context);
				addSound(SOUND_MINER_ATTACK, SoundFile.TYPE_SOUND_POOL, "archer_allies.ogg", context);
				addSound(SOUND_MINER_PLANT_POWER, SoundFile.TYPE_SOUND_POOL, "jump_power_last.ogg", context);
				addSound(SOUND_MINER_GENERATION_POWER, SoundFile.TYPE_MEDIA_PAYER, "freezer_allies_last.ogg", context);
				addSound(SOUND_STUNNER_ATTACK, SoundFile.TYPE_SOUND_POOL, "freezer_allies_first.ogg", context);
				addSound(SOUND_STUNNER_STARTS_ATTACK, SoundFile.TYPE_SOUND_POOL, "freezer_allies_first.ogg", context);
				addSound(SOUND_STANNER_POWER1, SoundFile.TYPE_SOUND_POOL, "freezer_allies_first.ogg", context);
				addSound(SOUND_STANNER_POWER2, SoundFile.TYPE_MEDIA_PAYER, "lightening.ogg", context);
				addSound(SOUND_CANNAN_ATTACK, SoundFile.TYPE_SOUND_POOL, "spear_man_allies.ogg", context);
				addSound(SOUND_CANNAN_POWER, SoundFile.TYPE_SOUND_POOL, "spear_man_allies.ogg", context);
				addSound(SOUND_FIREMAN_ATTACK_BALL_GENERATION, SoundFile.TYPE_MEDIA_PAYER, "regeneration_sound.ogg", context);
				addSound(SOUND_FIREMAN_ATTACK, SoundFile.TYPE_SOUND_POOL, "buliding_planting.ogg", context);
				addSound(SOUND_FIREHERO_POWER1, SoundFile.TYPE_SOUND_POOL, "pusher_allies_2.ogg", context);
				addSound(SOUND_FIREHERO_POWER2, SoundFile.TYPE_MEDIA_PAYER, "fire_crackle.ogg", context);
				break;

			case 2:
				addSound(SOUND_SWORDMAN_SELECT, SoundFile.TYPE_SOUND_POOL, "gladly.ogg", context);
				addSound(SOUND_ARCHER_SELECT, SoundFile.TYPE_SOUND_POOL, "any_touble.ogg", context);
				addSound(SOUND_TANK_SELECT, SoundFile.TYPE_SOUND_POOL, "yes_my_lord.ogg", context);
				addSound(SOUND_MINER_SELECT, SoundFile.TYPE_SOUND_POOL, "hunt_is_on.ogg", context);
				addSound(SOUND_STUNNER_SELECT, SoundFile.TYPE_SOUND_POOL, "freezing_time.ogg", context);
				addSound(SOUND_CANNAN_SELECT, SoundFile.TYPE_SOUND_POOL, "on_my_way.ogg", context);
				addSound(SOUND_FIREMAN_SELECT, SoundFile.TYPE_SOUND_POOL, "for_the_master.ogg", context);
				break;

			case 5:
				// enemy and tower sounds load in the background
				new Thread(new Runnable() {

					@Override
					public void run() {
						// These calls run on the new thread after loadSounds has returned, so the
						// surrounding try does not cover them; until the thread finishes,
						// soundPlay ignores indices not yet listed.
						addSound(SOUND_SMALL_ENEMY, SoundFile.TYPE_SOUND_POOL, "ageto_allies.ogg", context);
						addSound(SOUND_AXE_ENEMY, SoundFile.TYPE_SOUND_POOL, "tower_hit.ogg", context);
						addSound(SOUND_MONKEY_ENEMY, SoundFile.TYPE_SOUND_POOL, "tower_hit.ogg", context);
						addSound(SOUND_ROCK_HIT_ENEMY, SoundFile.TYPE_SOUND_POOL, "ageto_allies.ogg", context);
						addSound(SOUND_BULL_BOSS_RUNN_ENEMY, SoundFile.TYPE_MEDIA_PAYER, "cart.ogg", context);
						addSound(SOUND_BULL_BOSS_ENEMY, SoundFile.TYPE_SOUND_POOL, "archer_allies.ogg", context);
						addSound(SOUND_CART_THROW_ENEMY, SoundFile.TYPE_SOUND_POOL, "bomb.ogg", context);
						addSound(SOUND_CART_RUNN_ENEMY, SoundFile.TYPE_MEDIA_PAYER, "cart.ogg", context);
						addSound(SOUND_CART_BOMB_ENEMY, SoundFile.TYPE_SOUND_POOL, "bomb.ogg", context);
						addSound(SOUND_SPAWNER_BOSS_ENEMY, SoundFile.TYPE_SOUND_POOL, "lightening.ogg", context);
						addSound(SOUND_STONE_BOSS_ENEMY, SoundFile.TYPE_SOUND_POOL, "bomb.ogg", context);
						addSound(SOUND_STUNN_THROW_TOWER, SoundFile.TYPE_SOUND_POOL, "archer_allies.ogg", context);
						addSound(SOUND_STUNN_HIT_TOWER, SoundFile.TYPE_SOUND_POOL, "freezer_allies_first.ogg", context);
						addSound(SOUND_EARTH_ATTACK_TOWER, SoundFile.TYPE_SOUND_POOL, "tower_hit.ogg", context);
						addSound(SOUND_BOMB_ATTACK_TOWER, SoundFile.TYPE_SOUND_POOL, "spear_man_allies.ogg", context);
						addSound(SOUND_BOMB_BLAST_TOWER, SoundFile.TYPE_SOUND_POOL, "bomb.ogg", context);
						addSound(SOUND_TOWER_PLACED, SoundFile.TYPE_SOUND_POOL, "bomb.ogg", context);
					}
				}).start();
				break;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The list position matches the constant only when soundIndex equals the current size. Pool
	 * entries load their sample now, while MediaPlayer entries get only an empty player and open
	 * their asset on each play. The entry is marked loaded even when the pool load fails; the
	 * missing map entry then stops soundPlay instead.
	 */
	private synchronized void addSound(int soundIndex, int type, String fileither,
			Context context) {
		String filePath = "sound/" + fileither;
		SoundFile file = new SoundFile(soundIndex, type, filePath);
		soundList.add(soundIndex, file);

		if (type == SoundFile.TYPE_SOUND_POOL) {
			addPoolSound(soundIndex, file.getPath(), context);
		} else {
			file.setPlayer(new MediaPlayer());
		}
		file.setLoaded(true);
	}

	/**
	 * SoundPool.load returns a sample ID at once and decodes in the background. Any failure,
	 * including a missing asset, is printed and leaves no map entry.
	 */
	private void addPoolSound(int soundIndex, String filePath, Context context) {
		try {
			AssetFileDescriptor afd = context.getAssets().openFd(filePath);
			mSoundPoolMap.put(soundIndex, mSoundPool.load(afd, 1));
			afd.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Unlike soundPlay there is no range check: an index at or past the list size throws
	 * IndexOutOfBoundsException.
	 */
	public synchronized SoundFile getFile(int soundIndex) {
		return soundList.get(soundIndex);
	}

	/**
	 * Releases the pool and every MediaPlayer, then empties the list, so later play, stop and
	 * isPlaying calls return early. mSoundPoolMap and playedSoundIndexes are left as they are;
	 * reuse needs initSounds and then the groups again from 0, which works because an empty list
	 * accepts index 0.
	 */
	public synchronized void destroySound() {
		mSoundPool.release();
		for (int i = 0; i < soundList.size(); i++) {
			SoundFile file = soundList.get(i);
			if (file.getType() == SoundFile.TYPE_MEDIA_PAYER) {

				if (file.getPlayer().isPlaying()) {
					file.getPlayer().stop();
					file.setStop(true);
				}

				file.getPlayer().release();
			}
		}
		soundList.clear();
	}

	/**
	 * One registry entry; its type decides whether soundPlay uses the pool map or the entry's own
	 * MediaPlayer, and its path is under the sound asset folder.
	 */
	class SoundFile {

		public static final int TYPE_SOUND_POOL = 0;
		public static final int TYPE_MEDIA_PAYER = 1;

		public SoundFile(int soundIndex, int type, String filePath) {
			this.type = type;
			this.path = filePath;
			this.index = soundIndex;
		}

		/**
		 * Set only for TYPE_MEDIA_PAYER entries; stays null for pool entries.
		 */
		MediaPlayer player;
		int type;
		String path;
		int index;
		/**
		 * stopSound() skips stopping players already marked true; soundPlay sets it false after
		 * start.
		 */
		boolean isStop = false;
		/**
		 * Set by addSound right after creation, so every listed entry reports true.
		 */
		private boolean isLoaded = false;

		public void setLoaded(boolean isLoaded) {
			this.isLoaded = isLoaded;
		}

		public boolean isLoaded() {
			return isLoaded;
		}

		public int getIndex() {
			return index;
		}

		public String getPath() {
			return path;
		}

		public int getType() {
			return type;
		}

		public void setPlayer(MediaPlayer player) {
			this.player = player;
		}

		public MediaPlayer getPlayer() {
			return player;
		}

		public boolean isStop() {
			return isStop;
		}

		public void setStop(boolean isStop) {
			this.isStop = isStop;
		}

	}

	/**
	 * Per sound index, the stream IDs SoundPool.play has returned; soundPlay adds to it and this
	 * class never removes from it.
	 */
	private Hashtable<Integer, ArrayList<Integer>> playedSoundIndexes;
}
