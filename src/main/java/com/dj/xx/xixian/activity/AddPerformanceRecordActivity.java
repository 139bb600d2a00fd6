/*
 * Collects a performance record (year, quarter, content, optional reward) and posts it for the
 * logged-in user; a success state closes the screen with RESULT_OK, otherwise it stays open with
 * the server's message. onSubmitClicked checks the input and hands it to save, which AddRecordApi
 * turns into the request, and that nested class's onSuccess closes the activity.
 */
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

/**
 * Description:
 * <p>添加表现</p>
 */
public class AddPerformanceRecordActivity extends BaseActivity {
    @Bind(R.id.et_year)
    EditText etYear;
    @Bind(R.id.sp_quarter)
    AppCompatSpinner spQuarter;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.et_reward)
    EditText etReward;

    /**
     * The spinner shows these strings and getSelectedItem returns one of them, so the request's
     * quarter is always "1" to "4".
     */
    final String quarters[] = {"1", "2", "3", "4"};
    private AddRecordApi addRecordApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_performance_record);
        ButterKnife.bind(this);
        spQuarter.setAdapter(new ArrayAdapter<String>(this, R.layout.item_spiner_time_list, R.id.tv_spinner_time, quarters));
        addRecordApi = new AddRecordApi(this);
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClicked() {
        String year = etYear.getText().toString().trim();
        String detail = etContent.getText().toString().trim();
        // Year and content must be non-empty after trimming; reward is sent even when empty.
        if (year.isEmpty()) {
            App.me().toast("请输入年份");
            return;
        }
        if (detail.isEmpty()) {
            App.me().toast("请输入内容");
            return;
        }
        // The uuid is read from App at submit time, so this screen expects someone to be logged
        // in.
        save(App.me().getLoginUser().getUuid(), year, (String) spQuarter.getSelectedItem(), detail, etReward.getText().toString().trim());
    }

    /** Sends the checked form; UpdatePerformRecordActivity saves it as a change instead. */
    void save(String uuid, String year, String quarter, String detail, String reward) {
        addRecordApi.addRecord(uuid, year, quarter, detail, reward);
    }

    private class AddRecordApi extends HttpUtil {
        private AddRecordApi(Context context) {
            super(context);
        }

        public void addRecord(String uuid, String year, String quarter, String detail, String reward) {
            send(HttpRequest.HttpMethod.POST, "phoneNewsController.do?cadreInfoAdd", "uuid", uuid, "year", year, "quarter", quarter, "detail", detail, "reward", reward);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            // The message is shown whatever the state; only state "0" counts as saved.
            App.me().toast(apiMsg.getMessage());
            if (apiMsg.getState().equals("0")) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
