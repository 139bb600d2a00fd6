/*
 * Shows one record, chosen by the record_id extra, by POSTing a detail request through an inner
 * HttpUtil subclass. The reply fills the text views and a four-column image grid. onCreate reads
 * the extras and shows the update button only for roleType "0". It sets up the grid, then sends
 * the request only when both a record id and a logged-in user exist. Tapping an image opens a
 * preview. Update opens the modify screen for a result, and a successful edit closes this screen.
 * A reply whose state is not "0" hides the update button and toasts the server message.
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.xx.R;
import com.dj.xx.xixian.App;
import com.dj.xx.xixian.adapter.RecordImgAdapter;
import com.dj.xx.xixian.model.ApiMsg;
import com.dj.xx.xixian.util.HttpUtil;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class NewDetailsActivity extends BaseActivity {

    /**
     * Extra keys read in onCreate; GET_RECORD_ID is also reused to pass the id on to the modify
     * screen.
     */
    public static final String GET_RECORD_ID = "record_id";
    public static final String ROLETYPE_ID = "roleType_id";
    @Bind(R.id.tv_name)
    TextView mName;
    @Bind(R.id.townName)
    TextView townName;
    @Bind(R.id.party)
    TextView party;
    @Bind(R.id.time_actual)
    TextView actualTime;
    @Bind(R.id.title_actual)
    TextView actualTitle;
    @Bind(R.id.content_actual)
    TextView mContent;
    @Bind(R.id.rc_img_list)
    RecyclerView recyclerview;
    @Bind(R.id.update)
    TextView update;

    private RecordDetailApi recordDetailApi;

    private String record_id;

    //修改记录页面的请求码
    private static final int UPDATE_PERFORM_RECORD = 0x97;
    private RecordImgAdapter adapter;
    private String roleType_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_details);
        ButterKnife.bind(this);
        record_id = getIntent().getStringExtra(GET_RECORD_ID);
        roleType_id = getIntent().getStringExtra(ROLETYPE_ID);
        //判断是否有修改的权限
        if (!roleType_id.equals("0")) {
            update.setEnabled(false);
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            update.setVisibility(View.INVISIBLE);
        } else {
            update.setEnabled(true);
            update.setVisibility(View.VISIBLE);
        }

        recordDetailApi = new RecordDetailApi(this);
        // Four spans per row, so six images fill one full row and two cells of the next.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerview.setLayoutManager(gridLayoutManager);
        /**
         * 图片适配器
         */
        adapter = new RecordImgAdapter(NewDetailsActivity.this);
        recyclerview.setAdapter(adapter);
        // Without a record id or a logged-in user no request is sent, and the views keep their
        // layout defaults.
        if (record_id != null) {
            if (App.me().getLoginUser() != null) {
                recordDetailApi.getRecordDetail(App.me().getLoginUser().getUuid(), record_id);
            }
        }
        adapter.setOnImgClickListener(new RecordImgAdapter.onImgClickListener() {
            @Override
            public void onImgClick(String img_url) {
                Intent intent = new Intent(NewDetailsActivity.this, ImgPreviewActivity.class);
                intent.putExtra("preview_img_url", img_url);
                startActivity(intent);
            }

            // Long presses on an image are ignored here.
            @Override
            public void onLongClick(int position, String url) {

            }
        });

    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.update)
    public void onUpdateClicked() {
        Intent intent = new Intent(this, NewModifyActivity.class);
        intent.putExtra(GET_RECORD_ID, record_id);
        // The request code lets onActivityResult recognise the return from this particular screen.
        startActivityForResult(intent, UPDATE_PERFORM_RECORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel, leaves this screen open showing the data loaded
        // earlier; nothing is reloaded.
        if (requestCode == UPDATE_PERFORM_RECORD && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * 加载数据
     */
    private class RecordDetailApi extends HttpUtil {
        /**
         * 构造方法
         */
        private RecordDetailApi(Context context) {
            super(context);
        }

        /**
         * 记录详情
         */
        public void getRecordDetail(String uuid, String itemsId) {
            // Sends uuid and id, each name followed by its value.
            send(HttpRequest.HttpMethod.POST, "phoneWeeklyController.do?weeklyDetail", "uuid", uuid, "id", itemsId);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            try {
                // Only state "0" is treated as success.
                if (apiMsg.getState().equals("0")) {
                    // getString throws JSONException for a missing key. Views already set keep
                    // their text, and the images are not loaded.
                    JSONObject jsonObject = new JSONObject(apiMsg.getResult());
                    String content = jsonObject.getString("detail");
                    mContent.setText(content);
                    String name = jsonObject.getString("userName");
                    mName.setText(name);
                    String cunPartyName = jsonObject.getString("cunName");
                    party.setText(cunPartyName);
                    String townNameStr = jsonObject.getString("townName");
                    townName.setText(townNameStr);
                    String year = jsonObject.getString("year");
                    String month = jsonObject.getString("month");
                    String week = jsonObject.getString("week");
                    String createDate = jsonObject.getString("createDate");
                    String title = jsonObject.getString("title");
                    // The time view shows createDate.
                    actualTime.setText(createDate);
                    actualTitle.setText(title);

                    String imgUrl = jsonObject.getString("photoUrl");
                    // photoUrl holds comma-separated URLs, so "a.jpg,b.jpg" becomes two images.
                    // An empty photoUrl gives none.
                    String[] img_urls = imgUrl.isEmpty() ? new String[0] : imgUrl.split(",");
                    adapter.addAll(img_urls);
                    // Tells the grid to redraw from the adapter's updated list.
                    adapter.notifyDataSetChanged();
                } else {
                    // A failed state hides update even for role "0", so a missing record cannot be
                    // edited.
                    update.setEnabled(false);
                    update.setVisibility(View.INVISIBLE);
                    App.me().toast(apiMsg.getMessage());
                }
            } catch (JSONException e) {
                // A parse error is only logged; the user sees no message.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Exception e, String s) {
            // Shows a generic server-error toast before the base class's own failure handling
            // runs.
            App.me().toast("服务器异常");
            super.onFailure(e, s);
        }
    }

}
