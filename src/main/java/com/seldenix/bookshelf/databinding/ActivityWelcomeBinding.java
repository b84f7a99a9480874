/*
 * Typed view holder for R.layout.activity_welcome. inflate builds the layout, and bind looks up
 * the flad container and the ivBg image by id to fill the final fields. The root is cast to
 * FrameLayout, so the layout's root must be one. bind throws a NullPointerException naming the
 * first id it fails to find, checking flad before ivBg.
 */
package com.seldenix.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldenix.bookshelf.R;

/**
 * Typed view holder for the splash screen: the ad container and the background image above it.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flad;

  @NonNull
  public final ImageView ivBg;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flad,
      @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.flad = flad;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so the layout's own root is returned, not the
    // parent. It is added by hand below when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.flad;
      FrameLayout flad = ViewBindings.findChildViewById(rootView, id);
      if (flad == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((FrameLayout) rootView, flad, ivBg);
    }
    // getResourceName turns the numeric id into its resource name, so a missing ivBg yields a
    // message naming that id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
