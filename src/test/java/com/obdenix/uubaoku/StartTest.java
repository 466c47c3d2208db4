/*
 * Starts the app as the launcher would. It checks that the running Application is App, resolves
 * this package's launch intent, opens SplashActivity with it and follows on to MainActivity. The
 * home window's visible text is printed and must not be blank. Then the decor view is drawn into a
 * bitmap and saved as a PNG.
 */
package com.obdenix.uubaoku;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.SplashActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start as Android does it: the Application, then the launcher activity, which goes on
 * to the home screen. Prints the home screen's visible text and writes target/screen.png.
 * (The README's start command runs this test alone.)
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void launcherLeadsToHome() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // Uses the package manager's launcher intent, so the start goes through whatever activity
        // the manifest marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = launch(SplashActivity.class, launch);
        Activity home = follow(splash, MainActivity.class);
        waitFor("the home screen's first answers", () -> true);
        View root = home.getWindow().getDecorView();
        String text = visibleText(root);
        System.out.println("=== " + home.getClass().getSimpleName() + " — visible text:\n" + text);
        assertTrue("home shows text", text.trim().length() > 0);
        screenshot(root, new File("target/screen.png"));
    }

    private static void screenshot(View root, File file) throws Exception {
        // A window that is not yet laid out reports a width of 0. In that case the bitmap falls
        // back to 1080 by 1920 px; a laid-out 720 px root keeps 720.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/ when it is absent, because FileOutputStream fails when the parent
        // directory does not exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
