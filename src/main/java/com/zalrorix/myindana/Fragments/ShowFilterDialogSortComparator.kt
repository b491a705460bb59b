/*
 * Orders items by kode_barang compared as text, so "10" sorts before "9".
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Models.BarangModel

import kotlin.comparisons.compareValues

class ShowFilterDialogSortComparator: Comparator<BarangModel> {
    override fun compare(a: BarangModel, b: BarangModel): Int {
        return  compareValues("${a.kode_barang}", "${b.kode_barang}")
    }
}
