/*
 * Shows the logged-in user's daily records as a paged list with pull-to-refresh and loading on
 * scroll. onCreate binds the views, starts the first-page request through the inner DairyApi and
 * sets up the list. A pull to refresh and a RESULT_OK return from the detail or publish screen
 * both go through getDataFromInternet, which sends users who are not logged in to LoginActivity.
 * DairyApi holds the page number and a hasMore flag shared by getDairy, getnext and onSuccess, and
 * each successful page refills the adapter from the growing dailyRecords list. A tap on a row
 * opens DailyRecordDetailActivity for a result, passing the record's id.
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dj.xx.R;
import com.dj.xx.xixian.App;
import com.dj.xx.xixian.adapter.DailyRecordRVAdapter;
import com.dj.xx.xixian.model.ApiMsg;
import com.dj.xx.xixian.model.DailyRecord;
import com.dj.xx.xixian.ui.OnScrollLastItemListener;
import com.dj.xx.xixian.util.HttpUtil;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyRecordActivity extends BaseActivity implements OnScrollLastItemListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerView_dairy)
    RecyclerView dairy_list;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout refresh;
    private DairyApi dairyApi;
    /**
     * Every row loaded so far, across pages; the adapter is refilled from this list and row clicks
     * index into it.
     */
    private List<DailyRecord> dailyRecords;
    private DailyRecordRVAdapter adapter;
    /**
     * Request code for the detail screen, which replies RESULT_OK after a successful delete.
     */
    public static final int GET_DELETE_STATUS = 102;
    private static final int GET_PUBLISH_STATUS = 101;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_record);
        ButterKnife.bind(this);
        dairyApi = new DairyApi(this);
        refresh.setOnRefreshListener(this);
        getDataFromInternet();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        dairy_list.setLayoutManager(layoutManager);
        adapter = new DailyRecordRVAdapter(this);
        adapter.setOnClickListener(new DailyRecordRVAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(DailyRecordActivity.this, DailyRecordDetailActivity.class);
                // position matches dailyRecords because onSuccess fills the adapter with exactly
                // that list, in the same order.
                intent.putExtra(DailyRecordDetailActivity.RECORD_ID, dailyRecords.get(position).getId());
                startActivityForResult(intent, GET_DELETE_STATUS);
            }
        });
        dairy_list.setAdapter(adapter);
        dairy_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false at the bottom, so this fires once scrolling
                // stops there; null is passed because onScrollLastItem does not use its argument.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    onScrollLastItem(null);
                }
            }
        });
    }

    private void getDataFromInternet() {
        // Without a login no request is sent: a toast is shown, LoginActivity is opened and this
        // screen closes.
        if (App.me().getLoginUser() != null) {
            dairyApi.getDairy(App.me().getLoginUser().getUuid());
        } else {
            App.me().toast("请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onScrollLastItem(AbsListView v) {
        // getnext sends nothing while hasMore is false, so this does nothing while the first page
        // is loading or after the last page has arrived.
        dairyApi.getnext(App.me().getLoginUser().getUuid());
    }

    @Override
    public void onRefresh() {
        getDataFromInternet();
    }

    @OnClick(R.id.tv_write_daiy_record)
    public void onWriteClicked() {
        Intent intent = new Intent(this, DailyRecordPublishActivity.class);
        startActivityForResult(intent, GET_PUBLISH_STATUS);
    }

    /**
     * Both request codes reload from page 1 on RESULT_OK; any other result leaves the list as it
     * is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GET_PUBLISH_STATUS && resultCode == RESULT_OK) {
            getDataFromInternet();
        }
        if (requestCode == GET_DELETE_STATUS && resultCode == RESULT_OK) {
            getDataFromInternet();
        }

    }

    /**
     * HTTP side of the list: page is the next page to request, and hasMore allows getnext only
     * after a response has reported more rows.
     */
    private class DairyApi extends HttpUtil {
        private int page;
        private boolean hasMore;

        private DairyApi(Context context) {
            super(context);
        }

        public void getDairy(String uuid) {
            // Page 1 makes onSuccess clear the old rows, and hasMore false keeps getnext idle
            // until this response arrives.
            page = 1;
            hasMore = false;
            refresh.setRefreshing(true);
            // The page size of 10 sent here has to match the 10 used in the hasMore calculation in
            // onSuccess.
            send(HttpRequest.HttpMethod.POST, "phonePovertyDailyController.do?dailyListPage", "uuid", uuid,
                    "currentPage", page + "", "pageRow", 10 + "");

        }

        private void getnext(String uuid) {
            if (hasMore) {
                // page was already advanced by onSuccess, so this asks for the page after the last
                // one loaded.
                send(HttpRequest.HttpMethod.POST, "phonePovertyDailyController.do?dailyListPage", "uuid", uuid,
                        "currentPage", page + "", "pageRow", 10 + "");
            }
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {

            refresh.setRefreshing(false);
            // A first-page response resets the list and the rows shown before its state is checked.
            if (page == 1) {
                if (dailyRecords == null) {
                    dailyRecords = new ArrayList<DailyRecord>();
                } else {
                    dailyRecords.clear();
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
            }
            // Only state "0" is treated as success; any other state shows the server's message and
            // leaves page and hasMore unchanged.
            if (apiMsg.getState().equals("0")) {
                try {
                    JSONObject jsonObject = new JSONObject(apiMsg.getResult());
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        DailyRecord dailyRecord = JSON.parseObject(jsonArray.getString(i), DailyRecord.class);
                        dailyRecords.add(dailyRecord);
                    }
                    // The adapter is emptied and refilled with every row loaded so far, not just
                    // the new page.
                    adapter.clear();
                    adapter.addAll(dailyRecords);
                    adapter.notifyDataSetChanged();
                    page++;
                    // hasMore stays true while the rows of the pages loaded so far are fewer than
                    // totalRow. For example, with totalRow "13", the first response sets page to 2
                    // and hasMore to true, and the second sets hasMore to false.
                    hasMore = (page - 1) * 10 < Integer.valueOf(jsonObject.getString("totalRow"));

                } catch (JSONException e) {
                    // A parse error is only logged; page and hasMore are not advanced.
                    e.printStackTrace();
                }
            } else {
                App.me().toast(apiMsg.getMessage());
            }
        }

        @Override
        public void onFailure(Exception e, String msg) {
            // Stops the spinner before HttpUtil's own failure handling runs.
            refresh.setRefreshing(false);
            super.onFailure(e, msg);
        }
    }
}
