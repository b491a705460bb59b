/*
 * Shows a base64 profile image in the profile sheet. It converts the string to a bitmap through
 * the supplied function, loads it with Glide and center-crops the view. A null binding makes both
 * steps no-ops.
 */
package com.zalrorix.myindana.Fragments

import android.graphics.Bitmap
import android.widget.ImageView

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.zalrorix.myindana.databinding.BottomSheetProfileBinding

/**
 * MAccountFragment uses the two-argument form; NewsFragment takes the primary
 * form: ProfileImageCallback(mDialog, this) { it.toBitmap() }.
 */
internal class ProfileImageCallback(
    private val mDialog: BottomSheetProfileBinding?,
    private val fragment: Fragment,
    private val toBitmap: (String) -> Bitmap?) : (String) -> Unit {

    /**
     * Binds the MAccountFragment's own toBitmap as the converter.
     */
    constructor(mDialog: BottomSheetProfileBinding?, fragment: MAccountFragment) :
        this(mDialog, fragment, fragment::toBitmap)

    override fun invoke(pImg64: String) {

        mDialog?.btmSheetProfileImgFoto?.let {
            Glide.with(fragment.requireContext())
                .load(toBitmap(pImg64))
                .into(it)
        }

        mDialog?.btmSheetProfileImgFoto?.scaleType = ImageView.ScaleType.CENTER_CROP

        return
    }
}
