/*
 * Sets up the points section of the payment bottom sheet. It shows the usable points, which are
 * the smaller of GlobalVar.jmlPoin and mTotal. It wires the checkbox that applies or removes them
 * and shows the invoice total left after points. Toggling rewrites the shared points and remainder
 * holders and clears all invoice allocations, as the amount listener does.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import com.zalrorix.myindana.Adapters.BayarDetailAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.databinding.BottomSheetBayarDetailBinding
import java.text.NumberFormat
import kotlin.jvm.internal.Ref

class DetailInvoiceSetup(
    private val mDialog: BottomSheetBayarDetailBinding,
    private val fragment: MInvoiceFragment,
    private val mTotal: Int,
    private val mPoin: Ref.IntRef,
    private val mSisa: Ref.IntRef,
    private val mAmount: Ref.IntRef,
    private val listData: ArrayList<TagihanModel>
) : () -> Unit  {
    override fun invoke() {
        mDialog.btmSheetBayarDetailCbPoin.text = "Rp " + NumberFormat.getIntegerInstance().format(
            if (mTotal >= GlobalVar.jmlPoin) GlobalVar.jmlPoin else mTotal
        )
        mDialog.btmSheetBayarDetailCbPoin.setOnCheckedChangeListener { _, pIsChecked ->
            mPoin.element = if (pIsChecked)
                // E.g. a total of 50,000 with 80,000 points applies 50,000; with 20,000 points it
                // applies 20,000.
                if (mTotal >= GlobalVar.jmlPoin) GlobalVar.jmlPoin else mTotal
            else
                0

            // The pool changes with the points, so the earlier per-invoice allocations no longer
            // match it and are zeroed below.
            mSisa.element = mAmount.element.plus(mPoin.element)
            mDialog.btmSheetBayarDetailLblSisa.text =
                "Rp ${NumberFormat.getNumberInstance().format(mSisa.element)}"
            mDialog.btmSheetBayarDetailBtnSubmit.isEnabled = mSisa.element == 0 && mAmount.element != 0

            listData.forEach { pData ->
                pData.amount = 0
            }
            (mDialog.btmSheetBayarDetailRvData.adapter as? BayarDetailAdapter)?.notifyDataSetChanged()

            // The row for what remains after points shows only while points are applied.
            mDialog.btmSheetBayarDetailClSisaInv.visibility = if (pIsChecked) View.VISIBLE else View.GONE
        }

        // Total minus usable points, e.g. 50,000 and 20,000 gives 30,000; this is set once at
        // setup, not on toggle.
        mDialog.btmSheetBayarDetailLblSisaInv.text = "Rp ${NumberFormat.getNumberInstance().format(
            mTotal.minus(
                if (mTotal >= GlobalVar.jmlPoin)
                    GlobalVar.jmlPoin
                else
                    mTotal
            )
        )}"
    }

}
