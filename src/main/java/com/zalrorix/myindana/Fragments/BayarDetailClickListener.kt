package com.zalrorix.myindana.Fragments

import android.view.View
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.databinding.BottomSheetBayarDetailBinding
import kotlin.jvm.internal.Ref

/**
 * The Ref holders are shared mutable boxes, so values the fragment writes into adminRef, totalRef
 * or bayarRef are visible to every holder.
 */
class BayarDetailClickListener(private val fragment: MInvoiceFragment, private val adminRef: Ref.IntRef, private val total: Int, private val totalRef: Ref.IntRef, private val bayarRef: Ref.IntRef, private val list: ArrayList<TagihanModel>, private val binding: BottomSheetBayarDetailBinding): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onBayarDetailClick(adminRef, total, totalRef, bayarRef, list, binding, view)
    }
}
