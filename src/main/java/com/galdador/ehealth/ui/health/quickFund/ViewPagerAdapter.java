/*
 * Builds one ViewPager page per title, each a ListView of the report cases stored in reportsMap
 * under that page's index. Views removed by destroyItem are pooled and reused by the next
 * instantiateItem, with the ListView kept in the view's tag. A tap routes by the report's
 * QUEUE_CODE to editing, turned-off details or fetched results, and a long press on an unfinished
 * report offers deletion followed by a refresh. Because getItemPosition always answers
 * POSITION_NONE, notifyDataSetChanged rebuilds every page.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.ResultResponse;
import com.galdador.model.TReportCaseInfo;
import com.galdador.utils.DialogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter{
    /**
     * Pool of page views handed back by destroyItem; instantiateItem takes from the front and
     * inflates only when the pool is empty.
     */
    private List<View> viewLists;
    private List<String> titles;
    private LayoutInflater inflater;
    /**
     * Maps a page index to that page's reports; the delete path edits pages 0 and 2 whichever page
     * was pressed.
     */
    private HashMap<Integer,List<TReportCaseInfo>> reportsMap;
    private Context context;

    public ViewPagerAdapter(Context context , List<String> titles, HashMap<Integer,List<TReportCaseInfo>> reportsMap){
        this.titles = titles;
        this.reportsMap = reportsMap;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        viewLists = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // Page count comes from titles, so each index below titles.size() is expected to have a
        // list in reportsMap.
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View convertView;
        ListView listView;

        if (viewLists.size() == 0) {
            convertView = inflater.inflate(R.layout.item_fundreport_viewpager, container, false);
            listView = (ListView) convertView.findViewById(R.id.lstFundPagerItem);
            convertView.setTag(listView);
        } else {
            convertView = viewLists.remove(0);
            listView = (ListView) convertView.getTag();
        }
        // A fresh adapter on every call means a reused view shows the list for its new position,
        // not the old one.
        FundReportAdapter adapter = new FundReportAdapter(context, reportsMap.get(position));
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {

                // position is captured from instantiateItem, so each tap reads that page's current
                // list at the tapped index.
                String code = reportsMap.get(position).get(index).getQUEUE_CODE();//QUEUE_CODE

                //未完成报案
                if("Q1001".equals(code)){
                    Intent intent = new Intent(context, InvoiceListActivity.class);
                    intent.putExtra("TReportCaseInfo", reportsMap.get(position).get(index));
                    intent.putExtra("type", "update");
                    context.startActivity(intent);
                    //回退
                }else if ("Q1031".equals(code)){
                    Intent intent = new Intent(context, FundReportTurnOffActivity.class);
                    intent.putExtra("TReportCaseInfo", reportsMap.get(position).get(index));
                    context.startActivity(intent);
                }
                // 赔案报告  查看外部报告、本地结果报告
                else if(code != null && "Q1013".compareTo(code)<=0){
                    // Results are fetched by REPT_ID, and the result screen opens only after they
                    // arrive, with the list sent as a Serializable extra.
                    AppApi.getInstance().getFundReportResult(new LoadingSubscriber<List<FundReportResult>>(context) {
                        @Override public void onNext(List<FundReportResult> fundReportResults) {
                            Intent intent = new Intent(context, FundReportResultActivity.class);
                            intent.putExtra("TReportCaseInfo", reportsMap.get(position).get(index));
                            intent.putExtra("FundReportResults", (Serializable) fundReportResults);
                            context.startActivity(intent);
                        }
                    }, reportsMap.get(position).get(index).getREPT_ID());
                }else{
                    Toast.makeText(context, "案件正在处理中，请稍后查看", Toast.LENGTH_SHORT).show();
                }

            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                String code = reportsMap.get(position).get(itemPosition).getQUEUE_CODE();//QUEUE_CODE
                //未完成报案
                if("Q1001".equals(code)){
                    // Only unfinished reports can be deleted; a long press on any other code does
                    // nothing.
                    DialogUtil.showAlertDialog(context, "提示", "确认删除该条未完成报案?", new DialogUtil.AlertDialogListener() {
                        @Override
                        public void OnNegativeClick() {
                        }

                        @Override
                        public void OnPositiveClick() {
                            // Deletion is keyed by REPT_KY, unlike the REPT_ID used for results,
                            // and a result code of 0 counts as success.
                            AppApi.getInstance().deleteReport(new LoadingSubscriber<ResultResponse>(context) {
                                @Override
                                public void onNext(ResultResponse response) {
                                    // On success the report tapped on the current page is
                                    // removed from pages 0 and 2, wherever it sits in each.
                                    if(response.getResult().getResultCode() == 0){
                                        TReportCaseInfo report = reportsMap.get(position).get(itemPosition);
                                        reportsMap.get(0).remove(report);
                                        reportsMap.get(2).remove(report);
                                        // With POSITION_NONE below, every page is discarded and
                                        // rebuilt, so the shortened lists show.
                                        notifyDataSetChanged();
                                    }
                                }
                            }, reportsMap.get(position).get(itemPosition).getREPT_KY());
                        }
                    });
                }
                // Returning true consumes the long press for every item, so it is never also
                // handled as a tap.
                return true;
            }
        });
        container.addView(convertView);
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = (View) object;
        container.removeView(v);
        // The removed page goes into the pool for the next instantiateItem instead of being
        // dropped.
        viewLists.add(v);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * 更新视图的
     */
    @Override
    public int getItemPosition(Object object) {
        // Reporting that no page keeps its place is what makes notifyDataSetChanged rebuild pages
        // rather than keep stale lists.
        return PagerAdapter.POSITION_NONE;
    }
}
