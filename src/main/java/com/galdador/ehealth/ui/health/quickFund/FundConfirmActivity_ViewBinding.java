/*
 * Connects FundConfirmActivity's seven text fields and two click handlers to the views in its
 * layout, and unbind undoes the connection. The constructor finds every view by id and assigns the
 * text views to the activity's fields. It attaches debouncing listeners so that the choose-account
 * view calls chooseAccount and the confirm button calls confirmFundReport. The two clickable views
 * have no fields of their own in the activity, so they are held here only so unbind can detach
 * their listeners. unbind then nulls the activity's fields and its own reference to it.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class FundConfirmActivity_ViewBinding<T extends FundConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the choose-account view so unbind can remove its listener.
   */
  private View view2131689853;

  private View view2131689858;

  public FundConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception naming the field.
    target.tvFundUserName = Utils.findRequiredViewAsType(source, R.id.tvFundUserName, "field 'tvFundUserName'", TextView.class);
    target.tvFundUserCertNo = Utils.findRequiredViewAsType(source, R.id.tvFundUserCertNo, "field 'tvFundUserCertNo'", TextView.class);
    target.tvFundInvoiceCount = Utils.findRequiredViewAsType(source, R.id.tvFundInvoiceCount, "field 'tvFundInvoiceCount'", TextView.class);
    target.tvFundBankName = Utils.findRequiredViewAsType(source, R.id.tvFundBankName, "field 'tvFundBankName'", TextView.class);
    target.tvFundAccountName = Utils.findRequiredViewAsType(source, R.id.tvFundAccountName, "field 'tvFundAccountName'", TextView.class);
    target.tvFundAccountNo = Utils.findRequiredViewAsType(source, R.id.tvFundAccountNo, "field 'tvFundAccountNo'", TextView.class);
    target.tvFundCellphone = Utils.findRequiredViewAsType(source, R.id.tvFundCellphone, "field 'tvFundCellphone'", TextView.class);
    // tvChooseAccount is looked up only for its click handler; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tvChooseAccount, "method 'chooseAccount'");
    view2131689853 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap opens the account list only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFundConfirm, "method 'confirmFundReport'");
    view2131689858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmFundReport(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFundUserName = null;
    target.tvFundUserCertNo = null;
    target.tvFundInvoiceCount = null;
    target.tvFundBankName = null;
    target.tvFundAccountName = null;
    target.tvFundAccountNo = null;
    target.tvFundCellphone = null;

    // The listeners are removed before the views are dropped, so the views no longer call into the
    // activity once it is unbound.
    view2131689853.setOnClickListener(null);
    view2131689853 = null;
    view2131689858.setOnClickListener(null);
    view2131689858 = null;

    this.target = null;
  }
}
