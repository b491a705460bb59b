/*
 * Passes the received BarangModel list unchanged to HomeFragment's setRecyclerViewMerk and does
 * nothing else.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Models.BarangModel

internal class KategoriListCallback(
    private val homeFragment: HomeFragment,
) : (ArrayList<BarangModel>) -> Unit {
    override fun invoke(arrData: ArrayList<BarangModel>) {
        homeFragment.setRecyclerViewMerk(arrData)
    }
}
