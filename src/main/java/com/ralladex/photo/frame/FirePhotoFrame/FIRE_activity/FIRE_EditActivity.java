/*
 * Runs a photo editing screen: it takes a photo from the gallery or camera, crops it to a square
 * and shows it in a preview beside a frame image chosen by the launching intent, then lets the
 * user add text and picture stickers and open effect, brightness, contrast and frame panels.
 * Images arrive through activity results: gallery and camera requests copy into or capture to
 * tempFile, the crop screen returns a file that becomes sourceBitmap, or becomes a picture sticker
 * when the static AppState flags say so. Stickers sit in stickerContainer and in stickerViews, and
 * the setActive methods keep one of them showing its controls through two static references.
 * Saving takes a snapshot of stickerContainer and writes it as a PNG on a background task, then
 * scans the file into the media store and shows an ad.
 */
package com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ralladex.photo.frame.FirePhotoFrame.R;
import com.ralladex.photo.frame.FirePhotoFrame.FIRE_other.FIRE_HorizontalListView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.EditAdListener;
import unnamed.EditScanListener;
import unnamed.ShareAdListener;
import unnamed.ValueHolder;
import unnamed.InputDialog;
import unnamed.StickerView;
import unnamed.BitmapStickerView;
import unnamed.ThemeAdapter;
import unnamed.EffectAdapter;
import unnamed.FontStyleAdapter;
import unnamed.StickerAdapter;
import unnamed.ColorAdapter;
import unnamed.GalleryStickerAdListener;
import unnamed.PreviewImageView;
import unnamed.StickerOperationListener;
import unnamed.StickerDialogDismissListener;
import unnamed.StickerDialogItemClickListener;
import unnamed.BitmapStickerOperationListener;
import unnamed.EffectItemClickListener;
import unnamed.InputSubmitListener;
import unnamed.FrameTouchListener;
import unnamed.AppConstants;
import unnamed.BrightnessSeekListener;
import unnamed.AppState;
import unnamed.ContrastSeekListener;
import unnamed.FrameItemClickListener;
import unnamed.ColorItemClickListener;
import unnamed.FontItemClickListener;
import unnamed.EmptyUriHolder;
import unnamed.PickDialogListener;

/**
 * Buttons of the editor are handled by onClick below; lists, seek bars, dialogs and the frame
 * image get separate listener objects that are given this activity.
 */
public class FIRE_EditActivity extends Activity implements View.OnClickListener {
    /**
     * Read and written by other classes only through getTypeface and setTypeface; nothing in this
     * class sets it directly.
     */
    public Typeface typeface;

    /**
     * Text sticker whose controls are showing. Being static, it is shared by every instance of
     * this activity and is read by bindViews during creation.
     */
    public static StickerView activeSticker;

    /**
     * Tied to this activity; it is told of pause, resume and back presses, and it shows ads after
     * a gallery copy and after a save.
     */
    public StartAppAd startAppAd= new StartAppAd(this);

    public static BitmapStickerView activeBitmapSticker;
    public FrameLayout stickerContainer;
    public PreviewImageView previewView;
    /**
     * Every sticker added to stickerContainer, text and picture alike, in the order added. It is
     * created in bindViews, so it is null before that.
     */
    public ArrayList<View> stickerViews;
    public LinearLayout effectLayout;
    public EffectAdapter effectAdapter;
    public SeekBar brightnessSeek;
    public SeekBar contrastSeek;
    public ImageView galleryButton;
    public ImageView stickerButton;
    public ImageView textButton;
    public ImageView colorButton;
    public ImageView styleButton;
    public ImageView gravityButton;
    public ImageView brightnessButton;
    public ImageView frameButton;
    public ImageView sizeButton;
    public TextView gravityLabel;
    public ImageView filterButton;
    public ImageView backButton;
    public ImageView saveButton;
    public InputDialog inputDialog;
    public LinearLayout styleLayout;
    public LinearLayout colorLayout;
    public LinearLayout sizeLayout;
    public LinearLayout frameLayout;
    public LinearLayout brightnessLayout;
    public LinearLayout bannerLayout;
    public RelativeLayout canvasLayout;
    public ImageView frameImage;
    public ImageView filterImage;
    public StickerAdapter stickerAdapter;
    public FIRE_HorizontalListView effectList;
    public FIRE_HorizontalListView colorList;
    public FIRE_HorizontalListView fontList;
    public FIRE_HorizontalListView frameList;

