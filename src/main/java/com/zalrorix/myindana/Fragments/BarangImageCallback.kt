/*
 * Turns the given string into a bitmap through HomeFragment's toBitmap extension and loads it with
 * Glide into the product sheet's photo view.
 */
package com.zalrorix.myindana.Fragments

import com.bumptech.glide.Glide
import com.zalrorix.myindana.databinding.BottomSheetBarangBinding

internal class BarangImageCallback(
    private val mDialog: BottomSheetBarangBinding?,
    private val homeFragment: HomeFragment,
) : (String) -> Unit {

    override fun invoke(pImg64: String) {
        try {
            // A null binding skips the load, and any exception from converting or loading is
            // swallowed, leaving the photo view unchanged.
            mDialog?.let {
                Glide.with(homeFragment.requireContext())
                    .load(with(homeFragment) { pImg64.toBitmap() })
                    .into(it.btmSheetBarangImgFoto)
            }
        } catch (e: Exception) {
            // Ignored image decode error.
        }
    }
}
