/*
 * Reuses the transaction list unchanged and only gives it a different page title.
 */
package com.galdador.ehealth.ui.health.pharmacy;

/**
 * 复华（C000012_FH）的交易查询：在合作药房的购药记录
 */
public class TradeListActivity extends TransListActivity {

    @Override
    protected String getPageTitle() {
        return "购药记录";
    }
}
