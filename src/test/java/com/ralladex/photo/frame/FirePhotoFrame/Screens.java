package com.ralladex.photo.frame.FirePhotoFrame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * Steps the tests share: the editor as the grid opens it, a photo to pick, the crop screen run
 * on the editor's request, and what a view shows.
 */
public class Screens {
    /**
     * An odd colour that the frame and stickers are unlikely to draw, so finding it means the
     * photo shows through.
     */
    public static final int MID = Color.rgb(180, 100, 60);

    public static FIRE_EditActivity openEditor(int frameIndex) {
        // These statics outlive a single test. Clearing them keeps an earlier test's sticker from
        // being the active one.
        FIRE_EditActivity.activeSticker = null;
        FIRE_EditActivity.activeBitmapSticker = null;
        // The frame index travels in the "data" extra.
        Intent intent = new Intent().putExtra("data", frameIndex);
        FIRE_EditActivity editor = Robolectric.buildActivity(FIRE_EditActivity.class, intent).setup().get();
        // Runs what the editor posted to the main looper during setup.
        idle();
        return editor;
    }

    /** A 300x200 PNG: a 50 px green band left, MID in the middle, a 50 px blue band right. */
    public static Uri photo(File folder, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(MID);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 50; x++) {
                bitmap.setPixel(x, y, Color.GREEN);
                bitmap.setPixel(299 - x, y, Color.BLUE);
            }
        }
        // The folder may not exist yet in a fresh test, for example the external storage root.
        folder.mkdirs();
        File file = new File(folder, name);
        FileOutputStream output = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        output.close();
        return Uri.fromFile(file);
    }

    /** Gallery, "Choose from Library", the picked photo and its crop: the editor then has a photo. */
    public static void pickPhoto(FIRE_EditActivity editor, Uri photo, int request) {
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // Request 1 picks the main photo and request 6 a sticker.
        if (pick.requestCode != request || !Intent.ACTION_PICK.equals(pick.intent.getAction())) {
            throw new AssertionError("expected a pick for request " + request);
        }
        editor.onActivityResult(request, Activity.RESULT_OK, new Intent().setData(photo));
        crop(editor);
    }

    /** Runs the crop screen the editor asked for and hands its result back. */
    public static void crop(FIRE_EditActivity editor) {
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // 203 is CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (request.requestCode != 203) {
            throw new AssertionError("expected the crop, request 203");
        }
        // The crop screen crops and finishes inside onCreate, so its result is ready as soon as
        // setup returns.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        editor.onActivityResult(203, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();
    }

    /** What the view shows, drawn into a bitmap. */
    public static Bitmap draw(View view) {
        // The view must already be laid out. A zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** FileProvider keeps the folders of the first test that used it; each test has new ones. */
    public static void forgetFileProviderRoots() throws Exception {
        // Relies on FileProvider's private field sCache. getDeclaredField throws
        // NoSuchFieldException if the field is absent.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static void idle() {
        // Runs every task queued on the main looper up to now.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
