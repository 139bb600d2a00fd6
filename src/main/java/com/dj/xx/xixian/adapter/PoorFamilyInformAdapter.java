/*
 * Shows a list of PoorFamilyInform records in a RecyclerView, one row per record with householder,
 * population, phone, names and a progress bar driven by the record's weight. The owner fills the
 * list through addAll and clear, which do not notify the RecyclerView, so a notify call must
 * follow for rows to redraw. Tapping a row opens PoorFamilyProgressActivity and passes that
 * record's getObject value under the "family_id" extra.
 */
package com.dj.xx.xixian.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dj.xx.R;
import com.dj.xx.xixian.activity.PoorFamilyProgressActivity;
import com.dj.xx.xixian.model.PoorFamilyInform;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PoorFamilyInformAdapter extends RecyclerView.Adapter<PoorFamilyInformAdapter.ViewHolder > implements View.OnClickListener {
    private Context mContext;
    /**
     * Starts empty and changes only through addAll and clear; getItemCount and every bind read it
     * by index.
     */
    private List<PoorFamilyInform> datas;
    public PoorFamilyInformAdapter(Context context){
        mContext = context;
        this.datas=new ArrayList<>();

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the row's root gets no layout params from its XML, so RecyclerView
        // gives it default ones.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_poor_family_info, null, false);
        return new  ViewHolder(view);
    }
     @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
         // A new listener is set on every bind because holders are recycled and the click must
         // point at the row now shown.
         holder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // 跳转到贫困户进度页面
                 Intent intent = new Intent(mContext, PoorFamilyProgressActivity.class);
                 // Reads the element at the position captured when this row was bound, not at the
                 // time of the tap.
                 intent.putExtra("family_id", datas.get(position).getObject());
                 mContext.startActivity(intent);
             }
         });

        holder.name.setText(datas.get(position).getHouseHolder());
        holder.sum.setText(datas.get(position).getPopulation());
        holder.phone.setText(datas.get(position).getPhone());
        holder.head.setText(datas.get(position).getRealNames());
         //double和int的转化
         double progress_number =Double.valueOf(datas.get(position).getWeight());
         // The cast drops the fraction, so a weight of 67.9 shows as 67.
         holder.progress.setProgress((int)progress_number);
    }

    public void addAll(Collection<? extends PoorFamilyInform> list){
        this.datas.addAll(list);
    }
    public void clear(){
        this.datas.clear();
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View view) {
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{
        TextView   name;
        TextView   sum;
        TextView   phone;
        TextView   head;
        NumberProgressBar progress;
        Button daily;

        public ViewHolder(final View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.tv_head);
            sum=itemView.findViewById(R.id.tv_poor_family_sum);
            phone=itemView.findViewById(R.id.tv_phone);
            head=itemView.findViewById(R.id.tv_anti_poor_head);
            progress=itemView.findViewById(R.id.NumberProgressBar_progress);
        }
    }

}
