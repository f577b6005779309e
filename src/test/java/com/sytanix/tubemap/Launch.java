/*
 * Runs the app headless under Robolectric: start brings up the local server, builds MapsActivity
 * to the resumed state, lets replies arrive through Host.settle and then records the screen with
 * show. show renders the window's decor view into a bitmap saved as a PNG file and passes the view
 * tree to print. print walks the tree depth first, indenting two spaces per level, and writes one
 * line for each visible view that has text or a resource name.
 */
package com.sytanix.tubemap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): does the host device's part. With the local replacement server
 * running it launches the manifest's launcher activity, lets it load, draws the screen to
 * target/screens/maps.png and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    @Test
    public void start() throws Exception {
        System.out.println("replacement server: " + Host.start());
        Activity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        Host.settle();
        show(maps, "maps");
        // Peeking leaves the intent queued; it is set when MapsActivity moved straight on to
        // another screen, for example the list screen when the map is hidden.
        android.content.Intent started = Shadows.shadowOf(maps).peekNextStartedActivity();
        if (started != null) {
            System.out.println("it went on to " + started.getComponent().getClassName());
        }
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap rejects a width or height
        // of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on the first run; its false result when the folder already
        // exists is ignored.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\" drawn to " + out);
        print(root, "");
    }

    private static void print(View view, String indent) {
        // An invisible or zero-width view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Resource ids carry the package in their top byte, so only ids above 0xffffff come from
        // resources; NO_ID and generated ids print no name.
        String id = view.getId() > 0xffffff ? safeName(view) : "";
        if (!text.isEmpty() || !id.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
