/*
 * Connects ReportApplyActivity's annotated fields and its btnNext handler to views in a given
 * root, and later disconnects them. The constructor looks up each view by id and casts it to the
 * field's type, then stores it in the activity. It also keeps btnNext so unbind can detach its
 * click listener. unbind nulls every field it set and the stored target, so a second call throws.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class ReportApplyActivity_ViewBinding<T extends ReportApplyActivity> implements Unbinder {
  /**
   * Activity whose fields are set. It is cleared by unbind, which uses null as the "already
   * unbound" marker.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener it attached.
   */
  private View btnNext;

  public ReportApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is missing from source or the view
    // has another type. The activity's fields are therefore non-null after construction.
    target.txtApplyRelation = Utils.findRequiredViewAsType(source, R.id.txtApplyRelation, "field 'txtApplyRelation'", TextView.class);
    target.edtApplyName = Utils.findRequiredViewAsType(source, R.id.edtApplyName, "field 'edtApplyName'", EditTextWithDelete.class);
    target.applyName = Utils.findRequiredViewAsType(source, R.id.applyName, "field 'applyName'", LinearLayout.class);
    target.txtApplySex = Utils.findRequiredViewAsType(source, R.id.txtApplySex, "field 'txtApplySex'", TextView.class);
    target.applySex = Utils.findRequiredViewAsType(source, R.id.applySex, "field 'applySex'", LinearLayout.class);
    target.edtApplyAge = Utils.findRequiredViewAsType(source, R.id.edtApplyAge, "field 'edtApplyAge'", EditTextWithDelete.class);
    target.applyAge = Utils.findRequiredViewAsType(source, R.id.applyAge, "field 'applyAge'", LinearLayout.class);
    target.txtApplyNation = Utils.findRequiredViewAsType(source, R.id.txtApplyNation, "field 'txtApplyNation'", TextView.class);
    target.applyNation = Utils.findRequiredViewAsType(source, R.id.applyNation, "field 'applyNation'", LinearLayout.class);
    target.txtCertType = Utils.findRequiredViewAsType(source, R.id.txtCertType, "field 'txtCertType'", TextView.class);
    target.certType = Utils.findRequiredViewAsType(source, R.id.certType, "field 'certType'", LinearLayout.class);
    target.edtApplyCertNo = Utils.findRequiredViewAsType(source, R.id.edtApplyCertNo, "field 'edtApplyCertNo'", EditTextWithDelete.class);
    target.certNo = Utils.findRequiredViewAsType(source, R.id.certNo, "field 'certNo'", LinearLayout.class);
    target.txtCertEnd = Utils.findRequiredViewAsType(source, R.id.txtCertEnd, "field 'txtCertEnd'", TextView.class);
    target.certEnd = Utils.findRequiredViewAsType(source, R.id.certEnd, "field 'certEnd'", LinearLayout.class);
    target.edtApplyCareer = Utils.findRequiredViewAsType(source, R.id.edtApplyCareer, "field 'edtApplyCareer'", EditTextWithDelete.class);
    target.applyCareer = Utils.findRequiredViewAsType(source, R.id.applyCareer, "field 'applyCareer'", LinearLayout.class);
    target.edtApplyPhone = Utils.findRequiredViewAsType(source, R.id.edtApplyPhone, "field 'edtApplyPhone'", EditTextWithDelete.class);
    target.applyPhone = Utils.findRequiredViewAsType(source, R.id.applyPhone, "field 'applyPhone'", LinearLayout.class);
    target.edtApplyAddress = Utils.findRequiredViewAsType(source, R.id.edtApplyAddress, "field 'edtApplyAddress'", EditTextWithDelete.class);
    target.applyAddress = Utils.findRequiredViewAsType(source, R.id.applyAddress, "field 'applyAddress'", LinearLayout.class);
    target.cbCertEnd = Utils.findRequiredViewAsType(source, R.id.cbCertEnd, "field 'cbCertEnd'", CheckBox.class);
    View view;
    // btnNext has no field in the activity. It is found only to route its clicks to onNextClicked.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onNextClicked'");
    btnNext = view;
    // DebouncingOnClickListener drops a click that follows too closely after another, so a quick
    // double tap calls onNextClicked once rather than starting two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise find btnNext already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtApplyRelation = null;
    target.edtApplyName = null;
    target.applyName = null;
    target.txtApplySex = null;
    target.applySex = null;
    target.edtApplyAge = null;
    target.applyAge = null;
    target.txtApplyNation = null;
    target.applyNation = null;
    target.txtCertType = null;
    target.certType = null;
    target.edtApplyCertNo = null;
    target.certNo = null;
    target.txtCertEnd = null;
    target.certEnd = null;
    target.edtApplyCareer = null;
    target.applyCareer = null;
    target.edtApplyPhone = null;
    target.applyPhone = null;
    target.edtApplyAddress = null;
    target.applyAddress = null;
    target.cbCertEnd = null;

    // Detaches the listener before dropping the reference, so the button no longer holds a
    // callback into the activity.
    btnNext.setOnClickListener(null);
    btnNext = null;

    this.target = null;
  }
}
