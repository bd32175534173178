/*
 * An EditText that shows a clear icon at its right end while it is enabled, focused and non-empty,
 * and empties itself when that icon area is tapped. updateDeleteIcon recomputes visibility after
 * every text change and every focus change. Clearing goes through setText, which fires the text
 * watcher and hides the icon again.
 */
package com.galdador.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带删除按钮的输入框：有内容且获得焦点时右侧显示删除图标，点击清空
 */
public class EditTextWithDelete extends EditText {
    private Drawable deleteDrawable;

    public EditTextWithDelete(Context context) {
        this(context, null);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style keeps the platform's normal EditText look for
        // views created with this constructor.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        deleteDrawable = context.getResources().getDrawable(android.R.drawable.ic_delete);
        // setCompoundDrawables uses the drawable's own bounds. A drawable starts with empty
        // bounds, so without setting the intrinsic size here the icon would draw with no size.
        deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        boolean show = isEnabled() && hasFocus() && length() > 0;
        Drawable[] d = getCompoundDrawables();
        // Only the right slot is swapped; left, top and bottom drawables set elsewhere are kept.
        setCompoundDrawables(d[0], d[1], show ? deleteDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the icon's width plus padding, so any release to the right
        // of that line counts as a tap on the icon. When the icon is hidden the slot is null and
        // the touch gets normal handling. Returning true consumes the event.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
