/*
 * Wraps the account screen's view tree from R.layout.fragment_m_account. inflate creates the tree
 * and hands its root to bind. bind resolves thirty-seven child views by id, in a fixed order, and
 * passes them with the root ConstraintLayout to the private constructor, which stores each in a
 * final field. Callers reach every view through these fields and the whole tree through getRoot.
 * Construction succeeds only when every id is present: the first absent one raises a
 * NullPointerException carrying that id's resource name, and no instance is returned.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Instances come only from bind, directly or through inflate, so every field below is non-null for
 * the instance's whole life.
 */
public final class FragmentMAccountBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout rather than the plain View that
   * ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This Button is the only Button in the layout's bindings and is checked first in bind.
   */
  @NonNull
  public final Button frMAccountBtnHapus;

  /**
   * Nine ConstraintLayout fields share one type, from here down to frMAccountClSosmed. The
   * compiler cannot catch a mix-up between them in the constructor call, so their order there must
   * follow the parameter list.
   */
  @NonNull
  public final ConstraintLayout frMAccountClAkun;

  @NonNull
  public final ConstraintLayout frMAccountClBottom;

  @NonNull
  public final ConstraintLayout frMAccountClCariAkun;

  @NonNull
  public final ConstraintLayout frMAccountClHistInv;

  @NonNull
  public final ConstraintLayout frMAccountClHistOrder;

  @NonNull
  public final ConstraintLayout frMAccountClLogout;

  @NonNull
  public final ConstraintLayout frMAccountClPass;

  @NonNull
  public final ConstraintLayout frMAccountClPrivasi;

  @NonNull
  public final ConstraintLayout frMAccountClSosmed;

  /**
   * Seven CardView fields follow, from frMAccountCvFoto to frMAccountCvSM5, and bind looks them up
   * in this same order.
   */
  @NonNull
  public final CardView frMAccountCvFoto;

  @NonNull
  public final CardView frMAccountCvProfil;

  /**
   * frMAccountCvSM1 to frMAccountCvSM5 form a numbered run matched by frMAccountImgSM1 to
   * frMAccountImgSM5 further down. Each number has one CardView and one ImageView, and both are
   * looked up separately by their own ids.
   */
  @NonNull
  public final CardView frMAccountCvSM1;

  @NonNull
  public final CardView frMAccountCvSM2;

  @NonNull
  public final CardView frMAccountCvSM3;

  @NonNull
  public final CardView frMAccountCvSM4;

  @NonNull
  public final CardView frMAccountCvSM5;

  /**
   * Seven ImageView fields start here. frMAccountImgArrowProfil and frMAccountImgFoto come before
   * the five numbered ones.
   */
  @NonNull
  public final ImageView frMAccountImgArrowProfil;

  @NonNull
  public final ImageView frMAccountImgFoto;

  @NonNull
  public final ImageView frMAccountImgSM1;

  @NonNull
  public final ImageView frMAccountImgSM2;

  @NonNull
  public final ImageView frMAccountImgSM3;

  @NonNull
  public final ImageView frMAccountImgSM4;

  @NonNull
  public final ImageView frMAccountImgSM5;

  /**
   * The eight TextViews with an H after Lbl run through frMAccountLblHSosmed. Their suffixes
   * repeat those of the ConstraintLayout fields above, except Bottom.
   */
  @NonNull
  public final TextView frMAccountLblHAkun;

  @NonNull
  public final TextView frMAccountLblHCariAkun;

  @NonNull
  public final TextView frMAccountLblHHistInv;

  @NonNull
  public final TextView frMAccountLblHHistOrder;

  @NonNull
  public final TextView frMAccountLblHLogout;

  @NonNull
  public final TextView frMAccountLblHPass;

  @NonNull
  public final TextView frMAccountLblHPrivasi;

  @NonNull
  public final TextView frMAccountLblHSosmed;

  /**
   * The last four TextViews, Kode, Nama, Telp and Versi, follow the H group. That makes twelve
   * TextView fields in total, the largest group of one type.
   */
  @NonNull
  public final TextView frMAccountLblKode;

  @NonNull
  public final TextView frMAccountLblNama;

  @NonNull
  public final TextView frMAccountLblTelp;

  @NonNull
  public final TextView frMAccountLblVersi;

  /**
   * The ProgressBar is the last field and the last lookup in bind. If it alone is missing, all
   * thirty-six earlier lookups run before the failure is raised.
   */
  @NonNull
  public final ProgressBar frMAccountProgressBar;

  /**
   * Thirty-eight parameters: the root plus one per child view, in the same order as the fields and
   * as the lookups in bind. Any reordering must change all three places together.
   */
  private FragmentMAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button frMAccountBtnHapus, @NonNull ConstraintLayout frMAccountClAkun,
      @NonNull ConstraintLayout frMAccountClBottom, @NonNull ConstraintLayout frMAccountClCariAkun,
      @NonNull ConstraintLayout frMAccountClHistInv, @NonNull ConstraintLayout frMAccountClHistOrder,
      @NonNull ConstraintLayout frMAccountClLogout, @NonNull ConstraintLayout frMAccountClPass,
      @NonNull ConstraintLayout frMAccountClPrivasi, @NonNull ConstraintLayout frMAccountClSosmed,
      @NonNull CardView frMAccountCvFoto, @NonNull CardView frMAccountCvProfil,
      @NonNull CardView frMAccountCvSM1, @NonNull CardView frMAccountCvSM2,
      @NonNull CardView frMAccountCvSM3, @NonNull CardView frMAccountCvSM4,
      @NonNull CardView frMAccountCvSM5, @NonNull ImageView frMAccountImgArrowProfil,
      @NonNull ImageView frMAccountImgFoto, @NonNull ImageView frMAccountImgSM1,
      @NonNull ImageView frMAccountImgSM2, @NonNull ImageView frMAccountImgSM3,
      @NonNull ImageView frMAccountImgSM4, @NonNull ImageView frMAccountImgSM5,
      @NonNull TextView frMAccountLblHAkun, @NonNull TextView frMAccountLblHCariAkun,
      @NonNull TextView frMAccountLblHHistInv, @NonNull TextView frMAccountLblHHistOrder,
      @NonNull TextView frMAccountLblHLogout, @NonNull TextView frMAccountLblHPass,
      @NonNull TextView frMAccountLblHPrivasi, @NonNull TextView frMAccountLblHSosmed,
      @NonNull TextView frMAccountLblKode, @NonNull TextView frMAccountLblNama,
      @NonNull TextView frMAccountLblTelp, @NonNull TextView frMAccountLblVersi,
      @NonNull ProgressBar frMAccountProgressBar) {
    // Plain assignments only. No null check happens here, because bind has already rejected every
    // null before calling.
    this.rootView = rootView;
    this.frMAccountBtnHapus = frMAccountBtnHapus;
    this.frMAccountClAkun = frMAccountClAkun;
    this.frMAccountClBottom = frMAccountClBottom;
    this.frMAccountClCariAkun = frMAccountClCariAkun;
    this.frMAccountClHistInv = frMAccountClHistInv;
    this.frMAccountClHistOrder = frMAccountClHistOrder;
    this.frMAccountClLogout = frMAccountClLogout;
    this.frMAccountClPass = frMAccountClPass;
    this.frMAccountClPrivasi = frMAccountClPrivasi;
    this.frMAccountClSosmed = frMAccountClSosmed;
    this.frMAccountCvFoto = frMAccountCvFoto;
    this.frMAccountCvProfil = frMAccountCvProfil;
    this.frMAccountCvSM1 = frMAccountCvSM1;
    this.frMAccountCvSM2 = frMAccountCvSM2;
    this.frMAccountCvSM3 = frMAccountCvSM3;
    this.frMAccountCvSM4 = frMAccountCvSM4;
    this.frMAccountCvSM5 = frMAccountCvSM5;
    this.frMAccountImgArrowProfil = frMAccountImgArrowProfil;
    this.frMAccountImgFoto = frMAccountImgFoto;
    this.frMAccountImgSM1 = frMAccountImgSM1;
    this.frMAccountImgSM2 = frMAccountImgSM2;
    this.frMAccountImgSM3 = frMAccountImgSM3;
    this.frMAccountImgSM4 = frMAccountImgSM4;
    this.frMAccountImgSM5 = frMAccountImgSM5;
    this.frMAccountLblHAkun = frMAccountLblHAkun;
    this.frMAccountLblHCariAkun = frMAccountLblHCariAkun;
    this.frMAccountLblHHistInv = frMAccountLblHHistInv;
    this.frMAccountLblHHistOrder = frMAccountLblHHistOrder;
    this.frMAccountLblHLogout = frMAccountLblHLogout;
    this.frMAccountLblHPass = frMAccountLblHPass;
    this.frMAccountLblHPrivasi = frMAccountLblHPrivasi;
    this.frMAccountLblHSosmed = frMAccountLblHSosmed;
    this.frMAccountLblKode = frMAccountLblKode;
    this.frMAccountLblNama = frMAccountLblNama;
    this.frMAccountLblTelp = frMAccountLblTelp;
    this.frMAccountLblVersi = frMAccountLblVersi;
    this.frMAccountProgressBar = frMAccountProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received as rootView, after the ConstraintLayout cast.
    return rootView;
  }

  @NonNull
  public static FragmentMAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The resulting root has no LayoutParams from a
    // container until some caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root even when
    // parent is given. parent, if non-null, still decides the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_m_account, parent, false);
    // Attaching by hand, after inflating detached, keeps root pointing at the layout root that
    // bind needs. A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup a single exit. A break skips the return and
    // lands at the resource-name lookup after the block.
    missingId: {
      // Each step writes id before searching, so after a break id names the view that was not
      // found. A later successful step would have overwritten it, but no step runs after a break.
      id = R.id.fr_m_account_btnHapus;
      Button frMAccountBtnHapus = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountBtnHapus == null) {
        break missingId;
      }

      id = R.id.fr_m_account_clAkun;
      ConstraintLayout frMAccountClAkun = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountClAkun == null) {
        break missingId;
      }

      id = R.id.fr_m_account_clBottom;
      ConstraintLayout frMAccountClBottom = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountClBottom == null) {
        break missingId;
      }

      id = R.id.fr_m_account_clCariAkun;
      ConstraintLayout frMAccountClCariAkun = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountClCariAkun == null) {
        break missingId;
      }

      id = R.id.fr_m_account_clHistInv;
      ConstraintLayout frMAccountClHistInv = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountClHistInv == null) {
        break missingId;
      }

      id = R.id.fr_m_account_clHistOrder;
      ConstraintLayout frMAccountClHistOrder = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountClHistOrder == null) {
        break missingId;
      }

      id = R.id.fr_m_account_clLogout;
      ConstraintLayout frMAccountClLogout = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountClLogout == null) {
        break missingId;
      }

      id = R.id.fr_m_account_clPass;
      ConstraintLayout frMAccountClPass = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountClPass == null) {
        break missingId;
      }

      id = R.id.fr_m_account_clPrivasi;
      ConstraintLayout frMAccountClPrivasi = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountClPrivasi == null) {
        break missingId;
      }

      id = R.id.fr_m_account_clSosmed;
      ConstraintLayout frMAccountClSosmed = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountClSosmed == null) {
        break missingId;
      }

      // The CardView lookups start here, the eleventh lookup overall, after the Button and nine
      // ConstraintLayouts.
      id = R.id.fr_m_account_cvFoto;
      CardView frMAccountCvFoto = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountCvFoto == null) {
        break missingId;
      }

      id = R.id.fr_m_account_cvProfil;
      CardView frMAccountCvProfil = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountCvProfil == null) {
        break missingId;
      }

      // Worked case: if only fr_m_account_cvSM3 is absent, lookups one to fourteen succeed, the
      // fifteenth sets id to cvSM3's id and breaks, and cvSM4, cvSM5 and everything later are
      // never searched.
      id = R.id.fr_m_account_cvSM1;
      CardView frMAccountCvSM1 = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountCvSM1 == null) {
        break missingId;
      }

      id = R.id.fr_m_account_cvSM2;
      CardView frMAccountCvSM2 = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountCvSM2 == null) {
        break missingId;
      }

      id = R.id.fr_m_account_cvSM3;
      CardView frMAccountCvSM3 = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountCvSM3 == null) {
        break missingId;
      }

      id = R.id.fr_m_account_cvSM4;
      CardView frMAccountCvSM4 = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountCvSM4 == null) {
        break missingId;
      }

      id = R.id.fr_m_account_cvSM5;
      CardView frMAccountCvSM5 = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountCvSM5 == null) {
        break missingId;
      }

      id = R.id.fr_m_account_imgArrowProfil;
      ImageView frMAccountImgArrowProfil = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountImgArrowProfil == null) {
        break missingId;
      }

      id = R.id.fr_m_account_imgFoto;
      ImageView frMAccountImgFoto = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountImgFoto == null) {
        break missingId;
      }

      id = R.id.fr_m_account_imgSM1;
      ImageView frMAccountImgSM1 = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountImgSM1 == null) {
        break missingId;
      }

      id = R.id.fr_m_account_imgSM2;
      ImageView frMAccountImgSM2 = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountImgSM2 == null) {
        break missingId;
      }

      id = R.id.fr_m_account_imgSM3;
      ImageView frMAccountImgSM3 = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountImgSM3 == null) {
        break missingId;
      }

      id = R.id.fr_m_account_imgSM4;
      ImageView frMAccountImgSM4 = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountImgSM4 == null) {
        break missingId;
      }

      id = R.id.fr_m_account_imgSM5;
      ImageView frMAccountImgSM5 = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountImgSM5 == null) {
        break missingId;
      }

      // The TextView lookups begin at position twenty-five of thirty-seven, after the seven
      // CardViews and seven ImageViews.
      id = R.id.fr_m_account_lblHAkun;
      TextView frMAccountLblHAkun = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountLblHAkun == null) {
        break missingId;
      }

      id = R.id.fr_m_account_lblHCariAkun;
      TextView frMAccountLblHCariAkun = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountLblHCariAkun == null) {
        break missingId;
      }

      id = R.id.fr_m_account_lblHHistInv;
      TextView frMAccountLblHHistInv = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountLblHHistInv == null) {
        break missingId;
      }

      id = R.id.fr_m_account_lblHHistOrder;
      TextView frMAccountLblHHistOrder = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountLblHHistOrder == null) {
        break missingId;
      }

      id = R.id.fr_m_account_lblHLogout;
      TextView frMAccountLblHLogout = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountLblHLogout == null) {
        break missingId;
      }

      id = R.id.fr_m_account_lblHPass;
      TextView frMAccountLblHPass = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountLblHPass == null) {
        break missingId;
      }

      id = R.id.fr_m_account_lblHPrivasi;
      TextView frMAccountLblHPrivasi = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountLblHPrivasi == null) {
        break missingId;
      }

      id = R.id.fr_m_account_lblHSosmed;
      TextView frMAccountLblHSosmed = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountLblHSosmed == null) {
        break missingId;
      }

      id = R.id.fr_m_account_lblKode;
      TextView frMAccountLblKode = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountLblKode == null) {
        break missingId;
      }

      id = R.id.fr_m_account_lblNama;
      TextView frMAccountLblNama = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountLblNama == null) {
        break missingId;
      }

      id = R.id.fr_m_account_lblTelp;
      TextView frMAccountLblTelp = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountLblTelp == null) {
        break missingId;
      }

      id = R.id.fr_m_account_lblVersi;
      TextView frMAccountLblVersi = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountLblVersi == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all thirty-seven ids were found under
      // rootView.
      id = R.id.fr_m_account_progressBar;
      ProgressBar frMAccountProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frMAccountProgressBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's outermost element
      // is another type. That check happens only after every child lookup has succeeded.
      return new FragmentMAccountBinding((ConstraintLayout) rootView, frMAccountBtnHapus,
          frMAccountClAkun, frMAccountClBottom, frMAccountClCariAkun, frMAccountClHistInv,
          frMAccountClHistOrder, frMAccountClLogout, frMAccountClPass, frMAccountClPrivasi,
          frMAccountClSosmed, frMAccountCvFoto, frMAccountCvProfil, frMAccountCvSM1,
          frMAccountCvSM2, frMAccountCvSM3, frMAccountCvSM4, frMAccountCvSM5,
          frMAccountImgArrowProfil, frMAccountImgFoto, frMAccountImgSM1, frMAccountImgSM2,
          frMAccountImgSM3, frMAccountImgSM4, frMAccountImgSM5, frMAccountLblHAkun,
          frMAccountLblHCariAkun, frMAccountLblHHistInv, frMAccountLblHHistOrder,
          frMAccountLblHLogout, frMAccountLblHPass, frMAccountLblHPrivasi, frMAccountLblHSosmed,
          frMAccountLblKode, frMAccountLblNama, frMAccountLblTelp, frMAccountLblVersi,
          frMAccountProgressBar);
    }
    // getResourceName turns the stored integer id into a name of the form
    // package:id/fr_m_account_cvSM3. getResources is taken from rootView, so it uses that view's
    // context.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported, because the block exits at the first failure. Fixing the
    // layout one view at a time can therefore reveal further missing ids on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
