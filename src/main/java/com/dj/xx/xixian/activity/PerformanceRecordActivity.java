/*
 * Lists the logged-in user's performance records, with an optional year and season filter. Every
 * fetch goes through `RecordApi.getRecord`, which shows the refresh spinner and POSTs the uuid
 * with the filter values. On success, `onSuccess` clears `recordList`, refills it from the "list"
 * array, and refreshes the adapter that shares that same list. Unfiltered fetches run on start, on
 * pull-to-refresh, and after the add screen returns `RESULT_OK`. Only the search button sends the
 * current year text and season choice. Tapping a row opens the detail screen with that record's
 * id.
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dj.xx.R;
import com.dj.xx.searchhistory.CleanEditText;
import com.dj.xx.xixian.App;
import com.dj.xx.xixian.adapter.PerformanceRecordAdapter;
import com.dj.xx.xixian.model.ApiMsg;
import com.dj.xx.xixian.model.PerformanceRecord;
import com.dj.xx.xixian.util.HttpUtil;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:
 * <p>我的表现</p>
 */
public class PerformanceRecordActivity extends BaseActivity {
    public static final String result = "";
    /**
     * Taken from the logged-in user in `onCreate` and sent with every request.
     */
    private String uuid;

    /**
     * Handed to the adapter by reference, so the response handler edits this list and then
     * notifies the adapter rather than giving it new data.
     */
    private List<PerformanceRecord> recordList;

    private PerformanceRecordAdapter adapter;
    private RecordApi recordApi;
    /**
     * Empty means no season filter; set by the spinner and read only when search is pressed.
     */
    private String season_search = "";
    /**
     * Overwritten from the year field on each search; an empty field sends no year filter.
     */
    private String year_search = "";
    @Bind(R.id.rv_record_list)
    RecyclerView recyclerView;
    @Bind(R.id.pull)
    SwipeRefreshLayout pull;

    @Bind(R.id.et_search_year)
    CleanEditText etSearchYear;
    @Bind(R.id.sp_season)
    AppCompatSpinner spSeason;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_record);
        ButterKnife.bind(this);
        recordApi = new RecordApi(this);
        // Created before the first fetch, because `onSuccess` clears and fills this list.
        recordList = new ArrayList<>();
        uuid = App.me().getLoginUser().getUuid();
        recordApi.getRecord(uuid, "", "");
        adapter = new PerformanceRecordAdapter(this, recordList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PerformanceRecordActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListenr(new PerformanceRecordAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int positon) {
                Intent intent = new Intent(PerformanceRecordActivity.this, PerformRecordDetailActivity.class);
                // The position indexes `recordList`, which lines up with the adapter because both
                // use the same list.
                intent.putExtra(PerformRecordDetailActivity.GET_RECORD_ID,recordList.get(positon).getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        // The first entry maps to an empty season filter, and the rest are sent as-is as the
        // quarter, e.g. choosing "3" sends quarter=3.
        final String seasons[] = {"全部", "1", "2", "3", "4"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_spiner_time_list, R.id.tv_spinner_time, seasons);
        spSeason.setAdapter(arrayAdapter);
        // Selecting a season only stores it; no request is made until search is pressed.
        spSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if ("全部".equals(parent.getItemAtPosition(position))) {
                    season_search = "";
                } else {
                    season_search = (String) parent.getItemAtPosition(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Pull-to-refresh always refetches without filters, ignoring any year or season entered.
        pull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recordApi.getRecord(uuid, "","");
            }
        });

    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.add)
    public void onAddClicked() {
        Intent intent = new Intent(this, AddPerformanceRecordActivity.class);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.btn_search_check)
    public void onSearchClicked() {
        // Reads the year text at click time, while `season_search` already holds the latest
        // spinner choice.
        year_search = etSearchYear.getText().toString();
        recordApi.getRecord(uuid, year_search, season_search);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the request code used by `onAddClicked`; on `RESULT_OK` the list is refetched
        // without filters.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                recordApi.getRecord(uuid, "", "");
            }
        }
    }


    private class RecordApi extends HttpUtil {

        private RecordApi(Context context) {
            super(context);
        }

        public void getRecord(String uuid, String year, String quarter) {
            // The spinner is turned on here and turned off in both `onSuccess` and `onFailure`.
            pull.setRefreshing(true);
            // The three filter values go as the "uuid", "year" and "quarter" form fields, with
            // empty strings for no filter.
            send(HttpRequest.HttpMethod.POST, "phoneNewsController.do?cadreInfoList", "uuid", uuid, "year", year, "quarter", quarter);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            try {
                pull.setRefreshing(false);
                // The list is cleared before the state check, so a non-zero state also empties the
                // backing list and the rows shown.
                if (recordList.size()!=0){
                    recordList.clear();
                    adapter.notifyDataSetChanged();
                }
                if (apiMsg.getState().equals("0")) {
                    JSONObject jsonObject = new JSONObject(apiMsg.getResult());
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    // Each array element is re-serialised with `getString` and then mapped onto
                    // `PerformanceRecord` by fastjson. A bad element throws `JSONException`,
                    // leaving the records parsed so far in the list.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PerformanceRecord record=JSON.parseObject(jsonArray.getString(i),PerformanceRecord.class);
                        recordList.add(record);
                    }
                    // A single notify after the loop redraws all new rows at once.
                    adapter.notifyDataSetChanged();
                } else {
                    App.me().toast(apiMsg.getMessage());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Exception e, String errorMsg) {
            pull.setRefreshing(false);
            // Spinner off and a fixed server-error toast, then the base class handles the failure;
            // the current rows stay shown.
            App.me().toast("服务器异常");
            super.onFailure(e, errorMsg);
        }
    }
}
