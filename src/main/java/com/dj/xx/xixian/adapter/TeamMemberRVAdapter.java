/*
 * Lists work team members, one row per member showing real name, position and phone. The members
 * are held in a list the adapter creates: addAll copies the given members in and clear empties it.
 * Rows have no click handling.
 */
package com.dj.xx.xixian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dj.xx.R;
import com.dj.xx.xixian.model.TeamMember;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 工作队成员列表: one row of name, position and phone per member. addAll and clear change the
 * data without notifying, so callers call notifyDataSetChanged afterwards.
 */
public class TeamMemberRVAdapter extends RecyclerView.Adapter<TeamMemberRVAdapter.ViewHolder> {
    private Context mContext;
    private List<TeamMember> members;

    public TeamMemberRVAdapter(Context context) {
        mContext = context;
        this.members = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind looks the member up by position for every field; a null field shows as empty
        // text.
        holder.name.setText(members.get(position).getRealName());
        holder.position.setText(members.get(position).getPosition());
        holder.phone.setText(members.get(position).getPhone());
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public void addAll(Collection<? extends TeamMember> list) {
        // Elements are copied in, so the caller's collection can be reused or cleared afterwards.
        this.members.addAll(list);
    }

    public void clear() {
        this.members.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView position;
        TextView phone;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_member_name);
            position = itemView.findViewById(R.id.tv_member_position);
            phone = itemView.findViewById(R.id.tv_member_phone);
        }
    }
}
