/*
 * Applies a quantity typed into the number editor. It sets jumlah on the first list entry with the
 * same kode_barang and on pData, recomputes the jumlah × harga total label over the list, and
 * redraws row pPos.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.Adapters.VarianAdapter
import com.zalrorix.myindana.databinding.BottomSheetBarangBinding

import java.text.NumberFormat

import kotlin.jvm.internal.Ref

class ShowBarangDialogJumlahAction(private val listBarang: Ref.ObjectRef<ArrayList<BarangModel>>, private val mDialog: BottomSheetBarangBinding,
                                   private val pData: BarangModel, private val pPos: Int): (String) -> Unit {
    override fun invoke(pJml: String) {
        val i = listBarang.element.find {
            it.kode_barang == pData.kode_barang
        }
        // toInt throws NumberFormatException on empty or non-numeric text.
        i?.jumlah = pJml.toInt()
        mDialog.btmSheetBarangLblHarga.text =
        "Rp ${NumberFormat.getIntegerInstance().format(listBarang.element.sumOf { (it.jumlah ?: 0) * (it.harga ?: 0) })}"

        pData.jumlah = pJml.toInt()
        val mAdapter = mDialog.btmSheetBarangRvData.adapter as? VarianAdapter
        mAdapter?.notifyItemChanged(pPos)
    }
}
