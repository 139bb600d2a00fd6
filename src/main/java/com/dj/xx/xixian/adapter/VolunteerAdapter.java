/*
 * Backs a ListView with Volunteer records. Each row shows a title, a begin date, an address and,
 * when the record has a usable image URL, a picture loaded by Picasso. getView builds a row and
 * its holder only when no convertView is offered, and otherwise reuses the holder kept in the
 * view's tag. The list changes through add, addAll and clear, none of which notify the ListView.
 */
package com.dj.xx.xixian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dj.xx.R;
import com.dj.xx.xixian.model.Volunteer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class VolunteerAdapter extends BaseAdapter {

    private final Context context;
    private List<Volunteer> list;
    private HashSet<Integer> hs;
    public VolunteerAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
        this.hs=new HashSet();
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Volunteer getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder viewHolder;
        if (convertView == null) {
            // Inflating with a null root leaves the row without layout params from its XML, so the
            // ListView supplies default ones.
            convertView = View.inflate(context, R.layout.itme_list_volunteer, null);
            viewHolder = new holder();
            viewHolder.ranks_tiele=convertView.findViewById(R.id.text);
            viewHolder.date=convertView.findViewById(R.id.date);
            viewHolder.addr=convertView.findViewById(R.id.addr);
            viewHolder.img=convertView.findViewById(R.id.img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (holder) convertView.getTag();
        }
        // Every field is set on each call because a recycled row still holds the previous record's
        // text.
        Volunteer item = list.get(position);
        viewHolder.addr.setText(item.getAddress());
        viewHolder.date.setText(item.getBeginDate());
        viewHolder.ranks_tiele.setText(item.getTitle());
        // A null URL, the literal text "null" and an empty URL hide the image, and any other URL
        // shows it.
        if (item.getNewsImgUrl()!=null&&!item.getNewsImgUrl().equals("null")) {
            if (item.getNewsImgUrl().isEmpty()) {
                viewHolder.img.setVisibility(View.GONE);
            }else {
                viewHolder.img.setVisibility(View.VISIBLE);
                // Picasso loads the URL in the background and sets the picture on this ImageView
                // when it arrives.
                Picasso.with(context).load(item.getNewsImgUrl()).into(viewHolder.img);
            }
        } else {
            viewHolder.img.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * @return the hs
     */
    public HashSet<Integer> getHs() {
        return hs;
    }

    /**
     * @param hs the hs to set
     */
    public void setHs(HashSet<Integer> hs) {
        this.hs = hs;
    }
    public void clear(){
        this.list.clear();
    }
    public boolean addAll(Collection<? extends Volunteer> collection){
        return this.list.addAll(collection);
    }
    public boolean add(Volunteer object){
        return this.list.add(object);
    }

    /**
     * Caches the row's views in the convertView tag so that reuse skips the findViewById lookups.
     */
    class holder {
        TextView ranks_tiele;
        TextView date,addr;
        ImageView img;
    }

}
