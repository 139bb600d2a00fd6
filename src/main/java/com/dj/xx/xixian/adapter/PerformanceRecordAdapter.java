/*
 * Adapts performance records to rows of year, quarter and detail, keeping a reference to the
 * caller's list rather than copying it. The year and quarter are wrapped in fixed text when bound.
 * Taps report the row's current adapter position to the listener from setOnItemClickListenr.
 */
package com.dj.xx.xixian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dj.xx.R;
import com.dj.xx.xixian.model.PerformanceRecord;

import java.util.List;

/**
 * 我的表现列表: one row per record of the list it was given.
 */
public class PerformanceRecordAdapter extends RecyclerView.Adapter<PerformanceRecordAdapter.ViewHolder> {
    private Context mContext;
    private List<PerformanceRecord> records;
    private OnItemClickListener listener;

    public PerformanceRecordAdapter(Context context, List<PerformanceRecord> records) {
        mContext = context;
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_performance_record, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        PerformanceRecord record = records.get(position);
        // 年 is appended to the year text; a null year shows as null年, since string concatenation
        // turns null into that word.
        viewHolder.year.setText(record.getYear() + "年");
        // A quarter of "3" is shown as 第3季度.
        viewHolder.quarter.setText("第" + record.getQuarter() + "季度");
        viewHolder.detail.setText(record.getDetail());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read at tap time, so it matches the list after moves, and it
                    // is -1 if the row has no position.
                    listener.onClick(view, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView year;
        TextView quarter;
        TextView detail;

        public ViewHolder(View itemView) {
            super(itemView);
            year = itemView.findViewById(R.id.tv_record_year);
            quarter = itemView.findViewById(R.id.tv_record_quarter);
            detail = itemView.findViewById(R.id.tv_record_detail);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setOnItemClickListenr(OnItemClickListener listener) {
        this.listener = listener;
    }
}
