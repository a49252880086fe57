/*
 * Plain data holder with 55 fields and a getter and setter for each, with no logic or checks. It
 * is built either empty and then filled field by field (Gson writes the fields directly, not
 * through setters), or all at once through the positional constructor. String fields stay null and
 * numeric or boolean fields stay 0 or false until set, so a key missing from the JSON cannot be
 * told apart from a real zero.
 */
package org.lorvolix.user;

import java.io.Serializable;

/**
 * Entity of table "USER" (see UserDao), also filled from the gateway's login/profile JSON, so the
 * field names are the server's. Field order is the order of UserDao's columns and constructor.
 */
public class User implements Serializable {
    /**
     * The only boxed number here, so it alone can be null; every other numeric field is primitive.
     */
    private Long id;
    /**
     * Up to username, the fields, constructor parameters and accessors follow alphabetical order.
     * With Gson's default naming each field name is the JSON key it reads, so a rename changes
     * which key fills it.
     */
    private String apsource;
    /**
     * Kept as text: Gson's String reading stores a JSON number such as 12.50 as the string
     * "12.50", and nothing here parses it.
     */
    private String balance;
    /**
     * bankArea and bankAreaCn are independent strings; setting one never updates the other.
     */
    private String bankArea;
    private String bankAreaCn;
    private String bankCardNo;
    private long bankId;
    private String bankImg;
    private String bankName;
    private String bankRealname;
    private int baomi;
    /**
     * This and the other time-like fields (createOn, lastLoginTime, registerTime, subscribeTime,
     * updateOn) are long. Gson accepts a quoted number such as "1500000000000", but non-numeric
     * text makes it throw, and JsonUtil.jsonToObject then returns null for the whole User.
     */
    private long birthday;
    private String businessCardUrl;
    private String caseCheck;
    private String certCode;
    private String certCodeImg;
    private String certificate;
    private String city;
    private long createOn;
    private String district;
    private String email;
    /**
     * The one boolean field. Gson leaves it false when the key is absent, and its getter is named
     * getFinishNoviceTask, not isFinishNoviceTask.
     */
    private boolean finishNoviceTask;
    private int forwardTask;
    /**
     * All lower case, unlike LoginUser's headImage, so a rename to camel case would stop a Gson
     * read from filling it from the headimgurl key.
     */
    private String headimgurl;
    private int inviteTask;
    private String inviteUrl;
    /**
     * An int despite the is prefix, so any numeric code the server sends is kept; a JSON true or
     * false here makes Gson fail.
     */
    private int isCheck;
    private long lastLoginTime;
    private String mobile;
    private String nickname;
    private String openid;
    /**
     * An int field, so a fractional JSON value such as 0.5 makes Gson throw rather than round.
     */
    private int parentCommission;
    private String password;
    private int platform;
    private String province;
    /**
     * province and provinceCn are separate strings beside the numeric provinceId; nothing here
     * keeps the three consistent.
     */
    private String provinceCn;
    private long provinceId;
    private String realname;
    private String registerIp;
    private long registerTime;
    private int sex;
    private String source;
    /**
     * Stored as sent; this class checks no range, as with sex, platform and the other int fields.
     */
    private int status;
    private int subscribe;
    private long subscribeTime;
    private String tbUnionid;
    /**
     * Independent of LoginUser's token; nothing in this class keeps the two equal.
     */
    private String token;
    private long updateOn;
    /**
     * An int: a JSON number beyond int range, or one with a fraction such as 10.5, makes Gson
     * throw, and JsonUtil then returns null for the whole object.
     */
    private int userIntegral;
    /**
     * Text, not a number, even though it sits beside the numeric userIntegral.
     */
    private String userLevel;
    private long userParent;
    private String username;
    /**
     * wxAccount, alipayAccount and integralGrade break the alphabetical run and come last here, in
     * the constructor and among the accessors; keep them in these same places when adding fields.
     */
    private String wxAccount;
    private String alipayAccount;
    private String integralGrade;

    /**
     * Leaves every field at its default; Gson uses a no-argument constructor like this one when
     * one is present.
     */
    public User() {
    }

    /**
     * Takes all 55 values in field order. Neighbouring parameters often share a type (bankArea,
     * bankAreaCn and bankCardNo are all String), so a call with two of them swapped still compiles
     * and stores each in the other's field.
     */
    public User(Long id,
            String apsource,
            String balance,
            String bankArea,
            String bankAreaCn,
            String bankCardNo,
            long bankId,
            String bankImg,
            String bankName,
            String bankRealname,
            int baomi,
            long birthday,
            String businessCardUrl,
            String caseCheck,
            String certCode,
            String certCodeImg,
            String certificate,
            String city,
            long createOn,
            String district,
            String email,
            boolean finishNoviceTask,
            int forwardTask,
            String headimgurl,
            int inviteTask,
            String inviteUrl,
            int isCheck,
            long lastLoginTime,
            String mobile,
            String nickname,
            String openid,
            int parentCommission,
            String password,
            int platform,
            String province,
            String provinceCn,
            long provinceId,
            String realname,
            String registerIp,
            long registerTime,
            int sex,
            String source,
            int status,
            int subscribe,
            long subscribeTime,
            String tbUnionid,
            String token,
            long updateOn,
            int userIntegral,
            String userLevel,
            long userParent,
            String username,
            String wxAccount,
            String alipayAccount,
            String integralGrade) {
        // Values are stored as passed, with no trimming or checks, and every reference may be
        // null.
        this.id = id;
        this.apsource = apsource;
        this.balance = balance;
        this.bankArea = bankArea;
        this.bankAreaCn = bankAreaCn;
        this.bankCardNo = bankCardNo;
        this.bankId = bankId;
        this.bankImg = bankImg;
        this.bankName = bankName;
        this.bankRealname = bankRealname;
        this.baomi = baomi;
        this.birthday = birthday;
        this.businessCardUrl = businessCardUrl;
        this.caseCheck = caseCheck;
        this.certCode = certCode;
        this.certCodeImg = certCodeImg;
        this.certificate = certificate;
        this.city = city;
        this.createOn = createOn;
        this.district = district;
        this.email = email;
        this.finishNoviceTask = finishNoviceTask;
        this.forwardTask = forwardTask;
        this.headimgurl = headimgurl;
        this.inviteTask = inviteTask;
        this.inviteUrl = inviteUrl;
        this.isCheck = isCheck;
        this.lastLoginTime = lastLoginTime;
        this.mobile = mobile;
        this.nickname = nickname;
        this.openid = openid;
        this.parentCommission = parentCommission;
        this.password = password;
        this.platform = platform;
        this.province = province;
        this.provinceCn = provinceCn;
        this.provinceId = provinceId;
        this.realname = realname;
        this.registerIp = registerIp;
        this.registerTime = registerTime;
        this.sex = sex;
        this.source = source;
        this.status = status;
        this.subscribe = subscribe;
        this.subscribeTime = subscribeTime;
        this.tbUnionid = tbUnionid;
        this.token = token;
        this.updateOn = updateOn;
        this.userIntegral = userIntegral;
        this.userLevel = userLevel;
        this.userParent = userParent;
        this.username = username;
        this.wxAccount = wxAccount;
        this.alipayAccount = alipayAccount;
        this.integralGrade = integralGrade;
    }

