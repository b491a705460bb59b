/*
 * Exposes the four children of an rv_poin row as typed fields. They are the ConstraintLayout clBG
 * and the Nominal, Note and Tanggal TextViews. Inflation, through either overload, always funnels
 * into bind. bind looks up the ids one by one in that order and passes them to the private
 * constructor only when none is null; otherwise it reports the first id it failed to find. The
 * root must be a LinearLayout because bind casts it.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the rv_poin layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvPoinBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from the cast in bind, so any other root type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container child rather than a label, looked up first in bind, so a layout missing it fails
   * before any TextView is searched.
   */
  @NonNull
  public final ConstraintLayout rvPoinClBG;

  @NonNull
  public final TextView rvPoinLblNominal;

  @NonNull
  public final TextView rvPoinLblNote;

  @NonNull
  public final TextView rvPoinLblTanggal;

  private RvPoinBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout rvPoinClBG,
      @NonNull TextView rvPoinLblNominal, @NonNull TextView rvPoinLblNote, @NonNull TextView
      rvPoinLblTanggal) {
    this.rootView = rootView;
    this.rvPoinClBG = rvPoinClBG;
    this.rvPoinLblNominal = rvPoinLblNominal;
    this.rvPoinLblNote = rvPoinLblNote;
    this.rvPoinLblTanggal = rvPoinLblTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are discarded by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so bind always receives the row root. A null
    // parent combined with attachToParent true reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.rv_poin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPoinBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    // The first null lookup breaks out of the block with id still set. For example, with clBG and
    // Nominal present but Note missing, Tanggal is skipped and the message names rv_poin_lblNote.
    missingId: {
      id = R.id.rv_poin_clBG;
      ConstraintLayout rvPoinClBG = ViewBindings.findChildViewById(rootView, id);
      if (rvPoinClBG == null) {
        break missingId;
      }

      id = R.id.rv_poin_lblNominal;
      TextView rvPoinLblNominal = ViewBindings.findChildViewById(rootView, id);
      if (rvPoinLblNominal == null) {
        break missingId;
      }

      id = R.id.rv_poin_lblNote;
      TextView rvPoinLblNote = ViewBindings.findChildViewById(rootView, id);
      if (rvPoinLblNote == null) {
        break missingId;
      }

      id = R.id.rv_poin_lblTanggal;
      TextView rvPoinLblTanggal = ViewBindings.findChildViewById(rootView, id);
      if (rvPoinLblTanggal == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded.
      return new RvPoinBinding((LinearLayout) rootView, rvPoinClBG, rvPoinLblNominal, rvPoinLblNote,
          rvPoinLblTanggal);
    }
    // Resolves the id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
