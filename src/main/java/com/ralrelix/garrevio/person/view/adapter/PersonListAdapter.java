/*
 * Backs a list of UnderMenu rows, each showing a name and an icon inflated from person_item_under.
 * getView reuses recycled rows through a ViewHolderItem stored in the row's tag. It picks each
 * icon by one of two routes. When logo2 is set, the suffix of logo1 is mapped to a bundled mipmap,
 * or else a Picasso load is started. When logo2 is empty, the row name is compared with string
 * resources instead.
 */
package com.ralrelix.garrevio.person.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrelix.garrevio.MpApplication;
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.person.model.PersonModel;

import java.util.List;

public class PersonListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mComtext;
    /**
     * Holds the caller's list by reference rather than a copy, so the counts and items always
     * reflect that list's current contents.
     */
    private List<PersonModel.UnderMenu> list;

    public PersonListAdapter(Context context, List<PersonModel.UnderMenu> underMenus) {
        this.inflater = LayoutInflater.from(context);
        this.mComtext = context;
        this.list = underMenus;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable if the list is reordered or changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem holder;
        PersonModel.UnderMenu modelWrapper = list.get(position);
        // A recycled row already carries its holder in its tag, so the findViewById lookups run
        // only once per inflated row.
        if (convertView != null) {
            holder = (ViewHolderItem) convertView.getTag();
        } else {
            // Passing a null parent means the layout's root layout params are not applied against
            // the ListView.
            convertView = inflater.inflate(R.layout.person_item_under, null);
            holder = new ViewHolderItem();
            holder.textView = (TextView) convertView.findViewById(R.id.person_item_tv);
            holder.imageView = (ImageView) convertView.findViewById(R.id.person_item_iv);
            convertView.setTag(holder);
        }
        // A recycled ImageView may still have a Picasso load pending for an earlier row;
        // cancelling it stops that image from landing on this row later.
        Picasso.with(mComtext).cancelRequest(holder.imageView);
        if (!TextUtils.isEmpty(modelWrapper.logo2)) {
            if (modelWrapper.logo1.endsWith("prospectus@2x.png")) {
                holder.imageView.setImageResource(R.mipmap.prospectus);
            } else if (modelWrapper.logo1.endsWith("person_customer@2x.png")) {
                holder.imageView.setImageResource(R.mipmap.person_customer);
            } else if (modelWrapper.logo1.endsWith("person_certification@2x.png")) {
                holder.imageView.setImageResource(R.mipmap.person_certification);
            } else if (modelWrapper.logo1.endsWith("person_collect@2x.png")) {
                holder.imageView.setImageResource(R.mipmap.person_collect);
            } else if (modelWrapper.logo1.endsWith("person_invite@2x.png")) {
                holder.imageView.setImageResource(R.mipmap.person_invite);
            } else if (modelWrapper.logo1.endsWith("person_renewal@2x.png")) {
                holder.imageView.setImageResource(R.mipmap.person_renewal);
            } else {
                // When MpApplication.mMulti is at most 1, the logo1 URL is loaded; otherwise the
                // logo2 URL is.
                if (MpApplication.mMulti <= 1){
                    Picasso.with(mComtext).load(modelWrapper.logo1).into(holder.imageView);
                } else {
                    Picasso.with(mComtext).load(modelWrapper.logo2).into(holder.imageView);
                }
            }
        } else {
            // Clearing first keeps a recycled row from showing the previous row's icon when this
            // row's name matches none of the labels below.
            holder.imageView.setImageDrawable(null);
            // These are independent ifs rather than else-ifs, so if two labels were equal, the
            // last match would set the icon.
            if (mComtext.getResources().getString(R.string.person_order_manager).equals(modelWrapper.name)) {
                holder.imageView.setImageResource(R.mipmap.person_order);
            }
            if (mComtext.getResources().getString(R.string.person_custmer_manager).equals(modelWrapper.name)) {
                holder.imageView.setImageResource(R.mipmap.person_customer);
            }
            if (mComtext.getResources().getString(R.string.person_certification_manager).equals(modelWrapper.name)) {
                holder.imageView.setImageResource(R.mipmap.person_certification);
            }
            if (mComtext.getResources().getString(R.string.person_my_renewal_manager).equals(modelWrapper.name)) {
                holder.imageView.setImageResource(R.mipmap.person_renewal);
            }
            if (mComtext.getResources().getString(R.string.person_invite_manager).equals(modelWrapper.name)) {
                holder.imageView.setImageResource(R.mipmap.person_invite);
            }
            if (mComtext.getResources().getString(R.string.person_my_favorites_manager).equals(modelWrapper.name)) {
                holder.imageView.setImageResource(R.mipmap.person_collect);
            }
        }
        holder.textView.setText(modelWrapper.name);
        return convertView;
    }

    /**
     * Caches the two child views of one row so that recycling skips the lookups.
     */
    class ViewHolderItem {
        TextView textView;
        ImageView imageView;
    }
}
