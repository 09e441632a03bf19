/*
 * Lets the user pick one sticker and hands it back to the calling screen. Categories come from
 * StickerRepository and fill a horizontal menu list. The stickers of one category fill a
 * three-column grid, with the first category loaded at creation. Tapping a category rebuilds the
 * grid for that category. Tapping a sticker stores its bitmap and a drawable made from it in
 * static fields, sets RESULT_OK and finishes, so the caller reads the pick from those static
 * fields rather than from an Intent.
 */
package com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.photo.frame.FirePhotoFrame.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackClickListener;
import unnamed.StickerCategory;
import unnamed.StickerGridAdapter;
import unnamed.StickerMenuAdapter;
import unnamed.StickerRepository;

public class FIRE_AddStickerActivity extends Activity implements StickerGridAdapter.OnStickerClickListener, StickerMenuAdapter.OnMenuClickListener {

    /**
     * Holds the bitmaps of the category now shown; grid positions index into this same list, which
     * is replaced on every category load.
     */
    public ArrayList<Bitmap> stickers = new ArrayList<>();
    public RecyclerView menuList;
    /**
     * Static so it outlives this activity; it keeps the last pick until the next selectSticker
     * overwrites it.
     */
    public static Drawable selectedDrawable;
    public static Bitmap selectedBitmap;
    public RecyclerView stickerGrid;
    public StickerMenuAdapter menuAdapter;
    public StickerGridAdapter stickerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fire_layout_sticker);
        menuList = findViewById(R.id.recyclerViewStickerMenu);
        menuList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Categories are fetched again in onCreate and loadStickerCategory, so menu positions
        // match category indexes only while the repository returns them in a stable order.
        List<StickerCategory> menu = StickerRepository.getCategories();
        menuAdapter = new StickerMenuAdapter(this, menu);
        menuList.setAdapter(menuAdapter);
        stickerGrid = findViewById(R.id.recyclerViewSticker);
        stickerGrid.setLayoutManager(new GridLayoutManager(this, 3));
        stickers.clear();
        // The grid opens on category 0, so getCategories() must return at least one entry or
        // get(0) throws IndexOutOfBoundsException.
        stickers = StickerRepository.getStickers(this, StickerRepository.getCategories().get(0).getId());
        stickerAdapter = new StickerGridAdapter(this, stickers);
        stickerGrid.setAdapter(stickerAdapter);
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public void onMenuClick(int position) {
        loadStickerCategory(position);
    }

    @Override
    public void onStickerClick(int position) {
        selectSticker(position);
    }

    public final void selectSticker(int position) {
        // position comes from the grid adapter, which was built on this same list object, so each
        // index lines up with the bitmap shown.
        selectedBitmap = stickers.get(position);
        selectedDrawable = new BitmapDrawable(getResources(), selectedBitmap);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds a fresh adapter instead of notifying the old one, then marks the tapped category
     * selected in the menu; categoryIndex must be a valid index into getCategories().
     */
    public final void loadStickerCategory(int categoryIndex) {
        String categoryId = StickerRepository.getCategories().get(categoryIndex).getId();

        stickers.clear();
        stickers = StickerRepository.getStickers(this, categoryId);
        stickerAdapter = new StickerGridAdapter(this, stickers);
        stickerGrid.setAdapter(stickerAdapter);
        menuAdapter.setSelected(categoryIndex);
    }
}
