/*
 * Drives a fixed six-row order screen in which header rows alternate with nested lists: a kategori
 * grid at row 1, a horizontal merk list at row 3 and a barang grid at row 5. A pick in a nested
 * list reports through callback with the tag "kategori", "merk" or "barang", and may rewrite
 * header titles stored in listData and rebind the rows below it. updateMerk and updateBarang swap
 * in new lists and rebind the rows that depend on them.
 */
package com.zalrorix.myindana.Adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.databinding.RvMOrderBody1Binding
import com.zalrorix.myindana.databinding.RvMOrderBody2Binding
import com.zalrorix.myindana.databinding.RvMOrderHeadBinding

/**
 * listData is read at positions 0, 2 and 4, and written at 2 and 4, so it needs at least five
 * entries. The three list fields are vars because the update methods replace them.
 */
class MOrderAdapter(val listData: ArrayList<SimpleModel>,
                    var listKategori: ArrayList<BarangModel>,
                    var listMerk: ArrayList<BarangModel>,
                    var listBarang: ArrayList<BarangModel>,
                    val callback: (pId:String,pData:BarangModel) -> Unit) :
    RecyclerView.Adapter<MOrderAdapter.ViewHolder>() {
    /**
     * Exactly one of the three bindings is set, chosen by the constructor used. onBindViewHolder
     * reaches them through ?.let, so a holder with the wrong binding for its position binds
     * nothing.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var headBinding: RvMOrderHeadBinding? = null
        var body1Binding: RvMOrderBody1Binding? = null
        var body2Binding: RvMOrderBody2Binding? = null

        constructor(binding: RvMOrderHeadBinding) : super(binding.root) {
            headBinding = binding
        }

        constructor(binding: RvMOrderBody1Binding) : super(binding.root) {
            body1Binding = binding
        }

        constructor(binding: RvMOrderBody2Binding) : super(binding.root) {
            body2Binding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType: 1 and 2 pick the body layouts, and every other
        // value inflates a header.
        return when (viewType) {
            1 -> {
                val binding =
                    RvMOrderBody1Binding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }
            2 -> {
                val binding =
                    RvMOrderBody2Binding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }
            else -> {
                val binding =
                    RvMOrderHeadBinding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        // The count is fixed and does not depend on the list sizes. Positions 0 to 5 are all
        // mapped in getItemViewType.
        return 6
    }

    fun updateMerk(newData:ArrayList<BarangModel>){
        listMerk = newData
        // Header 4 defaults to the first merk's name. For example, if newData starts with merk
        // "X", row 4 shows "X". An empty list leaves the title blank.
        listData[4].nama = listMerk.firstOrNull()?.merk ?: ""
        // Rows 2 to 5 are refreshed because row 2's subtitle counts listMerk, row 3 rebuilds the
        // merk list, row 4 shows the title and row 5 holds the barang grid.
        notifyItemChanged(2)
        notifyItemChanged(3)
        notifyItemChanged(4)
        notifyItemChanged(5)
    }

    fun updateBarang(newData:ArrayList<BarangModel>){
        listBarang = newData
        // Only the barang grid at row 5 depends on listBarang.
        notifyItemChanged(5)
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0, 2 and 4 are headers. Positions 1 and 5 share the body-1 layout but get
        // different column counts and adapters in onBindViewHolder.
        return when (position) {
            1 -> { // body-1: list kategori
                1
            }
            3 -> { // body-2: list merk
                2
            }
            5 -> { // body-1: list barang
                1
            }
            else -> {// head
                0
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (position) {
            1 -> {
                holder.body1Binding?.let { binding ->
                    with(binding.rvMOrderBody1RvData) {
                        // A new layout manager and a new adapter are made on every bind, so the
                        // nested list is always rebuilt from the current listKategori.
                        layoutManager = GridLayoutManager(context, 5)
                        // The caller is told first. Then header 2 takes the kategori name, and the
                        // merk header is blanked because the earlier merk choice no longer
                        // applies.
                        adapter = MKategoriAdapter(listKategori){ pData ->
                            callback.invoke("kategori",pData)
                            listData[2].nama = pData.kategori.toString()
                            listData[4].nama = ""
                            notifyItemChanged(2)
                            notifyItemChanged(3)
                            notifyItemChanged(4)
                            notifyItemChanged(5)
                        }
                    }
                }
            }
            3 -> {
                holder.body2Binding?.let { binding ->
                    with(binding.rvMOrderBody2RvData) {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = MMerkAdapter(listMerk){ pData ->
                            callback.invoke("merk",pData)
                            // The chosen merk becomes the title of header 4. clear() empties, in
                            // place, the list object last passed to the constructor or to
                            // updateBarang. Row 5 then rebinds over an empty list until
                            // updateBarang supplies another.
                            listData[4].nama = pData.merk.toString()
                            listBarang.clear()
                            notifyItemChanged(4)
                            notifyItemChanged(5)
                        }
                    }
                }
            }
            5 -> {
                holder.body1Binding?.let { binding ->
                    with(binding.rvMOrderBody1RvData) {
                        layoutManager = GridLayoutManager(context, 3)
                        adapter = BarangAdapter(listBarang){ pData ->
                            callback.invoke("barang",pData)
                        }
                    }
                    // Tells the adapter just created to redraw all its items from listBarang.
                    binding.rvMOrderBody1RvData.adapter?.notifyDataSetChanged()
                }
            }
            else -> {
                holder.headBinding?.let { binding ->
                    val model = listData[position]
                    when (position) {
                        2 -> {
                            binding.rvMOrderHeadLblTitle.text = model.nama
                            // The subtitle shows the merk count, for example "(3 items)" for three
                            // merks. It is empty when there are none.
                            binding.rvMOrderHeadLblSubtitle.text = if (listMerk.size > 0) "(${listMerk.size} items)" else ""
                        }
                        4 -> {
                            binding.rvMOrderHeadLblTitle.text = model.nama
                            binding.rvMOrderHeadLblSubtitle.text = ""
                        }
                        else -> {
                            binding.rvMOrderHeadLblTitle.text = "Kategori Cat"
                            binding.rvMOrderHeadLblSubtitle.text = ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Flag 0 is Base64.DEFAULT. Invalid base64 throws, and the exception is turned into null.
     * BitmapFactory also returns null for bytes that are not an image.
     */
    private fun toBitmap(pGambar64: String): Bitmap? {
        return try {
            val decodedBytes: ByteArray = Base64.decode(pGambar64, 0)
            // get the file to bitmap
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        } catch (e: Exception) {
            null
        }
    }



}
