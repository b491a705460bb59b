package com.zalrorix.myindana.Fragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.Adapters.TagihanAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.databinding.BottomSheetInvBinding
import kotlin.jvm.internal.Ref

/**
 * Rebuilds the shared listData in place. The click action reads this same list, so selection
 * totals follow what is displayed.
 */
class InvoiceDataLoadedCallback(private val mDialog: BottomSheetInvBinding, private val listData: ArrayList<TagihanModel>, private val mHistory: Ref.BooleanRef, private val fragment: NewsFragment) : (Boolean, ArrayList<TagihanModel>) -> Unit {
    override fun invoke(success: Boolean, pData: ArrayList<TagihanModel>) {
        mDialog.btmSheetInvProgressBar.visibility = View.GONE
        // On failure only the progress bar is hidden, and the previous list and adapter stay as
        // they were.
        if (success){
            // Remove is_selected flag
            pData.forEach { it.is_selected = false }
            // Clear Old Item
            listData.clear()
            // Generate List, a header line per distinct status followed by its items
            pData.map { it.status.toString() }.distinct().onEach { it ->
                listData.add(
                    TagihanModel(
                        status = it,
                        view_type = GlobalVar.ITEM_VIEW_TYPE_HEADER
                    )
                )
                // Statuses follow their first appearance and items keep their order within each
                // status. For example, statuses A, B, A give header A, both A items, header B,
                // then the B item.
                listData.addAll(pData.filter { s -> s.status == it })
            }
            // [START] Create Loading File Flag for History
            if (!(mHistory.element)){
                // The trailing loading row is added only outside history mode, and it carries the
                // sisa total of all loaded items in amount, which the adapter shows.
                listData.add(
                    TagihanModel(
                        amount = pData.sumOf { it.sisa?:0 },
                        view_type = GlobalVar.ITEM_VIEW_TYPE_LOADING
                    )
                )
            }
            // [END] Create Loading File Flag for History
            // Set RecyclerView Value
            mDialog.btmSheetInvRvData.apply {
                layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
                // A new adapter is created on every load, but it is bound to the same listData
                // instance.
                adapter = TagihanAdapter(listData, mHistory.element, InvoiceDialogClickAction(fragment, this, mDialog, listData))
                visibility = View.VISIBLE
            }
        }
    }
}
