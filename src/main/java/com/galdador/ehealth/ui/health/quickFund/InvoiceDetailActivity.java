/*
 * Shows one invoice in two stages. In onCreate the printed fields come straight from the
 * "TInvoiceInfo" extra. The goods line and the reject state are then fetched from the server by
 * the invoice's CLIV_KY and filled in when the reply arrives. A rejected invoice gets the invalid
 * stamp and a visible reject-reason row. The bottom button only closes the screen, which returns
 * to the list underneath.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TInvoiceInfo;

/**
 * 发票明细：票面信息来自 "TInvoiceInfo"，货物明细与拒赔原因向服务端读取（InvoiceSpecify）；被拒赔的发票标为无效
 */
public class InvoiceDetailActivity extends BaseActivity {
    @BindView(R.id.tvRES_GOODSAMOUNT)
    TextView tvRES_GOODSAMOUNT;
    @BindView(R.id.tvRES_TAXAMOUNT)
    TextView tvRES_TAXAMOUNT;
    @BindView(R.id.tvRES_SUMAMOUNT)
    TextView tvRES_SUMAMOUNT;
    @BindView(R.id.tvRES_FPDM)
    TextView tvRES_FPDM;
    @BindView(R.id.tvRES_FPHM)
    TextView tvRES_FPHM;
    @BindView(R.id.tvRES_KPRQ)
    TextView tvRES_KPRQ;
    @BindView(R.id.tvRES_CODE)
    TextView tvRES_CODE;
    @BindView(R.id.tvRES_GFMC)
    TextView tvRES_GFMC;
    @BindView(R.id.tvRES_XFMC)
    TextView tvRES_XFMC;
    @BindView(R.id.tvRejectReason)
    TextView tvRejectReason;
    @BindView(R.id.llRejectReason)
    LinearLayout llRejectReason;
    @BindView(R.id.viewRejectReason)
    View viewRejectReason;
    @BindView(R.id.imgInvalidInvoice)
    ImageView imgInvalidInvoice;
    @BindView(R.id.tvRES_NAME)
    TextView tvRES_NAME;
    @BindView(R.id.tvRES_SPEC)
    TextView tvRES_SPEC;
    @BindView(R.id.tvRES_UNIT)
    TextView tvRES_UNIT;
    @BindView(R.id.tvRES_AMOUNT)
    TextView tvRES_AMOUNT;
    @BindView(R.id.tvRES_PRICEUNIT)
    TextView tvRES_PRICEUNIT;
    @BindView(R.id.tvRES_PRICESUM)
    TextView tvRES_PRICESUM;
    @BindView(R.id.tvRES_TAXRATE)
    TextView tvRES_TAXRATE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_invoice_detail, "发票明细");
        ButterKnife.bind(this);
        // The extra must be present, because each field below and the fetch key are read from it
        // without a null check.
        TInvoiceInfo invoice = (TInvoiceInfo) getIntent().getSerializableExtra("TInvoiceInfo");
        tvRES_FPDM.setText(invoice.getRES_FPDM());
        tvRES_FPHM.setText(invoice.getRES_FPHM());
        tvRES_KPRQ.setText(invoice.getRES_KPRQ());
        tvRES_CODE.setText(invoice.getRES_CODE());
        tvRES_GFMC.setText(invoice.getRES_GFMC());
        tvRES_XFMC.setText(invoice.getRES_XFMC());
        tvRES_GOODSAMOUNT.setText(invoice.getRES_GOODSAMOUNT());
        tvRES_TAXAMOUNT.setText(invoice.getRES_TAXAMOUNT());
        tvRES_SUMAMOUNT.setText(invoice.getRES_SUMAMOUNT());
        // Until this call answers, the goods fields keep their layout defaults and the reject
        // views keep their initial visibility.
        AppApi.getInstance().getInvoiceSpecify(new LoadingSubscriber<InvoiceSpecify>(this) {
            @Override
            public void onNext(InvoiceSpecify specify) {
                tvRES_NAME.setText(specify.getResName());
                tvRES_SPEC.setText(specify.getResSpec());
                tvRES_UNIT.setText(specify.getResUnit());
                tvRES_AMOUNT.setText(specify.getResAmount());
                tvRES_PRICEUNIT.setText(specify.getResPriceunit());
                tvRES_PRICESUM.setText(specify.getResPricesum());
                tvRES_TAXRATE.setText(specify.getResTaxrate());
                // Only an exact "Y" counts as rejected. Any other value, null included, hides the
                // stamp, llRejectReason and viewRejectReason together.
                int rejected = "Y".equals(specify.getClsvRejectFlag()) ? View.VISIBLE : View.GONE;
                imgInvalidInvoice.setVisibility(rejected);
                llRejectReason.setVisibility(rejected);
                viewRejectReason.setVisibility(rejected);
                // The reason text is set even while hidden, so it is only seen for rejected
                // invoices.
                tvRejectReason.setText(specify.getClsvRejectDesc());
            }
        }, invoice.getCLIV_KY());
    }

    /** 回到发票信息（列表） */
    @OnClick(R.id.btnReg)
    public void goInvoiceLInfo(View v) {
        // Finishing is enough to go back, since the list that started this screen stays underneath
        // it.
        finish();
    }
}
