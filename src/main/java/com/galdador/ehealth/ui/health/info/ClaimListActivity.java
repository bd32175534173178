/*
 * Lists claims for one insured member. It starts with the logged-in user and loads claims by that
 * user's MEME_KY, and tapping the name row lets the user pick another member from appContext,
 * which reloads the list. Claims come from getClaimInfoNew for company IDs C000012_ZH and
 * C000012_FH and from getClaimInfo for any other. Tapping a claim opens ClivListActivity with its
 * CLIM_ID.
 */
package com.galdador.ehealth.ui.health.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.ClaimAdapter;
import com.galdador.ehealth.adapter.UserAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TClaimInfo;
import com.galdador.model.TMemberInfo;
import com.galdador.utils.DialogUtil;

import java.util.List;

/**
 * 理赔查询：被保人的理赔案件，点击查看发票与影像
 */
public class ClaimListActivity extends BaseActivity {
    @BindView(R.id.layName)
    LinearLayout layName;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.lvClaim)
    ListView lvClaim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_claim_list, "理赔查询");
        ButterKnife.bind(this);
        // Set once before any data arrives. The item is read from the current adapter, so it stays
        // correct after a member switch replaces the adapter.
        lvClaim.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent target = new Intent(ClaimListActivity.this, ClivListActivity.class);
                target.putExtra("climId", ((TClaimInfo) parent.getItemAtPosition(position)).getCLIM_ID());
                startActivity(target);
            }
        });
        // Skips all loading when no user is stored, which is the case in which the base class has
        // already started LoginActivity and finishing.
        if (appContext.getUserInfo() != null) {
            txtName.setText(appContext.getUserInfo().getUSUS_NAME());
            initUser();
            initClaim(appContext.getUserInfo().getMEME_KY());
        }
    }

    /**
     * Each tap builds a new member picker from appContext, so it reflects the current member list.
     */
    private void initUser() {
        layName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAdapter adapter = new UserAdapter(ClaimListActivity.this, appContext.getMemebers());
                DialogUtil.showSelectDialog(ClaimListActivity.this, "请选择被保人", adapter,
                    new DialogUtil.SelectDialogListener<TMemberInfo>() {
                        @Override
                        public void OnSelect(TMemberInfo item) {
                            txtName.setText(item.getMEME_NAME());
                            initClaim(item.getMEME_KY());
                        }
                    });
            }
        });
    }

    /**
     * Each call installs a new adapter, replacing the previous member's claims when the response
     * arrives.
     */
    private void initClaim(String memeKy) {
        LoadingSubscriber<List<TClaimInfo>> claims = new LoadingSubscriber<List<TClaimInfo>>(this) {
            @Override
            public void onNext(List<TClaimInfo> list) {
                lvClaim.setAdapter(new ClaimAdapter(ClaimListActivity.this, list));
            }
        };
        // getCompID must be non-null here, since equals is called on its result.
        if (appContext.getCompID().equals("C000012_ZH") ||
            appContext.getCompID().equals("C000012_FH")) {
            AppApi.getInstance().getClaimInfoNew(claims, memeKy);
        } else {
            AppApi.getInstance().getClaimInfo(claims, memeKy);
        }
    }
}
