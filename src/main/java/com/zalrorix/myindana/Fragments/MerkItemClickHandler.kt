/*
 * Handles a tap on an item in the brand sheet, and ignores it while the fragment has a fetch in
 * progress. Items whose invgol is "KW" are treated as links held in nama and are opened in another
 * app. Any other item has its variants fetched and shown in a dialog, sorted by code.
 */
package com.zalrorix.myindana.Fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.databinding.BottomSheetMerkBinding

internal class MerkItemClickHandler(
    private val mDialog: BottomSheetMerkBinding,
    private val fragment: HomeFragment
) : (BarangModel) -> Unit {
    override fun invoke(barang: BarangModel) {
        if (fragment.onProgress) {
            return
        }
        if (barang.invgol == "KW") {
            try {
                val nIntent = Intent(Intent.ACTION_VIEW)
                // nama is parsed as a URI and offered first as a PDF.
                nIntent.setDataAndType(Uri.parse(barang.nama), "application/pdf")
                fragment.startActivity(nIntent)
            } catch (_: Exception) {
                // If startActivity throws, for example because no app handles PDFs, the same URI
                // is tried again as HTML. A second failure does nothing.
                try {
                    val nIntent = Intent(Intent.ACTION_VIEW)
                    nIntent.setDataAndType(Uri.parse(barang.nama), "text/html")
                    fragment.startActivity(nIntent)
                } catch (_: Exception) {
                }
            }
        } else {
            mDialog.btmSheetMerkProgressBar.visibility = View.VISIBLE
            // The spinner on the merk sheet is hidden in the callback whatever the result.
            fragment.getBarangVarian(barang.invgol.toString(), { found, pList ->
                mDialog.btmSheetMerkProgressBar.visibility = View.GONE
                if (found) {
                    fragment.showBarangDialog(ArrayList(pList.sortedBy { it.kode_barang.toString() }))
                }
            })
        }
    }
}
