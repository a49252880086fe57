/*
 * Models one nested data record as Serializable beans: Home holds lists of BannerListBean,
 * DynamicListBean and PeriodBeanListBean plus counters, task flags, a wallet amount and a custom
 * text, and each BannerListBean can hold one ProductBean. All state lives in fields reached
 * through plain getters and setters with no validation, so the order of set calls does not matter.
 * A list or reference field read before its setter runs returns null. List fields are stored and
 * returned by reference, never copied.
 */
package com.sdk.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a Home also writes its lists, so it works only while each list and every element in
 * it is Serializable. The nested bean classes below declare Serializable themselves.
 */
public class Home implements Serializable {

    /**
     * No serialVersionUID is declared here or in the nested classes, so Java computes one from
     * each class's structure; adding, removing or retyping a field changes that id, and older
     * serialized instances then fail with InvalidClassException.
     */
    private List<BannerListBean> bannerList;
    /**
     * Like every list field, this is null until its setter runs, so iterating getDynamicList()
     * before then throws NullPointerException.
     */
    private List<DynamicListBean> dynamicList;
    /**
     * Stored independently of the customerCnt values inside PeriodBeanListBean; nothing here sums
     * them or checks them against each other.
     */
    private int customerCnt;
    private List<PeriodBeanListBean> periodBeanList;
    /**
     * The three task flags default to false and are set one by one; no other field is derived from
     * them.
     */
    private boolean forwardTask; //是否完成转发任务
    private boolean inviteTask; //是否完成邀请好友任务
    private boolean realNameAuth; //是否完成实名认证任务
    /**
     * A double holds binary fractions, so a decimal amount such as 0.1 is stored only
     * approximately, and sums or equality checks on it follow floating-point rounding.
     */
    private double walletAmount; ////钱包余额

