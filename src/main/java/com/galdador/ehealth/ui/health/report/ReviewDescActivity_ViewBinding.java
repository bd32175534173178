/*
 * Binds a ReviewDescActivity to its layout. btnEdit and btnCancel are stored as Buttons and
 * forward debounced clicks to goEdit and cancelReport. Three text views are stored as plain
 * fields. unbind clears the five fields and both listeners, then the target, after which another
 * call throws.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class ReviewDescActivity_ViewBinding<T extends ReviewDescActivity> implements Unbinder {
  protected T target;

  private View view2131362097;

  private View view2131362096;

  public ReviewDescActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view serves as a field and as a click source: it is cast to Button for the field
    // and kept untyped for listener removal.
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'goEdit'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", Button.class);
    view2131362096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancelReport'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view2131362097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelReport(p0);
      }
    });
    target.tvOffPrompt = Utils.findRequiredViewAsType(source, R.id.tvOffPrompt, "field 'tvOffPrompt'", TextView.class);
    // txtReason is the only optional lookup here. A layout without it leaves the field null
    // instead of failing the bind, so code using the field has to allow for null.
    target.txtReason = Utils.findOptionalViewAsType(source, R.id.txtReason, "field 'txtReason'", TextView.class);
    target.tvCanceledReportMention = Utils.findRequiredViewAsType(source, R.id.tvCanceledReportMention, "field 'tvCanceledReportMention'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnEdit = null;
    target.btnCancel = null;
    target.tvOffPrompt = null;
    target.txtReason = null;
    target.tvCanceledReportMention = null;

    // Listeners are removed in the reverse of the order they were set, then the references
    // dropped; the order between the two buttons has no effect.
    view2131362097.setOnClickListener(null);
    view2131362097 = null;
    view2131362096.setOnClickListener(null);
    view2131362096 = null;

    this.target = null;
  }
}
