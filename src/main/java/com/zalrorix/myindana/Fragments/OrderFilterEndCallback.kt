/*
 * Handles a newly picked end date for the order filter dialog. It writes the date into a Ref
 * holder shared with the caller and OrderFilterStartCallback, updates the end label, then parses
 * both dates with the shared formatter to keep start no later than end.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.databinding.DialogOrderFilterBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

@Suppress("DEPRECATION")
internal class OrderFilterEndCallback(
    tglAkhir: Ref.ObjectRef<String>,
    private val mDialog: DialogOrderFilterBinding,
    private val mFormatter: SimpleDateFormat,
    tglAwal: Ref.ObjectRef<String>,
) : Function1<String, Unit> {
    private val tglAwal: Ref.ObjectRef<String>
    private val tglAkhir: Ref.ObjectRef<String>
    override fun invoke(pTgl: String) {
        tglAkhir.element = pTgl
        mDialog.dialogOrderFilterLblTglAkhir.text = tglAkhir.element

        // Both calendars begin at the current time, so a side whose parse yields null is compared
        // as "now".
        val dateStart =
            Calendar.getInstance()
        val dateEnd =
            Calendar.getInstance()
        var date: Date? = mFormatter.parse(tglAwal.element)
        if (date != null) dateStart.time = date
        date = mFormatter.parse(tglAkhir.element)
        if (date != null) dateEnd.time = date
        // An end earlier than the start pulls the start back to the same date, keeping the range
        // ordered.
        if (dateStart > dateEnd) {
            // Example: start is the 15th and the picked end is the 10th, so start > end and both
            // labels end up showing the 10th.
            tglAwal.element = pTgl
            mDialog.dialogOrderFilterLblTglAwal.text = tglAwal.element
        }
    }

    /**
     * The holders are stored by reference, so writes to element are seen by the caller and the
     * start callback.
     */
    init {
        this.tglAwal = tglAwal
        this.tglAkhir = tglAkhir
    }
}
