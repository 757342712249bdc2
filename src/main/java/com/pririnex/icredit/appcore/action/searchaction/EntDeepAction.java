package com.pririnex.icredit.appcore.action.searchaction;

import com.android.icredit.appmodel.search.EntDeepVO;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appsdk.apiresult.JobIdResponse;
import com.pririnex.icredit.appsdk.apiresult.LoopResponse;

import java.util.List;

/**
 * 深度搜索的动作接口
 */
public interface EntDeepAction {

    /**
     * 获取深度搜索的id
     *
     * @param actionListener ActionListener
     */
    void startTimer(ActionListener<Long> actionListener);

    /**
     * 深度搜索
     *
     * @param params         要搜索的param
     * @param jobId          保存的搜索id
     * @param actionListener ActionListener
     */
    void deepSearch(String params, String jobId, ActionListener<JobIdResponse<List<EntDeepVO>>> actionListener);

    /**
     * 由jobId从服务器获取结果
     *
     * @param jobId 异步任务Id
     * @param actionListener ActionListener
     */
    void loopResult(String jobId, ActionListener<LoopResponse<List<EntDeepVO>>> actionListener);

}
