/*
 * Shows weekly work records in a RecyclerView, with title, author name and creation date in each
 * row. The adapter keeps a reference to the caller's list rather than a copy, so the caller
 * changes that list and then notifies the adapter. A row tap reports the row's current adapter
 * position to the listener set through setOnItemClickListenr, and the caller can use it to index
 * the same list.
 */
package com.dj.xx.xixian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dj.xx.R;
import com.dj.xx.xixian.model.PerformanceRecord_boss;

import java.util.List;

/**
 * RecyclerView adapter for weekly work records: one row per record of the list it was given.
 */
public class NewActivityAdapter extends RecyclerView.Adapter<NewActivityAdapter.ViewHolder> {
    private Context mContext;
    private List<PerformanceRecord_boss> list;
    private OnItemClickListener listener;

    public NewActivityAdapter(Context context, List<PerformanceRecord_boss> list) {
        mContext = context;
        // Because the caller's list is held directly, counting and binding always see its current
        // contents; a null list throws at the first getItemCount.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_record_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        PerformanceRecord_boss record = list.get(position);
        viewHolder.title.setText(record.getTitle());
        viewHolder.userName.setText(record.getUserName());
        viewHolder.createDate.setText(record.getCreateDate());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is looked up when the row is tapped, not when it is bound, so
                    // it stays correct after moves; it is -1 if the row no longer has a position.
                    listener.onClick(v, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView userName;
        TextView createDate;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_new_item_title);
            userName = itemView.findViewById(R.id.tv_new_item_name);
            createDate = itemView.findViewById(R.id.tv_new_item_date);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setOnItemClickListenr(OnItemClickListener listener) {
        this.listener = listener;
    }
}
