/*
 * Wires a ReportListActivity to its layout. The constructor stores the report list view into the
 * activity and forwards debounced clicks on three buttons to newReport, showGuide and
 * showCanceled. Each button view is kept in a field so that unbind can detach its listener later.
 * unbind must follow construction and may run once; a second call throws.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class ReportListActivity_ViewBinding<T extends ReportListActivity> implements Unbinder {
  protected T target;

  private View view2131362089;

  private View view2131362086;

  private View view2131362087;

  /**
   * The findRequired lookups in ButterKnife throw when source lacks the id, so a layout missing
   * any of these four views fails at bind time rather than on a click.
   */
  public ReportListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lstReport = Utils.findRequiredViewAsType(source, R.id.lstReport, "field 'lstReport'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnNew, "method 'newReport'");
    view2131362089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newReport(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGuide, "method 'showGuide'");
    view2131362086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGuide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCanceled, "method 'showCanceled'");
    view2131362087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCanceled(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, because its last step clears it; the check turns a
    // repeated call into a clear exception instead of a null dereference on the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lstReport = null;

    view2131362089.setOnClickListener(null);
    view2131362089 = null;
    view2131362086.setOnClickListener(null);
    view2131362086 = null;
    view2131362087.setOnClickListener(null);
    view2131362087 = null;

    this.target = null;
  }
}