    public LinearLayout footerLayout;
    public RelativeLayout saveLayout;

    /**
     * Content URI handed to the camera; openCamera also copies it into imageUri.
     */
    public Uri cameraUri;
    /**
     * Working copy of a picked image. It is chosen at the end of onCreate, before any request can
     * write to it.
     */
    public File tempFile;
    /**
     * The image startCrop opens: the camera URI after openCamera, or the picked URI after a
     * gallery result.
     */
    public Uri imageUri;
    /**
     * Filesystem path of the last successful crop, found by getPathFromUri.
     */
    public String croppedPath;
    public ArrayList<ValueHolder> frames;
    /**
     * Index into AppConstants.frameResIds, taken from the launching intent's "data" extra, or 1
     * when the extra is absent.
     */
    public  int frameIndex;
    /**
     * The photo being edited. It stays null until a crop decodes, and most tool buttons check it
     * and show "Choose Image First" when it is null.
     */
    public Bitmap sourceBitmap;
    /**
     * Decoded sticker crop. addBitmapSticker uses it only while AppState.useCroppedSticker is 100.
     */
    public Bitmap backgroundBitmap;
    /**
     * When set, addStickerView shows this bitmap instead of the default bubble drawable; this
     * class never assigns it.
     */
    public Bitmap pendingBitmap;
    public String lastPath;
    public ThemeAdapter frameAdapter;
    /**
     * Font file names handed to FontStyleAdapter exactly as written, including the upper-case TTF
     * extensions, in this order.
     */
    public String[] fontFiles  = new String[]{
            "font24.ttf",
            "font2.ttf",
            "font3.ttf",
            "font4.TTF",
            "font5.ttf",
            "font6.TTF",
            "font9.ttf",
            "font11.ttf",
            "font12.ttf",
            "font22.ttf",
            "font16.TTF",
            "font17.ttf",
            "font1.ttf"
    };

    /**
     * Drawable ids for the sticker grid. loadStickerResources appends to it, so a second call
     * would add each id again.
     */
    public ArrayList<Integer> stickerResIds = new ArrayList<>();
    /**
     * One icon per effect row, filled by setupEffectList.
     */
    public ArrayList<Integer> effectIcons = new ArrayList<>();
    /**
     * -1 means no row selected. Other classes read and change it through getSelectedIndex and
     * setSelectedIndex.
     */
    public int selectedIndex = -1;
    public int selectedColor;
    /**
     * Takes the values 0, 1 and 2 in turn, one step per press of the gravity button, and picks the
     * next icon, alignment and label.
     */
    public int gravityMode = 0;

    public ImageView stickerImageButton;


