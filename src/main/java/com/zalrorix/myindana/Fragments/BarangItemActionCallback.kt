/*
 * Handles per-row actions from the product bottom sheet's variant list, chosen by the action
 * string. Add and Sub change the row's quantity, copy it to the entry in the shared list with the
 * same kode_barang, recompute the sheet's total label and redraw the row. Del removes the row by
 * position and recomputes the total. Edit opens a numeric input whose result
 * BarangJumlahInputCallback applies. The list sits in a shared reference holder, so this callback,
 * the input callback and the sheet all work on one list.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Adapters.VarianAdapter
import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.databinding.BottomSheetBarangBinding

import java.text.NumberFormat

import kotlin.jvm.internal.Ref

internal class BarangItemActionCallback(
    private val listBarang: Ref.ObjectRef<ArrayList<BarangModel>>,
    private val mDialog: BottomSheetBarangBinding,
    private val homeFragment: HomeFragment,
) : (String, Int, BarangModel) -> Unit {
    override fun invoke(pTipe: String, pPos: Int, pData: BarangModel) {
        when (pTipe) {
            "Add" -> {
                // Quantity plus one, with a floor of 1; a null quantity counts as 0, so it becomes
                // 1.
                val jml = if ((pData.jumlah ?: 0) + 1 < 1) 1 else (pData.jumlah ?: 0) + 1

                listBarang.element
                    .firstOrNull { it.kode_barang == pData.kode_barang }
                    ?.let { it.jumlah = jml }

                // The total sums quantity times price over every row, counting nulls as 0, e.g.
                // 2×5000 + 1×3000 gives 13000, grouped by the default locale.
                mDialog.btmSheetBarangLblHarga.text =
                    "Rp " + NumberFormat.getIntegerInstance().format(
                        listBarang.element.sumOf { (it.jumlah ?: 0) * (it.harga ?: 0) }
                    )

                pData.jumlah = jml
                (mDialog.btmSheetBarangRvData.adapter as? VarianAdapter)?.notifyItemChanged(pPos)
            }
            "Del" -> {
                // No redraw is requested for the removed row here; only the total label is
                // refreshed.
                listBarang.element.removeAt(pPos)
                mDialog.btmSheetBarangLblHarga.text =
                    "Rp " + NumberFormat.getIntegerInstance().format(
                        listBarang.element.sumOf { (it.jumlah ?: 0) * (it.harga ?: 0) }
                    )
            }
            "Sub" -> {
                // Quantity minus one, never below 1: a quantity of 1 stays 1, and 3 becomes 2.
                val jml = if ((pData.jumlah ?: 0) - 1 < 1) 1 else (pData.jumlah ?: 0) - 1

                listBarang.element
                    .firstOrNull { it.kode_barang == pData.kode_barang }
                    ?.let { it.jumlah = jml }

                mDialog.btmSheetBarangLblHarga.text =
                    "Rp " + NumberFormat.getIntegerInstance().format(
                        listBarang.element.sumOf { (it.jumlah ?: 0) * (it.harga ?: 0) }
                    )

                pData.jumlah = jml
                (mDialog.btmSheetBarangRvData.adapter as? VarianAdapter)?.notifyItemChanged(pPos)
            }
            "Edit" -> homeFragment.showEditTextNumber(
                (pData.jumlah ?: 0).toString(),
                "Jumlah",
                BarangJumlahInputCallback(
                    listBarang = listBarang,
                    mDialog    = mDialog,
                    pData      = pData,
                    pPos       = pPos,
                )
            )
        }
    }
}
