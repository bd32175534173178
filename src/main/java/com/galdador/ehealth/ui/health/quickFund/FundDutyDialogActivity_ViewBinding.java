/*
 * Binds a FundDutyDialogActivity's duty list from the source view and sends btnOK clicks to
 * turnOffDuty. unbind clears the list field, removes the button listener and drops the target, so
 * it can succeed only once.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class FundDutyDialogActivity_ViewBinding<T extends FundDutyDialogActivity> implements Unbinder {
  protected T target;

  private View view2131361899;

  public FundDutyDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lstDutyInfos = Utils.findRequiredViewAsType(source, R.id.lstDutyInfos, "field 'lstDutyInfos'", ListView.class);
    // btnOK is only a click source, not a field, so no cast to a widget type is done.
    view = Utils.findRequiredView(source, R.id.btnOK, "method 'turnOffDuty'");
    view2131361899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnOffDuty(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lstDutyInfos = null;

    // Removing the listener first stops the button from calling into the released activity.
    view2131361899.setOnClickListener(null);
    view2131361899 = null;

    this.target = null;
  }
}
