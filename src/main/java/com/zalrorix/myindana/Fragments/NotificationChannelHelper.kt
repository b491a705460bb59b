/*
 * Builds a NotificationChannel from the given id, name and importance without registering it,
 * which needs API level 26; noop does nothing.
 */
package com.zalrorix.myindana.Fragments

import android.app.NotificationChannel

internal object NotificationChannelHelper {
    fun create(
        channelId: String,
        channelName: CharSequence,
        importance: Int,
    ): NotificationChannel = NotificationChannel(channelId, channelName, importance)

    fun noop() {
        // Intentionally empty.
    }
}
