/*
 * Completion callback for the brand bottom sheet: it hides the progress bar, appends a colour-card
 * item for the selected brand, and on success fills the sheet's grid with the fragment's item
 * list.
 */
package com.zalrorix.myindana.Fragments

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.zalrorix.myindana.Adapters.BarangAdapter
import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.databinding.BottomSheetMerkBinding

internal class ShowMerkDialogCallback(private val mDialog: BottomSheetMerkBinding, private val mFragment: HomeFragment): (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // Hidden before checking the outcome, so the spinner stops on both success and failure.
        mDialog.btmSheetMerkProgressBar.visibility = View.GONE
        // Add a colour-card entry for the card matching the selected brand
        mFragment.viewModel.listKartu.firstOrNull { it.kode == mFragment.viewModel.merk }?.let { kartu ->
            mFragment.viewModel.listBarang.add(BarangModel(invgol = "KW", nama_barang = "KARTU WARNA", nama = kartu.nama))
        }
        if (isSuccess) {
            mDialog.btmSheetMerkRvData.run{
                layoutManager = GridLayoutManager(context, mFragment.mSpan)
                // Column count comes from the fragment's mSpan, and the list passed here already
                // holds the colour card added above.
                adapter = BarangAdapter(mFragment.viewModel.listBarang,
                    callback = MerkItemClickHandler(mDialog, mFragment)
                )
                addOnScrollListener(MerkScrollListener(mDialog, mFragment))
            }
        }
    }
}
