/*
 * Shows the invoices behind one pending payment. It runs when the invoice request finishes and
 * stops the sheet's spinner. On success it turns each TagihanModel into a SimpleModel row and
 * shows the rows in a RecyclerView inside a Material alert dialog titled with the payment code.
 */
package com.zalrorix.myindana.Fragments

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrorix.myindana.Adapters.SimpleAdapter
import com.zalrorix.myindana.Models.PembayaranModel
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.databinding.BottomSheetBayarPendingBinding
import com.zalrorix.myindana.databinding.DialogRvBinding
import java.text.NumberFormat

@Suppress("DEPRECATION")
internal class PendingPaymentListCallback(
    private val mDialog: BottomSheetBayarPendingBinding,
    private val fragment: NewsFragment,
    private val pData: PembayaranModel,
) : Function2<Boolean, ArrayList<TagihanModel>, Unit> {
    override fun invoke(pStatus: Boolean, pList: ArrayList<TagihanModel>) {
        // INVISIBLE keeps the spinner's layout space, and it is hidden whether or not the request
        // worked.
        mDialog.btmSheetBayarPendingProgressBar.visibility = View.INVISIBLE
        if (!pStatus) return

        val dialog =
            MaterialAlertDialogBuilder(fragment.requireContext())
        dialog.setTitle(pData.kode_bayar.toString())
        dialog.setNegativeButton("Tutup"
        ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }

        val listData =
            ArrayList<SimpleModel>()
        // Rows keep pList's order and have no filtering. An empty list gives a dialog with no
        // rows.
        for (i in pList) {
            listData.add(
                SimpleModel(
                    i.kode_inv,
                    "Rp " + NumberFormat.getIntegerInstance().format(i.amount)
                )
            )
        }
        val dialogBinding =
            DialogRvBinding.inflate(fragment.layoutInflater)
        val rv = dialogBinding.dialogRvRvData
        rv.layoutManager = LinearLayoutManager(
            fragment.requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        rv.adapter = SimpleAdapter(
            listData,
            2, PendingPaymentItemClick
        )
        dialog.setView(dialogBinding.getRoot())
        // A new dialog is built on every successful call, so repeated calls stack dialogs.
        dialog.show()
    }
}
