/*
 * Shows one grid log entry, whose id arrives in the "id" extra, and lets the user delete it.
 * onCreate sets up a four-column thumbnail grid and asks GridLogDetailApi for the entry, whose
 * response fills the text views and the grid's image URLs. Tapping a thumbnail opens
 * ImgPreviewActivity with that URL. Delete asks for confirmation first; a successful
 * DeleteGridLogApi response sets RESULT_OK and closes the screen, which makes GridLogActivity
 * reload its list.
 */
package com.dj.xx.xixian.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class GridLogDetailActivity extends BaseActivity {
    @Bind(R.id.tv_name)
    TextView name;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.tv_time)
    TextView time;
    @Bind(R.id.tv_content)
    TextView recordContent;
    @Bind(R.id.recycler_record_img)
    RecyclerView recyclerView;

    public static final String RECORD_ID="record_id";
    private String recordId;
    private RecordImgAdapter adapter;
    private GridLogDetailApi gridLogDetailApi;
    private DeleteGridLogApi deleteLogApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_log_detail);
        ButterKnife.bind(this);
        // Reads the "id" key, the key GridLogActivity puts the row id under.
        recordId=getIntent().getStringExtra("id");
        Log.i("tag","recordId="+recordId);
        adapter=new RecordImgAdapter(this);
        // Four thumbnails per row, so six images take two rows.
        GridLayoutManager manager=new GridLayoutManager(this,4);
        recyclerView.setLayoutManager(manager);
        adapter.setOnImgClickListener(new RecordImgAdapter.onImgClickListener() {
            @Override
            public void onImgClick(String url) {
                Intent intent=new Intent(GridLogDetailActivity.this,ImgPreviewActivity.class);
                intent.putExtra(ImgPreviewActivity.IMG_URL,url);
                startActivity(intent);
            }

            // Long presses on a thumbnail are ignored.
            @Override
            public void onLongClick(int position,String url) {

            }
        });
        recyclerView.setAdapter(adapter);
        gridLogDetailApi = new GridLogDetailApi(this);
        deleteLogApi=new DeleteGridLogApi(this);
        gridLogDetailApi.getLogDetail(App.me().getLoginUser().getUuid(),recordId);
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.delete)
    public void onDeleteClicked() {

        // With setCancelable(false), only the two buttons close the dialog.
        AlertDialog dialog=new AlertDialog.Builder(this)
                .setTitle("删除日志")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete request is sent only while a user is logged in; otherwise
                        // confirming just closes the dialog.
                        if(App.me().getLoginUser()!=null) {
                            deleteLogApi.deleteLog(App.me().getLoginUser().getUuid(), recordId);
                        }
                    }
                }).setMessage("确认删除此日志?")
                .setCancelable(false)
                .create();
        dialog.show();
    }

    private class GridLogDetailApi extends HttpUtil {
        private GridLogDetailApi(Context context) {
            super(context);
        }

        public void getLogDetail(String uuid,String recordId) {
            // The record id travels under the "areaId" key.
            send(HttpRequest.HttpMethod.POST, "phoneWghDailyController.do?wghDaily", "uuid",uuid, "areaId", recordId);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            if (apiMsg.getState().equals("0")) {
                try {
                    JSONObject response = new JSONObject(apiMsg.getResult());
                    // photoUrl is comma-separated: "a.jpg,b.jpg" gives two thumbnails. An empty
                    // value gives none.
                    String img[]=response.getString("photoUrl").isEmpty() ? new String[0] : response.getString("photoUrl").split(",");
                    name.setText(response.getString("author"));
                    title.setText(response.getString("newsTitle"));
                    recordContent.setText(response.getString("newsDetail"));
                    time.setText(response.getString("createDate"));
                    // The thumbnail URLs are added to the adapter's existing items.
                    adapter.addAll(img);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                App.me().toast(apiMsg.getMessage());
            }
        }
    }

    private class DeleteGridLogApi extends HttpUtil {
        private DeleteGridLogApi(Context context) {
            super(context);
        }

        public void deleteLog(String uuid,String recordId) {
            send(HttpRequest.HttpMethod.POST, "phoneWghDailyController.do?doDel", "uuid",uuid, "areaId", recordId);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            Log.i("tag","body="+apiMsg.getState());
            // Only state "0" closes the screen with RESULT_OK; any other state leaves it open and
            // shows the server's message.
            if (apiMsg.getState().equals("0")) {
                App.me().toast(apiMsg.getMessage());
                setResult(RESULT_OK);
                finish();
            }else {
                App.me().toast(apiMsg.getMessage());
            }
        }
    }
}
