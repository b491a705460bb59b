/*
 * Reacts to taps on invoice rows in the bottom sheet, choosing the action by a type string. For
 * "Inv", and only while the fragment reports no work in progress, it opens a dialog to fetch
 * either the invoice PDF or the tax image; when the row has no image path, it fetches the PDF at
 * once instead. Each fetch first shows the sheet's progress bar and hands over a callback that can
 * hide it. For "Check", it totals the remaining amount of the selected rows and sets the pay
 * button from that total.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.databinding.BottomSheetInvBinding
import com.zalrorix.myindana.databinding.DialogInvDlBinding
import java.text.NumberFormat

class InvoiceDialogClickAction(private val fragment: NewsFragment, private val recyclerView: RecyclerView, private val mDialog: BottomSheetInvBinding, private val listData: ArrayList<TagihanModel>) : (String, TagihanModel) -> Unit {
    override fun invoke(pTipe: String, pTagihan: TagihanModel) {
        if (pTipe == "Inv"){ // Invoice download action
            if (!fragment.onProgress){
                // A null img_fp counts as empty, so both null and empty paths take the direct PDF
                // branch below.
                if ((pTagihan.img_fp ?: "") != ""){
                    val bindDLInv:DialogInvDlBinding = DialogInvDlBinding.inflate(fragment.layoutInflater)
                    bindDLInv.dialogInvDlImgInv.setOnClickListener {
                        mDialog.btmSheetInvProgressBar.visibility = View.VISIBLE
                        fragment.getFakturPdf(pTagihan.kode_inv.toString(), InvoiceProgressDismissAction(mDialog))
                    }
                    bindDLInv.dialogInvDlImgTax.setOnClickListener {
                        mDialog.btmSheetInvProgressBar.visibility = View.VISIBLE
                        (fragment.activity as? MenuActivity)?.getImage(pTagihan.img_fp.toString()) { InvoicePdfLoadedCallback(mDialog, fragment, pTagihan)(it) }
                    }
                    val builder:MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(recyclerView.context)
                    builder.setTitle("Download")
                    builder.setView(bindDLInv.root)
                    builder.setNegativeButton("Batal"){dialog, _ -> dialog.dismiss()}
                    builder.show()
                }else{
                    mDialog.btmSheetInvProgressBar.visibility = View.VISIBLE
                    fragment.getFakturPdf(pTagihan.kode_inv.toString(), InvoiceProgressHideAction(mDialog))
                }
            }
        }else if (pTipe == "Check"){ // Check/uncheck action
            // Null sisa counts as 0. For example, selected rows with sisa 1500 and null give 1500,
            // which enables the button and shows the formatted total.
            val sumSisa: Int = listData.filter { it.is_selected }.sumOf { it.sisa ?: 0 }
            // Set Button Bayar Enabled/Disabled
            mDialog.btnSheetInvBtnBayar.isEnabled = sumSisa > 0
            // Set Button Bayar Text
            mDialog.btnSheetInvBtnBayar.text = if (sumSisa > 0) "Bayar (${NumberFormat.getNumberInstance().format(sumSisa)})" else "Tambah Pembayaran"
        }
    }
}
