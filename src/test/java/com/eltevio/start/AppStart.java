package com.eltevio.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import ibuger.kuailexuexiabc.R;
import stub.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test (mvn test does not run it): starts the stub server, launches the
 * manifest's launcher activity in Robolectric, opens its FM tab (the third), lets it load the FM list
 * from the server and saves a picture of the screen as target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Starts the stub server, builds the launcher activity, opens its FM tab and saves
     * target/screen.png once the list and its covers have loaded.
     */
    @Test
    public void start() throws Exception {
        // The server is up before the activity is built so the FM tab's first requests get an
        // answer.
        StubServer server = new StubServer();
        server.start();
        try {
            // Gives null, and so a NullPointerException below, when the manifest declares no
            // launcher activity.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            ((ViewGroup) activity.findViewById(R.id.tabs_layout)).getChildAt(2).performClick();
            shadowOf(getMainLooper()).idle();
            ListView list = (ListView) activity.findViewById(R.id.lv_fm);
            // The list fills from a server reply on another thread. The looper is idled and the
            // thread sleeps until rows appear, for at most 10 s of wall time, and then the run
            // goes on either way.
            long end = System.currentTimeMillis() + 10000;
            while (list.getChildCount() == 0 && System.currentTimeMillis() < end) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(10);
            }
            // The covers arrive from the server, then fade in over the placeholder from their first
            // drawing on, as the looper's clock moves.
            end = System.currentTimeMillis() + 1000;
            while (System.currentTimeMillis() < end) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(10);
            }
            View screen = activity.getWindow().getDecorView();
            // At xhdpi's 2 px per dp the w360dp-h640dp screen is 720 by 1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            // This first drawing starts the covers' fade-in. Moving the looper clock one second
            // lets the second drawing show them at full strength.
            screen.draw(new Canvas(bitmap));
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            screen.draw(new Canvas(bitmap));
            File picture = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + activity.getClass().getName() + " with " + list.getCount()
                    + " FM posts; the screen is in " + picture.getAbsolutePath());
        } finally {
            // Runs even when a step fails, so the port is free for the next run.
            server.stop();
        }
    }
}
