/*
 * Lists the poor households for the department id passed in the intent. `onCreate` binds the views
 * and sets up a vertical list, then fetches. Each swipe-to-refresh repeats the same fetch for the
 * same department. `PoorFamilyInformApi` shows the spinner while a request runs. On success it
 * parses the result as a JSON array into `poor_family_informs` and copies that list into the
 * adapter.
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dj.xx.R;
import com.dj.xx.xixian.App;
import com.dj.xx.xixian.adapter.PoorFamilyInformAdapter;
import com.dj.xx.xixian.model.ApiMsg;
import com.dj.xx.xixian.model.PoorFamilyInform;
import com.dj.xx.xixian.util.HttpUtil;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Description:
 * <p>贫困户列表页面</p>
 */

public class PoorFamilyInformActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Extra key that the starting screen uses for the department id.
     */
    public static final String DEPART_ID="depart_id";
    private PoorFamilyInformAdapter adapter;
    private PoorFamilyInformApi poorFamilyInformApi;
    /**
     * Created on the first response and reused afterwards, so it and the adapter are emptied before
     * each parse.
     */
    List<PoorFamilyInform> poor_family_informs;
    @Bind(R.id.swipeRefresh_refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.recyclerView_poor_family_inform)
    RecyclerView recyclerView;

    /**
     * Read once from the intent and reused for every fetch; it is sent as-is even when the extra
     * is missing.
     */
    private String departid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poor_family_inform);
        ButterKnife.bind(this);
        departid=getIntent().getStringExtra(DEPART_ID);
        // The activity itself is the refresh listener, so a swipe calls `onRefresh` below.
        refresh.setOnRefreshListener(this);
        poorFamilyInformApi = new PoorFamilyInformApi(this);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PoorFamilyInformAdapter(this);
        recyclerView.setAdapter(adapter);
        // The initial load happens after the adapter is attached, so its results have a list to
        // appear in.
        poorFamilyInformApi.getPoorFamilyInform(departid);
    }
    @OnClick(R.id.back)
    public void onBackClicked() {finish();}

    @Override
    public void onRefresh() {
        poorFamilyInformApi.getPoorFamilyInform(departid);
    }

    private class PoorFamilyInformApi extends HttpUtil {

        private PoorFamilyInformApi(Context context) {
            super(context);
        }

        public void getPoorFamilyInform(String departid) {
            refresh.setRefreshing(true);
            // "objectType" is always sent as 0, alongside the department id as "departId".
            send(HttpRequest.HttpMethod.POST, "phoneTownController.do?getPoorUsers",
                    "objectType",0,"departId",departid);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            // The spinner is cleared here and, for a failed request, in onFailure.
            refresh.setRefreshing(false);
            // The first response only creates the list. Later responses first clear both the list
            // and the adapter, so each refresh replaces the rows instead of appending.
            if (poor_family_informs==null){
                poor_family_informs=new ArrayList<>();
            }else {
                poor_family_informs.clear();
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            // A non-"0" state shows the server message, leaving the list empty after a refresh.
            if (apiMsg.getState().equals("0")){
                try {
                    JSONArray jsonArray=new JSONArray(apiMsg.getResult());
                    for (int i=0;i<jsonArray.length();i++){
                        PoorFamilyInform poorFamilyInform=JSON.parseObject(jsonArray.getString(i),PoorFamilyInform.class);
                        poor_family_informs.add(poorFamilyInform);
                    }
                    // The adapter gets the whole parsed list in one call after the loop. If an
                    // element fails to parse, the catch skips this call, so no rows are shown.
                    adapter.addAll(poor_family_informs);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                App.me().toast(apiMsg.getMessage());
            }

        }

        /**
         * Unlike `onSuccess`, this leaves the list as it was and shows no toast of its own before
         * deferring to the base class.
         */
        @Override
        public void onFailure(Exception e, String msg) {
            refresh.setRefreshing(false);
            super.onFailure(e, msg);
        }

    }
}