    /**
     * Null until set through setId or the constructor.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getApsource() {
        return apsource;
    }

    public void setApsource(String apsource) {
        this.apsource = apsource;
    }

    /**
     * Returns the raw text or null; a caller that needs a number must parse it and handle null or
     * non-numeric text.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBankArea() {
        return bankArea;
    }

    public void setBankArea(String bankArea) {
        this.bankArea = bankArea;
    }

    public String getBankAreaCn() {
        return bankAreaCn;
    }

    public void setBankAreaCn(String bankAreaCn) {
        this.bankAreaCn = bankAreaCn;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public long getBankId() {
        return bankId;
    }

    public void setBankId(long bankId) {
        this.bankId = bankId;
    }

    public String getBankImg() {
        return bankImg;
    }

    public void setBankImg(String bankImg) {
        this.bankImg = bankImg;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankRealname() {
        return bankRealname;
    }

    public void setBankRealname(String bankRealname) {
        this.bankRealname = bankRealname;
    }

    public int getBaomi() {
        return baomi;
    }

    public void setBaomi(int baomi) {
        this.baomi = baomi;
    }

    /**
     * Reads 0 when never set, because the field is a primitive long.
     */
    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getBusinessCardUrl() {
        return businessCardUrl;
    }

    public void setBusinessCardUrl(String businessCardUrl) {
        this.businessCardUrl = businessCardUrl;
    }

    public String getCaseCheck() {
        return caseCheck;
    }

    public void setCaseCheck(String caseCheck) {
        this.caseCheck = caseCheck;
    }

    public String getCertCode() {
        return certCode;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }

    public String getCertCodeImg() {
        return certCodeImg;
    }

    public void setCertCodeImg(String certCodeImg) {
        this.certCodeImg = certCodeImg;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getCreateOn() {
        return createOn;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean getFinishNoviceTask() {
        return finishNoviceTask;
    }

    public void setFinishNoviceTask(boolean finishNoviceTask) {
        this.finishNoviceTask = finishNoviceTask;
    }

    public int getForwardTask() {
        return forwardTask;
    }

    public void setForwardTask(int forwardTask) {
        this.forwardTask = forwardTask;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getInviteTask() {
        return inviteTask;
    }

    public void setInviteTask(int inviteTask) {
        this.inviteTask = inviteTask;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    /**
     * Named after the field, so a bean-style reader sees a property called isCheck.
     */
    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getParentCommission() {
        return parentCommission;
    }

    public void setParentCommission(int parentCommission) {
        this.parentCommission = parentCommission;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCn() {
        return provinceCn;
    }

    public void setProvinceCn(String provinceCn) {
        this.provinceCn = provinceCn;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * Returns the text as stored; this class does not check its format.
     */
    public String getRegisterIp() {
        return registerIp;
    }

    public void setRegisterIp(String registerIp) {
        this.registerIp = registerIp;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns 0 both when the server sent 0 and when status was never set.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * subscribe is an int and subscribeTime a separate long; nothing links their values.
     */
    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public long getSubscribeTime() {
        return subscribeTime;
    }

    public void setSubscribeTime(long subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    public String getTbUnionid() {
        return tbUnionid;
    }

    public void setTbUnionid(String tbUnionid) {
        this.tbUnionid = tbUnionid;
    }

    /**
     * The token as last stored in this object; it changes only through setToken or the
     * constructor.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUpdateOn() {
        return updateOn;
    }

    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    public int getUserIntegral() {
        return userIntegral;
    }

    public void setUserIntegral(int userIntegral) {
        this.userIntegral = userIntegral;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * userParent is a long, so an absent parent reads as 0.
     */
    public long getUserParent() {
        return userParent;
    }

    public void setUserParent(long userParent) {
        this.userParent = userParent;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Null until set; returned as stored.
     */
    public String getWxAccount() {
        return wxAccount;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    /**
     * Accepts null or empty text as given.
     */
    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    /**
     * Null when the source had no integralGrade value.
     */
    public String getIntegralGrade() {
        return integralGrade;
    }

    public void setIntegralGrade(String integralGrade) {
        this.integralGrade = integralGrade;
    }
}
