/*
 * Connects an invoice-list screen to its views and click handlers in Butter Knife style. The
 * constructor looks up four views in the given source view, stores them in the target's fields,
 * and attaches debounced click listeners that pass taps on two buttons to the target's
 * continueInput and goFundNext methods. unbind reverses all of this and can succeed only once per
 * binding.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class InvoiceListActivity_ViewBinding<T extends InvoiceListActivity> implements Unbinder {
  protected T target;

  private View view2131689953;

  private View view2131689952;

  public InvoiceListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The required lookups throw if the id is absent or the view has a different type, so the
    // layout and the field types must match.
    target.layBottomProgress_sign = Utils.findRequiredViewAsType(source, R.id.layBottomProgress_sign, "field 'layBottomProgress_sign'", LinearLayout.class);
    target.percent_sign = Utils.findRequiredViewAsType(source, R.id.percent_sign, "field 'percent_sign'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnContinueInput, "field 'btnContinueInput' and method 'continueInput'");
    target.btnContinueInput = Utils.castView(view, R.id.btnContinueInput, "field 'btnContinueInput'", Button.class);
    // Kept so that unbind can remove the listener from this exact view.
    view2131689953 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call continueInput
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueInput(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFundNext, "field 'btnFundNext' and method 'goFundNext'");
    target.btnFundNext = Utils.castView(view, R.id.btnFundNext, "field 'btnFundNext'", Button.class);
    view2131689952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFundNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the previous unbind set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layBottomProgress_sign = null;
    target.percent_sign = null;
    target.btnContinueInput = null;
    target.btnFundNext = null;

    view2131689953.setOnClickListener(null);
    view2131689953 = null;
    view2131689952.setOnClickListener(null);
    view2131689952 = null;

    this.target = null;
  }
}
