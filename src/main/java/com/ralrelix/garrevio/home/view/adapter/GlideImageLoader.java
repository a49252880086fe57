/*
 * Renders each banner entry into its ImageView. Entries without a URL get the bundled banner
 * image; the others are fetched with Picasso, fitted and given rounded corners.
 */
package com.ralrelix.garrevio.home.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.home.model.HomeBannerModel;
import com.ralrelix.garrevio.home.widget.RoundedTransformationBuilder;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {


    Transformation mTransformation;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The transformation is built lazily on the first call and reused for every later image.
        if(mTransformation == null){
            mTransformation = new RoundedTransformationBuilder()
                        .cornerRadius(30)
                        .borderColor(Color.BLACK)
                        .borderWidth(3)
                        .build();

        }
        // The path object must be a HomeBannerModel.BannerData; any other type throws
        // ClassCastException here.
        HomeBannerModel.BannerData ban = (HomeBannerModel.BannerData) path;
        if(TextUtils.isEmpty(((HomeBannerModel.BannerData) path).banner_url)){
            imageView.setImageResource(R.mipmap.index_benner);
        }else {
            Picasso.with(context).load(ban.banner_url).fit().transform(mTransformation).error(R.mipmap.index_benner).into(imageView);
        }
    }
}
