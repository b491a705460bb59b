/*
 * Holds typed references to the views of the fragment_l_home layout, so callers can reach each one
 * without their own id lookups. Callers either call inflate, which inflates the layout and hands
 * its root to bind, or call bind directly on a view tree they already have. bind looks up all
 * thirty required ids beneath that root in a fixed order. It then either builds the object from
 * those views or throws, naming the first id it could not find. Once built, the object keeps no
 * other state, and getRoot returns the same top view for the caller to place on screen.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentLHomeBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and handed out only through getRoot. bind casts
   * the root it is given to ConstraintLayout, so the layout's outermost element must be one or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor. bind builds the object only after
   * all thirty lookups returned non-null, so none of these fields is ever null on a bound
   * instance.
   */
  @NonNull
  public final Button frLHomeBtnLogin;

  @NonNull
  public final ConstraintLayout frLHomeClBGHead;

  @NonNull
  public final ConstraintLayout frLHomeClHead;

  @NonNull
  public final ConstraintLayout frLHomeClSosmed;

  @NonNull
  public final ConstraintLayout frLHomeClWA;

  @NonNull
  public final CardView frLHomeCvNews;

  @NonNull
  public final CardView frLHomeCvSM1;

  @NonNull
  public final CardView frLHomeCvSM2;

  @NonNull
  public final CardView frLHomeCvSM3;

  @NonNull
  public final CardView frLHomeCvSM4;

  @NonNull
  public final CardView frLHomeCvSM5;

  @NonNull
  public final CardView frLHomeCvWA;

  @NonNull
  public final ImageView frLHomeImgNews;

  @NonNull
  public final ImageView frLHomeImgSM1;

  @NonNull
  public final ImageView frLHomeImgSM2;

  @NonNull
  public final ImageView frLHomeImgSM3;

  @NonNull
  public final ImageView frLHomeImgSM4;

  @NonNull
  public final ImageView frLHomeImgSM5;

  @NonNull
  public final ImageView frLHomeImgWA1;

  @NonNull
  public final ImageView frLHomeImgWA2;

  @NonNull
  public final ImageView frLHomeImgWA3;

  @NonNull
  public final TextView frLHomeLblHSosmed;

  @NonNull
  public final TextView frLHomeLblHWA;

  @NonNull
  public final TextView frLHomeLblHWA2;

  @NonNull
  public final TextView frLHomeLblHelo;

  @NonNull
  public final TextView frLHomeLblNamaPel;

  @NonNull
  public final TextView frLHomeLblTitle;

  @NonNull
  public final TextView frLHomeLblVer;

  @NonNull
  public final TextView frLHomeLblWA;

  /**
   * Bound from the id linearLayout2, the only id in this layout without the fr_l_home_ prefix; it
   * is also the last view bind checks.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Private, so instances come only from bind, which has already found every argument. Arguments
   * must follow the field order exactly: many share a type, so a swap would still compile but bind
   * the wrong view.
   */
  private FragmentLHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button frLHomeBtnLogin,
      @NonNull ConstraintLayout frLHomeClBGHead, @NonNull ConstraintLayout frLHomeClHead,
      @NonNull ConstraintLayout frLHomeClSosmed, @NonNull ConstraintLayout frLHomeClWA,
      @NonNull CardView frLHomeCvNews, @NonNull CardView frLHomeCvSM1,
      @NonNull CardView frLHomeCvSM2, @NonNull CardView frLHomeCvSM3,
      @NonNull CardView frLHomeCvSM4, @NonNull CardView frLHomeCvSM5, @NonNull CardView frLHomeCvWA,
      @NonNull ImageView frLHomeImgNews, @NonNull ImageView frLHomeImgSM1,
      @NonNull ImageView frLHomeImgSM2, @NonNull ImageView frLHomeImgSM3,
      @NonNull ImageView frLHomeImgSM4, @NonNull ImageView frLHomeImgSM5,
      @NonNull ImageView frLHomeImgWA1, @NonNull ImageView frLHomeImgWA2,
      @NonNull ImageView frLHomeImgWA3, @NonNull TextView frLHomeLblHSosmed,
      @NonNull TextView frLHomeLblHWA, @NonNull TextView frLHomeLblHWA2,
      @NonNull TextView frLHomeLblHelo, @NonNull TextView frLHomeLblNamaPel,
      @NonNull TextView frLHomeLblTitle, @NonNull TextView frLHomeLblVer,
      @NonNull TextView frLHomeLblWA, @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.frLHomeBtnLogin = frLHomeBtnLogin;
    this.frLHomeClBGHead = frLHomeClBGHead;
    this.frLHomeClHead = frLHomeClHead;
    this.frLHomeClSosmed = frLHomeClSosmed;
    this.frLHomeClWA = frLHomeClWA;
    this.frLHomeCvNews = frLHomeCvNews;
    this.frLHomeCvSM1 = frLHomeCvSM1;
    this.frLHomeCvSM2 = frLHomeCvSM2;
    this.frLHomeCvSM3 = frLHomeCvSM3;
    this.frLHomeCvSM4 = frLHomeCvSM4;
    this.frLHomeCvSM5 = frLHomeCvSM5;
    this.frLHomeCvWA = frLHomeCvWA;
    this.frLHomeImgNews = frLHomeImgNews;
    this.frLHomeImgSM1 = frLHomeImgSM1;
    this.frLHomeImgSM2 = frLHomeImgSM2;
    this.frLHomeImgSM3 = frLHomeImgSM3;
    this.frLHomeImgSM4 = frLHomeImgSM4;
    this.frLHomeImgSM5 = frLHomeImgSM5;
    this.frLHomeImgWA1 = frLHomeImgWA1;
    this.frLHomeImgWA2 = frLHomeImgWA2;
    this.frLHomeImgWA3 = frLHomeImgWA3;
    this.frLHomeLblHSosmed = frLHomeLblHSosmed;
    this.frLHomeLblHWA = frLHomeLblHWA;
    this.frLHomeLblHWA2 = frLHomeLblHWA2;
    this.frLHomeLblHelo = frLHomeLblHelo;
    this.frLHomeLblNamaPel = frLHomeLblNamaPel;
    this.frLHomeLblTitle = frLHomeLblTitle;
    this.frLHomeLblVer = frLHomeLblVer;
    this.frLHomeLblWA = frLHomeLblWA;
    this.linearLayout2 = linearLayout2;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout so callers need no cast; every
   * bound field is a descendant of it.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root gets no layout parameters from a container and is
   * left unattached for the caller to add.
   */
  @NonNull
  public static FragmentLHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build the root's layout parameters but does
   * not attach the view. A true attachToParent needs a non-null parent, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentLHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control, so bind always receives the
    // layout root rather than the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_l_home, parent, false);
    if (attachToParent) {
      // Attachment happens before binding, but bind does not depend on it, since it searches
      // beneath the layout root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding these ids, so it can also bind
   * a layout inflated elsewhere; it either returns a fully populated binding or throws, never a
   * partial one.
   */
  @NonNull
  public static FragmentLHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw with id still holding the failing id. The label shares its name with the String
    // local below, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.fr_l_home_btnLogin;
      // findChildViewById searches the root's descendants for the id and returns null when none is
      // found. The result type comes from the local variable, so a view of another class under
      // this id fails with a ClassCastException rather than a null.
      Button frLHomeBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeBtnLogin == null) {
        // Stops at the first missing view, so the lookups after it never run.
        break missingId;
      }

      id = R.id.fr_l_home_clBGHead;
      ConstraintLayout frLHomeClBGHead = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeClBGHead == null) {
        break missingId;
      }

      id = R.id.fr_l_home_clHead;
      ConstraintLayout frLHomeClHead = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacked fr_l_home_clHead, the first two lookups succeed and this
      // third check fails. The exception names clHead even if later ids are also missing.
      if (frLHomeClHead == null) {
        break missingId;
      }

      id = R.id.fr_l_home_clSosmed;
      ConstraintLayout frLHomeClSosmed = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeClSosmed == null) {
        break missingId;
      }

      id = R.id.fr_l_home_clWA;
      ConstraintLayout frLHomeClWA = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeClWA == null) {
        break missingId;
      }

      id = R.id.fr_l_home_cvNews;
      CardView frLHomeCvNews = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeCvNews == null) {
        break missingId;
      }

      id = R.id.fr_l_home_cvSM1;
      CardView frLHomeCvSM1 = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeCvSM1 == null) {
        break missingId;
      }

      id = R.id.fr_l_home_cvSM2;
      CardView frLHomeCvSM2 = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeCvSM2 == null) {
        break missingId;
      }

      id = R.id.fr_l_home_cvSM3;
      CardView frLHomeCvSM3 = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeCvSM3 == null) {
        break missingId;
      }

      id = R.id.fr_l_home_cvSM4;
      CardView frLHomeCvSM4 = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeCvSM4 == null) {
        break missingId;
      }

      id = R.id.fr_l_home_cvSM5;
      CardView frLHomeCvSM5 = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeCvSM5 == null) {
        break missingId;
      }

      id = R.id.fr_l_home_cvWA;
      CardView frLHomeCvWA = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeCvWA == null) {
        break missingId;
      }

      id = R.id.fr_l_home_imgNews;
      ImageView frLHomeImgNews = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeImgNews == null) {
        break missingId;
      }

      id = R.id.fr_l_home_imgSM1;
      ImageView frLHomeImgSM1 = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeImgSM1 == null) {
        break missingId;
      }

      id = R.id.fr_l_home_imgSM2;
      ImageView frLHomeImgSM2 = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeImgSM2 == null) {
        break missingId;
      }

      id = R.id.fr_l_home_imgSM3;
      ImageView frLHomeImgSM3 = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeImgSM3 == null) {
        break missingId;
      }

      id = R.id.fr_l_home_imgSM4;
      ImageView frLHomeImgSM4 = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeImgSM4 == null) {
        break missingId;
      }

      id = R.id.fr_l_home_imgSM5;
      ImageView frLHomeImgSM5 = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeImgSM5 == null) {
        break missingId;
      }

      id = R.id.fr_l_home_imgWA1;
      ImageView frLHomeImgWA1 = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeImgWA1 == null) {
        break missingId;
      }

      id = R.id.fr_l_home_imgWA2;
      ImageView frLHomeImgWA2 = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeImgWA2 == null) {
        break missingId;
      }

      id = R.id.fr_l_home_imgWA3;
      ImageView frLHomeImgWA3 = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeImgWA3 == null) {
        break missingId;
      }

      id = R.id.fr_l_home_lblHSosmed;
      TextView frLHomeLblHSosmed = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeLblHSosmed == null) {
        break missingId;
      }

      id = R.id.fr_l_home_lblHWA;
      TextView frLHomeLblHWA = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeLblHWA == null) {
        break missingId;
      }

      id = R.id.fr_l_home_lblHWA2;
      TextView frLHomeLblHWA2 = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeLblHWA2 == null) {
        break missingId;
      }

      id = R.id.fr_l_home_lblHelo;
      TextView frLHomeLblHelo = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeLblHelo == null) {
        break missingId;
      }

      id = R.id.fr_l_home_lblNamaPel;
      TextView frLHomeLblNamaPel = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeLblNamaPel == null) {
        break missingId;
      }

      id = R.id.fr_l_home_lblTitle;
      TextView frLHomeLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeLblTitle == null) {
        break missingId;
      }

      id = R.id.fr_l_home_lblVer;
      TextView frLHomeLblVer = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeLblVer == null) {
        break missingId;
      }

      id = R.id.fr_l_home_lblWA;
      TextView frLHomeLblWA = ViewBindings.findChildViewById(rootView, id);
      if (frLHomeLblWA == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty views were found.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The cast of rootView is where a root that is not a ConstraintLayout fails; the views are
      // passed in constructor order.
      return new FragmentLHomeBinding((ConstraintLayout) rootView, frLHomeBtnLogin,
          frLHomeClBGHead, frLHomeClHead, frLHomeClSosmed, frLHomeClWA, frLHomeCvNews,
          frLHomeCvSM1, frLHomeCvSM2, frLHomeCvSM3, frLHomeCvSM4, frLHomeCvSM5, frLHomeCvWA,
          frLHomeImgNews, frLHomeImgSM1, frLHomeImgSM2, frLHomeImgSM3, frLHomeImgSM4, frLHomeImgSM5,
          frLHomeImgWA1, frLHomeImgWA2, frLHomeImgWA3, frLHomeLblHSosmed, frLHomeLblHWA,
          frLHomeLblHWA2, frLHomeLblHelo, frLHomeLblNamaPel, frLHomeLblTitle, frLHomeLblVer,
          frLHomeLblWA, linearLayout2);
    }
    // Reached only through a break; getResourceName turns the recorded int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException ending in a name such as
    // id/fr_l_home_clHead, so no null field ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
