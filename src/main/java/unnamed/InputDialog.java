/*
 * Full-screen translucent dialog for editing a sticker's text. setItem loads the sticker's current
 * text, leaving the field empty while it still equals the hint string. initViews wires a character
 * counter plus two submit paths, the keyboard Done action and the done view, which both end in
 * submit. submit refuses over-limit text using the counter's displayed value; otherwise it
 * dismisses and hands the sticker and the entered string to the registered listener. show opens
 * the keyboard after a delay and dismiss hides it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralladex.photo.frame.FirePhotoFrame.R;

public class InputDialog extends Dialog {

    public TextView doneView;
    public EditText editText;
    public TextView countView;
    public Context context;
    public StickerView item;
    public OnSubmitListener submitListener;
    public final String hintText;

    public InputDialog (Context context){
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context=context;
        hintText = context.getString(R.string.double_click_input_text);
        // The views are built in the constructor, so setItem can be called before show.
        initViews();
    }

    @Override
    public void dismiss() {
        // Hides the keyboard first, while the dialog's window still gives the field its token.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // The keyboard toggle is posted 500 ms later, so the window can appear and the field can
        // take focus before the input method is asked.
        new Handler().postDelayed(new ShowKeyboardTask(this), 500);
    }


    public void setItem(StickerView item) {
        this.item = item;
        // item must not be null. A sticker still showing the placeholder hint starts with an empty
        // field instead of the hint as real text. A null text would fail at the length call below.
        if (hintText.equals(item.getText())) {
            editText.setText("");
        } else {
            editText.setText(item.getText());
            // Puts the cursor at the end, e.g. at position 5 for "Hello".
            editText.setSelection(item.getText().length());
        }
    }

    public final void initViews() {
        setContentView(R.layout.fire_view_input_dialog);
        doneView = (TextView) findViewById(R.id.tv_action_done);
        editText = (EditText) findViewById(R.id.et_bubble_input);
        countView = (TextView) findViewById(R.id.tv_show_count);
        editText.setTextSize(50);
        editText.addTextChangedListener(new CharCountWatcher(this));

        editText.setOnEditorActionListener(new DoneEditorActionListener(this));

        doneView.setOnClickListener(new DoneClickListener(this));
    }

    public void setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public final void submit() {
        // The count view holds 33 minus the counted length, so a value such as -2 means over the
        // limit; the dialog stays open and shows a toast.
        if (Integer.valueOf(countView.getText().toString()) < 0) {
            Toast.makeText(context, context.getString(R.string.over_text_limit), Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismissing first also hides the keyboard; with no listener set, submit only closes the
        // dialog.
        dismiss();
        if (submitListener != null) {
            final String s;
            // An empty field is passed on as an empty string.
            if (TextUtils.isEmpty(editText.getText())) {
                s = "";
            } else {
                s = editText.getText().toString();
                editText.setTextSize(50);
            }
            // The listener receives the sticker given to setItem, which is null if setItem was
            // never called.
            submitListener.onSubmit(item, s);
        }
    }

    public interface OnSubmitListener {
        void onSubmit(View view, String s);
    }

    /**
     * Static accessors that the listener classes use to reach the dialog's views, context and
     * submit.
     */
    public static EditText getEditText(InputDialog dialog) {
        return dialog.editText;
    }

    public static void submitFrom(InputDialog dialog) {
        dialog.submit();
    }

    public static Context getContext(InputDialog dialog) {
        return dialog.context;
    }

    public static TextView getCountView(InputDialog dialog) {
        return dialog.countView;
    }
}
