package com.dj.xx.xixian.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.xx.R;
import com.dj.xx.xixian.App;
import com.dj.xx.xixian.model.ApiMsg;
import com.dj.xx.xixian.util.HttpUtil;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:
 * <p>修改表现</p>
 */
public class UpdatePerformRecordActivity extends BaseActivity {
    @Bind(R.id.et_year)
    EditText etYear;
    @Bind(R.id.sp_quarter)
    AppCompatSpinner spQuarter;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.et_reward)
    EditText etReward;

    private String record_id;
    private final String quarters[] = {"1", "2", "3", "4"};
    private RecordDetailApi recordDetailApi;
    private UpdateRecordApi updateRecordApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_performance_record);
        ButterKnife.bind(this);
        record_id = getIntent().getStringExtra("record_id");
        spQuarter.setAdapter(new ArrayAdapter<String>(this, R.layout.item_spiner_time_list, R.id.tv_spinner_time, quarters));
        recordDetailApi = new RecordDetailApi(this);
        updateRecordApi = new UpdateRecordApi(this);
        recordDetailApi.getRecordDetail(App.me().getUser_2().getUuid(), record_id);
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClicked() {
        String year = etYear.getText().toString().trim();
        String detail = etContent.getText().toString().trim();
        if (year.isEmpty()) {
            App.me().toast("请输入年份");
            return;
        }
        if (detail.isEmpty()) {
            App.me().toast("请输入内容");
            return;
        }
        updateRecordApi.updateRecord(App.me().getUser_2().getUuid(), record_id, year, (String) spQuarter.getSelectedItem(), detail, etReward.getText().toString().trim());
    }

    private class RecordDetailApi extends HttpUtil {
        private RecordDetailApi(Context context) {
            super(context);
        }

        public void getRecordDetail(String uuid, String recordid) {
            send(HttpRequest.HttpMethod.POST, "phoneNewsController.do?cadreInfoDetail", "uuid", uuid, "id", recordid);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            try {
                if (apiMsg.getState().equals("0")) {
                    JSONObject jsonObject = new JSONObject(apiMsg.getResult());
                    etYear.setText(jsonObject.getString("year"));
                    for (int i = 0; i < quarters.length; i++) {
                        if (quarters[i].equals(jsonObject.getString("quarter"))) {
                            spQuarter.setSelection(i);
                        }
                    }
                    etContent.setText(jsonObject.getString("detail"));
                    etReward.setText(jsonObject.getString("reward"));
                } else {
                    App.me().toast(apiMsg.getMessage());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private class UpdateRecordApi extends HttpUtil {
        private UpdateRecordApi(Context context) {
            super(context);
        }

        public void updateRecord(String uuid, String id, String year, String quarter, String detail, String reward) {
            send(HttpRequest.HttpMethod.POST, "phoneNewsController.do?cadreInfoUpdate", "uuid", uuid, "id", id, "year", year, "quarter", quarter, "detail", detail, "reward", reward);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            App.me().toast(apiMsg.getMessage());
            if (apiMsg.getState().equals("0")) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
