/*
 * Pages the brand sheet's grid. Each scroll checks whether the last item is fully visible and, if
 * so, asks the fragment for the next page of listBarang and refreshes the adapter from it.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.Adapters.BarangAdapter
import com.zalrorix.myindana.databinding.BottomSheetMerkBinding

class MerkScrollListener(
    private val mDialog: BottomSheetMerkBinding,
    private val fragment: HomeFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager =
            mDialog.btmSheetMerkRvData.layoutManager as? GridLayoutManager
        val totalItemCount = layoutManager?.itemCount
        // With 20 items and position 19 fully visible, 19 == 19, so a load starts.
        val lastVisible = layoutManager?.findLastCompletelyVisibleItemPosition()
        // Load the next page once the last item is fully visible
        val isLast = totalItemCount?.minus(1) == lastVisible

        // onProgress stops scroll events that arrive during a fetch from starting a second one,
        // and endOfData stops requests once the data has run out.
        if (!fragment.onProgress && isLast && !fragment.viewModel.endOfData) {
            mDialog.btmSheetMerkProgressBar.visibility = View.VISIBLE
            fragment.getBarangData { found ->
                mDialog.btmSheetMerkProgressBar.visibility = View.GONE
                if (found) {
                    (mDialog.btmSheetMerkRvData.adapter as? BarangAdapter)?.refresh(fragment.viewModel.listBarang)
                }
            }
        }
    }
}
