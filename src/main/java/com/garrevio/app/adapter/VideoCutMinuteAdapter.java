/*
 * Shows thumbnails from local file paths for picking a shot, loading each with Glide and reporting
 * taps on the image, with the row position, to an optional listener.
 */
package com.garrevio.app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrevio.app.R;

import java.util.ArrayList;

/**
 * 选择分镜头
 */

public class VideoCutMinuteAdapter extends RecyclerView.Adapter<VideoCutMinuteAdapter.ViewHolder> {

    private ArrayList<String> list;
    private Activity context;
    private MyItemClickListener onClickListener;

    public VideoCutMinuteAdapter(Activity context, ArrayList<String> list) {
        this.list = list;
        this.context = context;
    }

    public void setOnClickListener(MyItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    public int getItemCount() {
        // The size is read directly, so the list passed to the constructor must not be null.
        return list.size();
    }

    @Override
    public void onBindViewHolder(VideoCutMinuteAdapter.ViewHolder viewHolder, int position) {
        String file = "file://" + list.get(position);
        // Skipped once the activity is finishing, so no new load is started for an activity on its
        // way out.
        if (!context.isFinishing())
            Glide.with(context).load(file).into(viewHolder.img);
    }

    @Override
    public VideoCutMinuteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.cut_video_minute_item, null);
        // The listener is copied into each holder at creation. setOnClickListener therefore
        // reaches only holders created after it is called.
        return new ViewHolder(view, onClickListener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView img;
        private MyItemClickListener listener;

        public ViewHolder(View view, MyItemClickListener listener) {
            super(view);
            this.listener = listener;
            img = view.findViewById(R.id.item_video_new_img);
            // Clicks are taken on the image, not on the whole item view.
            img.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(img, getPosition());
            }
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View v, int position);
    }

}
