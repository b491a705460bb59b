/*
 * Swaps the search sheet's icon background: a cornered border when the sheet is fully expanded,
 * and a circle in any other state.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalrorix.myindana.R
import com.zalrorix.myindana.databinding.BottomSheetSearchBinding

class SearchSheetCallback(private val mDialog: BottomSheetSearchBinding) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            mDialog.btmSheetSearchClIcon.setBackgroundResource(R.drawable.border_corner1)
        } else {
            mDialog.btmSheetSearchClIcon.setBackgroundResource(R.drawable.border_circle1)
        }
    }

    /**
     * Nothing happens while sliding, so the icon changes only when a state change is reported.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
