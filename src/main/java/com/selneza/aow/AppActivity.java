/*
 * onCreate publishes the activity and a main-thread handler in static fields, so other classes can
 * reach it and post messages to it. It sets up the services, then either starts the game now or
 * waits for the extraction messages. The game view stays invisible until startGame runs. Pause,
 * resume and destroy are forwarded to the engine bridges. Billing setup, once it succeeds, fills
 * ownedPurchases from the inventory query.
 */
package com.selneza.aow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gcm.GCMRegistrar;
import com.selneza.aow.billing.iab.util.IabResult;
import com.selneza.aow.billing.iab.util.Purchase;
import com.selneza.aow.utils.commonTools.CommonUtils;
import com.selneza.aow.utils.data.DataUtils;
import com.selneza.aow.utils.movie.VideoEngine;
import com.selneza.aow.utils.net.GlibHttpConnection;
import com.selneza.aow.utils.net.NetUtils;
import com.selneza.aow.utils.sdk.Mobo.MoboMethod;
import com.selneza.aow.utils.sdk.facebook.FacebookUserInfoFragment;
import com.selneza.aow.utils.sdk.facebook.facebookActivity;
import com.selneza.aow.utils.sound.AudioEngine;
import com.selneza.aow.utils.store.GEStoreUtils;
import com.selneza.aow.utils.system.AppLog;
import com.selneza.aow.utils.system.DeviceInfo;
import com.selneza.aow.utils.view.MyRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.GameView;
import standin.billing.IabHelper;
import vn.lanbevan.mobo.facebook.FacebookSessionHelper;
import vn.lanbevan.mobo.view.OnLoginListener;

/**
 * The launcher: holds the game view, starts the engine bridges and the billing, push and
 * account services, extracts the bundled data on the first start (messages 8000-8003 from
 * UnzipThread) and hosts the Facebook fragments over the game.
 */
public class AppActivity extends FragmentActivity implements OnLoginListener {

	static {
		// Loaded when the class is first initialized, so before onCreate runs.
		System.loadLibrary("game");
	}

	/**
	 * Set in onCreate; other classes such as BackHandler reach the activity and its layout through
	 * this field.
	 */
	public static AppActivity instance;
	public static Handler handler;

	public GameView gameEngine;
	/**
	 * True between onPause and onResume.
	 */
	public boolean paused = false;

	public IabHelper iabHelper;
	/**
	 * Becomes true only once billing setup has succeeded, and stays false after a failed setup.
	 */
	public boolean iabReady = false;
	/**
	 * Keyed by product id; a later purchase with the same id replaces the earlier entry.
	 */
	public Map<String, Purchase> ownedPurchases = new HashMap<String, Purchase>();

