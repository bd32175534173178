/*
 * Binds ReportInfoConfirmActivity's eighteen text-view fields and its next-button handler to the
 * views of its layout, and releases them in unbind. The constructor looks up each required view in
 * source by resource ID and assigns it to the matching field, so it must run before onCreate's
 * setText calls. btnNext gets a debouncing listener that calls onViewClicked. Its view is kept in
 * view2131689649 so unbind can detach the listener. unbind clears every field and succeeds only
 * once per binding.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class ReportInfoConfirmActivity_ViewBinding<T extends ReportInfoConfirmActivity> implements Unbinder {
  protected T target;

  private View view2131689649;

  public ReportInfoConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if an ID is missing from the layout or the view is not a
    // TextView, and the quoted field name is used in that error message.
    target.tvMEMENAME = Utils.findRequiredViewAsType(source, R.id.tvMEME_NAME, "field 'tvMEMENAME'", TextView.class);
    target.tvMEMECERTNO = Utils.findRequiredViewAsType(source, R.id.tvMEME_CERT_NO, "field 'tvMEMECERTNO'", TextView.class);
    target.tvUSUSNAME = Utils.findRequiredViewAsType(source, R.id.tvUSUS_NAME, "field 'tvUSUSNAME'", TextView.class);
    target.tvUSUSCERTNO = Utils.findRequiredViewAsType(source, R.id.tvUSUS_CERT_NO, "field 'tvUSUSCERTNO'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    target.tvGPGPNAME = Utils.findRequiredViewAsType(source, R.id.tvGPGP_NAME, "field 'tvGPGPNAME'", TextView.class);
    target.tvCASETYPE = Utils.findRequiredViewAsType(source, R.id.tvCASE_TYPE, "field 'tvCASETYPE'", TextView.class);
    target.tvVISITFRMDT = Utils.findRequiredViewAsType(source, R.id.tvVISIT_FRM_DT, "field 'tvVISITFRMDT'", TextView.class);
    target.tvHPHPNAME = Utils.findRequiredViewAsType(source, R.id.tvHPHP_NAME, "field 'tvHPHPNAME'", TextView.class);
    target.tvDEDENAME = Utils.findRequiredViewAsType(source, R.id.tvDEDE_NAME, "field 'tvDEDENAME'", TextView.class);
    target.tvAPPLAMT = Utils.findRequiredViewAsType(source, R.id.tvAPPL_AMT, "field 'tvAPPLAMT'", TextView.class);
    target.tvIMGCOUNT = Utils.findRequiredViewAsType(source, R.id.tvIMG_COUNT, "field 'tvIMGCOUNT'", TextView.class);
    target.tvACCOUNTNAME = Utils.findRequiredViewAsType(source, R.id.tvACCOUNT_NAME, "field 'tvACCOUNTNAME'", TextView.class);
    target.tvCARDHOLDERCERTID = Utils.findRequiredViewAsType(source, R.id.tvCARD_HOLDER_CERT_ID, "field 'tvCARDHOLDERCERTID'", TextView.class);
    target.tvBANKNAME = Utils.findRequiredViewAsType(source, R.id.tvBANK_NAME, "field 'tvBANKNAME'", TextView.class);
    target.tvBANKSITE = Utils.findRequiredViewAsType(source, R.id.tvBANK_SITE, "field 'tvBANKSITE'", TextView.class);
    target.tvACCOUNTNO = Utils.findRequiredViewAsType(source, R.id.tvACCOUNT_NO, "field 'tvACCOUNTNO'", TextView.class);
    target.tvPHONE_NUM = Utils.findRequiredViewAsType(source, R.id.tvPHONE_NUM, "field 'tvPHONE_NUM'", TextView.class);
    // btnNext has no field in the activity; the view is looked up only to attach its click
    // listener, which ignores the clicked view because onViewClicked takes no arguments.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    view2131689649 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap does not start AutherizationActivity twice.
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
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMEMENAME = null;
    target.tvMEMECERTNO = null;
    target.tvUSUSNAME = null;
    target.tvUSUSCERTNO = null;
    target.tvRelation = null;
    target.tvGPGPNAME = null;
    target.tvCASETYPE = null;
    target.tvVISITFRMDT = null;
    target.tvHPHPNAME = null;
    target.tvDEDENAME = null;
    target.tvAPPLAMT = null;
    target.tvIMGCOUNT = null;
    target.tvACCOUNTNAME = null;
    target.tvCARDHOLDERCERTID = null;
    target.tvBANKNAME = null;
    target.tvBANKSITE = null;
    target.tvACCOUNTNO = null;
    target.tvPHONE_NUM = null;

    // Detaching the listener drops its reference to the activity, which the listener holds through
    // the captured target.
    view2131689649.setOnClickListener(null);
    view2131689649 = null;

    this.target = null;
  }
}
