/*
 * Collects string constants shared across screens: fully qualified activity class names used as
 * navigation targets, keys for values passed between screens, a report address prefix, and event
 * identifiers. Everything here is a plain string, so a renamed class or a sender and receiver
 * using different spellings is not caught at compile time and only shows up when the string is
 * used.
 */
package com.android.icredit.utils;

/**
 * Activity跳转标志
 */

public class PageConstant {
    /**
     * Each *_ACTIVITY value is a fully qualified class name and must match the activity's package
     * and class name exactly, including case; moving or renaming an activity class means updating
     * its string here by hand.
     */
    public static final String ENT_DETAIL_ACTIVITY = "com.android.icredit.ui.enterpirse.EntDetailActivity"; //企业信息页
    /**
     * MAIN_MENU_ACTIVITY and GUIDE_ACTIVITY point straight into the ui package, while most other
     * targets sit in a sub-package such as ui.enterpirse, ui.entsearch, ui.person, ui.find or
     * ui.attention.
     */
    public static final String MAIN_MENU_ACTIVITY = "com.android.icredit.ui.MainMenuActivity";  //后期引导页
    /**
     * ENT_INFO_ACTIVITY and ENT_DETAIL_ACTIVITY name two different classes in the same package, so
     * swapping them opens a different screen without raising any error.
     */
    public static final String ENT_INFO_ACTIVITY = "com.android.icredit.ui.enterpirse.EntInfoActivity";
    /**
     * The entsearch and enterpirse package segments differ by only a few letters; lookup depends
     * on the spelling inside each value, not on the constant's name.
     */
    public static final String ENT_SEARCH_ACTIVITY = "com.android.icredit.ui.entsearch.EntSearchActivity";
    public static final String ENT_MAP_ACTIVITY = "com.android.icredit.ui.enterpirse.EntMapActivity";  //地图
    public static final String ENT_NEWS_ACTIVITY = "com.android.icredit.ui.enterpirse.EntNewsActivity";  //新闻列表
    public static final String ENT_RECRUIT_ACTIVITY = "com.android.icredit.ui.enterpirse.EntRecruitActivity";  //招聘
    public static final String ENT_INVEST_ACTIVITY = "com.android.icredit.ui.enterpirse.EntInvestActivity";  //对外投资
    public static final String ENT_TRADE_MARK_ACTIVITY = "com.android.icredit.ui.enterpirse.EntTradeMarkActivity";  //商标列表
    /**
     * Detail screens like this one pair with the list screen on the line above by naming only;
     * nothing in this class ties the two together.
     */
    public static final String ENT_TRADE_DETAIL_ACTIVITY = "com.android.icredit.ui.enterpirse.EntTradeDetailActivity";
    public static final String ENT_PATENT_ACTIVITY = "com.android.icredit.ui.enterpirse.EntPatentActivity";  //专利列表
    public static final String ENT_PAT_DETAIL_ACTIVITY = "com.android.icredit.ui.enterpirse.EntPatDetailActivity";
    public static final String ENT_OPERATOR_ACTIVITY = "com.android.icredit.ui.enterpirse.EntOperatorActivity"; //经营异常
    public static final String ENT_DISHONEST_ACTIVITY = "com.android.icredit.ui.enterpirse.EntDishonestActivity";  //失信
    public static final String ENT_SENTENCE_ACTIVITY = "com.android.icredit.ui.enterpirse.EntSentenceActivity"; //行政处罚
    public static final String ENT_ANALYSE_ACTIVITY = "com.android.icredit.ui.enterpirse.EntAnalyseActivity"; //财务分析
    public static final String ENT_OPER_DETAIL_ACTIVITY = "com.android.icredit.ui.enterpirse.EntOperDetailActivity";
    public static final String ENT_DISHON_DETAIL_ACTIVITY = "com.android.icredit.ui.enterpirse.EntDishonDetailActivity";
    public static final String ENT_JUDGMENT_ACTIVITY = "com.android.icredit.ui.enterpirse.EntJudgmentActivity";   //法律文书
    public static final String ENT_ANNOUNCE_ACTIVITY = "com.android.icredit.ui.enterpirse.EntAnnounceActivity";  //法院公告
    public static final String ENT_ANN_DETAIL_ACTIVITY = "com.android.icredit.ui.enterpirse.EntAnnDetailActivity";
    public static final String ENT_AUTHOR_ACTIVITY = "com.android.icredit.ui.enterpirse.EntAuthorActivity";  //著作权
    public static final String ENT_DEVELOP_ACTIVITY = "com.android.icredit.ui.enterpirse.EntDevelopActivity";  //诉讼
    /**
     * ENT_JUDGE_LIST_ACTIVITY and ENT_JUDGMENT_ACTIVITY are separate classes whose names differ
     * only slightly, so check the value before choosing one.
     */
    public static final String ENT_JUDGE_LIST_ACTIVITY = "com.android.icredit.ui.enterpirse.EntJudgeListActivity";  //执行列表
    public static final String ENT_WEB_LIST_ACTIVITY = "com.android.icredit.ui.enterpirse.EntWebListActivity";  //ICP备案列表
    public static final String ENT_CER_LIST_ACTIVITY = "com.android.icredit.ui.enterpirse.EntCerListActivity";  //证书列表
    public static final String ENT_CER_DETAIL_ACTIVITY = "com.android.icredit.ui.enterpirse.EntCerDetailActivity";
    public static final String ENT_CER_MENU_ACTIVITY = "com.android.icredit.ui.enterpirse.EntCerMenuActivity"; //证书portal
    public static final String ENT_A_REPORT_ACTIVITY = "com.android.icredit.ui.enterpirse.EntAReportActivity"; //企业工商网站进入的年报列表
    public static final String ENT_A_REP_DETAIL_ACTIVITY = "com.android.icredit.ui.enterpirse.EntARepDetailActivity"; //年报详情
    /**
     * LOGIN_ACTIVITY sits in ui.person together with the account screens further down, such as
     * USER_SETTING_ACTIVITY and USER_CHANGE_ACTIVITY.
     */
    public static final String LOGIN_ACTIVITY = "com.android.icredit.ui.person.LoginActivity"; //登录页面
    public static final String MORE_NEWS_ACTIVITY = "com.android.icredit.ui.entsearch.MoreNewsActivity"; //更多新闻
    public static final String NEWS_DETAIL_ACTIVITY = "com.android.icredit.ui.entsearch.NewsDetailActivity"; //新闻详情
    public static final String MORE_ALBUM_ACTIVITY = "com.android.icredit.ui.entsearch.MoreAlbumActivity"; //更多相册
    public static final String ALBUM_DETAIL_ACTIVITY = "com.android.icredit.ui.entsearch.AlbumDetailActivity"; //相册详情
    /**
     * ui.find holds this screen and the other contact and message screens, including
     * CONNECT_SEARCH_ACTIVITY and CONN_CONTACT_ACTIVITY.
     */
    public static final String ENT_CONNECT_ACTIVITY = "com.android.icredit.ui.find.EntConnectActivity"; //企业赋能信息，企业对接打开联系方式列表
    public static final String USER_MESSAGE_ACTIVITY = "com.android.icredit.ui.find.UserMessageActivity"; //个人中心-消息列表
    public static final String NEW_ENTERPRISE_ACTIVITY = "com.android.icredit.ui.find.NewEnterpriseActivity";
    public static final String USER_INVOICE_ACTIVITY = "com.android.icredit.ui.person.UserInvoiceActivity"; //个人中心-我的发票列表
    public static final String USER_BILLING_ACTIVITY = "com.android.icredit.ui.person.UserBillingActivity"; //个人中心-开发票
    public static final String CONNECT_SEARCH_ACTIVITY = "com.android.icredit.ui.find.ConnectSearchActivity"; //企业赋能信息，搜索联系方式
    public static final String MORE_COMMENT_ACTIVITY = "com.android.icredit.ui.entsearch.MoreCommentActivity"; //更多舆情
    public static final String ENT_CLAIM_ACTIVITY = "com.android.icredit.ui.enterpirse.EntClaimActivity"; //发布企业声明页
    public static final String ENT_COMMENT_ACTIVITY = "com.android.icredit.ui.enterpirse.EntCommentActivity"; //发布评论
    public static final String ENT_PUB_COMMENT_ACTIVITY = "com.android.icredit.ui.enterpirse.EntPubCommentActivity"; //发布/回复 我的企业的评论
    public static final String USER_SETTING_ACTIVITY = "com.android.icredit.ui.person.UserSettingActivity"; //个人设置
    public static final String HELP_FEED_ACTIVITY = "com.android.icredit.ui.person.HelpFeedActivity"; //帮助与反馈
    /**
     * The value spells the class AboutusActivity with a lower-case u, unlike the constant name;
     * class names are case-sensitive, so the value is what has to match.
     */
    public static final String ABOUT_US_ACTIVITY = "com.android.icredit.ui.person.AboutusActivity"; //关于我们
    public static final String USER_CHANGE_ACTIVITY = "com.android.icredit.ui.person.UserChangeActivity"; //修改密码
    public static final String LAWSUIT_SEARCH_ACTIVITY = "com.android.icredit.ui.entsearch.LawsuitSearchActivity"; //涉诉信息搜索列表
    public static final String TRADE_SEARCH_ACTIVITY = "com.android.icredit.ui.entsearch.TradeSearchActivity"; //商标类别搜索
    public static final String PERSON_SEARCH_ACTIVITY = "com.android.icredit.ui.entsearch.PersonSearchActivity";
    public static final String ENT_DEEP_SEARCH_ACTIVITY = "com.android.icredit.ui.entsearch.EntDeepSearchActivity"; //企业搜索-深度搜索页
    public static final String PROVINCE_CHOICE_ACTIVITY = "com.android.icredit.ui.entsearch.ProvinceChoiceActivity"; //企业搜索-省市信息选择页
    public static final String ATTENTION_OPERATE_ACTIVITY = "com.android.icredit.ui.attention.AttentionOperateActivity"; //关注中心公共操作页
    /**
     * ATTENTION_OPERATE_TEST_ACTIVITY names a different class from ATTENTION_OPERATE_ACTIVITY
     * above, and each string resolves on its own.
     */
    public static final String ATTENTION_OPERATE_TEST_ACTIVITY = "com.android.icredit.ui.attention.AttentionOperateTestActivity";
    public static final String ENT_CLAIM_STATUS_ACTIVITY = "com.android.icredit.ui.enterpirse.EntClaimStatusActivity"; //企业声明认领状态
    public static final String ENT_PERFECT_INFO_ACTIVITY = "com.android.icredit.ui.enterpirse.EntPerfectInfoActivity"; //完善信息
    public static final String CHOOSE_IND_ACTIVITY = "com.android.icredit.ui.enterpirse.ChooseIndActivity"; //选择行业
    public static final String ADD_INTRODUCE_ACTIVITY = "com.android.icredit.ui.enterpirse.AddIntroduceActivity"; //添加简介
    public static final String ADD_PRODUCT_ACTIVITY = "com.android.icredit.ui.enterpirse.AddProductActivity"; //添加产品/服务
    public static final String ENT_CORRECT_ACTIVITY = "com.android.icredit.ui.enterpirse.EntCorrectActivity"; //内容纠错页
    public static final String USER_COMMENT_ACTIVITY = "com.android.icredit.ui.person.UserCommentActivity"; //我的评论
    public static final String ENT_LOCAL_IMAGE_ACTIVITY = "com.android.icredit.ui.enterpirse.EntLocalImageActivity"; //选择发布图片列表
    public static final String CONN_CONTACT_ACTIVITY = "com.android.icredit.ui.find.ConnContactActivity"; //查看联系方式
    public static final String USER_AGREE_ACTIVITY = "com.android.icredit.ui.person.UserAgreeActivity"; //用户隐私协议
    public static final String USER_MEMBER_ACTIVITY = "com.android.icredit.ui.person.UserMemberActivity"; //会员中心
    public static final String PURCHASE_MEMBER_ACTIVITY = "com.android.icredit.ui.person.PurchaseMemberActivity"; //购买vip
    /**
     * VIP_RECORD_ACTIVITY targets VIPRecordActivity in upper case, while the next line targets
     * VipRecordNewActivity; these are two classes, and the casing in each value must be kept.
     */
    public static final String VIP_RECORD_ACTIVITY = "com.android.icredit.ui.person.VIPRecordActivity"; //会员记录
    public static final String VIP_RECORD_NEW_ACTIVITY = "com.android.icredit.ui.person.VipRecordNewActivity"; //会员充值和使用记录
    /**
     * This value and AFTER_PAY_ACTIVITY use a package segment spelled Pay with a capital P, which
     * must exactly match the package declaration of those classes.
     */
    public static final String ALI_PAY_ACTIVITY = "com.android.icredit.Pay.AliPayActivity"; //我的--购买vip 支付页
    public static final String ENT_REPORT_ACTIVITY = "com.android.icredit.ui.enterpirse.EntReportActivity"; //购买报告页
    /**
     * ENT_INVEST_INFO_ACTIVITY is a different class from ENT_INVEST_ACTIVITY, even though both are
     * described as outward investment pages.
     */
    public static final String ENT_INVEST_INFO_ACTIVITY = "com.android.icredit.ui.enterpirse.EntInvestInfoActivity"; //对外投资页
    public static final String PURCHASE_REPORT_PAY_ACTIVITY = "com.android.icredit.ui.enterpirse.PurchaseReportPayActivity"; //购买报告页 支付页
    public static final String RECHARGE_ACTIVITY = "com.android.icredit.ui.person.ReChargeActivity"; //我的充值页
    public static final String PERSON_ORDER_ACTIVITY = "com.android.icredit.ui.person.PersonOrderActivity"; //订单详情页
    public static final String LOAD_H5_ACTIVITY = "com.android.icredit.ui.enterpirse.LoadH5Activity"; //加载H5页面通用适用于多个H5页面的情况
    public static final String ORDER_EVALUATE_ACTIVITY = "com.android.icredit.ui.person.OrderEvaluateActivity"; //订单评论
    public static final String WX_PAY_ENTRY_ACTIVITY = "com.android.icredit.wxapi.WXPayEntryActivity"; //微信支付
    public static final String AFTER_PAY_ACTIVITY = "com.android.icredit.Pay.AfterPayActivity"; //支付 接口返回进入页面
    public static final String ENT_FINANCE_ACTIVITY = "com.android.icredit.ui.enterpirse.EntFinanceActivity"; //融资信息
    public static final String ENT_PRODUCT_ACTIVITY = "com.android.icredit.ui.enterpirse.EntProductActivity"; //产品信息
    public static final String GUIDE_ACTIVITY = "com.android.icredit.ui.GuideActivity"; //app引导页
    public static final String ATTENTION_MORE_ACTIVITY = "com.android.icredit.ui.attention.AttentionMoreActivity"; //我的关注，更多数据 （评论、搜索记录、查看记录、报告商标裁判公告商标）
    public static final String ENT_BD_MAP_ACTIVITY = "com.android.icredit.ui.enterpirse.EntBdMapActivity"; //百度地图获取位置

