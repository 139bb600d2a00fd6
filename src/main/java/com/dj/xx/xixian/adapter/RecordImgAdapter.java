/*
 * Shows record photos in a RecyclerView by URL, with Glide loading each cell into its ImageView.
 * URLs are appended from arrays and kept in the adapter's own list. A short tap passes the URL to
 * the listener's onImgClick, and a long press passes the bound position and the URL to
 * onLongClick.
 */
package com.dj.xx.xixian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dj.xx.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Grid of record photos loaded by Glide from their URLs. addAll appends without notifying, so
 * callers call notifyDataSetChanged afterwards.
 */
public class RecordImgAdapter extends RecyclerView.Adapter<RecordImgAdapter.ViewHolder> {
    private Context mContext;
    private List<String> datas;
    private onImgClickListener onImgClickListener;

    public RecordImgAdapter(Context context) {
        mContext = context;
        this.datas = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_record_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String url = datas.get(position);
        // Glide ties the load to the adapter's context, and loading into a recycled view cancels
        // that view's earlier request, so a fast scroll doesn't leave an old image in a reused
        // cell.
        Glide.with(mContext).load(url).into(holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onImgClickListener != null)
                    onImgClickListener.onImgClick(url);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true marks the long press as consumed, even with no listener set, so
                // the short-tap listener does not also fire for it.
                if (onImgClickListener != null)
                    onImgClickListener.onLongClick(position, url);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void addAll(String[] imgs) {
        // Arrays.asList wraps the array and addAll copies its elements into the owned list, so
        // later changes to the array don't show here; a null array throws.
        this.datas.addAll(Arrays.asList(imgs));
    }

    public void setOnImgClickListener(onImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    public interface onImgClickListener {
        void onImgClick(String imgUrl);

        void onLongClick(int position, String imgUrl);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_record_img);
        }
    }
}
