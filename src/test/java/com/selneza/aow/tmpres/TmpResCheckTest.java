package com.selneza.aow.tmpres;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TmpResCheckTest {
    @Test public void all() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Resources r = a.getResources();
        StringBuilder bad = new StringBuilder();
        for (Field f : com.selneza.aow.R.layout.class.getFields()) {
            try {
                FrameLayout parent = new FrameLayout(a);
                View v = LayoutInflater.from(a).inflate(f.getInt(null), parent, false);
                parent.addView(v);
                parent.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
                parent.layout(0, 0, 800, 480);
            } catch (Throwable t) { bad.append("layout " + f.getName() + ": " + t + "\n"); }
        }
        for (Field f : com.selneza.aow.R.anim.class.getFields()) {
            try { assertNotNull(AnimationUtils.loadAnimation(a, f.getInt(null))); } catch (Throwable t) { bad.append("anim " + f.getName() + ": " + t + "\n"); }
        }
        for (Field f : com.selneza.aow.R.drawable.class.getFields()) {
            try { assertNotNull(r.getDrawable(f.getInt(null))); } catch (Throwable t) { bad.append("drawable " + f.getName() + ": " + t + "\n"); }
        }
        for (Field f : com.selneza.aow.R.string.class.getFields()) {
            try { assertNotNull(r.getString(f.getInt(null))); } catch (Throwable t) { bad.append("string " + f.getName() + ": " + t + "\n"); }
        }
        Class<?>[] numeric = { vn.lanbevan.mobo.sdk.MoboResourceIds.class, vn.lanbevan.mobo.sdk.DrawableResources.class,
            vn.lanbevan.mobo.sdk.AnimResources.class, vn.lanbevan.paymentsdk.StringIds.class, vn.lanbevan.paymentsdk.Drawables.class,
            vn.lanbevan.paymentsdk.LayoutIds.class };
        int resolved = 0;
        for (Class<?> c : numeric) for (Field f : c.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) continue;
            try { String n = r.getResourceEntryName(f.getInt(null)); resolved++;
                if (!n.equals(f.getName())) bad.append("numeric " + c.getSimpleName() + "." + f.getName() + " -> " + n + "\n");
            } catch (Resources.NotFoundException e) { }
        }
        System.out.println("RESCHECK numeric resolved: " + resolved);
        Typeface tf = Typeface.createFromAsset(a.getAssets(), "fonts/HelveticaNeue-Regular.ttf");
        assertNotNull(tf);
        assertTrue(a.getAssets().open("gamever.zip").read() >= 0);
        System.out.println("RESCHECK versionCode " + a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionCode);
        System.out.println("RESCHECK layout alias inflates: " + LayoutInflater.from(a).inflate(com.selneza.aow.R.layout.fragment_main, null));
        System.out.println("RESCHECK problems:\n" + bad);
        assertEquals("", bad.toString());
    }
}
