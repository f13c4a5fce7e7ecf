/*
 * Edit text that makes itself gone when a back key-down reaches it before the input method, first
 * notifying an optional listener. The key event is then passed on to the superclass in every case.
 */
package com.zenveria.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class HidingEditText extends EditText {

    /**
     * Optional; when null, a back press only hides the view.
     */
    private OnBackEditListener onBackEditListener;

    public HidingEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public HidingEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HidingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HidingEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        // Hide the field when back is pressed while the soft keyboard is up
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Only the down event counts, so one press tells the listener once.
            if (onBackEditListener != null) {
                onBackEditListener.onBackPressed();
            }
            // Set after the listener call, so the listener still runs while the field is visible.
            setVisibility(GONE);
        }

        // The superclass decides whether the event is consumed.
        return super.onKeyPreIme(keyCode, event);

    }

    public OnBackEditListener getOnBackEditListener() {
        return onBackEditListener;
    }

    public void setOnBackEditListener(OnBackEditListener onBackEditListener) {
        this.onBackEditListener = onBackEditListener;
    }

    /**
     * Called on each back key-down that this field sees before the input method.
     */
    public interface OnBackEditListener {
        void onBackPressed();
    }
}
