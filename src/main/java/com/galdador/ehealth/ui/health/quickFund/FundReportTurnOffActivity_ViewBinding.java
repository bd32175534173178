/*
 * Connects a FundReportTurnOffActivity to its layout. The constructor looks up the four required
 * text views and routes taps on the invoices button to showInvoices, and unbind reverses both
 * steps. The button view is kept in a field only so that unbind can detach its listener.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class FundReportTurnOffActivity_ViewBinding<T extends FundReportTurnOffActivity> implements Unbinder {
  protected T target;

  private View view2131361911;

  public FundReportTurnOffActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTurnOffREPT_ID = Utils.findRequiredViewAsType(source, R.id.tvTurnOffREPT_ID, "field 'tvTurnOffREPT_ID'", TextView.class);
    target.tvTurnOffMEME_NAME = Utils.findRequiredViewAsType(source, R.id.tvTurnOffMEME_NAME, "field 'tvTurnOffMEME_NAME'", TextView.class);
    target.tvTurnOffQUEUE_DESC = Utils.findRequiredViewAsType(source, R.id.tvTurnOffQUEUE_DESC, "field 'tvTurnOffQUEUE_DESC'", TextView.class);
    target.tvTurnOffReason = Utils.findRequiredViewAsType(source, R.id.tvTurnOffReason, "field 'tvTurnOffReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnTurnOffInvoices, "method 'showInvoices'");
    view2131361911 = view;
    // The debouncing listener drops a tap that follows another too closely, so a fast double tap
    // runs showInvoices once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInvoices(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTurnOffREPT_ID = null;
    target.tvTurnOffMEME_NAME = null;
    target.tvTurnOffQUEUE_DESC = null;
    target.tvTurnOffReason = null;

    // Detaching the listener drops its reference to the activity, so the button no longer holds on
    // to it.
    view2131361911.setOnClickListener(null);
    view2131361911 = null;

    this.target = null;
  }
}
