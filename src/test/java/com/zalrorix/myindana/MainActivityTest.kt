/*
 * Checks MainActivity's startup without a stored token, the logged-out home and its links, push
 * messages before and after a pause, and the lifecycle with the update check. Each test builds its
 * own activity with setup() against the test server.
 */
package com.zalrorix.myindana

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.google.firebase.messaging.RemoteMessage
import com.zalrorix.myindana.Activities.MainActivity
import com.zalrorix.myindana.AppTest.Companion.view
import com.zalrorix.myindana.FirebaseServices.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun startWithoutTokenShowsLoggedOutHome() {
        val activity = launch()
        // Without a stored token no login request is sent, and the home destination shows once the
        // splash closes.
        waitFor("the splash to close") { activity.view<View>(R.id.main_clSplash).visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.view<View>(R.id.main_btmNavView).visibility)
        assertNull(server.last("getc_login"))
        assertEquals(R.id.nav_home, Navigation.findNavController(activity, R.id.main_container).currentDestination?.id)
    }

    @Test
    fun loggedOutHomeShowsSettingsNewsAndLinks() {
        val activity = launch()
        settle()
        assertEquals("Selamat Datang di MyZalrorix", activity.view<TextView>(R.id.fr_l_home_lblTitle).text)
        assertEquals("Versi 1.25", activity.view<TextView>(R.id.fr_l_home_lblVer).text)
        assertEquals("0812-3456-7000", activity.view<TextView>(R.id.fr_l_home_lblWA).text)
        assertTrue(activity.view<View>(R.id.fr_l_home_imgNews).isShown)
        // The news image is shown and a stored-file request has been made.
        assertTrue(server.requests().any { it.endpoint == "get_stored_file" })

        activity.view<View>(R.id.fr_l_home_cvSM1).performClick()
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://instagram.com/zalrorix.id", link.dataString)

        activity.view<View>(R.id.fr_l_home_btnLogin).performClick()
        waitFor("the login screen") {
            Navigation.findNavController(activity, R.id.main_container).currentDestination?.id == R.id.fr_login
        }
    }

    @Test
    fun pushMessageIsPostedAndShown() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // Setting gcm.n.e to 1 makes the bundle a notification message with this title and body.
        fun send(body: String) = service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Promo")
            putString("gcm.n.body", body)
        }))
        // Activities of earlier tests may still listen: count this message's toasts.
        var shown = ShadowToast.shownToastCount()
        send("Diskon akhir tahun")
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "Promo : Diskon akhir tahun" }
        // This is the number of toasts this one message produced. After the resume the same count
        // must appear, so the resume adds no second listener.
        val toasts = ShadowToast.shownToastCount() - shown
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() requires exactly one posted notification, and it must be on the MyZalrorix
        // channel.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("MyZalrorix", posted.channelId)

        // Back from the background, messages are still shown.
        controller.pause().resume()
        shown = ShadowToast.shownToastCount()
        send("Diskon awal tahun")
        waitFor("the toast after resume") { ShadowToast.getTextOfLatestToast() == "Promo : Diskon awal tahun" }
        assertEquals(toasts, ShadowToast.shownToastCount() - shown)
    }

    @Test
    fun newsSlideshowEndsWithTheScreen() = timerEndsWithTheScreen(MainActivity::class.java)

    @Test
    fun inAppUpdateRunsWithTheActivityAndShowsNothing() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        controller.pause().resume()
        settle()
        // The pause and resume with the update check leave no dialog shown.
        assertNull(ShadowDialog.getLatestDialog())
        // The controller is taken through stop and destroy, so the activity ends its full
        // lifecycle.
        controller.pause().stop().destroy()
    }
}
