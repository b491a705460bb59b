/*
 * Moves the scroll from the Timer thread onto the UI thread, and nothing happens if there is no
 * activity.
 */
package com.zalrorix.myindana.Fragments

import java.util.TimerTask

class ScrollTimerTask(private val fragment: MOrderFragment) : TimerTask() {
    override fun run() {
        fragment.activity?.runOnUiThread(ScrollToPositionRunnable(fragment))
    }
}
