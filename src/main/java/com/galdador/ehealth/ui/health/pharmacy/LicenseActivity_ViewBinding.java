/*
 * ButterKnife binding for LicenseActivity. It assigns the scrollable web view found under
 * R.id.lincese and the confirm button to the activity, and routes debounced clicks on that button
 * to confirmLincese. unbind clears both fields and the listener, and throws on a second call.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.ScrollWebView;

public class LicenseActivity_ViewBinding<T extends LicenseActivity> implements Unbinder {
  protected T target;

  private View view2131689751;

  public LicenseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.lincese, "field 'webView'", ScrollWebView.class);
    // Looked up once as a plain view so the same instance can be cast for the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'confirmLincese'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view2131689751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmLincese(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.webView = null;
    target.btnConfirm = null;

    // Removing the listener keeps a stray click from reaching confirmLincese after the fields are
    // cleared.
    view2131689751.setOnClickListener(null);
    view2131689751 = null;

    this.target = null;
  }
}
