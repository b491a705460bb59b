/*
 * Shows TagihanModel rows of three kinds, chosen per item by view_type: a header with the status,
 * a total row and an invoice row. getItemViewType feeds onCreateViewHolder, which inflates the
 * matching binding, and onBindViewHolder fills whichever binding the holder was built with.
 * isHistory is fixed at construction and switches invoice rows between a history view and a
 * selectable view. In the selectable view, checkbox toggles are written back into the list's
 * models and reported through callback.
 */
package com.zalrorix.myindana.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.databinding.RvHeaderBinding
import com.zalrorix.myindana.databinding.RvInvoiceBinding
import com.zalrorix.myindana.databinding.RvOrderTailBinding
import java.text.NumberFormat

class TagihanAdapter(
    var listData: ArrayList<TagihanModel>,
    val isHistory: Boolean,
    val callback: (String, TagihanModel) -> Unit
) :
    RecyclerView.Adapter<TagihanAdapter.ViewHolder>() {

    /**
     * Nested rather than inner because it needs nothing from the adapter; only the binding for the
     * holder's row kind is non-null.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var headBinding: RvHeaderBinding? = null
        var bodyBinding: RvInvoiceBinding? = null
        var tailBinding: RvOrderTailBinding? = null

        constructor(binding: RvInvoiceBinding) : super(binding.root) {
            bodyBinding = binding
        }

        constructor(binding: RvOrderTailBinding) : super(binding.root) {
            tailBinding = binding
        }

        constructor(binding: RvHeaderBinding) : super(binding.root) {
            headBinding = binding
        }
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            GlobalVar.ITEM_VIEW_TYPE_HEADER -> ViewHolder(
                RvHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            GlobalVar.ITEM_VIEW_TYPE_LOADING -> ViewHolder(
                RvOrderTailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> ViewHolder(
                RvInvoiceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Items without a view_type are treated as type 1, and any type other than the header and
        // loading constants falls through to the invoice layout.
        return listData[position].view_type ?: 1
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        val model = listData[position]
        if (holder.itemViewType == GlobalVar.ITEM_VIEW_TYPE_HEADER) {
            holder.headBinding?.let {
                it.rvHeaderLblTitle.text = model.status
            }
        } else if (holder.itemViewType == GlobalVar.ITEM_VIEW_TYPE_LOADING) {
            holder.tailBinding?.let {
                it.rvOrderTailLblHTotal.text = "Total"
                // The total row shows the item's amount with locale grouping, e.g. 150000 becomes
                // "Rp 150,000" in an English locale.
                it.rvOrderTailLblTotal.text =
                    "Rp ${NumberFormat.getNumberInstance().format(model.amount)}"
            }
        } else {
            holder.bodyBinding?.let {
                it.rvInvoiceLblTanggal.text =
                    if (isHistory) model.tgl_inv?.take(11) else model.tgl_inv
                it.rvInvoiceLblKode.text = model.kode_inv
                it.rvInvoiceLblJumlah.text =
                    "Rp " + NumberFormat.getNumberInstance()
                        .format(if (isHistory) model.amount else model.sisa)

                it.rvInvoiceBtnKwitansi.visibility = View.VISIBLE
                // The receipt button is wired in both modes and reports "Inv" with the row's
                // model.
                it.rvInvoiceBtnKwitansi.setOnClickListener {
                    callback("Inv", model)
                }

                if (!isHistory) {
                    it.rvInvoiceImgCheck.visibility = View.VISIBLE
                    it.rvInvoiceImgCheck.setImageResource(if (model.is_selected) R.drawable.ic_round_check_box_24 else R.drawable.ic_round_check_box_outline_blank_24)
                    // A click toggles is_selected on the model itself, so the choice survives
                    // scrolling and rebinding. The icon is updated directly rather than through a
                    // notify, and then "Check" hands the model to the caller.
                    it.root.setOnClickListener { _ ->
                        model.is_selected = !model.is_selected
                        it.rvInvoiceImgCheck.setImageResource(if (model.is_selected) R.drawable.ic_round_check_box_24 else R.drawable.ic_round_check_box_outline_blank_24)
                        callback("Check", model)
                    }
                } else it.rvInvoiceImgCheck.visibility = View.GONE
            }
        }
    }
}
