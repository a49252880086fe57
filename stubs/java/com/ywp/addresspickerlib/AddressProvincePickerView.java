// Stand-in for AddressPickerLib (com.ywp.addresspickerlib): picks one province name from the list given.
package com.ywp.addresspickerlib;

import android.content.Context;
import android.util.AttributeSet;

public class AddressProvincePickerView extends AddressListView {

    private OnAddressPickerSureListener listener;

    public AddressProvincePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    @Override
    void onPicked(int position, String name) {
        if (listener != null) {
            listener.onSureClick(name);
        }
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(String address);
    }
}
