/*
 * Handles row actions from the variant list in the barang bottom sheet, chosen by the pTipe
 * string: Edit, Del, Add or Sub. Each action changes the list held in listBarang and recomputes
 * the total label from it. Quantity changes update both the matching list entry and the tapped
 * row's model, then ask the VarianAdapter to redraw row i. Any other pTipe does nothing.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.Adapters.VarianAdapter
import com.zalrorix.myindana.databinding.BottomSheetBarangBinding

import java.text.NumberFormat

import kotlin.jvm.internal.Ref

class ShowBarangDialogItemAction(private val listBarang: Ref.ObjectRef<ArrayList<BarangModel>>, private val mDialog: BottomSheetBarangBinding, private val fragment: MOrderFragment) : (String, Int, BarangModel) -> Unit {
    override fun invoke(pTipe: String, i: Int, pData: BarangModel) {
        when(pTipe){
            "Edit" -> {
                // The number editor opens with the current jumlah, showing 0 when it is null.
                // ShowBarangDialogJumlahAction applies the value that is entered.
                fragment.showEditTextNumber(
                    "${pData.jumlah ?: 0}",
                    "Jumlah",
                    ShowBarangDialogJumlahAction(listBarang, mDialog, pData, i)
                )
            }
            "Del" -> {
                // i must be a valid index, or removeAt throws.
                listBarang.element.removeAt(i)
                // The total is the sum of jumlah × harga, with nulls counted as 0. For example,
                // 2×5000 + 1×3000 gives 13000, grouped per the default locale.
                mDialog.btmSheetBarangLblHarga.text =
                "Rp ${NumberFormat.getIntegerInstance().format(listBarang.element.sumOf { (it.jumlah ?: 0) * (it.harga ?: 0) })}"
            }
            "Add" -> {
                // In this branch the value always goes up by one, so a null jumlah becomes 1.
                var addValue = pData.jumlah ?: 0
                if (pTipe == "Add") addValue++
                else addValue--
                if (addValue < 1) addValue = 1

                val j = listBarang.element.find {
                    it.kode_barang == pData.kode_barang
                }
                j?.jumlah = addValue
                mDialog.btmSheetBarangLblHarga.text =
                "Rp ${NumberFormat.getIntegerInstance().format(listBarang.element.sumOf { (it.jumlah ?: 0) * (it.harga ?: 0) })}"

                pData.jumlah = addValue
                val mAdapter = mDialog.btmSheetBarangRvData.adapter as? VarianAdapter
                mAdapter?.notifyItemChanged(i)
            }
            "Sub" -> {
                // In this branch the value always goes down by one and is clamped to at least 1,
                // so jumlah 1 stays 1.
                var subValue = pData.jumlah ?: 0
                if (pTipe == "Add") subValue++
                else subValue--
                if (subValue < 1) subValue = 1

                val j = listBarang.element.find {
                    it.kode_barang == pData.kode_barang
                }
                j?.jumlah = subValue
                mDialog.btmSheetBarangLblHarga.text =
                "Rp ${NumberFormat.getIntegerInstance().format(listBarang.element.sumOf { (it.jumlah ?: 0) * (it.harga ?: 0) })}"

                pData.jumlah = subValue
                val mAdapter = mDialog.btmSheetBarangRvData.adapter as? VarianAdapter
                mAdapter?.notifyItemChanged(i)
            }
            else -> Unit
        }
    }
}
