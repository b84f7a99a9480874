package com.seldenix.bookshelf.widget.recycler.scroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of the book source screen (activity_book_source).
 */
public class FastScrollRecyclerView extends RecyclerView {

    /**
     * This is the only constructor, so the list can be built from layout XML only.
     */
    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
