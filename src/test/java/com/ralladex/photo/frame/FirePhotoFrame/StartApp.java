/*
 * Launches the app from its manifest launcher intent, presses Start and prints each screen
 * reached. The printout lists each visible non-empty text and a single line per RecyclerView. Read
 * and write storage are granted beforehand. The test asserts nothing, so it fails only when a step
 * throws, for example when Start starts no activity and show gets a null intent.
 */
package com.ralladex.photo.frame.FirePhotoFrame;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import mediastore.MediaStoreProvider;

/**
 * The app's start under Robolectric: the launcher from the manifest, what it shows, then Start and
 * the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        // With both permissions held, Start goes straight on without the confirmation dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = show(launcher);
        splash.findViewById(R.id.btn_start).performClick();
        show(shadowOf(splash).getNextStartedActivity());
    }

    public static Activity show(Intent intent) throws Exception {
        // The activity class is resolved by name from the intent's component. asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Walks the view tree depth first and skips a hidden view together with everything under it. A
     * RecyclerView prints its adapter's item count in place of its children. A TextView with empty
     * text prints nothing.
     */
    public static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof RecyclerView) {
            System.out.println("  [grid of " + ((RecyclerView) view).getAdapter().getItemCount() + " images]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
