/*
 * Builds typed access to the order screen's views from the fragment_m_order layout. Either inflate
 * overload creates the view tree and hands its root to bind. bind looks up thirteen children by
 * resource ID in a fixed order and stops at the first one that is absent. On success the private
 * constructor stores the root and every found view; on failure bind throws with the missing ID's
 * resource name.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the fragment_m_order layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class FragmentMOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; it is the same object
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button frMOrderBtnCart;

  @NonNull
  public final Button frMOrderBtnSearch;

  @NonNull
  public final CardView frMOrderCvSearch;

  @NonNull
  public final ImageView frMOrderImgCart;

  @NonNull
  public final ImageView frMOrderImgPep;

  @NonNull
  public final ImageView frMOrderImgPuj;

  @NonNull
  public final ImageView frMOrderImgPut;

  @NonNull
  public final ImageView frMOrderImgSearchClear;

  @NonNull
  public final TextView frMOrderLblCart;

  @NonNull
  public final TextView frMOrderLblTotalCart;

  @NonNull
  public final ProgressBar frMOrderProgressBar;

  @NonNull
  public final RecyclerView frMOrderRvData;

  @NonNull
  public final EditText frMOrderTxtSearch;

  /**
   * Only bind calls this, after every lookup has returned a view, so each argument is non-null;
   * the values are stored as given and never reassigned, since every field is final.
   */
  private FragmentMOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button frMOrderBtnCart,
      @NonNull Button frMOrderBtnSearch, @NonNull CardView frMOrderCvSearch, @NonNull ImageView
      frMOrderImgCart, @NonNull ImageView frMOrderImgPep, @NonNull ImageView frMOrderImgPuj,
      @NonNull ImageView frMOrderImgPut, @NonNull ImageView frMOrderImgSearchClear, @NonNull
      TextView frMOrderLblCart, @NonNull TextView frMOrderLblTotalCart, @NonNull ProgressBar
      frMOrderProgressBar, @NonNull RecyclerView frMOrderRvData, @NonNull EditText
      frMOrderTxtSearch) {
    this.rootView = rootView;
    this.frMOrderBtnCart = frMOrderBtnCart;
    this.frMOrderBtnSearch = frMOrderBtnSearch;
    this.frMOrderCvSearch = frMOrderCvSearch;
    this.frMOrderImgCart = frMOrderImgCart;
    this.frMOrderImgPep = frMOrderImgPep;
    this.frMOrderImgPuj = frMOrderImgPuj;
    this.frMOrderImgPut = frMOrderImgPut;
    this.frMOrderImgSearchClear = frMOrderImgSearchClear;
    this.frMOrderLblCart = frMOrderLblCart;
    this.frMOrderLblTotalCart = frMOrderLblTotalCart;
    this.frMOrderProgressBar = frMOrderProgressBar;
    this.frMOrderRvData = frMOrderRvData;
    this.frMOrderTxtSearch = frMOrderTxtSearch;
  }

  /**
   * Overrides ViewBinding's View-returning method with the narrower ConstraintLayout type, so
   * callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: LayoutInflater then builds no layout params for the root, so
   * its layout_ attributes take effect only once some container adds it.
   */
  @NonNull
  public static FragmentMOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent; the parent is still passed so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_m_order, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a ConstraintLayout and
   * contains all thirteen IDs; otherwise this throws rather than returning a partial binding.
   */
  @NonNull
  public static FragmentMOrderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Lookups run in field order; for example, if fr_m_order_cvSearch is absent, the two buttons
      // are found, the third check breaks out with id set to that ID, and the remaining ten are
      // never searched.
      id = R.id.fr_m_order_btnCart;
      Button frMOrderBtnCart = ViewBindings.findChildViewById(rootView, id);
      if (frMOrderBtnCart == null) {
        break missingId;
      }

      id = R.id.fr_m_order_btnSearch;
      Button frMOrderBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (frMOrderBtnSearch == null) {
        break missingId;
      }

      id = R.id.fr_m_order_cvSearch;
      CardView frMOrderCvSearch = ViewBindings.findChildViewById(rootView, id);
      if (frMOrderCvSearch == null) {
        break missingId;
      }

      id = R.id.fr_m_order_imgCart;
      ImageView frMOrderImgCart = ViewBindings.findChildViewById(rootView, id);
      if (frMOrderImgCart == null) {
        break missingId;
      }

      id = R.id.fr_m_order_imgPep;
      ImageView frMOrderImgPep = ViewBindings.findChildViewById(rootView, id);
      if (frMOrderImgPep == null) {
        break missingId;
      }

      id = R.id.fr_m_order_imgPuj;
      ImageView frMOrderImgPuj = ViewBindings.findChildViewById(rootView, id);
      if (frMOrderImgPuj == null) {
        break missingId;
      }

      id = R.id.fr_m_order_imgPut;
      ImageView frMOrderImgPut = ViewBindings.findChildViewById(rootView, id);
      if (frMOrderImgPut == null) {
        break missingId;
      }

      id = R.id.fr_m_order_imgSearchClear;
      ImageView frMOrderImgSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (frMOrderImgSearchClear == null) {
        break missingId;
      }

      id = R.id.fr_m_order_lblCart;
      TextView frMOrderLblCart = ViewBindings.findChildViewById(rootView, id);
      if (frMOrderLblCart == null) {
        break missingId;
      }

      id = R.id.fr_m_order_lblTotalCart;
      TextView frMOrderLblTotalCart = ViewBindings.findChildViewById(rootView, id);
      if (frMOrderLblTotalCart == null) {
        break missingId;
      }

      id = R.id.fr_m_order_progressBar;
      ProgressBar frMOrderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frMOrderProgressBar == null) {
        break missingId;
      }

      id = R.id.fr_m_order_rvData;
      RecyclerView frMOrderRvData = ViewBindings.findChildViewById(rootView, id);
      if (frMOrderRvData == null) {
        break missingId;
      }

      id = R.id.fr_m_order_txtSearch;
      EditText frMOrderTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (frMOrderTxtSearch == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentMOrderBinding((ConstraintLayout) rootView, frMOrderBtnCart,
          frMOrderBtnSearch, frMOrderCvSearch, frMOrderImgCart, frMOrderImgPep, frMOrderImgPuj,
          frMOrderImgPut, frMOrderImgSearchClear, frMOrderLblCart, frMOrderLblTotalCart,
          frMOrderProgressBar, frMOrderRvData, frMOrderTxtSearch);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
