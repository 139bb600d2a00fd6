package com.dj.xx.xixian.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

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
 * Edits the weekly work record GET_RECORD_ID names: the form is filled from weeklyDetail and
 * saved with weeklyUpdate.
 */
public class NewModifyActivity extends BaseActivity {

    @Bind(R.id.tv_new_form_title)
    TextView formTitle;
    @Bind(R.id.et_new_title)
    EditText etTitle;
    @Bind(R.id.et_new_content)
    EditText etContent;
    @Bind(R.id.et_new_year)
    EditText etYear;
    @Bind(R.id.et_new_month)
    EditText etMonth;
    @Bind(R.id.et_new_week)
    EditText etWeek;

    private String record_id;
    private String uuid;
    private RecordDetailApi recordDetailApi;
    private UpdateRecordApi updateRecordApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add);
        ButterKnife.bind(this);
        record_id = getIntent().getStringExtra(NewDetailsActivity.GET_RECORD_ID);
        formTitle.setText("修改周工作动态");
        uuid = App.me().getUser_2().getUuid();
        recordDetailApi = new RecordDetailApi(this);
        updateRecordApi = new UpdateRecordApi(this);
        recordDetailApi.getRecordDetail(uuid, record_id);
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_new_save)
    public void onSaveClicked() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (title.isEmpty()) {
            App.me().toast("请输入标题");
            return;
        }
        if (content.isEmpty()) {
            App.me().toast("请输入内容");
            return;
        }
        updateRecordApi.updateRecord(uuid, record_id, title, content, etYear.getText().toString(),
                etMonth.getText().toString(), etWeek.getText().toString());
    }

    private class RecordDetailApi extends HttpUtil {

        private RecordDetailApi(Context context) {
            super(context);
        }

        public void getRecordDetail(String uuid, String id) {
            send(HttpRequest.HttpMethod.POST, "phoneWeeklyController.do?weeklyDetail", "uuid", uuid, "id", id);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            try {
                if (apiMsg.getState().equals("0")) {
                    JSONObject jsonObject = new JSONObject(apiMsg.getResult());
                    etTitle.setText(jsonObject.getString("title"));
                    etContent.setText(jsonObject.getString("detail"));
                    etYear.setText(jsonObject.getString("year"));
                    etMonth.setText(jsonObject.getString("month"));
                    etWeek.setText(jsonObject.getString("week"));
                } else {
                    App.me().toast(apiMsg.getMessage());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Exception e, String msg) {
            App.me().toast("服务器异常");
            super.onFailure(e, msg);
        }
    }

    private class UpdateRecordApi extends HttpUtil {

        private UpdateRecordApi(Context context) {
            super(context);
        }

        public void updateRecord(String uuid, String id, String title, String detail, String year, String month, String week) {
            send(HttpRequest.HttpMethod.POST, "phoneWeeklyController.do?weeklyUpdate", "uuid", uuid, "id", id,
                    "title", title, "detail", detail, "year", year, "month", month, "week", week);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            App.me().toast(apiMsg.getMessage());
            if (apiMsg.getState().equals("0")) {
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public void onFailure(Exception e, String msg) {
            App.me().toast("服务器异常");
            super.onFailure(e, msg);
        }
    }
}
