/*
 * Checks data extraction at start. The first start unpacks the bundled gamever.zip to external
 * storage under a progress dialog and stores version code 1. A later start with that version
 * stored shows no dialog and unpacks nothing. A second test makes extraction fail. It then expects
 * the failure dialog, the game view left hidden and no version stored.
 */
package com.selneza.aow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.selneza.aow.utils.data.DataUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The first start extracts the bundled data, a second start skips it. */
public class StartTest extends GameTestBase {
	@Override
	public void startGame() {
		// each test starts the activity itself
	}

	private void launch() {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}

	@Test
	public void firstStartExtractsDataThenSecondStartSkipsIt() throws Exception {
		launch();
		waitFor(() -> activity.gameEngine.getVisibility() == View.VISIBLE);
		// 8000 showed the progress dialog, 8002 set its percent, 8003 closed it.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertFalse(progress.isShowing());
		assertTrue(progress.getProgress() > 0);
		File storage = Environment.getExternalStorageDirectory();
		List<File> extracted = new ArrayList<File>();
		try (ZipInputStream zip = new ZipInputStream(activity.getAssets().open("gamever.zip"))) {
			// Every entry, folders included, must exist under external storage. Files are kept for
			// checking the second start.
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
				File file = new File(storage, entry.getName());
				assertTrue(file + " extracted", file.exists());
				if (!entry.isDirectory()) {
					extracted.add(file);
				}
			}
		}
		assertEquals(1, DataUtils.getPrefs().getInt("KEY_CURRENT_VERSION_CODE", -1));

		// One extracted file is deleted; it would reappear if the second start unpacked again.
		assertTrue(extracted.get(0).delete());
		int dialogs = ShadowDialog.getShownDialogs().size();
		controller.pause().stop().destroy();
		launch();
		// A single idle is enough, because with nothing to unpack the game view must already be
		// visible.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.gameEngine.getVisibility());
		assertFalse(extracted.get(0).exists());
		// An unchanged count means no progress dialog was shown on the second start.
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void failedExtractionShowsFailureDialogAndKeepsGameHidden() throws Exception {
		// A plain file where the data's folder belongs makes the extraction fail.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "gamever").createNewFile());
		launch();
		// ProgressDialog is also an AlertDialog, so the wait skips it until a different alert is
		// the latest.
		waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
				&& ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.unzip_failed), shadowOf(dialog).getMessage().toString());
		assertEquals(View.INVISIBLE, activity.gameEngine.getVisibility());
		assertEquals(-1, DataUtils.getPrefs().getInt("KEY_CURRENT_VERSION_CODE", -1));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Pressing OK on the failure dialog finishes the activity.
		waitFor(activity::isFinishing);
	}
}
