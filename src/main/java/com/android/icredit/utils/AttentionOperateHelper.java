package com.android.icredit.utils;

import com.android.icredit.AppApplication;
import com.android.icredit.appmodel.enterprise.AttentionByGroupVO;
import com.android.icredit.appmodel.enterprise.AttentionGroupVO;
import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.android.icredit.listener.UnLoginListener;
import com.pririnex.icredit.appcore.actionimpl.entimpl.AttentionListActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.List;

/**
 * 关注操作帮助类：关注列表、分组和取消关注的请求
 * <p>
 * The group methods keep the names their callers use, which do not say what they do:
 * removeAttentionGroup creates a group, addAttentionToGroup renames one and updateAttentionGroup
 * deletes one. Apart from refreshAttentionListWithCallback, nothing here changes AppApplication's
 * cached list: each caller updates it itself (removeFocusItem, removeCompanyFocus, addAttentionGroup,
 * mergeGroup).
 */
public class AttentionOperateHelper {

    /**
     * 关注列表刷新完成的回调
     */
    public interface onAttentionListUpdateListener {
        void onAttentionListUpdated(List<AttentionVO> attentionList);
    }

    /**
     * 从服务器重新获取关注列表（所有分组，第1页，与启动页相同），存入AppApplication后回调。
     * On error only a log line is written and the listener is not called, so the cached list stays
     * as it was.
     */
    public static void refreshAttentionListWithCallback(final onAttentionListUpdateListener listener) {
        AttentionListActionImpl actionImpl = new AttentionListActionImpl();
        actionImpl.getAttentionList("1", "0", new UnLoginListener<List<AttentionVO>>(actionImpl) {
            @Override
            public void onError(ApiException e) {
                // super is not called: a logged-out user sees the follows page's own login prompt
                // rather than being sent to the login page.
                Logger.warn("refreshAttentionList", e.message);
            }

            @Override
            public void onSuccess(String msg, List<AttentionVO> data) {
                AppApplication.getInstance().setAttentionList(data);
                if (listener != null) listener.onAttentionListUpdated(data);
            }
        });
    }

    /**
     * 取消关注企业（v1/extent/cancelFocus）
     *
     * @param unique 企业的 company_keyno
     */
    public static void removeAttention(String unique, ActionListener<Void> listener) {
        // The endpoint takes only the company; the impl's groupId argument is not sent.
        new AttentionListActionImpl().removeAttention(null, unique, listener);
    }

    /**
     * 分页获取某个分组下的关注企业（v1/extent/getFocusListByGroupId）
     */
    public static void getAttentionByGroup(String groupId, String pageIndex, ActionListener<AttentionByGroupVO> listener) {
        new AttentionListActionImpl().getAttentionByGroup(groupId, pageIndex, listener);
    }

    /**
     * 获取关注分组（v1/extent/getFocusGroupList）
     */
    public static void getAttentionGroups(ActionListener<AttentionGroupVO> listener) {
        new AttentionListActionImpl().getAttentionGroups(listener);
    }

    /**
     * 新建关注分组（v1/extent/addFocusGroup）
     *
     * @param groupName 新分组的名称
     */
    public static void removeAttentionGroup(String groupName, ActionListener<Void> listener) {
        new AttentionListActionImpl().addAttentionGroup(groupName, listener);
    }

    /**
     * 分组重命名（v1/extent/updateFocusGroup）
     *
     * @param groupId   分组的 follow_group_id
     * @param groupName 新的组名
     */
    public static void addAttentionToGroup(String groupId, String groupName, ActionListener<Void> listener) {
        new AttentionListActionImpl().moveAttention(groupId, groupName, listener);
    }

    /**
     * 删除关注分组（v1/extent/delFocusGroup）；分组下的关注由服务器归入默认分组
     *
     * @param groupId   分组的 follow_group_id
     * @param groupName 原组名，未发送：删除按 groupId 进行
     */
    public static void updateAttentionGroup(String groupId, String groupName, ActionListener<Void> listener) {
        new AttentionListActionImpl().removeAttentionGroup(groupId, listener);
    }
}
