/*
 * Connects the three clickable views of ScanInvoiceActivity's layout to goScan, goQRcodeScan and
 * goManualInput, and keeps each view so unbind can detach its listener and drop the activity
 * reference.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class ScanInvoiceActivity_ViewBinding<T extends ScanInvoiceActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear this view's listener.
   */
  private View view2131690118;

  private View view2131690119;

  private View view2131690120;

  public ScanInvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the method-name string only
    // fills that error message.
    view = Utils.findRequiredView(source, R.id.ivScanQRcode, "method 'goScan'");
    view2131690118 = view;
    // The debouncing listener drops a click that follows the previous one too closely, so a double
    // tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goScan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClickAndScan, "method 'goQRcodeScan'");
    view2131690119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goQRcodeScan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvManualInput, "method 'goManualInput'");
    view2131690120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goManualInput(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here, because the first call ends by clearing target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    view2131690118.setOnClickListener(null);
    view2131690118 = null;
    view2131690119.setOnClickListener(null);
    view2131690119 = null;
    view2131690120.setOnClickListener(null);
    view2131690120 = null;

    this.target = null;
  }
}
