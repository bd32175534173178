/*
 * Reuses the magazine list screen for keyword search, changing only the fixed title and the
 * request, which sends the keyword extra to searchMagazine.
 */
package com.galdador.ehealth.ui.health.magazine;

import com.galdador.ehealth.api.AppApi;

/**
 * 健康期刊搜索：标题含关键字（extra keyword）的各期
 */
public class MagazineSearchActivity extends MagazineListActivity {

    @Override
    protected String getPageTitle() {
        return "期刊搜索";
    }

    @Override
    protected void loadData() {
        AppApi.getInstance().searchMagazine(new MagazineSubscriber(), getIntent().getStringExtra("keyword"));
    }
}
