/*
 * Launch screen whose three buttons lead to the frame grid, the album, or the app's store page.
 * checkPermissionsFor shows the pending ad at once when read-storage access is held; otherwise it
 * shows an explanation dialog whose Allow button goes to StoragePermissionListener. A permission
 * result with request code 123 also ends in showPendingAd. pendingAdAction must be 1 or 2 by then,
 * or no ad and no next screen follow.
 */
package com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.ralladex.photo.frame.FirePhotoFrame.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import unnamed.SplashAdToCreationListener;
import unnamed.SplashAdToMainListener;
import unnamed.SplashCreationClickListener;
import unnamed.SplashStartClickListener;
import unnamed.SplashRateClickListener;
import unnamed.StoragePermissionListener;

/**
 * The launcher: Start opens the frame grid and My Creation the album, each after the storage
 * permission and an ad; Rate opens the app's market page.
 */
public class FIRE_Splash extends Activity {
    /** 1 goes on to the frame grid, 2 to the album. */
    public int pendingAdAction;
    /**
     * Built with this activity when the field is initialised, so one ad object serves every button
     * press on this screen.
     */
    public StartAppAd startAppAd = new StartAppAd(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fire_activity_splash);
        findViewById(R.id.btn_start).setOnClickListener(new SplashStartClickListener(this));
        findViewById(R.id.btn_creation).setOnClickListener(new SplashCreationClickListener(this));
        findViewById(R.id.btn_rate).setOnClickListener(new SplashRateClickListener(this));
    }

    public static void checkPermissionsFor(FIRE_Splash splash) {
        // Only READ_EXTERNAL_STORAGE is checked; when it is granted no dialog appears and the ad
        // follows straight away.
        if (splash.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            splash.showPendingAd();
        } else {
            // The dialog has only a positive button, so closing it any other way leaves the ad
            // unshown.
            AlertDialog.Builder builder = new AlertDialog.Builder(splash);
            builder.setMessage("Photo Frame needs access to your photos to load and save them.");
            builder.setPositiveButton("Allow", new StoragePermissionListener(splash));
            builder.show();
        }
    }

    /**
     * Does nothing for any value other than 1 or 2, including the default 0.
     */
    public void showPendingAd() {
        if (pendingAdAction == 1) {
            // Value 1 pairs with SplashAdToMainListener and value 2 with
            // SplashAdToCreationListener; the listener passed to showAd is how the next step is
            // chosen.
            startAppAd.showAd(new SplashAdToMainListener(this));
        } else if (pendingAdAction == 2) {
            startAppAd.showAd(new SplashAdToCreationListener(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Continues only for request code 123 with the first result granted; a denial, or an empty
        // result array from a cancelled request, shows nothing.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPendingAd();
        }
    }

    public static void openMarketFor(FIRE_Splash splash) {
        // The market: scheme opens the store's page for this package, and the id comes from
        // getPackageName, so it follows the package the app is built as.
        splash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + splash.getPackageName())));
    }
}
