/*
 * Connects ReportBenefitActivity's ButterKnife-annotated fields and its Next handler to views in
 * the inflated layout, and releases them again. The constructor looks up every required view by
 * id, casts it to the field's type, and gives btnNext a debounced click listener that calls
 * onNextClicked. unbind undoes each of these steps and can run only once.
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

/**
 * 保险单受益人配置页面
 *
 */
public class ReportBenefitActivity_ViewBinding<T extends ReportBenefitActivity> implements Unbinder {
    /**
     * The bound activity; unbind sets it to null and uses that null to detect a second call.
     */
    protected T target;

    /**
     * Holds btnNext so unbind can remove the click listener from it.
     */
    private View view2131689649;

    public ReportBenefitActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field description when an id is missing or
        // the view has another type, so the layout and the field declarations must match.
        target.txtBenefitRelation = Utils.findRequiredViewAsType(source, R.id.txtBenefitRelation, "field 'txtBenefitRelation'", TextView.class);
        target.edtBenefitName = Utils.findRequiredViewAsType(source, R.id.edtBenefitName, "field 'edtBenefitName'", EditTextWithDelete.class);
        target.benefitName = Utils.findRequiredViewAsType(source, R.id.benefitName, "field 'benefitName'", LinearLayout.class);
        target.txtBenefitSex = Utils.findRequiredViewAsType(source, R.id.txtBenefitSex, "field 'txtBenefitSex'", TextView.class);
        target.benefitSex = Utils.findRequiredViewAsType(source, R.id.benefitSex, "field 'benefitSex'", LinearLayout.class);
        target.txtBenefitNation = Utils.findRequiredViewAsType(source, R.id.txtBenefitNation, "field 'txtBenefitNation'", TextView.class);
        target.benefitNation = Utils.findRequiredViewAsType(source, R.id.benefitNation, "field 'benefitNation'", LinearLayout.class);
        target.txtCertType = Utils.findRequiredViewAsType(source, R.id.txtCertType, "field 'txtCertType'", TextView.class);
        target.certType = Utils.findRequiredViewAsType(source, R.id.certType, "field 'certType'", LinearLayout.class);
        target.edtBenefitCertNo = Utils.findRequiredViewAsType(source, R.id.edtBenefitCertNo, "field 'edtBenefitCertNo'", EditTextWithDelete.class);
        target.certNo = Utils.findRequiredViewAsType(source, R.id.certNo, "field 'certNo'", LinearLayout.class);
        target.txtCertEnd = Utils.findRequiredViewAsType(source, R.id.txtCertEnd, "field 'txtCertEnd'", TextView.class);
        target.certEnd = Utils.findRequiredViewAsType(source, R.id.certEnd, "field 'certEnd'", LinearLayout.class);
        target.edtBenefitCareer = Utils.findRequiredViewAsType(source, R.id.edtBenefitCareer, "field 'edtBenefitCareer'", EditTextWithDelete.class);
        target.benefitCareer = Utils.findRequiredViewAsType(source, R.id.benefitCareer, "field 'benefitCareer'", LinearLayout.class);
        target.edtBenefitPhone = Utils.findRequiredViewAsType(source, R.id.edtBenefitPhone, "field 'edtBenefitPhone'", EditTextWithDelete.class);
        target.benefitPhone = Utils.findRequiredViewAsType(source, R.id.benefitPhone, "field 'benefitPhone'", LinearLayout.class);
        target.edtBenefitAddress = Utils.findRequiredViewAsType(source, R.id.edtBenefitAddress, "field 'edtBenefitAddress'", EditTextWithDelete.class);
        target.benefitAddress = Utils.findRequiredViewAsType(source, R.id.benefitAddress, "field 'benefitAddress'", LinearLayout.class);
        target.cbCertEnd = Utils.findRequiredViewAsType(source, R.id.cbCertEnd, "field 'cbCertEnd'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onNextClicked'");
        view2131689649 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap on Next starts one save, not two.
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
        // A second unbind throws, because target was set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtBenefitRelation = null;
        target.edtBenefitName = null;
        target.benefitName = null;
        target.txtBenefitSex = null;
        target.benefitSex = null;
        target.txtBenefitNation = null;
        target.benefitNation = null;
        target.txtCertType = null;
        target.certType = null;
        target.edtBenefitCertNo = null;
        target.certNo = null;
        target.txtCertEnd = null;
        target.certEnd = null;
        target.edtBenefitCareer = null;
        target.benefitCareer = null;
        target.edtBenefitPhone = null;
        target.benefitPhone = null;
        target.edtBenefitAddress = null;
        target.benefitAddress = null;
        target.cbCertEnd = null;

        // Removing the listener cuts the click path into the activity before the button reference
        // itself is released.
        view2131689649.setOnClickListener(null);
        view2131689649 = null;

        this.target = null;
    }
}
