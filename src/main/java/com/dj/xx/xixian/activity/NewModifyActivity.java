/*
 * Turns the add-record screen into an editor for one existing weekly work record. onCreate lets
 * the parent set up the form, then reads the record id from the intent and the logged-in user's
 * uuid. It posts a weeklyDetail request, and the answer fills the title, detail, year, month and
 * week fields. When the parent's form calls save, the same uuid and record id go out with the
 * edited values as weeklyUpdate. A state of "0" then returns RESULT_OK to the caller and closes
 * the screen.
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.os.Bundle;

import com.dj.xx.xixian.App;
import com.dj.xx.xixian.model.ApiMsg;
import com.dj.xx.xixian.util.HttpUtil;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the weekly work record GET_RECORD_ID names: the form is filled from weeklyDetail and
 * saved with weeklyUpdate.
 * It uses the add screen's form and binder.
 */
public class NewModifyActivity extends NewAddActivity {

    private String record_id;
    private String uuid;
    private RecordDetailApi recordDetailApi;
    private UpdateRecordApi updateRecordApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called first so that whatever the add screen sets up in onCreate exists before this
        // screen retitles the form and fills it.
        super.onCreate(savedInstanceState);
        record_id = getIntent().getStringExtra(NewDetailsActivity.GET_RECORD_ID);
        formTitle.setText("修改周工作动态");
        uuid = App.me().getLoginUser().getUuid();
        recordDetailApi = new RecordDetailApi(this);
        updateRecordApi = new UpdateRecordApi(this);
        // The form is filled only when the answer has state "0"; otherwise the server's message is
        // shown and the fields stay as the add screen left them.
        recordDetailApi.getRecordDetail(uuid, record_id);
    }

    @Override
    void save(String title, String content, String year, String month, String week) {
        updateRecordApi.updateRecord(uuid, record_id, title, content, year, month, week);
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
                // A key missing from the result throws JSONException, which is only printed, so
                // any fields set before that key keep their new text.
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
            // The toast is shown before the base handling, which still receives the exception and
            // message.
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
            // The message is shown on every answer, but only state "0" reports RESULT_OK and
            // closes, so a failed update leaves the form open for another try.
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