	private MyRelativeLayout backgroundLayout;
	private ProgressDialog unzipDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// A main-looper handler, so messages sent from any thread are handled on the UI thread.
		// Returning false lets the Handler's own handleMessage run for unknown codes.
		handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				return onGameMessage(msg);
			}
		});

		setContentView(R.layout.activity_main);
		backgroundLayout = (MyRelativeLayout) findViewById(R.id.background_layout);
		gameEngine = new GameView(this);
		// Hidden until the data is in place; below the fragment container.
		gameEngine.setVisibility(View.INVISIBLE);
		// Index 0 keeps the game view beneath the layout's other children, such as the fragment
		// container and views added later.
		backgroundLayout.addView(gameEngine, 0, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		// The bridges are set up before the data check, so they exist whether the game starts now
		// or after extraction.
		DataUtils.initUserLanguage();
		DeviceInfo.init();
		CommonUtils.initNativeBridge();
		NetUtils.init();
		GlibHttpConnection.init();
		AudioEngine.initialize();
		VideoEngine.init();
		GEStoreUtils.initialize();
		MoboMethod.init();
		facebookActivity.init();

		iabHelper = new IabHelper(this, getString(R.string.google_inapp_public_key));
		iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					logIabError("Billing set-up failed: " + result);
					return;
				}
				iabReady = true;
				// The inventory is queried only after setup succeeded.
				iabHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
					@Override
					public void onQueryInventoryFinished(IabResult result, List<Purchase> owned) {
						if (result.isFailure()) {
							logIabError("Inventory query failed: " + result);
							return;
						}
						// The map is never cleared here, so entries only add up or get replaced.
						for (Purchase purchase : owned) {
							ownedPurchases.put(purchase.getSku(), purchase);
						}
					}
				});
			}
		});
		// Registration runs in the background; GCMIntentService receives the resulting id.
		GCMRegistrar.register(this, getString(R.string.gcm_id));

		// Either extraction runs and message 8003 later starts the game, or the data is already
		// current and the game starts at once.
		if (DataUtils.needsUpgrade()) {
			DataUtils.startUnzip();
		} else {
			startGame();
		}
	}

	private boolean onGameMessage(Message msg) {
		switch (msg.what) {
		case 8000:
			// 8000 starts extraction; the dialog cannot be cancelled, so Back cannot hide it while
			// files are written.
			unzipDialog = new ProgressDialog(this);
			unzipDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			unzipDialog.setMessage(getString(R.string.unzip_progress));
			unzipDialog.setCancelable(false);
			unzipDialog.show();
			return true;
		case 8001:
			dismissUnzipDialog();
			// 8001 means extraction failed: the only way out is OK, which ends the activity.
			new AlertDialog.Builder(this).setMessage(R.string.unzip_failed).setCancelable(false)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).show();
			return true;
		case 8002:
			// 8002 carries the progress in arg1; it is ignored when no dialog is showing, such as
			// after 8001.
			if (unzipDialog != null) {
				unzipDialog.setProgress(msg.arg1);
			}
			return true;
		case 8003:
			// 8003 means extraction is done: the dialog goes and the game view is shown.
			dismissUnzipDialog();
			startGame();
			return true;
		case 8004:
			// 8004 and 8005 keep the screen on or let it sleep again.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			return true;
		case 8005:
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			return true;
		default:
			return false;
		}
	}

	/**
	 * Clearing the field makes a second call a no-op, for example onDestroy after message 8001.
	 */
	private void dismissUnzipDialog() {
		if (unzipDialog != null) {
			unzipDialog.dismiss();
			unzipDialog = null;
		}
	}

	private void startGame() {
		AppLog.logInfo("AppActivity", "Game data ready, starting the game");
		gameEngine.setVisibility(View.VISIBLE);
	}

	public MyRelativeLayout getBackgroundLayout() {
		return backgroundLayout;
	}

	public void logIabError(String message) {
		AppLog.logError("AppActivity", message);
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		CommonUtils.notifyLuaPause();
		AudioEngine.pauseAll();
		VideoEngine.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		CommonUtils.notifyLuaResume();
		AudioEngine.resumeMusic();
		VideoEngine.resume();
	}

	@Override
	protected void onDestroy() {
		// The extraction dialog is dismissed before the activity goes, so its window is not left
		// attached.
		CommonUtils.notifyLuaRelease();
		NetUtils.release();
		GlibHttpConnection.release();
		AudioEngine.release();
		VideoEngine.release();
		GEStoreUtils.scheduleRelease();
		iabHelper.dispose();
		DeviceInfo.release();
		DataUtils.reset();
		dismissUnzipDialog();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The Facebook session sees every result, including ones the billing helper handled.
		if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
		FacebookSessionHelper.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// Dialog ids 6 and 7 give the store-unavailable and purchase-complete alerts; other ids
		// use the default.
		case 6:
			return new AlertDialog.Builder(this).setTitle(R.string.store_unavailable_title)
					.setMessage(R.string.store_unavailable_message)
					.setPositiveButton(android.R.string.ok, null).create();
		case 7:
			return new AlertDialog.Builder(this).setTitle(R.string.purchase_complete_title)
					.setMessage(R.string.purchase_complete_message)
					.setPositiveButton(android.R.string.ok, null).create();
		default:
			return super.onCreateDialog(id);
		}
	}

	/**
	 * Shows the Facebook profile fragment (true) or the Facebook action fragment (false) over the
	 * game, replacing the one shown. Callers may be on any thread.
	 */
	public void switchFragment(final boolean profile) {
		// Posted to the main handler, so the fragment transaction runs on the UI thread; a new
		// fragment is made on each call.
		handler.post(new Runnable() {
			@Override
			public void run() {
				Fragment fragment = profile ? new FacebookUserInfoFragment() : new facebookActivity();
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.fragment_container, fragment).commit();
			}
		});
	}

	public void popFragment() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// An empty container makes this a no-op.
				Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
				if (shown != null) {
					getSupportFragmentManager().beginTransaction().remove(shown).commit();
				}
			}
		});
	}

	@Override
	public void onLoginListener(String accessToken) {
		MoboMethod.CheckLoginResultData(accessToken);
	}

	@Override
	public void onLogoutListener() {
		// A logout is passed on as an empty access token.
		MoboMethod.CheckLoginResultData("");
	}
}
