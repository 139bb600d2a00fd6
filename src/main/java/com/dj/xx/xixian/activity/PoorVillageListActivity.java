/*
 * Shows a vertical, pull-to-refresh list of villages fetched by POST for an id taken from the
 * launching intent. onCreate parses that extra, builds the adapter and sends the first request;
 * each refresh sends the same request again. The inner HTTP helper's success callback rebuilds the
 * shared villages list and pushes it into the adapter. An extra containing "type" switches row
 * taps from the situation screen to the village detail screen.
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dj.xx.R;
import com.dj.xx.xixian.App;
import com.dj.xx.xixian.adapter.PovertyVillageListAdapter;
import com.dj.xx.xixian.model.ApiMsg;
import com.dj.xx.xixian.model.PoorVillage;
import com.dj.xx.xixian.util.HttpUtil;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PoorVillageListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerView_poor_village)
    RecyclerView recyclerViewPoorVillage;
    @Bind(R.id.refreshLayout_refresh)
    SwipeRefreshLayout refresh;

    private PovertyVillageListAdapter adapter;
    private List<PoorVillage> villages;
    boolean isSecond = false;
    private VillageProgressApi villageProgressApi;

    public final static String VILLEGE_ID = "village_id";
    private String village_id;
    private boolean clicktype = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poor_village_list);
        ButterKnife.bind(this);
        village_id = getIntent().getStringExtra(VILLEGE_ID);
        // An extra such as "12,type" keeps only the text before the first comma ("12") and turns
        // clicktype off; an extra without "type" is used whole.
        if (village_id != null && village_id.indexOf("type") != -1) {
            String[] s = village_id.split(",");
            village_id = s[0];
            clicktype = false;
        }

        villageProgressApi = new VillageProgressApi(this);

        adapter = new PovertyVillageListAdapter(this);
        adapter.setclicktype(clicktype);
        adapter.setOnVillageClickListener(new PovertyVillageListAdapter.onVillageClickListener() {
            @Override
            public void onClick(View view, PoorVillage poorVillage) {
                // Both branches pass the row's getObject() value, under "depart_id" or "id"
                // depending on the mode chosen in onCreate.
                if (clicktype) {
                    Intent intent = new Intent(PoorVillageListActivity.this, AntiPovertySituationActivity.class);
                    intent.putExtra("depart_id", poorVillage.getObject());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PoorVillageListActivity.this, PoorVillageDetailActivity.class);
                    intent.putExtra("id", poorVillage.getObject());
                    startActivity(intent);
                }


            }
        });
        recyclerViewPoorVillage.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewPoorVillage.setLayoutManager(layoutManager);

        // With no id extra, nothing is requested at launch, so the list stays empty until a
        // refresh sends a request.
        if (village_id != null) {
            villageProgressApi.getVillageProgress(village_id);
        }

        refresh.setOnRefreshListener(this);
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        isSecond = false;
        // Sends the request again with the id parsed in onCreate; the spinner is stopped in
        // onSuccess.
        villageProgressApi.getVillageProgress(village_id);
    }

    //打开外部浏览器进行下载
    private void downloadByBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * A non-static inner class, so its callbacks reach the activity's refresh layout, adapter and
     * villages list directly.
     */
    private class VillageProgressApi extends HttpUtil {

        private VillageProgressApi(Context context) {
            super(context);
        }

        /**
         * Posts objectType 0 and the given object id to the progress endpoint; the reply is
         * handled in onSuccess.
         */
        public void getVillageProgress(String object) {
            send(HttpRequest.HttpMethod.POST,
                    "phoneTownController.do?getPovertyAlleviationProgress",
                    "objectType", 0, "object", object);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            // The spinner is stopped before the state is checked, so it ends for both success and
            // error states.
            refresh.setRefreshing(false);
            // The list is created on the first reply and cleared on later ones, so each reply
            // replaces the previous rows rather than adding to them.
            if (villages == null)
                villages = new ArrayList<>();
            else
                villages.clear();
            // State "0" means the result is a JSON array string; each element is parsed into a
            // PoorVillage with fastjson.
            if (apiMsg.getState().equals("0")) {
                try {


                    JSONArray info = new JSONArray(apiMsg.getResult());
                    for (int i = 0; i < info.length(); i++) {
                        PoorVillage poorVillage = JSON.parseObject(info.getString(i), PoorVillage.class);
                        villages.add(poorVillage);
                    }
                    adapter.clear();
                    adapter.addAll(villages);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // On any other state the server message is shown and the adapter is left as it
                // was.
                App.me().toast(apiMsg.getMessage());
            }

        }
    }


}
