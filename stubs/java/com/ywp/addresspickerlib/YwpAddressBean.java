// Stand-in for AddressPickerLib (com.ywp.addresspickerlib): the names an address picker offers.
package com.ywp.addresspickerlib;

import java.util.ArrayList;
import java.util.List;

public class YwpAddressBean {

    private List<AddressItemBean> province = new ArrayList<>();

    public List<AddressItemBean> getProvince() {
        return province;
    }

    public void setProvince(List<AddressItemBean> province) {
        this.province = province;
    }

    public static class AddressItemBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
