/*
 * Backs a ListView with AntiPovertyObject records and draws each one as a single text line holding
 * its householder. getView inflates a row only when no recycled convertView is offered, and
 * otherwise reuses the holder stored in the view's tag. The list changes through setData, add,
 * addAll, addData, removeData and clear, none of which notify the ListView, so
 * notifyDataSetChanged must follow.
 */
package com.dj.xx.xixian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dj.xx.R;
import com.dj.xx.xixian.model.AntiPovertyObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class PovertyFamilySelectAdapter extends BaseAdapter {

    private final Context context;
    private List<AntiPovertyObject> list;
    private HashSet<Integer> hs;
    private int prePos = -1;

    public PovertyFamilySelectAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
        this.hs = new HashSet();
    }

    @Override
    public int getCount() {
        // A null list, which setData can store, counts as zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public AntiPovertyObject getItem(int position) {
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
            convertView = View.inflate(this.context, R.layout.publicationtype_list_itme, null);
            viewHolder = new holder();
            viewHolder.text = convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (holder) convertView.getTag();
        }
        final AntiPovertyObject item = list.get(position);
        viewHolder.text.setText(item.getHouseHolder());
        return convertView;
    }

    public void setData(List<AntiPovertyObject> list) {
        // Keeps the caller's list itself rather than a copy, so later add, remove and clear calls
        // change that list too.
        this.list = list;
    }

    public void addData(AntiPovertyObject bean) {
        // Inserts at index 0 and shifts every existing item down by one, so [A, B] becomes [new,
        // A, B].
        this.list.add(0, bean);
    }

    public void setHs(HashSet<Integer> hs) {
        this.hs = hs;
    }

    public void clear() {
        this.list.clear();
    }

    public boolean addAll(Collection<? extends AntiPovertyObject> collection) {
        return this.list.addAll(collection);
    }

    public boolean add(AntiPovertyObject object) {
        return this.list.add(object);
    }
    public void removeData(int i) {
        // The int argument selects List.remove by index, so removeData(0) drops the first row.
        this.list.remove(i);
    }
    public static class holder {
        TextView text;
        public CheckBox checkboxOperateData;
    }
}
