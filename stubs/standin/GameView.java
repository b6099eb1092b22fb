/*
 * Stand-in for the native engine's GL game view, which can't run here: a plain View that the
 * activity holds in its background layout, and one game thread on which runOnGameThread runs
 * the tasks handed to the engine, in order (never on the UI thread). It paints a dark field with
 * its name where the engine would render.
 */
package standin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GameView extends View {
    private final ExecutorService gameThread = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "GameThread");
        thread.setDaemon(true);
        return thread;
    });
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GameView(Context context) {
        super(context);
        paint.setColor(Color.LTGRAY);
        paint.setTextSize(32);
    }

    public void runOnGameThread(Runnable task) {
        gameThread.execute(task);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(20, 30, 50));
        canvas.drawText("game engine stand-in", 24, getHeight() / 2f, paint);
    }
}
