/*
 * ButterKnife binding for LicenseReviewActivity. The constructor assigns the zoomable image view
 * and the confirm button to the activity and sends debounced clicks on the button to confirmAuth.
 * unbind clears both fields and the listener, and a second call throws IllegalStateException.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.PhotoView.PhotoView;

public class LicenseReviewActivity_ViewBinding<T extends LicenseReviewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the confirm button's listener.
   */
  private View view2131689751;

  public LicenseReviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lincese = Utils.findRequiredViewAsType(source, R.id.lincese, "field 'lincese'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'confirmAuth'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view2131689751 = view;
    // Debouncing keeps a quick double tap from sending the confirm request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmAuth(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.lincese = null;
    target.btnConfirm = null;

    view2131689751.setOnClickListener(null);
    view2131689751 = null;

    this.target = null;
  }
}
