package com.ralrelix.garrevio.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.chat.db.ChatMessageBean;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/** Chat lines: incoming on the left, own ones on the right with the user's head image; a failed line can be sent again. */
public class ChatRecyclerAdapter extends RecyclerView.Adapter<ChatRecyclerAdapter.Holder> {
    private final Context context;
    /**
     * The list is held by reference, not copied, so the caller's changes show after a notify call.
     */
    private final List<ChatMessageBean> list;
    /**
     * Head image URL for own lines; an empty or null value falls back to the service icon.
     */
    private String headImagUrl;
    private SendErrorListener sendErrorListener;
    private List<ChatMessageBean> imageList;
    private HashMap<Integer, Integer> imagePosition;
    /** Set by the screen before a refresh that may change images. */
    public boolean isPicRefresh;

    public interface SendErrorListener {
        void onClick(int position);
    }

    public ChatRecyclerAdapter(Context context, List<ChatMessageBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setHeadImagUrl(String headImagUrl) {
        this.headImagUrl = headImagUrl;
    }

    public void setSendErrorListener(SendErrorListener sendErrorListener) {
        this.sendErrorListener = sendErrorListener;
    }

    public void setImageList(List<ChatMessageBean> imageList) {
        this.imageList = imageList;
    }

    public void setImagePosition(HashMap<Integer, Integer> imagePosition) {
        this.imagePosition = imagePosition;
    }

    /** Decodes a base64 image, with or without a "data:image/...;base64," prefix. */
    public static Bitmap base64ToBitmap(String base64Data) {
        // indexOf returns -1 when there is no comma, so the whole string is decoded; otherwise
        // only the part after the first comma is. The result is null when the bytes are not an
        // image.
        byte[] bytes = Base64.decode(base64Data.substring(base64Data.indexOf(',') + 1), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ChatMessageBean bean = list.get(position);
        int type = bean.getType();
        boolean own = type == 1 || type == 3;
        boolean image = type == 2 || type == 3;
        ((LinearLayout) holder.itemView).setGravity(own ? Gravity.END : Gravity.START);
        // Marker lines (type 4) have no head and show the chat_history string instead of content.
        holder.head.setVisibility(type == 4 ? View.GONE : View.VISIBLE);
        if (own && !TextUtils.isEmpty(headImagUrl)) Picasso.with(context).load(headImagUrl).into(holder.head);
        else holder.head.setImageResource(R.mipmap.service);
        holder.text.setVisibility(image ? View.GONE : View.VISIBLE);
        holder.text.setText(type == 4 ? context.getString(R.string.chat_history) : bean.getUserContent());
        holder.image.setVisibility(image ? View.VISIBLE : View.GONE);
        // A local file path takes precedence over userContent, which image lines load as a URL.
        if (image && !TextUtils.isEmpty(bean.getImageLocal())) Picasso.with(context).load(new File(bean.getImageLocal())).into(holder.image);
        else if (image && !TextUtils.isEmpty(bean.getUserContent())) Picasso.with(context).load(bean.getUserContent()).into(holder.image);
        // Only own lines can be marked failed, so send state 0 on an incoming line shows no retry.
        boolean failed = own && bean.getSendState() == 0;
        holder.retry.setVisibility(failed ? View.VISIBLE : View.GONE);
        holder.retry.setOnClickListener(v -> {
            // The position is read at click time, so it stays correct after lines are inserted
            // above this one.
            if (sendErrorListener != null) sendErrorListener.onClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView head, image;
        final TextView text, retry;

        Holder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.chat_head);
            text = itemView.findViewById(R.id.chat_text);
            image = itemView.findViewById(R.id.chat_image);
            retry = itemView.findViewById(R.id.chat_retry);
        }
    }
}
