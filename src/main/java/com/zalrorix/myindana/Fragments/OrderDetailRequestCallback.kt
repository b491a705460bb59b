/*
 * Handles a picked order by showing the progress bar and asking the fragment for that order's
 * details by kode_order. The callback it passes hides the progress bar again.
 */
package com.zalrorix.myindana.Fragments

internal class OrderDetailRequestCallback(
    private val mDialog: com.zalrorix.myindana.databinding.BottomSheetOrderBinding,
    private val fragment: NewsFragment
) : (com.zalrorix.myindana.Models.OrderModel) -> Unit {
    override fun invoke(order: com.zalrorix.myindana.Models.OrderModel) {
        mDialog.btmSheetOrderProgressBar.visibility = android.view.View.VISIBLE
        fragment.getOrderDetail(
            order.kode_order.toString(),
            OrderDetailLoadedCallback(mDialog, fragment, order)
        )
    }
}
