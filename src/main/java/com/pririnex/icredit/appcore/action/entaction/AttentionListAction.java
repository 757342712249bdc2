/*
 * Declares operations on followed enterprises and their groups: listing, creating and removing
 * groups, listing followed enterprises, and adding or removing an enterprise within a group. Calls
 * that return no data report completion through ActionListener<Void>.
 */
package com.pririnex.icredit.appcore.action.entaction;

import com.android.icredit.appmodel.enterprise.AttentionByGroupVO;
import com.android.icredit.appmodel.enterprise.AttentionGroupVO;
import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import java.util.List;

public interface AttentionListAction {

    void getAttentionGroups(ActionListener<AttentionGroupVO> listener);

    void addAttentionGroup(String groupName, ActionListener<Void> listener);

    /**
     * Filters the list by a keyword and a modification time, both passed as strings whose format
     * the implementation decides.
     */
    void getAttentionList(String keyword, String modifyTime, ActionListener<List<AttentionVO>> listener);

    void removeAttentionGroup(String groupId, ActionListener<Void> listener);

    /**
     * Needs both an enterprise id and a group id, unlike getAttentionGroups, which takes no
     * arguments.
     */
    void getAttentionByGroup(String entId, String groupId, ActionListener<AttentionByGroupVO> listener);

    void addAttention(String groupId, String entId, ActionListener<Void> listener);

    void removeAttention(String groupId, String entId, ActionListener<Void> listener);

    /**
     * Unlike add and remove, this takes only the group: it renames groupId to groupName.
     */
    void moveAttention(String groupId,String groupName, ActionListener<Void> listener);
}
