/*
 * Passes the received BarangModel list unchanged to setRecyclerViewMerk, the same target
 * KategoriListCallback uses.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Models.BarangModel

internal class MerkListCallback(
    private val homeFragment: HomeFragment,
) : (ArrayList<BarangModel>) -> Unit {
    override fun invoke(arrData: ArrayList<BarangModel>) {
        homeFragment.setRecyclerViewMerk(arrData)
    }
}
