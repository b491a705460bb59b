/*
 * Shows the loaded order list in the order bottom sheet. After a load report it hides the spinner
 * and stops on failure. Otherwise it sorts the view model's list in place, binds it to a vertical
 * OrderAdapter, and swaps in a fresh scroll listener.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.Adapters.OrderAdapter
import com.zalrorix.myindana.databinding.BottomSheetOrderBinding

@Suppress("DEPRECATION")
internal class OrderListLoadedCallback(
    private val mDialog: BottomSheetOrderBinding,
    private val fragment: NewsFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(pStatus: Boolean) {
        // The spinner is hidden before the status check, so a failed load also clears it.
        mDialog.btmSheetOrderProgressBar.visibility = View.GONE

        if (!pStatus) return

        // Sort desc
        val rv =
            mDialog.btmSheetOrderRvData
        // The sort works on the view model's own list, which the adapter receives below.
        if (fragment.viewModel.listOrder.size > 1) {
            fragment.viewModel.listOrder.sortWith(OrderByPeriodeDescComparator())
        }

        rv.layoutManager = LinearLayoutManager(
            rv.context,
            RecyclerView.VERTICAL,
            false
        )
        rv.adapter = OrderAdapter(
            fragment.viewModel.listOrder
        ) {
            // Each item tap builds a new OrderDetailRequestCallback for the same sheet and
            // fragment and calls it with the tapped order.
            OrderDetailRequestCallback(
                mDialog,
                fragment
            )(it)
        }
        rv.visibility = View.VISIBLE
        // A reload binds the same view again, so the last load's listener goes first.
        rv.clearOnScrollListeners()
        rv.addOnScrollListener(
            OrderListScrollListener(
                mDialog,
                fragment
            )
        )
    }
}
