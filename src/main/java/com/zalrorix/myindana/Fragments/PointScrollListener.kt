/*
 * Requests the next page of PoinModel items as the list nears its end. It shares the
 * onProgresPoin, endOfData, page and listData Refs with the loaders. A request starts only when
 * none is running and the end is not reached. PointPageLoadedCallback then clears the flag and
 * updates page and listData.
 */
package com.zalrorix.myindana.Fragments

internal class PointScrollListener(
    private val mDialog: com.zalrorix.myindana.databinding.BottomSheetBayarPendingBinding,
    private val onProgresPoin: kotlin.jvm.internal.Ref.BooleanRef,
    private val endOfData: kotlin.jvm.internal.Ref.BooleanRef,
    private val fragment: NewsFragment,
    private val page: kotlin.jvm.internal.Ref.IntRef,
    private val offset: Int,
    private val listData: kotlin.jvm.internal.Ref.ObjectRef<ArrayList<com.zalrorix.myindana.Models.PoinModel>>
) : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        val lyManager =
            mDialog.btmSheetBayarPendingRvData.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
        val itemCount = lyManager?.itemCount
        val currentPosition = lyManager?.findLastCompletelyVisibleItemPosition()
        // Triggers from five before the end on, e.g. 20 items and last fully visible position 15
        // or later, so a fling past position 15 still asks for the next page.
        val isLastPosition = (currentPosition ?: -1) >= (itemCount?.minus(5) ?: 0)
        if (!onProgresPoin.element && isLastPosition && !endOfData.element) {
            // This is set before the call so that the many onScrolled events in one scroll start
            // only one request.
            onProgresPoin.element = true
            mDialog.btmSheetBayarPendingProgressBar.visibility = android.view.View.VISIBLE
            fragment.getPointDetail(
                page.element,
                offset,
                PointPageLoadedCallback(
                    mDialog,
                    onProgresPoin,
                    endOfData,
                    listData,
                    page
                )
            )
        }
    }
}
