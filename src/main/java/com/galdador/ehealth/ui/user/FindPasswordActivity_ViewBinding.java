/*
 * Links FindPasswordActivity's name field, VIP ID field and next button to their views inside
 * source and sends next-button clicks, debounced, to next(View). unbind undoes this once.
 */
package com.galdador.ehealth.ui.user;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131361883;

  public FindPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditTextWithDelete.class);
    target.txtVIPID = Utils.findRequiredViewAsType(source, R.id.txtVIPID, "field 'txtVIPID'", EditTextWithDelete.class);
    // A missing id makes findRequiredView throw, naming the field in its message.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    // Kept so that unbind can remove the click listener from the button.
    view2131361883 = view;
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
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtName = null;
    target.txtVIPID = null;
    target.btnNext = null;

    view2131361883.setOnClickListener(null);
    view2131361883 = null;

    this.target = null;
  }
}
