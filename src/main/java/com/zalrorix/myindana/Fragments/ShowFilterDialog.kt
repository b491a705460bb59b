/*
 * Completion callback for loading the filter list in the order bottom sheet. It hides the progress
 * bar whether or not the load succeeded, and it binds the grid only on success.
 */
package com.zalrorix.myindana.Fragments

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.zalrorix.myindana.Adapters.BarangAdapter
import com.zalrorix.myindana.databinding.BottomSheetOrderBinding

class ShowFilterDialog(private val mDialog: BottomSheetOrderBinding, private val fragment: MOrderFragment) : (Boolean) -> Unit {
    override fun invoke(pFinish: Boolean) {
        mDialog.btmSheetOrderProgressBar.visibility = View.GONE
        if(pFinish){
            // Shows viewModel.listFilter in a three-column grid. The added scroll listener
            // requests more items when the end is reached.
            mDialog.btmSheetOrderRvData.apply {
                val lProduct = fragment.viewModel.listFilter
                adapter = BarangAdapter(lProduct, callback = ShowFilterDialogItemClick(fragment, mDialog))
                layoutManager = GridLayoutManager(context, 3)
                addOnScrollListener(ShowFilterDialogScrollListener(mDialog, fragment))
            }
        }
    }
}
