/*
 * Process-wide application object that starts the third-party services and holds state shared by
 * other screens: the logged-in user, the user's attention groups and a lazily opened database
 * session. onCreate stores the instance first so the static getters work, decrypts two credentials
 * into Constants, and only then hands them to the SDK helper, so that order must be kept. The
 * attention-list methods edit the shared list in place, treating index 0 as the default group that
 * merged entries flow into and placing new groups at index 1.
 */
package com.android.icredit;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.widget.Toast;

import com.alibaba.wireless.security.jaq.JAQException;
import com.alibaba.wireless.security.jaq.SecurityCipher;
import com.alibaba.wireless.security.jaq.SecurityInit;
import com.android.icredit.appmodel.enterprise.AttentionGroupVO;
import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.android.icredit.appmodel.person.LoginVO;
import com.android.icredit.imageloader.UniversalAndroidImageLoader;
import com.android.icredit.listener.UnLoginListener;
import com.android.icredit.utils.Constants;
import com.android.icredit.utils.CustomNotificationHandler;
import com.android.icredit.utils.DBConstants;
import com.android.icredit.utils.EncryptImpl;
import com.baidu.mapapi.SDKInitializer;
import com.iflytek.cloud.SpeechUtility;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.LoginActionImpl;
import com.pririnex.icredit.appsdk.SdkHelper;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.pririnex.icredit.appsdk.utils.SdkPreference;
import com.ta.utdid2.device.UTDevice;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.utils.Log;
import com.zhy.autolayout.config.AutoLayoutConifg;

import credit.dao.DaoMaster;
import credit.dao.DaoSession;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 继承MultiDexApplication，使应用程序支持多个dex文件
 */ 
public class AppApplication extends MultiDexApplication {
    /**
     * Ciphertexts that onCreate passes to SecurityCipher.decryptString to obtain the access token
     * and API secret, so they must match the key used there.
     */
    public static final String encryptedConstantOne = "QUOxN4CJOvwyxLeLUSLeys+W5gGNIHosnlLp6hj6pKOrVVmSpjyzjox7u0VSasL/";
    public static final String encryptedConstantTwo = "437ujsOTfJqeBJwxtDebKUlsJIHeg2aD+qH+3Dur/iOIqrOdJciw8SB1WcAlVEvE";

    /**
     * getInstance returns null until onCreate has run.
     */
    public static AppApplication instance;//只实例化一次
    /**
     * Shared by reference: setAttentionList keeps the caller's list while copyAttentionList makes
     * a new list, so in-place edits here reach the caller's list only in the first case.
     */
    public List<AttentionVO> attentionList;//保存用户的关注列表数据
    public LoginVO loginVO;
    private PushAgent pushAgent;//推送数据

    public static AppApplication getInstance() {

        return instance;
    }

