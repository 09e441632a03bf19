/*
 * Shows a list of theme images. Each ValueHolder in items supplies, through getValue, the drawable
 * resource for its row, and rows reuse the view the list passes in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralladex.photo.frame.FirePhotoFrame.R;

import java.util.ArrayList;

public class ThemeAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<ValueHolder> items;

    public ThemeAdapter(Context context, ArrayList<ValueHolder> items) {
        this.context = context;
        this.items = items;
        // The inflater is fetched once here and shared by every getView call.
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null root means the layout_ attributes on the item layout's root
            // view are not applied.
            convertView = this.inflater.inflate(R.layout.fire_theme_item1, null);
        }
        ((ImageView) convertView.findViewById(R.id.img_theme1)).setImageResource(this.items.get(position).getValue());
        // A recycled view still holds the previous row's image until the line above replaces it,
        // so that assignment must run on every bind.
        return convertView;
    }
}
