/*
 * Handles a newly picked start date for the order filter dialog. It mirrors
 * OrderFilterEndCallback: the date goes into the shared Ref holder and label, then both dates are
 * parsed with the shared formatter, and an inverted range drags the end forward.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.databinding.DialogOrderFilterBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

@Suppress("DEPRECATION")
internal class OrderFilterStartCallback(
    tglAwal: Ref.ObjectRef<String>,
    private val mDialog: DialogOrderFilterBinding,
    private val mFormatter: SimpleDateFormat,
    tglAkhir: Ref.ObjectRef<String>,
) : Function1<String, Unit> {
    private val tglAwal: Ref.ObjectRef<String>
    private val tglAkhir: Ref.ObjectRef<String>
    override fun invoke(pTgl: String) {
        tglAwal.element = pTgl
        mDialog.dialogOrderFilterLblTglAwal.text = tglAwal.element

        // Each calendar defaults to the current time, so a side whose parse gives null compares as
        // "now".
        val dateStart =
            Calendar.getInstance()
        val dateEnd =
            Calendar.getInstance()
        var date = mFormatter.parse(tglAwal.element)
        if (date != null) dateStart.time = date
        date = mFormatter.parse(tglAkhir.element)
        if (date != null) dateEnd.time = date
        // A start later than the end moves the end to the same date, so the range never inverts.
        if (dateStart > dateEnd) {
            // Example: end is the 10th and the picked start is the 15th, so the end becomes the
            // 15th too.
            tglAkhir.element = pTgl
            mDialog.dialogOrderFilterLblTglAkhir.text = tglAkhir.element
        }
    }

    /**
     * The same Ref objects as the caller's are kept, so updated dates reach the dialog that owns
     * them.
     */
    init {
        this.tglAwal = tglAwal
        this.tglAkhir = tglAkhir
    }
}
