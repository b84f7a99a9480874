package com.seldenix.bookshelf.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text button of the reading screen (activity_book_read).
 */
public class ATEAccentBgTextView extends TextView {

    /**
     * This is the only constructor, so the view can be built from layout XML only.
     */
    public ATEAccentBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
