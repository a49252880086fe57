/*
 * Fills each shortcut tile with a name and an icon, recycling tile views through a ViewHolder
 * stored as the view's tag. For positions 0 to 3, the icon comes from a bundled resource when logo
 * ends with that position's default file name. Otherwise it comes from a network URL chosen by
 * MpApplication.mMulti, with the bundled resource as placeholder and error image. Later positions
 * only load from the network, with no fallback image.
 */
package com.ralrelix.garrevio.home.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrelix.garrevio.MpApplication;
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.home.model.HomeIndexModel;

import java.util.List;

/**
 * Grid of home shortcut tiles. Only positions 0 to 3 have bundled icons; later positions show no
 * icon when logo is empty.
 */
public class IndexModelAdapter extends ArrayAdapter<HomeIndexModel.IndexModelData> {

    private Context context;
    private LayoutInflater inflater;
    private List<HomeIndexModel.IndexModelData> list;

    public IndexModelAdapter(Context context, List<HomeIndexModel.IndexModelData> items) {
        super(context, 0, items);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeIndexModel.IndexModelData app = list.get(position);
        ViewHolder holder;
        // A recycled view already carries its ViewHolder, so the view lookups run only when a tile
        // is first inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // The tile is inflated with a null root, so layout attributes on the item's root
            // element are not applied here.
            convertView = inflater.inflate(R.layout.item_home_index_app, null);

            holder = new ViewHolder();
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.item_iv_icon);
            holder.name = (TextView) convertView.findViewById(R.id.item_app_name);
            convertView.setTag(holder);
        }
        if(TextUtils.isEmpty(app.logo)){
            // Cancelling stops a load started for this recycled ImageView at another position from
            // landing after the bundled icon is set.
            Picasso.with(context).cancelRequest(holder.iv_icon);
            if (position == 0) {
                holder.iv_icon.setImageResource(R.mipmap.list);
            } else if (position == 1) {
                holder.iv_icon.setImageResource(R.mipmap.analysis);
            }else if (position == 2) {
                holder.iv_icon.setImageResource(R.mipmap.personal_tailor);
            }else if (position == 3) {
                holder.iv_icon.setImageResource(R.mipmap.knowledge_training);
            }else{
                // Clearing the drawable keeps a recycled tile from showing the icon of the item it
                // last displayed.
                holder.iv_icon.setImageDrawable(null);
            }
        }else{
            if (position == 0) {
                // A logo ending in the default file name is replaced by the matching bundled icon,
                // with no network request.
                if(app.logo.endsWith("List@1x.png")){
                    holder.iv_icon.setImageResource(R.mipmap.list);
                }else{
                    // mMulti selects the URL: 1 or less loads logo, exactly 2 loads logo1, and
                    // anything larger loads logo2, so mMulti 3 loads logo2. Only logo is checked
                    // for emptiness, whichever URL is then loaded.
                    if(MpApplication.mMulti <= 1){
                        Picasso.with(context).load(app.logo).error(R.mipmap.list).placeholder(R.mipmap.list).into(holder.iv_icon);
                    }else if(MpApplication.mMulti == 2){
                        Picasso.with(context).load(app.logo1).error(R.mipmap.list).placeholder(R.mipmap.list).into(holder.iv_icon);
                    }else {
                        Picasso.with(context).load(app.logo2).error(R.mipmap.list).placeholder(R.mipmap.list).into(holder.iv_icon);
                    }
                }
            } else if (position == 1) {
                if(app.logo.endsWith("analysis@1x.png")){
                    holder.iv_icon.setImageResource(R.mipmap.analysis);
                }else{
                    if(MpApplication.mMulti <= 1){
                        Picasso.with(context).load(app.logo).error(R.mipmap.analysis).placeholder(R.mipmap.analysis).into(holder.iv_icon);
                    }else if(MpApplication.mMulti == 2){
                        Picasso.with(context).load(app.logo1).error(R.mipmap.analysis).placeholder(R.mipmap.analysis).into(holder.iv_icon);
                    }else{
                        Picasso.with(context).load(app.logo2).error(R.mipmap.analysis).placeholder(R.mipmap.analysis).into(holder.iv_icon);
                    }

                }
            }else if (position == 2) {
                if(app.logo.endsWith("Personal_Tailor@1x.png")){
                    holder.iv_icon.setImageResource(R.mipmap.personal_tailor);
                }else{
                    if(MpApplication.mMulti <= 1){
                        Picasso.with(context).load(app.logo).error(R.mipmap.personal_tailor).placeholder(R.mipmap.personal_tailor).into(holder.iv_icon);
                    }else if(MpApplication.mMulti == 2){
                        Picasso.with(context).load(app.logo1).error(R.mipmap.personal_tailor).placeholder(R.mipmap.personal_tailor).into(holder.iv_icon);
                    }else{
                        Picasso.with(context).load(app.logo2).error(R.mipmap.personal_tailor).placeholder(R.mipmap.personal_tailor).into(holder.iv_icon);
                    }
                }
            }else if (position == 3) {
                if(app.logo.endsWith("Knowledge_training@1x.png")){
                    holder.iv_icon.setImageResource(R.mipmap.knowledge_training);
                }else{
                    if(MpApplication.mMulti <= 1){
                        Picasso.with(context).load(app.logo).error(R.mipmap.knowledge_training).placeholder(R.mipmap.knowledge_training).into(holder.iv_icon);
                    }else if(MpApplication.mMulti == 2){
                        Picasso.with(context).load(app.logo1).error(R.mipmap.knowledge_training).placeholder(R.mipmap.knowledge_training).into(holder.iv_icon);
                    }else {
                        Picasso.with(context).load(app.logo2).error(R.mipmap.knowledge_training).placeholder(R.mipmap.knowledge_training).into(holder.iv_icon);
                    }

                }
            }else{
                // Positions 4 and up use the same mMulti rule but set no placeholder or error
                // image.
                if(MpApplication.mMulti <= 1){
                    Picasso.with(context).load(app.logo).into(holder.iv_icon);
                }else if(MpApplication.mMulti == 2){
                    Picasso.with(context).load(app.logo1).into(holder.iv_icon);
                }else{
                    Picasso.with(context).load(app.logo2).into(holder.iv_icon);
                }
            }
        }

        // The name is set on every call, so a recycled tile always shows the current item's name.
        holder.name.setText(app.name);
        return convertView;
    }

    /**
     * These views are looked up once per inflated tile and reused while the tile is recycled.
     */
    class ViewHolder {
        ImageView iv_icon;
        TextView name;
    }
}
