/*
 * Handles picking the end date in the order filter dialog. It stores and shows the date. If the
 * start date, parsed with the same formatter, is then later than it, the start is moved to the new
 * end date.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.databinding.DialogOrderFilterBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

class TglAkhirChangedListener(
    private val mTglAkhir: Ref.ObjectRef<String>,
    private val mDialog: DialogOrderFilterBinding,
    private val mFormatter: SimpleDateFormat,
    private val mTglAwal: Ref.ObjectRef<String>
) : (String) -> Unit {
    override fun invoke(pTgl: String) {
        mTglAkhir.element = pTgl
        mDialog.dialogOrderFilterLblTglAkhir.text = mTglAkhir.element
        // Both calendars start at now, so a null parse leaves that side at the current time.
        val calAwal = Calendar.getInstance()
        val calAkhir = Calendar.getInstance()
        mFormatter.parse(mTglAwal.element)?.also { date ->
            calAwal.time = date
        }
        mFormatter.parse(mTglAkhir.element)?.also { date ->
            calAkhir.time = date
        }

        // Calendar comparison is by instant.
        if (calAwal > calAkhir) {
            mTglAwal.element = pTgl
            mDialog.dialogOrderFilterLblTglAwal.text = mTglAwal.element
        }
    }
}