    /**
     * customContent is declared below its accessors; Java resolves fields by name regardless of
     * source position, so this placement has no runtime effect.
     */
    public String getCustomContent() {
        return customContent;
    }

    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }

    /**
     * Stays null until setCustomContent is called; the setter accepts null and an empty string
     * alike.
     */
    private String customContent;

    public int getCustomerCnt() {
        return customerCnt;
    }

    public void setCustomerCnt(int customerCnt) {
        this.customerCnt = customerCnt;
    }

    /**
     * The "is" prefix on boolean getters lets java.beans introspection pair each with its setter,
     * exposing properties named forwardTask, inviteTask and realNameAuth.
     */
    public boolean isForwardTask() {
        return forwardTask;
    }

    public void setForwardTask(boolean forwardTask) {
        this.forwardTask = forwardTask;
    }

    public boolean isInviteTask() {
        return inviteTask;
    }

    public void setInviteTask(boolean inviteTask) {
        this.inviteTask = inviteTask;
    }

    public boolean isRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(boolean realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    /**
     * Returns the stored double unchanged; no rounding or scaling happens here.
     */
    public double getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(double walletAmount) {
        this.walletAmount = walletAmount;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this Home's
     * state.
     */
    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through getBannerList.
     */
    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<DynamicListBean> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(List<DynamicListBean> dynamicList) {
        this.dynamicList = dynamicList;
    }

    /**
     * Shares the list the same way as the other list accessors; the list implementation is
     * whatever the caller passed to the setter.
     */
    public List<PeriodBeanListBean> getPeriodBeanList() {
        return periodBeanList;
    }

    public void setPeriodBeanList(List<PeriodBeanListBean> periodBeanList) {
        this.periodBeanList = periodBeanList;
    }

    /**
     * Being a static nested class, a BannerListBean holds no hidden reference to an enclosing Home
     * and can be created and serialized on its own.
     */
    public static class BannerListBean implements Serializable {

        /**
         * These int fields hold at most 2147483647, whereas AD declares id and targetObjId as
         * long; casting a long into them keeps only the low 32 bits, so (int) 2147483648L becomes
         * -2147483648.
         */
        private int id;
        private String bannerImage;
        private int targetObjType;
        private int targetObjId;
        private int sort;
        private int status;
        private long createOn;
        private String detailUrl;
        /**
         * The only typed nested bean on a banner; it stays null when never set, so calling
         * getProduct().getName() on such a banner throws NullPointerException.
         */
        private ProductBean product;
        /**
         * Held as Object, so serializing a banner succeeds only if the value stored here is null
         * or itself Serializable.
         */
        private Object resource;
        /**
         * Primitive long, so an unset updateOn reads 0 rather than null as AD.updateOn does.
         */
        private long updateOn;


        public String getBannerImage() {
            return bannerImage;
        }

        public void setBannerImage(String bannerImage) {
            this.bannerImage = bannerImage;
        }

        public long getCreateOn() {
            return createOn;
        }

        public void setCreateOn(long createOn) {
            this.createOn = createOn;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the stored ProductBean reference, so edits made through it change this banner's
         * product.
         */
        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public Object getResource() {
            return resource;
        }

        public void setResource(Object resource) {
            this.resource = resource;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTargetObjId() {
            return targetObjId;
        }

        public void setTargetObjId(int targetObjId) {
            this.targetObjId = targetObjId;
        }

        public int getTargetObjType() {
            return targetObjType;
        }

        public void setTargetObjType(int targetObjType) {
            this.targetObjType = targetObjType;
        }

        public long getUpdateOn() {
            return updateOn;
        }

        public void setUpdateOn(long updateOn) {
            this.updateOn = updateOn;
        }

        /**
         * Nested statically inside BannerListBean, so it needs no outer instance and is written
         * out as part of a banner's product field.
         */
        public static class ProductBean implements Serializable {

            private int id;
            private String classname;
            private String name;
            private String shortname;
            private int type;
            /**
             * money, sale and the other int counters default to 0, and their setters store any
             * int, negatives included, without checks.
             */
            private int money;
            private int sale;
            private String banner;
            private String logo;
            private String logoTopImg;
            private String description;
            private String detailUrl;
            private String company;
            private String code;
            private String tag;
            private int status;
            private long createOn;
            private long updateOn;
            private int inviteRate;
            private int homeShow;
            /**
             * ageMin and ageMax are stored independently; nothing here keeps ageMin at or below
             * ageMax.
             */
            private int ageMin;
            private int ageMax;
            /**
             * Kept as text, so this bean does no parsing or arithmetic on it.
             */
            private String promotionFee;
            private String actDesc;
            private int shelfing;
            private int flagExempt;
            private int readCnt;
            private int forwardCnt;
            private int proHot;
            private String tel;
            private String insuranceInfo;
            private String rights;
            private String productPdfUrl;
            /**
             * gift and ordered are the only boolean fields here; flag-like fields such as homeShow
             * and the pro* fields are int, so they can hold any integer, not just 0 and 1.
             */
            private boolean gift;
            private boolean ordered;
            /**
             * Held as one String; this bean does not split or parse it.
             */
            private String certTypeList;
            private String fullname;
            private String insCompanyCode;
            private int companyId;
            private String companyPdfUrl;
            private int networkSale;
            private int proAppPay;
            private String feePdfUrl;
            private String salesArea;
            private String policyQuery;
            private int proBao;
            private int proCustom;
            private int proTopHot;
            private int proTopNew;
            private int proTopMoney;
            private int proTopRecommend;
            private int proNew;
            private int proShan;
            private int mustAdditional;
            private String proImage;
            private int longShort;
            /**
             * The unbounded wildcard lets setLabelIds accept a list of any element type, while
             * elements read through getLabelIds come back as Object and must be cast by the
             * caller.
             */
            private List<?> labelIds;

            public String getActDesc() {
                return actDesc;
            }

            public void setActDesc(String actDesc) {
                this.actDesc = actDesc;
            }

            public int getAgeMax() {
                return ageMax;
            }

            public void setAgeMax(int ageMax) {
                this.ageMax = ageMax;
            }

            public int getAgeMin() {
                return ageMin;
            }

            public void setAgeMin(int ageMin) {
                this.ageMin = ageMin;
            }

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public String getCertTypeList() {
                return certTypeList;
            }

            public void setCertTypeList(String certTypeList) {
                this.certTypeList = certTypeList;
            }

            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getCompanyPdfUrl() {
                return companyPdfUrl;
            }

            public void setCompanyPdfUrl(String companyPdfUrl) {
                this.companyPdfUrl = companyPdfUrl;
            }

            public long getCreateOn() {
                return createOn;
            }

            public void setCreateOn(long createOn) {
                this.createOn = createOn;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public void setDetailUrl(String detailUrl) {
                this.detailUrl = detailUrl;
            }

            public String getFeePdfUrl() {
                return feePdfUrl;
            }

            public void setFeePdfUrl(String feePdfUrl) {
                this.feePdfUrl = feePdfUrl;
            }

            public int getFlagExempt() {
                return flagExempt;
            }

            public void setFlagExempt(int flagExempt) {
                this.flagExempt = flagExempt;
            }

            public int getForwardCnt() {
                return forwardCnt;
            }

            public void setForwardCnt(int forwardCnt) {
                this.forwardCnt = forwardCnt;
            }

            public String getFullname() {
                return fullname;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            public boolean isGift() {
                return gift;
            }

            public void setGift(boolean gift) {
                this.gift = gift;
            }

            public int getHomeShow() {
                return homeShow;
            }

            public void setHomeShow(int homeShow) {
                this.homeShow = homeShow;
            }

            /**
             * Independent of the enclosing banner's targetObjId; nothing here checks that the two
             * match.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getInsCompanyCode() {
                return insCompanyCode;
            }

            public void setInsCompanyCode(String insCompanyCode) {
                this.insCompanyCode = insCompanyCode;
            }

            public String getInsuranceInfo() {
                return insuranceInfo;
            }

            public void setInsuranceInfo(String insuranceInfo) {
                this.insuranceInfo = insuranceInfo;
            }

            public int getInviteRate() {
                return inviteRate;
            }

            public void setInviteRate(int inviteRate) {
                this.inviteRate = inviteRate;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getLogoTopImg() {
                return logoTopImg;
            }

            public void setLogoTopImg(String logoTopImg) {
                this.logoTopImg = logoTopImg;
            }

            public int getLongShort() {
                return longShort;
            }

            public void setLongShort(int longShort) {
                this.longShort = longShort;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public int getMustAdditional() {
                return mustAdditional;
            }

            public void setMustAdditional(int mustAdditional) {
                this.mustAdditional = mustAdditional;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNetworkSale() {
                return networkSale;
            }

            public void setNetworkSale(int networkSale) {
                this.networkSale = networkSale;
            }

            public boolean isOrdered() {
                return ordered;
            }

            public void setOrdered(boolean ordered) {
                this.ordered = ordered;
            }

            public String getPolicyQuery() {
                return policyQuery;
            }

            public void setPolicyQuery(String policyQuery) {
                this.policyQuery = policyQuery;
            }

            public int getProAppPay() {
                return proAppPay;
            }

            public void setProAppPay(int proAppPay) {
                this.proAppPay = proAppPay;
            }

            public int getProBao() {
                return proBao;
            }

            public void setProBao(int proBao) {
                this.proBao = proBao;
            }

            public int getProCustom() {
                return proCustom;
            }

            public void setProCustom(int proCustom) {
                this.proCustom = proCustom;
            }

            public int getProHot() {
                return proHot;
            }

            public void setProHot(int proHot) {
                this.proHot = proHot;
            }

            public String getProImage() {
                return proImage;
            }

            public void setProImage(String proImage) {
                this.proImage = proImage;
            }

            public int getProNew() {
                return proNew;
            }

            public void setProNew(int proNew) {
                this.proNew = proNew;
            }

            public int getProShan() {
                return proShan;
            }

            public void setProShan(int proShan) {
                this.proShan = proShan;
            }

            public int getProTopHot() {
                return proTopHot;
            }

            public void setProTopHot(int proTopHot) {
                this.proTopHot = proTopHot;
            }

            public int getProTopMoney() {
                return proTopMoney;
            }

            public void setProTopMoney(int proTopMoney) {
                this.proTopMoney = proTopMoney;
            }

            public int getProTopNew() {
                return proTopNew;
            }

            public void setProTopNew(int proTopNew) {
                this.proTopNew = proTopNew;
            }

            public int getProTopRecommend() {
                return proTopRecommend;
            }

            public void setProTopRecommend(int proTopRecommend) {
                this.proTopRecommend = proTopRecommend;
            }

            public String getProductPdfUrl() {
                return productPdfUrl;
            }

            public void setProductPdfUrl(String productPdfUrl) {
                this.productPdfUrl = productPdfUrl;
            }

            public String getPromotionFee() {
                return promotionFee;
            }

            public void setPromotionFee(String promotionFee) {
                this.promotionFee = promotionFee;
            }

            public int getReadCnt() {
                return readCnt;
            }

            public void setReadCnt(int readCnt) {
                this.readCnt = readCnt;
            }

            public String getRights() {
                return rights;
            }

            public void setRights(String rights) {
                this.rights = rights;
            }

            public int getSale() {
                return sale;
            }

            public void setSale(int sale) {
                this.sale = sale;
            }

            public String getSalesArea() {
                return salesArea;
            }

            public void setSalesArea(String salesArea) {
                this.salesArea = salesArea;
            }

            public int getShelfing() {
                return shelfing;
            }

            public void setShelfing(int shelfing) {
                this.shelfing = shelfing;
            }

            public String getShortname() {
                return shortname;
            }

            public void setShortname(String shortname) {
                this.shortname = shortname;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getUpdateOn() {
                return updateOn;
            }

            public void setUpdateOn(long updateOn) {
                this.updateOn = updateOn;
            }

            /**
             * Returns the same list instance that setLabelIds stored, or null if none was set.
             */
            public List<?> getLabelIds() {
                return labelIds;
            }

            public void setLabelIds(List<?> labelIds) {
                this.labelIds = labelIds;
            }
        }
    }

    /**
     * Static nested bean for one dynamicList entry; id, customerId and memberId are plain ints,
     * and none is checked against any other bean.
     */
    public static class DynamicListBean implements Serializable {

        private String content;
        private int type;
        /**
         * Defaults to 0 when unset; no conversion to a date type happens here.
         */
        private long createOn;
        private int customerId;
        private int id;
        private int memberId;
        /**
         * Stored as given; nothing here checks that it is non-empty or well formed.
         */
        private String customerAvatarUrl;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateOn() {
            return createOn;
        }

        public void setCreateOn(long createOn) {
            this.createOn = createOn;
        }

        public String getCustomerAvatarUrl() {
            return customerAvatarUrl;
        }

        public void setCustomerAvatarUrl(String customerAvatarUrl) {
            this.customerAvatarUrl = customerAvatarUrl;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Static nested bean for one periodBeanList entry; index is just a stored int and is not kept
     * in step with the entry's position in that list.
     */
    public static class PeriodBeanListBean implements Serializable {

        private String name;
        private int index;
        /**
         * customerCnt and todayCustomerCnt are separate stored values; neither is computed from
         * customerList, so they can differ from its size.
         */
        private int customerCnt;
        private int todayCustomerCnt;
        private int todayForwardCnt;
        /**
         * With List<?>, the setter takes a list of any element type, and through the returned
         * List<?> elements read as Object, with only null allowed to be added.
         */
        private List<?> customerList;

        public int getCustomerCnt() {
            return customerCnt;
        }

        public void setCustomerCnt(int customerCnt) {
            this.customerCnt = customerCnt;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTodayCustomerCnt() {
            return todayCustomerCnt;
        }

        public void setTodayCustomerCnt(int todayCustomerCnt) {
            this.todayCustomerCnt = todayCustomerCnt;
        }

        /**
         * Stored per period entry; DailyTask keeps its own todayForwardCnt, and neither class
         * reads the other.
         */
        public int getTodayForwardCnt() {
            return todayForwardCnt;
        }

        public void setTodayForwardCnt(int todayForwardCnt) {
            this.todayForwardCnt = todayForwardCnt;
        }

        public List<?> getCustomerList() {
            return customerList;
        }

        /**
         * Stores the reference as passed, so the caller and this bean share one list.
         */
        public void setCustomerList(List<?> customerList) {
            this.customerList = customerList;
        }
    }

}
