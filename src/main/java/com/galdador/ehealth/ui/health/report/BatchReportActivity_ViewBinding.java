/*
 * Butter Knife binding for BatchReportActivity: the constructor finds each required view in
 * source, stores it in the activity's fields, and attaches debounced click listeners that call
 * getCaseType, chooseVisitDate, searchMember and onViewClicked. Views that carry a click handler
 * are also kept in this class's own fields so unbind can detach their listeners. unbind nulls the
 * activity's fields, removes those listeners and drops target, so a second call throws
 * IllegalStateException.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class BatchReportActivity_ViewBinding<T extends BatchReportActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds a clickable view only so that unbind can clear its listener
   * later.
   */
  private View llCaseTypeView;

  private View llVisitDateView;

  private View btnSearchView;

  private View btnNextView;

  public BatchReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw if the id is missing from the layout or the view has a
    // different type, so a layout change that drops or retypes a view fails here, at bind time.
    target.edtMEMENAME = Utils.findRequiredViewAsType(source, R.id.edtMEME_NAME, "field 'edtMEMENAME'", EditTextWithDelete.class);
    target.edtMEMECERTNO = Utils.findRequiredViewAsType(source, R.id.edtMEME_CERT_NO, "field 'edtMEMECERTNO'", EditTextWithDelete.class);
    target.edtAPPLYNAME = Utils.findRequiredViewAsType(source, R.id.edtAPPLY_NAME, "field 'edtAPPLYNAME'", EditTextWithDelete.class);
    target.edtAPPLYCERTNO = Utils.findRequiredViewAsType(source, R.id.edtAPPLY_CERT_NO, "field 'edtAPPLYCERTNO'", EditTextWithDelete.class);
    target.txtCASETYPE = Utils.findRequiredViewAsType(source, R.id.txtCASE_TYPE, "field 'txtCASETYPE'", TextView.class);
    target.txtVISITFRMDT = Utils.findRequiredViewAsType(source, R.id.txtVISIT_FRM_DT, "field 'txtVISITFRMDT'", TextView.class);
    target.etxtAPPLAMT = Utils.findRequiredViewAsType(source, R.id.etxtAPPL_AMT, "field 'etxtAPPLAMT'", EditTextWithDelete.class);
    target.etxtIMGCOUNT = Utils.findRequiredViewAsType(source, R.id.etxtIMG_COUNT, "field 'etxtIMGCOUNT'", EditTextWithDelete.class);
    target.etxtCLIVCOUNT = Utils.findRequiredViewAsType(source, R.id.etxtCLIV_COUNT, "field 'etxtCLIVCOUNT'", EditTextWithDelete.class);
    target.etxtPHONE_NUM = Utils.findRequiredViewAsType(source, R.id.etxtPHONE_NUM, "field 'etxtPHONE_NUM'", EditTextWithDelete.class);
    View view;
    // The same view fills the llCaseType field and carries the getCaseType handler, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.llCaseType, "field 'llCaseType' and method 'getCaseType'");
    target.llCaseType = Utils.castView(view, R.id.llCaseType, "field 'llCaseType'", LinearLayout.class);
    llCaseTypeView = view;
    // The debouncing listener keeps repeated rapid taps from running the handler more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaseType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVisitDate, "field 'llVisitDate' and method 'chooseVisitDate'");
    target.llVisitDate = Utils.castView(view, R.id.llVisitDate, "field 'llVisitDate'", LinearLayout.class);
    llVisitDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVisitDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'searchMember'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchMember(p0);
      }
    });
    // The Next button has no field in the activity; it is looked up only for its click, which
    // calls onViewClicked without the view and may start a save.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes a repeated unbind fail at once instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only fields the activity declares are cleared; the Next button has no field, so it appears
    // only among the listeners below.
    target.edtMEMENAME = null;
    target.edtMEMECERTNO = null;
    target.edtAPPLYNAME = null;
    target.edtAPPLYCERTNO = null;
    target.txtCASETYPE = null;
    target.txtVISITFRMDT = null;
    target.etxtAPPLAMT = null;
    target.etxtIMGCOUNT = null;
    target.etxtCLIVCOUNT = null;
    target.etxtPHONE_NUM = null;
    target.llCaseType = null;
    target.llVisitDate = null;
    target.btnSearch = null;

    // Removing the listeners stops the views from referencing the activity through the anonymous
    // listeners after unbinding.
    llCaseTypeView.setOnClickListener(null);
    llCaseTypeView = null;
    llVisitDateView.setOnClickListener(null);
    llVisitDateView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
