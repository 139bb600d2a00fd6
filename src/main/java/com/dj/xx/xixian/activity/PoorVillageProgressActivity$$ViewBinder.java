/*
 * Binds the village progress screen's views into PoorVillageProgressActivity's package-private
 * fields, wires its two click handlers, and clears those fields again on unbind. bind first runs
 * the BaseActivity binder. It then looks up each view by id in the given source, casts it to the
 * field's type and assigns it to the target. Every lookup is required, so the layout must contain
 * all 13 radio groups, 39 radio buttons, the save button, the header and the back view. unbind
 * nulls each field that bind assigned, after first letting the base binder clear its own fields.
 */
package com.dj.xx.xixian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

/**
 * T is bounded by PoorVillageProgressActivity so that every field and handler method named below
 * can be reached on target. Extending BaseActivity$$ViewBinder keeps the base class's bindings in
 * the same bind and unbind calls.
 */
public class PoorVillageProgressActivity$$ViewBinder<T extends PoorVillageProgressActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * ButterKnife calls bind with a Finder that knows how to search the source, which is the
     * object whose view tree holds the ids. target is the activity whose fields get filled. The
     * lookups follow the field order, but none depends on another.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the base class's fields are set before any field of this screen. That
        // means code reached from these listeners can rely on them.
        super.bind(finder, target, source);

        // One local is reused for every lookup. Each value is read only by the castView or
        // setOnClickListener call right after it.
        View view;
        // findRequiredView throws an IllegalStateException when the id is absent from the source.
        // The quoted description goes into that message, so a missing radio group stops binding
        // instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.radioGroup_question1, "field 'question1'");
        // castView checks the found view against the field type and reports a mismatch with the
        // same description. A view with this id that is not a RadioGroup fails here rather than at
        // a later cast in the activity.
        target.question1 = (RadioGroup) finder.castView(view, R.id.radioGroup_question1, "field 'question1'");
        view = finder.findRequiredView(source, R.id.radioGroup_question2, "field 'question2'");
        target.question2 = (RadioGroup) finder.castView(view, R.id.radioGroup_question2, "field 'question2'");
        view = finder.findRequiredView(source, R.id.radioGroup_question3, "field 'question3'");
        target.question3 = (RadioGroup) finder.castView(view, R.id.radioGroup_question3, "field 'question3'");
        view = finder.findRequiredView(source, R.id.radioGroup_question4, "field 'question4'");
        target.question4 = (RadioGroup) finder.castView(view, R.id.radioGroup_question4, "field 'question4'");
        view = finder.findRequiredView(source, R.id.radioGroup_question5, "field 'question5'");
        target.question5 = (RadioGroup) finder.castView(view, R.id.radioGroup_question5, "field 'question5'");
        view = finder.findRequiredView(source, R.id.radioGroup_question6, "field 'question6'");
        target.question6 = (RadioGroup) finder.castView(view, R.id.radioGroup_question6, "field 'question6'");
        view = finder.findRequiredView(source, R.id.radioGroup_question7, "field 'question7'");
        target.question7 = (RadioGroup) finder.castView(view, R.id.radioGroup_question7, "field 'question7'");
        view = finder.findRequiredView(source, R.id.radioGroup_question8, "field 'question8'");
        target.question8 = (RadioGroup) finder.castView(view, R.id.radioGroup_question8, "field 'question8'");
        view = finder.findRequiredView(source, R.id.radioGroup_question9, "field 'question9'");
        target.question9 = (RadioGroup) finder.castView(view, R.id.radioGroup_question9, "field 'question9'");
        view = finder.findRequiredView(source, R.id.radioGroup_question10, "field 'question10'");
        target.question10 = (RadioGroup) finder.castView(view, R.id.radioGroup_question10, "field 'question10'");
        view = finder.findRequiredView(source, R.id.radioGroup_question11, "field 'question11'");
        target.question11 = (RadioGroup) finder.castView(view, R.id.radioGroup_question11, "field 'question11'");
        view = finder.findRequiredView(source, R.id.radioGroup_question12, "field 'question12'");
        target.question12 = (RadioGroup) finder.castView(view, R.id.radioGroup_question12, "field 'question12'");
        view = finder.findRequiredView(source, R.id.radioGroup_question13, "field 'question13'");
        target.question13 = (RadioGroup) finder.castView(view, R.id.radioGroup_question13, "field 'question13'");
        // The yes and no buttons of each question are bound in pairs, 1 to 13. The activity checks
        // these buttons when it applies weights "2" and "1" loaded from the server.
        view = finder.findRequiredView(source, R.id.radiobutton_question1_yes, "field 'radiobuttonQuestion1Yes'");
        target.radiobuttonQuestion1Yes = (RadioButton) finder.castView(view, R.id.radiobutton_question1_yes, "field 'radiobuttonQuestion1Yes'");
        view = finder.findRequiredView(source, R.id.radiobutton_question1_no, "field 'radiobuttonQuestion1No'");
        target.radiobuttonQuestion1No = (RadioButton) finder.castView(view, R.id.radiobutton_question1_no, "field 'radiobuttonQuestion1No'");
        view = finder.findRequiredView(source, R.id.radiobutton_question2_yes, "field 'radiobuttonQuestion2Yes'");
        target.radiobuttonQuestion2Yes = (RadioButton) finder.castView(view, R.id.radiobutton_question2_yes, "field 'radiobuttonQuestion2Yes'");
        view = finder.findRequiredView(source, R.id.radiobutton_question2_no, "field 'radiobuttonQuestion2No'");
        target.radiobuttonQuestion2No = (RadioButton) finder.castView(view, R.id.radiobutton_question2_no, "field 'radiobuttonQuestion2No'");
        view = finder.findRequiredView(source, R.id.radiobutton_question3_yes, "field 'radiobuttonQuestion3Yes'");
        target.radiobuttonQuestion3Yes = (RadioButton) finder.castView(view, R.id.radiobutton_question3_yes, "field 'radiobuttonQuestion3Yes'");
        view = finder.findRequiredView(source, R.id.radiobutton_question3_no, "field 'radiobuttonQuestion3No'");
        target.radiobuttonQuestion3No = (RadioButton) finder.castView(view, R.id.radiobutton_question3_no, "field 'radiobuttonQuestion3No'");
        view = finder.findRequiredView(source, R.id.radiobutton_question4_yes, "field 'radiobuttonQuestion4Yes'");
        target.radiobuttonQuestion4Yes = (RadioButton) finder.castView(view, R.id.radiobutton_question4_yes, "field 'radiobuttonQuestion4Yes'");
        view = finder.findRequiredView(source, R.id.radiobutton_question4_no, "field 'radiobuttonQuestion4No'");
        target.radiobuttonQuestion4No = (RadioButton) finder.castView(view, R.id.radiobutton_question4_no, "field 'radiobuttonQuestion4No'");
        view = finder.findRequiredView(source, R.id.radiobutton_question5_yes, "field 'radiobuttonQuestion5Yes'");
        target.radiobuttonQuestion5Yes = (RadioButton) finder.castView(view, R.id.radiobutton_question5_yes, "field 'radiobuttonQuestion5Yes'");
        view = finder.findRequiredView(source, R.id.radiobutton_question5_no, "field 'radiobuttonQuestion5No'");
        target.radiobuttonQuestion5No = (RadioButton) finder.castView(view, R.id.radiobutton_question5_no, "field 'radiobuttonQuestion5No'");
        view = finder.findRequiredView(source, R.id.radiobutton_question6_yes, "field 'radiobuttonQuestion6Yes'");
        target.radiobuttonQuestion6Yes = (RadioButton) finder.castView(view, R.id.radiobutton_question6_yes, "field 'radiobuttonQuestion6Yes'");
        view = finder.findRequiredView(source, R.id.radiobutton_question6_no, "field 'radiobuttonQuestion6No'");
        target.radiobuttonQuestion6No = (RadioButton) finder.castView(view, R.id.radiobutton_question6_no, "field 'radiobuttonQuestion6No'");
        view = finder.findRequiredView(source, R.id.radiobutton_question7_yes, "field 'radiobuttonQuestion7Yes'");
        target.radiobuttonQuestion7Yes = (RadioButton) finder.castView(view, R.id.radiobutton_question7_yes, "field 'radiobuttonQuestion7Yes'");
        view = finder.findRequiredView(source, R.id.radiobutton_question7_no, "field 'radiobuttonQuestion7No'");
        target.radiobuttonQuestion7No = (RadioButton) finder.castView(view, R.id.radiobutton_question7_no, "field 'radiobuttonQuestion7No'");
        view = finder.findRequiredView(source, R.id.radiobutton_question8_yes, "field 'radiobuttonQuestion8Yes'");
        target.radiobuttonQuestion8Yes = (RadioButton) finder.castView(view, R.id.radiobutton_question8_yes, "field 'radiobuttonQuestion8Yes'");
        view = finder.findRequiredView(source, R.id.radiobutton_question8_no, "field 'radiobuttonQuestion8No'");
        target.radiobuttonQuestion8No = (RadioButton) finder.castView(view, R.id.radiobutton_question8_no, "field 'radiobuttonQuestion8No'");
        view = finder.findRequiredView(source, R.id.radiobutton_question9_yes, "field 'radiobuttonQuestion9Yes'");
        target.radiobuttonQuestion9Yes = (RadioButton) finder.castView(view, R.id.radiobutton_question9_yes, "field 'radiobuttonQuestion9Yes'");
        view = finder.findRequiredView(source, R.id.radiobutton_question9_no, "field 'radiobuttonQuestion9No'");
        target.radiobuttonQuestion9No = (RadioButton) finder.castView(view, R.id.radiobutton_question9_no, "field 'radiobuttonQuestion9No'");
        view = finder.findRequiredView(source, R.id.radiobutton_question10_yes, "field 'radiobuttonQuestion10Yes'");
        target.radiobuttonQuestion10Yes = (RadioButton) finder.castView(view, R.id.radiobutton_question10_yes, "field 'radiobuttonQuestion10Yes'");
        view = finder.findRequiredView(source, R.id.radiobutton_question10_no, "field 'radiobuttonQuestion10No'");
        target.radiobuttonQuestion10No = (RadioButton) finder.castView(view, R.id.radiobutton_question10_no, "field 'radiobuttonQuestion10No'");
        view = finder.findRequiredView(source, R.id.radiobutton_question11_yes, "field 'radiobuttonQuestion11Yes'");
        target.radiobuttonQuestion11Yes = (RadioButton) finder.castView(view, R.id.radiobutton_question11_yes, "field 'radiobuttonQuestion11Yes'");
        view = finder.findRequiredView(source, R.id.radiobutton_question11_no, "field 'radiobuttonQuestion11No'");
        target.radiobuttonQuestion11No = (RadioButton) finder.castView(view, R.id.radiobutton_question11_no, "field 'radiobuttonQuestion11No'");
        view = finder.findRequiredView(source, R.id.radiobutton_question12_yes, "field 'radiobuttonQuestion12Yes'");
        target.radiobuttonQuestion12Yes = (RadioButton) finder.castView(view, R.id.radiobutton_question12_yes, "field 'radiobuttonQuestion12Yes'");
        view = finder.findRequiredView(source, R.id.radiobutton_question12_no, "field 'radiobuttonQuestion12No'");
        target.radiobuttonQuestion12No = (RadioButton) finder.castView(view, R.id.radiobutton_question12_no, "field 'radiobuttonQuestion12No'");
        view = finder.findRequiredView(source, R.id.radiobutton_question13_yes, "field 'radiobuttonQuestion13Yes'");
        target.radiobuttonQuestion13Yes = (RadioButton) finder.castView(view, R.id.radiobutton_question13_yes, "field 'radiobuttonQuestion13Yes'");
        view = finder.findRequiredView(source, R.id.radiobutton_question13_no, "field 'radiobuttonQuestion13No'");
        target.radiobuttonQuestion13No = (RadioButton) finder.castView(view, R.id.radiobutton_question13_no, "field 'radiobuttonQuestion13No'");
        // This description names both the field and the method, so a missing btn_save is reported
        // as breaking both bindings. The same found view serves the field and the click listener
        // below.
        view = finder.findRequiredView(source, R.id.btn_save, "field 'save' and method 'onSaveClicked'");
        // The cast uses only the field part of the description, because the listener below needs a
        // plain View.
        target.save = (Button) finder.castView(view, R.id.btn_save, "field 'save'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    // DebouncingOnClickListener drops a click that arrives while an earlier click
                    // on any debounced view is still waiting for the main thread to re-enable
                    // clicks. A quick double tap on save therefore triggers at most one save
                    // request.
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Calls into the activity, which returns early when the entity has no item
                        // list yet. A tap before loading has finished sends nothing.
                        target.onSaveClicked();
                    }
                });
        // header is bound like the other fields, but nothing in the activity's shown code reads it
        // after binding.
        view = finder.findRequiredView(source, R.id.header, "field 'header'");
        target.header = (FrameLayout) finder.castView(view, R.id.header, "field 'header'");
        // The third button of each question, 1 to 13, is bound here. The activity checks it for
        // any loaded weight other than "2" or "1". When it is checked, the activity's listener
        // writes weight "0".
        view = finder.findRequiredView(source, R.id.radiobutton_question1_none, "field 'radiobuttonQuestion1None'");
        target.radiobuttonQuestion1None = (RadioButton) finder.castView(view, R.id.radiobutton_question1_none, "field 'radiobuttonQuestion1None'");
        view = finder.findRequiredView(source, R.id.radiobutton_question2_none, "field 'radiobuttonQuestion2None'");
        target.radiobuttonQuestion2None = (RadioButton) finder.castView(view, R.id.radiobutton_question2_none, "field 'radiobuttonQuestion2None'");
        view = finder.findRequiredView(source, R.id.radiobutton_question3_none, "field 'radiobuttonQuestion3None'");
        target.radiobuttonQuestion3None = (RadioButton) finder.castView(view, R.id.radiobutton_question3_none, "field 'radiobuttonQuestion3None'");
        view = finder.findRequiredView(source, R.id.radiobutton_question4_none, "field 'radiobuttonQuestion4None'");
        target.radiobuttonQuestion4None = (RadioButton) finder.castView(view, R.id.radiobutton_question4_none, "field 'radiobuttonQuestion4None'");
        view = finder.findRequiredView(source, R.id.radiobutton_question5_none, "field 'radiobuttonQuestion5None'");
        target.radiobuttonQuestion5None = (RadioButton) finder.castView(view, R.id.radiobutton_question5_none, "field 'radiobuttonQuestion5None'");
        view = finder.findRequiredView(source, R.id.radiobutton_question6_none, "field 'radiobuttonQuestion6None'");
        target.radiobuttonQuestion6None = (RadioButton) finder.castView(view, R.id.radiobutton_question6_none, "field 'radiobuttonQuestion6None'");
        view = finder.findRequiredView(source, R.id.radiobutton_question7_none, "field 'radiobuttonQuestion7None'");
        target.radiobuttonQuestion7None = (RadioButton) finder.castView(view, R.id.radiobutton_question7_none, "field 'radiobuttonQuestion7None'");
        view = finder.findRequiredView(source, R.id.radiobutton_question8_none, "field 'radiobuttonQuestion8None'");
        target.radiobuttonQuestion8None = (RadioButton) finder.castView(view, R.id.radiobutton_question8_none, "field 'radiobuttonQuestion8None'");
        view = finder.findRequiredView(source, R.id.radiobutton_question9_none, "field 'radiobuttonQuestion9None'");
        target.radiobuttonQuestion9None = (RadioButton) finder.castView(view, R.id.radiobutton_question9_none, "field 'radiobuttonQuestion9None'");
        view = finder.findRequiredView(source, R.id.radiobutton_question10_none, "field 'radiobuttonQuestion10None'");
        target.radiobuttonQuestion10None = (RadioButton) finder.castView(view, R.id.radiobutton_question10_none, "field 'radiobuttonQuestion10None'");
        view = finder.findRequiredView(source, R.id.radiobutton_question11_none, "field 'radiobuttonQuestion11None'");
        target.radiobuttonQuestion11None = (RadioButton) finder.castView(view, R.id.radiobutton_question11_none, "field 'radiobuttonQuestion11None'");
        view = finder.findRequiredView(source, R.id.radiobutton_question12_none, "field 'radiobuttonQuestion12None'");
        target.radiobuttonQuestion12None = (RadioButton) finder.castView(view, R.id.radiobutton_question12_none, "field 'radiobuttonQuestion12None'");
        view = finder.findRequiredView(source, R.id.radiobutton_question13_none, "field 'radiobuttonQuestion13None'");
        target.radiobuttonQuestion13None = (RadioButton) finder.castView(view, R.id.radiobutton_question13_none, "field 'radiobuttonQuestion13None'");
        // back has a listener but no field, which is why the description mentions only the method.
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    // Uses the same debouncing as save, so a double tap calls finish on the
                    // activity only once per re-enable cycle.
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // The handler ignores the clicked view p0 and just finishes the activity.
                        target.onBackClicked();
                    }
                });
    }

    /**
     * Releases the references bind stored in the target, so the activity no longer points at the
     * old views. Any field added to bind must also be nulled here, or it keeps its view after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        // Base fields are cleared first, matching the base-first order used in bind.
        super.unbind(target);
        // The thirteen group fields are nulled in declaration order. After this, the activity's
        // questionGroup array still holds the old groups, because that array is filled in onCreate
        // and is not touched here.
        target.question1 = null;
        target.question2 = null;
        target.question3 = null;
        target.question4 = null;
        target.question5 = null;
        target.question6 = null;
        target.question7 = null;
        target.question8 = null;
        target.question9 = null;
        target.question10 = null;
        target.question11 = null;
        target.question12 = null;
        target.question13 = null;
        // The yes and no buttons are nulled pairwise, in the same order in which bind assigned
        // them.
        target.radiobuttonQuestion1Yes = null;
        target.radiobuttonQuestion1No = null;
        target.radiobuttonQuestion2Yes = null;
        target.radiobuttonQuestion2No = null;
        target.radiobuttonQuestion3Yes = null;
        target.radiobuttonQuestion3No = null;
        target.radiobuttonQuestion4Yes = null;
        target.radiobuttonQuestion4No = null;
        target.radiobuttonQuestion5Yes = null;
        target.radiobuttonQuestion5No = null;
        target.radiobuttonQuestion6Yes = null;
        target.radiobuttonQuestion6No = null;
        target.radiobuttonQuestion7Yes = null;
        target.radiobuttonQuestion7No = null;
        target.radiobuttonQuestion8Yes = null;
        target.radiobuttonQuestion8No = null;
        target.radiobuttonQuestion9Yes = null;
        target.radiobuttonQuestion9No = null;
        target.radiobuttonQuestion10Yes = null;
        target.radiobuttonQuestion10No = null;
        target.radiobuttonQuestion11Yes = null;
        target.radiobuttonQuestion11No = null;
        target.radiobuttonQuestion12Yes = null;
        target.radiobuttonQuestion12No = null;
        target.radiobuttonQuestion13Yes = null;
        target.radiobuttonQuestion13No = null;
        // Only the field reference is dropped. The click listeners set in bind stay on the save
        // and back views, because unbind does not remove them.
        target.save = null;
        target.header = null;
        // The none buttons are cleared last, matching where they appear in bind.
        target.radiobuttonQuestion1None = null;
        target.radiobuttonQuestion2None = null;
        target.radiobuttonQuestion3None = null;
        target.radiobuttonQuestion4None = null;
        target.radiobuttonQuestion5None = null;
        target.radiobuttonQuestion6None = null;
        target.radiobuttonQuestion7None = null;
        target.radiobuttonQuestion8None = null;
        target.radiobuttonQuestion9None = null;
        target.radiobuttonQuestion10None = null;
        target.radiobuttonQuestion11None = null;
        target.radiobuttonQuestion12None = null;
        // Once this finishes, every field this binder assigned is null, and only the base binder's
        // state is left to its own unbind.
        target.radiobuttonQuestion13None = null;
    }
}
