/*
 * Replaces the shared pending-payment list with the freshly loaded entries, then shows in the
 * sheet's pending label how many have status "-1". When that count is zero, the label is set
 * INVISIBLE, so it keeps its layout space.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import com.zalrorix.myindana.Models.PembayaranModel
import com.zalrorix.myindana.databinding.BottomSheetInvBinding

class PendingListRefreshCallback(private val listPending: ArrayList<PembayaranModel>, private val mDialog: BottomSheetInvBinding) : (ArrayList<PembayaranModel>) -> Unit {
    override fun invoke(pList: ArrayList<PembayaranModel>) {
        listPending.clear()
        listPending.addAll(pList)
        // Set Pending (Belum Dikonfirmasi)
        mDialog.btmSheetInvLblPending.text = listPending.filter { ln -> ln.status == "-1" }.size.toString()
        mDialog.btmSheetInvLblPending.visibility = if ((listPending.filter { ln -> ln.status == "-1" }.size) > 0) View.VISIBLE else View.INVISIBLE
    }
}
