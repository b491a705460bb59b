/*
 * Handles the first load of PoinModel items in the BayarPending bottom sheet. On a non-null result
 * it stores the list and sets the next page and the end flag. It then wires the RecyclerView with
 * a PoinAdapter and a PointScrollListener that share the same Ref holders, so later pages update
 * this list, page and flag. Either way it updates the point count.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.R

internal class PointListLoadedCallback(
    private val mDialog: com.zalrorix.myindana.databinding.BottomSheetBayarPendingBinding,
    private val listData: kotlin.jvm.internal.Ref.ObjectRef<ArrayList<com.zalrorix.myindana.Models.PoinModel>>,
    private val page: kotlin.jvm.internal.Ref.IntRef,
    private val endOfData: kotlin.jvm.internal.Ref.BooleanRef,
    private val offset: Int,
    private val fragment: NewsFragment,
    private val onProgresPoin: kotlin.jvm.internal.Ref.BooleanRef
) : (ArrayList<com.zalrorix.myindana.Models.PoinModel>?) -> Unit {
    override fun invoke(it: ArrayList<com.zalrorix.myindana.Models.PoinModel>?) {
        mDialog.btmSheetBayarPendingProgressBar.visibility = android.view.View.GONE
        if (it != null) {
            listData.element = it
            // The next page follows the last item's page, so a last page of 2 gives 3, and an
            // empty list gives 1.
            page.element = (it.lastOrNull()?.page ?: 0) + 1
            // A result shorter than offset marks the end: 7 items with an offset of 10 stops
            // further loads.
            endOfData.element = listData.element.count() < offset
            mDialog.btmSheetBayarPendingRvData.apply {
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                    context,
                    androidx.recyclerview.widget.RecyclerView.VERTICAL,
                    false
                )
                adapter =
                    com.zalrorix.myindana.Adapters.PoinAdapter(
                        listData.element
                    )
                addOnScrollListener(
                    PointScrollListener(
                        mDialog,
                        onProgresPoin,
                        endOfData,
                        fragment,
                        page,
                        offset,
                        listData
                    )
                )
            }
        }
        // This runs even on a null result. The count comes from the first item's qty_total, or is
        // 0 when there is none.
        fragment.viewModel.jmlPoin = it?.firstOrNull()?.qty_total ?: 0
        // Safe calls skip the title when the binding, view or menu item is missing.
        fragment.binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_point)?.title =
            fragment.getSpanPoint()
    }
}
