/*
 * Lists weekly work records fetched from a server for one of two record kinds, with year, month
 * and week filters. onCreate reads the intent extras, picks the endpoint and title, builds the
 * NewRecordApi helper and the adapter, then wires the spinners and pull-to-refresh. Loads happen
 * on create, on resume, on pull, on search and after the add screen returns RESULT_OK. Every load
 * posts the shared filter fields to the server. onSuccess then refills recordList, which is the
 * same list the adapter shows. It also records roleType, which controls the add button and is
 * passed to the detail screen.
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dj.xx.R;
import com.dj.xx.searchhistory.CleanEditText;
import com.dj.xx.xixian.App;
import com.dj.xx.xixian.adapter.NewActivityAdapter;
import com.dj.xx.xixian.model.ApiMsg;
import com.dj.xx.xixian.model.PerformanceRecord_boss;
import com.dj.xx.xixian.util.HttpUtil;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewActivity extends AppCompatActivity {


    public static final String result = "";
    @Bind(R.id.rv_new_record_list)
    RecyclerView recyclerView;
    @Bind(R.id.new_pull)
    SwipeRefreshLayout pull;
    private String uuid;
    private List<PerformanceRecord_boss> recordList;
    private NewRecordApi newRecordApi;
    private NewActivityAdapter adapter;
    private String departId;
    /**
     * A value of 1 or 2 chooses the endpoint and title. Any other value leaves url and the title
     * unset.
     */
    private int selectId;
    private String url;
    /**
     * This is null until the first successful response. Each response then overwrites it.
     */
    private String roleType;
    public static final String SELECT_ID = "select_id";
    public static final String DEPART_ID = "depart_id";
    @Bind(R.id.et_new_search_year)
    CleanEditText etSearchYear;
    @Bind(R.id.sp_new_month)
    AppCompatSpinner spMonth;
    @Bind(R.id.sp_new_week)
    AppCompatSpinner spWeek;
    @Bind(R.id.new_title)
    TextView newTitle;
    @Bind(R.id.new_add)
    TextView newAdd;
    /**
     * An empty string means "no filter". The spinners write month_search and week_search, and the
     * search button writes year_search.
     */
    private String month_search = "";
    private String year_search = "";
    private String week_search = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);
        ButterKnife.bind(this);
        departId = getIntent().getStringExtra(DEPART_ID);
        Log.i("tag", "departId====" + departId);
        // If the extra is missing, the value defaults to 0, which matches neither branch below.
        selectId = getIntent().getIntExtra(SELECT_ID, 0);

        if (selectId == 1) {
            url = "phoneWeeklyController.do?dysjWeeklyListPage";
            newTitle.setText("第一书记周工作动态");
        } else if (selectId == 2) {
            url = "phoneWeeklyController.do?fpTeamWeeklyListPage";
            newTitle.setText("脱贫责任组周工作动态");
        }
        Log.i("tag", "selectId=======" + selectId);
        newRecordApi = new NewRecordApi(this);
        recordList = new ArrayList<>();

        // uuid stays null when getLoginUser() returns null.
        if (App.me().getLoginUser() != null) {
            uuid = App.me().getLoginUser().getUuid();
        }
        // The year and month arguments are never read. send() takes year_search, month_search and
        // week_search from the fields, so every load uses the current filter values.
        newRecordApi.getRecord(uuid, "","");
        // The adapter keeps this same list instance. onSuccess changes the list in place and then
        // notifies the adapter, so the list must never be replaced.
        adapter = new NewActivityAdapter(this, recordList);
        //设置线性布局
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListenr(new NewActivityAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int positon) {
                Intent intent = new Intent(NewActivity.this, NewDetailsActivity.class);
                // positon indexes recordList directly. The adapter shows this list, so the
                // position matches the tapped row.
                intent.putExtra("record_id", recordList.get(positon).getId());
                intent.putExtra("roleType_id", roleType);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        //月份选取
        spMonth.setAdapter(new ArrayAdapter<String>(this, R.layout.item_spiner_time_list, R.id.tv_spinner_time,
                new String[]{"全部", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"}));
        // Choosing a month only stores it. The list does not reload until the next search, pull,
        // resume or add result.
        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String month = (String) parent.getItemAtPosition(position);
                // "全部" ("all") is the first entry and maps to an empty filter. Any other entry is
                // sent as typed. For example, choosing "3" sets month_search to "3".
                if ("全部".equals(month)) {
                    month_search = "";
                } else {
                    month_search = (String) parent.getItemAtPosition(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //周数选取
        spWeek.setAdapter(new ArrayAdapter<String>(this, R.layout.item_spiner_time_list, R.id.tv_spinner_time,
                new String[]{"全部", "1", "2", "3", "4", "5"}));
        spWeek.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String week = (String) parent.getItemAtPosition(position);
                // The weeks work the same way: "全部" clears the filter, and "1" to "5" are sent as
                // is.
                if ("全部".equals(week)) {
                    week_search = "";
                } else {
                    week_search = (String) parent.getItemAtPosition(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //设置下拉刷新监听
        pull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull reloads with whatever filters are currently stored, not with cleared
                // ones.
                newRecordApi.getRecord(uuid, "","");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this reload happens on first display as well
        // as on return from any other screen.
        newRecordApi.getRecord(uuid, "","");
    }

    @OnClick(R.id.new_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.new_add)
    public void onAddClicked() {
        Intent intent = new Intent(this, NewAddActivity.class);
        intent.putExtra(NewActivity.SELECT_ID, selectId);
        // Request code 1 is the one onActivityResult checks, so a successful add reloads the list.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.btn_new_search_check)
    public void onSearchClicked() {
        // The year text is sent without parsing. Empty text means no year filter.
        year_search = etSearchYear.getText().toString();
        newRecordApi.getRecord(uuid, year_search, month_search);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled add screen, or any other request code, leaves the list as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            newRecordApi.getRecord(uuid, "","");
        }
    }

    //定义请求的类
    private class NewRecordApi extends HttpUtil {
        //构造方法
        private NewRecordApi(Context cxt) {
            super(cxt);
        }
        //调用发送数据的方法
        public void getRecord(String uuid, String year, String month) {
            // The refresh spinner is turned off in onSuccess or onFailure. The request always asks
            // for page 1 with 10 rows, so only that first page is ever shown.
            pull.setRefreshing(true); //开始刷新
            //设置要发送的数据
            send(HttpRequest.HttpMethod.POST, url, "uuid", uuid, "departId", departId, "currentPage", 1, "pageRow", 10,"year",year_search,"month",month_search,"week",week_search);
        }
        @Override
        public void onSuccess(ApiMsg apiMsg) {
            try {
                pull.setRefreshing(false);//关闭刷新
                //添加数据之前先清空集合
                if (recordList.size() != 0) {
                    recordList.clear();
                    adapter.notifyDataSetChanged();
                }
                //判断服务器返回状态
                if (apiMsg.getState().equals("0")) {
                    JSONObject jsonObject = new JSONObject(apiMsg.getResult());
                    //拿到标记
                    roleType = jsonObject.getString("roleType");
                    //判断是否显示添加按钮
                    if (!roleType.equals("0")) {
                        newAdd.setEnabled(false);
                        newAdd.setVisibility(View.INVISIBLE);
                    } else {
                        newAdd.setEnabled(true);
                        newAdd.setVisibility(View.VISIBLE);
                    }
                    Log.i("tag", "roleType====" + roleType);
                    // Each element of "list" is parsed with fastjson into a PerformanceRecord_boss
                    // and appended in server order.
                    JSONArray array = jsonObject.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        PerformanceRecord_boss record = JSON.parseObject(array.getString(i), PerformanceRecord_boss.class);
                        recordList.add(record);
                    }
                    adapter.notifyDataSetChanged();
                } else if (apiMsg.getState().equals("1")) {
                    App.me().toast(apiMsg.getMessage());
                    // This activity finishes, so back navigation from the login screen does not
                    // return to a list loaded without a session.
                    startActivity(new Intent(NewActivity.this, LoginActivity.class));
                    finish();
                } else {
                    newAdd.setEnabled(false);
                    newAdd.setVisibility(View.INVISIBLE);
                    App.me().toast(apiMsg.getMessage());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Exception error, String msg) {
            // A failed request leaves recordList unchanged. It only stops the spinner, shows a
            // toast and then defers to HttpUtil's own failure handling.
            pull.setRefreshing(false);
            App.me().toast("服务器异常");
            super.onFailure(error, msg);
        }
    }
}
