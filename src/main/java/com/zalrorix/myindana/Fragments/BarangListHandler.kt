/*
 * Hides the order screen's progress bar when an item list arrives and, only on the initial call,
 * shows a dialog of the items sorted by kode_barang.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import com.zalrorix.myindana.Models.BarangModel
import java.util.ArrayList

class BarangListHandler(
    private val fragment: MOrderFragment
) : (Boolean, ArrayList<BarangModel>) -> Unit {
    override fun invoke(init: Boolean, pList: ArrayList<BarangModel>) {
        fragment.binding?.frMOrderProgressBar?.visibility = View.INVISIBLE

        if (init)
            fragment.showBarangDialog(ArrayList(pList.sortedWith(KodeBarangComparator())))
    }
}
