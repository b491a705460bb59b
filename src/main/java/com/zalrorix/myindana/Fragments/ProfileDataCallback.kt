/*
 * Handles the receivable lookup for the profile sheet. It hides the spinner and, on success,
 * appends a PIUTANG row to the shared list shown by the sheet's adapter.
 */
package com.zalrorix.myindana.Fragments

import android.view.View

import com.zalrorix.myindana.Adapters.ProfileAdapter
import com.zalrorix.myindana.Models.PiutangModel
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.databinding.BottomSheetProfileBinding

import java.text.NumberFormat

internal class ProfileDataCallback(
    private val mDialog: BottomSheetProfileBinding,
    private val listData: ArrayList<SimpleModel>) : (Boolean, PiutangModel) -> Unit {
    override fun invoke(pStatus: Boolean, pData: PiutangModel) {
        mDialog.btmSheetProfileProgressBar.visibility = View.INVISIBLE
        if (pStatus) {
            var mPiutang = listData.find { it.kode == "PIUTANG" }
            // Checking the kode first stops repeated callbacks from adding a second row.
            if (mPiutang == null) {
                listData.add(
                    SimpleModel("PIUTANG", "Rp " +
                            NumberFormat.getNumberInstance()
                                .format(pData.piutang)
                    )
                )
                (mDialog.btmSheetProfileRvData.adapter as? ProfileAdapter)?.notifyDataSetChanged()
            }
        }

        return
    }
}
