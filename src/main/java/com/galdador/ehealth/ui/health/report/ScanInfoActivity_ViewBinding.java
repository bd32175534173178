/*
 * Connects the scanner image and the scan button in a ScanInfoActivity layout to its goScan and
 * goQRcodeScan handlers, and removes those listeners again on unbind.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class ScanInfoActivity_ViewBinding<T extends ScanInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Both views are kept so unbind can detach their listeners.
   */
  private View view2131690118;

  private View view2131690119;

  public ScanInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivScanQRcode, "method 'goScan'");
    view2131690118 = view;
    // The debouncing listener drops a tap that comes right after another, so a double tap starts
    // one scan.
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
  }

  @Override
  public void unbind() {
    // Unbinding a second time fails at once, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    view2131690118.setOnClickListener(null);
    view2131690118 = null;
    view2131690119.setOnClickListener(null);
    view2131690119 = null;

    this.target = null;
  }
}