    /**
     * Linear search by follow_group_id; a result bean counts as known when any entry in
     * attentionList carries the same id.
     */
    private boolean hasGroup(AttentionGroupVO.ResultBean resultBean) {
        for (int i = 0; i < attentionList.size(); i++) {
            if (attentionList.get(i).getFollow_group_id().equals(resultBean.getFollow_group_id())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first server group absent from attentionList, or 0 when every group
     * is already known, e.g. with local ids A and B and server ids A, B and C it returns 2.
     */
    private int indexOfNewGroup(AttentionGroupVO attentionGroupVO) {
        for (int i = 0; i < attentionGroupVO.getResult().size(); i++) {
            if (!hasGroup(attentionGroupVO.getResult().get(i))) {
                return i;
            }
        }
        return 0;
    }

    public static DaoMaster daoMaster;
    private static DaoSession daoSession;

    /**
     * Opens the database on first use through DevOpenHelper with a writable connection and caches
     * it; it reads getInstance, so it is meant to be called after onCreate.
     */
    public static DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            DaoMaster.OpenHelper daoOpenHelper = new DaoMaster.DevOpenHelper(AppApplication.getInstance().getApplicationContext(), DBConstants.DB_NAME, null);
            daoMaster = new DaoMaster(daoOpenHelper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * One session is reused for the process; the master is created first if it is still null.
     */
    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * Wires the push service: custom messages are shown as a toast, notifications keep the
     * parent's style and notification clicks go to CustomNotificationHandler.
     */
    private void initPushAgent() {
        //友盟消息推送服务
        pushAgent = PushAgent.getInstance(this);
        pushAgent.setDebugMode(false);

        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // The Handler is bound to the calling thread's looper, so the click tracking and
                // toast run later from that thread's message queue.
                new Handler().post(new Runnable() {

                    @Override
                    public void run() {
                        //自定义消息的点击统计
                    	UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }

            /**
             * 自定义通知栏样式的回调方法
             */
            public Notification getNotification(Context context, UMessage msg) {
                // Every builder_id, 1 included, falls through to the default branch and the
                // parent's notification is returned.
                switch (msg.builder_id) {
                    case 1:
                    default:
                        //所有builder_id都使用默认样式
                    }
					return super.getNotification(context, msg);
            }
        };

        pushAgent.setMessageHandler(messageHandler);
        CustomNotificationHandler customNotificationHandler = new CustomNotificationHandler();
        pushAgent.setNotificationClickHandler(customNotificationHandler);
    }

    /**
     * 在首页添加新的用户关注分组
     *
     * @param attentionGroupVO
     */
    public void addAttentionGroup(AttentionGroupVO attentionGroupVO) {
        //找出新添加的分组位置
        if (attentionList == null) {
            Logger.warn("用户关注列表数据有误！");
            return;
        }
        // Copies the first unknown group from the server result; if none is unknown, the group at
        // index 0 is used.
        int getNewGroupIndex = indexOfNewGroup(attentionGroupVO);
        AttentionVO attentionVO = new AttentionVO();
        attentionVO.setCompany_count(attentionGroupVO.getResult().get(getNewGroupIndex).getCompany_count());
        attentionVO.setGroup_name(attentionGroupVO.getResult().get(getNewGroupIndex).getGroup_name());
        attentionVO.setFocusPaging(null);
        attentionVO.setFocusList(null);
        attentionVO.setRemark(attentionGroupVO.getResult().get(getNewGroupIndex).getRemark());
        attentionVO.setCdate(attentionGroupVO.getResult().get(getNewGroupIndex).getCdate());
        attentionVO.setFollow_group_id(attentionGroupVO.getResult().get(getNewGroupIndex).getFollow_group_id());
        attentionVO.setStatus(attentionGroupVO.getResult().get(getNewGroupIndex).getStatus());
        attentionVO.setUser_id(attentionGroupVO.getResult().get(getNewGroupIndex).getUser_id());
        //attentionList未初始化或为空时不添加
        if (attentionList != null && attentionList.size() > 0) {
            // Inserting at 1 keeps the group at index 0 first, e.g. default then g1 becomes
            // default, new, g1.
            attentionList.add(1, attentionVO);
        } else {
            Logger.warn("用户关注列表数据有误！");
        }
    }

    public void setLoginVO(LoginVO loginVO) {
        this.loginVO = loginVO;
    }

    /**
     * 去除首页管理页面中某个分组下的某个关注公司或者关注人
     *
     * @param personKeyNo
     */
    public void removeCompanyFocus(String personKeyNo) {
        if (attentionList == null) {
            return;
        }
        // Stops after the first match across all groups, so a key present in two groups is removed
        // only from the first of them.
        for (int i = 0; i < attentionList.size(); i++) {
            if (attentionList.get(i).getFocusList() == null) {
                continue;
            }
            for (int j = 0; j < attentionList.get(i).getFocusList().size(); j++) {
                if (personKeyNo.equals(attentionList.get(i).getFocusList().get(j).getCompany_keyno())) {
                    attentionList.get(i).getFocusList().remove(j);
                    // The paging count is kept as a string, so it is parsed, decremented and
                    // written back, e.g. 5 becomes 4; a count of 0 is left as it is.
                    int focusCount = Integer.parseInt(attentionList.get(i).getFocusPaging().getCount());
                    if (focusCount > 0) {
                        attentionList.get(i).getFocusPaging().setCount((focusCount - 1) + "");
                    }
                    return;
                }
            }
        }
    }

    /**
     * 去除某个分组中特定的关注项
     *
     * @param focusListItemId
     */
    public void removeFocusItem(String focusListItemId, int pos) {
        // Every group with this id is visited; pos must be below that group's focus list size or
        // the group is left unchanged.
        for (int i = 0; i < attentionList.size(); i++) {//根据关注分组id找到分组
            if (!focusListItemId.equals(attentionList.get(i).getFollow_group_id())) {
                continue;
            }
            if (attentionList.get(i).getFocusList() != null && attentionList.get(i).getFocusList().size() > pos) {
                attentionList.get(i).getFocusList().remove(pos);
                //将该分组的统计数量更新
                int focusCount = Integer.parseInt(attentionList.get(i).getFocusPaging().getCount());
                if (focusCount > 0) {
                    attentionList.get(i).getFocusPaging().setCount((focusCount - 1) + "");
                }
            }
        }
    }

    /**
     * 首页管理关注页面把分组中的所有关注员归入到默认关注分组中
     *
     * @param groupId
     */
    public void mergeGroup(String groupId) {
        for (int i = 0; i < attentionList.size(); i++) {
            if (!attentionList.get(i).getFollow_group_id().equals(groupId)) {
                continue;
            }
            if (attentionList.get(i).getFocusList() != null) {
                // Appends the merged group's entries to the group at index 0 and adds the two
                // string counts, e.g. 3 and 7 store 10; the group itself is removed whether or not
                // it had entries.
                attentionList.get(0).getFocusList().addAll(attentionList.get(i).getFocusList());
                int focusCount = Integer.parseInt(attentionList.get(i).getFocusPaging().getCount());
                int defaultFocusCount = Integer.parseInt(attentionList.get(0).getFocusPaging().getCount());
                attentionList.get(0).getFocusPaging().setCount((focusCount + defaultFocusCount) + "");
            }
            attentionList.remove(i);
        }
    }

    public void copyAttentionList(List<AttentionVO> attentionVOList) {
        // The list is new, but the AttentionVO objects in it are the caller's own.
        attentionList = new ArrayList<>();
        attentionList.addAll(attentionVOList);
    }

    public void setAttentionList(List<AttentionVO> attentionList) {
        this.attentionList = attentionList;
    }

    public List<AttentionVO> getAttentionList() {
        return attentionList;
    }

    public LoginVO getLoginVO() {
        return loginVO;
    }

    public void refreshLogin() {//刷新登陆
        LoginActionImpl loginAction = new LoginActionImpl();
        // On success the new LoginVO is posted on the default EventBus, kept in memory and saved
        // through UserPerference; errors get only the listener's default handling.
        loginAction.getLoginInfo(new UnLoginListener<LoginVO>(loginAction) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onResult(String response, LoginVO loginVO) {
                super.onResult(response, loginVO);
                EventBus.getDefault().post(loginVO);
                AppApplication.getInstance().setLoginVO(loginVO);
                UserPerference.getInstance().saveLoginVO(loginVO);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so getInstance and the DAO getters work for the code below and
        // for any later caller.
        this.instance = this;
        //百度地图的初始化
        SDKInitializer.initialize(this);
        try {
            // A return of 0 is logged as success, other return values are not logged, and a
            // JAQException logs its error code.
            int ret = SecurityInit.Initialize(getApplicationContext());
            if (ret == 0) {
                Logger.warn("AppApplication", "初始化成功！");
            }
        } catch (JAQException e) {
            Logger.warn("AppApplication", getString(R.string.error_init) + e.getErrorCode());
        }
        // Decryption runs after SecurityInit; if it throws, the SdkHelper calls below receive
        // whatever the Constants fields held before.
        SecurityCipher cipher = new SecurityCipher(getApplicationContext());
        try {
            String localAccessToken = cipher.decryptString(encryptedConstantOne, "YOUR_JAQ_DECRYPT_KEY");
            Constants.ACCESS_TOKEN = localAccessToken;
            String localApiSecret = cipher.decryptString(encryptedConstantTwo, "YOUR_JAQ_DECRYPT_KEY");
            Constants.API_SECRET = localApiSecret;
        } catch (JAQException e) {
            Logger.warn("AppApplication->decryptString", "解密失败！");
            e.printStackTrace();
        }

        UserPerference.init(getApplicationContext());
        SdkHelper.init(getApplicationContext());
        SdkHelper.getInstance().setEncryptListener(new EncryptImpl(this));
        SdkHelper.getInstance().setDeviceId(UTDevice.getUtdid(this));
        // The decrypted access token and secret become the SDK's app id and user id, so these
        // lines must stay after the decryption above.
        SdkHelper.getInstance().setAppId(Constants.ACCESS_TOKEN);
        SdkHelper.getInstance().setUserId(Constants.API_SECRET);
        // The device id given to the SDK is reused as the push token.
        Constants.PUSH_TOKEN = UTDevice.getUtdid(this);
        //读取保存的token
        BaseActionImpl.token = SdkPreference.getInstance().getToken();
        //全局初始化imageloader
        UniversalAndroidImageLoader.init(getApplicationContext());
        //全局初始化动态布局
        AutoLayoutConifg.getInstance().useDeviceSize();
        //消息推送初始化
        initPushAgent();
        // 初始化讯飞语音，设置申请的应用appid
        SpeechUtility.createUtility(this, "appid=" + getString(R.string.app_speech_id));
    }

    //友盟服务
    {
        // Instance initializer: runs while the application object is being constructed, before
        // onCreate, to register share-platform keys and turn off the sharing library's toasts and
        // log output.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        Config.IsToastTip = false;
        Log.LOG = false;
    }
}
