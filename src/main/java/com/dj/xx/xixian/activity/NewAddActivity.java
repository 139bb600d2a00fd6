/*
 * Takes a title, content and a year, month and week, and posts them with the logged-in user's uuid
 * and the kind read from the intent. State "0" closes the screen with RESULT_OK, and the server's
 * message is shown either way. onSaveClicked checks the input, save passes it to AddRecordApi, and
 * a request failure shows a generic toast before the base handler runs.
 */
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

/**
 * Adds a weekly work record of the kind SELECT_ID names (1 first secretary, 2 responsibility
 * team) for the user's own village.
 */
public class NewAddActivity extends BaseActivity {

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

    private int selectId;
    private AddRecordApi addRecordApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add);
        ButterKnife.bind(this);
        // Without the SELECT_ID extra the kind is 0, which is sent unchanged as selectId.
        selectId = getIntent().getIntExtra(NewActivity.SELECT_ID, 0);
        // The heading is fixed text, the same for every kind.
        formTitle.setText("添加周工作动态");
        addRecordApi = new AddRecordApi(this);
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_new_save)
    public void onSaveClicked() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // Only title and content must be non-empty after trimming; year, month and week go as
        // typed and may be empty.
        if (title.isEmpty()) {
            App.me().toast("请输入标题");
            return;
        }
        if (content.isEmpty()) {
            App.me().toast("请输入内容");
            return;
        }
        save(title, content, etYear.getText().toString(), etMonth.getText().toString(), etWeek.getText().toString());
    }

    /** Sends the checked form; NewModifyActivity saves it as a change instead. */
    void save(String title, String content, String year, String month, String week) {
        addRecordApi.addRecord(App.me().getLoginUser().getUuid(), title, content, year, month, week);
    }

    private class AddRecordApi extends HttpUtil {

        private AddRecordApi(Context context) {
            super(context);
        }

        public void addRecord(String uuid, String title, String detail, String year, String month, String week) {
            // selectId is sent as an int, unlike the other values, which are strings.
            send(HttpRequest.HttpMethod.POST, "phoneWeeklyController.do?weeklyAdd", "uuid", uuid, "selectId", selectId,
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
            // The toast comes before super.onFailure, so whatever the base does with the failure
            // runs after the user is told.
            App.me().toast("服务器异常");
            super.onFailure(e, msg);
        }
    }
}
