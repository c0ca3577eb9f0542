/*
 * Plays siren sounds picked by integer key: the constructor maps keys 0 to 8 to raw sound
 * resources. primeToPlay stores a key, and play(Context) then plays it by creating a new
 * MediaPlayer. stop halts and releases the current player. One shared instance comes from
 * getInstance, and eliminateInstance drops it.
 */
package com.syroza.audio;

import android.content.Context;
import android.media.MediaPlayer;

import com.syroza.R;

import java.util.HashMap;
import java.util.Map;

/*
 * Plays the siren sound chosen by its position in the sirens list.
 */

public class AudioPlayer {

	private static AudioPlayer _singleton;
	private Map<Integer, Integer> _mapOfSounds = new HashMap<Integer, Integer>();
	/**
	 * If primeToPlay is never called, the sound for key 0 plays.
	 */
	private int _keyToPlay = 0;

	private MediaPlayer _mediaPlayer;

	private AudioPlayer() {
		_mapOfSounds.put(0, R.raw.mod_long_pol);
		_mapOfSounds.put(1, R.raw.ambulance_long);
		_mapOfSounds.put(2, R.raw.european);
		_mapOfSounds.put(3, R.raw.police_11);
		_mapOfSounds.put(4, R.raw.italian);
		_mapOfSounds.put(5, R.raw.german);
		_mapOfSounds.put(6, R.raw.french);
		_mapOfSounds.put(7, R.raw.japanese);
		_mapOfSounds.put(8, R.raw.dutch_police_amb);
	}

	public void primeToPlay(int key) {
		_keyToPlay = key;
	}

	public void play(Context mainActivity) {
		play(mainActivity, _keyToPlay);
	}

	/**
	 * A key outside 0 to 8 makes get return null, and unboxing that to an int throws
	 * NullPointerException.
	 */
	public void play(Context mainActivity, int key) {
		_mediaPlayer = MediaPlayer.create(mainActivity, _mapOfSounds.get(key));

		_mediaPlayer.start();
	}

	public void stop() {
		// Stops a sound that is still playing, and frees the player even after its sound has ended.
		if (_mediaPlayer != null) {
			if (_mediaPlayer.isPlaying()) {
				_mediaPlayer.stop();
			}
			_mediaPlayer.release();
			_mediaPlayer = null;
		}
	}

	public synchronized static AudioPlayer getInstance() {

		// The check runs under the class lock, so only one instance is built at a time.
		if (_singleton == null) {
			if (_singleton == null) {
				_singleton = new AudioPlayer();
			}
		}
		return _singleton;
	}

	/**
	 * After this call, the next getInstance builds a fresh instance with its own map and key 0.
	 */
	public synchronized static void eliminateInstance() {
		_singleton = null;
	}
}
