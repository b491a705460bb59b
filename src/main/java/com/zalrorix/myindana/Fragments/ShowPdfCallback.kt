/*
 * Hides the invoice progress bar, then passes the received base64 data, wrapped in an
 * Image64Model, to the fragment's showPdfFile together with the invoice's img_fp.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import com.zalrorix.myindana.Models.Image64Model
import com.zalrorix.myindana.Models.TagihanModel

class ShowPdfCallback(private val fragment: MInvoiceFragment, private val pTagihan: TagihanModel): ((String) -> Unit) {
    override fun invoke(pImg64: String) {
        fragment.binding?.frMInvoiceProgressBar?.visibility = View.GONE
        fragment.showPdfFile(Image64Model(img64 = pImg64), pTagihan.img_fp.toString())
    }
}
