/*
 * Drives the start screen under Robolectric as a user would, then checks the light screen that
 * play launches. Before each test the shadow media player gets fake media info, and every player
 * the app creates is recorded in _players so siren checks can count and inspect them. After each
 * test the audio singleton is discarded so no player carries over. The play helper ties the steps
 * together: select both labels, click, read the started intent and build that activity.
 */
package com.syroza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.Spinner;

import com.syroza.R;
import com.syroza.activity.lights.BlueLightsActivity;
import com.syroza.activity.lights.RedAndBlueLightsActivity;
import com.syroza.activity.lights.RedLightsActivity;
import com.syroza.activity.lights.RedThenBlueLightsActivity;
import com.syroza.audio.AudioPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/**
 * Each job starts from the start screen, picks a light bar and a siren and presses play, as a
 * user would.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyLightsActivityTest {

	private static final String NO_SOUND = "No sound";

	/** The host's media players that the app created, in order. */
	private final List<ShadowMediaPlayer> _players = new ArrayList<ShadowMediaPlayer>();

	@Before
	public void giveTheHostMediaInfo() {
		// Every source reports a 60000 ms duration and a 0 ms preparation delay, so players can
		// prepare and start without real media.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Fires once per created player, so _players.size() is the number of players the app made.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> _players.add(shadow));
	}

	@After
	public void forgetThePlayer() {
		// Without this the singleton would keep the previous test's player and its state.
		AudioPlayer.eliminateInstance();
	}

	@Test
	public void startScreenOffersLightBarsSirensAndPlay() {
		EmergencyLightsActivity start = startScreen();

		assertEquals(Arrays.asList("Blue", "Red", "Red & Blue", "Alternating"),
				items(start, R.id.lightBarSpinner));
		List<String> sirens = items(start, R.id.speakerSpinner2);
		// Nine sirens plus the silent choice, which must be last at index 9.
		assertEquals(10, sirens.size());
		assertEquals(NO_SOUND, sirens.get(9));
		assertTrue(start.findViewById(R.id.button1).hasOnClickListeners());
	}

	@Test
	public void redFlashesRedLights() {
		assertOpensFlashingLights("Red", RedLightsActivity.class, R.id.redLightImageView);
	}

	@Test
	public void blueFlashesBlueLights() {
		assertOpensFlashingLights("Blue", BlueLightsActivity.class, R.id.blueLightImageView);
	}

	@Test
	public void redAndBlueFlashesBothLights() {
		Activity lights = assertOpensFlashingLights("Red & Blue", RedAndBlueLightsActivity.class,
				R.id.redPartOfRedThenBlueLightImageView);

		assertTrue(isFlashing(lights, R.id.bluePartOfRedThenBlueLightImageView));
	}

	@Test
	public void alternatingFlashesRedThenBlue() {
		assertOpensFlashingLights("Alternating", RedThenBlueLightsActivity.class,
				R.id.redThenBlueLightImageView);
	}

	@Test
	public void chosenSirenSounds() {
		play(startScreen(), "Red", "Dutch police and ambulance");

		// Exactly one player shows the choice created one and nothing else did.
		assertEquals(1, _players.size());
		assertEquals(R.raw.dutch_police_amb, _players.get(0).getSourceResId());
		assertEquals(State.STARTED, _players.get(0).getState());
	}

	@Test
	public void noSoundStaysSilentAfterASiren() {
		EmergencyLightsActivity start = startScreen();
		play(start, "Red", "Police");
		play(start, "Blue", NO_SOUND);

		// Choosing no sound adds no second player, so the list still holds only the Police player
		// from the first play.
		assertEquals(1, _players.size());
		assertEquals(R.raw.police_11, _players.get(0).getSourceResId());
	}

	@Test
	public void yesLeavesTheLightsAndStopsTheSiren() {
		Activity lights = play(startScreen(), "Red", "Police");
		// Tapping the light view is what brings up the exit dialog.
		lights.findViewById(R.id.redLightImageView).performClick();

		answerExitDialog(DialogInterface.BUTTON_POSITIVE);

		assertTrue(lights.isFinishing());
		// END is the shadow state after release, so the player was released, not merely paused.
		assertEquals(State.END, _players.get(0).getState());
	}

	@Test
	public void noKeepsTheLightsFlashingAndTheSirenSounding() {
		Activity lights = play(startScreen(), "Blue", "Police");
		lights.findViewById(R.id.blueLightImageView).performClick();

		answerExitDialog(DialogInterface.BUTTON_NEGATIVE);

		assertFalse(lights.isFinishing());
		assertTrue(isFlashing(lights, R.id.blueLightImageView));
		assertEquals(State.STARTED, _players.get(0).getState());
	}

	private static EmergencyLightsActivity startScreen() {
		return Robolectric.buildActivity(EmergencyLightsActivity.class).setup().get();
	}

	/** Picks both labels, presses play and brings up the lights screen that play started. */
	@SuppressWarnings("unchecked")
	private static Activity play(EmergencyLightsActivity start, String lights, String siren) {
		select(start, R.id.lightBarSpinner, lights);
		select(start, R.id.speakerSpinner2, siren);
		start.findViewById(R.id.button1).performClick();

		// The click only records the intent; the test builds the target activity itself, passing
		// the same intent so its extras reach the screen.
		Intent intent = shadowOf(start).getNextStartedActivity();
		try {
			Class<? extends Activity> screen = (Class<? extends Activity>) Class
					.forName(intent.getComponent().getClassName());
			// Window focus is given as on a device, so the checks see a fully shown screen.
			return Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true).get();
		} catch (ClassNotFoundException e) {
			// A launched class that cannot be loaded fails the test rather than returning null.
			throw new AssertionError(e);
		}
	}

	private static List<String> items(Activity start, int spinnerId) {
		Spinner spinner = start.findViewById(spinnerId);
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < spinner.getCount(); i++) {
			items.add(spinner.getItemAtPosition(i).toString());
		}
		return items;
	}

	private static void select(Activity start, int spinnerId, String label) {
		// indexOf gives -1 for an unknown label; the assertion then fails with the label as its
		// message, so setSelection never gets -1.
		int position = items(start, spinnerId).indexOf(label);
		assertTrue(label, position >= 0);
		((Spinner) start.findViewById(spinnerId)).setSelection(position);
	}

	private static boolean isFlashing(Activity lights, int imageViewId) {
		// A background that is not an AnimationDrawable throws ClassCastException and fails the
		// test.
		return ((AnimationDrawable) lights.findViewById(imageViewId).getBackground()).isRunning();
	}

	/**
	 * Play with that light bar opens the given screen, whose view flashes, and tapping the view
	 * asks whether to leave.
	 */
	private static Activity assertOpensFlashingLights(String label,
			Class<? extends Activity> screen, int imageViewId) {
		// NO_SOUND keeps these light-only checks free of any media player.
		Activity lights = play(startScreen(), label, NO_SOUND);

		assertTrue(screen.isInstance(lights));
		assertTrue(isFlashing(lights, imageViewId));
		lights.findViewById(imageViewId).performClick();
		// The latest dialog is the one the tap just opened.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return lights;
	}

	private static void answerExitDialog(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		// Runs queued main-looper work so dismissal and finish take effect before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
