/*
 * Gallery of the images this app saved, with full-size preview, sharing and deletion. loadImages
 * asks MediaStore for images whose bucket name equals the app_name string and fills albumPaths,
 * which AlbumAdapter shows in a two-column grid. The screen has two modes held in view state:
 * album mode, with the bottom bar gone and the title set to the Album string, and preview mode,
 * which showPreview starts by showing the bottom bar and a date-time title. onBackPressed and
 * onDeleteClick branch on that state. selectedUri, set in showPreview, is the image that
 * shareToApp sends and refreshMedia rescans.
 */
package com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_view.FIRE_TouchImageView;
import com.ralladex.photo.frame.FirePhotoFrame.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.CreationBackListener;
import unnamed.CreationClickListener;
import unnamed.CreationScanListener;
import unnamed.DeleteAllConfirmListener;
import unnamed.DeleteButtonClickListener;
import unnamed.DeleteClickListener;
import unnamed.DeleteConfirmListener;
import unnamed.DeleteMediaRunnable;
import unnamed.FacebookShareClickListener;
import unnamed.FileScanCompletedListener;
import unnamed.InstagramShareClickListener;
import unnamed.ItemActionClickListener;
import unnamed.ItemUriClickListener;
import unnamed.MyCreationMenuClickListener;
import unnamed.WhatsAppShareClickListener;

public class FIRE_MyCreationActivity extends BaseActivity {

    public AlbumAdapter albumAdapter;
    public RecyclerView albumRecycler;
    /**
     * Alias of this activity used as the Context for queries, dialogs and scans; AlbumAdapter
     * declares its own field of the same name.
     */
    public Activity activity = this;
    public ArrayList<String> albumPaths = new ArrayList<>();
    /**
     * Only the _data column, the file path, is read from the cursor; the other columns are fetched
     * but not used here.
     */
    public String[] projection = new String[]{"_id", "bucket_display_name", "_display_name", "_data"};
    /**
     * The ? placeholder is filled with the app_name string in loadImages, so only images in a
     * bucket with exactly that name are listed.
     */
    public String selection = "bucket_display_name = ?";
    public FIRE_MyCreationActivity instance;

    public LinearLayout backButton,deleteButton;
    
    public FIRE_TouchImageView fullImageView;
    
    public LinearLayout noImageLayout;
    
    public RelativeLayout bottomBar;
    
    public TextView titleText;

