/*
 * Shows SimpleModel items in one of two row layouts, chosen once by tipe: 2 selects the second
 * layout and any other value the first. onCreateViewHolder inflates the chosen binding and wraps
 * it in a holder that stores it in the matching field, leaving the other field null.
 * onBindViewHolder then fills that binding with kode and nama and wires a row click to callback.
 */
package com.zalrorix.myindana.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.databinding.RvSimpleList2Binding
import com.zalrorix.myindana.databinding.RvSimpleListBinding

class SimpleAdapter(
    val listData: ArrayList<SimpleModel>,
    val tipe: Int = 1,
    val callback: (SimpleModel) -> Unit
) :
    RecyclerView.Adapter<SimpleAdapter.ViewHolder>() {

    /**
     * Only one of the two binding fields is set, depending on which constructor built the holder.
     */
    inner class ViewHolder : RecyclerView.ViewHolder {
        var simple2Binding: RvSimpleList2Binding? = null
        var simple1Binding: RvSimpleListBinding? = null

        constructor(binding: RvSimpleListBinding) : super(binding.root) {
            simple1Binding = binding
        }

        constructor(binding: RvSimpleList2Binding) : super(binding.root) {
            simple2Binding = binding
        }
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = if (tipe == 2) RvSimpleList2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ) else RvSimpleListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The casts hold because the same tipe test picked the binding above; viewType is ignored,
        // so every row uses one layout.
        return when (tipe) {
            2 -> ViewHolder(binding as RvSimpleList2Binding)
            else -> ViewHolder(binding as RvSimpleListBinding)
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        val model = listData[position]
        if (tipe == 2) {
            holder.simple2Binding?.let {
                it.rvSimpleList2LblTitle.text = model.kode
                it.rvSimpleList2LblSubtitle.text = model.nama
                // The listener is set on every bind, so a recycled row reports the model now at
                // its position and not an earlier one.
                it.root.setOnClickListener {
                    callback(model)
                }
            }
        } else {
            holder.simple1Binding?.let {
                it.rvSimpleListLblTitle.text = model.kode
                it.rvSimpleListLblSubtitle.text = model.nama
                it.root.setOnClickListener {
                    callback(model)
                }
            }
        }
    }

}
