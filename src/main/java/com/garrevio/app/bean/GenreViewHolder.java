/*
 * Keeps the title TextView of one group row, looked up once in the constructor. setGenreTitle
 * accepts any ExpandableGroup, not only a Genre, and shows that group's title.
 */
package com.garrevio.app.bean;

import android.view.View;
import android.widget.TextView;

import com.garrevio.app.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

/**
 * Group row of list_item_genre; a tap expands or collapses the group.
 */
public class GenreViewHolder extends GroupViewHolder {

    private TextView genreTitle;

    public GenreViewHolder(View itemView) {
        super(itemView);
        genreTitle = (TextView) itemView.findViewById(R.id.list_item_genre_name);
    }

    public void setGenreTitle(ExpandableGroup genre) {
        genreTitle.setText(genre.getTitle());
    }
}
