/*
 * Builds typed access to the news screen's views from the fragment_news layout, whose root is a
 * DrawerLayout with a NavigationView below it. Either inflate overload produces the tree and
 * passes its root to bind. bind checks sixteen child IDs in order and stops at the first one not
 * found. The drawer itself is not searched for; the root is reused for it, so sixteen lookups fill
 * seventeen public view fields. Success yields an instance through the private constructor;
 * failure throws with the missing view's resource name.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.zalrorix.myindana.R;

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Same object as frNewsDrawerLayout; both come from the root passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button frNewsBtnMenu;

  @NonNull
  public final ConstraintLayout frNewsClActionBar;

  @NonNull
  public final ConstraintLayout frNewsClHeader;

  @NonNull
  public final ConstraintLayout frNewsClHome;

  @NonNull
  public final ConstraintLayout frNewsClPesan;

  /**
   * Refers to the root, not to a separate child view.
   */
  @NonNull
  public final DrawerLayout frNewsDrawerLayout;

  @NonNull
  public final ImageView frNewsImgBG;

  @NonNull
  public final ImageView frNewsImgBottomIcon;

  @NonNull
  public final ImageView frNewsImgHome;

  @NonNull
  public final ImageView frNewsImgMenu;

  @NonNull
  public final ImageView frNewsImgPesan;

  /**
   * Typed ConstraintLayout despite the Lbl in its name; bind assigns the found view to this type,
   * so the layout must use a ConstraintLayout under that ID.
   */
  @NonNull
  public final ConstraintLayout frNewsLblBottom;

  @NonNull
  public final TextView frNewsLblHeader;

  @NonNull
  public final TextView frNewsLblNama;

  @NonNull
  public final TextView frNewsLblPesan;

  @NonNull
  public final TextView frNewsLblTitle;

  @NonNull
  public final NavigationView frNewsNavView;

  /**
   * Called only from bind once every lookup has succeeded; rootView and frNewsDrawerLayout receive
   * the same DrawerLayout.
   */
  private FragmentNewsBinding(@NonNull DrawerLayout rootView, @NonNull Button frNewsBtnMenu,
      @NonNull ConstraintLayout frNewsClActionBar, @NonNull ConstraintLayout frNewsClHeader,
      @NonNull ConstraintLayout frNewsClHome, @NonNull ConstraintLayout frNewsClPesan,
      @NonNull DrawerLayout frNewsDrawerLayout, @NonNull ImageView frNewsImgBG,
      @NonNull ImageView frNewsImgBottomIcon, @NonNull ImageView frNewsImgHome,
      @NonNull ImageView frNewsImgMenu, @NonNull ImageView frNewsImgPesan,
      @NonNull ConstraintLayout frNewsLblBottom, @NonNull TextView frNewsLblHeader,
      @NonNull TextView frNewsLblNama, @NonNull TextView frNewsLblPesan,
      @NonNull TextView frNewsLblTitle, @NonNull NavigationView frNewsNavView) {
    this.rootView = rootView;
    this.frNewsBtnMenu = frNewsBtnMenu;
    this.frNewsClActionBar = frNewsClActionBar;
    this.frNewsClHeader = frNewsClHeader;
    this.frNewsClHome = frNewsClHome;
    this.frNewsClPesan = frNewsClPesan;
    this.frNewsDrawerLayout = frNewsDrawerLayout;
    this.frNewsImgBG = frNewsImgBG;
    this.frNewsImgBottomIcon = frNewsImgBottomIcon;
    this.frNewsImgHome = frNewsImgHome;
    this.frNewsImgMenu = frNewsImgMenu;
    this.frNewsImgPesan = frNewsImgPesan;
    this.frNewsLblBottom = frNewsLblBottom;
    this.frNewsLblHeader = frNewsLblHeader;
    this.frNewsLblNama = frNewsLblNama;
    this.frNewsLblPesan = frNewsLblPesan;
    this.frNewsLblTitle = frNewsLblTitle;
    this.frNewsNavView = frNewsNavView;
  }

  /**
   * Returns the DrawerLayout type so callers can open or close the drawer without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment; the root then gets no layout params until a container
   * adds it.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which keeps the returned view the inflated root
    // even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two must be used together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a DrawerLayout containing all sixteen IDs below it; a partial
   * match throws instead of binding.
   */
  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fr_news_btnMenu;
      Button frNewsBtnMenu = ViewBindings.findChildViewById(rootView, id);
      if (frNewsBtnMenu == null) {
        break missingId;
      }

      id = R.id.fr_news_clActionBar;
      ConstraintLayout frNewsClActionBar = ViewBindings.findChildViewById(rootView, id);
      if (frNewsClActionBar == null) {
        break missingId;
      }

      id = R.id.fr_news_clHeader;
      ConstraintLayout frNewsClHeader = ViewBindings.findChildViewById(rootView, id);
      if (frNewsClHeader == null) {
        break missingId;
      }

      id = R.id.fr_news_clHome;
      ConstraintLayout frNewsClHome = ViewBindings.findChildViewById(rootView, id);
      if (frNewsClHome == null) {
        break missingId;
      }

      id = R.id.fr_news_clPesan;
      ConstraintLayout frNewsClPesan = ViewBindings.findChildViewById(rootView, id);
      if (frNewsClPesan == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast here instead of looked up, and id is left
      // unchanged since there is no null to report; a root of another type throws
      // ClassCastException at this line.
      DrawerLayout frNewsDrawerLayout = (DrawerLayout) rootView;

      id = R.id.fr_news_imgBG;
      ImageView frNewsImgBG = ViewBindings.findChildViewById(rootView, id);
      if (frNewsImgBG == null) {
        break missingId;
      }

      id = R.id.fr_news_imgBottomIcon;
      ImageView frNewsImgBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (frNewsImgBottomIcon == null) {
        break missingId;
      }

      // If this ID is absent, the seven earlier lookups have already succeeded, id holds
      // fr_news_imgHome when the block is left, and the eight lookups after it never run.
      id = R.id.fr_news_imgHome;
      ImageView frNewsImgHome = ViewBindings.findChildViewById(rootView, id);
      if (frNewsImgHome == null) {
        break missingId;
      }

      id = R.id.fr_news_imgMenu;
      ImageView frNewsImgMenu = ViewBindings.findChildViewById(rootView, id);
      if (frNewsImgMenu == null) {
        break missingId;
      }

      id = R.id.fr_news_imgPesan;
      ImageView frNewsImgPesan = ViewBindings.findChildViewById(rootView, id);
      if (frNewsImgPesan == null) {
        break missingId;
      }

      id = R.id.fr_news_lblBottom;
      ConstraintLayout frNewsLblBottom = ViewBindings.findChildViewById(rootView, id);
      if (frNewsLblBottom == null) {
        break missingId;
      }

      id = R.id.fr_news_lblHeader;
      TextView frNewsLblHeader = ViewBindings.findChildViewById(rootView, id);
      if (frNewsLblHeader == null) {
        break missingId;
      }

      id = R.id.fr_news_lblNama;
      TextView frNewsLblNama = ViewBindings.findChildViewById(rootView, id);
      if (frNewsLblNama == null) {
        break missingId;
      }

      id = R.id.fr_news_lblPesan;
      TextView frNewsLblPesan = ViewBindings.findChildViewById(rootView, id);
      if (frNewsLblPesan == null) {
        break missingId;
      }

      id = R.id.fr_news_lblTitle;
      TextView frNewsLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (frNewsLblTitle == null) {
        break missingId;
      }

      id = R.id.fr_news_navView;
      NavigationView frNewsNavView = ViewBindings.findChildViewById(rootView, id);
      if (frNewsNavView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned views; the root reaches the constructor
      // twice, once cast here and once as frNewsDrawerLayout.
      return new FragmentNewsBinding((DrawerLayout) rootView, frNewsBtnMenu, frNewsClActionBar,
          frNewsClHeader, frNewsClHome, frNewsClPesan, frNewsDrawerLayout, frNewsImgBG,
          frNewsImgBottomIcon, frNewsImgHome, frNewsImgMenu, frNewsImgPesan, frNewsLblBottom,
          frNewsLblHeader, frNewsLblNama, frNewsLblPesan, frNewsLblTitle, frNewsNavView);
    }
    // Converts the failing ID to its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
