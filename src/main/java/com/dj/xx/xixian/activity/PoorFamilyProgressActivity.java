/*
 * Shows six questions about one family, each answered yes, no or none, loads the saved answers
 * from the server and posts edits back. onCreate binds the views, reads the family id from the
 * intent and, with a user logged in, starts the load and fills entity with the user's uuid and
 * that id. GetSelectItemApi.onSuccess fills items in question order, checks the matching buttons
 * and may lock the form. onCheckedChanged writes each new choice into the item at the same index.
 * items is the list entity holds, so onSaveClicked sends the latest choices through
 * SaveSelectItemApi.
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dj.xx.R;
import com.dj.xx.xixian.App;
import com.dj.xx.xixian.model.ApiMsg;
import com.dj.xx.xixian.model.PovertyProgressItem;
import com.dj.xx.xixian.util.HttpUtil;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the listener of all six groups, so onCheckedChanged tells them apart by
 * group id.
 */
public class PoorFamilyProgressActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.radioGroup_question1)RadioGroup question1;
    @Bind(R.id.radioGroup_question2)RadioGroup question2;
    @Bind(R.id.radioGroup_question3)RadioGroup question3;
    @Bind(R.id.radioGroup_question4)RadioGroup question4;
    @Bind(R.id.radioGroup_question5)RadioGroup question5;
    @Bind(R.id.radioGroup_question6)RadioGroup question6;
    @Bind(R.id.radiobutton_question1_yes)RadioButton radiobuttonQuestion1Yes;
    @Bind(R.id.radiobutton_question1_no)RadioButton radiobuttonQuestion1No;
    @Bind(R.id.back)ImageView back;
    @Bind(R.id.headerTitle)TextView headerTitle;
    @Bind(R.id.header)FrameLayout header;
    @Bind(R.id.radiobutton_question2_yes)RadioButton radiobuttonQuestion2Yes;
    @Bind(R.id.radiobutton_question2_no)RadioButton radiobuttonQuestion2No;
    @Bind(R.id.radiobutton_question3_yes)RadioButton radiobuttonQuestion3Yes;
    @Bind(R.id.radiobutton_question3_no)RadioButton radiobuttonQuestion3No;
    @Bind(R.id.radiobutton_question4_yes)RadioButton radiobuttonQuestion4Yes;
    @Bind(R.id.radiobutton_question4_no)RadioButton radiobuttonQuestion4No;
    @Bind(R.id.radiobutton_question5_yes)RadioButton radiobuttonQuestion5Yes;
    @Bind(R.id.radiobutton_question5_no)RadioButton radiobuttonQuestion5No;
    @Bind(R.id.radiobutton_question6_yes)RadioButton radiobuttonQuestion6Yes;
    @Bind(R.id.radiobutton_question6_no)RadioButton radiobuttonQuestion6No;
    @Bind(R.id.btn_save)Button save;

    String question1_answer, question2_answer, question3_answer, question4_answer, question5_answer, question6_answer;

    private GetSelectItemApi getSelectItemApi;
    private SaveSelectItemApi saveSelectItemApi;
    /**
     * Intent extra key under which the caller passes the family id. A missing extra leaves
     * family_id null.
     */
    public static final String FAMILY_ID = "family_id";
    private String family_id;
    /**
     * Answers in question order, with index 0 for question1. It is null until the first successful
     * load and is then the same list object that entity holds; a later load clears it rather than
     * replacing it.
     */
    private List<PovertyProgressItem> items;
    /**
     * Groups in the same order as items, so a group's position in this array is the index of its
     * item.
     */
    private RadioGroup[] questionsGroup;
    /**
     * Request body for saving. It is only created when a user is logged in, and its items stay
     * null until the answers load.
     */
    private Entity entity;
    @Bind(R.id.radiobutton_question1_none) RadioButton radiobuttonQuestion1None;
    @Bind(R.id.radiobutton_question2_none) RadioButton radiobuttonQuestion2None;
    @Bind(R.id.radiobutton_question3_none) RadioButton radiobuttonQuestion3None;
    @Bind(R.id.radiobutton_question4_none) RadioButton radiobuttonQuestion4None;
    @Bind(R.id.radiobutton_question5_none) RadioButton radiobuttonQuestion5None;
    @Bind(R.id.radiobutton_question6_none) RadioButton radiobuttonQuestion6None;

    /**
     * setContentView must precede ButterKnife.bind, and bind must precede building questionsGroup,
     * or the array would hold nulls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poor_family_progress);
        ButterKnife.bind(this);
        this.questionsGroup = new RadioGroup[]{question1,question2,question3,question4,question5,question6};
        this.family_id = getIntent().getStringExtra(FAMILY_ID);
        // Listeners are attached before the load starts, so the buttons that onSuccess checks also
        // pass through onCheckedChanged.
        question1.setOnCheckedChangeListener(this);
        question2.setOnCheckedChangeListener(this);
        question3.setOnCheckedChangeListener(this);
        question4.setOnCheckedChangeListener(this);
        question5.setOnCheckedChangeListener(this);
        question6.setOnCheckedChangeListener(this);

        getSelectItemApi = new GetSelectItemApi(this);
        saveSelectItemApi = new SaveSelectItemApi(this);
        if (App.me().getLoginUser()!=null){
            // objectType "1" is sent with the load and stored in entity, so the save uses the same
            // object and type as the load.
            getSelectItemApi.getSelectItem(App.me().getLoginUser().getUuid(),family_id,"1");
            entity = new Entity();
            entity.setUuid(App.me().getLoginUser().getUuid());
            entity.setObject(family_id);
            entity.setObjectType("1");
        }else {
            // Without a logged-in user no load starts and entity stays null. The activity shows a
            // prompt, opens LoginActivity and closes itself.
            App.me().toast("请先登录");
            startActivity(new Intent(PoorFamilyProgressActivity.this,LoginActivity.class));
            finish();
        }

    }


    /**
     * Maps the checked button to a weight string: yes gives "2", no gives "1" and anything else
     * gives "0". For example, tapping no in question3 sets items.get(2) to "1". Only the in-memory
     * item changes; nothing is sent until save.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // A tap before the answers have loaded, or on a question they lack, has no item to set.
        if (items == null || Arrays.asList(questionsGroup).indexOf(radioGroup) >= items.size())
            return;
        // Each case applies the same mapping, using that group's button ids and item index.
        switch (radioGroup.getId()){
            case R.id.radioGroup_question1:
                if (i == R.id.radiobutton_question1_yes){
                    items.get(0).setWeight("2");
                }else if (i ==R.id.radiobutton_question1_no){
                    items.get(0).setWeight("1");
                }else {
                    // Reached for the none button and also for -1, which RadioGroup passes when
                    // its check is cleared.
                    items.get(0).setWeight("0");
                }

                break;
            case R.id.radioGroup_question2:
                if (i == R.id.radiobutton_question2_yes){
                    items.get(1).setWeight("2");
                }else if (i ==R.id.radiobutton_question2_no){
                    items.get(1).setWeight("1");
                }else {
                    items.get(1).setWeight("0");
                }
                break;
            case R.id.radioGroup_question3:
                if (i == R.id.radiobutton_question3_yes){
                    items.get(2).setWeight("2");
                }else if (i ==R.id.radiobutton_question3_no){
                    items.get(2).setWeight("1");
                }else {
                    items.get(2).setWeight("0");
                }
                break;
            case R.id.radioGroup_question4:
                if (i == R.id.radiobutton_question4_yes){
                    items.get(3).setWeight("2");
                }else if (i ==R.id.radiobutton_question4_no){
                    items.get(3).setWeight("1");
                }else {
                    items.get(3).setWeight("0");
                }
                break;
            case R.id.radioGroup_question5:
                if (i == R.id.radiobutton_question5_yes){
                    items.get(4).setWeight("2");
                }else if (i ==R.id.radiobutton_question5_no){
                    items.get(4).setWeight("1");
                }else {
                    items.get(4).setWeight("0");
                }
                break;
            case R.id.radioGroup_question6:
                if (i == R.id.radiobutton_question6_yes){
                    items.get(5).setWeight("2");
                }else if (i ==R.id.radiobutton_question6_no){
                    items.get(5).setWeight("1");
                }else {
                    items.get(5).setWeight("0");
                }
                break;
        }

    }
    /**
     * Closes the screen without saving, so choices changed since the load are lost.
     */
    @OnClick(R.id.back)
    public void onBackClicked(){
        finish();
    }

    /**
     * Sends entity, carrying whatever weights items currently holds, to the save endpoint.
     */
    @OnClick(R.id.btn_save) public void onSaveClicked(){
        // Until the answers have loaded, entity has no items and nothing is sent.
        if (entity.getItems() == null)
            return;
        try {
            // If building the JSON fails, the trace is printed and no request goes out.
            saveSelectItemApi.saveSelectItem();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the saved answers for one family and applies them to the form.
     */
    private class GetSelectItemApi extends HttpUtil{

        private GetSelectItemApi(Context context) {
            super(context);
        }

        /**
         * The values after the path are passed to send as name and value pairs: uuid, the family
         * id as object, and objectType.
         */
        public void getSelectItem(String uuid,String object,String objectType){
            send(HttpRequest.HttpMethod.POST, "phoneTownController.do?getPovertyAssessmentItem",
                    "uuid", uuid,"object",object,"objectType",objectType);
        }

        /**
         * Handles the load response. On success the result is a JSON object: its flag decides
         * whether the form can be edited, and its items array supplies one answer per question, in
         * order. On failure the server message is shown and items stays empty.
         */
        @Override
        public void onSuccess(ApiMsg apiMsg) {
            // Reusing the list and clearing it keeps entity's reference valid and stops a repeated
            // response from appending a second set.
            if(items==null){
                items = new ArrayList<>();
            }else{
                items.clear();
            }
            if(apiMsg.isSuccess()){
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(apiMsg.getResult());
                    // flag "false" makes the form read-only: save is hidden and every button is
                    // made unclickable. Any other value shows save. A missing flag throws
                    // JSONException and skips the rest, so entity never gets items.
                    if (jsonObject.getString("flag").equals("false")){
                        save.setVisibility(View.GONE);
                        for (RadioGroup radioGroup:questionsGroup){
                            // Unclickable only blocks taps; the setChecked calls below still check
                            // the saved answers.
                            disableRadioGroup(radioGroup);
                        }
                    }else {
                        save.setVisibility(View.VISIBLE);
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("items");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is parsed on its own from its JSON text with
                        // fastjson.
                        PovertyProgressItem povertyProgressItem = JSON.parseObject(jsonArray.getString(i), PovertyProgressItem.class);
                        // Adding the item before checking a button matters: setChecked fires
                        // onCheckedChanged, whose guard needs this item's index to be below
                        // items.size(). For item 0, index 0 is below size 1, so the listener runs
                        // and writes back the same weight, such as "2" for yes.
                        items.add(povertyProgressItem);
                        // Only indexes 0 to 5 have buttons. Any further items are kept in items
                        // and saved, but are shown nowhere.
                        switch (i){
                            case 0:
                                // A weight other than "2", "1" or "0" checks no button, and the
                                // item keeps that weight until the user picks one. Each inner
                                // break leaves the switch just as the final one does.
                                if (povertyProgressItem.getWeight().equals("2")){
                                    radiobuttonQuestion1Yes.setChecked(true);
                                    break;
                                }else if(povertyProgressItem.getWeight().equals("1")){
                                    radiobuttonQuestion1No.setChecked(true);
                                    break;
                                }  else if (povertyProgressItem.getWeight().equals("0")) {
                                    radiobuttonQuestion1None.setChecked(true);
                                    break;
                                }
                                break;
                            case 1:
                                if (povertyProgressItem.getWeight().equals("2")){
                                    radiobuttonQuestion2Yes.setChecked(true);
                                    break;
                                }else if(povertyProgressItem.getWeight().equals("1")){
                                    radiobuttonQuestion2No.setChecked(true);
                                    break;
                                }else if (povertyProgressItem.getWeight().equals("0")) {
                                    radiobuttonQuestion2None.setChecked(true);
                                    break;
                                }
                                break;
                            case 2:
                                if (povertyProgressItem.getWeight().equals("2")){
                                    radiobuttonQuestion3Yes.setChecked(true);
                                    break;
                                }else if(povertyProgressItem.getWeight().equals("1")){
                                    radiobuttonQuestion3No.setChecked(true);
                                    break;
                                }else if (povertyProgressItem.getWeight().equals("0")) {
                                    radiobuttonQuestion3None.setChecked(true);
                                    break;
                                }
                                break;
                            case 3:
                                if (povertyProgressItem.getWeight().equals("2")){
                                    radiobuttonQuestion4Yes.setChecked(true);
                                    break;
                                }else if(povertyProgressItem.getWeight().equals("1")){
                                    radiobuttonQuestion4No.setChecked(true);
                                    break;
                                }else if (povertyProgressItem.getWeight().equals("0")) {
                                    radiobuttonQuestion4None.setChecked(true);
                                    break;
                                }
                                break;
                            case 4:
                                if (povertyProgressItem.getWeight().equals("2")){
                                    radiobuttonQuestion5Yes.setChecked(true);
                                    break;
                                }else if(povertyProgressItem.getWeight().equals("1")){
                                    radiobuttonQuestion5No.setChecked(true);
                                    break;
                                }else if (povertyProgressItem.getWeight().equals("0")) {
                                    radiobuttonQuestion5None.setChecked(true);
                                    break;
                                }
                                break;
                            case 5:
                                if (povertyProgressItem.getWeight().equals("2")){
                                    radiobuttonQuestion6Yes.setChecked(true);
                                    break;
                                }else if(povertyProgressItem.getWeight().equals("1")){
                                    radiobuttonQuestion6No.setChecked(true);
                                    break;
                                }else if (povertyProgressItem.getWeight().equals("0")) {
                                    radiobuttonQuestion6None.setChecked(true);
                                    break;
                                }
                                break;

                        }
                    }
                    // Handing entity the list enables save. If parsing threw above, this line is
                    // skipped and save does nothing.
                    entity.setItems(items);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }else {
                App.me().toast(apiMsg.getMessage());
            }
        }
    }
    /**
     * Body of the save request: the user's uuid, the family id as object, objectType and the
     * answer list.
     */
    class Entity{
        private String uuid;
        private String object;
        private String objectType;
        private List<PovertyProgressItem> items;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getObject() {
            return object;
        }

        public void setObject(String object) {
            this.object = object;
        }

        public String getObjectType() {
            return objectType;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public List<PovertyProgressItem> getItems() {
            return items;
        }

        public void setItems(List<PovertyProgressItem> items) {
            this.items = items;
        }
        /**
         * Builds the body sent as jsonBody, for example
         * {"uuid":"u","object":"f","objectType":"1","items":[{"itemId":"a","weight":"2"}]}. Of
         * each item, only itemId and weight are sent.
         */
        public String tojsonString() throws JSONException {
            JSONObject jo = new JSONObject();
            jo.put("uuid",uuid);
            jo.put("object",object);
            jo.put("objectType",objectType);
            JSONArray ja = new JSONArray();
            for (PovertyProgressItem ppi : items){
                JSONObject jofor = new JSONObject();
                jofor.put("itemId",ppi.getItemId());
                jofor.put("weight",ppi.getWeight());
                ja.put(jofor);
            }
            jo.put("items",ja);


            return jo.toString();
        }
    }

    /**
     * Sends the edited answers and reacts to the server's reply.
     */
    private class SaveSelectItemApi extends HttpUtil{
        private SaveSelectItemApi(Context context) {
            super(context);
        }

        /**
         * The whole entity is passed as the single jsonBody value.
         */
        public void saveSelectItem() throws JSONException {
            String json = entity.tojsonString();
            send(HttpRequest.HttpMethod.POST, "phoneTownController.do?savePovertyAssessmentItem",
                    "jsonBody", json);

        }

        /**
         * State "0" shows the message and sets RESULT_OK before finish, so the caller receives it.
         * State "-1" opens LoginActivity and leaves this screen open. Any other state only shows
         * the message.
         */
        @Override
        public void onSuccess(ApiMsg apiMsg) {
            if(apiMsg.getState().equals("0")){
                App.me().toast(apiMsg.getMessage());
                PoorFamilyProgressActivity.this.setResult(RESULT_OK);
                PoorFamilyProgressActivity.this.finish();
            }else if(apiMsg.getState().equals("-1")){
                PoorFamilyProgressActivity.this.startActivity(new Intent(PoorFamilyProgressActivity.this,LoginActivity.class));
            }else {
                App.me().toast(apiMsg.getMessage());
            }
        }
    }
    /**
     * Makes each direct child of the group unclickable. This stops taps from changing the check,
     * but not setChecked calls from code.
     */
    public void disableRadioGroup(RadioGroup questionGroup) {
        for (int i = 0; i < questionGroup.getChildCount(); i++) {
            questionGroup.getChildAt(i).setClickable(false);
        }
    }
}
