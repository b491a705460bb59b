/*
 * Stores a newly picked end date for the order filter dialog and shows it on its label. If the
 * start date would then fall after it, the start date is set to the same day as well.
 */
package com.zalrorix.myindana.Fragments

internal class InvoiceDatePickedCallback(
    private val mTglAkhir: kotlin.jvm.internal.Ref.ObjectRef<String>,
    private val mDialog: com.zalrorix.myindana.databinding.DialogOrderFilterBinding,
    private val mFormatter: java.text.SimpleDateFormat,
    private val mTglAwal: kotlin.jvm.internal.Ref.ObjectRef<String>
) : (String) -> Unit {
    override fun invoke(pTgl: String) {
        mTglAkhir.element = pTgl
        mDialog.dialogOrderFilterLblTglAkhir.text = mTglAkhir.element
        val start = java.util.Calendar.getInstance()
        val end = java.util.Calendar.getInstance()
        mFormatter.parse(mTglAwal.element)?.let {
            start.time = it
        }
        mFormatter.parse(mTglAkhir.element)?.let {
            end.time = it
        }
        // Calendars compare by time. For example, a start of the 10th and an end of the 5th moves
        // the start to the 5th.
        if (start > end) {
            mTglAwal.element = pTgl
            mDialog.dialogOrderFilterLblTglAwal.text = mTglAwal.element
        }
    }
}
