/*
 * Wraps a fragment_home view tree in final, typed references to its LinearLayout root and ten
 * children: two Buttons, two ConstraintLayouts, two TextViews, a ProgressBar and three
 * RecyclerViews. The inflate overloads build the tree from the layout resource and pass its root
 * to bind. bind resolves each child by id in a fixed order and returns an instance only if all ten
 * are found; otherwise it throws, naming the first missing id. Instances keep no state beyond
 * these references.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the fragment_home layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to LinearLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button frHomeBtnCart;

  @NonNull
  public final Button frHomeBtnSearch;

  @NonNull
  public final ConstraintLayout frHomeClHome;

  @NonNull
  public final ConstraintLayout frHomeClHomeNav;

  @NonNull
  public final TextView frHomeLblCartBadge;

  @NonNull
  public final TextView frHomeLblNamaPel;

  @NonNull
  public final ProgressBar frHomeProgressBar;

  @NonNull
  public final RecyclerView frHomeRvBarang;

  @NonNull
  public final RecyclerView frHomeRvKategori;

  @NonNull
  public final RecyclerView frHomeRvNews;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Button frHomeBtnCart,
      @NonNull Button frHomeBtnSearch, @NonNull ConstraintLayout frHomeClHome, @NonNull
      ConstraintLayout frHomeClHomeNav, @NonNull TextView frHomeLblCartBadge, @NonNull TextView
      frHomeLblNamaPel, @NonNull ProgressBar frHomeProgressBar, @NonNull RecyclerView
      frHomeRvBarang, @NonNull RecyclerView frHomeRvKategori, @NonNull RecyclerView frHomeRvNews) {
    this.rootView = rootView;
    this.frHomeBtnCart = frHomeBtnCart;
    this.frHomeBtnSearch = frHomeBtnSearch;
    this.frHomeClHome = frHomeClHome;
    this.frHomeClHomeNav = frHomeClHomeNav;
    this.frHomeLblCartBadge = frHomeLblCartBadge;
    this.frHomeLblNamaPel = frHomeLblNamaPel;
    this.frHomeProgressBar = frHomeProgressBar;
    this.frHomeRvBarang = frHomeRvBarang;
    this.frHomeRvKategori = frHomeRvKategori;
    this.frHomeRvNews = frHomeRvNews;
  }

  /**
   * Returns the view bind received. After the three-argument inflate with attachToParent true, it
   * is already a child of that parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from one and is left detached for the
   * caller to attach.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only reads layout params from the parent.
    // The explicit addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Each lookup searches below the root, and the local's declared type fixes the class
      // expected. A view with this id that is not a Button fails with a ClassCastException rather
      // than yielding null.
      id = R.id.fr_home_btnCart;
      Button frHomeBtnCart = ViewBindings.findChildViewById(rootView, id);
      if (frHomeBtnCart == null) {
        break missingId;
      }

      id = R.id.fr_home_btnSearch;
      Button frHomeBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (frHomeBtnSearch == null) {
        break missingId;
      }

      id = R.id.fr_home_clHome;
      // Container children are found by id like the leaf views; how deep they sit under the root
      // does not matter to the lookup.
      ConstraintLayout frHomeClHome = ViewBindings.findChildViewById(rootView, id);
      if (frHomeClHome == null) {
        break missingId;
      }

      id = R.id.fr_home_clHomeNav;
      ConstraintLayout frHomeClHomeNav = ViewBindings.findChildViewById(rootView, id);
      if (frHomeClHomeNav == null) {
        break missingId;
      }

      id = R.id.fr_home_lblCartBadge;
      TextView frHomeLblCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (frHomeLblCartBadge == null) {
        break missingId;
      }

      id = R.id.fr_home_lblNamaPel;
      TextView frHomeLblNamaPel = ViewBindings.findChildViewById(rootView, id);
      if (frHomeLblNamaPel == null) {
        break missingId;
      }

      id = R.id.fr_home_progressBar;
      ProgressBar frHomeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frHomeProgressBar == null) {
        break missingId;
      }

      id = R.id.fr_home_rvBarang;
      RecyclerView frHomeRvBarang = ViewBindings.findChildViewById(rootView, id);
      if (frHomeRvBarang == null) {
        break missingId;
      }

      id = R.id.fr_home_rvKategori;
      RecyclerView frHomeRvKategori = ViewBindings.findChildViewById(rootView, id);
      if (frHomeRvKategori == null) {
        break missingId;
      }

      id = R.id.fr_home_rvNews;
      RecyclerView frHomeRvNews = ViewBindings.findChildViewById(rootView, id);
      if (frHomeRvNews == null) {
        break missingId;
      }

      // This return is the only way out of the labelled block without a break, so the code after
      // the block runs only when a child was missing.
      return new FragmentHomeBinding((LinearLayout) rootView, frHomeBtnCart, frHomeBtnSearch,
          frHomeClHome, frHomeClHomeNav, frHomeLblCartBadge, frHomeLblNamaPel, frHomeProgressBar,
          frHomeRvBarang, frHomeRvKategori, frHomeRvNews);
    }
    // If fr_home_rvNews is absent, all nine earlier lookups pass and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
