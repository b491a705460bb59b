/*
 * Runs when order details return. It always hides the bottom sheet's progress bar, and it opens
 * the order data dialog with the fetched list only on success.
 */
package com.zalrorix.myindana.Fragments

internal class OrderDetailLoadedCallback(
    private val mDialog: com.zalrorix.myindana.databinding.BottomSheetOrderBinding,
    private val fragment: NewsFragment,
    private val order: com.zalrorix.myindana.Models.OrderModel
) : (Boolean, ArrayList<com.zalrorix.myindana.Models.OrderModel>) -> Unit {
    override fun invoke(success: Boolean, pList: ArrayList<com.zalrorix.myindana.Models.OrderModel>) {
        mDialog.btmSheetOrderProgressBar.visibility = android.view.View.GONE
        if (success) {
            fragment.showOrderDataDialog(order, pList)
        }
    }
}
