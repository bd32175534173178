/*
 * Lists the issues of one magazine category and opens a tapped issue in WebViewActivity. onCreate
 * binds views, installs the row click handler, then calls loadData; MagazineSubscriber stores the
 * result in dataList and sets the adapter over that same list, so a tapped position indexes
 * dataList directly. getPageTitle and loadData are the two hooks a subclass overrides to change
 * the title and the request while keeping the list, empty view and click handling.
 */
package com.galdador.ehealth.ui.health.magazine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.MagazineAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.user.WebViewActivity;
import com.galdador.model.Magazine;
import com.galdador.model.MagazineType;

import java.util.List;

/**
 * 健康期刊：所选类别（extra type）的各期，点击在网页中阅读
 */
public class MagazineListActivity extends BaseActivity {

    @BindView(R.id.list1)
    ListView listView;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;
    /**
     * Assigned only when results arrive, and it is the same list the adapter shows, so row
     * positions match.
     */
    List<Magazine> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_magazine_list, getPageTitle());
        ButterKnife.bind(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Magazine magazine = dataList.get(position);
                Intent intent = new Intent(MagazineListActivity.this, WebViewActivity.class);
                // The issue URL is relative and is joined to the app's HTTP base address before
                // being passed on.
                intent.putExtra("URL", appContext.getHttpUrl() + magazine.getMAGA_URL());
                intent.putExtra("Title", magazine.getMAGA_TITLE());
                startActivity(intent);
            }
        });
        loadData();
    }

    protected String getPageTitle() {
        // Expects a MagazineType in the type extra; the page title is its type name.
        return ((MagazineType) getIntent().getSerializableExtra("type")).getTYPE_NAME();
    }

    protected void loadData() {
        MagazineType type = (MagazineType) getIntent().getSerializableExtra("type");
        // Uses the same type extra as the title; the category ID selects which issues are fetched.
        AppApi.getInstance().getMagazineList(new MagazineSubscriber(), type.getTYPE_ID());
    }

    /**
     * 显示查询到的各期，没有时显示提示
     */
    class MagazineSubscriber extends LoadingSubscriber<List<Magazine>> {
        /**
         * Uses this activity as the LoadingSubscriber's context, which also lets subclasses create
         * one.
         */
        MagazineSubscriber() {
            super(MagazineListActivity.this);
        }

        @Override
        public void onNext(List<Magazine> magazines) {
            dataList = magazines;
            // The empty view is set before the adapter, so an empty result shows txtEmpty instead
            // of a blank list.
            listView.setEmptyView(txtEmpty);
            listView.setAdapter(new MagazineAdapter(MagazineListActivity.this, dataList));
        }
    }
}
