package com.seldenix.bookshelf.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The page seek bar of the reading screen (activity_book_read).
 */
public class VerticalSeekBar extends SeekBar {

    /**
     * This is the only constructor, so the bar can be built from layout XML only.
     */
    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
