/*
 * Lists TagihanModel invoices with code, date, remaining balance and entered amount, striping rows
 * by position. Taps on the check icon and on the amount label go through callback with the item,
 * an action string ("Check" or "Edit") and the position passed at bind time. Any change to the
 * data is left to the caller.
 */
package com.zalrorix.myindana.Adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.databinding.RvBayarBinding
import java.text.NumberFormat

class BayarDetailAdapter(var listData: ArrayList<TagihanModel>, val callback: (TagihanModel, String, Int) -> Unit): RecyclerView.Adapter<BayarDetailAdapter.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RvBayarBinding.inflate(layoutInflater,parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listData[position]
        holder.bindViewItems(data, position)
        // Odd positions are white and even ones get the tinted color, so position 0 is tinted, 1
        // white and 2 tinted; the 0.8 alpha applies to the whole row layout.
        if(position % 2 == 1){
            holder.clBG.setBackgroundColor(Color.WHITE)
        }else{
            holder.clBG.setBackgroundColor(Color.parseColor("#e3efff"))
        }
        holder.clBG.alpha = 0.8F
    }
    inner class ViewHolder(val binding: RvBayarBinding): RecyclerView.ViewHolder(binding.root){
        val clBG: ConstraintLayout = binding.rvBayarClBG
        fun bindViewItems(data: TagihanModel, pos: Int){
            binding.rvBayarLblKode.text = data.kode_inv
            binding.rvBayarLblTanggal.text = data.tgl_inv
            // Uses the device locale's integer grouping, so a sisa of 1500000 shows as "Rp
            // 1,500,000" in an English locale; a null amount is shown as 0.
            binding.rvBayarLblSisa.text = "Rp " + NumberFormat.getIntegerInstance().format(data.sisa)
            binding.rvBayarLblAmount.text = NumberFormat.getIntegerInstance().format(data.amount ?: 0)
            // The box is filled only for an amount above zero, so an amount of 0, a negative
            // amount or a null amount shows the empty outline.
            binding.rvBayarImgCheck.setImageResource(if ((data.amount?:0) > 0) R.drawable.ic_round_check_box_24 else R.drawable.ic_round_check_box_outline_blank_24)
            binding.rvBayarImgCheck.setOnClickListener {
                callback(data, "Check", pos)
            }
            binding.rvBayarLblAmount.setOnClickListener {
                callback(data, "Edit", pos)
            }
        }
    }
}
