/*
 * Shows the categories as a row of text labels, one per category id, and marks the label at index
 * selected. A tap reaches this adapter, which forwards the label's tagged position to the
 * listener. The listener decides whether to call setSelected, which redraws every label so both
 * the old and the new mark update.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The sticker screen's category row; the selected category is marked.
 */
public class StickerMenuAdapter extends RecyclerView.Adapter<StickerMenuAdapter.MenuViewHolder> implements View.OnClickListener {
    public OnMenuClickListener listener;
    public List<StickerCategory> categories;
    /**
     * Starts at 0, so the first category is marked before setSelected is ever called. A value
     * outside the list marks no label.
     */
    public int selected;

    public interface OnMenuClickListener {
        void onMenuClick(int position);
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public MenuViewHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }

    public StickerMenuAdapter(OnMenuClickListener listener, List<StickerCategory> categories) {
        this.listener = listener;
        this.categories = categories;
    }

    public void setSelected(int position) {
        selected = position;
        // A full refresh, so the previously selected position need not be remembered to clear its
        // mark.
        notifyDataSetChanged();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        label.setPadding(32, 24, 32, 24);
        label.setOnClickListener(this);
        return new MenuViewHolder(label);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        holder.label.setText(categories.get(position).getId());
        // The position tag is rewritten on each bind, so a recycled label reports its current
        // category.
        holder.label.setTag(position);
        holder.label.setTextColor(position == selected ? Color.WHITE : Color.BLACK);
        // Both colours are set on every bind, so a recycled label that was once selected loses its
        // mark.
        holder.label.setBackgroundColor(position == selected ? 0xFF1E88E5 : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onClick(View view) {
        listener.onMenuClick((Integer) view.getTag());
    }
}
