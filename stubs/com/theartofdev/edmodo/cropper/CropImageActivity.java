package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Stand-in for the image cropper library's crop screen. It has no interactive cropping: it cuts
 * the largest centred area of the asked aspect ratio from the source image, writes it as a PNG in
 * app storage and finishes with RESULT_OK and that file's Uri, or with result code 204 and the
 * error.
 */
public class CropImageActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        try {
            InputStream input = getContentResolver().openInputStream(getIntent().getData());
            Bitmap source = BitmapFactory.decodeStream(input);
            input.close();
            // With no ratio given this always crops square, whereas the library's crop window is
            // free by default.
            int ratioX = getIntent().getIntExtra("aspectX", 1);
            int ratioY = getIntent().getIntExtra("aspectY", 1);
            int width = Math.min(source.getWidth(), source.getHeight() * ratioX / ratioY);
            int height = width * ratioY / ratioX;
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            File output = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
            FileOutputStream stream = new FileOutputStream(output);
            cropped.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            setResult(RESULT_OK, result.setData(Uri.fromFile(output)));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result.putExtra("error", e));
        }
        finish();
    }
}
