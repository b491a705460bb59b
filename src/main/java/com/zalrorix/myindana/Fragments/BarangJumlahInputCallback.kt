/*
 * Applies a quantity typed into the numeric input to one product row. The entry in the shared list
 * with the same kode_barang and the row's own model both get the parsed value. The sheet's total
 * label is then recomputed from the whole list and the row at pPos is redrawn.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Adapters.VarianAdapter
import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.databinding.BottomSheetBarangBinding

import java.text.NumberFormat

import kotlin.jvm.internal.Ref

internal class BarangJumlahInputCallback(
    private val listBarang: Ref.ObjectRef<ArrayList<BarangModel>>,
    private val mDialog: BottomSheetBarangBinding,
    private val pData: BarangModel,
    private val pPos: Int,
) : (String) -> Unit {
    override fun invoke(pJml: String) {
        listBarang.element
            .firstOrNull { it.kode_barang == pData.kode_barang }
            ?.let { it.jumlah = pJml.toInt() }

        mDialog.btmSheetBarangLblHarga.text =
            "Rp " + NumberFormat.getIntegerInstance().format(
                listBarang.element.sumOf { (it.jumlah ?: 0) * (it.harga ?: 0) }
            )

        pData.jumlah = pJml.toInt()
        (mDialog.btmSheetBarangRvData.adapter as? VarianAdapter)?.notifyItemChanged(pPos)
    }
}
