/*
 * Exercises the editor's stickers, each test starting from EditorTest.editorWithPhoto under native
 * graphics, so that drawn pixels can be counted. Text bubbles come from the bubble dialog. A
 * double tap edits a bubble's text in the input dialog, which caps it at 33 characters. Colour,
 * font and alignment rows restyle the active bubble, and corner handles move, turn and delete it.
 * Bitmap stickers arrive from the sticker screen (request 2) or from a gallery pick (request 6)
 * cropped square (203). mainPhotoReplacesThePhoto then checks that a later main-photo pick still
 * replaces the photo and keeps the sticker.
 */
package com.ralladex.photo.frame.FirePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_AddStickerActivity;
import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.AppState;
import unnamed.BitmapStickerView;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {

    /** Text, then the tapped bubble of the bubble dialog. */
    public static StickerView addBubble(FIRE_EditActivity editor, int bubble) {
        // The dialog's grid has an entry for each stickerResIds item. Tapping one closes the
        // dialog and appends a bubble, so the last entry of stickerViews is the new one.
        editor.textButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridStickerList);
        assertEquals(editor.stickerResIds.size(), grid.getAdapter().getCount());
        // The item click passes a null view, with the bubble index as both position and id.
        grid.performItemClick(null, bubble, bubble);
        assertFalse(dialog.isShowing());
        Screens.idle();
        return (StickerView) editor.stickerViews.get(editor.stickerViews.size() - 1);
    }

    public static void touch(View view, int action, long time, float x, float y) {
        // Every event uses down time 0 and only the given event time. The assertion fails the test
        // when the view does not consume the event.
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0)));
    }

    /**
     * Counts pure white pixels in what the view draws. The bubble test compares this count before
     * and after changing the text.
     */
    public static int whitePixels(View view) {
        Bitmap drawn = Screens.draw(view);
        int count = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                count += drawn.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void bubbleShowsTheTextTypedAfterADoubleTap() throws Exception {
        FIRE_EditActivity editor = EditorTest.editorWithPhoto();
        StickerView first = addBubble(editor, 0);
        StickerView bubble = addBubble(editor, 3);
        // Only the newest bubble is active and shows its controls; adding it turned off the first
        // bubble's controls.
        assertSame(bubble, FIRE_EditActivity.activeSticker);
        assertTrue(bubble.controls);
        assertFalse(first.controls);
        assertEquals(View.VISIBLE, editor.footerLayout.getVisibility());
        // Bubble index 3 draws drawable fire_s4.
        assertTrue(bubble.bitmap.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.fire_s4)));
        assertEquals(editor.getString(R.string.double_click_input_text), bubble.getText());
        // Controls are hidden before drawing, so the count covers only the bubble and its text.
        bubble.showControls(false);
        int placeholderText = whitePixels(bubble);
        assertTrue(placeholderText > 0);

        float x = bubble.getWidth() / 2f, y = bubble.getHeight() / 2f;
        // The taps go to the container at the bubble's centre: down and up at 0 and 50 ms, then at
        // 150 and 200 ms. That gives a double tap with a 100 ms gap between the first up and the
        // second down.
        touch(editor.stickerContainer, MotionEvent.ACTION_DOWN, 0, x, y);
        touch(editor.stickerContainer, MotionEvent.ACTION_UP, 50, x, y);
        touch(editor.stickerContainer, MotionEvent.ACTION_DOWN, 150, x, y);
        touch(editor.stickerContainer, MotionEvent.ACTION_UP, 200, x, y);
        assertTrue(editor.inputDialog.isShowing());
        // The input field opens empty even though the bubble shows the placeholder text.
        assertEquals("", editor.inputDialog.editText.getText().toString());

        editor.inputDialog.editText.setText("Hi");
        // The counter shows the characters left: 33 − 2 = 31.
        assertEquals("31", editor.inputDialog.countView.getText().toString());
        editor.inputDialog.doneView.performClick();
        assertFalse(editor.inputDialog.isShowing());
        assertEquals("Hi", bubble.getText());
        bubble.showControls(false);
        assertTrue(whitePixels(bubble) < placeholderText);

        bubble.setText("A much longer line of bubble text");
        // Long text wraps into several lines. Joining the lines with single spaces gives the text
        // back, so these breaks fall only at spaces.
        assertTrue(bubble.lines().size() > 1);
        assertEquals("A much longer line of bubble text", String.join(" ", bubble.lines()));
    }

    @Test
    public void bubbleTextHoldsAtMost33Characters() throws Exception {
        FIRE_EditActivity editor = EditorTest.editorWithPhoto();
        StickerView bubble = addBubble(editor, 0);
        // Opens the input dialog directly for the bubble, without a double tap.
        editor.inputDialog.setItem(bubble);
        editor.inputDialog.show();

        editor.inputDialog.editText.setText("123456789012345678901234567890abcd");
        // 34 characters leave 33 − 34 = −1, shown in red. Done then shows the over-limit toast,
        // keeps the dialog open and leaves the bubble's text unchanged.
        assertEquals("-1", editor.inputDialog.countView.getText().toString());
        assertEquals(editor.getColor(R.color.red_e73a3d), editor.inputDialog.countView.getCurrentTextColor());
        editor.inputDialog.doneView.performClick();
        assertEquals(editor.getString(R.string.over_text_limit), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.inputDialog.isShowing());
        assertEquals(editor.getString(R.string.double_click_input_text), bubble.getText());

        editor.inputDialog.editText.setText("123456789012345678901234567890abc");
        // Exactly 33 characters leave 0, shown in grey, and Done accepts the text.
        assertEquals("0", editor.inputDialog.countView.getText().toString());
        assertEquals(editor.getColor(R.color.grey_8b8b8b), editor.inputDialog.countView.getCurrentTextColor());
        editor.inputDialog.doneView.performClick();
        assertFalse(editor.inputDialog.isShowing());
        assertEquals("123456789012345678901234567890abc", bubble.getText());
    }

    @Test
    public void colourFontAndAlignmentStyleTheActiveBubble() throws Exception {
        FIRE_EditActivity editor = EditorTest.editorWithPhoto();
        StickerView bubble = addBubble(editor, 0);

        editor.colorButton.performClick();
        assertEquals(View.VISIBLE, editor.colorLayout.getVisibility());
        // The colour row has a child per buildColorList entry, and child 5 sets the bubble's text
        // colour to entry 5.
        assertEquals(FIRE_EditActivity.buildColorList().size(), editor.colorList.row.getChildCount());
        editor.colorList.row.getChildAt(5).performClick();
        assertEquals((int) FIRE_EditActivity.buildColorList().get(5), bubble.textPaint.getColor());

        editor.styleButton.performClick();
        assertEquals(View.VISIBLE, editor.styleLayout.getVisibility());
        assertEquals(13, editor.fontList.row.getChildCount());
        editor.fontList.row.getChildAt(2).performClick();
        // The font row sets editor.typeface, and the bubble's paint holds that same instance.
        assertSame(editor.typeface, bubble.textPaint.getTypeface());
        assertTrue(editor.typeface != null);

        // Each press of the gravity button advances a step. From the start, the three presses give
        // label Right with align LEFT, Center with RIGHT, then Left with CENTER.
        String[] labels = {"Right", "Center", "Left"};
        Paint.Align[] aligns = {Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.CENTER};
        for (int i = 0; i < 3; i++) {
            editor.gravityButton.performClick();
            assertEquals(labels[i], editor.gravityLabel.getText().toString());
            assertEquals(aligns[i], bubble.textPaint.getTextAlign());
        }
    }

    @Test
    public void stickerMovesTurnsAndDeletesByItsHandles() throws Exception {
        FIRE_EditActivity editor = EditorTest.editorWithPhoto();
        StickerView bubble = addBubble(editor, 0);
        // corners() gives x,y pairs. Indices 0–1 are the first corner, 2–3 the next one along the
        // top edge, and 4–5 the corner opposite the first, so the width is x2 − x0 while unturned.
        float[] start = bubble.corners();
        float width = start[2] - start[0];
        // A touch 40 px left of the first corner falls outside the bubble and is not consumed.
        assertFalse(bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, start[0] - 40, start[1] + 60, 0)));

        // Dragging from (+40, +40) to (+50, +60) inside the bubble shifts every corner by (10,
        // 20).
        touch(bubble, MotionEvent.ACTION_DOWN, 0, start[0] + 40, start[1] + 40);
        touch(bubble, MotionEvent.ACTION_MOVE, 10, start[0] + 50, start[1] + 60);
        touch(bubble, MotionEvent.ACTION_UP, 20, start[0] + 50, start[1] + 60);
        float[] moved = bubble.corners();
        assertEquals(start[0] + 10, moved[0], 0.01f);
        assertEquals(start[1] + 20, moved[1], 0.01f);

        // The centre is the midpoint of the diagonal from corners 0–1 to 4–5. Dragging corner 4–5
        // to the centre plus its offset (dx, dy) turned to (−dy, dx) and doubled scales the bubble
        // by 2 and turns it 90°. The checks follow from that: the first edge is 2 × width long,
        // the centre stays put and that edge is now vertical (x0 = x2).
        float centerX = (moved[0] + moved[4]) / 2, centerY = (moved[1] + moved[5]) / 2;
        touch(bubble, MotionEvent.ACTION_DOWN, 1000, moved[4], moved[5]);
        touch(bubble, MotionEvent.ACTION_MOVE, 1010, centerX - 2 * (moved[5] - centerY), centerY + 2 * (moved[4] - centerX));
        float[] turned = bubble.corners();
        assertEquals(2 * width, Math.hypot(turned[2] - turned[0], turned[3] - turned[1]), 0.5);
        assertEquals(centerX, (turned[0] + turned[4]) / 2, 0.5f);
        assertEquals(turned[0], turned[2], 0.5f);

        // A touch down on the first corner hits the delete handle, which removes the bubble from
        // stickerViews and from its parent.
        touch(bubble, MotionEvent.ACTION_DOWN, 2000, turned[0], turned[1]);
        assertFalse(editor.stickerViews.contains(bubble));
        assertEquals(null, bubble.getParent());
    }

    @Test
    public void stickerScreenAddsTheChosenStickerAndTheNextPhotoStaysTheMainPhoto() throws Exception {
        FIRE_EditActivity editor = EditorTest.editorWithPhoto();
        editor.stickerButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // The sticker screen is started for request 2 and shows 2 menu entries and 3 stickers. The
        // first sticker's pixel (0, 0) is transparent.
        assertEquals(2, request.requestCode);
        FIRE_AddStickerActivity screen = Robolectric.buildActivity(FIRE_AddStickerActivity.class, request.intent).setup().get();
        Screens.idle();
        assertEquals(2, screen.menuList.getAdapter().getItemCount());
        assertEquals(3, screen.stickerGrid.getAdapter().getItemCount());
        assertEquals(0, Color.alpha(screen.stickers.get(0).getPixel(0, 0)));

        // Choosing menu entry 1 shows another set, whose first sticker is opaque at (0, 0), in the
        // same list object the grid's adapter holds.
        screen.menuList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.idle();
        assertEquals(1, screen.menuAdapter.selected);
        assertEquals(255, Color.alpha(screen.stickers.get(0).getPixel(0, 0)));
        assertSame(screen.stickers, ((unnamed.StickerGridAdapter) screen.stickerGrid.getAdapter()).stickers);
        // Tapping sticker 2 stores it in the static selectedBitmap, sets RESULT_OK and finishes
        // the screen.
        screen.stickerGrid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertSame(screen.stickers.get(2), FIRE_AddStickerActivity.selectedBitmap);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());

        // The result carries no data: the editor takes the sticker from the static selectedBitmap,
        // and the new sticker is the first in stickerViews.
        editor.onActivityResult(2, Activity.RESULT_OK, null);
        Screens.idle();
        BitmapStickerView sticker = (BitmapStickerView) editor.stickerViews.get(0);
        assertSame(FIRE_AddStickerActivity.selectedBitmap, sticker.bitmap);
        assertEquals(View.GONE, editor.footerLayout.getVisibility());
        assertEquals(0, AppState.cropForSticker);

        mainPhotoReplacesThePhoto(editor);
        // After the main-photo pick, the preview shows the new source bitmap.
        assertSame(editor.sourceBitmap, ((BitmapDrawable) editor.previewView.getDrawable()).getBitmap());

        // Built with no intent, the sticker screen still opens, and Back finishes it.
        FIRE_AddStickerActivity again = Robolectric.buildActivity(FIRE_AddStickerActivity.class).setup().get();
        again.findViewById(R.id.back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void galleryStickerIsCroppedSquareAndAddedOverThePhoto() throws Exception {
        FIRE_EditActivity editor = EditorTest.editorWithPhoto();
        Bitmap photo = editor.sourceBitmap;
        editor.stickerImageButton.performClick();
        // The 300×200 photo is cropped square: width = min(300, 200 × 1 / 1) = 200 and the x
        // offset = (300 − 200) / 2 = 50. The crop starts where the green band ends, so pixel (0,
        // 0) is MID.
        Screens.pickPhoto(editor, Screens.photo(editor.getCacheDir(), "sticker.png"), 6);

        BitmapStickerView sticker = (BitmapStickerView) editor.stickerViews.get(0);
        assertEquals(200, sticker.bitmap.getWidth());
        assertEquals(200, sticker.bitmap.getHeight());
        assertEquals(Screens.MID, sticker.bitmap.getPixel(0, 0));
        assertSame(sticker, FIRE_EditActivity.activeBitmapSticker);
        assertEquals(0, AppState.cropForSticker);
        assertEquals(0, AppState.useCroppedSticker);
        // Placing a gallery sticker leaves the main photo's bitmap untouched.
        assertSame(photo, editor.sourceBitmap);

        editor.stickerImageButton.performClick();
        // The pick intent is discarded, and the result names a file that does not exist. The check
        // below shows that no sticker was added and that the next main-photo pick still replaces
        // the photo.
        shadowOf(editor).getNextStartedActivityForResult();
        editor.onActivityResult(6, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(editor.getCacheDir(), "gone.png"))));
        mainPhotoReplacesThePhoto(editor);

        editor.stickerImageButton.performClick();
        shadowOf(editor).getNextStartedActivityForResult();
        editor.onActivityResult(6, Activity.RESULT_OK, new Intent().setData(Screens.photo(editor.getCacheDir(), "sticker.png")));
        assertEquals(203, shadowOf(editor).getNextStartedActivityForResult().requestCode);
        // A cancelled crop also adds no sticker and leaves the main-photo flow working.
        editor.onActivityResult(203, Activity.RESULT_CANCELED, null);
        mainPhotoReplacesThePhoto(editor);
    }

    /**
     * Item 1 of the gallery button's list starts the pick under request 1, and after the crop the
     * source is a new bitmap. Callers must have exactly one sticker placed, because the check
     * expects stickerViews to still hold one.
     */
    public static void mainPhotoReplacesThePhoto(FIRE_EditActivity editor) throws Exception {
        Bitmap before = editor.sourceBitmap;
        editor.galleryButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Screens.pickPhoto(editor, Screens.photo(editor.getCacheDir(), "main.png"), 1);
        assertNotSame(before, editor.sourceBitmap);
        assertEquals(1, editor.stickerViews.size());
    }
}
