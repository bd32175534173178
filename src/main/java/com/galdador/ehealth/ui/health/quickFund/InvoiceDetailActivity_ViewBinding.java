/*
 * Wires the invoice detail screen's widgets into an InvoiceDetailActivity and later releases them.
 * The constructor looks up each view by id inside the given source view and stores it in the
 * matching field of the target. It then attaches a debounced click listener to btnReg that
 * forwards to target.goInvoiceLInfo. unbind is meant to run once, after construction: it nulls
 * every field it set and detaches the listener, and a second call throws IllegalStateException.
 * Being generic in T, the binding also accepts subclasses of the activity.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

/**
 * 发票明细页面视图绑定
 */
public class InvoiceDetailActivity_ViewBinding<T extends InvoiceDetailActivity> implements Unbinder {
    /**
     * Kept so unbind can reach the same activity; unbind sets it to null as its last step, and
     * that null is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * 跳转发票信息的按钮
     */
    private View btnRegView;

    /**
     * Every lookup uses a Butter Knife findRequired call, so a missing id in source, or a view of
     * the wrong class for the typed lookups, throws at once; the quoted 'field ...' text names the
     * member in that error. No field is ever left silently null after a successful construction.
     */
    public InvoiceDetailActivity_ViewBinding(final T target, View source) {
        // Stored first so unbind has the reference; the parameter itself is final so the anonymous
        // listener below can capture it.
        this.target = target;

        // 发票金额
        target.tvRES_GOODSAMOUNT = Utils.findRequiredViewAsType(source, R.id.tvRES_GOODSAMOUNT, "field 'tvRES_GOODSAMOUNT'", TextView.class);

        // 税额
        target.tvRES_TAXAMOUNT = Utils.findRequiredViewAsType(source, R.id.tvRES_TAXAMOUNT, "field 'tvRES_TAXAMOUNT'", TextView.class);

        // 合计金额
        target.tvRES_SUMAMOUNT = Utils.findRequiredViewAsType(source, R.id.tvRES_SUMAMOUNT, "field 'tvRES_SUMAMOUNT'", TextView.class);

        // 发票代码
        target.tvRES_FPDM = Utils.findRequiredViewAsType(source, R.id.tvRES_FPDM, "field 'tvRES_FPDM'", TextView.class);

        // 发票号码
        target.tvRES_FPHM = Utils.findRequiredViewAsType(source, R.id.tvRES_FPHM, "field 'tvRES_FPHM'", TextView.class);

        // 开票日期
        target.tvRES_KPRQ = Utils.findRequiredViewAsType(source, R.id.tvRES_KPRQ, "field 'tvRES_KPRQ'", TextView.class);

        // 发票校验码
        target.tvRES_CODE = Utils.findRequiredViewAsType(source, R.id.tvRES_CODE, "field 'tvRES_CODE'", TextView.class);

        // 购方名称
        target.tvRES_GFMC = Utils.findRequiredViewAsType(source, R.id.tvRES_GFMC, "field 'tvRES_GFMC'", TextView.class);

        // 销方名称
        target.tvRES_XFMC = Utils.findRequiredViewAsType(source, R.id.tvRES_XFMC, "field 'tvRES_XFMC'", TextView.class);

        // 拒赔原因
        target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tvRejectReason, "field 'tvRejectReason'", TextView.class);

        // 拒赔原因头布局
        target.llRejectReason = Utils.findRequiredViewAsType(source, R.id.llRejectReason, "field 'llRejectReason'", LinearLayout.class);

        // 拒赔原因分割线
        target.viewRejectReason = Utils.findRequiredView(source, R.id.viewRejectReason, "field 'viewRejectReason'");

        // 无效发票图标
        target.imgInvalidInvoice = Utils.findRequiredViewAsType(source, R.id.imgInvalidInvoice, "field 'imgInvalidInvoice'", ImageView.class);

        // 物品名称
        target.tvRES_NAME = Utils.findRequiredViewAsType(source, R.id.tvRES_NAME, "field 'tvRES_NAME'", TextView.class);

        // 型号规格
        target.tvRES_SPEC = Utils.findRequiredViewAsType(source, R.id.tvRES_SPEC, "field 'tvRES_SPEC'", TextView.class);

        // 单位
        target.tvRES_UNIT = Utils.findRequiredViewAsType(source, R.id.tvRES_UNIT, "field 'tvRES_UNIT'", TextView.class);

        // 数量
        target.tvRES_AMOUNT = Utils.findRequiredViewAsType(source, R.id.tvRES_AMOUNT, "field 'tvRES_AMOUNT'", TextView.class);

        // 单价金额
        target.tvRES_PRICEUNIT = Utils.findRequiredViewAsType(source, R.id.tvRES_PRICEUNIT, "field 'tvRES_PRICEUNIT'", TextView.class);

        // 总价
        target.tvRES_PRICESUM = Utils.findRequiredViewAsType(source, R.id.tvRES_PRICESUM, "field 'tvRES_PRICESUM'", TextView.class);

        // 发票税率
        target.tvRES_TAXRATE = Utils.findRequiredViewAsType(source, R.id.tvRES_TAXRATE, "field 'tvRES_TAXRATE'", TextView.class);

        // 跳转发票信息的按钮
        btnRegView = Utils.findRequiredView(source, R.id.btnReg, "method 'goInvoiceLInfo'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a fast double tap reaches goInvoiceLInfo once instead of twice.
        btnRegView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the captured constructor parameter rather than this.target,
                // passing the clicked view p0 on unchanged.
                target.goInvoiceLInfo(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the null check and all the clearing below work on one reference.
        T target = this.target;
        // A null target means unbind already ran, because the last step below clears it; a second
        // call fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // 发票金额
        target.tvRES_GOODSAMOUNT = null;

        // 税额
        target.tvRES_TAXAMOUNT = null;

        // 合计金额
        target.tvRES_SUMAMOUNT = null;

        // 发票代码
        target.tvRES_FPDM = null;

        // 发票号码
        target.tvRES_FPHM = null;

        // 开票日期
        target.tvRES_KPRQ = null;

        // 发票校验码
        target.tvRES_CODE = null;

        // 购方名称
        target.tvRES_GFMC = null;

        // 销方名称
        target.tvRES_XFMC = null;

        // 拒赔原因
        target.tvRejectReason = null;

        // 拒赔原因头布局
        target.llRejectReason = null;

        // 拒赔原因分割线
        target.viewRejectReason = null;

        // 无效发票图标
        target.imgInvalidInvoice = null;

        // 物品名称
        target.tvRES_NAME = null;

        // 型号规格
        target.tvRES_SPEC = null;

        // 单位
        target.tvRES_UNIT = null;

        // 数量
        target.tvRES_AMOUNT = null;

        // 单价金额
        target.tvRES_PRICEUNIT = null;

        // 总价
        target.tvRES_PRICESUM = null;

        // 发票税率
        target.tvRES_TAXRATE = null;

        // 跳转发票信息的按钮
        btnRegView.setOnClickListener(null);
        // The listener is removed before the reference is dropped, so the view no longer holds the
        // anonymous listener, which in turn holds the activity.
        btnRegView = null;

        // Cleared last, which marks this binding as spent for the check at the top of unbind.
        this.target = null;
    }
}
