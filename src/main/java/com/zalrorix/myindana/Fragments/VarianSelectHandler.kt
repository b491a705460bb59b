/*
 * Copies a variant's selected state onto the first entry in listVarian with the same warna. If
 * there is no match, nothing changes.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Models.BarangModel
import java.util.ArrayList

class VarianSelectHandler(
    private val listVarian: ArrayList<BarangModel>
) : (BarangModel) -> Unit {
    override fun invoke(pVar: BarangModel) {
        listVarian.find { it.warna == pVar.warna }?.isSelected = pVar.isSelected
    }
}
