/*
 * Wraps a fragment_m_home view tree in final, typed references to its LinearLayout root and
 * fourteen children: four ConstraintLayouts, two CardViews, one ImageView and seven TextViews.
 * Either inflate overload inflates the layout resource and hands the root to bind. bind resolves
 * the children by id in field order and builds an instance only if every one is present. The first
 * absent id ends the search and is reported in a NullPointerException. The class keeps no state
 * beyond the references set in its constructor.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the fragment_m_home layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class FragmentMHomeBinding implements ViewBinding {
  /**
   * Root of the tree, held as LinearLayout because bind casts it. A layout with another root type
   * fails that cast with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout frMHomeClOmzet;

  @NonNull
  public final ConstraintLayout frMHomeClRBayar;

  @NonNull
  public final ConstraintLayout frMHomeClRPesan;

  @NonNull
  public final ConstraintLayout frMHomeClWA;

  @NonNull
  public final CardView frMHomeCvPoin;

  @NonNull
  public final CardView frMHomeCvWA;

  @NonNull
  public final ImageView frMHomeImgNews;

  @NonNull
  public final TextView frMHomeLblNamaPel;

  @NonNull
  public final TextView frMHomeLblOzBulan;

  @NonNull
  public final TextView frMHomeLblOzTotal;

  @NonNull
  public final TextView frMHomeLblPoin;

  @NonNull
  public final TextView frMHomeLblTitle;

  @NonNull
  public final TextView frMHomeLblVer;

  @NonNull
  public final TextView frMHomeLblWA;

  /**
   * Private, so every instance comes from bind after all fourteen lookups have returned a view.
   */
  private FragmentMHomeBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout
      frMHomeClOmzet, @NonNull ConstraintLayout frMHomeClRBayar, @NonNull ConstraintLayout
      frMHomeClRPesan, @NonNull ConstraintLayout frMHomeClWA, @NonNull CardView frMHomeCvPoin,
      @NonNull CardView frMHomeCvWA, @NonNull ImageView frMHomeImgNews, @NonNull TextView
      frMHomeLblNamaPel, @NonNull TextView frMHomeLblOzBulan, @NonNull TextView frMHomeLblOzTotal,
      @NonNull TextView frMHomeLblPoin, @NonNull TextView frMHomeLblTitle, @NonNull TextView
      frMHomeLblVer, @NonNull TextView frMHomeLblWA) {
    this.rootView = rootView;
    this.frMHomeClOmzet = frMHomeClOmzet;
    this.frMHomeClRBayar = frMHomeClRBayar;
    this.frMHomeClRPesan = frMHomeClRPesan;
    this.frMHomeClWA = frMHomeClWA;
    this.frMHomeCvPoin = frMHomeCvPoin;
    this.frMHomeCvWA = frMHomeCvWA;
    this.frMHomeImgNews = frMHomeImgNews;
    this.frMHomeLblNamaPel = frMHomeLblNamaPel;
    this.frMHomeLblOzBulan = frMHomeLblOzBulan;
    this.frMHomeLblOzTotal = frMHomeLblOzTotal;
    this.frMHomeLblPoin = frMHomeLblPoin;
    this.frMHomeLblTitle = frMHomeLblTitle;
    this.frMHomeLblVer = frMHomeLblVer;
    this.frMHomeLblWA = frMHomeLblWA;
  }

  /**
   * Hands back the same root bind was given, so the fields and getRoot always describe one tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached tree: no parent supplies layout params and nothing is attached.
   */
  @NonNull
  public static FragmentMHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets bind receive the inflated
    // root itself; attaching through the inflater would hand back the parent instead.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_m_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing, since
      // only the first failure is named.
      id = R.id.fr_m_home_clOmzet;
      ConstraintLayout frMHomeClOmzet = ViewBindings.findChildViewById(rootView, id);
      if (frMHomeClOmzet == null) {
        break missingId;
      }

      id = R.id.fr_m_home_clRBayar;
      ConstraintLayout frMHomeClRBayar = ViewBindings.findChildViewById(rootView, id);
      if (frMHomeClRBayar == null) {
        break missingId;
      }

      id = R.id.fr_m_home_clRPesan;
      ConstraintLayout frMHomeClRPesan = ViewBindings.findChildViewById(rootView, id);
      if (frMHomeClRPesan == null) {
        break missingId;
      }

      id = R.id.fr_m_home_clWA;
      ConstraintLayout frMHomeClWA = ViewBindings.findChildViewById(rootView, id);
      if (frMHomeClWA == null) {
        break missingId;
      }

      id = R.id.fr_m_home_cvPoin;
      // The expected class comes from the local's declared type. A view under this id that is not
      // a CardView causes a ClassCastException, not the missing-view error.
      CardView frMHomeCvPoin = ViewBindings.findChildViewById(rootView, id);
      if (frMHomeCvPoin == null) {
        break missingId;
      }

      id = R.id.fr_m_home_cvWA;
      CardView frMHomeCvWA = ViewBindings.findChildViewById(rootView, id);
      if (frMHomeCvWA == null) {
        break missingId;
      }

      id = R.id.fr_m_home_imgNews;
      ImageView frMHomeImgNews = ViewBindings.findChildViewById(rootView, id);
      if (frMHomeImgNews == null) {
        break missingId;
      }

      id = R.id.fr_m_home_lblNamaPel;
      TextView frMHomeLblNamaPel = ViewBindings.findChildViewById(rootView, id);
      if (frMHomeLblNamaPel == null) {
        break missingId;
      }

      id = R.id.fr_m_home_lblOzBulan;
      TextView frMHomeLblOzBulan = ViewBindings.findChildViewById(rootView, id);
      if (frMHomeLblOzBulan == null) {
        break missingId;
      }

      id = R.id.fr_m_home_lblOzTotal;
      TextView frMHomeLblOzTotal = ViewBindings.findChildViewById(rootView, id);
      if (frMHomeLblOzTotal == null) {
        break missingId;
      }

      id = R.id.fr_m_home_lblPoin;
      TextView frMHomeLblPoin = ViewBindings.findChildViewById(rootView, id);
      if (frMHomeLblPoin == null) {
        break missingId;
      }

      id = R.id.fr_m_home_lblTitle;
      TextView frMHomeLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (frMHomeLblTitle == null) {
        break missingId;
      }

      id = R.id.fr_m_home_lblVer;
      TextView frMHomeLblVer = ViewBindings.findChildViewById(rootView, id);
      if (frMHomeLblVer == null) {
        break missingId;
      }

      // This is the last of the fourteen lookups; there is no path that builds an instance with
      // some views absent.
      id = R.id.fr_m_home_lblWA;
      TextView frMHomeLblWA = ViewBindings.findChildViewById(rootView, id);
      if (frMHomeLblWA == null) {
        break missingId;
      }

      // The root is cast only here, after all children exist, so missing-child errors take
      // precedence over a wrong root type.
      return new FragmentMHomeBinding((LinearLayout) rootView, frMHomeClOmzet, frMHomeClRBayar,
          frMHomeClRPesan, frMHomeClWA, frMHomeCvPoin, frMHomeCvWA, frMHomeImgNews,
          frMHomeLblNamaPel, frMHomeLblOzBulan, frMHomeLblOzTotal, frMHomeLblPoin, frMHomeLblTitle,
          frMHomeLblVer, frMHomeLblWA);
    }
    // If fr_m_home_lblVer is absent, the twelve lookups before it pass and fr_m_home_lblWA is
    // never searched. The message then ends with lblVer's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