    /**
     * Starts the camera with request 3. When no app handles the intent, the exception is caught
     * and nothing happens.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {

            // With external storage mounted the camera writes to tempFile through a content URI;
            // otherwise imageUri is set to EmptyUriHolder.emptyUri.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // The camera gets a FileProvider URI. Its authority must match the provider that is
                // declared for this package.
                cameraUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", tempFile);
                this.imageUri = cameraUri;
            }else {
                this.imageUri = EmptyUriHolder.emptyUri;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, this.imageUri);
            intent.putExtra("return-data", true);
            // The result for request 3 goes to startCrop, which reads imageUri and not the
            // returned intent.
            startActivityForResult(intent, 3);
        }catch (ActivityNotFoundException e) {
        }
    }

    /**
     * True only when an active network exists and is connected or connecting; no active network
     * gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void setupBrightnessListener() {
        this.brightnessSeek.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
    }

    public void setupContrastListener() {
        this.contrastSeek.setOnSeekBarChangeListener(new ContrastSeekListener(this));
    }

    /**
     * Items are listed in the order 0 take photo, 1 library, 2 cancel, and the listener receives
     * the same array.
     */
    public void showAddPhotoDialog() {
        final CharSequence[] options = new CharSequence[]{"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new PickDialogListener(this, options));
        builder.show();
    }

    /**
     * Request codes: 1 gallery photo, 2 sticker screen, 3 camera, 4 ignored, 6 gallery picture for
     * a sticker. The crop library's own code is checked after the switch, so every result passes
     * through both checks.
     */
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Only RESULT_OK reaches this switch, so a cancelled pick or
        // capture leaves tempFile and imageUri exactly as they were.
        if (resultCode == RESULT_OK) {

            switch (reqCode) {
                case 1:
                    // The picked image is copied into tempFile. On a failure the user is told, and
                    // the ad listener is never started.
                    try {
                        // imageUri now names the picked content, which a later startCrop opens;
                        // tempFile holds a separate copy.
                        this.imageUri = data.getData();
                        InputStream inputStream = getContentResolver().openInputStream(data.getData());
                        FileOutputStream fileOutputStream = new FileOutputStream(this.tempFile);
                        copyStream(inputStream, fileOutputStream);
                        fileOutputStream.close();
                        inputStream.close();

                        startAppAd.showAd(new EditAdListener(this));
                    } catch (Exception e) {
                        Toast.makeText(this, "Can't open image", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case 3:
                    // The camera has already written to imageUri, so the crop starts on it
                    // directly, with no copy and no ad.
                    startCrop();
                    break;

                case 4:
                    // A result for request 4 is accepted and ignored.
                    break;

                case 2:
                    // Request 2 adds the sticker picked in FIRE_AddStickerActivity.
                    addBitmapSticker();
                    break;
                case 6:
                    // This is set before the copy, so the crop that follows is treated as a sticker
                    // crop. A failed copy clears it again.
                    AppState.cropForSticker = 100;
                    try {
                        this.imageUri = data.getData();
                        InputStream inputStream = getContentResolver().openInputStream(data.getData());
                        FileOutputStream fileOutputStream = new FileOutputStream(this.tempFile);
                        copyStream(inputStream, fileOutputStream);
                        fileOutputStream.close();
                        inputStream.close();

                        startAppAd.showAd(new GalleryStickerAdListener(this));

                    } catch (Exception e) {
                        AppState.cropForSticker = 0;
                        Toast.makeText(this, "Can't open image", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
        if (reqCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The result is fetched whatever resultCode is, but it is only dereferenced in the OK
            // and error branches.
            CropImageView.CropResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                this.croppedPath = this.getPathFromUri(result.getUri());

                // A value of 100 means the crop was started from request 6, for a sticker.
                if (AppState.cropForSticker == 100) {
                    AppState.cropForSticker = 0;
                    // The crop goes to backgroundBitmap, and setting useCroppedSticker to 100
                    // makes addBitmapSticker take it instead of the sticker screen's selection.
                    backgroundBitmap = BitmapFactory.decodeFile(this.croppedPath);
                    AppState.useCroppedSticker = 100;
                    addBitmapSticker();
                }else {

                    // A failed decode makes sourceBitmap null. The canvas is left as it was, and
                    // the tools that check sourceBitmap refuse until another image loads.
                    this.sourceBitmap = BitmapFactory.decodeFile(this.croppedPath);

                    if (this.sourceBitmap != null) {
                        // The old preview is removed first so the canvas holds a single
                        // PreviewImageView; filterImage gets the same bitmap.
                        this.canvasLayout.removeAllViews();
                        this.previewView = new PreviewImageView(this, this.sourceBitmap);
                        this.filterImage.setImageBitmap(this.sourceBitmap);
                        this.canvasLayout.addView(this.previewView);
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
            // A crop that failed or was cancelled ends a sticker crop as well.
            AppState.cropForSticker = 0;
        }
    }

    @SuppressLint({"WrongConstant"})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_save) {
            footerLayout.setVisibility(View.GONE);
            if (this.sourceBitmap != null) {
                this.effectLayout.setVisibility(View.GONE);
                this.brightnessLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On Android 6.0 and later the storage permission is checked at run time.
                    // Without it, a request with code 5 is made and nothing is saved in this call.
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        saveImage();
                    } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                    }
                } else {
                    saveImage();
                }
            } else {
                Toast.makeText(this, "Choose Image First", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.gallary) {
            footerLayout.setVisibility(View.GONE);
            this.effectLayout.setVisibility(View.GONE);
            this.brightnessLayout.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            showAddPhotoDialog();
        } else if (id == R.id.iv_filter) {
            footerLayout.setVisibility(View.GONE);
            if (this.sourceBitmap != null) {
                this.effectLayout.setVisibility(View.VISIBLE);
                this.brightnessLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
            } else {
                Toast.makeText(getApplicationContext(), "Choose Image First", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.iv_text) {
            footerLayout.setVisibility(View.GONE);
            if (this.sourceBitmap != null) {
                this.brightnessLayout.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                showStickerDialog();
            } else {
                Toast.makeText(this, "Choose Image First", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.size) {
            this.sizeLayout.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            this.colorLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.GONE);
        } else if (id == R.id.color) {
            this.colorLayout.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.GONE);
            this.sizeLayout.setVisibility(View.GONE);
        } else if (id == R.id.style) {
            this.colorLayout.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.VISIBLE);
            this.sizeLayout.setVisibility(View.GONE);
        } else if (id == R.id.gravity) {
            this.colorLayout.setVisibility(View.GONE);
            this.styleLayout.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            this.sizeLayout.setVisibility(View.GONE);
            if (this.gravityMode == 0) {
                this.gravityMode = 1;
                this.gravityButton.setImageDrawable(getResources().getDrawable(R.drawable.fire_ic_alignright));
                activeSticker.setGravity(Paint.Align.LEFT);
                this.gravityLabel.setText("Right");
            } else if (this.gravityMode == 1) {
                this.gravityButton.setImageDrawable(getResources().getDrawable(R.drawable.fire_ic_aligncenter));
                activeSticker.setGravity(Paint.Align.RIGHT);
                this.gravityLabel.setText("Center");
                this.gravityMode = 2;
            } else if (this.gravityMode == 2) {
                this.gravityMode = 0;
                this.gravityButton.setImageDrawable(getResources().getDrawable(R.drawable.fire_ic_alignleft));
                activeSticker.setGravity(Paint.Align.CENTER);
                this.gravityLabel.setText("Left");
            }
        } else if (id == R.id.frame) {
            this.frameLayout.setVisibility(View.VISIBLE);
            this.effectLayout.setVisibility(View.GONE);
            this.brightnessLayout.setVisibility(View.GONE);
        } else if (id == R.id.iv_brightness) {
            footerLayout.setVisibility(View.GONE);
            this.frameLayout.setVisibility(View.GONE);
            if (this.sourceBitmap != null) {
                this.brightnessLayout.setVisibility(View.VISIBLE);
                this.effectLayout.setVisibility(View.GONE);
            } else {
                Toast.makeText(this, "Choose Image First", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.imgsticker) {
            footerLayout.setVisibility(View.GONE);
            if (this.sourceBitmap != null) {
                pickImage();
            } else {
                Toast.makeText(getApplicationContext(), "Choose Image First", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.sticker) {
            footerLayout.setVisibility(View.GONE);
            if (this.sourceBitmap != null) {
                this.brightnessLayout.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.GONE);
                startActivityForResult(new Intent(this, FIRE_AddStickerActivity.class), 2);
            } else {
                Toast.makeText(this, "Choose Image First", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Steps run in this order: the banner is shown or hidden from the connection state at
     * creation, then sticker ids, views and listeners, the color and font lists, and last
     * tempFile.
     */
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fire_edit_activity);

        bannerLayout = (LinearLayout) findViewById(R.id.baannnerbottom);

        if (isNetworkAvailable()) {
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);

        }
        loadStickerResources();
        bindViews();
        setupColorList();
        setupFontList();
        // tempFile goes in the external storage root when that storage is mounted, otherwise in
        // the app's private files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.tempFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            this.tempFile = new File(getFilesDir(), "temp_photo.jpg");
        }
    }

    /**
     * The lifecycle and back-press methods below also pass each event on to startAppAd.
     */
    public void onPause() {
        super.onPause();

        this.startAppAd.onPause();
    }

    public void onResume() {
        super.onResume();

        this.startAppAd.onResume();
    }

    public void onDestroy() {
        super.onDestroy();
        // The active stickers are static, so they are let go with the views of this instance.
        activeSticker = null;
        activeBitmapSticker = null;
    }

    public void onBackPressed() {
        this.startAppAd.onBackPressed();
        super.onBackPressed();
    }

    /**
     * Adds 40 ids, fire_s1 to fire_s40, in order; grid positions follow this order.
     */
    public void loadStickerResources()
    {

        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s1));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s2));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s3));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s4));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s5));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s6));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s7));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s8));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s9));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s10));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s11));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s12));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s13));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s14));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s15));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s16));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s17));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s18));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s19));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s20));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s21));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s22));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s23));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s24));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s25));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s26));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s27));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s28));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s29));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s30));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s31));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s32));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s33));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s34));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s35));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s36));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s37));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s38));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s39));
        this.stickerResIds.add(Integer.valueOf(R.drawable.fire_s40));

    }

    /**
     * Adds 18 rows that all use the same icon, so rows differ only by position, which the item
     * click listener receives. Called from bindViews; a second call would append 18 more.
     */
    public void setupEffectList() {
        for (int i = 0; i < 18; i++) {
            this.effectIcons.add(Integer.valueOf(R.drawable.fire_icon));
        }

        this.effectAdapter = new EffectAdapter(this, this.effectIcons);
        this.effectList.setAdapter(this.effectAdapter);
        this.effectList.setOnItemClickListener(new EffectItemClickListener(this));
    }

    /**
     * Opens a full-screen translucent dialog with a transparent window, closed by a touch outside
     * or by the back image. A new grid adapter over stickerResIds is built on each call.
     */
    public void showStickerDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fire_sticker_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        ((ImageView) dialog.findViewById(R.id.back_dialog)).setOnClickListener(new StickerDialogDismissListener(this, dialog));

        this.stickerAdapter = new StickerAdapter(getApplicationContext(), stickerResIds);
        GridView gridView = (GridView) dialog.findViewById(R.id.gridStickerList);
        gridView.setAdapter(this.stickerAdapter);
        gridView.setOnItemClickListener(new StickerDialogItemClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Request 6 marks the picked image as a sticker source.
     */
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 6);
    }

    /**
     * Opens the crop screen on imageUri with a 1:1 aspect ratio and guidelines on. The result
     * returns to onActivityResult under the library's request code.
     */
    public void startCrop() {

        CropImage.ActivityBuilder builder = CropImage.activity(this.imageUri);
        builder.setAspectRatio(1, 1);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.start(this);
    }

    /**
     * Rebuilds frames on each call, then binds the frame list; a tapped position goes to
     * FrameItemClickListener.
     */
    public void setupFrameList()
    {

        loadFrames();

        this.frameList = (FIRE_HorizontalListView) findViewById(R.id.templetelist3);
        this.frameAdapter = new ThemeAdapter(this, frames);

        Log.e("hey", String.valueOf(frames));
        this.frameList.setAdapter(this.frameAdapter);
        this.frameList.setOnItemClickListener(new FrameItemClickListener(this));
    }

    /**
     * Replaces frames with 12 entries, fire_fra1 to fire_fra12, in order.
     */
    public void loadFrames()
    {
        this.frames = new ArrayList<>();


        this.frames.add(new ValueHolder(R.drawable.fire_fra1));
        this.frames.add(new ValueHolder(R.drawable.fire_fra2));
        this.frames.add(new ValueHolder(R.drawable.fire_fra3));
        this.frames.add(new ValueHolder(R.drawable.fire_fra4));
        this.frames.add(new ValueHolder(R.drawable.fire_fra5));
        this.frames.add(new ValueHolder(R.drawable.fire_fra6));
        this.frames.add(new ValueHolder(R.drawable.fire_fra7));
        this.frames.add(new ValueHolder(R.drawable.fire_fra8));
        this.frames.add(new ValueHolder(R.drawable.fire_fra9));
        this.frames.add(new ValueHolder(R.drawable.fire_fra10));
        this.frames.add(new ValueHolder(R.drawable.fire_fra11));
        this.frames.add(new ValueHolder(R.drawable.fire_fra12));

    }

    /**
     * Hues run from 0 to 360 in steps of 20, giving 19 hues per loop. The list holds 19 bright
     * colors, then 57 paler ones (saturation 0.25, 0.5 and 0.75 for each hue), then 38 darker ones
     * (value 0.5 and 0.75), 114 in all, followed by greys from black upward in steps of 0.1.
     */
    public static ArrayList<Integer> buildColorList() {
        ArrayList<Integer> colors = new ArrayList<>();
        for (int hue = 0; hue <= 360; hue += 20) {
            colors.add(toHsvColor(hue, 1.0f, 1.0f));
        }
        for (int hue = 0; hue <= 360; hue += 20) {
            colors.add(toHsvColor(hue, 0.25f, 1.0f));
            colors.add(toHsvColor(hue, 0.5f, 1.0f));
            colors.add(toHsvColor(hue, 0.75f, 1.0f));
        }
        for (int hue = 0; hue <= 360; hue += 20) {
            colors.add(toHsvColor(hue, 1.0f, 0.5f));
            colors.add(toHsvColor(hue, 1.0f, 0.75f));
        }
        // The grey value is a running float sum, so rounding in that sum decides whether a final
        // entry near 1.0 is added.
        float value = 0.0f;
        while (value <= 1.0f) {
            colors.add(toHsvColor(0.0f, 0.0f, value));
            value += 0.1f;
        }
        return colors;
    }

    /**
     * Alpha 255 makes every color opaque.
     */
    public static int toHsvColor(float hue, float sat, float val) {
        return Color.HSVToColor(255, new float[]{hue, sat, val});
    }

    /**
     * Adds a text sticker on top of stickerContainer, records it in stickerViews and makes it
     * active, which hides the controls of whichever sticker was active before.
     */
    public void addStickerView() {
        StickerView stickerView = new StickerView(this, -1, 0L);

        if (this.pendingBitmap == null) {
            stickerView.setImageResource(R.drawable.fire_bubble_7_rb);
        } else {
            stickerView.setBitmap(this.pendingBitmap);
        }

        stickerView.setOperationListener(new StickerOperationListener(this, stickerView));

        // Each sticker view fills the container and handles its own bounds.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.stickerContainer.addView(stickerView, params);
        this.stickerViews.add(stickerView);
        setActiveSticker(stickerView);
    }

    /**
     * Picks the source bitmap: the crop result when AppState.useCroppedSticker is 100, a flag
     * reset here so that the next call takes FIRE_AddStickerActivity.selectedBitmap.
     */
    public void addBitmapSticker() {
        BitmapStickerView stickerView = new BitmapStickerView(this);

        if (AppState.useCroppedSticker == 100) {
            stickerView.setBitmap(this.backgroundBitmap);
            AppState.useCroppedSticker = 0;
        } else {
            stickerView.setBitmap(FIRE_AddStickerActivity.selectedBitmap);
        }
        stickerView.setOperationListener(new BitmapStickerOperationListener(this, stickerView));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.stickerContainer.addView(stickerView, params);
        this.stickerViews.add(stickerView);
        setActiveBitmapSticker(stickerView);
    }

    public void setActiveSticker(StickerView sticker) {
        // Only one sticker of either kind shows its controls at a time. Both active references are
        // static, and onDestroy clears them.
        if (activeBitmapSticker != null) {
            activeBitmapSticker.showControls(false);
        }

        if (activeSticker != null) {
            activeSticker.showControls(false);
        }
        activeSticker = sticker;
        activeSticker.showControls(true);
    }

    /**
     * Works like setActiveSticker: both previous references lose their controls before the new
     * picture sticker shows its own.
     */
    public void setActiveBitmapSticker(BitmapStickerView sticker) {
        if (activeBitmapSticker != null) {
            activeBitmapSticker.showControls(false);
        }

        if (activeSticker != null) {
            activeSticker.showControls(false);
        }
        activeBitmapSticker = sticker;
        activeBitmapSticker.showControls(true);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Neither stream is closed here; the callers
     * close both after it returns.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];

        while (true) {
            int bytesRead = input.read(buffer);
            if (bytesRead == -1) {
                return;
            }
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Looks up every view and wires the buttons to onClick, then loads the frame image for
     * frameIndex and sets up the seek bars, input dialog, effect list and frame list. It must run
     * after setContentView.
     */
    public void bindViews() {
        this.stickerContainer = (FrameLayout) findViewById(R.id.farme_main);
        this.saveLayout = (RelativeLayout) findViewById(R.id.savelayout123);
        this.footerLayout = (LinearLayout) findViewById(R.id.footer1);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(this);
        this.saveButton = (ImageView) findViewById(R.id.iv_save);
        this.saveButton.setOnClickListener(this);
        this.galleryButton = (ImageView) findViewById(R.id.gallary);
        this.galleryButton.setOnClickListener(this);
        this.stickerButton = (ImageView) findViewById(R.id.sticker);
        this.stickerButton.setOnClickListener(this);
        this.textButton = (ImageView) findViewById(R.id.iv_text);
        this.textButton.setOnClickListener(this);
        this.filterButton = (ImageView) findViewById(R.id.iv_filter);
        this.filterButton.setOnClickListener(this);

        this.stickerImageButton = (ImageView) findViewById(R.id.imgsticker);
        this.stickerImageButton.setOnClickListener(this);
        this.sizeButton = (ImageView) findViewById(R.id.size);
        this.sizeButton.setOnClickListener(this);
        this.colorButton = (ImageView) findViewById(R.id.color);
        this.colorButton.setOnClickListener(this);
        this.styleButton = (ImageView) findViewById(R.id.style);
        this.styleButton.setOnClickListener(this);
        this.gravityButton = (ImageView) findViewById(R.id.gravity);
        this.gravityButton.setOnClickListener(this);
        this.frameButton = (ImageView) findViewById(R.id.frame);
        this.frameButton.setOnClickListener(this);
        this.gravityLabel = (TextView) findViewById(R.id.txtgrevity);
        this.brightnessButton = (ImageView) findViewById(R.id.iv_brightness);
        this.brightnessButton.setOnClickListener(this);
        this.brightnessLayout = (LinearLayout) findViewById(R.id.ll_brightness);
        this.sizeLayout = (LinearLayout) findViewById(R.id.ll_size);
        this.canvasLayout = (RelativeLayout) findViewById(R.id.rlmain);
        this.frameImage = (ImageView) findViewById(R.id.frameimg);
        this.filterImage = (ImageView) findViewById(R.id.filterimg);
        this.brightnessSeek = (SeekBar) findViewById(R.id.seek_bright);
        this.contrastSeek = (SeekBar) findViewById(R.id.seek_bright1);
        this.effectLayout = (LinearLayout) findViewById(R.id.ll_effect);
        this.effectList = (FIRE_HorizontalListView) findViewById(R.id.hlv_effect);
        this.colorLayout = (LinearLayout) findViewById(R.id.lltemplete);
        this.styleLayout = (LinearLayout) findViewById(R.id.lltemplete1);
        this.frameLayout = (LinearLayout) findViewById(R.id.lltemplete3);



        // frameIndex must be a valid index into AppConstants.frameResIds, or the lookup below
        // throws.
        frameIndex = getIntent().getIntExtra("data" ,1);

        Log.println(Log.ASSERT, "poss", frameIndex + "new");

        Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), AppConstants.frameResIds[frameIndex]);
        this.frameImage.setImageBitmap(frameBitmap);

        setupBrightnessListener();
        this.stickerViews = new ArrayList<>();
        // Submitted text from the input dialog goes to InputSubmitListener.
        this.inputDialog = new InputDialog(this);
        this.inputDialog.setOnSubmitListener(new InputSubmitListener(this));
        this.footerLayout.setVisibility(View.GONE);
        setupContrastListener();
        setupEffectList();

        // The static activeSticker is cleared when an earlier instance is destroyed, so here it is
        // normally null.
        if (activeSticker != null) {

            // showControls returns a boolean here: true shows the footer, and false hides the
            // footer and its color, style and size panels.
            if (activeSticker.showControls(true)) {
                this.footerLayout.setVisibility(View.VISIBLE);
            } else {
                this.footerLayout.setVisibility(View.GONE);
                this.colorLayout.setVisibility(View.GONE);
                this.styleLayout.setVisibility(View.GONE);
                this.sizeLayout.setVisibility(View.GONE);
            }
        } else {
            this.footerLayout.setVisibility(View.GONE);
        }

        // The frame list is built after the frame image is set, and touches on that image go to
        // FrameTouchListener.
        setupFrameList();
        this.frameImage.setOnTouchListener(new FrameTouchListener(this));

    }

    /**
     * The color list is built once, at creation.
     */
    public void setupColorList() {
        ArrayList<Integer> colors = buildColorList();

        this.colorList = (FIRE_HorizontalListView) findViewById(R.id.templetelist);
        this.colorList.setAdapter(new ColorAdapter(this, colors));
        this.colorList.setOnItemClickListener(new ColorItemClickListener(this));
    }

    public void setupFontList() {
        this.fontList = (FIRE_HorizontalListView) findViewById(R.id.templetelist1);
        this.fontList.setAdapter(new FontStyleAdapter(this, fontFiles));
        this.fontList.setOnItemClickListener(new FontItemClickListener(this));
    }

    /**
     * Starts a gallery pick with request 1, whose result is copied into tempFile in
     * onActivityResult.
     */
    public void pickFromGallery() {

        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, 1);
    }

    /**
     * Both active stickers get showControls(false) before the drawing cache is built, so the
     * snapshot is taken in that state.
     */
    public void saveImage() {

        if (this.activeBitmapSticker != null) {
            this.activeBitmapSticker.showControls(false);
        }

        if (this.activeSticker != null) {
            this.activeSticker.showControls(false);
        }

        this.stickerContainer.setDrawingCacheEnabled(true);
        this.stickerContainer.buildDrawingCache();
        // The bitmap is taken while the cache is enabled and passed to the task, whose File
        // argument is not used.
        new SaveImageTask(Bitmap.createBitmap(this.stickerContainer.getDrawingCache())).execute(new File[0]);
        this.stickerContainer.setDrawingCacheEnabled(false);
    }

    /**
     * Reads the _data column of the first row; when the query gives no cursor, the URI's own path
     * is returned.
     */
    public String getPathFromUri(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        }
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        cursor.close();
        return path;
    }

    /**
     * Saves a single bitmap: a progress dialog on the UI thread, a PNG write in the background,
     * then a media scan and an ad back on the UI thread.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {
        public FIRE_EditActivity activity = FIRE_EditActivity.this;
        public ProgressDialog dialog;
        public Bitmap bitmap;

        public SaveImageTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void onPreExecute() {
            this.dialog = new ProgressDialog(FIRE_EditActivity.this);
            this.dialog.setTitle("Please wait...");
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        public File doInBackground(File... params) {
            File storageDir = Environment.getExternalStorageDirectory();
            // The folder is named after app_name under the external storage root. If it can't be
            // made, the write below fails and the task returns null.
            File appFolder = new File(storageDir.getAbsolutePath() + "/" + FIRE_EditActivity.this.getResources().getString(R.string.app_name));
            appFolder.mkdirs();
            // Names have one-second resolution, so two saves in the same second use the same file
            // name.
            String dateStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File outputFile = new File(appFolder, dateStamp + ".png");
            outputFile.renameTo(outputFile);
            // The path is stored before the write, so it is set even when the write fails.
            AppState.savedImagePath = storageDir.getAbsolutePath() + "/" + FIRE_EditActivity.this.getResources().getString(R.string.app_name) + "/" + dateStamp + ".png";
            try {
                FileOutputStream outputStream = new FileOutputStream(outputFile);
                // A failed write is logged and gives null, so nothing is scanned or shared.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return outputFile;
        }

        /**
         * Always dismisses the dialog first. A null result shows "Image not saved"; otherwise the
         * file is scanned into the media store and an ad is shown with ShareAdListener.
         */
        public void onPostExecute(File result) {
            this.dialog.dismiss();
            if (result == null) {
                Toast.makeText(FIRE_EditActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }

            MediaScannerConnection.scanFile(FIRE_EditActivity.this, new String[]{result.toString()}, null, new EditScanListener(this));
            startAppAd.showAd(new ShareAdListener(this));


        }
    }
    /**
     * The static helpers from here on each take the activity and either read a field, write one
     * and return the new value, or call one of its methods.
     */
    public static LinearLayout getSizeLayout(FIRE_EditActivity activity) {
        return activity.sizeLayout;
    }

    public static int getSelectedIndex(FIRE_EditActivity activity) {
        return activity.selectedIndex;
    }

    public static EffectAdapter getEffectAdapter(FIRE_EditActivity activity) {
        return activity.effectAdapter;
    }

    public static Typeface getTypeface(FIRE_EditActivity activity) {
        return activity.typeface;
    }

    /**
     * Returns the index it stores, so it can be used inside an expression.
     */
    public static int setSelectedIndex(FIRE_EditActivity activity, int index) {
        activity.selectedIndex = index;
        return index;
    }

    public static StartAppAd getStartAppAd(FIRE_EditActivity activity) {
        return activity.startAppAd;
    }

    public static void openCameraFor(FIRE_EditActivity activity) {
        activity.openCamera();
    }

    public static void startCropFor(FIRE_EditActivity activity) {
        activity.startCrop();
    }

    public static ArrayList<View> getStickerViews(FIRE_EditActivity activity) {
        return activity.stickerViews;
    }

    public static InputDialog getInputDialog(FIRE_EditActivity activity) {
        return activity.inputDialog;
    }

    public static ArrayList<Integer> getStickerResIds(FIRE_EditActivity activity) {
        return activity.stickerResIds;
    }

    public static void addStickerViewFor(FIRE_EditActivity activity) {
        activity.addStickerView();
    }

    /**
     * Returns the typeface it stores, like setSelectedIndex.
     */
    public static Typeface setTypeface(FIRE_EditActivity activity, Typeface typeface) {
        activity.typeface = typeface;
        return typeface;
    }

}
