/*
 * Reuses the add-performance screen to edit an existing record. onCreate reads "record_id" from
 * the intent and posts it with the logged-in user's uuid to cadreInfoDetail. An answer with state
 * "0" fills the year, the quarter spinner, the detail and the reward. The parent's save hook is
 * redirected to cadreInfoUpdate with the same record id, and a successful update returns RESULT_OK
 * and closes the screen.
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
 * Description:
 * <p>修改表现</p>
 * The add screen's form and binder, filled from cadreInfoDetail and saved with cadreInfoUpdate.
 */
public class UpdatePerformRecordActivity extends AddPerformanceRecordActivity {
    private String record_id;
    private RecordDetailApi recordDetailApi;
    private UpdateRecordApi updateRecordApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after the parent's onCreate, and save needs it to address the update.
        record_id = getIntent().getStringExtra("record_id");
        recordDetailApi = new RecordDetailApi(this);
        updateRecordApi = new UpdateRecordApi(this);
        recordDetailApi.getRecordDetail(App.me().getLoginUser().getUuid(), record_id);
    }

    @Override
    void save(String uuid, String year, String quarter, String detail, String reward) {
        updateRecordApi.updateRecord(uuid, record_id, year, quarter, detail, reward);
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
                    // The spinner works by position in the quarters array, so the quarter text
                    // from the server is matched back to an index: a quarter found at index 1
                    // selects position 1. With no match, the selection stays as it was.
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
            // Every answer's message is shown, but the screen closes only on state "0".
            App.me().toast(apiMsg.getMessage());
            if (apiMsg.getState().equals("0")) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
