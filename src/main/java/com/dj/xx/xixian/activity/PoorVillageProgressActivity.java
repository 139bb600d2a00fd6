/*
 * Shows a thirteen-question yes/no/none assessment for one village, fills it with the answers the
 * server holds, and posts edited answers back. onCreate checks for a logged-in user, registers
 * this activity as the listener for every question group, and starts a fetch through
 * GetSelectItemApi. Its onSuccess fills the shared items list, checks the matching radio buttons
 * and attaches that same list to entity. onCheckedChanged then writes each user choice into the
 * list as a weight string. onSaveClicked turns entity into JSON through tojsonString and
 * SaveSelectItemApi posts it, closing the screen with RESULT_OK when the server answers with state
 * "0".
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
 * A single OnCheckedChangeListener serves all thirteen groups. onCheckedChanged tells them apart
 * by view id.
 */
public class PoorVillageProgressActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Intent extra key for the village id. The id is sent as "object" with objectType "0" both
     * when fetching and when saving.
     */
    public final static String VILLAGE_ID = "village_id";
    private String village_id;
    /**
     * Stays null until the first fetch response is handled. After a successful fetch, entity holds
     * this very list, so weight edits made here are what gets saved. Index i belongs to question i
     * + 1.
     */
    private List<PovertyProgressItem> items;
    /**
     * Both API helpers are created in onCreate only on the logged-in path, so they stay null when
     * the activity finishes straight to login.
     */
    private GetSelectItemApi getSelectItemApi;
    private SaveSelectItemApi saveSelectItemApi;
    /**
     * Request body for saving: user uuid, village id, object type "0", and the item list once a
     * fetch has succeeded.
     */
    private Entity entity;

    /**
     * These fields are assigned by the binder in the same package, which is why they are
     * package-private and not annotated private.
     */
    @Bind(R.id.radioGroup_question1)
    RadioGroup question1;
    @Bind(R.id.radioGroup_question2)
    RadioGroup question2;
    @Bind(R.id.radioGroup_question3)
    RadioGroup question3;
    @Bind(R.id.radioGroup_question4)
    RadioGroup question4;
    @Bind(R.id.radioGroup_question5)
    RadioGroup question5;
    @Bind(R.id.radioGroup_question6)
    RadioGroup question6;
    @Bind(R.id.radioGroup_question7)
    RadioGroup question7;
    @Bind(R.id.radioGroup_question8)
    RadioGroup question8;
    @Bind(R.id.radioGroup_question9)
    RadioGroup question9;
    @Bind(R.id.radioGroup_question10)
    RadioGroup question10;
    @Bind(R.id.radioGroup_question11)
    RadioGroup question11;
    @Bind(R.id.radioGroup_question12)
    RadioGroup question12;
    @Bind(R.id.radioGroup_question13)
    RadioGroup question13;
    @Bind(R.id.radiobutton_question1_yes)
    RadioButton radiobuttonQuestion1Yes;
    @Bind(R.id.radiobutton_question1_no)
    RadioButton radiobuttonQuestion1No;
    @Bind(R.id.radiobutton_question2_yes)
    RadioButton radiobuttonQuestion2Yes;
    @Bind(R.id.radiobutton_question2_no)
    RadioButton radiobuttonQuestion2No;
    @Bind(R.id.radiobutton_question3_yes)
    RadioButton radiobuttonQuestion3Yes;
    @Bind(R.id.radiobutton_question3_no)
    RadioButton radiobuttonQuestion3No;
    @Bind(R.id.radiobutton_question4_yes)
    RadioButton radiobuttonQuestion4Yes;
    @Bind(R.id.radiobutton_question4_no)
    RadioButton radiobuttonQuestion4No;
    @Bind(R.id.radiobutton_question5_yes)
    RadioButton radiobuttonQuestion5Yes;
    @Bind(R.id.radiobutton_question5_no)
    RadioButton radiobuttonQuestion5No;
    @Bind(R.id.radiobutton_question6_yes)
    RadioButton radiobuttonQuestion6Yes;
    @Bind(R.id.radiobutton_question6_no)
    RadioButton radiobuttonQuestion6No;
    @Bind(R.id.radiobutton_question7_yes)
    RadioButton radiobuttonQuestion7Yes;
    @Bind(R.id.radiobutton_question7_no)
    RadioButton radiobuttonQuestion7No;
    @Bind(R.id.radiobutton_question8_yes)
    RadioButton radiobuttonQuestion8Yes;
    @Bind(R.id.radiobutton_question8_no)
    RadioButton radiobuttonQuestion8No;
    @Bind(R.id.radiobutton_question9_yes)
    RadioButton radiobuttonQuestion9Yes;
    @Bind(R.id.radiobutton_question9_no)
    RadioButton radiobuttonQuestion9No;
    @Bind(R.id.radiobutton_question10_yes)
    RadioButton radiobuttonQuestion10Yes;
    @Bind(R.id.radiobutton_question10_no)
    RadioButton radiobuttonQuestion10No;
    @Bind(R.id.radiobutton_question11_yes)
    RadioButton radiobuttonQuestion11Yes;
    @Bind(R.id.radiobutton_question11_no)
    RadioButton radiobuttonQuestion11No;
    @Bind(R.id.radiobutton_question12_yes)
    RadioButton radiobuttonQuestion12Yes;
    @Bind(R.id.radiobutton_question12_no)
    RadioButton radiobuttonQuestion12No;
    @Bind(R.id.radiobutton_question13_yes)
    RadioButton radiobuttonQuestion13Yes;
    @Bind(R.id.radiobutton_question13_no)
    RadioButton radiobuttonQuestion13No;
    @Bind(R.id.btn_save)
    Button save;
    @Bind(R.id.header)
    FrameLayout header;
    /**
     * The order is fixed: the entry at index n - 1 is question n. That index is compared with
     * items.size() in onCheckedChanged.
     */
    private RadioGroup[] questionGroup;
    @Bind(R.id.radiobutton_question1_none)
    RadioButton radiobuttonQuestion1None;
    @Bind(R.id.radiobutton_question2_none)
    RadioButton radiobuttonQuestion2None;
    @Bind(R.id.radiobutton_question3_none)
    RadioButton radiobuttonQuestion3None;
    @Bind(R.id.radiobutton_question4_none)
    RadioButton radiobuttonQuestion4None;
    @Bind(R.id.radiobutton_question5_none)
    RadioButton radiobuttonQuestion5None;
    @Bind(R.id.radiobutton_question6_none)
    RadioButton radiobuttonQuestion6None;
    @Bind(R.id.radiobutton_question7_none)
    RadioButton radiobuttonQuestion7None;
    @Bind(R.id.radiobutton_question8_none)
    RadioButton radiobuttonQuestion8None;
    @Bind(R.id.radiobutton_question9_none)
    RadioButton radiobuttonQuestion9None;
    @Bind(R.id.radiobutton_question10_none)
    RadioButton radiobuttonQuestion10None;
    @Bind(R.id.radiobutton_question11_none)
    RadioButton radiobuttonQuestion11None;
    @Bind(R.id.radiobutton_question12_none)
    RadioButton radiobuttonQuestion12None;
    @Bind(R.id.radiobutton_question13_none)
    RadioButton radiobuttonQuestion13None;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because bind searches this activity's
        // content view for every id.
        setContentView(R.layout.activity_poor_village_progress);
        ButterKnife.bind(this);
        // Without a login user, the screen shows a toast, opens LoginActivity and finishes.
        // village_id, the API helpers and entity are then never set.
        if (App.me().getLoginUser() == null) {
            App.me().toast("请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            village_id = getIntent().getStringExtra(VILLAGE_ID);
            // Used to disable all thirteen groups at once when the server returns flag "false",
            // and to find a group's question number in onCheckedChanged.
            questionGroup = new RadioGroup[]{question1, question2, question3, question4, question5, question6, question7, question8, question9, question10, question11, question12, question13};
            // Checks made in code also reach this listener. When onSuccess calls setChecked, the
            // listener fires for an item that has just been added, and it writes a weight that
            // matches the checked button.
            question1.setOnCheckedChangeListener(this);
            question2.setOnCheckedChangeListener(this);
            question3.setOnCheckedChangeListener(this);
            question4.setOnCheckedChangeListener(this);
            question5.setOnCheckedChangeListener(this);
            question6.setOnCheckedChangeListener(this);
            question7.setOnCheckedChangeListener(this);
            question8.setOnCheckedChangeListener(this);
            question9.setOnCheckedChangeListener(this);
            question10.setOnCheckedChangeListener(this);
            question11.setOnCheckedChangeListener(this);
            question12.setOnCheckedChangeListener(this);
            question13.setOnCheckedChangeListener(this);
            // The helpers take this activity as their Context. Their onSuccess callbacks read and
            // write the activity's items, entity and views directly.
            getSelectItemApi = new GetSelectItemApi(this);
            saveSelectItemApi = new SaveSelectItemApi(this);
            if (App.me().getLoginUser() != null)
                getSelectItemApi.getSelectItem(App.me().getLoginUser().getUuid(), village_id, "0");
            // onSuccess calls entity.setItems, so entity must exist before a fetch response is
            // handled.
            entity = new Entity();
            entity.setUuid(App.me().getLoginUser().getUuid());
            entity.setObject(village_id);
            entity.setObjectType("0");
        }
    }

    /**
     * Bound to the back view through the binder's debounced listener. It closes the screen without
     * saving and without setting a result.
     */
    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    // Weight per answer: "2" = yes, "1" = no, "0" = none
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each group maps to a fixed list position: question n writes items.get(n - 1). For
        // example, choosing "no" on question 4 sets items.get(3) to "1". The list is filled by
        // GetSelectItemApi.onSuccess; a tap before that, or on a question it lacks, sets nothing.
        if (items == null || Arrays.asList(questionGroup).indexOf(group) >= items.size())
            return;
        // In every case, any checkedId other than the yes or no button falls to "0". That includes
        // the none button and -1, which RadioGroup passes when the check is cleared.
        switch (group.getId()) {
            case R.id.radioGroup_question1:
                if (checkedId == R.id.radiobutton_question1_yes) {
                    items.get(0).setWeight("2");
                } else if (checkedId == R.id.radiobutton_question1_no) {
                    items.get(0).setWeight("1");
                } else {
                    items.get(0).setWeight("0");
                }
                break;
            case R.id.radioGroup_question2:
                if (checkedId == R.id.radiobutton_question2_yes) {
                    items.get(1).setWeight("2");
                } else if (checkedId == R.id.radiobutton_question2_no) {
                    items.get(1).setWeight("1");
                } else {
                    items.get(1).setWeight("0");
                }
                break;
            case R.id.radioGroup_question3:
                if (checkedId == R.id.radiobutton_question3_yes) {
                    items.get(2).setWeight("2");
                } else if (checkedId == R.id.radiobutton_question3_no) {
                    items.get(2).setWeight("1");
                } else {
                    items.get(2).setWeight("0");
                }
                break;
            case R.id.radioGroup_question4:
                if (checkedId == R.id.radiobutton_question4_yes) {
                    items.get(3).setWeight("2");
                } else if (checkedId == R.id.radiobutton_question4_no) {
                    items.get(3).setWeight("1");
                } else {
                    items.get(3).setWeight("0");
                }
                break;
            case R.id.radioGroup_question5:
                if (checkedId == R.id.radiobutton_question5_yes) {
                    items.get(4).setWeight("2");
                } else if (checkedId == R.id.radiobutton_question5_no) {
                    items.get(4).setWeight("1");
                } else {
                    items.get(4).setWeight("0");
                }
                break;
            case R.id.radioGroup_question6:
                if (checkedId == R.id.radiobutton_question6_yes) {
                    items.get(5).setWeight("2");
                } else if (checkedId == R.id.radiobutton_question6_no) {
                    items.get(5).setWeight("1");
                } else {
                    items.get(5).setWeight("0");
                }
                break;
            case R.id.radioGroup_question7:
                if (checkedId == R.id.radiobutton_question7_yes) {
                    items.get(6).setWeight("2");
                } else if (checkedId == R.id.radiobutton_question7_no) {
                    items.get(6).setWeight("1");
                } else {
                    items.get(6).setWeight("0");
                }
                break;
            case R.id.radioGroup_question8:
                if (checkedId == R.id.radiobutton_question8_yes) {
                    items.get(7).setWeight("2");
                } else if (checkedId == R.id.radiobutton_question8_no) {
                    items.get(7).setWeight("1");
                } else {
                    items.get(7).setWeight("0");
                }
                break;
            case R.id.radioGroup_question9:
                if (checkedId == R.id.radiobutton_question9_yes) {
                    items.get(8).setWeight("2");
                } else if (checkedId == R.id.radiobutton_question9_no) {
                    items.get(8).setWeight("1");
                } else {
                    items.get(8).setWeight("0");
                }
                break;
            case R.id.radioGroup_question10:
                if (checkedId == R.id.radiobutton_question10_yes) {
                    items.get(9).setWeight("2");
                } else if (checkedId == R.id.radiobutton_question10_no) {
                    items.get(9).setWeight("1");
                } else {
                    items.get(9).setWeight("0");
                }
                break;
            case R.id.radioGroup_question11:
                if (checkedId == R.id.radiobutton_question11_yes) {
                    items.get(10).setWeight("2");
                } else if (checkedId == R.id.radiobutton_question11_no) {
                    items.get(10).setWeight("1");
                } else {
                    items.get(10).setWeight("0");
                }
                break;
            case R.id.radioGroup_question12:
                if (checkedId == R.id.radiobutton_question12_yes) {
                    items.get(11).setWeight("2");
                } else if (checkedId == R.id.radiobutton_question12_no) {
                    items.get(11).setWeight("1");
                } else {
                    items.get(11).setWeight("0");
                }
                break;
            case R.id.radioGroup_question13:
                if (checkedId == R.id.radiobutton_question13_yes) {
                    items.get(12).setWeight("2");
                } else if (checkedId == R.id.radiobutton_question13_no) {
                    items.get(12).setWeight("1");
                } else {
                    items.get(12).setWeight("0");
                }
                break;
        }
    }

    @OnClick(R.id.btn_save)
    public void onSaveClicked() {
        // Until a fetch has succeeded, entity has no item list and nothing is sent. A
        // JSONException is only logged: no request is sent and the screen stays open.
        if (entity.getItems() == null)
            return;
        try {
            // Serializes entity at click time. The weights sent are whatever onCheckedChanged last
            // wrote into the shared list.
            saveSelectItemApi.saveSelectItem();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the save payload. Its items field points to the activity's own list rather than a
     * copy, so the two never drift apart.
     */
    class Entity {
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
         * Produces {"uuid","object","objectType","items":[{"itemId","weight"},...]} with items in
         * list order. For two items whose weights are "2" and "0", the array holds two objects
         * carrying those weights. It needs items to be non-null, which onSaveClicked checks before
         * calling. org.json's put drops a key whose value is null rather than writing JSON null.
         */
        public String tojsonString() throws JSONException {
            JSONObject jo = new JSONObject();
            jo.put("uuid", uuid);
            jo.put("object", object);
            jo.put("objectType", objectType);
            JSONArray ja = new JSONArray();
            for (PovertyProgressItem ppi : items) {
                JSONObject jofor = new JSONObject();
                jofor.put("itemId", ppi.getItemId());
                jofor.put("weight", ppi.getWeight());
                ja.put(jofor);
            }
            jo.put("items", ja);
            return jo.toString();
        }
    }

    /**
     * Posts the assessment. send is given the method, the endpoint, then name/value pairs; here
     * the single pair sends the whole JSON under "jsonBody".
     */
    private class SaveSelectItemApi extends HttpUtil {

        private SaveSelectItemApi(Context context) {
            super(context);
        }

        public void saveSelectItem() throws JSONException {
            String json = entity.tojsonString();
            send(HttpRequest.HttpMethod.POST, "phoneTownController.do?savePovertyAssessmentItem", "jsonBody", json);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            if (apiMsg.getState().equals("0")) {
                App.me().toast(apiMsg.getMessage());
                setResult(RESULT_OK);
                finish();
            } else if (apiMsg.getState().equals("-1")) {
                startActivity(new Intent(PoorVillageProgressActivity.this, LoginActivity.class));
            } else {
                App.me().toast(apiMsg.getMessage());
            }
        }
    }

    /**
     * Loads the current answers and the editable flag for the village. It shares items, entity,
     * save and the button fields with the activity.
     */
    private class GetSelectItemApi extends HttpUtil {

        private GetSelectItemApi(Context context) {
            super(context);
        }

        /**
         * Sends uuid, object and objectType as three name/value pairs to the item endpoint.
         */
        public void getSelectItem(String uuid, String obj, String obj_type) {
            send(HttpRequest.HttpMethod.POST, "phoneTownController.do?getPovertyAssessmentItem", "uuid", uuid, "object", obj, "objectType", obj_type);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            // The list is created or emptied before the state check, so every response, including
            // a failed one, leaves items empty until parsing refills it. The object stays the
            // same, so entity keeps pointing at it.
            if (items == null)
                items = new ArrayList<PovertyProgressItem>();
            else
                items.clear();
            if (apiMsg.getState().equals("0")) {
                try {
                    JSONObject jsonObject = new JSONObject(apiMsg.getResult());
                    // A flag of "false" makes the form read-only by hiding save and making every
                    // radio button unclickable. Any other flag shows save. A missing flag raises
                    // JSONException and skips the rest of this parse.
                    if (jsonObject.getString("flag").equals("false")) {
                        save.setVisibility(View.GONE);
                        for (RadioGroup r : questionGroup)
                            disableRadioGroup(r);
                    } else
                        save.setVisibility(View.VISIBLE);
                    JSONArray jsonArray = jsonObject.getJSONArray("items");
                    // Each array element is parsed and added before its buttons are set. At i = 3,
                    // items.size() is 4, so the check listener's index guard lets question 4's
                    // update through.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // fastjson maps each element's JSON text to a PovertyProgressItem.
                        // Elements beyond the thirteenth are still added and sent on save, but no
                        // case shows them.
                        PovertyProgressItem povertyProgressItem = JSON.parseObject(jsonArray.getString(i), PovertyProgressItem.class);
                        items.add(povertyProgressItem);
                        String weight = povertyProgressItem.getWeight();
                        switch (i) {
                            case 0:
                                // "2" checks yes, "1" checks no, and any other value, such as "0",
                                // checks none. These are the reverse of the weights
                                // onCheckedChanged writes.
                                if (weight.equals("2"))
                                    radiobuttonQuestion1Yes.setChecked(true);
                                else if (weight.equals("1"))
                                    radiobuttonQuestion1No.setChecked(true);
                                else
                                    radiobuttonQuestion1None.setChecked(true);
                                break;
                            case 1:
                                if (weight.equals("2"))
                                    radiobuttonQuestion2Yes.setChecked(true);
                                else if (weight.equals("1"))
                                    radiobuttonQuestion2No.setChecked(true);
                                else
                                    radiobuttonQuestion2None.setChecked(true);
                                break;
                            case 2:
                                if (weight.equals("2"))
                                    radiobuttonQuestion3Yes.setChecked(true);
                                else if (weight.equals("1"))
                                    radiobuttonQuestion3No.setChecked(true);
                                else
                                    radiobuttonQuestion3None.setChecked(true);
                                break;
                            case 3:
                                if (weight.equals("2"))
                                    radiobuttonQuestion4Yes.setChecked(true);
                                else if (weight.equals("1"))
                                    radiobuttonQuestion4No.setChecked(true);
                                else
                                    radiobuttonQuestion4None.setChecked(true);
                                break;
                            case 4:
                                if (weight.equals("2"))
                                    radiobuttonQuestion5Yes.setChecked(true);
                                else if (weight.equals("1"))
                                    radiobuttonQuestion5No.setChecked(true);
                                else
                                    radiobuttonQuestion5None.setChecked(true);
                                break;
                            case 5:
                                if (weight.equals("2"))
                                    radiobuttonQuestion6Yes.setChecked(true);
                                else if (weight.equals("1"))
                                    radiobuttonQuestion6No.setChecked(true);
                                else
                                    radiobuttonQuestion6None.setChecked(true);
                                break;
                            case 6:
                                if (weight.equals("2"))
                                    radiobuttonQuestion7Yes.setChecked(true);
                                else if (weight.equals("1"))
                                    radiobuttonQuestion7No.setChecked(true);
                                else
                                    radiobuttonQuestion7None.setChecked(true);
                                break;
                            case 7:
                                if (weight.equals("2"))
                                    radiobuttonQuestion8Yes.setChecked(true);
                                else if (weight.equals("1"))
                                    radiobuttonQuestion8No.setChecked(true);
                                else
                                    radiobuttonQuestion8None.setChecked(true);
                                break;
                            case 8:
                                if (weight.equals("2"))
                                    radiobuttonQuestion9Yes.setChecked(true);
                                else if (weight.equals("1"))
                                    radiobuttonQuestion9No.setChecked(true);
                                else
                                    radiobuttonQuestion9None.setChecked(true);
                                break;
                            case 9:
                                if (weight.equals("2"))
                                    radiobuttonQuestion10Yes.setChecked(true);
                                else if (weight.equals("1"))
                                    radiobuttonQuestion10No.setChecked(true);
                                else
                                    radiobuttonQuestion10None.setChecked(true);
                                break;
                            case 10:
                                if (weight.equals("2"))
                                    radiobuttonQuestion11Yes.setChecked(true);
                                else if (weight.equals("1"))
                                    radiobuttonQuestion11No.setChecked(true);
                                else
                                    radiobuttonQuestion11None.setChecked(true);
                                break;
                            case 11:
                                if (weight.equals("2"))
                                    radiobuttonQuestion12Yes.setChecked(true);
                                else if (weight.equals("1"))
                                    radiobuttonQuestion12No.setChecked(true);
                                else
                                    radiobuttonQuestion12None.setChecked(true);
                                break;
                            case 12:
                                if (weight.equals("2"))
                                    radiobuttonQuestion13Yes.setChecked(true);
                                else if (weight.equals("1"))
                                    radiobuttonQuestion13No.setChecked(true);
                                else
                                    radiobuttonQuestion13None.setChecked(true);
                                break;
                        }
                    }
                    // Runs only if the whole array parsed. After a JSONException on the first
                    // fetch, entity has no items, so save sends nothing.
                    entity.setItems(items);
                } catch (JSONException e) {
                    // Parse errors are only logged. The screen stays open with whatever buttons
                    // were already set.
                    e.printStackTrace();
                }
            } else if (apiMsg.getState().equals("-1"))
                startActivity(new Intent(PoorVillageProgressActivity.this, LoginActivity.class));
            else {
                // Any other state shows the server message and closes the screen, since there are
                // no answers to edit.
                App.me().toast(apiMsg.getMessage());
                finish();
            }
        }
    }

    /**
     * Sets each direct child to unclickable, which blocks user taps. setChecked from code still
     * changes the group, which onSuccess relies on when it applies loaded weights after disabling.
     */
    public void disableRadioGroup(RadioGroup questionGroup) {
        for (int i = 0; i < questionGroup.getChildCount(); i++) {
            questionGroup.getChildAt(i).setClickable(false);
        }
    }
}
