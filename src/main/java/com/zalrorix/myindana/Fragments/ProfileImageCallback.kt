package com.zalrorix.myindana.Fragments

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.zalrorix.myindana.databinding.BottomSheetProfileBinding

internal class ProfileImageCallback(
    private val mDialog: BottomSheetProfileBinding?,
    private val fragment: MAccountFragment) : (String) -> Unit {
    override fun invoke(pImg64: String) {

        // A null binding skips the image load and the scale change. Otherwise Glide shows the
        // toBitmap result, cropped to fill.
        mDialog?.btmSheetProfileImgFoto?.let {
            Glide.with(fragment.requireContext())
                .load(fragment.toBitmap(pImg64))
                .into(it)
        }

        mDialog?.btmSheetProfileImgFoto?.scaleType = ImageView.ScaleType.CENTER_CROP

        return
    }
}
