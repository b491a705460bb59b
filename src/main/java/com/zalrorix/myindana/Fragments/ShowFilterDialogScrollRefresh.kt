/*
 * Completion callback for a page load started by scrolling. On success it passes the updated
 * viewModel.listFilter to the grid's BarangAdapter.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Adapters.BarangAdapter
import com.zalrorix.myindana.databinding.BottomSheetOrderBinding

class ShowFilterDialogScrollRefresh(private val mDialog: BottomSheetOrderBinding, private val fragment: MOrderFragment) : (Boolean) -> Unit {
    override fun invoke(pFinish: Boolean) {
        if(pFinish){
            val mAdapter = mDialog.btmSheetOrderRvData.adapter as? BarangAdapter
            mAdapter?.refresh(fragment.viewModel.listFilter)
        }
    }
}
