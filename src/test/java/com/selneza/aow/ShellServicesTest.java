/*
 * Exercises the shell services the engine calls on AppActivity after GameTestBase has started it.
 * These are pause and resume, teardown, device information, language codes, alerts, outgoing
 * intents and the keep-screen-on flag. EngineRecorder records each engine call's name, arguments
 * and thread, and the tests check those records. Wherever the code under test hands work to
 * another thread or posts it for later, the test uses waitFor instead of asserting at once.
 */
package com.selneza.aow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.WindowManager;

import com.selneza.aow.utils.commonTools.CommonUtils;
import com.selneza.aow.utils.commonTools.LocaleUtils;
import com.selneza.aow.utils.data.DataUtils;
import com.selneza.aow.utils.net.GlibHttpConnection;
import com.selneza.aow.utils.sound.AudioEngine;
import com.selneza.aow.utils.system.DeviceInfo;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.util.DataSource;

import standin.EngineRecorder;

/** The shell's services, started as the engine starts them once the game runs. */
public class ShellServicesTest extends GameTestBase {

	@Test
	public void pauseAndResumeReachGameAndMusic() throws Exception {
		File song = new File(activity.getCacheDir(), "theme.mp3");
		assertTrue(song.createNewFile());
		// Registers the empty file with a 60 s duration so the shadow media player knows this data
		// source and can prepare it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
		AudioEngine.playBackgroundMusic(song.getAbsolutePath(), true);
		assertTrue(AudioEngine.isBackgroundMusicPlaying());

		controller.pause();
		assertTrue(activity.paused);
		assertFalse(AudioEngine.isBackgroundMusicPlaying());
		// The pause reaches the engine asynchronously, so the test waits instead of asserting
		// right away.
		waitFor(() -> EngineRecorder.calls("callLuaOnPause").size() == 1);
		controller.resume();
		assertFalse(activity.paused);
		assertTrue(AudioEngine.isBackgroundMusicPlaying());
		waitFor(() -> EngineRecorder.calls("callLuaOnResume").size() == 1);
		// The engine callback must run on the thread named GameThread, not on the test's main
		// thread that paused the activity.
		assertEquals(Arrays.asList("GameThread"), EngineRecorder.threads("callLuaOnPause"));
	}

	@Test
	public void destroyReleasesTheBridges() {
		// Goes through pause and stop before destroy, as the platform would.
		controller.pause().stop().destroy();
		// CommonUtils, NetUtils, GlibHttpConnection, AudioEngine, VideoEngine and GEStoreUtils
		waitFor(() -> Collections.frequency(EngineRecorder.names(), "releaseJNI") == 6);
		// The screen width reads 0 after destroy, so DeviceInfo's screen data does not outlive the
		// activity.
		assertEquals(0, DeviceInfo.getScreenWidth());
	}

