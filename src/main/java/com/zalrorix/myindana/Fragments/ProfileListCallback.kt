/*
 * Adds the receivable amount to the profile bottom sheet's list after it loads. The spinner is
 * hidden either way. On success the "PIUTANG" row is appended to the shared listData once, and the
 * adapter is told to redraw.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import com.zalrorix.myindana.Adapters.ProfileAdapter
import com.zalrorix.myindana.Models.PiutangModel
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.databinding.BottomSheetProfileBinding
import java.text.NumberFormat

@Suppress("DEPRECATION")
internal class ProfileListCallback(
    private val mDialog: BottomSheetProfileBinding,
    private val listData: ArrayList<SimpleModel>,
) : Function2<Boolean, PiutangModel, Unit> {
    override fun invoke(pStatus: Boolean, pData: PiutangModel) {
        mDialog.btmSheetProfileProgressBar.visibility = View.INVISIBLE
        if (pStatus) {
            // The lookup stops duplicate rows on repeated success, but a later call with a new
            // amount leaves the first value in place.
            if (listData.firstOrNull { it.kode == "PIUTANG" } == null) {
                listData.add(
                    SimpleModel(
                        "PIUTANG",
                        "Rp " + NumberFormat.getNumberInstance().format(pData.piutang)
                    )
                )
                (mDialog.btmSheetProfileRvData.adapter as? ProfileAdapter)?.notifyDataSetChanged()
            }
        }
    }
}
