/*
 * Holds endpoint paths passed as the url argument to HttpClient. None starts with "http", so get,
 * post and postJson join each one to the base URL, for example LOGIN becomes hostUrl +
 * "/gateway/login".
 */
package com.sdk.http;

/**
 * Contains only static string constants and no state.
 */
public class RequestUrl {
    /**
     * Names a static .html document under its own prefix rather than under "gateway".
     */
    public static final String REG_PROTOCOL = "ziliao/zhucexieyi.html"; //注册协议
    /**
     * Unlike the other paths, this begins with "/" and ends with an open "memberId=" parameter, so
     * a member id must be concatenated after it.
     */
    public static final String INVITE_URL = "/h5/invite/reg?memberId="; //邀请链接

    //首页获得资源列表
    public static final String HOME = "gateway/home";
    /**
     * The resource and content lookups share the "gateway/cms" prefix, while HOME_CPM and HOME_AD
     * nest under HOME's own path.
     */
    public static final String HOME_INFO = "gateway/cms/resource";
    public static final String HOME_CONTENT = "gateway/cms/content";
    public static final String HOME_CPM = "gateway/home/cpm";
    public static final String HOME_AD = "gateway/home/ad";

    //我的收藏
    public static final String COLLECT_ADD = "gateway/collect/add";
    /**
     * Add, cancel and query share "gateway/collect", whereas MY_COLLECT lives under "gateway/my"
     * with the other personal endpoints.
     */
    public static final String COLLECT_CANCEL = "gateway/collect/cancel";
    public static final String COLLECT_QUERY = "gateway/collect/query";
    public static final String MY_COLLECT = "gateway/my/collect";

    //系统公告
    public static final String SYSTEM_NOTICE_LIST = "gateway/system-notice/list";

    //计数
    public static final String COUNTER = "gateway/counter";

    //退出登录
    public static final String LOGOUT = "gateway/logout";

    //经纪人签到
    public static final String CHECKIN_INDEX = "gateway/checkin/index";
    /**
     * CHECKIN_CHECK and the two range queries share CHECKIN_INDEX's "gateway/checkin" prefix.
     */
    public static final String CHECKIN_CHECK = "gateway/checkin/check";
    public static final String CHECKIN_GET30D = "gateway/checkin/get30d";
    public static final String CHECKIN_GET7D = "gateway/checkin/get7d";

    //每日任务
    public static final String DAILYTASK = "gateway/dailytask";

    //课程资源列表
    public static final String RESOURCE_LIST = "gateway/resource/list";
    /**
     * Each list endpoint in this file has a matching "forward" path under the same prefix.
     */
    public static final String RESOURCE_FORWARD = "gateway/resource/forward";

    //产品推荐
    public static final String PRODUCT_LIST = "gateway/product/list";
    /**
     * Sits under the same "gateway/product" prefix as PRODUCT_LIST.
     */
    public static final String PRODUCT_FORWARD = "gateway/product/forward";

    //上传设备信息
    public static final String UPLOAD_DEVICEINFO = "gateway/upload/deviceinfo";

    //活动列表
    public static final String ACTIVITY_LIST = "gateway/activity/list";
    /**
     * Nests under "gateway/activity" like ACTIVITY_LIST.
     */
    public static final String MY_ACTIVITY = "gateway/activity/my"; //我的活动

    //认证
    public static final String AUTH_CONFIRM = "gateway/auth/confirm";
    /**
     * Every path in this group uses the "gateway/auth" prefix with camel-case action names, unlike
     * the underscored paths under "gateway/my".
     */
    public static final String AUTH_INDEX = "gateway/auth/index";
    public static final String AUTH_SIGN = "gateway/auth/sign";
    public static final String AUTH_UPDATE_DETAIL = "gateway/auth/updateDetail";
    public static final String AUTH_UPDATE_UPLOAD = "gateway/auth/updateUpload";
    public static final String QUERY_PROVINCE = "gateway/auth/queryProvince";
    /**
     * The province query and update are a pair under the auth prefix.
     */
    public static final String UPDATE_PROVINCE = "gateway/auth/updateProvince"; //更新省份
    public static final String QUERY_AUTH_DETAIL = "gateway/auth/queryAuthDetail"; //查询认证详情
    public static final String QUERY_AUTHSTEP = "gateway/auth/queryAuthStep"; //查询认证步骤

    //查询字典
    public static final String GET_SUB_DICT = "gateway/dict/getSubDict";

    //新增提现
    public static final String ADD_WITHDRAW = "gateway/my/add_withdraw";

