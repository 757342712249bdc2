/*
 * Opens a social share board and, when the user picks a platform, sends a share carrying a title,
 * text, image and a link chosen by share type. A caller creates the object with an activity and
 * sets the type and query fields through the setters. It then calls one of the share methods, and
 * shareContent stores the image, title and text in fields before opening the board. The board
 * callback reads those fields, makes a fresh share id and builds the link. Unless the type is
 * direct, it also reports the share to the server, whose reply may raise the user's points.
 */
package com.android.icredit.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.appmodel.result.ShareVO;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.ShareActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import org.greenrobot.eventbus.EventBus;

public class UMShareUtils {

    /**
     * Type codes travel as strings to the server report and are matched in buildShareUrl; codes
     * without a branch there, such as 5 and 6, get the generic mobile share link.
     */
    public static final String SHARE_TYPE_COP_LIST = "1";//企业列表
    public static final String SHARE_TYPE_LAWSUIT_LIST = "2";//法律诉讼列表
    public static final String SHARE_TYPE_OPER_LIST = "3";//经营异常列表
    public static final String SHARE_TYPE_TRADEMARK_LIST = "4";//商标列表
    public static final String SHARE_TYPE_5 = "5";
    public static final String SHARE_TYPE_6 = "6";
    public static final String SHARE_TYPE_JUDGE = "9";//裁判文书列表
    public static final String SHARE_TYPE_ANNOUNCEMENT = "10";//公司公告列表
    public static final String SHARE_TYPE_PATENT_DETAIL = "11";//专利详情
    public static final String SHARE_TYPE_TRADEMARK_DETAIL = "12";//商标详情
    public static final String SHARE_TYPE_CERTIFICATE_DETAIL = "13";//证书详情
    public static final String SHARE_TYPE_SHIXIN = "14";//失信人详情
    public static final String SHARE_TYPE_EXECUTED_PERSON = "15";//被执行人详情
    public static final String SHARE_TYPE_NEWS_LIST = "16";//新闻列表
    public static final String SHARE_TYPE_NEWS = "17";//新闻详情
    public static final String SHARE_TYPE_ALBUM_LIST = "18";//集团列表
    public static final String SHARE_TYPE_COP_RECORD = "19";//工商信息详情
    public static final String SHARE_TYPE_COP_RELATION = "20";//企业关系
    public static final String SHARE_TYPE_COP_HISTORY = "21";//企业历史信息
    public static final String SHARE_TYPE_RELATIONSHIP="22";//人物关系
    public static final String SHARE_TYPE_APP_STORE = "23";//app store
    /**
     * Direct sharing skips fetchShareData, so neither the server report nor buildShareUrl runs,
     * and the link is whatever setShareUrl stored, possibly null.
     */
    public static final String SHARE_TYPE_DIRECT = "24";//直接分享，不请求分享接口

    Activity activity;
    private ShareActionImpl shareActionImpl;

    String shareText;//分享内容
    String shareTitle;//分享标题
    UMImage shareImage;//分享内容的图片
    /**
     * Rebuilt on each use: first as the board that lists platforms, then, for the chosen platform,
     * as the actual share request.
     */
    ShareAction umShareAction;

    /**
     * Never changed in this class; its value is written into the isTest query parameter of every
     * server share page link.
     */
    private boolean testMode = false;//是否是测试模式

    /**
     * Optional; only the two-argument constructor sets it, and when it is null the share runs with
     * no result callback.
     */
    UMShareListener shareListener;

    /**
     * Identifies one share in both the server report and the link.
     */
    String shareId;
    /**
     * Decides the link page and whether the server report is sent; when null, buildShareUrl falls
     * to its generic link.
     */
    String shareType;
    /**
     * Query context passed unchanged to the server report along with province, industry, company
     * name, credit code and legal person; the setters must run before a platform is clicked.
     */
    String keyword;
    String province;
    String industry;
    String companyName;
    String creditCode;
    String legalPerson;//法定代表人
    /**
     * Either set by the caller for direct shares or overwritten by buildShareUrl on every other
     * click.
     */
    String shareUrl;

    /**
     * 分享面板中选择平台后的回调
     */
    private ShareBoardlistener shareBoardListener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

            // A new id on every click: md5 of the current time in milliseconds, the push token and
            // the share type, so repeated clicks give different ids and the link built below
            // carries the new one.
            shareId = CommonUtils.md5(System.currentTimeMillis() + Constants.PUSH_TOKEN + shareType);

