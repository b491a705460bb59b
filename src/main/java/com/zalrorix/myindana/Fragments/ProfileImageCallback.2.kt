package com.zalrorix.myindana.Fragments

import com.bumptech.glide.Glide
import com.zalrorix.myindana.databinding.BottomSheetProfileBinding
import android.widget.ImageView

@Suppress("DEPRECATION", "DEPRECATION", "DEPRECATION")
internal class ProfileImageCallback(
    private val mDialog: BottomSheetProfileBinding?,
    private val fragment: NewsFragment,
) : Function1<String, Unit> {
    override fun invoke(pImg64: String) {
        // If the binding or its image view is null, the load is skipped, and so is the scale type
        // below.
        if (mDialog != null) {
            if (mDialog.btmSheetProfileImgFoto != null) {
                Glide.with(fragment.requireContext())
                    .load(fragment.toBitmap(pImg64))
                    .into(mDialog.btmSheetProfileImgFoto)
            }
        }

        mDialog?.btmSheetProfileImgFoto?.scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
