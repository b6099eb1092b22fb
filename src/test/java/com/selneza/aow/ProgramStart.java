/*
 * Runs the program once and reports on it instead of asserting. It starts StandInServer and
 * AppActivity and waits until the game view is visible. Then it prints the visible view tree, any
 * dialog still showing, and each call EngineRecorder saw with its arguments. Last, it draws the
 * decor view into a PNG file.
 */
package com.selneza.aow;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.EngineRecorder;
import standin.StandInServer;

/**
 * The program's start (mvn -Pstart test, its own JVM): the server stand-ins on 127.0.0.1, then
 * AppActivity as the launcher starts it; once the first start is done it prints what the screen
 * shows and what reached the game, and writes a screenshot (property start.screenshot).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class ProgramStart {
	@Test
	public void start() throws Exception {
		StandInServer.start();
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		GameTestBase.waitFor(() -> activity.gameEngine.getVisibility() == View.VISIBLE);
		View root = activity.getWindow().getDecorView();
		System.out.println("== The screen shows:");
		print(root, "  ");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// getLatestDialog is null when no dialog was ever shown.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== Dialog:");
			print(dialog.getWindow().getDecorView(), "  ");
		}
		System.out.println("== Reached the game:");
		Map<String, Integer> seen = new HashMap<String, Integer>();
		for (String name : EngineRecorder.names()) {
			// EngineRecorder.names lists the calls in order, repeats included. The merge counts
			// how often a name has come up so far, and the count minus one picks that call's
			// argument array. For example, the third "x" gets count 3 and prints
			// calls("x").get(2).
			int index = seen.merge(name, 1, Integer::sum) - 1;
			System.out.println("  " + name + Arrays.deepToString(EngineRecorder.calls(name).get(index)));
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Falls back to a file under target when the property is unset.
		String path = System.getProperty("start.screenshot", "target/start-screen.png");
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== Screenshot: " + path);
		StandInServer.stop();
	}

	private static void print(View view, String indent) {
		// A view that is invisible or gone is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
