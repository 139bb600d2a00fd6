/*
 * Posts a grid log with a title and content under the village id received with the intent. Publish
 * checks that both texts are non-empty after trimming, and PublishApi sends them together with the
 * logged-in user's uuid. The server's message is always shown, and only state "0" closes the
 * screen.
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.os.Bundle;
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
 * Writes a grid log for the village given by the "villageId" extra. A successful publish returns
 * RESULT_OK to the list.
 */
public class GridLogPublishActivity extends BaseActivity {
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_content)
    EditText etContent;

    private String villageId;
    private PublishApi publishApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_log_publish);
        ButterKnife.bind(this);
        // getStringExtra gives null when the caller sets no villageId; MainActivity passes the
        // user's departId here.
        villageId = getIntent().getStringExtra("villageId");
        publishApi = new PublishApi(this);
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_publish)
    public void onPublishClicked() {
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
        // The uuid is read at tap time, so a user must be logged in.
        publishApi.publish(App.me().getLoginUser().getUuid(), title, content);
    }

    private class PublishApi extends HttpUtil {
        private PublishApi(Context context) {
            super(context);
        }

        public void publish(String uuid, String title, String content) {
            // The village goes as areaId and the texts as newsTitle and newsDetail; villageId is
            // read when publish runs, after onCreate has set it.
            send(HttpRequest.HttpMethod.POST, "phoneWghDailyController.do?doAdd", "uuid", uuid, "areaId", villageId, "newsTitle", title, "newsDetail", content);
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
