/*
 * Binds tvID and rlOfflineDesc to the activity's fields. Clicks on rlOfflineDesc, rlPrint and
 * rlClose go to goReport, print and finalClose through debouncing listeners. Each lookup is
 * required, so a layout missing any of these ids fails when binding. unbind clears the two fields
 * and detaches the three listeners. It then nulls target, so a second unbind throws.
 */
package com.galdador.ehealth.ui.health.batch;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class BatchConfirmActivity_ViewBinding<T extends BatchConfirmActivity> implements Unbinder {
  protected T target;

  private View view2131689724;

  private View view2131689725;

  private View view2131689726;

  public BatchConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    // rlOfflineDesc is both a field and a click target, so it is found untyped and then cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlOfflineDesc, "field 'rlOfflineDesc' and method 'goReport'");
    target.rlOfflineDesc = Utils.castView(view, R.id.rlOfflineDesc, "field 'rlOfflineDesc'", RelativeLayout.class);
    view2131689724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goReport(p0);
      }
    });
    // rlPrint and rlClose only get listeners and have no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.rlPrint, "method 'print'");
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.print(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlClose, "method 'finalClose'");
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finalClose(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvID = null;
    target.rlOfflineDesc = null;

    // Detaching removes the listeners' captured reference to the activity from these views.
    view2131689724.setOnClickListener(null);
    view2131689724 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;

    this.target = null;
  }
}
