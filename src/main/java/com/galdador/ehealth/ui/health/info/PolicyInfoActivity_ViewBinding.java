/*
 * Binds a PolicyInfoActivity to its layout: two label/row pairs for name and policy, plus btnNext,
 * which is both a field and the trigger for goNext. The constructor does all lookups and the
 * listener hookup; unbind nulls every field, detaches the listener and drops the target, so it may
 * run only once.
 */
package com.galdador.ehealth.ui.health.info;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class PolicyInfoActivity_ViewBinding<T extends PolicyInfoActivity> implements Unbinder {
  protected T target;

  private View view2131427422;

  public PolicyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layName = Utils.findRequiredViewAsType(source, R.id.layName, "field 'layName'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    // btnNext is looked up once as a plain View and reused: it is cast to Button for the field,
    // and the same view receives the click listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    // Kept separately from the field so unbind can still reach the view that holds the listener.
    view2131427422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    target.layPolicy = Utils.findRequiredViewAsType(source, R.id.layPolicy, "field 'layPolicy'", LinearLayout.class);
    target.txtPolicy = Utils.findRequiredViewAsType(source, R.id.txtPolicy, "field 'txtPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layName = null;
    target.txtName = null;
    target.btnNext = null;
    target.layPolicy = null;
    target.txtPolicy = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the released activity.
    view2131427422.setOnClickListener(null);
    view2131427422 = null;

    this.target = null;
  }
}