    /**
     * The KEY_ values from here on are lookup keys: a value stored under one key can only be read
     * back with the identical string, so both sides should use these constants rather than
     * retyping the literal.
     */
    public static final String KEY_UNIQUE = "unique"; //redis数据标志位

    public static final String KEY_CONNECT_FLAG = "connectflag"; // 企业赋能--跳转标志位 ，区分该页面是由哪一栏进来的
    public static final String KEY_IS_CERT = "iscert"; // 是否根是否认证，决定企业赋能传那个联系方式 (iscert=0, title=申请中)
    public static final String KEY_COM_LOGO = "comLogo";   // 企业logo
    public static final String KEY_COMPANY_INFO = "companyInfo";   //含有 groupId，keyNo，unique，
    /**
     * KEY_LOAD_URL is "loadurl" and KEY_INVOICE_LOAD_URL is "loadUrl"; keys are case-sensitive, so
     * these are two separate keys, and a value put under one is not found under the other.
     */
    public static final String KEY_LOAD_URL = "loadurl";   // 加载网址
    public static final String KEY_COM_NAME = "comName";   // 加载网址中的企业名称
    public static final String KEY_GROUP_ID = "groupId";   // 聊天参数 groupid
    public static final String KEY_TITLE_NAME = "titleName";   // 标题名称
    public static final String KEY_SHARE_CONTENT = "sharecontent";   // 分享内容
    public static final String KEY_HTML_RESULT = "htmlresult";   // 是否为html
    /**
     * Key values follow no single style: some are lower case run together (judgeid), some are
     * camelCase (legalStatus), and KEY_CLAIM_PRODUCT and KEY_CLAIM_STATUS use underscores, so a
     * key cannot be inferred from its constant name.
     */
    public static final String KEY_JUDGE_ID = "judgeid";
    public static final String KEY_APPLICATION_YEAR = "applicationyear";   // 申请年份
    public static final String KEY_KIND_CODE = "kindcode";   // 商标分类编码
    public static final String KEY_LEGAL_STATUS = "legalStatus";   // 商标状态
    public static final String KEY_IPC = "ipc";   // 专利id
    public static final String KEY_INTCLS = "intcls";   // 专利con
    /**
     * "status" is a very generic key; putting two different values under it in the same container
     * keeps only the last one.
     */
    public static final String KEY_STATUS = "status";   // intent 普通类型的序列化数据
    public static final String KEY_TEXT = "text";   // 正则检测文本
    public static final String KEY_ENT_PARTNER = "entpartner";   // 企业竞品
    public static final String KEY_ENT_ANNOUNCE = "entannounce";   // 更多 企业公告
    public static final String KEY_ENT_ANNOUNCE_ID = "entannounceId";   // 企业公告id
    public static final String KEY_ANN_CONTENT = "anncontent";   // 企业更多推送
    public static final String KEY_TRADE_ID = "tradeId";   // 商标注册id
    public static final String KEY_KEY_NO = "keyNo";   // 搜索结果入参：keyNo
    public static final String KEY_PAT_TITLE = "pattitle";   // 专利名称
    public static final String KEY_OPER_ID = "operId";   // id操作
    public static final String KEY_DISHON_ID = "dishonId";   // id失信请求
    public static final String KEY_SUBPAGE = "subpage";   // 子页面
    public static final String KEY_FROM = "from";   // Intent:用来判断是更多页面过来的
    public static final String KEY_CASE_TYPE = "casetype";   //立案编号
    public static final String KEY_CER_ID = "cerId";   // CreditAjax 证书列表对应-证书id
    public static final String KEY_CER_TYPE = "certype";   // 证书名称
    public static final String KEY_AN_REPORT = "anreport";
    public static final String KEY_NEWS_ID = "newsId";
    public static final String KEY_ALBUM_ID = "albumId";
    public static final String KEY_ALBUM_JSON = "albumJson";
    public static final String KEY_PHONE_NUM = "phonenum";   //手机号码
    public static final String KEY_PHONE_TYPE = "phonetype";
    public static final String KEY_PASSWORD = "password";   //登录密码
    public static final String KEY_PROFILE_IMG = "profileimg";   //用户头像
    public static final String KEY_NICKNAME = "nickname";   //用户昵称
    public static final String KEY_USER_EMAIL = "useremail";   //用户邮箱
    public static final String KEY_SEARCH_LIST = "searchlist";
    public static final String KEY_CONTACT_LIST = "contactlist";   //自定义-查看联系方式列表
    public static final String KEY_CHANGE_TAB = "changetab";   //自定义-修改底部导航,主要针对Cases
    public static final String KEY_SEARCH_KEY = "searchkey";   //自定义-搜索关键字
    public static final String KEY_SCOPE_TYPE = "scopeType";   //自定义-搜索范围
    public static final String KEY_SEARCH_TYPE = "searchType";   //自定义-快速搜索类型
    public static final String KEY_PROVINCE = "province";   //自定义-provinceId
    /**
     * The stored key is spelled "industroy", so code reading it must use this constant or that
     * exact spelling.
     */
    public static final String KEY_INDUSTRY = "industroy";   //自定义-行业类型
    public static final String KEY_INTRODUCE = "introduce";   //自定义-公司简介
    public static final String KEY_CLAIM_PRODUCT = "claim_product";
    public static final String KEY_CLAIM_STATUS = "claim_status";
    /**
     * The list travels under this key as one string, so the sender and the receiver must agree on
     * how the list is joined and split.
     */
    public static final String KEY_IMG_LISTS = "imglists";   // 本地图片地址列表（以string存入）
    public static final String KEY_MAX_COUNT = "maxcount";   // 最大图片选择数量
    public static final String KEY_CONNECT_PARAMS = "connectparams";   // 企业赋能参数，有可能是联系方式，也有可能是企业ID
    public static final String KEY_EVALUATE_COUNT = "evaluatecount";   // 当前已用评价点赞数量
    public static final String KEY_SUBMIT = "submit";   // 添加评价点赞统计，评价提交或其他
    public static final String KEY_ADDRESS = "address";   // 我的发票页面，发票地址
    public static final String KEY_INVOICE_LOAD_URL = "loadUrl";   // 发票页面的网址
    public static final String KEY_ORDER_NO = "orderNo";   // 我的发票 订单号&产品名称
    /**
     * The address ends with '?', so any text appended to it becomes the query part and needs no
     * further separator.
     */
    public static final String REPORT_URL = "http://api.reports.example/report?";  // 快照报告URL地址
    /**
     * Each EVENT_ value is exactly the constant name without its EVENT_ prefix; for example,
     * EVENT_CLICK_SEARCH_BOX holds "CLICK_SEARCH_BOX". Keeping that pattern lets a recorded event
     * string be mapped straight back to its constant.
     */
    public static final String EVENT_CLICK_SEARCH_BOX = "CLICK_SEARCH_BOX";  // 点击搜索框  ##企业搜索
    public static final String EVENT_VIEW_ENT_DETAIL = "VIEW_ENT_DETAIL";  // 查看企业详情
    public static final String EVENT_VIEW_CONTACT_INFO = "VIEW_CONTACT_INFO";  // 查看联系信息 ##联系人
    public static final String EVENT_CLICK_SEARCH_GUDONG = "CLICK_SEARCH_GUDONG";  // 点击股东信息标签 ##股东信息
    public static final String EVENT_CLICK_VIEW_INVESTED_ENT = "CLICK_VIEW_INVESTED_ENT"; //点击对外投资 ##对外投资
    public static final String EVENT_VIEW_ANN_REPORT = "VIEW_ANN_REPORT"; //查看年报　## 每年年报
    public static final String EVENT_VIEW_FAMILY_MAP = "VIEW_FAMILY_MAP";//查看族谱图 ##族谱图
    public static final String EVENT_VIEW_ROADMAP = "VIEW_ROADMAP";  //查看路线图##路线图
    public static final String EVENT_VIEW_TRADEMARK_DETAIL = "VIEW_TRADEMARK_DETAIL";  //查看商标详情    ##商标列表页
    public static final String EVENT_VIEW_ENT_DESC = "VIEW_ENT_DESC"; //查看企业简介##更多描述
    public static final String EVENT_CLICK_MENU_ENT = "CLICK_MENU_ENT";//点击 点击企业菜单    ##企业信息页
    public static final String EVENT_VIEW_ENT_NEWS = "VIEW_ENT_NEWS";//查看企业新闻    ##新闻列表页
    public static final String EVENT_CLICK_MENU_PERSON = "CLICK_MENU_PERSON";//点击人脉菜单  ##人脉列表页
    public static final String EVENT_VIEW_PATENT_LIST = "VIEW_PATENT_LIST"; //查看专利列表   ##专利已授权，,报告底部专利数量
    public static final String EVENT_VIEW_EXECUTION_LIST = "VIEW_EXECUTION_LIST";  //查看被执行列表   被执行人，报告底部被执行数量
    public static final String EVENT_CLICK_ENT_RIGHT_MENU = "CLICK_ENT_RIGHT_MENU";  //点击顶部右侧菜单
    public static final String EVENT_CLICK_ENT_REPORT = "CLICK_ENT_REPORT";  //购买企业报告
    public static final String EVENT_CLICK_FUNC_MAP = "CLICK_FUNC_MAP";  //理清关系
    public static final String EVENT_VIEW_PATENT_DETAIL = "VIEW_PATENT_DETAIL";  //查看专利详情
    public static final String EVENT_VIEW_JOBS = "VIEW_JOBS";  //招聘
    public static final String EVENT_VIEW_COURT_ANNOUNCE_LIST = "VIEW_COURT_ANNOUNCE_LIST";  //法院公告列表页
    public static final String EVENT_VIEW_CR_LIST = "VIEW_CR_LIST";  //债券融资列表页
    public static final String EVENT_CLICK_TM_SEARCH = "CLICK_TM_SEARCH";  //点击商标自定义搜索
    public static final String EVENT_VIEW_SHIXIN_DETAIL = "VIEW_SHIXIN_DETAIL";  //查看失信详情      ##失信列表页
    public static final String EVENT_CLICK_MENU_LAW = "CLICK_MENU_LAW";  //点击菜单        ##列表 法律风险
    /**
     * Event values are compared as exact strings, so changing one, even in case, splits new
     * records from any earlier ones stored under the old string.
     */
    public static final String EVENT_CLICK_UPDATE_ENT = "CLICK_UPDATE_ENT";  //刷新数据功能   ##18个tabPage
    public static final String EVENT_CLICK_SEARCH_MORE = "CLICK_SEARCH_MORE";  //搜索页  点击更多查询选项
    public static final String EVENT_CLICK_HOTWORD = "CLICK_HOTWORD";  //搜索页 点击热词
    public static final String EVENT_VIEW_PANJUESHU = "VIEW_PANJUESHU";  //查看裁判书
    public static final String EVENT_REQUEST_ANN_DATA = "REQUEST_ANN_DATA";  //获取企业公告数据 切入点在于刚进入页面的时候，# 企业监控
    public static final String EVENT_USE_NAVIGATION = "USE_NAVIGATION";  //离开App地图导航，#18个Tab页面
    public static final String EVENT_CLICK_VIEW_BRANCH = "CLICK_VIEW_BRANCH";  //点击查看分支机构##分支机构
    public static final String EVENT_VIEW_CERT_DETAIL = "VIEW_CERT_DETAIL";  //点击查看证书详情  ##证书列表
    public static final String EVENT_CLICK_ADV_SEARCH = "CLICK_ADV_SEARCH";  //点击高级搜索#企业搜索框-列表-搜索主页
    public static final String EVENT_CLICK_ENT_ZAN = "CLICK_ENT_ZAN";  //企业点赞  #报告里面的企业点赞和报告里面的提交
    public static final String EVENT_CLICK_RPT_SAMPLE = "CLICK_RPT_SAMPLE";  //查看报告范例
    public static final String EVENT_VIEW_ORDER_LIST = "VIEW_ORDER_LIST";  //点击我的订单
    public static final String EVENT_CLICK_BUY_REPORT = "CLICK_BUY_REPORT";  //点击购买报告  #选择拼图和单点选择购买报告页面
    public static final String EVENT_CLICK_ADD_CONTACT = "CLICK_ADD_CONTACT";  //查看联系人 ## （点击申请联系方式）赋能页面联系人
    public static final String EVENT_VIEW_PANJUE_DETAIL = "VIEW_PANJUE_DETAIL";  //查看判决书详情
    public static final String EVENT_XFAUDIO_INPUT = "XFAUDIO_INPUT";  // 记录科大讯飞语音输入次数 #企业搜索 搜索主页/列表/搜索框
    public static final String EVENT_CLICK_FINANCE_REPORT = "CLICK_FINANCE_REPORT";  // VIP free ##融资信息
    public static final String EVENT_CLICK_PRODUCT_INFO = "CLICK_PRODUCT_INFO";  // VIP free ##产品服务
    public static final String EVENT_CLICK_RELATION = "CLICK_RELATION";  // 点击查看关系主体 ##人脉关系
    public static final String EVENT_SEARCH_NEW_COMPANY = "SEARCH_NEW_COMPANY";  //刚进入企业搜索界面的时候进行搜索何以查看精选灌装
    public static final String EVENT_CLICK_WEBSITE = "CLICK_WEBSITE";  //点击网站信息 ##网站信息

}
