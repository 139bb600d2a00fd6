/*
 * Shows one village's anti-poverty progress. onCreate inflates the layout and binds the views,
 * then posts the "id" extra as departId to getPovertyAlleviationProgressByVillage. On state "0",
 * fastjson parses the result's "villageInfo" into AntiPovertyVillageInfo for the three text views,
 * and "weight" becomes the progress bar value. Other states show the server's message.
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dj.xx.R;
import com.dj.xx.xixian.App;
import com.dj.xx.xixian.model.AntiPovertyVillageInfo;
import com.dj.xx.xixian.model.ApiMsg;
import com.dj.xx.xixian.util.HttpUtil;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 村详情: the village's name, dispatched unit, help unit and progress. The village id arrives in
 * the "id" extra.
 */
public class PoorVillageDetailActivity extends BaseActivity {
    private String village_id;
    private VillageDetailApi villageDetailApi;

    @Bind(R.id.tv_village_name)
    TextView villageName;
    @Bind(R.id.tv_manager_depart)
    TextView managerDepart;
    @Bind(R.id.tv_second_manager_depart)
    TextView secondManagerDepart;
    @Bind(R.id.NumberProgressBar_progress)
    NumberProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poor_village_detail);
        // Binding has to come before the request, because the answer writes into these view
        // fields.
        ButterKnife.bind(this);
        // This extra carries the village id, which is posted under the parameter name departId.
        village_id = getIntent().getStringExtra("id");
        villageDetailApi = new VillageDetailApi(this);
        villageDetailApi.getVillageDetail(village_id);
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    private class VillageDetailApi extends HttpUtil {

        private VillageDetailApi(Context context) {
            super(context);
        }

        public void getVillageDetail(String departId) {
            send(HttpRequest.HttpMethod.POST,
                    "phoneTownController.do?getPovertyAlleviationProgressByVillage",
                    "departId", departId);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            if (apiMsg.getState().equals("0")) {
                try {
                    JSONObject jsonObject = new JSONObject(apiMsg.getResult());
                    // getString turns the nested villageInfo object into its JSON text, and
                    // fastjson then maps its keys onto the model's setters by name.
                    AntiPovertyVillageInfo villageInfo = JSON.parseObject(jsonObject.getString("villageInfo"), AntiPovertyVillageInfo.class);
                    villageName.setText(villageInfo.getVillageName());
                    managerDepart.setText(villageInfo.getDispatchedUnit());
                    secondManagerDepart.setText(villageInfo.getHelpUnit());
                    //double和int的转化
                    double progress_number = Double.valueOf(jsonObject.getString("weight"));
                    // The cast drops the fraction: a weight of "66.7" parses to 66.7 and the bar
                    // shows 66.
                    progress.setProgress((int) progress_number);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                App.me().toast(apiMsg.getMessage());
            }
        }
    }
}
