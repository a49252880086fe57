/*
 * Groups three filter lists for a search: resource labels and companies, each entry with an id and
 * a name, and insurance types with a name and an int type code. Each list is null when absent.
 */
package com.sdk.bean.resource;

import java.util.List;

/**
 * The search filters: resource labels, insurance companies and insurance types.
 */
public class Condition {
    private List<ResourceLabelListBean> resourceLabelList;
    private List<CompanyListBean> companyList;
    private List<InsureTypeListBean> insureTypeList;

    public List<ResourceLabelListBean> getResourceLabelList() {
        return resourceLabelList;
    }

    public List<CompanyListBean> getCompanyList() {
        return companyList;
    }

    public List<InsureTypeListBean> getInsureTypeList() {
        return insureTypeList;
    }

    public static class ResourceLabelListBean {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class CompanyListBean {
        private long id;
        private String name;
        /**
         * The underscore name gives the getter getCompany_no; if the data is mapped by field name,
         * renaming this field changes the key it is read from.
         */
        private int company_no;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCompany_no() {
            return company_no;
        }
    }

    /**
     * Has no id field, unlike the other two entry types; name and type are its only values.
     */
    public static class InsureTypeListBean {
        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
