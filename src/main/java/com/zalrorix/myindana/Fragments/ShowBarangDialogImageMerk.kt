/*
 * Decodes a base64 image string with the fragment's toBitmap extension and loads it through Glide
 * into the bottom sheet's merk image. Exceptions from decoding or loading are discarded.
 */
package com.zalrorix.myindana.Fragments

import com.bumptech.glide.Glide
import com.zalrorix.myindana.databinding.BottomSheetBarangBinding

class ShowBarangDialogImageMerk(private val mDialog: BottomSheetBarangBinding?, private val fragment: MOrderFragment) : (String) -> Unit {
    override fun invoke(pImg64: String) {
        try{
            mDialog?.let { dlg ->
                Glide.with(fragment.requireContext()).load(with(fragment) { pImg64.toBitmap() }).into(dlg.btmSheetBarangImgMerk)
            }
        }catch (ex: Exception){}
    }
}
