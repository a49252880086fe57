/*
 * Keeps the name TextView of one child row, looked up once when the holder is created, so binding
 * a child only sets its text.
 */
package com.garrevio.app.bean;

import android.view.View;
import android.widget.TextView;

import com.garrevio.app.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

/**
 * Child row of list_item_artist.
 */
public class ArtistViewHolder extends ChildViewHolder {

    private TextView childTextView;

    public ArtistViewHolder(View itemView) {
        super(itemView);
        childTextView = (TextView) itemView.findViewById(R.id.list_item_artist_name);
    }

    public void setArtistName(String name) {
        childTextView.setText(name);
    }
}
