/*
 * Finds the bank account form views in a YDReportAccountActivity layout, stores them in the
 * activity's fields, and wires the account selector and the next button to their handlers.
 * Required lookups throw if the layout lacks the view. Optional lookups leave the field null, so
 * layInfo, layout_mention, txtCARD_HOLDER_CERT_ID and llCardHolder can be null in the activity.
 * unbind undoes all of this and can run only once.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class YDReportAccountActivity_ViewBinding <T extends YDReportAccountActivity> implements Unbinder {
    protected T target;

    /**
     * The views that carry listeners, held so unbind can clear them.
     */
    private View view2131690095;
    private View view2131689649;

    public YDReportAccountActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.layBank = Utils.findRequiredViewAsType(source, R.id.layBank, "field 'layBank'", LinearLayout.class);
        target.txtBANK_NAME = Utils.findRequiredViewAsType(source, R.id.etxtBANK_NAME, "field 'txtBANK_NAME'", TextView.class);
        target.txtACCOUNT_NO = Utils.findRequiredViewAsType(source, R.id.etxtACCOUNT_NO, "field 'txtACCOUNT_NO'", TextView.class);
        target.txtACCOUNT_NAME = Utils.findRequiredViewAsType(source, R.id.etxtACCOUNT_NAME, "field 'txtACCOUNT_NAME'", TextView.class);
        target.txtPHONE = Utils.findRequiredViewAsType(source, R.id.etxtPHONE_NUM, "field 'txtPHONE'", TextView.class);
        target.txtADDRESS = Utils.findRequiredViewAsType(source, R.id.etxtADDRESS, "field 'txtADDRESS'", TextView.class);
        target.txtZIP_CODE = Utils.findRequiredViewAsType(source, R.id.etxtZIP_CODE, "field 'txtZIP_CODE'", TextView.class);
        target.txtBANK_SITE = Utils.findRequiredViewAsType(source, R.id.etxtBANK_SITE, "field 'txtBANK_SITE'", TextView.class);
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.etxtEmail, "field 'txtEmail'", TextView.class);
        // reAccountInfo is both a field and a click target, so the view is found once and then
        // cast for the field.
        View view = Utils.findRequiredView(source, R.id.reAccountInfo, "field 'reAccountInfo' and method 'SelectAccountInfo'");
        target.reAccountInfo = Utils.castView(view, R.id.reAccountInfo, "field 'reAccountInfo'", RelativeLayout.class);
        view2131690095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SelectAccountInfo(p0);
            }
        });
        // Optional: if the layout has no such id, layInfo stays null instead of throwing.
        target.layInfo = Utils.findOptionalViewAsType(source, R.id.layInfo, "field 'layInfo'", LinearLayout.class);
        target.layAdd = Utils.findRequiredViewAsType(source, R.id.layAdd, "field 'layAdd'", LinearLayout.class);
        target.layout_mention = Utils.findOptionalViewAsType(source, R.id.layout_mention, "field 'layout_mention'", LinearLayout.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
        target.txtCARD_HOLDER_CERT_ID = Utils.findOptionalViewAsType(source, R.id.etxtCARD_HOLDER_CERT_ID, "field 'txtCARD_HOLDER_CERT_ID'", TextView.class);
        // The llCardHolder field is bound to the CARD_HOLDER_CERT_ID view id.
        target.llCardHolder = Utils.findOptionalViewAsType(source, R.id.CARD_HOLDER_CERT_ID, "field 'llCardHolder'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'goNext'");
        view2131689649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before the check, so every field below is cleared on that same
        // object.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layBank = null;
        target.txtBANK_NAME = null;
        target.txtACCOUNT_NO = null;
        target.txtACCOUNT_NAME = null;
        target.txtPHONE = null;
        target.txtADDRESS = null;
        target.txtZIP_CODE = null;
        target.txtBANK_SITE = null;
        target.txtEmail = null;
        target.reAccountInfo = null;
        target.layInfo = null;
        target.layAdd = null;
        target.layout_mention = null;
        target.comment = null;
        target.txtCARD_HOLDER_CERT_ID = null;
        target.llCardHolder = null;

        // Removing the listeners stops the views from calling into the activity after unbind.
        view2131690095.setOnClickListener(null);
        view2131690095 = null;
        view2131689649.setOnClickListener(null);
        view2131689649 = null;

        this.target = null;
    }
}
