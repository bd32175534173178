/*
 * View binder for SignatureActivity. It looks up the signature view and the clear and save buttons
 * in the given root view, and routes taps through debouncing listeners to the activity's clear and
 * save methods. unbind reverses this and may run only once.
 */
package com.galdador.ehealth.autherization.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.SignatureView;

public class SignatureActivity_ViewBinding<T extends SignatureActivity> implements Unbinder {
  protected T target;

  /**
   * The button views are kept so that unbind can detach their listeners.
   */
  private View view2131362100;

  private View view2131362101;

  public SignatureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // description string names the field in that error.
    target.signView = Utils.findRequiredViewAsType(source, R.id.signView, "field 'signView'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.btnClear, "method 'clear'");
    view2131362100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'save'");
    view2131362101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signView = null;

    view2131362100.setOnClickListener(null);
    view2131362100 = null;
    view2131362101.setOnClickListener(null);
    view2131362101 = null;

    // Clearing target prevents a repeat unbind and drops the reference to the activity.
    this.target = null;
  }
}
