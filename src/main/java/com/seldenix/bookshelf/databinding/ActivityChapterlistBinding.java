/*
 * Binds the chapter list screen: a RelativeLayout root holding an app bar, toolbar, TabLayout and
 * ViewPager. Inflating R.layout.activity_chapterlist and binding an existing root both go through
 * bind. bind resolves all four children by id and throws NullPointerException naming the first one
 * it cannot find.
 */
package com.seldenix.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.seldenix.bookshelf.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityChapterlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout actionBar;

  @NonNull
  public final TabLayout tabTlIndicator;

  @NonNull
  public final ViewPager tabVp;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores views that bind has already checked; private, so bind is the only way to build one.
   */
  private ActivityChapterlistBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout actionBar, @NonNull TabLayout tabTlIndicator, @NonNull ViewPager tabVp,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.tabTlIndicator = tabTlIndicator;
    this.tabVp = tabVp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false against the real parent gives the root layout params from that
    // parent; the explicit addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chapterlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other two bindings, no field here is filled from the root itself, so rootView only
   * has to be a RelativeLayout for the final cast. Lookups run actionBar, tabTlIndicator, tabVp,
   * toolbar; with both tab views missing, the error names tab_tl_indicator.
   */
  @NonNull
  public static ActivityChapterlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.tab_tl_indicator;
      TabLayout tabTlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabTlIndicator == null) {
        break missingId;
      }

      id = R.id.tab_vp;
      ViewPager tabVp = ViewBindings.findChildViewById(rootView, id);
      if (tabVp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityChapterlistBinding((RelativeLayout) rootView, actionBar, tabTlIndicator,
          tabVp, toolbar);
    }
    // getResourceName gives the full name of the id that failed, in package:type/entry form, for
    // example ending in id/tab_vp when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
