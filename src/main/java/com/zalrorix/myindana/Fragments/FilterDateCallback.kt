/*
 * Handles a newly picked start date by storing it in the shared start-date ref and its label. When
 * the start then falls after the end date, it moves the end date up to match, so the range never
 * runs backwards.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.databinding.DialogOrderFilterBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

class FilterDateCallback(private val mTglAwal: Ref.ObjectRef<String>, private val mDialog: DialogOrderFilterBinding, private val mFormatter: SimpleDateFormat, private val mTglAkhir: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(pTgl: String) {
        mTglAwal.element = pTgl
        mDialog.dialogOrderFilterLblTglAwal.text = mTglAwal.element
        // [START] Check Date Range
        val mStart = Calendar.getInstance()
        val mEnd = Calendar.getInstance()
        mFormatter.parse(mTglAwal.element)?.let { mStart.time = it }
        mFormatter.parse(mTglAkhir.element)?.let { mEnd.time = it }
        // Calendar compares by time, so equal dates leave the end date untouched.
        if (mStart>mEnd){ mTglAkhir.element = pTgl;mDialog.dialogOrderFilterLblTglAkhir.text = mTglAkhir.element }
        // [END] Check Date Range
    }

}
