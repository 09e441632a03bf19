/*
 * Shows the image at AppState.savedImagePath and offers back and share. onCreate decodes the file
 * into the preview, asks the media scanner to index it, and wires both buttons. The scan listener
 * gets this activity, and a share tap sends whatever imageUri holds at that moment.
 */
package com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ralladex.photo.frame.FirePhotoFrame.R;

import unnamed.AppState;
import unnamed.FinishClickListener;
import unnamed.ScanCompletedListener;

/**
 * Shows the image the editor saved, with Share and back.
 */
public class FIRE_ShareActivity extends Activity implements View.OnClickListener {
    /** The saved image's Uri, as the media scanner reports it. */
    public Uri imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fire_activity_share);
        ((ImageView) findViewById(R.id.iv_saved)).setImageBitmap(BitmapFactory.decodeFile(AppState.savedImagePath));
        // With null MIME types the scanner works out the type from the file, and indexing gives
        // the file a content Uri that other apps can open.
        MediaScannerConnection.scanFile(this, new String[]{AppState.savedImagePath}, null, new ScanCompletedListener(this));
        findViewById(R.id.iv_back).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.iv_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // ACTION_SEND with an image type and EXTRA_STREAM offers the image to any app that accepts
        // one; imageUri is read at tap time, not when the screen is created.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(intent);
    }
}
