/*
 * Smoke-tests the app's launcher screens under Robolectric. It asks the package manager for every
 * activity in this package that answers MAIN plus LAUNCHER, optionally keeps only the one named by
 * the launcher system property, and drives each one through Robolectric's setup to a resumed,
 * visible state. Once the main looper has run pending work, it prints every visible non-empty text
 * in the view tree, checks that the window has a width, and renders the decor view into a PNG
 * under target. Native graphics mode makes the bitmap hold the actually drawn pixels.
 */
package com.dordalor.mail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts each launcher of the manifest by its launcher intent (or only the one named by
 * -Dlauncher=SimpleClassName), prints the texts on its screen and saves a PNG of it in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void launchersStartAndShowTheirScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertFalse("no launcher in the manifest", launchers.isEmpty());
        // An empty value means no filter; otherwise it is matched against the last segment of the
        // class name, e.g. "Main" keeps only "com.example.Main".
        String only = System.getProperty("launcher", "");
        for (ResolveInfo info : launchers) {
            String name = info.activityInfo.name;
            if (!only.isEmpty() && !name.endsWith("." + only)) {
                continue;
            }
            Intent intent = new Intent(main).setClassName(info.activityInfo.packageName, name);
            // The class is loaded by the name in the manifest entry, and setup runs create, start
            // and resume and makes the activity visible.
            Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(name).asSubclass(Activity.class), intent).setup().get();
            // Runs the work posted to the main thread during setup, so the screen reflects it
            // before the texts are read.
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("== " + name + " shows:" + texts);
            // A zero width means the window was never laid out; createBitmap would also reject a
            // zero size.
            assertTrue(name + " shows nothing", root.getWidth() > 0);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The file is named after the simple class name; the target directory must already
            // exist for the stream to open.
            File png = new File("target", name.substring(name.lastIndexOf('.') + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== saved " + png.getAbsolutePath());
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // GONE and INVISIBLE views are skipped together with their whole subtree, so only texts
        // that are shown get printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
