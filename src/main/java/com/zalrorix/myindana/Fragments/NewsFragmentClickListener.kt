package com.zalrorix.myindana.Fragments

import android.view.View
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.databinding.BottomSheetBayarDetailBinding
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Passes the same Ref boxes on, so changes onBayarDetailClick makes to mAmount, mPoin or mSisa
 * reach every holder.
 */
internal class NewsFragmentClickListener(private val fragment: NewsFragment, private val mAmount: Ref.IntRef, private val total: Int, private val mPoin: Ref.IntRef, private val mSisa: Ref.IntRef, private val listData: ArrayList<TagihanModel>, private val binding: BottomSheetBayarDetailBinding) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.onBayarDetailClick(mAmount, total, mPoin, mSisa, listData, binding, view)
    }

}
