/*
 * Binds FundReportListActivity's ViewPager field and sends btnNewFundReport clicks to
 * newFundReport. unbind clears the field, removes the listener and drops the target; calling it
 * twice throws.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class FundReportListActivity_ViewBinding<T extends FundReportListActivity> implements Unbinder {
  protected T target;

  private View view2131361901;

  public FundReportListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vpFundReport = Utils.findRequiredViewAsType(source, R.id.vpFundReport, "field 'vpFundReport'", ViewPager.class);
    // The add button is only a click source, so it is looked up as a plain View and not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.btnNewFundReport, "method 'newFundReport'");
    view2131361901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newFundReport(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpFundReport = null;

    // The listener is removed before the reference goes, so the button cannot call into the
    // released activity.
    view2131361901.setOnClickListener(null);
    view2131361901 = null;

    this.target = null;
  }
}
