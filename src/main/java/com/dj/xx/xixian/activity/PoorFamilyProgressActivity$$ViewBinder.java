/*
 * Connects PoorFamilyProgressActivity to its layout. bind looks up each view by id in source,
 * casts it to the type of the matching field and stores it on the target, then hooks the back and
 * save views to the activity's onBackClicked and onSaveClicked handlers. unbind later sets those
 * same fields back to null. Both methods call the BaseActivity binder first, so inherited fields
 * are handled before this class's own. Every lookup goes through findRequiredView, so a layout
 * missing any of these ids makes binding throw instead of leaving a null field behind.
 */
package com.dj.xx.xixian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.xx.R;

/**
 * T is bounded by the activity type so bind can assign straight to its package-visible fields.
 * Extending the BaseActivity binder keeps the superclass's own bindings.
 */
public class PoorFamilyProgressActivity$$ViewBinder<T extends PoorFamilyProgressActivity> extends BaseActivity$$ViewBinder<T> {

  /**
   * source is the object the views are searched in, and finder decides how that search is done.
   * The activity binds itself right after setContentView, so its views already exist when this
   * runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One local is reused for every lookup. After each findRequiredView it holds the raw view,
    // which castView casts to the field's type, failing with the description text if the layout
    // view is of another type.
    View view;
    // Groups question1 to question6 come first. The activity later lists them in this same order
    // as its questionsGroup array.
    view = finder.findRequiredView(source, R.id.radioGroup_question1, "field 'question1'");
    target.question1 = finder.castView(view, R.id.radioGroup_question1, "field 'question1'");
    view = finder.findRequiredView(source, R.id.radioGroup_question2, "field 'question2'");
    target.question2 = finder.castView(view, R.id.radioGroup_question2, "field 'question2'");
    view = finder.findRequiredView(source, R.id.radioGroup_question3, "field 'question3'");
    target.question3 = finder.castView(view, R.id.radioGroup_question3, "field 'question3'");
    view = finder.findRequiredView(source, R.id.radioGroup_question4, "field 'question4'");
    target.question4 = finder.castView(view, R.id.radioGroup_question4, "field 'question4'");
    view = finder.findRequiredView(source, R.id.radioGroup_question5, "field 'question5'");
    target.question5 = finder.castView(view, R.id.radioGroup_question5, "field 'question5'");
    view = finder.findRequiredView(source, R.id.radioGroup_question6, "field 'question6'");
    target.question6 = finder.castView(view, R.id.radioGroup_question6, "field 'question6'");
    view = finder.findRequiredView(source, R.id.radiobutton_question1_yes, "field 'radiobuttonQuestion1Yes'");
    target.radiobuttonQuestion1Yes = finder.castView(view, R.id.radiobutton_question1_yes, "field 'radiobuttonQuestion1Yes'");
    view = finder.findRequiredView(source, R.id.radiobutton_question1_no, "field 'radiobuttonQuestion1No'");
    target.radiobuttonQuestion1No = finder.castView(view, R.id.radiobutton_question1_no, "field 'radiobuttonQuestion1No'");
    // The description names both the field and the method because this one view is stored and also
    // given a click listener. The text appears only in the error thrown when the id is absent.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener lets one click through and ignores further debounced clicks until
    // the main thread has run a posted reset, so a fast double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view p0 is ignored because onBackClicked takes no arguments.
        target.onBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.headerTitle, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.headerTitle, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.radiobutton_question2_yes, "field 'radiobuttonQuestion2Yes'");
    target.radiobuttonQuestion2Yes = finder.castView(view, R.id.radiobutton_question2_yes, "field 'radiobuttonQuestion2Yes'");
    view = finder.findRequiredView(source, R.id.radiobutton_question2_no, "field 'radiobuttonQuestion2No'");
    target.radiobuttonQuestion2No = finder.castView(view, R.id.radiobutton_question2_no, "field 'radiobuttonQuestion2No'");
    view = finder.findRequiredView(source, R.id.radiobutton_question3_yes, "field 'radiobuttonQuestion3Yes'");
    target.radiobuttonQuestion3Yes = finder.castView(view, R.id.radiobutton_question3_yes, "field 'radiobuttonQuestion3Yes'");
    view = finder.findRequiredView(source, R.id.radiobutton_question3_no, "field 'radiobuttonQuestion3No'");
    target.radiobuttonQuestion3No = finder.castView(view, R.id.radiobutton_question3_no, "field 'radiobuttonQuestion3No'");
    view = finder.findRequiredView(source, R.id.radiobutton_question4_yes, "field 'radiobuttonQuestion4Yes'");
    target.radiobuttonQuestion4Yes = finder.castView(view, R.id.radiobutton_question4_yes, "field 'radiobuttonQuestion4Yes'");
    view = finder.findRequiredView(source, R.id.radiobutton_question4_no, "field 'radiobuttonQuestion4No'");
    target.radiobuttonQuestion4No = finder.castView(view, R.id.radiobutton_question4_no, "field 'radiobuttonQuestion4No'");
    view = finder.findRequiredView(source, R.id.radiobutton_question5_yes, "field 'radiobuttonQuestion5Yes'");
    target.radiobuttonQuestion5Yes = finder.castView(view, R.id.radiobutton_question5_yes, "field 'radiobuttonQuestion5Yes'");
    view = finder.findRequiredView(source, R.id.radiobutton_question5_no, "field 'radiobuttonQuestion5No'");
    target.radiobuttonQuestion5No = finder.castView(view, R.id.radiobutton_question5_no, "field 'radiobuttonQuestion5No'");
    view = finder.findRequiredView(source, R.id.radiobutton_question6_yes, "field 'radiobuttonQuestion6Yes'");
    target.radiobuttonQuestion6Yes = finder.castView(view, R.id.radiobutton_question6_yes, "field 'radiobuttonQuestion6Yes'");
    view = finder.findRequiredView(source, R.id.radiobutton_question6_no, "field 'radiobuttonQuestion6No'");
    target.radiobuttonQuestion6No = finder.castView(view, R.id.radiobutton_question6_no, "field 'radiobuttonQuestion6No'");
    // Same pattern as back: the save button is stored and then wired to onSaveClicked, which sends
    // the answers only once they have loaded.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'save' and method 'onSaveClicked'");
    target.save = finder.castView(view, R.id.btn_save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSaveClicked();
      }
    });
    // The six none buttons are the third choice in each group. The activity checks them for weight
    // 0, and it also treats any checked id other than yes or no as 0.
    view = finder.findRequiredView(source, R.id.radiobutton_question1_none, "field 'radiobuttonQuestion1None'");
    target.radiobuttonQuestion1None = finder.castView(view, R.id.radiobutton_question1_none, "field 'radiobuttonQuestion1None'");
    view = finder.findRequiredView(source, R.id.radiobutton_question2_none, "field 'radiobuttonQuestion2None'");
    target.radiobuttonQuestion2None = finder.castView(view, R.id.radiobutton_question2_none, "field 'radiobuttonQuestion2None'");
    view = finder.findRequiredView(source, R.id.radiobutton_question3_none, "field 'radiobuttonQuestion3None'");
    target.radiobuttonQuestion3None = finder.castView(view, R.id.radiobutton_question3_none, "field 'radiobuttonQuestion3None'");
    view = finder.findRequiredView(source, R.id.radiobutton_question4_none, "field 'radiobuttonQuestion4None'");
    target.radiobuttonQuestion4None = finder.castView(view, R.id.radiobutton_question4_none, "field 'radiobuttonQuestion4None'");
    view = finder.findRequiredView(source, R.id.radiobutton_question5_none, "field 'radiobuttonQuestion5None'");
    target.radiobuttonQuestion5None = finder.castView(view, R.id.radiobutton_question5_none, "field 'radiobuttonQuestion5None'");
    view = finder.findRequiredView(source, R.id.radiobutton_question6_none, "field 'radiobuttonQuestion6None'");
    target.radiobuttonQuestion6None = finder.castView(view, R.id.radiobutton_question6_none, "field 'radiobuttonQuestion6None'");
  }

  /**
   * Runs the superclass unbind first, then nulls every field set in bind so the activity stops
   * referencing its views. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.question1 = null;
    target.question2 = null;
    target.question3 = null;
    target.question4 = null;
    target.question5 = null;
    target.question6 = null;
    target.radiobuttonQuestion1Yes = null;
    target.radiobuttonQuestion1No = null;
    target.back = null;
    target.headerTitle = null;
    target.header = null;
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
    target.save = null;
    target.radiobuttonQuestion1None = null;
    target.radiobuttonQuestion2None = null;
    target.radiobuttonQuestion3None = null;
    target.radiobuttonQuestion4None = null;
    target.radiobuttonQuestion5None = null;
    target.radiobuttonQuestion6None = null;
  }
}
