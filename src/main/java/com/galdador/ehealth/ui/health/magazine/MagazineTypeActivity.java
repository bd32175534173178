/*
 * Shows the list of magazine categories fetched from the server and offers a keyword search. The
 * keyword box and the search button both open MagazineSearchActivity with the typed text under the
 * "keyword" extra. Tapping a category opens MagazineListActivity with that MagazineType under the
 * "type" extra. loadData fills the list through a LoadingSubscriber: the adapter and the click
 * listener are created on the first delivery only, and dataList holds the latest list, which the
 * click handler reads.
 */
package com.galdador.ehealth.ui.health.magazine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.MagazineTypeAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.MagazineType;
import com.galdador.view.EditTextWithDelete;

import java.util.List;

public class MagazineTypeActivity extends BaseActivity {

    @BindView(R.id.list1)
    ListView listView;
    @BindView(R.id.txtKeyword)
    EditTextWithDelete txtKeyword;
    /**
     * Replaced by each loadData result; the item click listener reads this field at click time, so
     * a tapped position resolves against the newest list.
     */
    List<MagazineType> dataList;
    MagazineTypeAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_magazine_type_list, "健康期刊");
        ButterKnife.bind(this);
        loadData();
        // Lets the keyboard's search action start a search, the same way the search button does.
        txtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event may be null for soft-keyboard actions, so it is checked before reading
                // the key code; a hardware Enter arrives with an event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event!=null&&event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    Intent intent = new Intent(MagazineTypeActivity.this,MagazineSearchActivity.class);
                    intent.putExtra("keyword",txtKeyword.getText().toString());
                    startActivity(intent);
                    // Returning true consumes the action; returning false leaves the field to
                    // handle it normally.
                    return true;
                    }
                return false;
            }
        });
    }

    @OnClick(R.id.searchBtn)
    public void search(View view){
        Intent intent = new Intent(this,MagazineSearchActivity.class);
        intent.putExtra("keyword",txtKeyword.getText().toString());
        startActivity(intent);
    }

    public void loadData(){
        AppApi.getInstance().getMagazineTypeList(new LoadingSubscriber<List<MagazineType>>(this){
            @Override
            public void onNext(List<MagazineType> magazineTypes) {
                dataList = magazineTypes;
                // The first result builds the adapter and attaches the click listener once; later
                // results only refresh the adapter.
                if(adapter == null){
                    adapter = new MagazineTypeAdapter(MagazineTypeActivity.this,dataList);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(MagazineTypeActivity.this,MagazineListActivity.class);
                            intent.putExtra("type",dataList.get(position));
                            startActivity(intent);
                        }
                    });
                }else{
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
