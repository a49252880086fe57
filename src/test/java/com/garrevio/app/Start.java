/*
 * Launches the app once against the local gateway, waits until the home screen's information block
 * is shown, prints every text on screen and saves a PNG of the screen under target. NATIVE
 * graphics mode makes drawing produce real pixels for the bitmap. A dialog still showing on top
 * has its texts printed after the screen's and is painted centred over the same bitmap before the
 * file is written.
 */
package com.garrevio.app;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): `mvn -q test -Dtest=Start`. Starts the gateway stand-in, launches the
 * app from its launcher intent, prints the texts on screen and writes target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity main = launch();
        // The information block is shown only once the home data has loaded, so the texts and
        // picture are taken after that.
        waitFor("the home data", () -> main.findViewById(R.id.fl_information).isShown());
        View screen = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        screen.draw(canvas);
        System.out.println("== " + main.getClass().getSimpleName() + " on gateway 127.0.0.1:" + gateway.getPort());
        texts(screen).forEach(System.out::println);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("== dialog");
            texts(window).forEach(System.out::println);
            // The dialog window is smaller than the screen, so the canvas moves by half the size
            // difference on each axis: a 1080-wide screen and a 900-wide dialog give an x shift of
            // 90.
            canvas.translate((shot.getWidth() - window.getWidth()) / 2f, (shot.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File file = new File("target", "start-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }
}
