/*
 * Replaces the shared pending list with the loaded entries and updates the pending-count label. It
 * then opens the pending VA dialog for the first entry whose field_id equals the ID read as a
 * number.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import com.zalrorix.myindana.Models.PembayaranModel
import com.zalrorix.myindana.databinding.BottomSheetInvBinding

class PendingVaLookupCallback(private val listPending: ArrayList<PembayaranModel>, private val mDialog: BottomSheetInvBinding, private val pID: String, private val fragment: NewsFragment) : (ArrayList<PembayaranModel>) -> Unit {
    override fun invoke(pList: ArrayList<PembayaranModel>) {
        listPending.clear()
        listPending.addAll(pList)
        // Set Pending (Belum Dikonfirmasi)
        mDialog.btmSheetInvLblPending.text = listPending.filter { it.status == "-1" }.size.toString()
        mDialog.btmSheetInvLblPending.visibility = if ((listPending.filter { it.status == "-1" }.size) > 0) View.VISIBLE else View.INVISIBLE
        // If no entry matches, no dialog opens. For example, pID "12" opens only the first entry
        // with field_id 12.
        listPending.firstOrNull { it.field_id == pID.toIntOrNull() }?.let { fragment.showPendingVADialog(pData = it) }
    }
}
