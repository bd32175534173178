/*
 * ButterKnife binding for IdCardCheckActivity. The constructor finds the upload button, the photo
 * view, the three info text views and the phone field in source, and assigns them to the activity.
 * It routes clicks on the upload button to upload and clicks on the select-image view to
 * selectImage. unbind clears every bound field and both click listeners, and throws if the
 * bindings were already cleared.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class IdCardCheckActivity_ViewBinding<T extends IdCardCheckActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the upload button so unbind can remove its listener.
   */
  private View view2131689936;

  /**
   * Holds the select-image view; no activity field receives it, because only its click is bound.
   */
  private View view2131689934;

  public IdCardCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view is both a field and a click target, so it is found once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'upload'");
    target.btnUpload = Utils.castView(view, R.id.btnUpload, "field 'btnUpload'", Button.class);
    view2131689936 = view;
    // Debouncing drops a second click that arrives right after the first, which keeps upload from
    // opening the signature screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload(p0);
      }
    });
    target.selectedImage = Utils.findRequiredViewAsType(source, R.id.selectedImage, "field 'selectedImage'", ImageView.class);
    target.txtGPGP_NAME = Utils.findRequiredViewAsType(source, R.id.txtGPGP_NAME, "field 'txtGPGP_NAME'", TextView.class);
    target.txtUSUS_NAME = Utils.findRequiredViewAsType(source, R.id.txtUSUS_NAME, "field 'txtUSUS_NAME'", TextView.class);
    target.txtCERT_NUM = Utils.findRequiredViewAsType(source, R.id.txtCERT_NUM, "field 'txtCERT_NUM'", TextView.class);
    target.etxtPHONE_NUM = Utils.findRequiredViewAsType(source, R.id.etxtPHONE_NUM, "field 'etxtPHONE_NUM'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.selectImage, "method 'selectImage'");
    view2131689934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.btnUpload = null;
    target.selectedImage = null;
    target.txtGPGP_NAME = null;
    target.txtUSUS_NAME = null;
    target.txtCERT_NUM = null;
    target.etxtPHONE_NUM = null;

    // The listeners are removed so the views no longer call into an activity whose fields are now
    // null.
    view2131689936.setOnClickListener(null);
    view2131689936 = null;
    view2131689934.setOnClickListener(null);
    view2131689934 = null;

    this.target = null;
  }
}
