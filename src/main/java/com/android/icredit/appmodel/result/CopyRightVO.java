package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.enterprise.GroupVO;

import java.util.List;

public class CopyRightVO {

    private List<GroupVO> GroupItems;
    /**
     * Typed as Object, so a caller must check its runtime type before casting.
     */
    private Object Message;//返回信息
    private ResultBean Result;//著作权信息
    private int Status;//返回状态

    public List<GroupVO> getGroupItems() {
        return GroupItems;
    }

    public Object getMessage() {
        return Message;
    }

    public ResultBean getResult() {
        return Result;
    }

    public int getStatus() {
        return Status;
    }

    public void setGroupItems(List<GroupVO> groupItems) {
        GroupItems = groupItems;
    }

    public void setMessage(Object message) {
        Message = message;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public static class ResultBean {

        private WorkRightVO Copyrights;//作品著作权
        private SoftRightVO SoftwareCopyrights;//软件著作权

        public WorkRightVO getCopyrights() {
            return Copyrights;
        }

        public SoftRightVO getSoftwareCopyrights() {
            return SoftwareCopyrights;
        }

        public void setCopyrights(WorkRightVO copyrights) {
            Copyrights = copyrights;
        }

        public void setSoftwareCopyrights(SoftRightVO softwareCopyrights) {
            SoftwareCopyrights = softwareCopyrights;
        }
    }
}
