package com.zalrorix.myindana.Fragments

import android.view.View
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.databinding.BottomSheetBayarDetailBinding
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Passes the same Ref boxes on, so changes onBayarDetailClick makes to total, jumlah or harga
 * reach every holder.
 */
internal class NewsFragmentClickListener(private val listener: NewsFragment, private val total: Ref.IntRef, private val i: Int, private val jumlah: Ref.IntRef, private val harga: Ref.IntRef, private val listHarga: ArrayList<TagihanModel>, private val pdlgBinding: BottomSheetBayarDetailBinding) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.onBayarDetailClick(total, i, jumlah, harga, listHarga, pdlgBinding, view)
    }

}
