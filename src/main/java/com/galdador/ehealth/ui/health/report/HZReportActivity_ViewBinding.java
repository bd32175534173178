/*
 * Binds an HZReportActivity to the views of its layout and later releases them. The constructor
 * finds each view by resource id under the given source view and stores it in a field of the
 * target. It also attaches debounced click listeners that forward taps to target methods: the
 * date, sex, birthday and case type pickers, the member search and the next step. Views that carry
 * a listener are also kept in private fields here, so unbind can detach their listeners after
 * clearing the target's fields. Call the constructor before unbind, and call unbind only once.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class HZReportActivity_ViewBinding<T extends HZReportActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and a null value then marks
   * the bindings as already released.
   */
  protected T target;

  /**
   * Each private View field like this holds one clicked view so that unbind can remove its
   * listener. The Next button has no field in the target, so its field here is the only reference
   * kept to it.
   */
  private View view2131689893;

  private View view2131689889;

  private View view2131689876;

  private View view2131689878;

  private View view2131689877;

  private View view2131689631;

  private View view2131689649;

  private View view2131689879;

  /**
   * Every lookup here is required. If source has no view with the id, or the view is not of the
   * expected class, ButterKnife's Utils throws an IllegalStateException that names the quoted
   * field or method. A layout change therefore fails at bind time rather than later as a null
   * field.
   */
  public HZReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMEME_NAME = Utils.findRequiredViewAsType(source, R.id.tvMEME_NAME, "field 'tvMEME_NAME'", TextView.class);
    // The field named txtREPT_TYPE is filled from the view whose id is txtCASE_TYPE, so search the
    // layout by that id when changing this view.
    target.txtREPT_TYPE = Utils.findRequiredViewAsType(source, R.id.txtCASE_TYPE, "field 'txtREPT_TYPE'", TextView.class);
    // The view is found once with findRequiredView and then cast separately, so the same reference
    // serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.VISIT_TO_DT, "method 'getEndDt'");
    target.layEnd = Utils.castView(view, R.id.VISIT_TO_DT, "field 'layEnd'", LinearLayout.class);
    view2131689893 = view;
    // DebouncingOnClickListener ignores any debounced click, on this view or another, from the
    // moment one is handled until it re-enables itself on the main thread. A quick double tap
    // therefore opens one picker, not two. p0 is the clicked view and is passed on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEndDt(p0);
      }
    });
    target.txtEND_DT = Utils.findRequiredViewAsType(source, R.id.txtVISIT_TO_DT, "field 'txtEND_DT'", TextView.class);
    target.txtSTART_DT = Utils.findRequiredViewAsType(source, R.id.txtVISIT_FRM_DT, "field 'txtSTART_DT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'queryMember'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    view2131689631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryMember(p0);
      }
    });
    target.edtHPHP_NAME = Utils.findRequiredViewAsType(source, R.id.edtHPHP_NAME, "field 'edtHPHP_NAME'", EditTextWithDelete.class);
    target.edtAPPL_AMT = Utils.findRequiredViewAsType(source, R.id.edtAPPL_AMT, "field 'edtAPPL_AMT'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.tvCertEnd, "field 'tvCertEnd' and method 'getCertEnd'");
    target.tvCertEnd = Utils.castView(view, R.id.tvCertEnd, "field 'tvCertEnd'", TextView.class);
    view2131689876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCertEnd(p0);
      }
    });
    // Several inputs, like this one, are typed as EditTextWithDelete. Because the cast checks the
    // class, replacing one in the layout with a plain EditText makes binding throw.
    target.txtDEDE_NAME = Utils.findRequiredViewAsType(source, R.id.etxtDEDE_NAME, "field 'txtDEDE_NAME'", EditTextWithDelete.class);
    target.edtVisitCareer = Utils.findRequiredViewAsType(source, R.id.edtVisitCareer, "field 'edtVisitCareer'", EditTextWithDelete.class);
    target.edtVisitAddress = Utils.findRequiredViewAsType(source, R.id.edtVisitAddress, "field 'edtVisitAddress'", EditTextWithDelete.class);
    target.edtVisitNation = Utils.findRequiredViewAsType(source, R.id.edtVisitNation, "field 'edtVisitNation'", EditTextWithDelete.class);
    target.tvCertNo = Utils.findRequiredViewAsType(source, R.id.tvCertNo, "field 'tvCertNo'", TextView.class);
    target.edtCertType = Utils.findRequiredViewAsType(source, R.id.edtCertType, "field 'edtCertType'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday' and method 'getBirthday'");
    target.tvBirthday = Utils.castView(view, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    view2131689878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBirthday(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'getSex'");
    target.tvSex = Utils.castView(view, R.id.tvSex, "field 'tvSex'", TextView.class);
    view2131689877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSex(p0);
      }
    });
    target.cbCertEnd = Utils.findRequiredViewAsType(source, R.id.cbCertEnd, "field 'cbCertEnd'", CheckBox.class);
    // These radio buttons are bound one by one, and the groups rg, rgInsured, rgApply and
    // rgBenefit are bound further down. Which button belongs to which group is decided by the
    // layout, not here.
    target.rbEm = Utils.findRequiredViewAsType(source, R.id.rbEm, "field 'rbEm'", RadioButton.class);
    target.rbEmIn = Utils.findRequiredViewAsType(source, R.id.rbEmIn, "field 'rbEmIn'", RadioButton.class);
    target.rbOth = Utils.findRequiredViewAsType(source, R.id.rbOth, "field 'rbOth'", RadioButton.class);
    target.edtMemeRelation = Utils.findRequiredViewAsType(source, R.id.edtMemeRelation, "field 'edtMemeRelation'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.CASE_TYPE, "field 'layType' and method 'getCaseType'");
    target.layType = Utils.castView(view, R.id.CASE_TYPE, "field 'layType'", LinearLayout.class);
    view2131689879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaseType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.VISIT_FRM_DT, "field 'layStart' and method 'getStartDt'");
    target.layStart = Utils.castView(view, R.id.VISIT_FRM_DT, "field 'layStart'", LinearLayout.class);
    view2131689889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartDt(p0);
      }
    });
    target.txtIMG_COUNT = Utils.findRequiredViewAsType(source, R.id.etxtIMG_COUNT, "field 'txtIMG_COUNT'", EditTextWithDelete.class);
    target.txtCLIV_COUNT = Utils.findRequiredViewAsType(source, R.id.etxtCLIV_COUNT, "field 'txtCLIV_COUNT'", EditTextWithDelete.class);
    target.txtPhone_Num = Utils.findRequiredViewAsType(source, R.id.etxtPHONE_NUM, "field 'txtPhone_Num'", EditTextWithDelete.class);
    target.rbInsured = Utils.findRequiredViewAsType(source, R.id.rbInsured, "field 'rbInsured'", RadioButton.class);
    target.rbInsuredParent = Utils.findRequiredViewAsType(source, R.id.rbInsuredParent, "field 'rbInsuredParent'", RadioButton.class);
    target.rbInsuredOth = Utils.findRequiredViewAsType(source, R.id.rbInsuredOth, "field 'rbInsuredOth'", RadioButton.class);
    target.edtInsuredDesc = Utils.findRequiredViewAsType(source, R.id.edtInsuredDesc, "field 'edtInsuredDesc'", EditTextWithDelete.class);
    target.rbApply = Utils.findRequiredViewAsType(source, R.id.rbApply, "field 'rbApply'", RadioButton.class);
    target.rbApplyParent = Utils.findRequiredViewAsType(source, R.id.rbApplyParent, "field 'rbApplyParent'", RadioButton.class);
    target.rbApplyOth = Utils.findRequiredViewAsType(source, R.id.rbApplyOth, "field 'rbApplyOth'", RadioButton.class);
    target.edtApplyDesc = Utils.findRequiredViewAsType(source, R.id.edtApplyDesc, "field 'edtApplyDesc'", EditTextWithDelete.class);
    target.rbBenefit = Utils.findRequiredViewAsType(source, R.id.rbBenefit, "field 'rbBenefit'", RadioButton.class);
    target.rbBenefitParent = Utils.findRequiredViewAsType(source, R.id.rbBenefitParent, "field 'rbBenefitParent'", RadioButton.class);
    target.rbBenefitOth = Utils.findRequiredViewAsType(source, R.id.rbBenefitOth, "field 'rbBenefitOth'", RadioButton.class);
    target.edtBenefitDesc = Utils.findRequiredViewAsType(source, R.id.edtBenefitDesc, "field 'edtBenefitDesc'", EditTextWithDelete.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rgBenefit = Utils.findRequiredViewAsType(source, R.id.rgBenefit, "field 'rgBenefit'", RadioGroup.class);
    target.rgApply = Utils.findRequiredViewAsType(source, R.id.rgApply, "field 'rgApply'", RadioGroup.class);
    target.rgInsured = Utils.findRequiredViewAsType(source, R.id.rgInsured, "field 'rgInsured'", RadioGroup.class);
    // The Next button is only clicked, never read, so it gets no target field. Its handler, unlike
    // the others, takes no view argument.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onNextClicked'");
    view2131689649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the check and the clearing use one reference. A second
    // call finds null and throws instead of silently doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the views of a destroyed layout be collected even if the
    // activity instance is still referenced.
    target.tvMEME_NAME = null;
    target.txtREPT_TYPE = null;
    target.layEnd = null;
    target.txtEND_DT = null;
    target.txtSTART_DT = null;
    target.btnSearch = null;
    target.edtHPHP_NAME = null;
    target.edtAPPL_AMT = null;
    target.tvCertEnd = null;
    target.txtDEDE_NAME = null;
    target.edtVisitCareer = null;
    target.edtVisitAddress = null;
    target.edtVisitNation = null;
    target.tvCertNo = null;
    target.edtCertType = null;
    target.tvBirthday = null;
    target.tvSex = null;
    target.cbCertEnd = null;
    target.rbEm = null;
    target.rbEmIn = null;
    target.rbOth = null;
    target.edtMemeRelation = null;
    target.layType = null;
    target.layStart = null;
    target.txtIMG_COUNT = null;
    target.txtCLIV_COUNT = null;
    target.txtPhone_Num = null;
    target.rbInsured = null;
    target.rbInsuredParent = null;
    target.rbInsuredOth = null;
    target.edtInsuredDesc = null;
    target.rbApply = null;
    target.rbApplyParent = null;
    target.rbApplyOth = null;
    target.edtApplyDesc = null;
    target.rbBenefit = null;
    target.rbBenefitParent = null;
    target.rbBenefitOth = null;
    target.edtBenefitDesc = null;
    target.rg = null;
    target.rgBenefit = null;
    target.rgApply = null;
    target.rgInsured = null;

    // Each anonymous listener captures target. A view that outlives unbind would otherwise keep
    // the activity reachable and could still call its methods.
    view2131689893.setOnClickListener(null);
    view2131689893 = null;
    view2131689631.setOnClickListener(null);
    view2131689631 = null;
    view2131689876.setOnClickListener(null);
    view2131689876 = null;
    view2131689878.setOnClickListener(null);
    view2131689878 = null;
    view2131689877.setOnClickListener(null);
    view2131689877 = null;
    view2131689879.setOnClickListener(null);
    view2131689879 = null;
    view2131689889.setOnClickListener(null);
    view2131689889 = null;
    view2131689649.setOnClickListener(null);
    view2131689649 = null;

    // Cleared last, so a repeated unbind throws at the null check above.
    this.target = null;
  }
}
