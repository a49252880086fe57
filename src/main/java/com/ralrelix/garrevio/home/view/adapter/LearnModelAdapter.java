/*
 * Adapts learning entries to list rows of a title and a picture, recycling row views through a
 * ViewHolder kept in the view's tag. Pictures load through Picasso, fitted and rounded by one
 * transformation that is built in the constructor and shared by every row.
 */
package com.ralrelix.garrevio.home.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.home.model.HomeLearnModel;
import com.ralrelix.garrevio.home.widget.RoundedTransformationBuilder;

import java.util.List;

public class LearnModelAdapter extends ArrayAdapter<HomeLearnModel.LearnInsuranceModelData> {

    private Context context;
    private LayoutInflater inflater;
    private List<HomeLearnModel.LearnInsuranceModelData> list;

    Transformation mTransformation;

    public LearnModelAdapter(Context context, List<HomeLearnModel.LearnInsuranceModelData> items) {
        super(context, 0, items);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = items;
        mTransformation = new RoundedTransformationBuilder()
                .cornerRadius(30)
                .borderColor(Color.BLACK)
                .borderWidth(3)
                .build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeLearnModel.LearnInsuranceModelData app = list.get(position);
        ViewHolder holder;
        // Recycled rows reuse their holder, so findViewById runs only when a row is first
        // inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_home_learn, null);

            holder = new ViewHolder();
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.name = (TextView) convertView.findViewById(R.id.item_app_name);
            convertView.setTag(holder);
        }
        if(TextUtils.isEmpty(app.picture)){
            // With no picture, any pending load for this recycled ImageView is cancelled so it
            // cannot overwrite the launcher icon set next.
            Picasso.with(context).cancelRequest(holder.iv_icon);
            holder.iv_icon.setImageResource(R.mipmap.ic_launcher);
        }else {
            // A failed load falls back to the bundled banner image, not to the launcher icon used
            // for empty pictures.
            Picasso.with(context).load(app.picture).fit().transform(mTransformation).error(R.mipmap.index_benner).into(holder.iv_icon);
        }
        // The title is set on every call, so a recycled row never keeps an old one.
        holder.name.setText(app.title);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView name;
    }
}
