/*
 * Applies a payment type picked in a list dialog to the fragment's payment sheet, then closes that
 * dialog. When the pick differs from the type held in mJenis, it records the new type and clears
 * the fragment's stored image. It then refreshes the sheet's labels and visibilities and writes
 * the admin fee into the shared mAdmin box. Last, it loads the type's icon from the cached base64
 * list or, if that has no entry, through MenuActivity.getImage.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.PayTypeModel
import java.text.NumberFormat
import kotlin.jvm.internal.Ref

internal class PaymentTypeCallback(private val mJenis: Ref.ObjectRef<String>, private val fragment: NewsFragment,
                                   private val mAdmin: Ref.IntRef, private val pTotal: Int,
                                   private val alert: AlertDialog) : (PayTypeModel) -> Unit {

    override fun invoke(pData: PayTypeModel) {

        // Picking the current type again leaves the sheet untouched and only closes the dialog.
        if (mJenis.element != pData.jenis) {
            mJenis.element = pData.jenis ?: ""
            fragment.mImg64 = ""

            fragment.mDialogPay!!.run {
                btmSheetBayarAddLblVa.text = pData.nama
                // The admin row's visibility comes from biaya_admin looked up in listJenisBayar
                // for the new type, not from pData, and a missing match counts as 0.
                val mAdminPercent = fragment.listJenisBayar.find { f -> f.jenis == mJenis.element }?.biaya_admin ?: 0
                btmSheetBayarAddClAdmin.visibility = if (mAdminPercent > 0) View.VISIBLE else View.GONE
                btmSheetBayarAddClGambar.visibility = if (mJenis.element == "TRANSFER") View.VISIBLE else View.GONE
                btmSheetBayarAddImgGambar.visibility = View.INVISIBLE

                // The fee applies only below limit_admin: with a limit of 100000, a total of 50000
                // gets biaya_admin and a total of 150000 gets 0. A null limit gives 0 for any
                // non-negative total.
                mAdmin.element = if (pTotal < (pData.limit_admin ?: 0)) {
                    pData.biaya_admin ?: 0
                } else {
                    0
                }
                btmSheetBayarAddLblAdmin.text = "Rp " + NumberFormat.getIntegerInstance().format(mAdmin.element)
                btmSheetBayarAddLblTotal.text = "Rp " + NumberFormat.getIntegerInstance().format(pTotal+mAdmin.element)

                btmSheetBayarAddImgVa.visibility = View.INVISIBLE
                // Without an img_id, the icon stays invisible from the reset above.
                if ((pData.img_id ?: "") != "") {
                    val mImage64Filtered = GlobalVar.list_img64.find { img -> img.img_id == pData.img_id }
                    val mImgBase64 = mImage64Filtered?.img64 ?: ""
                    if (mImgBase64 != "") {
                        Glide.with(fragment.requireContext()).load(fragment.toBitmap(mImgBase64)).into(btmSheetBayarAddImgVa)
                        btmSheetBayarAddImgVa.visibility = View.VISIBLE
                    } else {
                        (fragment.activity as? MenuActivity)?.getImage((pData.img_id  ?: "").toString()) { pImg64 ->
                            if (fragment.mDialogPay != null) {
                                Glide.with(fragment.requireContext()).load(fragment.toBitmap(pImg64)).into(fragment.mDialogPay!!.btmSheetBayarAddImgVa)
                                fragment.mDialogPay!!.btmSheetBayarAddImgVa.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }

        alert.cancel()

    }

}
