/*
 * Connects ReportFinalActivity's bound fields and click handlers to the views of its layout, and
 * undoes this in unbind. The constructor looks up each view in source, assigns it to the target's
 * field, and attaches debouncing listeners that forward btnPrint clicks to printTag and btnClose
 * clicks to finalClose. Both button views are kept in fields so unbind can detach their listeners.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class ReportFinalActivity_ViewBinding<T extends ReportFinalActivity> implements Unbinder {
  protected T target;

  private View view2131690111;

  private View view2131690110;

  public ReportFinalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tlProcess = Utils.findRequiredViewAsType(source, R.id.tlProcess, "field 'tlProcess'", TableLayout.class);
    // btnPrint is looked up once and serves both as the field value and as the view for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnPrint, "field 'btnPrint' and method 'printTag'");
    target.btnPrint = Utils.castView(view, R.id.btnPrint, "field 'btnPrint'", Button.class);
    view2131690111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printTag(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'finalClose'");
    view2131690110 = view;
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
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvID = null;
    target.tlProcess = null;
    target.btnPrint = null;

    view2131690111.setOnClickListener(null);
    view2131690111 = null;
    view2131690110.setOnClickListener(null);
    view2131690110 = null;

    this.target = null;
  }
}
