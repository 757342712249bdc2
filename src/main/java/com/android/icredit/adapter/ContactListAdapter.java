/*
 * Keeps an ordered list of ContactMember items for a RecyclerView and leaves view creation and
 * binding to subclasses. Every mutator changes the list and then calls notifyDataSetChanged, so
 * the whole list is redrawn on each change. Stable IDs are turned on and taken from each member's
 * hashCode.
 */
package com.android.icredit.adapter;

import android.support.v7.widget.RecyclerView;

import com.android.icredit.appmodel.find.ContactMember;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * 联系人列表适配器
 */

public abstract class ContactListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {
    protected ArrayList<ContactMember> members=new ArrayList<ContactMember>();


    /**
     * Stable IDs are enabled here so getItemId below is used to match items across refreshes.
     */
    public ContactListAdapter(){
        setHasStableIds(true);
    }


    /**
     * 获取列表内容
     */
    public ContactMember getMember(int position){
        return members.get(position);
    }


    /**
     * 清空列表里的选项
     */
    public void clear(){
        members.clear();
        notifyDataSetChanged();
    }


    /**
     * 插入内容
     */
    public void insertMember(int position,ContactMember contactMember){
        members.add(position,contactMember);
        notifyDataSetChanged();
    }

    /**
     * 添加一个联系人信息
     */
    public void addMember(ContactMember member){
        members.add(member);
        notifyDataSetChanged();
    }


    /**
     * 删除列表里的选项
     */
    public void removeMember(ContactMember member){
        members.remove(member);
        notifyDataSetChanged();
    }


    /**
     * A null collection is ignored and triggers no refresh.
     */
    public void addMembers(Collection<? extends ContactMember> values){
        if(values!=null){
            this.members.addAll(values);
            notifyDataSetChanged();
        }
    }

    public void addMemberArray(ContactMember...values){
        addMembers(Arrays.asList(values));
    }

    @Override
    public int getItemCount() {
        return this.members.size();
    }

    @Override
    public long getItemId(int position){
        return getMember(position).hashCode();
    }

}
