/*
 * Builds one clickable menu row from an UnderMenu by inflating person_item_under, which holds an
 * icon and a name, into a vertical LinearLayout. Touch events tint the background while the row is
 * pressed. A click opens WebViewActivity with a URL built from the menu's jump_url and the user
 * id. Only the constructor that takes a menu and an id calls initData; views created from XML have
 * no content or click handling until initData is called.
 */
package com.ralrelix.garrevio.person.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.person.model.PersonModel;
import com.ralrelix.garrevio.webview.WebViewActivity;

public class UnderLinearlayout extends LinearLayout {

    /**
     * Keeps the id passed to initData; the click listener uses the captured userID parameter,
     * which holds the same value.
     */
    public int userId;

    public UnderLinearlayout(Context context, PersonModel.UnderMenu menu, int userID) {
        super(context);
        initData(menu, userID);
    }

    public UnderLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UnderLinearlayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public UnderLinearlayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * ACTION_DOWN sets the pressed gray, and ACTION_UP or ACTION_MOVE restores white. Other
     * actions leave the color unchanged. The event is still passed to the superclass, so the click
     * listener fires as usual.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(getResources().getColor(R.color.light_gray_7));
                break;
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }
        return super.onTouchEvent(event);
    }

    @SuppressLint("ResourceAsColor")
    public void initData(PersonModel.UnderMenu menu, int userID) {
        this.userId = userID;
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with a null parent and then calling addView gives the child default layout
        // params from this LinearLayout instead of those in the layout file.
        View view = inflate(getContext(), R.layout.person_item_under, null);
        addView(view);
        final TextView textView = (TextView) view.findViewById(R.id.person_item_tv);
        ImageView imageView = (ImageView) view.findViewById(R.id.person_item_iv);
        textView.setText(menu.name);
        // Unlike PersonListAdapter, a non-empty logo2 is always loaded from the network here, with
        // no mapping of logo1 suffixes to bundled icons.
        if (!TextUtils.isEmpty(menu.logo2)) {
            Picasso.with(getContext()).load(menu.logo2).into(imageView);
        } else {
            // With no logo2, the name is compared with each string resource in turn. A name that
            // matches none of them leaves the icon blank.
            if (getResources().getString(R.string.person_order_manager).equals(menu.name)) {
                imageView.setImageResource(R.mipmap.person_order);
            }
            if (getResources().getString(R.string.person_custmer_manager).equals(menu.name)) {
                imageView.setImageResource(R.mipmap.person_customer);
            }
            if (getResources().getString(R.string.person_certification_manager).equals(menu.name)) {
                imageView.setImageResource(R.mipmap.person_certification);
            }
            if (getResources().getString(R.string.person_my_renewal_manager).equals(menu.name)) {
                imageView.setImageResource(R.mipmap.person_renewal);
            }
            if (getResources().getString(R.string.person_invite_manager).equals(menu.name)) {
                imageView.setImageResource(R.mipmap.person_invite);
            }
            if (getResources().getString(R.string.person_my_favorites_manager).equals(menu.name)) {
                imageView.setImageResource(R.mipmap.person_collect);
            }
        }


        // Each call to initData replaces the previous listener, because a view holds only one
        // OnClickListener.
        this.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // The user id is appended as a path segment; for example, jump_url "/mall/list"
                // with userID 7 gives "/mall/list/userid/7".
                intent.putExtra("args", menu.jump_url+"/userid/"+userID);
                getContext().startActivity(intent);
            }
        });

    }
}
