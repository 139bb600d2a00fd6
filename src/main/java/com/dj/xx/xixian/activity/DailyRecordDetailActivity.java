/*
 * Shows one daily record, picked by the RECORD_ID extra, and lets the user delete it. onCreate
 * reads the id, creates two HttpUtil subclasses and requests the detail at once, then sets up a
 * four-column image grid whose taps open ImgPreviewActivity with the tapped URL. DairyDetailApi
 * fills the text views and the grid from the response. DeleteDairyApi is started from the
 * confirmation dialog; on success it sets RESULT_OK and closes the screen, which makes
 * DailyRecordActivity reload its list.
 */
package com.dj.xx.xixian.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dj.xx.R;
import com.dj.xx.xixian.App;
import com.dj.xx.xixian.adapter.RecordImgAdapter;
import com.dj.xx.xixian.model.ApiMsg;
import com.dj.xx.xixian.model.DailyRecordDetail;
import com.dj.xx.xixian.util.HttpUtil;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyRecordDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the record id; onCreate reads it back with getStringExtra and sends it
     * with both the detail and delete requests.
     */
    public static final String RECORD_ID = "record_id";
    private DairyDetailApi dairyDetailApi;
    private String recordId;
    private List<String> imgLists;
    private RecordImgAdapter adapter;
    private DeleteDairyApi deleteDairyApi;
    @Bind(R.id.tv_helper)
    TextView helper;
    @Bind(R.id.tv_helper_village)
    TextView helperVillage;
    @Bind(R.id.tv_time)
    TextView time;
    @Bind(R.id.tv_record_content)
    TextView recordContent;
    @Bind(R.id.recycler_record_img)
    RecyclerView recordImgRecyclerview;
    @Bind(R.id.tv_helped)
    TextView helped;
    @Bind(R.id.tv_address)
    TextView address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_record_detail);
        ButterKnife.bind(this);
        recordId = getIntent().getStringExtra(RECORD_ID);
        dairyDetailApi = new DairyDetailApi(this);
        deleteDairyApi = new DeleteDairyApi(this);
        // Needs a logged-in user at this point; getLoginUser() is used without a check.
        dairyDetailApi.getDairyDetail(App.me().getLoginUser().getUuid(), recordId);

        // Four images per row.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recordImgRecyclerview.setLayoutManager(gridLayoutManager);
        adapter = new RecordImgAdapter(this);
        adapter.setOnImgClickListener(new RecordImgAdapter.onImgClickListener() {
            @Override
            public void onImgClick(String imgUrl) {
                Intent intent = new Intent(DailyRecordDetailActivity.this, ImgPreviewActivity.class);
                intent.putExtra("preview_img_url", imgUrl);
                startActivity(intent);
            }

            // Long presses on an image are ignored.
            @Override
            public void onLongClick(int position, String imgUrl) {

            }
        });
        recordImgRecyclerview.setAdapter(adapter);
    }


    /**
     * Sends the delete request; only a state "0" reply closes the screen, and any other reply just
     * shows the server's message.
     */
    private class DeleteDairyApi extends HttpUtil {


        private DeleteDairyApi(Context context) {
            super(context);
        }

        public void deleteDairy(String uuid, String id) {

            send(HttpRequest.HttpMethod.POST, "phonePovertyDailyController.do?deleteDaily", "uuid", uuid,
                    "id", id);
        }


        @Override
        public void onSuccess(ApiMsg apiMsg) {
            if (apiMsg.getState().equals("0")) {
                App.me().toast(apiMsg.getMessage());
                // RESULT_OK reaches DailyRecordActivity, which started this screen with
                // GET_DELETE_STATUS, and makes it reload from page 1.
                DailyRecordDetailActivity.this.setResult(RESULT_OK);
                DailyRecordDetailActivity.this.finish();

            } else {
                App.me().toast(apiMsg.getMessage());
            }
        }
    }

    /**
     * Fetches the record's detail and writes it into the bound views.
     */
    private class DairyDetailApi extends HttpUtil {


        private DairyDetailApi(Context context) {
            super(context);
        }

        public void getDairyDetail(String uuid, String id) {

            send(HttpRequest.HttpMethod.POST, "phonePovertyDailyController.do?dailyDetail", "uuid", uuid,
                    "id", id);
        }


        @Override
        public void onSuccess(ApiMsg apiMsg) {
            if (imgLists == null) {
                imgLists = new ArrayList<String>();
            } else {
                imgLists.clear();
            }
            if (apiMsg.getState().equals("0")) {
                try {
                    JSONObject jsonObject = new JSONObject(apiMsg.getResult());

                    // org.json first checks that the result is a JSON object, so a malformed
                    // result goes to the catch; fastjson then maps it onto DailyRecordDetail.
                    DailyRecordDetail dailyRecord = JSON.parseObject(jsonObject.toString(), DailyRecordDetail.class);
                    // photoUrl holds comma-separated URLs. "a.jpg,b.jpg" gives two images, and an
                    // empty or missing photoUrl gives none.
                    String[] imgs = TextUtils.isEmpty(dailyRecord.getPhotoUrl()) ? new String[0] : dailyRecord.getPhotoUrl().split(",");
                    helper.setText(dailyRecord.getHelperName());
                    helperVillage.setText(dailyRecord.getVillageName());
                    helped.setText(dailyRecord.getHouseholdsName());
                    time.setText(dailyRecord.getCreateDate());
                    recordContent.setText(dailyRecord.getDetail());
                    address.setText(dailyRecord.getAddress());
                    // The grid gets the split URLs, so with no photos it gets an empty array and
                    // shows nothing.
                    adapter.addAll(imgs);
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // On a non-"0" state only the server's message is shown, and the views keep their
                // layout contents.
                App.me().toast(apiMsg.getMessage());
            }
        }
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.delete)
    public void onDeleteClicked() {
        // setCancelable(false) keeps back presses from closing the dialog, so it closes only
        // through its two buttons.
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("删除日志").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If the login is gone, confirming just closes the dialog without sending a
                // request.
                if (App.me().getLoginUser() != null) {
                    deleteDairyApi.deleteDairy(App.me().getLoginUser().getUuid(), recordId);
                }
            }
        }).setMessage("确认删除此日志?").setCancelable(false).create();
        alertDialog.show();
    }
}
