package com.zalrorix.myindana.Fragments

internal class OrderListRefreshCallback(
    private val mDialog: com.zalrorix.myindana.databinding.BottomSheetOrderBinding,
    private val fragment: com.zalrorix.myindana.Fragments.NewsFragment
) : (Boolean) -> Unit {
    /**
     * The adapter is refreshed only on success, and only if it is an OrderAdapter.
     */
    override fun invoke(p1: Boolean) {
        mDialog.btmSheetOrderProgressBar.visibility = android.view.View.GONE
        if (p1)
            (mDialog.btmSheetOrderRvData.adapter as? com.zalrorix.myindana.Adapters.OrderAdapter)?.refresh(
                fragment.viewModel.listOrder
            )
    }
}
