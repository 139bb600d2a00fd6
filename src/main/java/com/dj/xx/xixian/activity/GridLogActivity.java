/*
 * Shows a paged list of grid log entries for the village whose id arrives in the "villageId"
 * extra. The inner DairyApi holds the paging state: getDairy resets it and asks for page 1,
 * getnext asks for the current page only while hasMore holds, and onSuccess parses each page into
 * dailyRecords and refills the adapter from that whole list. Pull-to-refresh and an OK result from
 * the publish or detail screen reload from page 1. Scrolling to the bottom while idle asks for the
 * next page, and tapping a row opens its detail screen with that row's id.
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.xx.R;
import com.dj.xx.xixian.App;
import com.dj.xx.xixian.adapter.GridLogRecordRVAdapter;
import com.dj.xx.xixian.model.ApiMsg;
import com.dj.xx.xixian.ui.OnScrollLastItemListener;
import com.dj.xx.xixian.util.HttpUtil;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GridLogActivity extends BaseActivity implements OnScrollLastItemListener,SwipeRefreshLayout.OnRefreshListener {
    /**
     * The two request codes tell onActivityResult which child screen returned; both lead to the
     * same reload.
     */
    private static final int GET_PUBLISH_STATUS = 101;
    public static final int GET_DELETE_STATUS = 102;
    @Bind(R.id.recyclerView)
    RecyclerView dairy_list;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout refresh;
    /**
     * Holds every row loaded so far across pages. Adapter positions index into it, so a click at
     * position 3 reads the id of the fourth loaded row.
     */
    private List<HashMap<String,String>> dailyRecords=new ArrayList<>();
    private DairyApi dairyApi;
    private GridLogRecordRVAdapter adapter;

    private String villageId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_log);
        ButterKnife.bind(this);
        dairyApi=new DairyApi(this);
        refresh.setOnRefreshListener(this);
        // villageId is read before the first request because getDairy and getnext send it as
        // "areaId".
        villageId=getIntent().getStringExtra("villageId");
        getDataFromInternet();
        LinearLayoutManager manager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,    false);
        dairy_list.setLayoutManager(manager);
        adapter=new GridLogRecordRVAdapter(this);
        adapter.setOnClickListener(new GridLogRecordRVAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent toDiaryDetail=new Intent(GridLogActivity.this,GridLogDetailActivity.class);
                toDiaryDetail.putExtra("id",dailyRecords.get(position).get("id"));
                startActivityForResult(toDiaryDetail,GET_DELETE_STATUS);
            }
        });
        dairy_list.setAdapter(adapter);
        dairy_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the list cannot move further down, so this
                // fires when scrolling stops at the bottom. The view argument is passed as null
                // because onScrollLastItem does not read it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    onScrollLastItem(null);
                }
            }
        });
    }
    /**
     * Without a logged-in user nothing is requested; the user is sent to LoginActivity and this
     * screen closes.
     */
    private void getDataFromInternet() {
        if(App.me().getLoginUser()!=null){
            dairyApi.getDairy(App.me().getLoginUser().getUuid(), villageId);
        }else {
            App.me().toast("请先登录");
            startActivity(new Intent(this,LoginActivity.class));
            finish();
        }
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onScrollLastItem(AbsListView view) {
        // Does nothing unless the last page loaded reported more rows.
        dairyApi.getnext(App.me().getLoginUser().getUuid());
    }

    @Override
    public void onRefresh() {
        // A swipe restarts at page 1, so the list is replaced, not appended to.
        getDataFromInternet();
    }

    @OnClick(R.id.tv_write_grid_log)
    public void onWriteClicked() {
        Intent intent=new Intent(this,GridLogPublishActivity.class);
        intent.putExtra("villageId",villageId);
        startActivityForResult(intent,GET_PUBLISH_STATUS);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, such as backing out of the child screen, leaves the list
        // as it is.
        if (requestCode==GET_PUBLISH_STATUS&&resultCode==RESULT_OK){
            getDataFromInternet();
        }
        if (requestCode==GET_DELETE_STATUS&&resultCode==RESULT_OK){
            getDataFromInternet();
        }
    }

    private class DairyApi extends HttpUtil {
        /**
         * page is the next page to request: getDairy sets it to 1 and each successful parse adds
         * one.
         */
        private int page;
        private boolean hasMore;

        private DairyApi(Context context) {
            super(context);
        }

        /**
         * Always restarts at page 1 with ten rows per page, so onSuccess replaces the list; the
         * pages that getnext asks for are appended to it.
         */
        public void getDairy(String uuid, String id) {
            page = 1;
            hasMore=false;
            // The spinner shown here is hidden again by onSuccess or onFailure.
            refresh.setRefreshing(true);
            send(HttpRequest.HttpMethod.POST, "phoneWghDailyController.do?wghDailyListPage", "uuid", uuid,"currentPage",""+page,"pageRow","10", "areaId", villageId);
        }

        private void getnext(String uuid) {
            if (hasMore) {
                // page was already advanced by the last onSuccess, so this asks for the first page
                // not yet loaded.
                send(HttpRequest.HttpMethod.POST, "phoneWghDailyController.do?wghDailyListPage", "uuid", uuid, "currentPage", "" + page, "pageRow", "10", "areaId", villageId);
            }
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            refresh.setRefreshing(false);
            // Only a page-1 response empties the stored rows and the adapter; later pages are
            // added after them.
            if(page==1){
                if(dailyRecords ==null){
                    dailyRecords =new ArrayList<>();
                }else {
                    dailyRecords.clear();
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
            }if (apiMsg.getState().equals("0")) {
                try {
                    JSONObject response = new JSONObject(apiMsg.getResult());
                    JSONArray jsonArray = response.getJSONArray("list");
                    Log.i("tag", "api=" + apiMsg.getResult());
                    for (int i = 0, length = jsonArray.length(); i < length; i++) {
                        HashMap<String,String> item = new HashMap<>();
                        JSONObject object = jsonArray.getJSONObject(i);
                        String title = object.getString("newsTitle");
                        String content = object.getString("detail");
                        String time = object.getString("createDate");
                        String dairyId=object.getString("id");
                        item.put("title", title);
                        item.put("content", content);
                        item.put("time", time);
                        item.put("id",dairyId);
                        dailyRecords.add(item);
                    }
                    // The adapter is emptied and refilled with every stored row, not just the rows
                    // of this page.
                    adapter.clear();
                    adapter.addAll(dailyRecords);
                    adapter.notifyDataSetChanged();
                    // After the first page, page becomes 2. hasMore then holds while the ten rows
                    // of each page loaded are fewer than totalRow; "25", for example, gives true.
                    // Only getnext reads hasMore.
                    page++;
                    hasMore=(page-1)*10< Integer.valueOf(response.getString("totalRow"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                App.me().toast(apiMsg.getMessage());
            }
        }

        @Override
        public void onFailure(Exception e, String msg) {
            // Hides the spinner before the base class handles the failure.
            refresh.setRefreshing(false);
            super.onFailure(e, msg);
        }
    }
}
