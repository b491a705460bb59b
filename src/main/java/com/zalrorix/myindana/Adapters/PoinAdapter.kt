/*
 * Shows a list of PoinModel entries as rows with a date, a reference-plus-note text and a signed
 * amount, and stripes the rows by position. The RecyclerView creates holders through
 * onCreateViewHolder, and onBindViewHolder fills each one from listData. refresh swaps in a whole
 * new list and redraws every row.
 */
package com.zalrorix.myindana.Adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.Models.PoinModel
import com.zalrorix.myindana.databinding.RvPoinBinding
import java.text.NumberFormat

class PoinAdapter(var listData: ArrayList<PoinModel>) :
    RecyclerView.Adapter<PoinAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RvPoinBinding) : RecyclerView.ViewHolder(binding.root) {
        val clBG: ConstraintLayout = binding.rvPoinClBG

        fun bindViewItems(pData: PoinModel) {
            binding.rvPoinLblTanggal.text = pData.tanggal
            binding.rvPoinLblNote.text = "${pData.kode_ref}\n${pData.notes}"
            // The amount shown is qty_in + qty_out with nulls counted as 0, and a minus sign is
            // added whenever qty_out is positive; e.g. qty_in null and qty_out 2500 give
            // "-Rp2,500" in an English locale.
            binding.rvPoinLblNominal.text =
                "${if ((pData.qty_out ?: 0) > 0) "-" else ""}Rp" + NumberFormat.getIntegerInstance()
                    .format((pData.qty_in ?: 0) + (pData.qty_out ?: 0))
        }
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvPoinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        holder.bindViewItems(listData[position])
        // Even positions get the parsed tint and odd ones stay transparent; both branches set a
        // color, so a recycled row never keeps a stale stripe.
        holder.clBG.setBackgroundColor(if (position.rem(2) == 1) Color.TRANSPARENT else Color.parseColor(
            "#e3efff"))
        holder.clBG.alpha = 0.8f
    }

    fun refresh(newData: ArrayList<PoinModel>) {
        listData = newData
        notifyDataSetChanged()
    }
}
