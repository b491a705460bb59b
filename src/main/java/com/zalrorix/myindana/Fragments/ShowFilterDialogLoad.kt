/*
 * Completion callback for the variant request. It hides the progress bar and, on success, opens
 * the barang dialog with a copy of pList sorted by kode_barang.
 */
package com.zalrorix.myindana.Fragments

import android.view.View

import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.databinding.BottomSheetOrderBinding

class ShowFilterDialogLoad(private val mDialog: BottomSheetOrderBinding, private val fragment: MOrderFragment) : (Boolean, ArrayList<BarangModel>) -> Unit {
    override fun invoke(pFinish: Boolean, pList: ArrayList<BarangModel>) {
        mDialog.btmSheetOrderProgressBar.visibility = View.GONE
        if(pFinish) fragment.showBarangDialog(pList.sortedWith(ShowFilterDialogSortComparator()).toCollection(ArrayList()))
    }
}
