/*
 * Shows one village's anti-poverty summary: the village name, two units, a progress bar, several
 * named contacts and a team list. onCreate binds the views, reads the depart id from the launching
 * intent and wires a vertical RecyclerView to a TeamMemberRVAdapter. onStart posts that id to the
 * server through an HttpUtil subclass, whose onSuccess parses the JSON result and fills the views
 * and the adapter. The 'more' link opens a popup whose entries start other activities, passing the
 * same depart id where the target needs it.
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dj.xx.R;
import com.dj.xx.xixian.App;
import com.dj.xx.xixian.adapter.TeamMemberRVAdapter;
import com.dj.xx.xixian.model.AntiPovertyVillageInfo;
import com.dj.xx.xixian.model.ApiMsg;
import com.dj.xx.xixian.model.TeamMember;
import com.dj.xx.xixian.util.HttpUtil;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AntiPovertySituationActivity extends BaseActivity {


    /**
     * Created once in onCreate and reused by every onStart request.
     */
    private GetAntiPovertySituationApi getAntiPovertySituationApi;
    private String departId;
    /**
     * Intent extra key that onCreate reads departId from; the popup passes the id onward under the
     * literal "depart_id", which equals this value.
     */
    public static final String DEPART_ID = "depart_id";


    @Bind(R.id.tv_more)
    TextView more;
    @Bind(R.id.tv_village_name)
    TextView villageName;
    @Bind(R.id.tv_manager_depart)
    TextView managerDepart;
    @Bind(R.id.tv_second_manager_depart)
    TextView secondManagerDepart;
    @Bind(R.id.NumberProgressBar_progress)
    NumberProgressBar progress;
    @Bind(R.id.tv_leader)
    TextView leader;
    @Bind(R.id.tv_leader_position)
    TextView leaderPosition;
    @Bind(R.id.tv_leader_phone)
    TextView leaderPhone;
    @Bind(R.id.tv_chairman)
    TextView chairman;
    @Bind(R.id.tv_chairman_position)
    TextView chairmanPosition;
    @Bind(R.id.tv_chairman_phone)
    TextView chairmanPhone;
    @Bind(R.id.recycler_worker_list)
    RecyclerView recyclerWorkerList;

    private TeamMemberRVAdapter adapter;
    /**
     * Created on the first response and cleared on later ones, then refilled and copied into the
     * adapter.
     */
    private List<TeamMember> team_members;
    @Bind(R.id.tv_village_party_leader)
    TextView villagePartyLeader;
    @Bind(R.id.tv_village_party_leader_position)
    TextView villagePartyLeaderPosition;
    @Bind(R.id.tv_village_party_leader_phone)
    TextView villagePartyLeaderPhone;
    @Bind(R.id.tv_captain)
    TextView captain;
    @Bind(R.id.tv_captain_position)
    TextView captainPosition;
    @Bind(R.id.tv_captain_phone)
    TextView captainPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks the ids up in
        // the inflated layout.
        setContentView(R.layout.activity_anti_poverty_situation);
        ButterKnife.bind(this);
        // departId stays null if the launching intent has no such extra, and it is passed on
        // unchanged.
        departId = getIntent().getStringExtra(DEPART_ID);
        getAntiPovertySituationApi = new GetAntiPovertySituationApi(this);
        // The layout manager and adapter are attached once here; each response only replaces the
        // adapter's contents.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerWorkerList.setLayoutManager(layoutManager);
        adapter = new TeamMemberRVAdapter(this);
        recyclerWorkerList.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so the screen is refreshed each time. onSuccess
        // empties team_members and the adapter before refilling them.
        getAntiPovertySituationApi.getSituationInform(departId);
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_more)
    public void onMoreClicked() {
        // A new popup is built on each click; Gravity.START with zero offsets places it below the
        // 'more' view, aligned to its start edge.
        MorePopupWindow mWindow = new MorePopupWindow(this);
        PopupWindowCompat.showAsDropDown(mWindow, more, 0, 0, Gravity.START);
    }

    /**
     * Popup menu with six entries; each entry starts another activity, reading the outer
     * activity's departId at click time.
     */
    public class MorePopupWindow extends PopupWindow implements View.OnClickListener {

        private TextView poor_family;
        private TextView daily;
        /**
         * This TextView field hides the activity's NumberProgressBar field of the same name inside
         * this class.
         */
        private TextView progress;
        private TextView my_poor_family;
        private TextView firstBoss;
        private TextView secondBoss;

        public MorePopupWindow(Context context) {
            super(context);
            // WRAP_CONTENT in both directions sizes the popup to its inflated layout.
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touches and focus let the popup be dismissed by tapping elsewhere or by
            // pressing back.
            setOutsideTouchable(true);
            setFocusable(true);
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#D33D3C"));
            setBackgroundDrawable(colorDrawable);
            View contentView = LayoutInflater.from(context).
                    inflate(R.layout.item_more_popwindow, null, false);
            poor_family = contentView.findViewById(R.id.tv_poor_family);
            daily = contentView.findViewById(R.id.tv_anti_poverty_daily);
            progress = contentView.findViewById(R.id.tv_anti_poverty_progress);
            my_poor_family = contentView.findViewById(R.id.tv_anti_poverty_my_poor_family);
            firstBoss=contentView.findViewById(R.id.tv_anti_poverty_first_boss);
            secondBoss=contentView.findViewById(R.id.tv_anti_poverty_second_boss);
            poor_family.setOnClickListener(this);
            daily.setOnClickListener(this);
            progress.setOnClickListener(this);
            my_poor_family.setOnClickListener(this);
            firstBoss.setOnClickListener(this);
            secondBoss.setOnClickListener(this);
            setContentView(contentView);
        }

        @Override
        public void onClick(View v) {
            // Two entries pass departId under "depart_id", the progress entry passes it under
            // "village_id", and the daily and my-poor-family entries pass nothing.
            switch (v.getId()) {
                case R.id.tv_poor_family:
                    Intent intent = new Intent(AntiPovertySituationActivity.this, PoorFamilyInformActivity.class);
                    intent.putExtra("depart_id", departId);
                    startActivity(intent);
                    break;
                case R.id.tv_anti_poverty_daily:
                    Intent gotoDairyRecord = new Intent(AntiPovertySituationActivity.this, DailyRecordActivity.class);
                    startActivity(gotoDairyRecord);
                    break;
                case R.id.tv_anti_poverty_progress:
                    Intent gotoProgress = new Intent(AntiPovertySituationActivity.this, PoorVillageProgressActivity.class);
                    gotoProgress.putExtra("village_id", departId);
                    startActivity(gotoProgress);
                    break;
                case R.id.tv_anti_poverty_my_poor_family:
                    Intent gotoPoorFamily = new Intent(AntiPovertySituationActivity.this,
                            MyPoorFamilyInformActivity.class);
                    startActivity(gotoPoorFamily);
                    break;
                // The two boss entries open the same NewActivity and differ only in select_id: 1
                // for the first, 2 for the second.
                case R.id.tv_anti_poverty_first_boss:
                    int firstSelectId = 1;
                    Intent newIntent = new Intent(AntiPovertySituationActivity.this, NewActivity.class);
                    newIntent.putExtra("depart_id", departId);
                    newIntent.putExtra("select_id", firstSelectId);
                    startActivity(newIntent);
                    break;
                case R.id.tv_anti_poverty_second_boss:
                    int secondSelectId = 2;
                    Intent newIntent1 = new Intent(AntiPovertySituationActivity.this, NewActivity.class);
                    newIntent1.putExtra("depart_id", departId);
                    newIntent1.putExtra("select_id", secondSelectId);
                    startActivity(newIntent1);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Request wrapper tied to this activity: it sends through the inherited send and takes the
     * reply in onSuccess, which writes straight into the activity's views and list.
     */
    private class GetAntiPovertySituationApi extends HttpUtil {
        private GetAntiPovertySituationApi(Context context) {
            super(context);
        }

        /**
         * POSTs to the named controller path with the pair "departId" and the given id.
         */
        public void getSituationInform(String departId) {
            send(HttpRequest.HttpMethod.POST,
                    "phoneTownController.do?getPovertyAlleviationProgressByVillage",
                    "departId", departId);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            // The list is reset before the state check, so a non-zero state also leaves it empty
            // while the adapter keeps its previous rows.
            if (team_members == null) {
                team_members = new ArrayList<>();
            } else {
                team_members.clear();
            }
            // State "0" fills the screen, "-1" shows the message and closes this screen, and any
            // other state only shows the message.
            if (apiMsg.getState().equals("0")) {
                JSONObject jsonObject = null;
                try {
                    // The result is parsed as a JSON object; each person block is read as a string
                    // and mapped to TeamMember with fastjson.
                    jsonObject = new JSONObject(apiMsg.getResult());
                    // weight may hold a decimal string; Double.valueOf followed by the int cast
                    // drops the fraction, so "62.8" becomes 62 on the bar.
                    String progress_string = jsonObject.getString("weight");
                    AntiPovertyVillageInfo villageInfo = JSON.parseObject(jsonObject.getString("villageInfo"), AntiPovertyVillageInfo.class);
                    TeamMember chairmandata = JSON.parseObject(jsonObject.getString("dysj"), TeamMember.class);
                    TeamMember header = JSON.parseObject(jsonObject.getString("zz"), TeamMember.class);
                    TeamMember village_party_header = JSON.parseObject(jsonObject.getString("partyLeader"), TeamMember.class);
                    // The teamLeaderList key is mapped to a single TeamMember, not a list, and it
                    // feeds the three captain views.
                    TeamMember captainData = JSON.parseObject(jsonObject.getString("teamLeaderList"), TeamMember.class);

                    villagePartyLeader.setText(village_party_header.getRealName());
                    villagePartyLeaderPhone.setText(village_party_header.getPhone());
                    villagePartyLeaderPosition.setText(village_party_header.getPosition());

                    captain.setText(captainData.getRealName());
                    captainPhone.setText(captainData.getPhone());
                    captainPosition.setText(captainData.getPosition());

                    villageName.setText(villageInfo.getVillageName());
                    managerDepart.setText(villageInfo.getDispatchedUnit());
                    secondManagerDepart.setText(villageInfo.getHelpUnit());
                    double progress_number = Double.valueOf(progress_string);
                    progress.setProgress((int) progress_number);
                    leader.setText(header.getRealName());
                    leaderPosition.setText(header.getPosition());
                    leaderPhone.setText(header.getPhone());
                    // When dysj parses to null, the three chairman views are left unchanged and
                    // keep text from an earlier load or from the layout.
                    if(chairmandata!=null) {
                        chairman.setText(chairmandata.getRealName());
                        chairmanPosition.setText(chairmandata.getPosition());
                        chairmanPhone.setText(chairmandata.getPhone());
                    }

                    // Each teamList element is read as text and mapped separately, in array order.
                    JSONArray jsonArray = jsonObject.getJSONArray("teamList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TeamMember teamMember = JSON.parseObject(jsonArray.getString(i), TeamMember.class);
                        team_members.add(teamMember);
                    }
                    // The adapter is cleared and refilled from team_members, then
                    // notifyDataSetChanged redraws the whole list.
                    adapter.clear();
                    adapter.addAll(team_members);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (apiMsg.getState().equals("-1")) {
                App.me().toast(apiMsg.getMessage());
                // Closes this screen right after the message is shown.
                finish();
            } else {
                App.me().toast(apiMsg.getMessage());
            }
        }

    }

}
