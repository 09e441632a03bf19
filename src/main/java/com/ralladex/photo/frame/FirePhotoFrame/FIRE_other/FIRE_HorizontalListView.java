/*
 * Horizontally scrolling strip that holds one LinearLayout row and fills it from an adapter.
 * setAdapter builds every item view up front, without recycling, and makes the strip the click
 * listener of each item. A tap finds the item's index in the row and passes it as both position
 * and id.
 */
package com.ralladex.photo.frame.FirePhotoFrame.FIRE_other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontally scrolling row of an adapter's views; a tap on item i calls the item click
 * listener with i.
 */
public class FIRE_HorizontalListView extends HorizontalScrollView implements View.OnClickListener {
    /**
     * HorizontalScrollView takes a single direct child, so the items go into this row.
     */
    public LinearLayout row;
    public AdapterView.OnItemClickListener onItemClickListener;

    public FIRE_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(Adapter adapter) {
        // Clearing first means a second setAdapter replaces the items instead of adding to them.
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, row);
            item.setOnClickListener(this);
            row.addView(item);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View item) {
        // The index in the row equals the adapter position because the items were added in adapter
        // order.
        int position = row.indexOfChild(item);
        // The AdapterView argument is null, so listeners must not use their parent parameter.
        onItemClickListener.onItemClick(null, item, position, position);
    }
}
