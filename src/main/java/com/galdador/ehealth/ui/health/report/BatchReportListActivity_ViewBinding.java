/*
 * Binds BatchReportListActivity's six annotated view fields and wires the btnReg and btnConfirm
 * clicks to regReport and confirmBatch. The constructor looks everything up in the given source
 * view; unbind clears the fields and listeners and may run only once per binding.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class BatchReportListActivity_ViewBinding<T extends BatchReportListActivity> implements Unbinder {
  protected T target;

  private View btnRegView;

  private View btnConfirmView;

  public BatchReportListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is of another type; the
    // description string names the field in the error message.
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", ListView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
    target.layout_mention = Utils.findRequiredViewAsType(source, R.id.layout_mention, "field 'layout_mention'", LinearLayout.class);
    target.tvBatchCaseMention = Utils.findRequiredViewAsType(source, R.id.tvBatchCaseMention, "field 'tvBatchCaseMention'", TextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnReg, "method 'regReport'");
    btnRegView = view;
    // The debouncing listener drops a repeated click that comes before the previous one has been
    // handled, so a double tap does not start two screens or two confirm requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regReport(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'confirmBatch'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmBatch(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup1 = null;
    target.list1 = null;
    target.layBottom = null;
    target.layout_mention = null;
    target.tvBatchCaseMention = null;
    target.layTop = null;

    // Clearing the listeners drops the click handlers' references to the activity once the binding
    // is released.
    btnRegView.setOnClickListener(null);
    btnRegView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
