/*
 * Lists PoorVillage records in a RecyclerView and shows each village name with a progress bar
 * taken from its weight. A clicktype flag chooses which of two inner layouts every row shows.
 * Clicks go through the adapter itself: each row view carries its PoorVillage as a tag, and
 * onClick passes the view and that record to an optional onVillageClickListener. Data changes
 * through addAll and clear, and the owner must make a notify call for the changes to appear.
 */
package com.dj.xx.xixian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dj.xx.R;
import com.dj.xx.xixian.model.PoorVillage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PovertyVillageListAdapter extends RecyclerView.Adapter<PovertyVillageListAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<PoorVillage> villages_list;
    private onVillageClickListener listener;
    /**
     * True shows list_item_porverty_lay1 and hides lay2; false does the reverse.
     */
    private boolean clicktype = true;

    /**
     * The flag is read only in onBindViewHolder, so rows already on screen keep their old layout
     * until they are bound again.
     */
    public void setclicktype(boolean clicktype) {
        this.clicktype = clicktype;
    }

    public PovertyVillageListAdapter(Context context) {
        mContext = context;
        this.villages_list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_porverty_village, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Both layouts are set on every bind because a recycled holder may still carry the other
        // mode's visibility.
        if (clicktype) {
            viewHolder.list_item_porverty_lay1.setVisibility(View.VISIBLE);
            viewHolder.list_item_porverty_lay2.setVisibility(View.GONE);
        } else {
            viewHolder.list_item_porverty_lay1.setVisibility(View.GONE);
            viewHolder.list_item_porverty_lay2.setVisibility(View.VISIBLE);
        }

        // The tag is reset on each bind so that a recycled row reports the village it now shows,
        // not the one it showed before.
        viewHolder.itemView.setTag(villages_list.get(position));
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.villagename.setText(villages_list.get(position).getObjectName());
        //double和int的转化
        double progress_number =Double.valueOf(villages_list.get(position).getWeight());
        // The cast cuts the fraction, so a weight of 45.6 shows as 45.
        viewHolder.progress.setProgress((int)progress_number);
        }
        @Override
        public int getItemCount() {
            return villages_list.size();
        }

        public void addAll(Collection<? extends PoorVillage> list) {
            this.villages_list.addAll(list);
        }

        public void clear() {
            if (villages_list.size() != 0)
                this.villages_list.clear();
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored.
            if (listener != null) {
                listener.onClick(view, (PoorVillage) view.getTag());
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView villagename;
            TextView secretary;
            TextView village_sum;
            TextView chief;
            LinearLayout list_item_porverty_lay1;
            LinearLayout list_item_porverty_lay2;
            NumberProgressBar progress;

            public ViewHolder(View itemView) {
                super(itemView);
                villagename = itemView.findViewById(R.id.tv_village_name);
                progress = itemView.findViewById(R.id.progress_anti_poverty_progress);

                    list_item_porverty_lay1 = itemView.findViewById(R.id.list_item_porverty_lay1);
                    list_item_porverty_lay2 = itemView.findViewById(R.id.list_item_porverty_lay2);

            }
        }

        public interface onVillageClickListener {
            void onClick(View view, PoorVillage data);
        }

        public void setOnVillageClickListener(onVillageClickListener listener) {
            this.listener = listener;
        }

}
