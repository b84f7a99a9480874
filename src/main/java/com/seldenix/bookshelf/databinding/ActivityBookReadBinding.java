/*
 * Wraps the view tree of the reading screen and keeps a typed, non-null reference to each view it
 * needs. Callers either inflate R.layout.activity_book_read through one of the inflate overloads
 * or pass an existing root to bind. Both paths end in bind, which looks up each view by id under
 * the root and hands them all to the private constructor. If the layout lacks any of these ids,
 * bind throws rather than return a partial binding. So once an instance exists, every field is set
 * and getRoot returns the same FrameLayout that was bound.
 */
package com.seldenix.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldenix.bookshelf.R;
import com.seldenix.bookshelf.view.popupwindow.MediaPlayerPop;
import com.seldenix.bookshelf.view.popupwindow.MoreSettingPop;
import com.seldenix.bookshelf.view.popupwindow.ReadAdjustMarginPop;
import com.seldenix.bookshelf.view.popupwindow.ReadAdjustPop;
import com.seldenix.bookshelf.view.popupwindow.ReadBottomMenu;
import com.seldenix.bookshelf.view.popupwindow.ReadInterfacePop;
import com.seldenix.bookshelf.view.popupwindow.ReadLongPressPop;
import com.seldenix.bookshelf.widget.page.PageView;
import com.seldenix.bookshelf.widget.seekbar.VerticalSeekBar;
import com.seldenix.bookshelf.widget.views.ATEAccentBgTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBookReadBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind stores the same object in flContent
   * too.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adShow;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted without a cast that could
   * fail; vMenuBg is handled the same way.
   */
  @NonNull
  public final View atvLine;

  @NonNull
  public final Button btnChangeSource;

  @NonNull
  public final Button btnChapterList;

  @NonNull
  public final LinearLayout btnGroup;

  @NonNull
  public final Button btnRefreshBook;

  @NonNull
  public final Button btnReturnShelf;

  @NonNull
  public final ImageView cursorLeft;

  @NonNull
  public final ImageView cursorRight;

  /**
   * Not looked up by id: bind puts the root view itself here, so flContent and getRoot() refer to
   * one object.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final LinearLayout llISB;

  @NonNull
  public final LinearLayout llMenuTop;

  @NonNull
  public final ATEAccentBgTextView login;

  /**
   * This and the other popup-typed fields are bound like any other child view, so each must sit in
   * the layout tree, with its id, as a View subclass.
   */
  @NonNull
  public final MediaPlayerPop mediaPlayerPop;

  @NonNull
  public final MoreSettingPop moreSettingPop;

  @NonNull
  public final RelativeLayout moreShow;

  @NonNull
  public final PageView pageView;

  @NonNull
  public final ATEAccentBgTextView pay;

  @NonNull
  public final VerticalSeekBar pbNextPage;

  @NonNull
  public final ReadAdjustMarginPop readAdjustMarginPop;

  @NonNull
  public final ReadAdjustPop readAdjustPop;

  @NonNull
  public final ReadInterfacePop readInterfacePop;

  @NonNull
  public final ReadLongPressPop readLongPress;

  @NonNull
  public final ReadBottomMenu readMenuBottom;

  @NonNull
  public final LinearLayout recommendBook;

  @NonNull
  public final TextView recommendBookAuthor;

  @NonNull
  public final ImageView recommendBookImg;

  @NonNull
  public final TextView recommendBookName;

  @NonNull
  public final TextView recommendMsg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterUrl;

  @NonNull
  public final View vMenuBg;

  /**
   * Private, so instances come only from bind; it just stores the views, and bind has already
   * rejected any null.
   */
  private ActivityBookReadBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adShow,
      @NonNull AppBarLayout appBar, @NonNull View atvLine, @NonNull Button btnChangeSource,
      @NonNull Button btnChapterList, @NonNull LinearLayout btnGroup,
      @NonNull Button btnRefreshBook, @NonNull Button btnReturnShelf, @NonNull ImageView cursorLeft,
      @NonNull ImageView cursorRight, @NonNull FrameLayout flContent, @NonNull FrameLayout flMenu,
      @NonNull LinearLayout llISB, @NonNull LinearLayout llMenuTop,
      @NonNull ATEAccentBgTextView login, @NonNull MediaPlayerPop mediaPlayerPop,
      @NonNull MoreSettingPop moreSettingPop, @NonNull RelativeLayout moreShow,
      @NonNull PageView pageView, @NonNull ATEAccentBgTextView pay,
      @NonNull VerticalSeekBar pbNextPage, @NonNull ReadAdjustMarginPop readAdjustMarginPop,
      @NonNull ReadAdjustPop readAdjustPop, @NonNull ReadInterfacePop readInterfacePop,
      @NonNull ReadLongPressPop readLongPress, @NonNull ReadBottomMenu readMenuBottom,
      @NonNull LinearLayout recommendBook, @NonNull TextView recommendBookAuthor,
      @NonNull ImageView recommendBookImg, @NonNull TextView recommendBookName,
      @NonNull TextView recommendMsg, @NonNull Toolbar toolbar, @NonNull TextView tvChapterName,
      @NonNull TextView tvChapterUrl, @NonNull View vMenuBg) {
    this.rootView = rootView;
    this.adShow = adShow;
    this.appBar = appBar;
    this.atvLine = atvLine;
    this.btnChangeSource = btnChangeSource;
    this.btnChapterList = btnChapterList;
    this.btnGroup = btnGroup;
    this.btnRefreshBook = btnRefreshBook;
    this.btnReturnShelf = btnReturnShelf;
    this.cursorLeft = cursorLeft;
    this.cursorRight = cursorRight;
    this.flContent = flContent;
    this.flMenu = flMenu;
    this.llISB = llISB;
    this.llMenuTop = llMenuTop;
    this.login = login;
    this.mediaPlayerPop = mediaPlayerPop;
    this.moreSettingPop = moreSettingPop;
    this.moreShow = moreShow;
    this.pageView = pageView;
    this.pay = pay;
    this.pbNextPage = pbNextPage;
    this.readAdjustMarginPop = readAdjustMarginPop;
    this.readAdjustPop = readAdjustPop;
    this.readInterfacePop = readInterfacePop;
    this.readLongPress = readLongPress;
    this.readMenuBottom = readMenuBottom;
    this.recommendBook = recommendBook;
    this.recommendBookAuthor = recommendBookAuthor;
    this.recommendBookImg = recommendBookImg;
    this.recommendBookName = recommendBookName;
    this.recommendMsg = recommendMsg;
    this.toolbar = toolbar;
    this.tvChapterName = tvChapterName;
    this.tvChapterUrl = tvChapterUrl;
    this.vMenuBg = vMenuBg;
  }

  /**
   * Returns the FrameLayout root captured by bind, the top of the tree that holds every other
   * field.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and stays unattached.
   */
  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach set to false still lets the inflater build layout params
    // suited to that parent. Attaching is left to the explicit addView below, so the value handed
    // to bind is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_book_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required id is missing the exception is thrown while the
    // root is already in parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in the fixed order of the statements below and leaves
   * at the first null. A view that has the right id but the wrong class fails with
   * ClassCastException at its typed local rather than taking the null path. rootView must itself
   * be a FrameLayout, or the casts for flContent and the constructor argument throw
   * ClassCastException.
   */
  @NonNull
  public static ActivityBookReadBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when the block is left early it is the first missing
    // id, which the error message reports.
    int id;
    // Labeled block used as a forward jump: each break missingId skips to the error path after the
    // block, and only reaching the return inside it avoids that path.
    missingId: {
      // Because lookups follow this order, only the first missing id in the sequence is reported;
      // for example, if both login and toolbar are absent, the message names login.
      id = R.id.ad_show;
      LinearLayout adShow = ViewBindings.findChildViewById(rootView, id);
      if (adShow == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.atv_line;
      View atvLine = ViewBindings.findChildViewById(rootView, id);
      if (atvLine == null) {
        break missingId;
      }

      id = R.id.btn_change_source;
      Button btnChangeSource = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSource == null) {
        break missingId;
      }

      id = R.id.btn_chapter_list;
      Button btnChapterList = ViewBindings.findChildViewById(rootView, id);
      if (btnChapterList == null) {
        break missingId;
      }

      id = R.id.btn_group;
      LinearLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btn_refresh_book;
      Button btnRefreshBook = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshBook == null) {
        break missingId;
      }

      id = R.id.btn_return_shelf;
      Button btnReturnShelf = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnShelf == null) {
        break missingId;
      }

      id = R.id.cursor_left;
      ImageView cursorLeft = ViewBindings.findChildViewById(rootView, id);
      if (cursorLeft == null) {
        break missingId;
      }

      id = R.id.cursor_right;
      ImageView cursorRight = ViewBindings.findChildViewById(rootView, id);
      if (cursorRight == null) {
        break missingId;
      }

      // No id lookup and no null check here: the root itself fills this slot, and the cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.fl_menu;
      FrameLayout flMenu = ViewBindings.findChildViewById(rootView, id);
      if (flMenu == null) {
        break missingId;
      }

      id = R.id.ll_ISB;
      LinearLayout llISB = ViewBindings.findChildViewById(rootView, id);
      if (llISB == null) {
        break missingId;
      }

      id = R.id.ll_menu_top;
      LinearLayout llMenuTop = ViewBindings.findChildViewById(rootView, id);
      if (llMenuTop == null) {
        break missingId;
      }

      id = R.id.login;
      ATEAccentBgTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.mediaPlayerPop;
      MediaPlayerPop mediaPlayerPop = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerPop == null) {
        break missingId;
      }

      id = R.id.moreSettingPop;
      MoreSettingPop moreSettingPop = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingPop == null) {
        break missingId;
      }

      id = R.id.more_show;
      RelativeLayout moreShow = ViewBindings.findChildViewById(rootView, id);
      if (moreShow == null) {
        break missingId;
      }

      id = R.id.pageView;
      PageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.pay;
      ATEAccentBgTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pb_nextPage;
      VerticalSeekBar pbNextPage = ViewBindings.findChildViewById(rootView, id);
      if (pbNextPage == null) {
        break missingId;
      }

      id = R.id.readAdjustMarginPop;
      ReadAdjustMarginPop readAdjustMarginPop = ViewBindings.findChildViewById(rootView, id);
      if (readAdjustMarginPop == null) {
        break missingId;
      }

      id = R.id.readAdjustPop;
      ReadAdjustPop readAdjustPop = ViewBindings.findChildViewById(rootView, id);
      if (readAdjustPop == null) {
        break missingId;
      }

      id = R.id.readInterfacePop;
      ReadInterfacePop readInterfacePop = ViewBindings.findChildViewById(rootView, id);
      if (readInterfacePop == null) {
        break missingId;
      }

      id = R.id.readLongPress;
      ReadLongPressPop readLongPress = ViewBindings.findChildViewById(rootView, id);
      if (readLongPress == null) {
        break missingId;
      }

      id = R.id.read_menu_bottom;
      ReadBottomMenu readMenuBottom = ViewBindings.findChildViewById(rootView, id);
      if (readMenuBottom == null) {
        break missingId;
      }

      id = R.id.recommend_book;
      LinearLayout recommendBook = ViewBindings.findChildViewById(rootView, id);
      if (recommendBook == null) {
        break missingId;
      }

      id = R.id.recommend_book_author;
      TextView recommendBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (recommendBookAuthor == null) {
        break missingId;
      }

      id = R.id.recommend_book_img;
      ImageView recommendBookImg = ViewBindings.findChildViewById(rootView, id);
      if (recommendBookImg == null) {
        break missingId;
      }

      id = R.id.recommend_book_name;
      TextView recommendBookName = ViewBindings.findChildViewById(rootView, id);
      if (recommendBookName == null) {
        break missingId;
      }

      id = R.id.recommend_msg;
      TextView recommendMsg = ViewBindings.findChildViewById(rootView, id);
      if (recommendMsg == null) {
        break missingId;
      }

      // The same R.id.toolbar id is used by the other bindings; if this tree held more than one
      // view with an id, the lookup would return whichever match it reached first.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_url;
      TextView tvChapterUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterUrl == null) {
        break missingId;
      }

      id = R.id.v_menu_bg;
      View vMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (vMenuBg == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast again for the
      // rootView field, the same object already passed as flContent.
      return new ActivityBookReadBinding((FrameLayout) rootView, adShow, appBar, atvLine,
          btnChangeSource, btnChapterList, btnGroup, btnRefreshBook, btnReturnShelf, cursorLeft,
          cursorRight, flContent, flMenu, llISB, llMenuTop, login, mediaPlayerPop, moreSettingPop,
          moreShow, pageView, pay, pbNextPage, readAdjustMarginPop, readAdjustPop, readInterfacePop,
          readLongPress, readMenuBottom, recommendBook, recommendBookAuthor, recommendBookImg,
          recommendBookName, recommendMsg, toolbar, tvChapterName, tvChapterUrl, vMenuBg);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, ending
    // in id/login when login was the missing view, so the message names the layout id rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise made by bind and by both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
