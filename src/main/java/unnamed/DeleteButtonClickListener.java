/*
 * Click listener that forwards a delete-button press to the static handleDeleteClick of the album
 * activity it holds.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;

/**
 * The album's delete button: the previewed image, or all images.
 */
public class DeleteButtonClickListener implements View.OnClickListener {
    public final FIRE_MyCreationActivity activity;

    public DeleteButtonClickListener(FIRE_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FIRE_MyCreationActivity.handleDeleteClick(activity);
    }
}
