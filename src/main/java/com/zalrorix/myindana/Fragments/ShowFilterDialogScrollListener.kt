/*
 * Scroll listener for the filter grid that requests the next page once the last item is fully
 * visible. It does nothing while a request is running or once viewModel.endOfData2 is set.
 */
package com.zalrorix.myindana.Fragments

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalrorix.myindana.databinding.BottomSheetOrderBinding

class ShowFilterDialogScrollListener(private val mDialog: BottomSheetOrderBinding, private val fragment: MOrderFragment): RecyclerView.OnScrollListener(){
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = mDialog.btmSheetOrderRvData.layoutManager as? GridLayoutManager
        val totalItemCount = layoutManager?.itemCount
        val lastItem = layoutManager?.findLastCompletelyVisibleItemPosition()

        // The end is reached when the last fully visible position equals itemCount - 1, for
        // example 29 of 30. With no items both values are -1, so an empty grid also counts as the
        // end.
        val endHasBeenReach = totalItemCount?.minus(1) == lastItem
        if(!fragment.onProgress && endHasBeenReach){
            if(!fragment.viewModel.endOfData2){
                fragment.getBarangData(true, ShowFilterDialogScrollRefresh(mDialog, fragment))
            }
        }
    }
}
