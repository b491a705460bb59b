/*
 * Hides the invoice sheet's progress bar once the base64 PDF data arrives, then has NewsFragment
 * show it wrapped in an Image64Model together with the invoice's img_fp as text.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import com.zalrorix.myindana.Models.Image64Model
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.databinding.BottomSheetInvBinding

internal class InvoicePdfLoadedCallback(
    private val mDialog: BottomSheetInvBinding,
    private val fragment: NewsFragment,
    private val pTagihan: TagihanModel
) : Function1<String, Unit> {
    override fun invoke(pImg64: String) {
        mDialog.btmSheetInvProgressBar.visibility = View.GONE
        fragment.showPdfFile(Image64Model(img64 = pImg64), pTagihan.img_fp.toString())
    }
}
