/*
 * Robolectric tests of the photo editor. Most of them start from editorWithPhoto. That helper
 * opens the editor on frame index 2, takes the second choice of the "Add Photo!" dialog and feeds
 * it an image written by Screens.photo. The tests then check the cropped square, dragging and
 * pinching under the frame, the frame list, the effect list and the brightness and contrast bars.
 * They also check that the camera path crops its file, and that every tool refuses to act before a
 * photo is chosen.
 */
package com.ralladex.photo.frame.FirePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    public static FIRE_EditActivity editorWithPhoto() throws Exception {
        // Frame index 2 is the frame GridTest and SaveShareTest match to fire_fra3.
        FIRE_EditActivity editor = Screens.openEditor(2);
        editor.galleryButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Add Photo!", shadowOf(dialog).getTitle().toString());
        // Item 1 is the gallery choice; item 0, used in the camera test, starts a capture instead.
        shadowOf(dialog).clickOnItem(1);
        Screens.pickPhoto(editor, Screens.photo(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png"), 1);
        return editor;
    }

    @Test
    public void galleryPhotoIsCroppedSquareAndShownUnderTheFrame() throws Exception {
        FIRE_EditActivity editor = editorWithPhoto();

        // The cropped photo is the only child of the canvas.
        assertEquals(1, editor.canvasLayout.getChildCount());
        assertEquals(editor.previewView, editor.canvasLayout.getChildAt(0));
        Bitmap photo = ((BitmapDrawable) editor.previewView.getDrawable()).getBitmap();
        // The crop is square at 200 by 200. Both opposite corners keep the written colour, so the
        // crop holds no padding.
        assertEquals(200, photo.getWidth());
        assertEquals(200, photo.getHeight());
        assertEquals(Screens.MID, photo.getPixel(0, 0));
        assertEquals(Screens.MID, photo.getPixel(199, 199));
        Bitmap shown = Screens.draw(editor.stickerContainer);
        assertEquals(Screens.MID, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void takePhotoCropsTheCameraFileAndAFailedCropKeepsThePhoto() throws Exception {
        // Storage is reported as mounted so the camera path can create its temp file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Screens.forgetFileProviderRoots();
        FIRE_EditActivity editor = Screens.openEditor(0);
        editor.galleryButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The same request code 3 is passed back to onActivityResult below; -1 is RESULT_OK.
        assertEquals(3, camera.requestCode);
        assertEquals("content", ((android.net.Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // Writes an image into tempFile, where the capture intent's output URI points.
        Files.copy(new File(Screens.photo(editor.getCacheDir(), "camera.png").getPath()).toPath(), new FileOutputStream(editor.tempFile));

        editor.onActivityResult(3, -1, null);
        Screens.crop(editor);
        Bitmap photo = ((BitmapDrawable) editor.previewView.getDrawable()).getBitmap();
        assertEquals(200, photo.getWidth());

        editor.tempFile.delete();
        // With the camera file gone, the crop fails and the preview must keep the very same bitmap
        // as before.
        editor.onActivityResult(3, -1, null);
        Screens.crop(editor);
        assertEquals(photo, ((BitmapDrawable) editor.previewView.getDrawable()).getBitmap());
    }

    @Test
    public void framePhotoMovesAndZoomsUnderTheFrame() throws Exception {
        FIRE_EditActivity editor = editorWithPhoto();
        View frame = editor.frameImage;
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 130, 80, 0));
        // A one-finger drag from (100, 100) to (130, 80) moves the photo by (30, -20), not the
        // frame.
        assertEquals(30f, editor.previewView.getTranslationX(), 0.01f);
        assertEquals(-20f, editor.previewView.getTranslationY(), 0.01f);

        MotionEvent.PointerProperties[] pointers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        pointers[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 100;
        at[1].x = 200;
        // POINTER_DOWN with pointer index 1 placed in the bits above 8 adds a second finger at x
        // 200, 100 apart.
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 2, pointers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        at[0].x = 50;
        at[1].x = 250;
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, 2, pointers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // The fingers spread from 100 to 200 apart, so the photo scales by 200 / 100 = 2 on both
        // axes.
        assertEquals(2f, editor.previewView.getScaleX(), 0.01f);
        assertEquals(2f, editor.previewView.getScaleY(), 0.01f);
    }

    @Test
    public void frameListPutsTheTappedFrameOverThePhoto() throws Exception {
        FIRE_EditActivity editor = editorWithPhoto();
        editor.frameButton.performClick();
        assertEquals(View.VISIBLE, editor.frameLayout.getVisibility());
        // The frame strip offers 12 frames.
        assertEquals(12, editor.frameList.row.getChildCount());

        // Child 7 maps to fire_fra8, so list positions are one less than the drawable numbers.
        editor.frameList.row.getChildAt(7).performClick();
        Bitmap frame = BitmapFactory.decodeResource(editor.getResources(), R.drawable.fire_fra8);
        assertTrue(((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap().sameAs(frame));
        Bitmap shown = Screens.draw(editor.stickerContainer);
        // The shown canvas at (1, 1) has the frame's own corner pixel, so the frame is drawn above
        // the photo. The centre still shows the photo.
        assertEquals(frame.getPixel(0, 0), shown.getPixel(1, 1));
        assertEquals(Screens.MID, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void effectsColourThePhotoEachItsOwnWay() throws Exception {
        FIRE_EditActivity editor = editorWithPhoto();
        editor.filterButton.performClick();
        assertEquals(View.VISIBLE, editor.effectLayout.getVisibility());
        // 18 effects. Each tap sets selectedIndex and gives the preview the same colour filter as
        // that effect's thumbnail.
        assertEquals(18, editor.effectList.row.getChildCount());

        int[] seen = new int[18];
        for (int i = 0; i < 18; i++) {
            editor.effectList.row.getChildAt(i).performClick();
            assertEquals(i, editor.selectedIndex);
            seen[i] = Screens.draw(editor.previewView).getPixel(editor.previewView.getWidth() / 2, editor.previewView.getHeight() / 2);
            ImageView thumb = editor.effectList.row.getChildAt(i).findViewById(R.id.effect_thumb);
            assertEquals(thumb.getColorFilter(), editor.previewView.getColorFilter());
            // Every pair of effects must give a different centre colour, so no two effects are
            // alike.
            for (int j = 0; j < i; j++) {
                assertNotEquals("effects " + j + " and " + i, seen[j], seen[i]);
            }
        }
        // Effect 0 leaves the colour unchanged; effect 1 gives equal red and green.
        assertEquals(Screens.MID, seen[0]);
        assertEquals(Color.red(seen[1]), Color.green(seen[1]));
    }

    @Test
    public void brightnessAndContrastBarsWorkTogether() throws Exception {
        FIRE_EditActivity editor = editorWithPhoto();
        editor.brightnessButton.performClick();
        assertEquals(View.VISIBLE, editor.brightnessLayout.getVisibility());
        int x = editor.previewView.getWidth() / 2, y = editor.previewView.getHeight() / 2;

        // Brightness 150 raises the channels to about 244 red and 164 green, within 1.
        editor.brightnessSeek.setProgress(150);
        int brighter = Screens.draw(editor.previewView).getPixel(x, y);
        assertEquals(244, Color.red(brighter), 1);
        assertEquals(164, Color.green(brighter), 1);

        // Contrast 0, with brightness still at 150, flattens red and green to the same value of
        // about 192.
        editor.contrastSeek.setProgress(0);
        int flat = Screens.draw(editor.previewView).getPixel(x, y);
        assertEquals(Color.red(flat), Color.green(flat));
        assertEquals(192, Color.green(flat), 1);

        editor.brightnessSeek.setProgress(100);
        editor.contrastSeek.setProgress(100);
        // Both bars at 100 give back the original colour, so 100 is neutral on each bar.
        assertEquals(Screens.MID, Screens.draw(editor.previewView).getPixel(x, y));
    }

    @Test
    public void toolsNeedAPhotoFirst() {
        // Frame index 0 with no photo chosen.
        FIRE_EditActivity editor = Screens.openEditor(0);
        // Each button is tried after a toast reset, so every one must show its own "Choose Image
        // First".
        for (View button : new View[]{editor.filterButton, editor.brightnessButton, editor.textButton, editor.stickerButton, editor.stickerImageButton, editor.saveButton}) {
            ShadowToast.reset();
            button.performClick();
            assertEquals("Choose Image First", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.GONE, editor.effectLayout.getVisibility());
        assertEquals(View.GONE, editor.brightnessLayout.getVisibility());
        // Save also starts nothing while no photo is chosen.
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
    }
}
