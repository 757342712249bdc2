package com.android.icredit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): the stub server with the sample data and icredit.api.url pointed at it, then the
 * launcher activity from the manifest, the main looper run past the splash,
 * the guide skipped as a new user would. Prints each screen and writes a PNG of the last to target/screens/.
 * Run as: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void server() {
        AppRun.serve(AppRun.SAMPLE);
    }

    @Test
    public void start() throws Exception {
        Activity screen = AppRun.launch();
        show(screen);
        Activity next;
        while ((next = AppRun.next(screen, 5000)) != null) {
            screen = next;
            show(screen);
            View skip = screen.findViewById(R.id.skip_btn);
            if (skip != null && skip.isShown()) {
                skip.performClick();
            }
        }
        AppRun.run(1000);
        View decor = screen.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("SCREEN " + screen.getClass().getName() + " " + AppRun.texts(decor) + " -> " + out);
    }

    private static void show(Activity a) {
        System.out.println("SCREEN " + a.getClass().getName());
    }
}
