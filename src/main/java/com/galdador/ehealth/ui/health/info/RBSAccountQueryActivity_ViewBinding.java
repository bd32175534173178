/*
 * Binds an RBSAccountQueryActivity to its layout: the name row and its text become fields, and
 * btnNext sends clicks to goNext. unbind clears both fields, removes the listener and drops the
 * target, so a second call throws.
 */
package com.galdador.ehealth.ui.health.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class RBSAccountQueryActivity_ViewBinding<T extends RBSAccountQueryActivity> implements Unbinder {
  protected T target;

  private View view2131427422;

  public RBSAccountQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layName = Utils.findRequiredViewAsType(source, R.id.layName, "field 'layName'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    // btnNext is only a click source here, not a field, so it is looked up as a plain View with no
    // cast.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'goNext'");
    view2131427422 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layName = null;
    target.txtName = null;

    // Detaches the listener before dropping the reference so the view stops calling goNext.
    view2131427422.setOnClickListener(null);
    view2131427422 = null;

    this.target = null;
  }
}
