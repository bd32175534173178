/*
 * Wires ThirdActivity's four input fields and its confirm button from the given root view.
 * Debounced clicks on btnConfirm are routed to confirmReg. unbind() clears the fields, detaches
 * the listener and marks itself cleared; a second call throws IllegalStateException.
 */
package com.galdador.ehealth.ui.user;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class ThirdActivity_ViewBinding<T extends ThirdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from btnConfirm.
   */
  private View view2131689751;

  public ThirdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", EditTextWithDelete.class);
    target.txtEMail = Utils.findRequiredViewAsType(source, R.id.txtEMail, "field 'txtEMail'", EditTextWithDelete.class);
    target.txtAddr = Utils.findRequiredViewAsType(source, R.id.txtAddr, "field 'txtAddr'", EditTextWithDelete.class);
    target.txtZip = Utils.findRequiredViewAsType(source, R.id.txtZip, "field 'txtZip'", EditTextWithDelete.class);
    // Fetched as a plain View first so one reference serves the cast field, the listener and
    // unbind.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'confirmReg'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view2131689751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmReg(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtPhone = null;
    target.txtEMail = null;
    target.txtAddr = null;
    target.txtZip = null;
    target.btnConfirm = null;

    // Detaching first means a late click cannot call confirmReg on a cleared activity.
    view2131689751.setOnClickListener(null);
    view2131689751 = null;

    this.target = null;
  }
}
