/*
 * Builds a daily help record. On create it asks the server for the user's poverty families and
 * starts a location request; the tapped list row becomes the helped family, and publish posts
 * content, family and address. FamilyApi fills the shared adapter, the item listener copies a row
 * from it into selectedFamily, and onPublishClicked needs both content and selectedFamily before
 * SaveDailyApi sends. A success state closes the screen with RESULT_OK.
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.dj.xx.R;
import com.dj.xx.xixian.App;
import com.dj.xx.xixian.adapter.PovertyFamilySelectAdapter;
import com.dj.xx.xixian.model.AntiPovertyObject;
import com.dj.xx.xixian.model.ApiMsg;
import com.dj.xx.xixian.util.BaiduMapUtil;
import com.dj.xx.xixian.util.HttpUtil;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes one daily record: its content, the helped family chosen among the user's families, and
 * the address, filled from the location fix when one comes and editable. Reports RESULT_OK after a
 * successful save.
 */
public class DailyRecordPublishActivity extends BaseActivity {
    @Bind(R.id.et_content)
    EditText content;
    @Bind(R.id.tv_family)
    TextView family;
    @Bind(R.id.lv_family)
    ListView familyList;
    @Bind(R.id.et_address)
    EditText address;

    private PovertyFamilySelectAdapter adapter;
    /**
     * Null until a row is tapped; publish refuses to send while it is null.
     */
    private AntiPovertyObject selectedFamily;
    private FamilyApi familyApi;
    private SaveDailyApi saveDailyApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_record_publish);
        ButterKnife.bind(this);
        adapter = new PovertyFamilySelectAdapter(this);
        familyList.setAdapter(adapter);
        familyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen object is kept by reference, so a later reload that replaces the rows
                // does not change the family already chosen.
                selectedFamily = adapter.getItem(position);
                family.setText(selectedFamily.getHouseHolder());
            }
        });
        familyApi = new FamilyApi(this);
        saveDailyApi = new SaveDailyApi(this);
        // The uuid comes from App, so the screen needs a logged-in user when it opens.
        familyApi.getFamilies(App.me().getLoginUser().getUuid());
        BaiduMapUtil.getInstance(this).getLoction(new BaiduMapUtil.onLocationReceiveListener() {
            @Override
            public void onReceiveLocationInform(BDLocation bdlocation) {
                // A fix without a street address leaves the field as it is; one with an address
                // replaces whatever the field holds at that moment, including typed text.
                if (bdlocation.getAddrStr() != null) {
                    address.setText(bdlocation.getAddrStr());
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_publish)
    public void onPublishClicked() {
        String detail = content.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            App.me().toast("请填写帮扶内容");
            return;
        }
        if (selectedFamily == null) {
            App.me().toast("请选择帮扶对象");
            return;
        }
        // The family's getObject value is sent as householdsId; the address is sent untrimmed and
        // may be empty.
        saveDailyApi.saveDaily(App.me().getLoginUser().getUuid(), selectedFamily.getObject(), detail,
                address.getText().toString());
    }

    private class FamilyApi extends HttpUtil {
        private FamilyApi(Context context) {
            super(context);
        }

        public void getFamilies(String uuid) {
            send(HttpRequest.HttpMethod.POST, "phoneTownController.do?getPovertyAssessmentObject", "uuid", uuid);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            if (apiMsg.getState().equals("0")) {
                try {
                    // The result string is a JSON object whose pkhList array holds one family per
                    // element; each element is parsed again with fastjson into an
                    // AntiPovertyObject.
                    JSONArray jsonArray = new JSONObject(apiMsg.getResult()).getJSONArray("pkhList");
                    // Clearing first means a repeated load replaces the rows instead of adding
                    // duplicates.
                    adapter.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        adapter.add(JSON.parseObject(jsonArray.getString(i), AntiPovertyObject.class));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // If the result lacks pkhList, the exception comes before clear and the old
                    // rows stay; a bad element stops the loop with the rows read so far, and the
                    // explicit notifyDataSetChanged is skipped.
                    e.printStackTrace();
                }
            } else {
                App.me().toast(apiMsg.getMessage());
            }
        }
    }

    private class SaveDailyApi extends HttpUtil {
        private SaveDailyApi(Context context) {
            super(context);
        }

        public void saveDaily(String uuid, String householdsId, String detail, String address) {
            send(HttpRequest.HttpMethod.POST, "phonePovertyDailyController.do?saveDaily", "uuid", uuid,
                    "householdsId", householdsId, "detail", detail, "address", address);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            App.me().toast(apiMsg.getMessage());
            if (apiMsg.getState().equals("0")) {
                DailyRecordPublishActivity.this.setResult(RESULT_OK);
                DailyRecordPublishActivity.this.finish();
            }
        }
    }
}