	/**
	 * The qualifiers give 960x540 dp at xhdpi (2 px per dp), so the screen is 1920x1080 pixels.
	 * The scale checks below depend on that size.
	 */
	@Test
	@Config(qualifiers = "w960dp-h540dp-xhdpi")
	public void systemInformationComesFromTheDevice() throws Exception {
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("12:34:56:78:9a:bc");
		shadowOf(wifi).setConnectionInfo(info);
		DeviceInfo.init();

		assertEquals("en", CommonUtils.Gelib_SysLanguage());
		assertEquals("US", CommonUtils.Gelib_SysCountry());
		assertEquals(TimeZone.getDefault().getID(), CommonUtils.Gelib_SysTimeZone());
		assertEquals(Build.VERSION.RELEASE + "_SDK_35", CommonUtils.Gelib_SysOSVersion());
		assertEquals("com.selneza.aow", CommonUtils.Gelib_AppBundleIdentifier());
		assertEquals(activity.getString(R.string.app_name), CommonUtils.Gelib_SysAPPName());
		assertEquals("1.0", CommonUtils.Gelib_GetAppVersion());
		assertEquals("12:34:56:78:9a:bc", CommonUtils.getMacAddress());
		// The expected UDID is the MD5 of ANDROID_ID followed by Build.SERIAL, as 32 hex digits.
		// getUDID's result is lower-cased before the comparison, so its letter case does not
		// matter.
		String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID) + Build.SERIAL;
		byte[] md5 = MessageDigest.getInstance("MD5").digest(id.getBytes("UTF-8"));
		assertEquals(String.format("%032x", new BigInteger(1, md5)), CommonUtils.getUDID().toLowerCase());
		// 6 pixels at 132 dpi, at xhdpi's 320 dpi
		assertEquals(14, CommonUtils.getDragPixes());
		// One UTF-8 byte for a, two for é and three for 漢: 1 + 2 + 3 = 6, so the length is counted
		// in bytes, not chars.
		assertEquals(6, CommonUtils.getByteLength("a\u00e9\u6f22"));
		// 1920x1080 is wider than 16:9's threshold: design size 1136x640
		assertEquals(1920f / 1136, DeviceInfo.getWidthScale(), 0.001f);
		assertEquals(1080f / 640, DeviceInfo.getHeightScale(), 0.001f);
		// The app and documents paths both sit under gamever/ageofwarrior on external storage. The
		// Documents folder already exists as a directory at this point.
		String data = Environment.getExternalStorageDirectory() + "/gamever/ageofwarrior/";
		assertEquals(data + "AppOriginalData", DeviceInfo.getAppPath());
		assertTrue(new File(DeviceInfo.getDocumentsPath()).isDirectory());
		assertEquals(data + "Documents", DeviceInfo.getDocumentsPath());
	}

	@Test
	public void languageIsStoredInTheEnginesCodes() {
		// jp is stored as the engine's ja, and an unknown code such as xx falls back to en.
		CommonUtils.setLocale("jp");
		assertEquals("ja", DataUtils.getUserLanguage());
		CommonUtils.setLocale("xx");
		assertEquals("en", DataUtils.getUserLanguage());
		// A known code, given here in upper case, gets its localized name from resources; fr comes
		// back exactly as given.
		assertEquals(activity.getString(R.string.setting_language_zh), LocaleUtils.getLocalizedLanguageName("ZH"));
		assertEquals("fr", LocaleUtils.getLocalizedLanguageName("fr"));
	}

	@Test
	public void alertReturnsOnceShownAndItsButtonReachesTheGame() {
		// Called from a plain thread, as the engine calls it. It must return once the dialog is
		// up, without waiting for a button.
		Thread engine = new Thread(() -> CommonUtils.showAlertView("Server busy", 3));
		engine.start();
		waitFor(() -> !engine.isAlive());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Server busy", shadowOf(dialog).getMessage().toString());
		// No engine call yet, because the callback only comes from the button press.
		assertTrue(EngineRecorder.names().isEmpty());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> EngineRecorder.calls("callLuaOnAlertViewCanceled").size() == 1);
		// The tag 3 given to showAlertView comes back as the callback's only argument.
		assertArrayEquals(new Object[] {3}, EngineRecorder.calls("callLuaOnAlertViewCanceled").get(0));
		assertEquals(Arrays.asList("GameThread"), EngineRecorder.threads("callLuaOnAlertViewCanceled"));
	}

	@Test
	public void mailUrlAndStoreLinksStartTheirIntents() {
		// The mail goes out through a chooser that wraps an ACTION_SEND intent carrying the
		// recipient, subject and body.
		CommonUtils.sendMail("help@example.com", "Subject", "Body");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"help@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT));

		CommonUtils.OpenGooglePlayStore();
		assertEquals(Uri.parse("market://details?id=com.selneza.aow"), shadowOf(activity).getNextStartedActivity().getData());

		// openURL starts its intent asynchronously, so the test waits before reading it.
		GlibHttpConnection.openURL("market://details?id=com.example.game");
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.example.game", market.getDataString());

		// A web link goes through a chooser instead of a direct ACTION_VIEW.
		GlibHttpConnection.openURL("http://example.com/news");
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("http://example.com/news", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

		// Without a store app the market link falls back to the web store.
		ResolveInfo chooserApp = new ResolveInfo();
		chooserApp.activityInfo = new ActivityInfo();
		chooserApp.activityInfo.packageName = "android";
		chooserApp.activityInfo.name = "ChooserActivity";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooserApp);
		// With checkActivities on, starting an intent that nothing resolves fails. Only the
		// chooser registered just above can start, and it carries the market link rewritten to its
		// http store address.
		shadowOf(activity.getApplication()).checkActivities(true);
		GlibHttpConnection.openURL("market://details?id=com.example.game");
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("http://play.google.com/store/apps/details?id=com.example.game",
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
	}

	@Test
	public void idleTimerSetsAndClearsKeepScreenOn() {
		CommonUtils.Gelib_DisableIdleTimer(true);
		// The flag changes asynchronously, so both checks wait for it.
		waitFor(() -> (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		CommonUtils.Gelib_DisableIdleTimer(false);
		waitFor(() -> (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0);
	}
}
