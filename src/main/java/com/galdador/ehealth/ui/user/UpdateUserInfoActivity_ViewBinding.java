/*
 * Binds UpdateUserInfoActivity's ID field and two password fields, and sends debounced clicks on
 * btnNext to next(). btnNext is not stored on the activity; it is kept only here, for unbind.
 */
package com.galdador.ehealth.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class UpdateUserInfoActivity_ViewBinding<T extends UpdateUserInfoActivity> implements Unbinder {
  protected T target;

  private View view2131689649;

  public UpdateUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtUserID = Utils.findRequiredViewAsType(source, R.id.txtUserID, "field 'txtUserID'", EditTextWithDelete.class);
    target.txtPwd = Utils.findRequiredViewAsType(source, R.id.txtPwd, "field 'txtPwd'", EditTextWithDelete.class);
    target.txtPwd2 = Utils.findRequiredViewAsType(source, R.id.txtPwd2, "field 'txtPwd2'", EditTextWithDelete.class);
    // Only its listener is needed, so no cast or field assignment is made.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'next'");
    view2131689649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtUserID = null;
    target.txtPwd = null;
    target.txtPwd2 = null;

    // Stops further next() calls into the cleared activity.
    view2131689649.setOnClickListener(null);
    view2131689649 = null;

    this.target = null;
  }
}
