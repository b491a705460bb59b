/*
 * Fetches more orders when the bottom sheet list is scrolled to its end. It compares the last
 * fully visible row with the item count and skips the fetch while fragment.onProgress is set or
 * viewModel.endOfData is true.
 */
package com.zalrorix.myindana.Fragments

internal class OrderListScrollListener(
    private val mDialog: com.zalrorix.myindana.databinding.BottomSheetOrderBinding,
    private val fragment: NewsFragment
) : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        // bila scroll sudah di akhir list get data berikutnya
        val lyManager =
            mDialog.btmSheetOrderRvData.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
        val itemCount = lyManager?.itemCount
        val currentPosition = lyManager?.findLastCompletelyVisibleItemPosition()
        // Needs an exact match: with 20 items, row 19 must be fully visible.
        val isLastPosition = (itemCount?.minus(1)) == currentPosition
        // This listener only reads fragment.onProgress and never sets it.
        if (!fragment.onProgress && isLastPosition && !fragment.viewModel.endOfData) {
            mDialog.btmSheetOrderProgressBar.visibility = android.view.View.VISIBLE
            fragment.getOrderData(
                OrderListRefreshCallback(
                    mDialog,
                    fragment
                )
            )
        }
    }
}
