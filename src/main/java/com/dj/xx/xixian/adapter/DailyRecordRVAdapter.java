/*
 * Backs a RecyclerView with daily assistance records, one row per record showing household name,
 * creation date and detail. The records live in a list the adapter creates and owns, changed only
 * through addAll and clear. A tap on a row passes its position to the single listener set through
 * setOnClickListener.
 */
package com.dj.xx.xixian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dj.xx.R;
import com.dj.xx.xixian.model.DailyRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One row per daily record. addAll and clear do not notify; callers call notifyDataSetChanged.
 */
public class DailyRecordRVAdapter extends RecyclerView.Adapter<DailyRecordRVAdapter.ViewHolder> {
    private Context mContext;
    private List<DailyRecord> datas;
    private OnClickListener onClickListener;

    public DailyRecordRVAdapter(Context context) {
        mContext = context;
        this.datas = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_daily_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DailyRecord record = datas.get(position);
        holder.householdsName.setText(record.getHouseholdsName());
        holder.createDate.setText(record.getCreateDate());
        holder.detail.setText(record.getDetail());
        // A new listener is attached on every bind and replaces the one a recycled row had; it
        // reports the position given to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps do nothing.
                if (onClickListener != null)
                    onClickListener.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void clear() {
        this.datas.clear();
    }

    public void addAll(Collection<? extends DailyRecord> list) {
        // The given collection's elements are copied into the owned list, so later changes to that
        // collection don't reach the adapter.
        this.datas.addAll(list);
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView householdsName;
        TextView createDate;
        TextView detail;

        public ViewHolder(View itemView) {
            super(itemView);
            householdsName = itemView.findViewById(R.id.tv_households_name);
            createDate = itemView.findViewById(R.id.tv_create_date);
            detail = itemView.findViewById(R.id.tv_detail);
        }
    }
}
