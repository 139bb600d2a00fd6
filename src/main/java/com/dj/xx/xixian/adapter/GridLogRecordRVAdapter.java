/*
 * Adapts log entries, each one a map, to rows of title, content and time. The list is created with
 * the adapter and changed only through clear and addAll, and neither of them notifies the
 * RecyclerView. Taps go to the listener set with setOnClickListener.
 */
package com.dj.xx.xixian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dj.xx.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 网格日志列表: one row per map with the keys "title", "content" and "time".
 */
public class GridLogRecordRVAdapter extends RecyclerView.Adapter<GridLogRecordRVAdapter.ViewHolder> {
    private Context mContext;
    private List<HashMap<String, String>> logs = new ArrayList<>();
    private OnClickListener listener;

    public GridLogRecordRVAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_grid_log, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        HashMap<String, String> log = logs.get(position);
        // A missing key gives null from the map, and the row shows empty text for it.
        viewHolder.title.setText(log.get("title"));
        viewHolder.content.setText(log.get("content"));
        viewHolder.time.setText(log.get("time"));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // getAdapterPosition is read at tap time, so the index follows later moves; it
                    // is NO_POSITION (-1) while the row has no position, such as during removal.
                    listener.onClick(view, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    public void clear() {
        logs.clear();
    }

    public void addAll(Collection<? extends HashMap<String, String>> list) {
        logs.addAll(list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_log_title);
            content = itemView.findViewById(R.id.tv_log_content);
            time = itemView.findViewById(R.id.tv_log_time);
        }
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
