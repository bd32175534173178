/*
 * Connects FundAccountActivity's fields and click handlers to the views in its inflated layout,
 * and unbind undoes all of it. The constructor looks up each view by id, assigns it to the
 * activity's field and attaches listeners that call getBank and goNext. The two clickable views
 * are also kept here so unbind can detach their listeners before clearing every reference.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class FundAccountActivity_ViewBinding<T extends FundAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131689631;

  private View view2131689649;

  public FundAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail with an exception naming the field if the layout lacks the id or
    // the view has another type.
    target.txtBANK_NAME = Utils.findRequiredViewAsType(source, R.id.etxtBANK_NAME, "field 'txtBANK_NAME'", EditTextWithDelete.class);
    target.txtACCOUNT_NO = Utils.findRequiredViewAsType(source, R.id.etxtACCOUNT_NO, "field 'txtACCOUNT_NO'", EditTextWithDelete.class);
    target.txtACCOUNT_NAME = Utils.findRequiredViewAsType(source, R.id.etxtACCOUNT_NAME, "field 'txtACCOUNT_NAME'", EditTextWithDelete.class);
    target.txtBANK_SITE = Utils.findRequiredViewAsType(source, R.id.etxtBANK_SITE, "field 'txtBANK_SITE'", EditTextWithDelete.class);
    // btnSearch is both a field and a click target, so it is looked up once and then cast to its
    // field type.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'getBank'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    view2131689631 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open the bank picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBank(p0);
      }
    });
    // btnNext has no field in the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'goNext'");
    view2131689649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice is rejected, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtBANK_NAME = null;
    target.txtACCOUNT_NO = null;
    target.txtACCOUNT_NAME = null;
    target.txtBANK_SITE = null;
    target.btnSearch = null;

    view2131689631.setOnClickListener(null);
    view2131689631 = null;
    view2131689649.setOnClickListener(null);
    view2131689649 = null;

    this.target = null;
  }
}
