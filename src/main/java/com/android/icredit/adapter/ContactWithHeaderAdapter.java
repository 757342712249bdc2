/*
 * Shows contacts in a RecyclerView under sticky headers grouped by sort key, and lets the user add
 * or remove each contact from the shared EntConnectActivity.connectList. Contact selections are
 * stored as category 2 H5ParamsVO entries with an empty keyNo and matched by contact name, apart
 * from the category 1 enterprise entries. Grouping and divider logic assume members are ordered by
 * sort key. Each toggle updates the shared list and posts an AddContactEvent or DeleteContactEvent
 * carrying the member.
 */
package com.android.icredit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.find.ContactMember;
import com.android.icredit.appmodel.find.H5ParamsVO;
import com.android.icredit.event.AddContactEvent;
import com.android.icredit.event.DeleteContactEvent;
import com.android.icredit.ui.find.EntConnectActivity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import org.greenrobot.eventbus.EventBus;

public class ContactWithHeaderAdapter extends ContactListAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {


    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_contact_header)
        TextView tvContactHeader;
        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    /**
     * Matching is by contact name, so contacts with the same name share one selection state.
     */
    private boolean isSelected(final ContactMember member){
        boolean result=false;
        for(H5ParamsVO vo: EntConnectActivity.connectList){
            if(2==vo.getCategory()){
                if(member.getContact_name().equals(vo.getName())){
                    result=true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Removes at most one category 2 entry with the same name and then stops.
     */
    final void removeSelection(final ContactMember member){
        for(H5ParamsVO vo: EntConnectActivity.connectList){
            if(2==vo.getCategory()){
                if(member.getContact_name().equals(vo.getName())){
                    EntConnectActivity.connectList.remove(vo);
                    break;
                }
            }
        }
    }

    /**
     * Adds without a duplicate check; the click handler calls it only when isSelected is false.
     */
    final void addSelection(final ContactMember member){
        H5ParamsVO vo=new H5ParamsVO("",member.getContact_name(),2,"");
        EntConnectActivity.connectList.add(vo);
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_header, parent, false);
        return new HeaderViewHolder(view){};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        // The header shows the full sort key, while getHeaderId groups by its first character
        // only.
        holder.tvContactHeader.setText(getMember(position).getSortKey());
    }

    @Override
    public long getHeaderId(int position) {
        // The header ID is the code of the sort key's first character, so rows whose keys start
        // with the same character share one header, e.g. "A" gives 65. The sort key must not be
        // empty.
        return (long) getMember(position).getSortKey().charAt(0);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final ContactMember member = getMember(position);
        holder.tvContactName.setText(member.getContact_name());
        if(isSelected(member)){
            holder.ivConserachSelect.setImageResource(R.drawable.icon_connsearch_selected);
        }else{
            holder.ivConserachSelect.setImageResource(R.drawable.icon_connsearch_add);
        }

        // The divider is hidden on the last row and on any row followed by a different sort key,
        // so none is drawn just before a new header. With keys A, A, B, positions 1 and 2 hide it
        // and position 0 shows it.
        if (position == members.size() - 1 || !member.getSortKey().equals(getMember(position + 1).getSortKey())) {
            holder.contactDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.contactDivider.setVisibility(View.VISIBLE);
        }
        // The listener reads the member back from the icon's tag, which is reset on each bind.
        holder.ivConserachSelect.setTag(member);
        holder.ivConserachSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ContactMember member=(ContactMember)view.getTag();
                // The icon is not changed here; the posted event carries the member so listeners
                // can update the display.
                if(isSelected(member)){
                    removeSelection(member);
                    EventBus.getDefault().post(new DeleteContactEvent(member));
                }else{
                    addSelection(member);
                    EventBus.getDefault().post(new AddContactEvent(member));
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_connect, parent, false);
        return new ViewHolder(view){};
    }


    /**
     * Holds a contact row's name, toggle icon and divider, bound by ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_contact_name)
        TextView tvContactName;
        @Bind(R.id.iv_conserach_select)
        ImageView ivConserachSelect;
        @Bind(R.id.contact_divider)
        View contactDivider;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }



}
