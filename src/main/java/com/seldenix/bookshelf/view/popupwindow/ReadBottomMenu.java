package com.seldenix.bookshelf.view.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The bottom menu bar of the reading screen (activity_book_read).
 */
public class ReadBottomMenu extends FrameLayout {

    /**
     * This is the only constructor, so the view can be built from layout XML only.
     */
    public ReadBottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
