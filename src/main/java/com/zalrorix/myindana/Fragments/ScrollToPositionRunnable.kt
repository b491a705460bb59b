/*
 * Smoothly scrolls the order list so item 5 lands at the top, using SnapSmoothScroller. It does
 * nothing if the binding, list or layout manager is null.
 */
package com.zalrorix.myindana.Fragments

import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.databinding.FragmentMOrderBinding

class ScrollToPositionRunnable(private val fragment: MOrderFragment) : Runnable {
    override fun run() {
        val smoothScroller =
            SnapSmoothScroller(fragment.context)
        smoothScroller.targetPosition = 5
        fragment.binding?.frMOrderRvData?.layoutManager?.startSmoothScroll(smoothScroller)
    }
}
