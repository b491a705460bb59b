/*
 * Merges a further page of PoinModel items into the shared list after a request from
 * PointScrollListener. It clears the in-progress flag so that a later scroll can ask again.
 */
package com.zalrorix.myindana.Fragments

internal class PointPageLoadedCallback(
    private val mDialog: com.zalrorix.myindana.databinding.BottomSheetBayarPendingBinding,
    private val onProgresPoin: kotlin.jvm.internal.Ref.BooleanRef,
    private val endOfData: kotlin.jvm.internal.Ref.BooleanRef,
    private val listData: kotlin.jvm.internal.Ref.ObjectRef<ArrayList<com.zalrorix.myindana.Models.PoinModel>>,
    private val page: kotlin.jvm.internal.Ref.IntRef
) : (ArrayList<com.zalrorix.myindana.Models.PoinModel>?) -> Unit {
    override fun invoke(list: ArrayList<com.zalrorix.myindana.Models.PoinModel>?) {
        onProgresPoin.element = false
        mDialog.btmSheetBayarPendingProgressBar.visibility = android.view.View.GONE
        // A null result changes nothing else and leaves endOfData as it was, so a later scroll
        // tries again.
        if (list != null) {
            if (list.isNotEmpty()) {
                // hanya tambahkan data yang belum ada di list
                listData.element.addAll(list.filterNot { listData.element.indexOfFirst { d -> d.field_id == it.field_id } != -1 })
                // The page is taken from the unfiltered result, so a page made only of duplicates
                // still moves the page forward.
                page.element = (list.lastOrNull()?.page ?: 0) + 1
                (mDialog.btmSheetBayarPendingRvData.adapter as? com.zalrorix.myindana.Adapters.PoinAdapter)?.refresh(
                    listData.element
                )
            } else {
                // An empty page is the only way this callback stops paging.
                endOfData.element = true
            }
        }
    }
}
