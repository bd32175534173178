/*
 * Binds FileDownloadActivity's three view fields from a source view and routes search-button
 * clicks to onSearch; unbind undoes both and may run only once.
 */
package com.galdador.ehealth.ui.health.info;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class FileDownloadActivity_ViewBinding<T extends FileDownloadActivity>
    implements Unbinder {
    protected T target;
    private View searchView;

    /**
     * The required-view lookups throw when an ID is missing from the layout or the view has
     * another type, so a layout change fails here instead of later with a null field.
     */
    public FileDownloadActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.layPolicy =
            Utils.findRequiredViewAsType(source, R.id.fd_lay_policy, "field 'layPolicy'",
                LinearLayout.class);
        target.txtPolicy =
            Utils.findRequiredViewAsType(source, R.id.fd_txt_policy, "field 'txtPolicy'",
                TextView.class);
        // One lookup serves both the field and the click handler, and the view is kept in
        // searchView so unbind can clear its listener.
        View view =
            Utils.findRequiredView(source, R.id.fd_btn_search, "field 'mBtnSearch' and method 'onSearch'");
        target.mBtnSearch = Utils.castView(view, R.id.fd_btn_search, "field 'mBtnSearch'", Button.class);
        this.searchView = view;
        // The debouncing listener lets through only one of several taps made at nearly the same
        // time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSearch(p0);
            }
        });
    }

    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.layPolicy = null;
        target.txtPolicy = null;
        target.mBtnSearch = null;

        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.target = null;
    }
}
