/*
 * Drives the splash screen that the manifest's launcher intent opens. launch() checks that the
 * launcher component is the splash before building it, and both tests start from it. Start first
 * shows a confirmation dialog, and only its positive button requests read-storage permission under
 * request 123. The main grid opens once that permission is granted, and from then on Start opens
 * it directly. My Creation and Rate each start a screen of their own.
 */
package com.ralladex.photo.frame.FirePhotoFrame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MainActivity;
import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;
import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    public static FIRE_Splash launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(FIRE_Splash.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(FIRE_Splash.class, launcher).setup().get();
    }

    @Test
    public void startAsksForStorageFirstThenOpensTheGridAndMyCreationTheAlbum() {
        // Registers the media provider under authority "media", so that screens querying the image
        // store get rows built from the image files on external storage.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        FIRE_Splash splash = launch();
        splash.findViewById(R.id.btn_start).performClick();
        // Before the dialog is confirmed, Start starts nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending tasks so that the permission request made by the dialog's
        // click has happened before it is read.
        Screens.idle();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Drops any intent queued so far, so the checks below see only what the permission results
        // start.
        shadowOf(splash).clearNextStartedActivities();

        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE};
        splash.onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Grants the permission before the granted result arrives, so any permission check made
        // while handling the result agrees with it.
        shadowOf(splash).grantPermissions(asked);
        splash.onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(FIRE_MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // With the permission now held, the second press of Start opens the grid at once, with no
        // dialog.
        splash.findViewById(R.id.btn_creation).performClick();
        assertEquals(FIRE_MyCreationActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        splash.findViewById(R.id.btn_start).performClick();
        assertEquals(FIRE_MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheAppsMarketPage() {
        FIRE_Splash splash = launch();
        splash.findViewById(R.id.btn_rate).performClick();
        Intent market = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market Uri carries the app's package name as its id.
        assertEquals(Uri.parse("market://details?id=com.ralladex.photo.frame.FirePhotoFrame"), market.getData());
    }
}
