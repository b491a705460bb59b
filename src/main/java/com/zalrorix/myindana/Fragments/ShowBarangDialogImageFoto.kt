/*
 * Decodes a base64 image string with the fragment's toBitmap extension and loads the bitmap
 * through Glide into the bottom sheet's foto image. A null binding skips the load.
 */
package com.zalrorix.myindana.Fragments

import com.bumptech.glide.Glide
import com.zalrorix.myindana.databinding.BottomSheetBarangBinding

class ShowBarangDialogImageFoto(private val mDialog: BottomSheetBarangBinding?, private val fragment: MOrderFragment) : (String) -> Unit {
    override fun invoke(pImg64: String) {
        try{
            mDialog?.let { dlg ->
                Glide.with(fragment.requireContext()).load(with(fragment) { pImg64.toBitmap() }).into(dlg.btmSheetBarangImgFoto)
            }
        }catch (e: Exception){}
    }
}
