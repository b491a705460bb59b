package com.zalrorix.myindana

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.google.firebase.provider.FirebaseInitProvider
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.Models.UserModel
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Shared set-up of the Robolectric tests: the stub backend on this machine and a clean session. */
abstract class AppTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        // What Android does at process start and Robolectric leaves out: the manifest's providers.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty())
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // FileProvider keeps each authority's roots in a static cache: drop the last test's dirs.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        Robolectric.setupContentProvider(FileProvider::class.java)
        server = StubServer.start(0)
        GlobalVar.host = server.baseUrl()
        GlobalVar.token = ""
        GlobalVar.user = UserModel()
        GlobalVar.listCart = arrayListOf()
        GlobalVar.list_img64 = arrayListOf()
        GlobalVar.news_img64 = arrayListOf()
        GlobalVar.listNews = arrayListOf()
        GlobalVar.lastNews = null
        GlobalVar.lastOmzet = null
        GlobalVar.dataOmzet = SimpleModel()
        GlobalVar.jmlPoin = 0
        GlobalVar.listSosmed = arrayListOf()
        GlobalVar.list_user = arrayListOf()
        GlobalVar.accountSwitched = false
    }

    /**
     * Logs in on the stub as LoginFragment does and stores the session as it does, then starts
     * MenuActivity, the screen a login opens.
     */
    fun loginAs(user: String, pass: String): MenuActivity {
        val body = FormBody.Builder().add("key", GlobalVar.key).add("user", user).add("pass", pass)
            .add("app_ver", GlobalVar.app_ver).add("device_id", "test").add("fcm_token", "").build()
        val reply = OkHttpClient().newCall(Request.Builder().url(GlobalVar.host + "getc_login").post(body).build())
            .execute().use { it.body!!.string() }
        GlobalVar.user = Gson().fromJson(reply, UserModel::class.java)
        GlobalVar.token = GlobalVar.user.token.toString()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.getString(R.string.PRIVATE_PREF), Context.MODE_PRIVATE).edit()
            .putString(app.getString(R.string.TOKEN), GlobalVar.token)
            .putString(app.getString(R.string.USERNAME), user).commit()
        return Robolectric.buildActivity(MenuActivity::class.java).setup().get()
    }

    /** Runs the main looper until the app has made no new server call for a second. */
    fun settle() {
        var count = -1
        var since = System.currentTimeMillis()
        waitFor("the app to settle", 30000) {
            val now = server.requests().size
            if (now != count) {
                count = now
                since = System.currentTimeMillis()
            }
            System.currentTimeMillis() - since > 1000
        }
    }

    /** Starts [screen]; the one timer thread it starts (its news rotation) must end when it is destroyed. */
    fun timerEndsWithTheScreen(screen: Class<out Activity>) {
        fun timers() = Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") && it.isAlive }.toSet()
        val before = timers()
        val controller = Robolectric.buildActivity(screen).setup()
        settle()
        val started = timers() - before
        org.junit.Assert.assertEquals(1, started.size)
        controller.pause().stop().destroy()
        waitFor("the news timer to end") { started.none { it.isAlive } }
    }

    @After
    fun stopServer() {
        server.stop()
    }

    companion object {
        /** Runs the main looper until cond holds; server replies arrive on OkHttp's threads. */
        fun waitFor(what: String, timeoutMs: Long = 15000, cond: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (cond()) return
                if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
                Thread.sleep(20)
            }
        }

        fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

        /** The texts a user sees in the activity's window, top to bottom as laid out. */
        fun visibleTexts(activity: Activity): List<String> {
            val out = arrayListOf<String>()
            fun walk(v: View) {
                if (!v.isShown) return
                if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
            return out
        }
    }
}
