/*
 * Binds an RBSAccountActivity's three amount text views from the source view when constructed, and
 * on unbind sets those fields and the target to null. This class registers no click listeners.
 */
package com.galdador.ehealth.ui.health.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class RBSAccountActivity_ViewBinding<T extends RBSAccountActivity> implements Unbinder {
  protected T target;

  public RBSAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtSpareAmount = Utils.findRequiredViewAsType(source, R.id.txtSpareAmount, "field 'txtSpareAmount'", TextView.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalAmount, "field 'txtTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it again throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAmount = null;
    target.txtSpareAmount = null;
    target.txtTotalAmount = null;

    this.target = null;
  }
}
