/*
 * Binds a ReportActivity to its inflated form layout. The constructor finds each widget in source,
 * casts it and stores it in the target's fields. Seven clickable views get listeners that forward
 * to target handlers such as getCaseType, getStartDt, queryMember and goNext. Each clickable view
 * is also kept in a private field of this class, because unbind first nulls every target field and
 * then uses these private copies to remove the listeners. Clearing target at the end makes a
 * second unbind throw.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  private View caseTypeView;

  private View startDtView;

  private View endDtView;

  private View searchView;

  private View credentialValidityView;

  private View plplIdView;

  private View nextView;

  public ReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent from source or the view is not of the given
    // class. The quoted description is the text that names the field in that error.
    target.txtREPT_TYPE = Utils.findRequiredViewAsType(source, R.id.txtCASE_TYPE, "field 'txtREPT_TYPE'", TextView.class);
    target.txtMEME_NAME = Utils.findRequiredViewAsType(source, R.id.etxtMEME_NAME, "field 'txtMEME_NAME'", EditTextWithDelete.class);
    target.txtAPPL_AMT = Utils.findRequiredViewAsType(source, R.id.etxtAPPL_AMT, "field 'txtAPPL_AMT'", EditTextWithDelete.class);
    target.txtSTART_DT = Utils.findRequiredViewAsType(source, R.id.txtVISIT_FRM_DT, "field 'txtSTART_DT'", TextView.class);
    target.txtEND_DT = Utils.findRequiredViewAsType(source, R.id.txtVISIT_TO_DT, "field 'txtEND_DT'", TextView.class);
    target.txtDEDE_NAME = Utils.findRequiredViewAsType(source, R.id.etxtDEDE_NAME, "field 'txtDEDE_NAME'", EditTextWithDelete.class);
    target.txtIMG_COUNT = Utils.findRequiredViewAsType(source, R.id.etxtIMG_COUNT, "field 'txtIMG_COUNT'", EditTextWithDelete.class);
    target.txtCLIV_COUNT = Utils.findRequiredViewAsType(source, R.id.etxtCLIV_COUNT, "field 'txtCLIV_COUNT'", EditTextWithDelete.class);
    target.txtHPHP_NAME = Utils.findRequiredViewAsType(source, R.id.etxtHPHP_NAME, "field 'txtHPHP_NAME'", EditTextWithDelete.class);
    // view is reused for every clickable widget. Each one is found once, cast into the target
    // field if it has one, saved in a private field for unbind, and then given a listener that
    // calls the matching target method.
    View view;
    view = Utils.findRequiredView(source, R.id.CASE_TYPE, "field 'layType' and method 'getCaseType'");
    target.layType = Utils.castView(view, R.id.CASE_TYPE, "field 'layType'", LinearLayout.class);
    caseTypeView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // released on the main thread. A quick double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaseType(p0);
      }
    });
    target.layName = Utils.findRequiredViewAsType(source, R.id.MEME_NAME, "field 'layName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.VISIT_FRM_DT, "field 'layStart' and method 'getStartDt'");
    target.layStart = Utils.castView(view, R.id.VISIT_FRM_DT, "field 'layStart'", LinearLayout.class);
    startDtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartDt(p0);
      }
    });
    // The description names only the method, yet the next line still fills target.layEnd. This
    // layout is both a stored field and a click source, the same as VISIT_FRM_DT.
    view = Utils.findRequiredView(source, R.id.VISIT_TO_DT, "method 'getEndDt'");
    target.layEnd = Utils.castView(view, R.id.VISIT_TO_DT, "field 'layEnd'", LinearLayout.class);
    endDtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEndDt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'queryMember'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryMember(p0);
      }
    });
    // An optional lookup leaves the field null when the id is missing from source. Activity code
    // that reads layout_mention, layoutPhoneNum, layoutMEME_CERT_NO, layoutVALIDITY or imgPhone
    // must therefore handle null. The text fields next to them are still required.
    target.layout_mention = Utils.findOptionalViewAsType(source, R.id.layout_mention, "field 'layout_mention'", LinearLayout.class);
    target.layoutPhoneNum = Utils.findOptionalViewAsType(source, R.id.layoutPhoneNum, "field 'layoutPhoneNum'", LinearLayout.class);
    target.txtPhone_Num = Utils.findRequiredViewAsType(source, R.id.etxtPHONE_NUM, "field 'txtPhone_Num'", EditTextWithDelete.class);
    target.layoutMEME_CERT_NO = Utils.findOptionalViewAsType(source, R.id.MEME_CERT_NO, "field 'layoutMEME_CERT_NO'", LinearLayout.class);
    target.txtMEME_CERT_NO = Utils.findRequiredViewAsType(source, R.id.etxtMEME_CERT_NO, "field 'txtMEME_CERT_NO'", EditTextWithDelete.class);
    target.layoutVALIDITY = Utils.findOptionalViewAsType(source, R.id.MEME_CERT_VALIDITY, "field 'layoutVALIDITY'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtMEME_CERT_VALIDITY, "field 'txtMEME_CERT_VALIDITY' and method 'getCredentialValidity'");
    target.txtMEME_CERT_VALIDITY = Utils.castView(view, R.id.txtMEME_CERT_VALIDITY, "field 'txtMEME_CERT_VALIDITY'", TextView.class);
    credentialValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCredentialValidity(p0);
      }
    });
    // As with VISIT_TO_DT, the method-only description still leads to a cast into
    // target.layoutPLPL_ID.
    view = Utils.findRequiredView(source, R.id.PLPL_ID, "method 'getPLPL_ID'");
    target.layoutPLPL_ID = Utils.castView(view, R.id.PLPL_ID, "field 'layoutPLPL_ID'", LinearLayout.class);
    plplIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPLPL_ID(p0);
      }
    });
    target.txtPLPL_ID = Utils.findRequiredViewAsType(source, R.id.txtPLPL_ID, "field 'txtPLPL_ID'", TextView.class);
    target.imgPhone = Utils.findOptionalViewAsType(source, R.id.imgPhone, "field 'imgPhone'", ImageView.class);
    // The next button has no field on the target. nextView is the only reference to it and is kept
    // solely so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'goNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The guard depends on target being cleared last. An early return here would also mean the
    // private views below were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtREPT_TYPE = null;
    target.txtMEME_NAME = null;
    target.txtAPPL_AMT = null;
    target.txtSTART_DT = null;
    target.txtEND_DT = null;
    target.txtDEDE_NAME = null;
    target.txtIMG_COUNT = null;
    target.txtCLIV_COUNT = null;
    target.txtHPHP_NAME = null;
    target.layType = null;
    target.layName = null;
    target.layStart = null;
    target.layEnd = null;
    target.btnSearch = null;
    target.layout_mention = null;
    target.layoutPhoneNum = null;
    target.txtPhone_Num = null;
    target.layoutMEME_CERT_NO = null;
    target.txtMEME_CERT_NO = null;
    target.layoutVALIDITY = null;
    target.txtMEME_CERT_VALIDITY = null;
    target.layoutPLPL_ID = null;
    target.txtPLPL_ID = null;
    target.imgPhone = null;

    // Listeners are removed through the saved private views because the matching target fields
    // were just nulled. The next button never had a target field.
    caseTypeView.setOnClickListener(null);
    caseTypeView = null;
    startDtView.setOnClickListener(null);
    startDtView = null;
    endDtView.setOnClickListener(null);
    endDtView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    credentialValidityView.setOnClickListener(null);
    credentialValidityView = null;
    plplIdView.setOnClickListener(null);
    plplIdView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    // Clearing target last turns it into the flag that the guard at the top of unbind checks.
    this.target = null;
  }
}
