/*
 * Applies a payment type picked from a dialog to the add-payment sheet, then closes that dialog.
 * The sheet changes only when the type differs from the one held in mJenis. In that case it clears
 * the pending image, relabels the sheet, and toggles the admin and transfer-image sections. It
 * also recomputes the fee into mAdmin and shows both the fee and the grand total. If the type has
 * an image, it uses the copy cached in GlobalVar, or asks the activity to fetch it with
 * ShowAddPaymentImageCallback handling the result.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.PayTypeModel
import kotlin.jvm.internal.Ref
import java.text.NumberFormat

class ShowAddPaymentJenisCallback(private val mJenis: Ref.ObjectRef<String>, private val fragment: MInvoiceFragment, private val mAdmin: Ref.IntRef, private val pTotal: Int, private val alert: AlertDialog): ((PayTypeModel) -> Unit) {
    override fun invoke(pData: PayTypeModel) {
        if (mJenis.element != pData.jenis) {
            mJenis.element = pData.jenis ?: ""
            fragment.mImg64 = ""
            fragment.mDialogPay!!.btmSheetBayarAddLblVa.text = pData.nama
            fragment.mDialogPay!!.btmSheetBayarAddClAdmin.visibility =
                if ((fragment.viewModel.listJenisBayar.find { it.jenis == mJenis.element }?.biaya_admin ?: 0) > 0) View.VISIBLE else View.GONE
            fragment.mDialogPay!!.btmSheetBayarAddClGambar.visibility =
                if (mJenis.element == "TRANSFER") View.VISIBLE else View.GONE
            fragment.mDialogPay!!.btmSheetBayarAddImgGambar.visibility = View.INVISIBLE
            // Admin fee only applies below the payment type's limit
            mAdmin.element = if (pTotal < (pData.limit_admin ?: 0)) pData.biaya_admin ?: 0 else 0
            fragment.mDialogPay!!.btmSheetBayarAddLblAdmin.text = "Rp ${NumberFormat.getIntegerInstance().format(mAdmin.element)}"
            fragment.mDialogPay!!.btmSheetBayarAddLblTotal.text = "Rp ${NumberFormat.getIntegerInstance().format(pTotal + mAdmin.element)}"
            fragment.mDialogPay!!.btmSheetBayarAddImgVa.visibility = View.INVISIBLE
            if (!pData.img_id.isNullOrEmpty()) {
                // Use the cached image if present, otherwise load it through the activity
                val img64 = GlobalVar.list_img64.find { it.img_id == pData.img_id }?.img64 ?: ""
                if (img64 != "") {
                    Glide.with(fragment.requireContext()).load(fragment.toBitmap(img64)).into(fragment.mDialogPay!!.btmSheetBayarAddImgVa)
                    fragment.mDialogPay!!.btmSheetBayarAddImgVa.visibility = View.VISIBLE
                } else {
                    (fragment.activity as? MenuActivity)?.getImage(pData.img_id.toString()) { ShowAddPaymentImageCallback(fragment).invoke(it) }
                }
            }
        }
        // The dialog is cancelled even when the same type is picked again.
        alert.cancel()
    }
}