    //投保
    public static final String POLICY = "gateway/policy";
    /**
     * Extends POLICY's path, giving "gateway/policy/customer" once joined.
     */
    public static final String POLICY_CUSTOMER = "gateway/policy/customer"; //投保客户

    //我的资料
    public static final String MY_PROFILE = "gateway/my/profile";

    //更新银行卡信息
    public static final String UPDATE_BANK_PROFILE = "gateway/my/update_bank_profile";
    //绑定支付宝
    public static final String BIND_ALIPAY = "gateway/my/bind_alipay";

    //我的推荐
    public static final String MY_RECOMMEND = "gateway/my/recommend";

    //我的计划
    public static final String MY_PLAN = "gateway/my/plan";
    //转发计划
    public static final String PLAN_FORWARD = "gateway/my/plan/forward";

    //资料认证
    public static final String PROFILE_AUTH = "gateway/my/profile_auth";

    //我的客户
    public static final String MY_CUSTOMER = "gateway/my/customer";
    //获取客户信息
    public static final String CUSTOMER_DETAIL = "gateway/customer/detail";
    /**
     * Shares "gateway/customer" with CUSTOMER_DETAIL, differing only in the final segment.
     */
    public static final String CUSTOMER_BY_IDENTIFY = "gateway/customer/detailByIdentify";
    //修改客户信息
    public static final String CUSTOMER_UPDATE = "gateway/customer/update";
    //修改客户标签
    public static final String CUSTOMER_UPDATELABEL = "gateway/customer/updateLabel";
    //客户历史
    public static final String CUSTOMER_HISTORY = "gateway/customer/history";
    //客户动态
    public static final String CUSTOMER_DYNAMIC = "gateway/customer/dynamic";
    //客户到期日
    public static final String CUSTOMER_PERIOD = "gateway/customer/period";
    //客户IM
    public static final String CUSTOMER_IM = "gateway/my/customer/im";
    //动态列表
    public static final String DYNAMIC_LIST = "gateway/dynamic";
    //个人动态
    public static final String DYNAMIC_PERSON = "gateway/dynamic/person";
    //有关动态行为
    public static final String DYNAMIC_BEHAVIOR = "gateway/dynamic/behavior";
    //客户标签列表
    public static final String CONDITION_LIST = "gateway/label/condition";

    //获取登录人信息
    public static final String GET_MY_INFO = "gateway/my/info";

    //新手任务奖励
    public static final String ADD_TASKAWARD = "gateway/my/addNoviceTaskAward";

    //邀请有奖
    public static final String INVITE_INDEX = "gateway/invite/index";
    /**
     * Sits beside INVITE_INDEX under "gateway/invite"; this is a relative endpoint, separate from
     * the INVITE_URL page link.
     */
    public static final String INVITE_GO = "gateway/invite/go";

    //佣金
    public static final String COMMISSIONDETAIL = "gateway/wallet/commissiondetail";
    /**
     * Commission detail and list share the "gateway/wallet" prefix with WITHDRAWLIST and
     * MY_WALLET.
     */
    public static final String COMMISSIONLIST = "gateway/wallet/commissionlist";

    //提现
    public static final String WITHDRAWLIST = "gateway/wallet/withdrawlist";

    //我的钱包
    public static final String MY_WALLET = "gateway/wallet";

    //积分记录
    public static final String INTEGRAL_LIST = "gateway/integral/list";

    //自定义版本升级接口
    public static final String UPGRADE_CHECK = "gateway/upgrade/check";

    //查询用户IM签名
    public static final String GETUSERSIG = "miniapp/im/msgPush/getUserSig";

    //小程序二维码
    public static final String MINAPPQRCODE = "gateway/share/minappqrcode";


    /**
     * 登录
     */
    public static final String LOGIN = "gateway/login";
    /**
     * Nests under LOGIN's path, so both login variants share "gateway/login".
     */
    public static final String WX_LOGIN = "gateway/login/wxauth";

    /**
     * 注册
     */
    public static final String REGISTER = "gateway/register";

    /**
     * 发送验证码
     */
    public static final String SEND_CODE = "gateway/register/sendcode";

    /**
     * 设置新密码&找回密码
     */
    public static final String MODIFY_PWD = "gateway/my/modify_pwd";
    /**
     * Resetting sits under "gateway/login", while MODIFY_PWD and MODIFY_MOBILE sit under
     * "gateway/my".
     */
    public static final String RESET_PASSWORD = "gateway/login/resetpassword";
    /**
     * Shares the "gateway/my" prefix with MODIFY_PWD.
     */
    public static final String MODIFY_MOBILE = "gateway/my/modify_mobile";

    /**
     * 获取上传token
     */
    public static final String GET_UPLOAD_TOKEN = "gateway/upload/token/get";

}
