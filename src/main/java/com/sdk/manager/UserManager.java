/*
 * Account operations for the current user: profile and info, policies, recommendations, wallet,
 * commissions and withdrawals, plans, password, mobile, Alipay and bank binding, a novice award
 * and file download. Every method returns void.
 */
package com.sdk.manager;

public interface UserManager extends BaseManager {

    void getMyInfo();

    void planForward(Long id);

    void myPolicy(String status, int page, int pageSize);

    void myPolicyDetail(long id);

    void myRecommend(int page, int pageSize);

    void customerPolicy(long mUserId, int pageIndex, int pageSize);

    void myWallet();

    void myWalletDetail();
    
    void commissionList(long startTime, long endTime, int pageIndex, int pageSize);
    
    void commissionDetail(long bizId);
    
    void withdrawList(long startTime, long endTime, int pageIndex, int pageSize);

    void addWithdraw(double amount, int payWay);

    void myPlan(int pageIndex, int pageSize);

    void changePassword(String oldPassword, String newPassword);
    
    /**
     * Reset needs an SMS code and mobile, where changePassword above needs the old password
     * instead.
     */
    void resetPassword(String code, String mobile, String password);

    void changeMobile(String mobile, String code);

    /**
     * sex is boxed, so it may be null.
     */
    void updateUserInfo(String nickName, String avatar, Integer sex);

    void getUserInfo();

    void bindAlipay(String alipay);

    /**
     * Bank details are sent together with an SMS code.
     */
    void updateUserBank(String bankName, String bankCardNo, String bankArea, String smsCode);
    
    void addNoviceTaskAward();
    
    void downloadFile(String url, String path);
}