            // The request is rebuilt for the chosen platform with the image stored by
            // shareContent; the callback is attached only when a listener was given.
            if (shareListener != null) {
                umShareAction = new ShareAction(activity)
                        .setPlatform(share_media).setCallback(shareListener)
                        .withMedia(shareImage);
            } else {
                umShareAction = new ShareAction(activity)
                        .setPlatform(share_media)
                        .withMedia(shareImage);
            }

            // An empty or null title falls back to a fixed app title, which is what happens when
            // share() passes an empty title.
            if (!TextUtils.isEmpty(shareTitle)) {
                umShareAction.withTitle(shareTitle);
            }else {
                umShareAction.withTitle("信查通-企业信用查询");
            }

            // An empty or null text likewise falls back to a fixed app description.
            if (!TextUtils.isEmpty(shareText)) {
                umShareAction.withText(shareText);
            }else {
                umShareAction.withText("全面掌握企业基本信息，股东信息，法人信息，投资信息,是商务人士、企业主、律师、求职者最方便的App");
            }

            // fetchShareData assigns shareUrl before it registers the server call, so the link
            // used below is already built from the new shareId.
            if (!SHARE_TYPE_DIRECT.equals(shareType)) {
                fetchShareData();
            }
            umShareAction.withTargetUrl(shareUrl);
            umShareAction.share();
        }
    };


    public UMShareUtils(Activity activity) {
        this.activity = activity;
        shareActionImpl = new ShareActionImpl();

    }

    /**
     * Use this form to receive the platform's share result; the listener is attached to each share
     * request built on click.
     */
    public UMShareUtils(Activity activity, UMShareListener shareListener) {
        this.activity = activity;
        this.shareListener = shareListener;
        shareActionImpl = new ShareActionImpl();
    }

    /**
     * 获取分享数据
     */
    final void fetchShareData() {
        // Built first so the link reflects the shareId made in the click handler.
        shareUrl =  buildShareUrl(shareType);
        shareActionImpl.share(shareId, shareType, keyword, province, industry, companyName, creditCode, legalPerson,new SimpleActionListener<ShareVO>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            /**
             * 分享成功后更新用户积分
             */
            @Override
            public void onResult(String s, ShareVO shareVO) {
                super.onResult(s, shareVO);
                // Points change only when a user is logged in and the reply awards a non-zero
                // amount; the sum is stored back as a string.
                if (AppApplication.getInstance().getLoginVO() != null && shareVO.getPoints() != 0) {
                    // The stored points must be a decimal integer string for parseInt; for
                    // example, a stored "120" and an award of 5 give "125".
                    int points = Integer.parseInt(AppApplication.getInstance().getLoginVO().getPoints());
                    int sharePoint = shareVO.getPoints();
                    AppApplication.getInstance().getLoginVO().setPoints(points + sharePoint + "");
                    // The updated login object is posted on the default bus for subscribers, then
                    // handed to the user preference store.
                    EventBus.getDefault().post(AppApplication.getInstance().getLoginVO());
                    UserPerference.getInstance().saveLoginVO(AppApplication.getInstance().getLoginVO());
                }
            }
        });
    }

    /**
     * 根据分享的类型创建分享的链接URL
     */
    private String buildShareUrl(String shareType) {
        // Each branch picks one share page under the same base and passes the test flag and
        // shareId as query parameters; for example, type "2" with id abc yields the lawsuit-list
        // page with isTest=false&id=abc.
        if (SHARE_TYPE_COP_LIST.equals(shareType)) {//企业列表
            return ("http://share.credit-search.example/app-new/" + "sharepages/share-cop-list.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_LAWSUIT_LIST.equals(shareType)) {//法律诉讼列表
            return ("http://share.credit-search.example/app-new/" + "sharepages/share-lawsuit-list.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_OPER_LIST.equals(shareType)) {//经营异常列表
            return ("http://share.credit-search.example/app-new/" + "sharepages/share-oper-list.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_TRADEMARK_LIST.equals(shareType)) {//商标列表
            return ("http://share.credit-search.example/app-new/" + "sharepages/share-trademark-list.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_JUDGE.equals(shareType)) {//裁判文书列表
            return ("http://share.credit-search.example/app-new/" + "sharepages/share-judge.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_ANNOUNCEMENT.equals(shareType)) {//公司公告列表
            return ("http://share.credit-search.example/app-new/" + "sharepages/share-announcement.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_PATENT_DETAIL.equals(shareType)) {//专利详情
            return ("http://share.credit-search.example/app-new/" + "sharepages/share-patent-detail.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_TRADEMARK_DETAIL.equals(shareType)) {//商标详情
            return ("http://share.credit-search.example/app-new/" + "sharepages/share-trademark-detail.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_CERTIFICATE_DETAIL.equals(shareType)) {//证书详情
            return ("http://share.credit-search.example/app-new/" + "sharepages/share-certificate-detail.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_SHIXIN.equals(shareType)) {//失信人详情
            return ("http://share.credit-search.example/app-new/" + "sharepages/share-shixin.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_EXECUTED_PERSON.equals(shareType)) {//被执行人详情
            return ("http://share.credit-search.example/app-new/" + "sharepages/share-executed-person.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_NEWS_LIST.equals(shareType)) {//新闻列表
            return ("http://share.credit-search.example/app-new/" + "sharepages/share_news_list.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_NEWS.equals(shareType)) {//新闻详情
            return ("http://share.credit-search.example/app-new/" + "sharepages/share-news.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_ALBUM_LIST.equals(shareType)) {//集团列表
            return ("http://share.credit-search.example/app-new/" + "sharepages/share_album_list.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_COP_RECORD.equals(shareType)) {//工商信息详情
            return ("http://share.credit-search.example/app-new/" + "sharepages/share-cop-record.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_COP_RELATION.equals(shareType)) {//企业关系
            // Relation, history and relationship types use pages in their own folders instead of
            // the sharepages folder.
            return ("http://share.credit-search.example/app-new/" + "cop-relation/index_share.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_COP_HISTORY.equals(shareType)) {//企业历史信息
            return ("http://share.credit-search.example/app-new/" + "cop-history/index-share.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_RELATIONSHIP.equals(shareType)) {//人物关系
            return ("http://share.credit-search.example/app-new/" + "relationship/share-index.html?isTest=" + testMode) + "&id=" + shareId;
        }else if (SHARE_TYPE_APP_STORE.equals(shareType)) {//app store
            // The app store type links to a fixed download page and carries no shareId.
            return "http://a.app.qq.com/o/simple.jsp?pkgname=com.android.icredit";
        } else {
            // Any other type, including null, 5, 6 and unknown codes, gets the generic mobile
            // share path ending in the shareId.
            return "http://mob.credit-search.example" + "/#/share/" + shareId;
        }
    }



    /**
     * 创建分享（分享的item是默认的）
     */
    public void share(String shareText){
        // Passes an empty image and title, so the default logo image and default title are used.
        shareContent("","", shareText);
    }

    /**
     * 创建分享（分享的item是默认的）
     * @param imageUrl 分享的图片，默认分享的图片是logo
     * @param shareText 分享的内容
     */
    public void shareWithTitle(String imageUrl,String shareText){
        // Passes an empty title, so the default title applies; the image URL is used only when it
        // is non-empty.
        shareContent(imageUrl,"", shareText);
    }

    /**
     * 创建分享（分享的item是默认的）
     * @param imageUrl 分享的图片，默认分享的图片是logo
     * @param shareTitle 分享的标题
     * @param shareText 分享的内容
     */
    public void shareContent(String imageUrl,String shareTitle, String shareText){
        // Without a network nothing is stored and the board does not open; a toast tells the user
        // instead.
        if (!CommonUtils.isNetworkAvailable(activity)) {
            ToolToast.showShort(R.string.no_access_for_operate);
            return;
        }

        // An empty or null image URL falls back to the hosted logo image.
        if(!TextUtils.isEmpty(imageUrl)){
            this.shareImage = new UMImage(activity,imageUrl);
        }else {
            this.shareImage = new UMImage(activity, "http://share.credit-search.example/product/sharepage/images/logo_icredit_share.png");
        }
        // The click handler reads these fields later, so they must be set before the board opens.
        this.shareTitle = shareTitle;
        this.shareText = shareText;

        // The board lists four platforms; choosing one runs shareBoardListener, which does the
        // actual sharing.
        umShareAction = new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(shareBoardListener);
        umShareAction.open();

    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * 分享的标题；shareContent 会用它的参数覆盖
     */
    public void setTitle(String title) {
        this.shareTitle = title;
    }

    /**
     * 分享id；选择平台时会换成新生成的id
     */
    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
