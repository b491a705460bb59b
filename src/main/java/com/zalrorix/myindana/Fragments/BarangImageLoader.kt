/*
 * Turns the given string into a bitmap with the fragment's toBitmap extension and lets Glide load
 * it into the brand image of the bottom sheet; nothing happens when the binding is null, and
 * errors are swallowed.
 */
package com.zalrorix.myindana.Fragments

import com.bumptech.glide.Glide
import com.zalrorix.myindana.databinding.BottomSheetBarangBinding

internal class BarangImageLoader(
    private val mDialog: BottomSheetBarangBinding?,
    private val fragment: HomeFragment
) : (String) -> Unit {
    override fun invoke(pImg64: String) {
        try {
            mDialog?.let {
                Glide.with(fragment.requireContext()).load(with(fragment) { pImg64.toBitmap() }).into(it.btmSheetBarangImgMerk)
            }
        } catch (_: Exception) {
        }
    }
}
