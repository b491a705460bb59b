/*
 * Runs as the callback after a filtered search finishes: it hides the progress bar and, on
 * success, fills the search sheet's grid from fragment.viewModel.listFilter. Taps on an item fetch
 * that item's variants and show them in a dialog. Scrolling to the end fetches the next page. Both
 * paths check the fragment's shared onProgress flag first, so only one fetch runs at a time.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.Adapters.BarangAdapter
import com.zalrorix.myindana.databinding.BottomSheetSearchBinding

internal class FilterSearchSetup(
    private val mDialog: BottomSheetSearchBinding,
    private val fragment: HomeFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        mDialog.btmSheetSearchProgressBar.visibility = View.GONE
        if (success) {
            mDialog.btmSheetSearchRvData.apply {
                // The column count comes from the fragment's mSpan, so this grid matches the
                // fragment's other grids.
                layoutManager = GridLayoutManager(context, fragment.mSpan)
                adapter = BarangAdapter(fragment.viewModel.listFilter) { pBarang ->
                    if (!fragment.onProgress) {
                        mDialog.btmSheetSearchProgressBar.visibility = View.VISIBLE
                        // Variants are fetched by the item's invgol; the spinner stays until the
                        // callback runs, whether or not anything was found.
                        fragment.getBarangVarian(pBarang.invgol.toString(), { found, pList ->
                            mDialog.btmSheetSearchProgressBar.visibility = View.GONE
                            if (found) {
                                // The sort compares kode_barang as text, so "10" comes before "9",
                                // and null codes sort as the text "null".
                                fragment.showBarangDialog(ArrayList(pList.sortedBy { it.kode_barang.toString() }))
                            }
                        })
                    }
                }

                // A new search binds the same view again, so the last search's listener goes first.
                this.clearOnScrollListeners()
                this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager =
                            mDialog.btmSheetSearchRvData.layoutManager as? GridLayoutManager
                        val totalItemCount = layoutManager?.itemCount
                        // With an empty list, itemCount is 0, giving -1 on the left side, and
                        // RecyclerView reports no fully visible item as NO_POSITION (-1), so the
                        // check below also passes then.
                        val lastVisible = layoutManager?.findLastCompletelyVisibleItemPosition()
                        // Load the next page once the last item is fully visible
                        val isLast = totalItemCount?.minus(1) == lastVisible

                        // This list stops paging on endOfData2, which is a separate flag from the
                        // endOfData that MerkScrollListener checks.
                        if (!fragment.onProgress && isLast && !fragment.viewModel.endOfData2) {
                            // The true argument goes with reading listFilter afterwards. Unlike
                            // the merk sheet, no spinner is shown for this page load.
                            fragment.getBarangData(true, {found ->
                                if (found) {
                                    (mDialog.btmSheetSearchRvData.adapter as? BarangAdapter)?.refresh(fragment.viewModel.listFilter)
                                }
                            })
                        }
                    }
                })
            }
        }
    }
}
