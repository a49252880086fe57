/*
 * Drives a two-level expandable RecyclerView from the thoughtbot library. Each Genre group shows a
 * genre row and, when expanded, its artists as child rows. The library tracks expansion and calls
 * the create and bind methods with a flat position plus the owning group, so this class only
 * inflates the two layouts and fills them.
 */
package com.garrevio.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrevio.app.R;
import com.garrevio.app.bean.Artist;
import com.garrevio.app.bean.ArtistViewHolder;
import com.garrevio.app.bean.Genre;
import com.garrevio.app.bean.GenreViewHolder;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class GenreAdapter extends ExpandableRecyclerViewAdapter<GenreViewHolder, ArtistViewHolder> {

    public GenreAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public GenreViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_genre, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public ArtistViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_artist, parent, false);
        return new ArtistViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(ArtistViewHolder holder, int flatPosition,
        ExpandableGroup group, int childIndex) {

        // Assumes every group given to the constructor is a Genre, since any other ExpandableGroup
        // fails this cast. childIndex counts within the group, not within the flat list.
        final Artist artist = ((Genre) group).getItems().get(childIndex);
        holder.setArtistName(artist.getName());
    }

    @Override
    public void onBindGroupViewHolder(GenreViewHolder holder, int flatPosition,
        ExpandableGroup group) {
        // The whole group is handed over, and the holder picks what to show from it.
        holder.setGenreTitle(group);
    }
}
