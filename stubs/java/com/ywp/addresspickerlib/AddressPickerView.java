// Stand-in for AddressPickerLib (com.ywp.addresspickerlib): picks a province name; its code is getCode() of the address list entry at the same place.
package com.ywp.addresspickerlib;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerView extends AddressListView {

    private OnAddressPickerSureListener listener;
    private List<?> addressList = new ArrayList<>();

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAddressList(List<?> addressList) {
        this.addressList = addressList == null ? new ArrayList<>() : addressList;
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    @Override
    void onPicked(int position, String name) {
        String code = null;
        if (position < addressList.size()) {
            // The entries are the app's own beans, read by their getCode() getter.
            Object entry = addressList.get(position);
            try {
                code = String.valueOf(entry.getClass().getMethod("getCode").invoke(entry));
            } catch (ReflectiveOperationException e) {
                code = null;
            }
        }
        if (listener != null) {
            listener.onSureClick(name, code);
        }
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String provinceCode);
    }
}
