/*
 * Runs the app from its launcher activity under Robolectric with native graphics, against the
 * local test backend. It follows every activity each screen starts until none starts for 3 s. It
 * then prints the name and visible texts of the last activity, plus those of any dialog still
 * showing. Finally it saves a PNG under target, of the showing dialog if there is one, otherwise
 * of the activity.
 */
package id.co.alrevia.sipoint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import id.co.alrevia.sipoint.ui.auth.SplashScreenActivity;

/**
 * The README's start command: brings up the backend stand-in, launches the launcher activity under
 * Robolectric, follows the screens it opens by itself until it settles, then prints the visible texts of the
 * screen it reached and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException, ClassNotFoundException {
        TestSupport.backend();
        Activity current = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The window restarts whenever a new activity is built, so the loop ends only after 3 s
        // with no new start.
        long settleUntil = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < settleUntil) {
            // An always-true condition makes waitFor idle the main looper just once, which runs
            // the answers Volley has posted since the last pass.
            TestSupport.waitFor(() -> true);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The started intent is passed on, so the next activity gets the extras the
                // previous one put into it.
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                settleUntil = System.currentTimeMillis() + 3000;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
        System.out.println("Screen reached: " + current.getClass().getSimpleName() + (screen != current.getWindow().getDecorView() ? " (dialog shown)" : ""));
        StringBuilder texts = new StringBuilder();
        collectTexts(current.getWindow().getDecorView(), texts);
        if (screen != current.getWindow().getDecorView()) collectTexts(screen, texts);
        System.out.print(texts);
        // createBitmap refuses a zero width or height, so a view that was never laid out still
        // gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void collectTexts(View view, StringBuilder out) {
        // An invisible or gone view is skipped together with all its children, so hidden texts are
        // not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
