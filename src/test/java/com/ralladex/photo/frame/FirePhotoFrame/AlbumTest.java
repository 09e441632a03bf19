/*
 * Robolectric tests of the album screen. Before each test, a media provider is registered and
 * three images are written by Screens.photo into the "Photo Frame" folder under external storage.
 * Each test opens the screen with open(), then clicks grid cells, preview buttons and confirm
 * dialogs. It checks the listed paths, view visibility, titles, the files left on disk and the
 * intents started. cell and answer assume that open() has already idled the main looper.
 */
package com.ralladex.photo.frame.FirePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import mediastore.MediaStoreProvider;
import unnamed.FileScanCompletedListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {
    public File folder;
    /**
     * Array order matches the sorted listing, so albumPaths.get(i) is expected to be the file for
     * names[i].
     */
    public String[] names = {"20240101_101010.png", "20240102_151617.png", "20240103_080910.png"};

    @Before
    public void saveThreeImages() throws Exception {
        // Registered under the "media" authority so the activity's media queries reach a provider
        // during the test.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Screens.forgetFileProviderRoots();
        folder = new File(Environment.getExternalStorageDirectory(), "Photo Frame");
        for (String name : names) {
            Screens.photo(folder, name);
        }
    }

    public static FIRE_MyCreationActivity open() {
        FIRE_MyCreationActivity album = Robolectric.buildActivity(FIRE_MyCreationActivity.class).setup().get();
        // Runs pending main-thread work so the grid is filled before the caller reads its adapter.
        Screens.idle();
        return album;
    }

    public static View cell(FIRE_MyCreationActivity album, int position, int id) {
        // Works only for positions the recycler has laid out; any other position has no holder.
        return album.albumRecycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    public static void answer(String message, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checks the dialog's message before clicking, so a wrong dialog fails here instead of
        // being answered.
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        Screens.idle();
        // Also moves the clock on 100 ms so work posted with a delay after the click has run
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void listsTheSavedImagesOrShowsThatThereAreNone() {
        FIRE_MyCreationActivity album = open();
        assertEquals(3, album.albumRecycler.getAdapter().getItemCount());
        assertEquals(new File(folder, names[0]).getPath(), album.albumPaths.get(0));
        assertEquals(View.GONE, album.noImageLayout.getVisibility());
        assertEquals(View.VISIBLE, album.deleteButton.getVisibility());
        assertEquals("Album", album.titleText.getText().toString());

        for (String name : names) {
            new File(folder, name).delete();
        }
        // A fresh activity reads the now empty folder from the start.
        album = open();
        assertEquals(0, album.albumRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, album.noImageLayout.getVisibility());
        // INVISIBLE, not GONE, unlike the no-image layout above.
        assertEquals(View.INVISIBLE, album.deleteButton.getVisibility());
    }

    @Test
    public void previewShowsTheImageWithItsDateAndBackReturnsToTheGrid() throws Exception {
        FIRE_MyCreationActivity album = open();
        cell(album, 1, R.id.imageView).performClick();
        Screens.idle();
        assertEquals(View.VISIBLE, album.bottomBar.getVisibility());
        // The preview title is built from the timestamp in the second file's name and replaces
        // "Album".
        assertEquals("02/01/2024 03:16 PM", album.titleText.getText().toString());
        // The centre of the drawn preview must have the colour Screens.photo wrote, showing that
        // the tapped file is displayed.
        assertEquals(Screens.MID, Screens.draw(album.fullImageView).getPixel(album.fullImageView.getWidth() / 2, album.fullImageView.getHeight() / 2));

        album.onBackPressed();
        assertEquals(View.GONE, album.bottomBar.getVisibility());
        assertEquals("Album", album.titleText.getText().toString());
        // Back in the preview only returns to the grid; the back button then finishes the
        // activity.
        assertFalse(album.isFinishing());
        album.backButton.performClick();
        assertTrue(album.isFinishing());

        // Both new names start with "1", so they sort before the three saved names and take
        // positions 0 and 1.
        Screens.photo(folder, "1holiday_photo.png");
        Screens.photo(folder, "1photo.png");
        album = open();
        for (int position = 0; position < 2; position++) {
            cell(album, position, R.id.imageView).performClick();
            // A name without the expected timestamp gives a title of a single space.
            assertEquals(" ", album.titleText.getText().toString());
            album.onBackPressed();
        }
    }

    @Test
    public void gridItemSharesItsFileWithTheCreatedByText() {
        FIRE_MyCreationActivity album = open();
        cell(album, 0, R.id.imgShare).performClick();
        Intent sent = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The stream is a content URI made from the file's path under external storage, with the
        // folder's space encoded as %20.
        assertEquals(Uri.parse("content://com.ralladex.photo.frame.FirePhotoFrame.my.package.name.provider/external/Photo%20Frame/" + names[0]),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Created by :- Photo Frame\n"));
    }

    @Test
    public void previewSharesToAnInstalledAppOrAsksToInstallIt() {
        FIRE_MyCreationActivity album = open();
        cell(album, 0, R.id.imageView).performClick();
        int[] buttons = {R.id.lyWhatsapp, R.id.lyInsta, R.id.lyFb, R.id.lyTwitter};
        String[] apps = {"WhatsApp", "Instagram", "Facebook", "Twitter"};
        // With no target app installed, each of the four options shows a toast and starts nothing.
        for (int i = 0; i < 4; i++) {
            album.findViewById(buttons[i]).performClick();
            assertEquals("Install " + apps[i] + " first", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(album).getNextStartedActivity());

        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // Once the package is installed, its option sends the first image directly to that
        // package.
        shadowOf(album.getPackageManager()).installPackage(instagram);
        album.findViewById(R.id.lyInsta).performClick();
        Intent sent = shadowOf(album).getNextStartedActivity();
        assertEquals("com.instagram.android", sent.getPackage());
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(names[0]));

        album.findViewById(R.id.lyMore).performClick();
        sent = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The more option sends a plain share with no package, leaving the choice to the system.
        assertNull(sent.getPackage());
    }

    @Test
    public void deleteRemovesOneImageFromTheGridOrThePreview() {
        FIRE_MyCreationActivity album = open();
        cell(album, 1, R.id.imgDelete).performClick();
        // The negative button keeps the file; after the positive one below, names[2] moves up to
        // position 1.
        answer("Are you sure to delete?", AlertDialog.BUTTON_NEGATIVE);
        assertTrue(new File(folder, names[1]).exists());
        cell(album, 1, R.id.imgDelete).performClick();
        answer("Are you sure to delete?", AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(folder, names[1]).exists());
        assertEquals(2, album.albumRecycler.getAdapter().getItemCount());
        assertEquals(new File(folder, names[2]).getPath(), album.albumPaths.get(1));

        cell(album, 0, R.id.imageView).performClick();
        album.deleteButton.performClick();
        // Deleting from the preview also closes it, so the bottom bar is hidden.
        answer("Are you sure to delete?", AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(folder, names[0]).exists());
        assertEquals(View.GONE, album.bottomBar.getVisibility());
        // The scan callback is called by hand here, since the album refreshes its list only when
        // it fires.
        new FileScanCompletedListener(album).onScanCompleted(new File(folder, names[0]).getPath(), null);
        Screens.idle();
        assertEquals(1, album.albumRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, album.noImageLayout.getVisibility());
    }

    @Test
    public void deleteInTheGridEmptiesTheAlbum() {
        FIRE_MyCreationActivity album = open();
        album.deleteButton.performClick();
        answer("Are you sure to delete all images?", AlertDialog.BUTTON_POSITIVE);
        // Delete in grid mode removes every file, leaving the folder empty.
        assertEquals(0, folder.list().length);
        assertEquals(View.VISIBLE, album.noImageLayout.getVisibility());
        assertEquals(View.INVISIBLE, album.deleteButton.getVisibility());
    }
}
