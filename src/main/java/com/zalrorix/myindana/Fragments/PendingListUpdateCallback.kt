/*
 * Appends the loaded entries to the shared pending-payment list without clearing it, so repeated
 * calls accumulate entries. It then recounts status "-1" across the whole list for the pending
 * label, which it hides when the count is zero.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import com.zalrorix.myindana.Models.PembayaranModel
import com.zalrorix.myindana.databinding.BottomSheetInvBinding

class PendingListUpdateCallback(private val listPending: ArrayList<PembayaranModel>, private val mDialog: BottomSheetInvBinding) : (ArrayList<PembayaranModel>) -> Unit {
    override fun invoke(it: ArrayList<PembayaranModel>) {
        listPending.addAll(it)
        // Set Pending (Belum Dikonfirmasi)
        mDialog.btmSheetInvLblPending.text = listPending.filter { ln -> ln.status == "-1" }.size.toString()
        mDialog.btmSheetInvLblPending.visibility = if ((listPending.filter { ln -> ln.status == "-1" }.size) > 0) View.VISIBLE else View.INVISIBLE
    }
}
