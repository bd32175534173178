/*
 * Links UploadActivity's list and next button to their views inside source and sends next-button
 * clicks, debounced, to goNext. unbind undoes this once.
 */
package com.galdador.ehealth.ui.upload;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class UploadActivity_ViewBinding<T extends UploadActivity> implements Unbinder {
  protected T target;

  private View view2131361904;

  public UploadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lstUpload = Utils.findRequiredViewAsType(source, R.id.lstUpload, "field 'lstUpload'", ListView.class);
    // findRequiredView throws an exception naming the field when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    // The button view is kept so that unbind can detach its click listener.
    view2131361904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lstUpload = null;
    target.btnNext = null;

    view2131361904.setOnClickListener(null);
    view2131361904 = null;

    this.target = null;
  }
}
