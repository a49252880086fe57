/*
 * A Genre is an expandable group: the library base keeps the title and the Artist children, and
 * this class adds an icon URL.
 */
package com.garrevio.app.bean;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * A titled group of lines (GenreAdapter).
 */
public class Genre extends ExpandableGroup<Artist> {

    private String iconUrl;

    public Genre(String title, List<Artist> items, String iconUrl) {
        super(title, items);
        this.iconUrl = iconUrl;
    }
}
