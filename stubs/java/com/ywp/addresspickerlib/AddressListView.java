// Stand-in for AddressPickerLib (com.ywp.addresspickerlib): a list of the given province names; a tap picks one.
package com.ywp.addresspickerlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

abstract class AddressListView extends ListView {

    AddressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPicked(position, (String) parent.getItemAtPosition(position));
            }
        });
    }

    public void initData(YwpAddressBean bean) {
        List<String> names = new ArrayList<>();
        for (YwpAddressBean.AddressItemBean item : bean.getProvince()) {
            names.add(item.getName());
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    abstract void onPicked(int position, String name);
}
