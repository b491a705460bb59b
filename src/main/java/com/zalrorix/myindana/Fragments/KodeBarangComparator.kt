/*
 * Orders items by the string form of kode_barang, compared lexicographically, so "10" sorts before
 * "9".
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Models.BarangModel
import kotlin.comparisons.compareValues

class KodeBarangComparator : Comparator<BarangModel> {
    override fun compare(a: BarangModel, b: BarangModel): Int = compareValues(
        a.kode_barang.toString(),
        b.kode_barang.toString()
    )
}
