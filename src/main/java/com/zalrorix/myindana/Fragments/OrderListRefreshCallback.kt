/*
 * After an order request finishes, hides the progress bar and, on success, refreshes the adapter
 * with the fragment's viewModel.listOrder.
 */
package com.zalrorix.myindana.Fragments

internal class OrderListRefreshCallback(
    private val mDialog: com.zalrorix.myindana.databinding.BottomSheetOrderBinding,
    private val fragment: NewsFragment
) : (Boolean) -> Unit {
    override fun invoke(pStatus: Boolean) {
        mDialog.btmSheetOrderProgressBar.visibility = android.view.View.GONE
        // The safe cast skips the refresh when the adapter is not an OrderAdapter.
        if (pStatus)
            (mDialog.btmSheetOrderRvData.adapter as? com.zalrorix.myindana.Adapters.OrderAdapter)?.refresh(
                fragment.viewModel.listOrder
            )
    }
}
