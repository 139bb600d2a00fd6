/*
 * Lists the poor households for the logged-in user, reloading the whole list on pull-to-refresh.
 * PoorFamilyInformApi sends the request with the user's uuid and shows the spinner. Its onSuccess
 * clears the previous rows, parses each element of "pkhList" into a PoorFamilyInform with
 * fastjson, and hands the list to the adapter. There is no paging: each response replaces
 * everything shown.
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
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
import org.json.JSONObject;

public class MyPoorFamilyInformActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.recyclerView_my_poor_family_inform)
    RecyclerView recyclerview;
    @Bind(R.id.swipeRefresh_refresh)
    SwipeRefreshLayout refresh;

    private PoorFamilyInformApi poorFamilyInformApi;
    private PoorFamilyInformAdapter adapter;
    List<PoorFamilyInform> poor_family_informs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_poor_family_inform);
        ButterKnife.bind(this);

        // finish() does not end onCreate, so the views are still set up below; the login check
        // before the request keeps it from being sent.
        if (App.me().getLoginUser() == null) {
            App.me().toast("请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        refresh.setOnRefreshListener(this);
        poorFamilyInformApi = new PoorFamilyInformApi(this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        adapter = new PoorFamilyInformAdapter(this);
        recyclerview.setAdapter(adapter);
        if (App.me().getLoginUser() != null) {
            poorFamilyInformApi.getMyPoorFamilyInform(App.me().getLoginUser().getUuid());
        }
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // A swipe with no logged-in user sends nothing, so the spinner is never shown.
        if (App.me().getLoginUser() != null) {
            poorFamilyInformApi.getMyPoorFamilyInform(App.me().getLoginUser().getUuid());
        }
    }

    private class PoorFamilyInformApi extends HttpUtil {
        private PoorFamilyInformApi(Context context) {
            super(context);
        }

        public void getMyPoorFamilyInform(String uuid) {
            // The spinner shown here is hidden again by onSuccess or onFailure.
            refresh.setRefreshing(true);
            send(HttpRequest.HttpMethod.POST, "phoneTownController.do?getPovertyAssessmentObject", "uuid", uuid);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            refresh.setRefreshing(false);
            // The old rows are cleared before the state is checked, so a non-"0" response leaves
            // the list empty.
            if(poor_family_informs == null){
                poor_family_informs = new ArrayList<PoorFamilyInform>();
            }else{
                poor_family_informs.clear();
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            if (apiMsg.getState().equals("0")) {
                try {
                    JSONObject response = new JSONObject(apiMsg.getResult());
                    JSONArray jsonArray = response.getJSONArray("pkhList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is read as a JSON string and then parsed by fastjson
                        // into a PoorFamilyInform.
                        String item = jsonArray.getString(i);
                        PoorFamilyInform poor_family_inform = JSON.parseObject(item, PoorFamilyInform.class);
                        poor_family_informs.add(poor_family_inform);
                    }
                    // The adapter was emptied above, so it ends up holding exactly this response's
                    // rows.
                    adapter.addAll(poor_family_informs);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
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
