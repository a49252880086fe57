/*
 * Collects route path strings as public static final String constants, grouped by feature under
 * short headings, so callers share one spelling per path. Each value is a slash-prefixed
 * two-segment path, and every route except the scan one sits under the /activity/ group.
 */
package com.garrevio.app.util;

/**
 * These are compile-time constants, so Java inlines their values into the classes that read them,
 * and editing a path means rebuilding those callers too.
 */
public class RouterUrl {

    //首页
    public static final String mainA = "/activity/mainA";

    //扫一扫
    public static final String scanA = "/scan/ScanA";

    //登录
    public static final String loginA = "/activity/loginA";
    public static final String registerA = "/activity/registerA";
    public static final String forgetPasswordA = "/activity/forgetPasswordA";
    public static final String bindMobileA = "/activity/bindMobileA";
    public static final String guideA = "/activity/guideA";

    //我的信息
    public static final String userInfoA = "/activity/userInfoA";
    public static final String myCollectA = "/activity/myCollectA";
    public static final String customerFlowA = "/activity/customerFlowA";
    /**
     * Segment case varies across entries, as MyPlanA beside myCollectA, so each value has to be
     * copied character for character wherever it is compared.
     */
    public static final String myPlanA = "/activity/MyPlanA";
    public static final String myRecommendA = "/activity/myRecommendA";
    public static final String integralRankA = "/activity/IntegralRankA";
    public static final String integralListA = "/activity/IntegralListA";
    public static final String myActivityA = "/activity/MyActivityA";
    public static final String identitySignA = "/activity/identitySignA";
    public static final String identityAgreeA = "/activity/identityAgreeA";
    public static final String identityUserinfoA = "/activity/identityUserinfoA";


    //设置
    public static final String settingA = "/activity/settingA";
    public static final String changePasswordA = "/activity/changePasswordA";
    public static final String changeMobileA = "/activity/changeMobileA";
    public static final String checkinA = "/activity/checkinA";
    public static final String dailyTaskA = "/activity/dailyTaskA";
    public static final String newTaskA = "/activity/newTaskA";
    public static final String identityVerifyA = "/activity/identityVerifyA";
    public static final String identitySubmitA = "/activity/identitySubmitA";
    public static final String identityUploadA = "/activity/identityUploadA";
    public static final String identitySuccessA = "/activity/identitySuccessA";
    public static final String contactUsA = "/activity/contactUsA";
    public static final String selectAreaA = "/activity/selectAreaA";

    //搜索
    public static final String resourceSearchA = "/activity/ResourceSearchA";
    public static final String searchListA = "/activity/SearchListA";

    //邀请转发
    public static final String forwardListA = "/activity/forwardListA";
    public static final String inviteA = "/activity/inviteA";

    //我的钱包
    public static final String myWalletA = "/activity/myWalletA";
    public static final String myPlatformA = "/activity/myPlatformA";
    /**
     * The withdrawal and binding paths start with a capital while the wallet paths beside them do
     * not, so the same exact-case rule applies.
     */
    public static final String withdrawSettingA = "/activity/WithdrawSettingA";
    public static final String bindAlipayA = "/activity/BindAlipayA";
    public static final String bindBankCardA = "/activity/BindBankCardA";
    public static final String withdrawA = "/activity/WithdrawA";
    public static final String walletDetailA = "/activity/walletDetailA";
    public static final String walletDetailInfoA = "/activity/walletDetailInfoA";

    //消息
    public static final String messageListA = "/activity/messageList";
    public static final String messageDetailA = "/activity/messageDetailA";

    //动态
    public static final String dynamicListA = "/activity/DynamicListA";

    //协议
    public static final String customerPolicyA = "/activity/CustomerPolicyA";

    //我的客户
    public static final String myCustomerA = "/activity/myCustomerA";
    public static final String myCustomerIMA = "/activity/MyCustomerIMA";
    public static final String myCustomerDetailA = "/activity/myCustomerDetailA";

    //我的保单
    public static final String myPolicy = "/activity/myPolicyA";
    public static final String myPolicyDetailA = "/activity/myPolicyDetailA";
}
