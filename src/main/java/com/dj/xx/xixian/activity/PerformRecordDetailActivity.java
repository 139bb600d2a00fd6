/*
 * Shows one performance record, fetched by its id from the intent once the logged-in user has a
 * uuid. `onCreate` binds the views and sets up a four-column image grid, then starts the request.
 * `RecordDetailApi.onSuccess` fills the text views from the JSON result and loads the
 * comma-separated photo URLs into the grid. Tapping an image opens a preview. The update button
 * opens an edit screen, and if that returns `RESULT_OK` this screen closes.
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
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

/**
 * Description:
 * <p>表现详情</p>
 */
public class PerformRecordDetailActivity extends BaseActivity {
    /**
     * Read once in `onCreate`; used both as the fetch key and as the extra handed to the update
     * screen.
     */
    private String record_id;
    /**
     * Extra key that the list screen uses to pass the record id here.
     */
    public static final String GET_RECORD_ID="record_id";

    private RecordDetailApi recordDetailApi;

    @Bind(R.id.tv_content)
    TextView mContent;
    @Bind(R.id.tv_name)
    TextView mName;
    @Bind(R.id.tv_position)
    TextView mPosition;
    @Bind(R.id.tv_areaName)
    TextView mAreaName;
    @Bind(R.id.tv_year)
    TextView mYear;
    @Bind(R.id.tv_season)
    TextView mSeason;
    @Bind(R.id.relativeLayout_content_area)
    RelativeLayout relativeLayoutContentArea;
    @Bind(R.id.tv_award)
    TextView mAward;
    @Bind(R.id.recycler_img_list)
    RecyclerView recyclerview;
    private RecordImgAdapter adapter;

    /**
     * Request code matched in `onActivityResult` to recognise a reply from the update screen.
     */
    private static final int UPDATE_PERFORM_RECORD=151;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perform_record_detail);
        ButterKnife.bind(this);
        // Null when the starter sent no extra, in which case no fetch is made below.
        record_id=getIntent().getStringExtra(GET_RECORD_ID);
        recordDetailApi = new RecordDetailApi(this);
        // Four images per row in the record's photo grid.
        RecyclerView.LayoutManager layoutManager=new GridLayoutManager(this,4);
        recyclerview.setLayoutManager(layoutManager);
        adapter=new RecordImgAdapter(this);
        recyclerview.setAdapter(adapter);
        // The request needs both the record id and the user's uuid; without either, the screen
        // stays with its empty views and grid.
        if (record_id!=null&& App.me().getLoginUser().getUuid()!=null){
            recordDetailApi.getRecordDetail(App.me().getLoginUser().getUuid(),record_id);
        }

        adapter.setOnImgClickListener(new RecordImgAdapter.onImgClickListener() {
            @Override
            public void onImgClick(String url) {
                // The tapped image URL travels to the preview screen under the "preview_img_url"
                // extra.
                Intent intent=new Intent(PerformRecordDetailActivity.this,ImgPreviewActivity.class);
                intent.putExtra("preview_img_url",url);
                startActivity(intent);
            }

            @Override
            public void onLongClick(int position, String url) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onBackClicked() { finish();}

    /**
     * Passes the same record id, under the literal key "record_id", to the edit screen and waits
     * for its result.
     */
    @OnClick(R.id.update)
    public void onUpdateClicked(){
        Intent intent=new Intent(this,UpdatePerformRecordActivity.class);
        intent.putExtra("record_id",record_id);
        startActivityForResult(intent,UPDATE_PERFORM_RECORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result other than `RESULT_OK`, leaves this screen open and
        // unchanged.
        if (requestCode==UPDATE_PERFORM_RECORD){
            if (resultCode== RESULT_OK){
                finish();
            }
        }
    }

    /**
     * Inner class so its callbacks can write straight into the activity's bound views and adapter.
     */
    private class RecordDetailApi extends HttpUtil {

        private RecordDetailApi(Context context) {
            super(context);
        }

        /**
         * POSTs the user uuid and record id as the "uuid" and "id" form fields.
         */
        public void getRecordDetail(String uuid,String recordid){
            send(HttpRequest.HttpMethod.POST, "phoneNewsController.do?cadreInfoDetail", "uuid", uuid,"id",recordid);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            try {
                // State "0" marks success; any other state shows the server's message as a toast
                // and leaves the views untouched.
                if (apiMsg.getState().equals("0")){
                    JSONObject jsonObject=new JSONObject(apiMsg.getResult());
                    // `getString` throws `JSONException` on a missing key, so the catch below
                    // aborts the rest of the fill. Fields already set stay set, and the content
                    // area stays hidden.
                    mContent.setText(jsonObject.getString("detail"));
                    mName.setText(jsonObject.getString("userName"));
                    mPosition.setText(jsonObject.getString("position"));
                    mAreaName.setText(jsonObject.getString("areaName"));
                    mYear.setText(jsonObject.getString("year"));
                    mSeason.setText(jsonObject.getString("quarter"));
                    mAward.setText(jsonObject.getString("reward"));
                    // The content area is revealed only after all text fields are filled.
                    relativeLayoutContentArea.setVisibility(View.VISIBLE);

                    String str = jsonObject.getString("rewardPhoto");
                    // rewardPhoto is a comma-separated list of image URLs, so "a.jpg,b.jpg" gives
                    // two grid cells. An empty string gives none.
                    String[] strings=str.isEmpty() ? new String[0] : str.split(",");
                    // Adds to whatever the adapter already holds; each successful response appends
                    // its images.
                    adapter.addAll(strings);
                    adapter.notifyDataSetChanged();
                }else {
                    App.me().toast(apiMsg.getMessage());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Exception e, String errorMsg) {
            // Shows a fixed server-error toast before the base class handles the failure.
            App.me().toast("服务器异常");
            super.onFailure(e, errorMsg);
        }
    }
}
