/*
 * Main screen that shows a two-column image grid and a bottom banner area. The banner container is
 * made visible only when a network is active or connecting at creation time. The grid uses
 * ImageRecyclerAdapter with AppConstants.IMAGE_IDS and the imagePaths list. Pause, resume and back
 * events are passed on to the StartAppAd object as well as to the activity.
 */
package com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.photo.frame.FirePhotoFrame.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.ImageRecyclerAdapter;
import unnamed.MainBackListener;

public class FIRE_MainActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ArrayList<String> imagePaths;
    public ImageRecyclerAdapter adapter;
    public LinearLayout bannerLayout;
    /**
     * Built with this activity before onCreate; onPause, onResume and onBackPressed keep it in
     * step with the activity lifecycle.
     */
    public StartAppAd startAppAd = new StartAppAd(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fire_activity_main);
        bannerLayout = (LinearLayout) findViewById(R.id.baannnerbottom);

        // Network state is read only once, in onCreate, so the banner's visibility does not follow
        // later connectivity changes.
        if (isNetworkAvailable()) {
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.iv_back).setOnClickListener(new MainBackListener(this));
        setupRecyclerView();
    }

    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    public final void setupRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        adapter = new ImageRecyclerAdapter(this, AppConstants.IMAGE_IDS, imagePaths);
        GridLayoutManager grid = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(grid);
        recyclerView.setAdapter(adapter);
    }

    public void onBackPressed() {
        // The ad object is told first because super.onBackPressed() finishes the activity.
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    public boolean isNetworkAvailable() {
        // getActiveNetworkInfo() returns null when no network is active, and that case yields
        // false; otherwise the result is true for a connected or connecting network.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}
