package com.zalrorix.myindana.Fragments

import android.view.View
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.databinding.BottomSheetBayarDetailBinding
import kotlin.jvm.internal.Ref

/**
 * The Ref holders are shared mutable boxes, so values the fragment writes into mAmount, mPoin
 * or mSisa are visible to every holder.
 */
class BayarDetailClickListener(private val fragment: MInvoiceFragment, private val mAmount: Ref.IntRef, private val total: Int, private val mPoin: Ref.IntRef, private val mSisa: Ref.IntRef, private val listData: ArrayList<TagihanModel>, private val mDialog: BottomSheetBayarDetailBinding): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onBayarDetailClick(mAmount, total, mPoin, mSisa, listData, mDialog, view)
    }
}
