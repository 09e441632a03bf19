/*
 * Robolectric tests of saving and sharing. The first test builds an edited photo with one text
 * bubble and saves it, first without and then with storage permission. It checks the PNG's
 * location, name, media scan and pixels, and that the share screen is started for a result. The
 * second test sets the shared AppState.savedImagePath, builds the share screen and delivers a scan
 * result by hand. It then checks that the share intent carries the scanned URI.
 */
package com.ralladex.photo.frame.FirePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.google.common.util.concurrent.MoreExecutors;
import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;
import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import unnamed.AppState;
import unnamed.ScanCompletedListener;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {

    @Test
    public void saveWritesTheFramedPhotoWithItsStickerAsPngThenOpensTheShareScreen() throws Exception {
        FIRE_EditActivity editor = EditorTest.editorWithPhoto();
        StickerView bubble = StickerTest.addBubble(editor, 0);
        File folder = new File(Environment.getExternalStorageDirectory(), "Photo Frame");

        editor.saveButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        // Without permission, save only requests it with code 5 and writes no folder.
        assertEquals(5, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertFalse(folder.exists());
        // Cleared so the later check reads the share screen started by the granted save.
        shadowOf(editor).clearNextStartedActivities();

        shadowOf(editor).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A direct executor runs the save task inside the click, so its results exist once the
        // looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        editor.saveButton.performClick();
        Screens.idle();
        // After saving, the bubble's controls flag is off.
        assertFalse(bubble.controls);
        File saved = new File(AppState.savedImagePath);
        assertEquals(folder, saved.getParentFile());
        // The name is eight digits, an underscore, six digits and .png.
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.png"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));

        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        Bitmap frame = BitmapFactory.decodeResource(editor.getResources(), R.drawable.fire_fra3);
        // The frame's corner appears at (1, 1). The bubble covers the centre, yet somewhere on the
        // middle row the photo's colour still shows.
        assertEquals(frame.getPixel(0, 0), png.getPixel(1, 1));
        assertNotEquals(Screens.MID, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        int[] row = new int[png.getWidth()];
        png.getPixels(row, 0, png.getWidth(), 0, png.getHeight() / 2, png.getWidth(), 1);
        boolean photoShows = false;
        for (int pixel : row) {
            photoShows |= pixel == Screens.MID;
        }
        assertTrue(photoShows);

        ShadowActivity.IntentForResult share = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(FIRE_ShareActivity.class.getName(), share.intent.getComponent().getClassName());
        // The share screen is started for a result with request code 1.
        assertEquals(1, share.requestCode);
    }

    @Test
    public void shareScreenShowsTheSavedImageAndSharesTheScannedUri() throws Exception {
        // Static state the share screen reads when it is built, so it must be set before
        // buildActivity.
        AppState.savedImagePath = Screens.photo(Environment.getExternalStorageDirectory(), "saved.png").getPath();
        FIRE_ShareActivity share = Robolectric.buildActivity(FIRE_ShareActivity.class).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_saved)).getDrawable()).getBitmap();
        // The share screen shows the saved file and queues it for a media scan.
        assertEquals(Screens.MID, shown.getPixel(150, 100));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(AppState.savedImagePath));

        Uri scanned = Uri.parse("content://media/external/images/media/7");
        // The scanned content URI, not the file path, is what the share intent must carry.
        new ScanCompletedListener(share).onScanCompleted(AppState.savedImagePath, scanned);
        share.findViewById(R.id.iv_share).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        assertEquals(scanned, sent.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.iv_back).performClick();
        assertTrue(share.isFinishing());
    }
}
