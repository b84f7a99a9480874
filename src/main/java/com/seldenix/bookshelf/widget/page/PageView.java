package com.seldenix.bookshelf.widget.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page area of the reading screen (activity_book_read).
 */
public class PageView extends View {

    /**
     * This is the only constructor, so the view can be built from layout XML only.
     */
    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
