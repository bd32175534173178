/*
 * Connects an InvoiceActivity to its layout. The constructor looks up the five required input
 * fields and routes taps on the save button to saveInvoice, and unbind clears the fields and
 * detaches that listener. A missing id fails at bind time instead of leaving a null field.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class InvoiceActivity_ViewBinding<T extends InvoiceActivity> implements Unbinder {
  protected T target;

  private View view2131361917;

  public InvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etFPDM = Utils.findRequiredViewAsType(source, R.id.etFPDM, "field 'etFPDM'", EditTextWithDelete.class);
    target.etFPHM = Utils.findRequiredViewAsType(source, R.id.etFPHM, "field 'etFPHM'", EditTextWithDelete.class);
    target.etKPRQ = Utils.findRequiredViewAsType(source, R.id.etKPRQ, "field 'etKPRQ'", EditTextWithDelete.class);
    target.etGOODSAMOUNT = Utils.findRequiredViewAsType(source, R.id.etGOODSAMOUNT, "field 'etGOODSAMOUNT'", EditTextWithDelete.class);
    target.etCODE = Utils.findRequiredViewAsType(source, R.id.etCODE, "field 'etCODE'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.btnSaveInvoice, "method 'saveInvoice'");
    // The save button is kept only so that unbind can remove its listener later.
    view2131361917 = view;
    // Taps that closely follow another are dropped, so a fast double tap on save makes one save
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveInvoice(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etFPDM = null;
    target.etFPHM = null;
    target.etKPRQ = null;
    target.etGOODSAMOUNT = null;
    target.etCODE = null;

    view2131361917.setOnClickListener(null);
    view2131361917 = null;

    this.target = null;
  }
}
