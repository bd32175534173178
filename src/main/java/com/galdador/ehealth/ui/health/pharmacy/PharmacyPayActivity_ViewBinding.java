/*
 * Connects PharmacyPayActivity's annotated fields and click methods to views in its layout. The
 * constructor looks up each id in source, casts it and stores it into the target's fields, and
 * wraps each click method in a DebouncingOnClickListener. The four clickable views are also kept
 * here so unbind can detach their listeners. unbind clears every field and listener and then drops
 * target, so it can run only once.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class PharmacyPayActivity_ViewBinding<T extends PharmacyPayActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    protected T target;

    private View view2131690045;

    private View view2131690043;

    private View view2131690044;

    private View view2131690046;

    public PharmacyPayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups throw when the id is absent from source or has the wrong type, and the
        // description string names the field in that error.
        target.txtFund = Utils.findRequiredViewAsType(source, R.id.txtFund, "field 'txtFund'", TextView.class);
        target.txtYueComment = Utils.findRequiredViewAsType(source, R.id.txtYueComment, "field 'txtYueComment'", TextView.class);
        // One lookup serves both the queryTrans field and the goTrans listener, so the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.queryTrans, "field 'queryTrans' and method 'goTrans'");
        target.queryTrans = Utils.castView(view, R.id.queryTrans, "field 'queryTrans'", RelativeLayout.class);
        view2131690045 = view;
        // The debouncing listener drops clicks that follow too quickly after a handled one, so a
        // burst of taps calls goTrans once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goTrans(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.PharmacyDesc, "field 'pharmacyDesc' and method 'goPharmacyDesc'");
        target.pharmacyDesc = Utils.castView(view, R.id.PharmacyDesc, "field 'pharmacyDesc'", RelativeLayout.class);
        view2131690043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPharmacyDesc(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.allPharmacy, "field 'allPharmacy' and method 'goPharmacies'");
        target.allPharmacy = Utils.castView(view, R.id.allPharmacy, "field 'allPharmacy'", RelativeLayout.class);
        view2131690044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPharmacies(p0);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Optional lookup: tvInfo becomes null instead of throwing when the layout lacks tv_info.
        target.tvInfo = Utils.findOptionalViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);

        // Click-only binding: no field is assigned, but the view is still stored so unbind can
        // detach it.
        view = Utils.findRequiredView(source, R.id.PharmacyPhone, "method 'goPharmacyPhone'");
        view2131690046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPharmacyPhone(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtFund = null;
        target.txtYueComment = null;
        target.queryTrans = null;
        target.pharmacyDesc = null;
        target.allPharmacy = null;
        target.swipeRefreshLayout = null;
        target.tvInfo = null;

        // Detaching listeners stops these views from calling into target after unbind; each stored
        // view is non-null because its required lookup succeeded.
        view2131690045.setOnClickListener(null);
        view2131690045 = null;
        view2131690043.setOnClickListener(null);
        view2131690043 = null;
        view2131690044.setOnClickListener(null);
        view2131690044 = null;
        view2131690046.setOnClickListener(null);
        view2131690046 = null;

        // Cleared last, so the guard above rejects any later call.
        this.target = null;
    }
}
