/*
 * Connects a FundReportResultActivity to its layout. The constructor looks up four text views and
 * the results list in the given root view and stores them in the activity's fields, and unbind
 * clears them again. Each lookup is required, so a layout without one of these ids fails at bind
 * time instead of leaving a null field.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class FundReportResultActivity_ViewBinding<T extends FundReportResultActivity> implements Unbinder {
  protected T target;

  public FundReportResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvResultREPT_ID = Utils.findRequiredViewAsType(source, R.id.tvResultREPT_ID, "field 'tvResultREPT_ID'", TextView.class);
    target.tvResultMEME_NAME = Utils.findRequiredViewAsType(source, R.id.tvResultMEME_NAME, "field 'tvResultMEME_NAME'", TextView.class);
    target.tvResultAccount = Utils.findRequiredViewAsType(source, R.id.tvResultAccount, "field 'tvResultAccount'", TextView.class);
    target.tvResultPayAmt = Utils.findRequiredViewAsType(source, R.id.tvResultPayAmt, "field 'tvResultPayAmt'", TextView.class);
    target.lstFundResults = Utils.findRequiredViewAsType(source, R.id.lstFundResults, "field 'lstFundResults'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call is rejected, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvResultREPT_ID = null;
    target.tvResultMEME_NAME = null;
    target.tvResultAccount = null;
    target.tvResultPayAmt = null;
    target.lstFundResults = null;

    this.target = null;
  }
}
