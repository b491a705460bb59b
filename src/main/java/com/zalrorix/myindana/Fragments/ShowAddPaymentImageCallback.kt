/*
 * Loads a base64 image, decoded by the fragment, into the add-payment sheet's image view with
 * Glide and shows it; it is skipped when the sheet binding is null.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import com.bumptech.glide.Glide

class ShowAddPaymentImageCallback(private val fragment: MInvoiceFragment): ((String) -> Unit) {
    override fun invoke(pImg64: String) {
        if (fragment.mDialogPay != null) {
            Glide.with(fragment.requireContext()).load(fragment.toBitmap(pImg64)).into(fragment.mDialogPay!!.btmSheetBayarAddImgVa)
            fragment.mDialogPay!!.btmSheetBayarAddImgVa.visibility = View.VISIBLE
        }
    }
}