    public Intent intent;
    public LinearLayout bannerBottom;
    /**
     * Stays null until showPreview runs; refreshMedia does nothing while it is null, and
     * shareToApp needs it set.
     */
    public Uri selectedUri;
    public String appName;
    public StartAppAd startAppAd = new StartAppAd(this);
    /**
     * currentPosition, currentImageUri and currentPath describe the item last opened in
     * showPreview.
     */
    public int currentPosition;
    public Uri currentImageUri;
    public String currentPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fire_activity_creation);
        bannerBottom = findViewById(R.id.baannnerbottom);

        if (isNetworkAvailable()) {
            bannerBottom.setVisibility(View.VISIBLE);
        } else {
            bannerBottom.setVisibility(View.GONE);
        }

        // initViews must run before setupAlbum, which uses albumRecycler, noImageLayout and
        // titleText; setListeners comes last because it binds the buttons those views provide.
        initViews();
        setupAlbum();
        setListeners();
    }

    @Override
    public void onBackPressed() {
        // The title text is the mode flag: it equals the Album string only in album mode, where
        // back leaves the activity.
        if (titleText.getText().equals(getString(R.string.Album))) {
            super.onBackPressed();
        } else {
            // In preview mode back only returns to the grid and keeps the activity open.
            hideBottomBar();
        }
        // Runs in both branches, after the activity has handled the back press.
        startAppAd.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void initViews() {
        this.albumRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        this.noImageLayout = (LinearLayout) findViewById(R.id.noImage);
        this.bottomBar = (RelativeLayout) findViewById(R.id.layBottom);
        this.backButton = (LinearLayout) findViewById(R.id.layBack);
        this.deleteButton = findViewById(R.id.layDelete);
        this.titleText = (TextView) findViewById(R.id.txtTitle);
        this.fullImageView = findViewById(R.id.imgFull);

        // On a fresh creation selectedUri is still null at this point, so this call does no scan.
        refreshMedia();

        appName = getString(R.string.app_name);

    }

    public final void setListeners() {
        backButton.setOnClickListener(new CreationBackListener(this));
        deleteButton.setOnClickListener(new DeleteButtonClickListener(this));
    }

    /**
     * Static entry point that lets the listener classes reach the instance method.
     */
    public static void handleDeleteClick(FIRE_MyCreationActivity activity) {
        activity.onDeleteClick();
    }

    public final void onDeleteClick() {
        // A visible bottom bar means preview mode, so only the shown image is offered for
        // deletion; in album mode the whole album is.
        if (bottomBar.getVisibility() == View.VISIBLE) {
            showDeleteDialog();
        } else {
            showDeleteAllDialog();
        }
    }

    public final void showDeleteDialog() {
        // One listener object is given both buttons; its DialogInterface callback receives which
        // button was pressed.
        DeleteConfirmListener listener = new DeleteConfirmListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure to delete?");
        builder.setPositiveButton("Yes", listener);
        builder.setNegativeButton("No", listener);
        builder.show();
    }

    public void updateDeleteButton(int size) {
        // INVISIBLE keeps the button's space in the layout, so the toolbar does not shift when the
        // album is empty.
        if (size == 0) deleteButton.setVisibility(View.INVISIBLE);
        else deleteButton.setVisibility(View.VISIBLE);
    }


    public final void showDeleteAllDialog() {
        DeleteAllConfirmListener listener = new DeleteAllConfirmListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure to delete all images?");
        builder.setPositiveButton("Yes", listener);
        builder.setNegativeButton("No", listener);
        builder.show();
    }

    public void deleteAllImages() {
        // The folder is the external storage root joined with the app_name string, so an app_name
        // of X gives the path root/X.
        String appFolder = Environment.getExternalStorageDirectory().toString() + File.separator + getResources().getString(R.string.app_name);
        File folder = new File(appFolder);
        // A missing folder or a plain file there makes the method do nothing.
        if (folder.isDirectory()) {
            String[] fileList = folder.list();
            for (int i = 0; i < fileList.length; i++) {
                File file = new File(folder, fileList[i]);
                // The result of delete() is not checked, and every file triggers its own scan and
                // list reset, so N files reset the list N times.
                file.delete();
                scanFileAndRefresh(file);
            }
        }
    }

    /**
     * Rebuilds albumPaths from MediaStore in cursor order, then closes the cursor.
     */
    public final void loadImages() {
        // Clearing first lets repeated calls rebuild the list without duplicates.
        albumPaths.clear();
        // Passing null as the sort order leaves the row order to the provider.
        Cursor externalCursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, new String[]{getResources().getString(R.string.app_name)}, null);
        if (externalCursor != null) {
            // The loop is bounded by getCount(), so zero rows add nothing even though
            // moveToFirst() then returns false.
            externalCursor.moveToFirst();
            for (int i = 0; i < externalCursor.getCount(); i++) {
                albumPaths.add(externalCursor.getString(externalCursor.getColumnIndex("_data")));
                externalCursor.moveToNext();
            }
            externalCursor.close();
        }
    }

    public void hideBottomBar() {
        // Restores the two markers of album mode that onBackPressed and onDeleteClick test.
        bottomBar.setVisibility(View.GONE);
        titleText.setText(getString(R.string.Album));
    }

    public final void setupAlbum() {
        loadImages();
        instance = new FIRE_MyCreationActivity();
        // The adapter receives albumPaths itself, so the clear in scanFileAndRefresh followed by
        // notifyDataSetChanged empties the grid.
        albumAdapter = new AlbumAdapter(activity, albumPaths);
        albumRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        albumRecycler.setAdapter(albumAdapter);

        // With zero images the empty-state layout is shown over the grid.
        if (albumPaths.size() == 0)
            noImageLayout.setVisibility(View.VISIBLE);
        else
            noImageLayout.setVisibility(View.GONE);

        // The screen always opens in album mode, even after a preview earlier in the same
        // instance.
        hideBottomBar();
        updateDeleteButton(albumPaths.size());

        titleText.setText(getString(R.string.Album));

    }

    // Display a message when no images are available
    public void showNoImage() {
        noImageLayout.setVisibility(View.VISIBLE);
    }

    // Shows the selected image full-size together with its share options
    public void showPreview(Uri imageUri, String imageDateTime, int selectedPosition, String imagePath) {
        // Replacing the Album title puts the screen into preview mode for onBackPressed.
        titleText.setText(imageDateTime);
        bottomBar.setVisibility(View.VISIBLE);
        currentImageUri = imageUri;
        currentPosition = selectedPosition;
        currentPath = imagePath;
        fullImageView.setImageURI(currentImageUri);

        // Every share path and refreshMedia work from selectedUri, not from currentImageUri.
        selectedUri = currentImageUri;
        // selectedUri is now set, so this scan actually runs for the shown file.
        refreshMedia();

        // Kept in the intent field; shareToApp builds a separate intent with a FileProvider uri.
        intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, currentImageUri);

        // The share buttons are re-bound each time a preview opens, all with this activity.
        findViewById(R.id.lyWhatsapp).setOnClickListener(new WhatsAppShareClickListener(this));
        findViewById(R.id.lyInsta).setOnClickListener(new InstagramShareClickListener(this));
        findViewById(R.id.lyFb).setOnClickListener(new FacebookShareClickListener(this));
        findViewById(R.id.lyTwitter).setOnClickListener(new MyCreationMenuClickListener(this));
        findViewById(R.id.lyMore).setOnClickListener(new CreationClickListener(this));

    }

    /**
     * Inner, not static, so shareUri can reach the enclosing activity through
     * FIRE_MyCreationActivity.this.
     */
    public class AlbumAdapter extends RecyclerView.Adapter<FIRE_MyCreationActivity.AlbumAdapter.AlbumViewHolder> {
        public Activity activity;
        /**
         * The same list object the activity fills, not a copy.
         */
        public ArrayList<String> paths;

        public class AlbumViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public LinearLayout deleteLayout, shareLayout;

            public AlbumViewHolder(View view) {
                super(view);
                this.imageView = (ImageView) view.findViewById(R.id.imageView);
                this.deleteLayout = (LinearLayout) view.findViewById(R.id.imgDelete);
                this.shareLayout = (LinearLayout) view.findViewById(R.id.imgShare);

            }
        }

        public AlbumAdapter(Activity activity, ArrayList<String> paths) {
            this.activity = activity;
            this.paths = paths;
        }

        /**
         * Static forwarder so the click listeners can call shareUri.
         */
        public static void shareFromAdapter(AlbumAdapter adapter, Uri uri) {
            adapter.shareUri(uri);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public FIRE_MyCreationActivity.AlbumAdapter.AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FIRE_MyCreationActivity.AlbumAdapter.AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fire_adapter_album, parent, false));
        }


        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public void onBindViewHolder(AlbumViewHolder holder, int position) {
            // The stored value is a plain file path from the _data column, parsed directly into a
            // Uri.
            Uri pathUri = Uri.parse(paths.get(position));
            holder.imageView.setImageURI(pathUri);
            String path = paths.get(position);
            Date parsedTime = null;
            // Takes the name between the last '/' and the last '.', so a path needs a '.' after
            // its last '/' or substring throws; a name shaped like yyyyMMdd_HHmmss splits into a
            // date part and a time part.
            String fileName = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
            String[] splitValues = fileName.split("_");
            try {
                // A name with no underscore, or a part that does not parse, leaves the date null,
                // and that part is shown empty.
                parsedTime = new SimpleDateFormat("HHmmss", Locale.ENGLISH).parse(splitValues[1]);
            } catch (ParseException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // Formats in 12-hour time with the default locale, so a parsed 153045 is shown as
            // 03:30 PM.
            String time = parsedTime == null ? "" : new SimpleDateFormat("hh:mm a").format(parsedTime);

            Date parsedDate = null;
            try {
                // split always returns at least one element, so index 0 cannot be out of range;
                // only a parse failure needs catching.
                parsedDate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).parse(splitValues[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String date = parsedDate == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(parsedDate);


            // When both parts fail to parse, the title is a single space.
            final String imageDateTime = date + " " + time;

            // position is captured at bind time, so the listener keeps the index the row had when
            // it was bound.
            holder.imageView.setOnClickListener(new ItemActionClickListener(this, pathUri, imageDateTime, position, path));

            holder.shareLayout.setOnClickListener(new ItemUriClickListener(this, pathUri));

            holder.deleteLayout.setOnClickListener(new DeleteClickListener(this, pathUri, position));

        }


        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemCount() {
            return this.paths.size();
        }

        // Shares the image behind the given uri together with the store link
        public final void shareUri(Uri uri) {
            String packageName = this.activity.getPackageName();
            String shareText = "Created by :- " + this.activity.getResources().getString(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=" + packageName;
            // Turns the item uri back into a file path, then into a content URI through
            // FileProvider, whose authority must match a provider the app declares.
            File photoFile = new File(FIRE_MyCreationActivity.getPathFromActivity(FIRE_MyCreationActivity.this, uri));
            Uri uriForFile = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".my.package.name.provider", photoFile);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The wildcard type leaves the choice to any app that accepts ACTION_SEND.
            shareIntent.setType("*/*");
            // The receiving app may read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            this.activity.startActivity(shareIntent);

        }

        // Removes the item after a short delay
        public void scheduleRemove(String path, int position) {
            // The Handler binds to the looper of the calling thread and runs the removal after 100
            // ms.
            new Handler().postDelayed(new DeleteMediaRunnable(this, path, position), 100);
        }


    }

    /**
     * Reads the _data column of the first row; the cursor is expected to have at least one row.
     * Only a null cursor falls back to the uri's own path.
     */
    public final String getPathFromUri(Uri contentUri) {
        Cursor cursor = this.activity.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            String string = cursor.getString(cursor.getColumnIndex("_data"));
            cursor.close();
            return string;
        }
        return contentUri.getPath();
    }

    public static String getPathFromActivity(FIRE_MyCreationActivity activity, Uri uri) {
        return activity.getPathFromUri(uri);
    }

    /**
     * Ids 1 to 5 and 7 each name one fixed app package: isAppInstalled both checks for it and,
     * when present, shares to it, so the toast shows only when it is missing. Id 6 shares without
     * a target package, and any other id is ignored.
     */
    public void onShareOptionClicked(int itemId) {
        switch (itemId) {
            case 1:
                if (!isAppInstalled("com.whatsapp")) Toast.makeText(this, "Install WhatsApp first", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                if (!isAppInstalled("com.instagram.android")) Toast.makeText(this, "Install Instagram first", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                if (!isAppInstalled("com.facebook.katana")) Toast.makeText(this, "Install Facebook first", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                if (!isAppInstalled("com.facebook.orca")) Toast.makeText(this, "Install Facebook Messenger first", Toast.LENGTH_SHORT).show();
                return;
            case 5:
                if (!isAppInstalled("com.bsb.hike")) Toast.makeText(this, "Install Hike first", Toast.LENGTH_SHORT).show();
                return;
            case 6:
                shareToApp("");
                return;
            case 7:
                if (!isAppInstalled("com.twitter.android")) Toast.makeText(this, "Install Twitter first", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }


    /**
     * Has a side effect: a successful lookup shares the selected image to that package before
     * returning true.
     */
    public boolean isAppInstalled(String packageName) {
        boolean installed;
        try {
            getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        }
        if (installed) {
            shareToApp(packageName);
        }
        return installed;
    }

    /**
     * selectedUri must already be set by showPreview, because its file path is what gets shared.
     */
    public final void shareToApp(String packageName) {
        File photoFile = new File(getPathFromUri(selectedUri));
        String storeLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Uri uriForFile = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", photoFile);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        // An empty package name leaves the intent untargeted, so the system offers every app that
        // can receive it.
        if (!packageName.equals("")) {
            shareIntent.setPackage(packageName);
        }
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by :- " + getResources().getString(R.string.app_name) + "\n" + storeLink);
        startActivity(shareIntent);

    }

    public void scanFileAndRefresh(File file) {
        // Below KitKat the whole external storage is rescanned through a media-mounted broadcast;
        // newer versions scan just this file and report to FileScanCompletedListener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        } else {
            MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, new FileScanCompletedListener(this));
        }
        // The list and views are reset to the empty state every time, whether or not the file was
        // actually deleted.
        albumPaths.clear();
        albumAdapter.notifyDataSetChanged();
        noImageLayout.setVisibility(View.VISIBLE);
        updateDeleteButton(0);

    }

    public void refreshMedia() {
        // Nothing is scanned until an image has been selected; otherwise the selected file's path
        // is scanned and CreationScanListener receives the result.
        if (selectedUri != null) {
            File file = new File(getPathFromUri(selectedUri));
            MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, new CreationScanListener(this));
        }
    }

}
