/*
 * Reacts to the order bottom sheet's refresh result: on success it asks the fragment to reload
 * orders, handing the reload an OrderListLoadedCallback bound to the same sheet; on failure it
 * stops the spinner.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import com.zalrorix.myindana.databinding.BottomSheetOrderBinding

@Suppress("DEPRECATION")
internal class OrderDialogRefreshCallback(
    private val fragment: NewsFragment,
    private val mDialog: BottomSheetOrderBinding,
) : Function1<Boolean, Unit> {
    override fun invoke(pStatus: Boolean) {
        if (pStatus) {
            fragment.getOrderData(
                OrderListLoadedCallback(
                    mDialog,
                    fragment
                )
            )
        } else {
            // On success the spinner stays visible and OrderListLoadedCallback hides it once the
            // reload reports back.
            mDialog.btmSheetOrderProgressBar.visibility = View.GONE
        }
    }
}
