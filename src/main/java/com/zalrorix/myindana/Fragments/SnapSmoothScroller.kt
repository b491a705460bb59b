package com.zalrorix.myindana.Fragments

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

// Aligns the target item with the top of the list when scrolling.
class SnapSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    /**
     * Only vertical scrolls snap to start; horizontal keeps the default.
     */
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
