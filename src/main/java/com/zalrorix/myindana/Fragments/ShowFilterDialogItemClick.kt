/*
 * Tap handler for a product in the filter grid. Taps are ignored while the fragment is busy;
 * otherwise it shows the progress bar and requests variants for the item's invgol.
 */
package com.zalrorix.myindana.Fragments

import android.view.View

import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.databinding.BottomSheetOrderBinding

class ShowFilterDialogItemClick(private val fragment: MOrderFragment, private val mDialog: BottomSheetOrderBinding) : (BarangModel) -> Unit {
    override fun invoke(pBarang: BarangModel) {
        if(fragment.onProgress) return

        mDialog.btmSheetOrderProgressBar.visibility = View.VISIBLE
        fragment.getBarangVarian("${pBarang.invgol}", ShowFilterDialogLoad(mDialog, fragment))
    }
}
