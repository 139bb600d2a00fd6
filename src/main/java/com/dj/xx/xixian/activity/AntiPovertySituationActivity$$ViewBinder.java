/*
 * Binds AntiPovertySituationActivity's views from a source through a ButterKnife Finder. bind runs
 * the parent binder first, then looks up each required view by resource id, casts it into the
 * matching target field, and attaches debounced click handlers for the more link and the back
 * control. unbind runs the parent first and then nulls the same fields, so the activity stops
 * holding its views. bind must run before the activity touches any bound field.
 */
package com.dj.xx.xixian.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dj.xx.R;

@SuppressWarnings("unchecked")
public class AntiPovertySituationActivity$$ViewBinder<T extends com.dj.xx.xixian.activity.AntiPovertySituationActivity> extends com.dj.xx.xixian.activity.BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the source, and the quoted text names the
   * field or method so that failure points at the right member; castView converts the view to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared on BaseActivity are bound before this
    // class's own ones.
    super.bind(finder, target, source);

    View view;
    // The tv_more view serves both as the 'more' field and as the click target for onMoreClicked,
    // so one lookup is reused for both.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'more' and method 'onMoreClicked'");
    target.more = finder.castView(view, R.id.tv_more, "field 'more'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so quick
    // repeated taps do not each reach onMoreClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMoreClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_village_name, "field 'villageName'");
    target.villageName = finder.castView(view, R.id.tv_village_name, "field 'villageName'");
    view = finder.findRequiredView(source, R.id.tv_manager_depart, "field 'managerDepart'");
    target.managerDepart = finder.castView(view, R.id.tv_manager_depart, "field 'managerDepart'");
    view = finder.findRequiredView(source, R.id.tv_second_manager_depart, "field 'secondManagerDepart'");
    target.secondManagerDepart = finder.castView(view, R.id.tv_second_manager_depart, "field 'secondManagerDepart'");
    view = finder.findRequiredView(source, R.id.NumberProgressBar_progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.NumberProgressBar_progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.tv_leader, "field 'leader'");
    target.leader = finder.castView(view, R.id.tv_leader, "field 'leader'");
    view = finder.findRequiredView(source, R.id.tv_leader_position, "field 'leaderPosition'");
    target.leaderPosition = finder.castView(view, R.id.tv_leader_position, "field 'leaderPosition'");
    view = finder.findRequiredView(source, R.id.tv_leader_phone, "field 'leaderPhone'");
    target.leaderPhone = finder.castView(view, R.id.tv_leader_phone, "field 'leaderPhone'");
    view = finder.findRequiredView(source, R.id.tv_chairman, "field 'chairman'");
    target.chairman = finder.castView(view, R.id.tv_chairman, "field 'chairman'");
    view = finder.findRequiredView(source, R.id.tv_chairman_position, "field 'chairmanPosition'");
    target.chairmanPosition = finder.castView(view, R.id.tv_chairman_position, "field 'chairmanPosition'");
    view = finder.findRequiredView(source, R.id.tv_chairman_phone, "field 'chairmanPhone'");
    target.chairmanPhone = finder.castView(view, R.id.tv_chairman_phone, "field 'chairmanPhone'");
    // The worker list is bound as a RecyclerView; onCreate gives it a layout manager and adapter
    // only after this binding has run.
    view = finder.findRequiredView(source, R.id.recycler_worker_list, "field 'recyclerWorkerList'");
    target.recyclerWorkerList = finder.castView(view, R.id.recycler_worker_list, "field 'recyclerWorkerList'");
    view = finder.findRequiredView(source, R.id.tv_village_party_leader, "field 'villagePartyLeader'");
    target.villagePartyLeader = finder.castView(view, R.id.tv_village_party_leader, "field 'villagePartyLeader'");
    view = finder.findRequiredView(source, R.id.tv_village_party_leader_position, "field 'villagePartyLeaderPosition'");
    target.villagePartyLeaderPosition = finder.castView(view, R.id.tv_village_party_leader_position, "field 'villagePartyLeaderPosition'");
    view = finder.findRequiredView(source, R.id.tv_village_party_leader_phone, "field 'villagePartyLeaderPhone'");
    target.villagePartyLeaderPhone = finder.castView(view, R.id.tv_village_party_leader_phone, "field 'villagePartyLeaderPhone'");
    view = finder.findRequiredView(source, R.id.tv_captain, "field 'captain'");
    target.captain = finder.castView(view, R.id.tv_captain, "field 'captain'");
    view = finder.findRequiredView(source, R.id.tv_captain_position, "field 'captainPosition'");
    target.captainPosition = finder.castView(view, R.id.tv_captain_position, "field 'captainPosition'");
    view = finder.findRequiredView(source, R.id.tv_captain_phone, "field 'captainPhone'");
    target.captainPhone = finder.castView(view, R.id.tv_captain_phone, "field 'captainPhone'");
    // The back view is looked up only to attach onBackClicked; no field keeps it, which is why
    // unbind has no line for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    // unbind nulls exactly the eighteen fields that bind assigned, after the parent has cleared
    // its own.
    super.unbind(target);

    target.more = null;
    target.villageName = null;
    target.managerDepart = null;
    target.secondManagerDepart = null;
    target.progress = null;
    target.leader = null;
    target.leaderPosition = null;
    target.leaderPhone = null;
    target.chairman = null;
    target.chairmanPosition = null;
    target.chairmanPhone = null;
    target.recyclerWorkerList = null;
    target.villagePartyLeader = null;
    target.villagePartyLeaderPosition = null;
    target.villagePartyLeaderPhone = null;
    target.captain = null;
    target.captainPosition = null;
    target.captainPhone = null;
  }
}
