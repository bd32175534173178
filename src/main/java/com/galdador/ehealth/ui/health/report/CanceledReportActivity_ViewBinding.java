/*
 * Binds CanceledReportActivity's required lstCanceledReport list from the layout in the
 * constructor and nulls it in unbind. A second unbind throws, because the first one clears target.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class CanceledReportActivity_ViewBinding<T extends CanceledReportActivity> implements Unbinder {
  protected T target;

  public CanceledReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.lstCanceledReport = Utils.findRequiredViewAsType(source, R.id.lstCanceledReport, "field 'lstCanceledReport'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lstCanceledReport = null;

    this.target = null;
  }
}
