/*
 * Hosts the app's entry screen. It decides at start-up whether a stored session is still valid,
 * and it also holds the shared helpers that other screens call. On each start it fetches the
 * messaging token and then runs checkLogin. checkLogin posts the saved credentials through
 * connectServer, which sends form-encoded requests in the background and hands the reply text back
 * on the UI thread. A valid reply stores the user in GlobalVar and opens MenuActivity; anything
 * else shows the bottom navigation instead. The same file also handles image lookups, dialogs,
 * keyboard control, and padding around the system bars, and it shows a toast for local
 * "firebaseMessage" broadcasts while the screen is resumed.
 */
package com.zalrorix.myindana.Activities

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.InAppUpdate
import com.zalrorix.myindana.Models.Image64Model
import com.zalrorix.myindana.Models.UserModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.databinding.ActivityMainBinding

import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var inAppUpdate: InAppUpdate

    /**
     * Set to true while the login request is in flight and back to false when its reply arrives.
     */
    private var onProgress: Boolean = false
    /**
     * Loaded from preferences in checkLogin, falls back to getDeviceID when blank, and is sent as
     * device_id.
     */
    var mDeviceID: String = ""

    /**
     * Reads the "title" and "message" extras and treats a missing one as empty, so a bundle
     * carrying neither still shows " : ".
     */
    private var receiverFirebase: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val bundle: Bundle? = intent.extras
                bundle?.let {
                    showMessage(
                        "${it.getString("title") ?: ""} : ${it.getString("message") ?: ""}"
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets content draw under the system bars; onAttachedToWindow then pads the body so it
        // starts below the status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The nav controller lookup only works after setContentView has placed main_container.
        binding.mainBtmNavView.setupWithNavController(Navigation.findNavController(this, R.id.main_container))
        binding.mainBtnBack.setOnClickListener { performBackButton() }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Notification channels exist only from API 26. Creating one again with the same id on a
        // later onCreate keeps the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("MyZalrorix", "MyZalrorix", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "Notification for MyZalrorix App"
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setLightColor(Color.WHITE)
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }

        // Below API 35 the status bar gets a solid colorIcon background. From 35 on,
        // showHeaderBlock handles the status bar look instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            window.statusBarColor = resources.getColor(R.color.colorIcon)
        }

        // Forces the light theme whatever the system night setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun onStart() {
        super.onStart()

        // Must be created here rather than later, because onResume runs after onStart and calls
        // it; an uninitialised lateinit would throw. onStart runs on every return to the
        // foreground, so each return also creates a new InAppUpdate and repeats the login check.
        inAppUpdate = InAppUpdate(this)
        // checkLogin runs whether or not the token fetch succeeds; on failure GlobalVar.fcm_token
        // keeps whatever value it had.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            GlobalVar.fcm_token = it
            checkLogin()
        }.addOnFailureListener {
            checkLogin()
        }
    }

    override fun onResume() {
        super.onResume()
        inAppUpdate.onResume()
        // Registered on every resume, since onPause unregisters it.
        val intentFilter = IntentFilter("firebaseMessage")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiverFirebase, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so toasts only appear while this screen is in
        // front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiverFirebase)
    }

    override fun onDestroy() {
        super.onDestroy()

        inAppUpdate.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiverFirebase)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Insets are only available once the window is attached, which is why this runs here and
        // not in onCreate. The header block is sized to exactly the status bar height so it fills
        // the strip behind the bar.
        val heightTop1 = getStatusBarHeight()
        binding.mainClBody.setPadding(0, heightTop1, 0, 0)

        val params1 = binding.mainClHeaderBlock.layoutParams
        params1.height = heightTop1
        binding.mainClHeaderBlock.layoutParams = params1
    }

    private fun getStatusBarHeight(): Int {
        var statusBarHeight = 0
        // From API 30 this reads the live top inset, giving 0 if insets aren't ready yet. Older
        // versions read the platform's status_bar_height dimension, giving 0 if it can't be found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11
            val rect = ViewCompat.getRootWindowInsets(getWindow().getDecorView())
                ?.getInsets(
                    WindowInsetsCompat.Type.statusBars()
                )
            statusBarHeight = rect?.top ?: 0
        } else {
            val resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId)
            }
        }

        return statusBarHeight
    }

    /**
     * Shows the splash and hides the navigation until the session check finishes.
     */
    private fun checkLogin() {
        binding.mainBtmNavView.visibility = View.GONE
        binding.mainClSplash.visibility = View.VISIBLE

        val bPref = applicationContext.getSharedPreferences(getString(R.string.PRIVATE_PREF), Context.MODE_PRIVATE)
        GlobalVar.token = bPref.getString(getString(R.string.TOKEN), "") ?: ""
        mDeviceID = bPref.getString(getString(R.string.DEVICE_ID), "") ?: ""
        val sUsername = bPref.getString(getString(R.string.USERNAME), "") ?: ""
        // A blank stored id means none was saved, so a new one is generated for this request.
        if (mDeviceID == "")
            mDeviceID = getDeviceID()

        // An empty token means there is no saved session, so the server call is skipped.
        if (GlobalVar.token != "") {
            onProgress = true

            // mask is true, so the screen is covered during the request. A reply whose error field
            // is empty is taken as a valid session: the user and the refreshed token go into
            // GlobalVar and the menu opens.
            connectServer("getc_login", FormBody.Builder().add("user", sUsername)
                .add("app_ver", GlobalVar.app_ver)
                .add("device_id", mDeviceID)
                .add("fcm_token", GlobalVar.fcm_token)
                .build(), true, false) {
                onProgress = false

                try {
                    // Gson returns null for an empty string, so a failed request lands in the null
                    // branch below.
                    val user = Gson().fromJson(it, UserModel::class.java)
                    if (user != null) {
                        if ((user.error ?: "") == "") {
                            GlobalVar.user = user
                            GlobalVar.token = user.token.toString()

                            changePage()
                        }
                        else {
                            binding.mainBtmNavView.visibility = View.VISIBLE
                            binding.mainClSplash.visibility = View.GONE
                        }
                    }
                    else {
                        // An empty reply (also after a network failure) leaves the user logged out.
                        binding.mainBtmNavView.visibility = View.VISIBLE
                        binding.mainClSplash.visibility = View.GONE
                    }
                }
                catch (e: Exception) {
                    binding.mainBtmNavView.visibility = View.VISIBLE
                    binding.mainClSplash.visibility = View.GONE
                }
            }
        }
        else {
            binding.mainBtmNavView.visibility = View.VISIBLE
            binding.mainClSplash.visibility = View.GONE
        }
    }

    fun changePage() {
        val intent = Intent(this, MenuActivity::class.java)
        // Clearing the task removes this activity from the back stack, so pressing back in the
        // menu does not come back here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent)
    }

    private fun getDeviceID(): String {
        var uniqueID = ""
        // From API 29 the id is ANDROID_ID, or "" if reading it throws. Older versions take a
        // random UUID, strip its dashes and keep the first 15 hex characters, so each call there
        // gives a different id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                uniqueID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {}
        } else {
            uniqueID = UUID.randomUUID().toString().replace("-", "", ignoreCase = true).take(15)
        }

        return uniqueID
    }

    /**
     * With a view given, its window token is used. Without one, the keyboard is hidden only if the
     * input method is accepting text and some view has focus.
     */
    fun hideKeyboard(view: View? = null)
    {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (view != null)
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        else {
            if (imm.isAcceptingText && this.currentFocus != null)
                imm.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
        }
    }

    fun showMessage (msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun showAlert (title: String, msg: String) {
        // Skipped while the activity is finishing, since a dialog can't attach to a window that is
        // going away.
        if (!this.isFinishing) {
            MaterialAlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("Tutup") { dialog, which ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    fun showToolbar(isShow: Boolean) {
        binding.mainClHeader.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * From API 35 the block is hidden with INVISIBLE rather than GONE, so it keeps its status-bar
     * height while hidden. Below 35 the icons stay light on the coloured bar whatever isShow is.
     */
    fun showHeaderBlock(isShow: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.mainClHeaderBlock.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
            // Get the status bar controller
            val windowinsetcntrler = WindowCompat.getInsetsController(
                window,
                window.decorView
            )
            // Light status bar (dark icons) only while the header block is hidden
            windowinsetcntrler?.isAppearanceLightStatusBars = !isShow
        }
        else {
            // Get the status bar controller
            val windowinsetcntrler = WindowCompat.getInsetsController(
                window,
                window.decorView
            )
            windowinsetcntrler?.isAppearanceLightStatusBars = false
        }
    }

    /**
     * Reads the EXIF orientation, builds a rotation matrix, decodes the whole file and returns a
     * rotated copy. For example, a 4000×3000 photo tagged ROTATE_90 comes back as 3000×4000. Flip,
     * normal and undefined tags leave the identity matrix. Any failure, including decodeFile
     * returning null for an unreadable file, gives null.
     */
    fun portraitImageFile(path: String): Bitmap? {
        return try {
            val ei = ExifInterface(path)
            val matrix = Matrix()

            when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                else -> {
                }
            }

            val bmp = BitmapFactory.decodeFile(path)
            Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
        } catch (e: Exception) {
            null
        } catch (nullPo: NullPointerException) {
            null
        }
    }

    /**
     * Checks the in-memory list picked by isNews first. A cached non-empty img64 calls the
     * callback at once, before this method returns. Otherwise the image is fetched without the
     * mask, and on success it is added to the same list and then returned. An error reply, an
     * empty reply or bad JSON never calls the callback. Two fetches of the same id both add an
     * entry, and find returns the first one.
     */
    fun getImage(img_id: String, isNews: Boolean = false, callback: (img64: String) -> Unit) {
        val currentStorage = if (isNews) GlobalVar.news_img64 else GlobalVar.list_img64
        val imageModel = currentStorage.find { it.img_id == img_id }
        var img64 = imageModel?.img64 ?: ""
        if (img64 != "")
            callback(img64)
        else {
            connectServer("get_stored_file", FormBody.Builder()
                .add("key", GlobalVar.key)
                .add("img_id", img_id)
                .build(), false, false) {
                try {
                    val imageModel = Gson().fromJson(it, Image64Model::class.java)
                    if (imageModel != null) {
                        if ((imageModel.error ?: "") == "") {
                            (if (isNews) GlobalVar.news_img64 else GlobalVar.list_img64).add(imageModel)

                            callback(imageModel.img64.toString())
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Hides the keyboard before leaving, so it doesn't stay open over the previous screen.
     */
    fun performBackButton() {
        hideKeyboard()
        onBackPressedDispatcher.onBackPressed()
    }

    private fun isEdgeToEdgeEnabled(): Int {
        // Android's nav bar modes are 0 for three-button, 1 for two-button and 2 for gesture
        // navigation. A missing resource returns 0, so it is treated as button navigation.
        val resourceId = resources.getIdentifier("config_navBarInteractionMode", "integer", "android")
        return if (resourceId > 0) {
            resources.getInteger(resourceId)
        } else 0
    }

    /**
     * Returns pixels on API 33 and lower and 0 above that. The 0.5 rounds to the nearest pixel. On
     * API 31 with gesture navigation at density 2.75: 0.5 + 48 × 2.75 = 132.5, which gives 132. On
     * API 29 at density 2: 0.5 + 24 × 2 = 48.5, which gives 48.
     */
    val bottomDialogPadding: Int get() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            // Default padding
            var bottomPadding = 24

            // Gesture navigation (mode 2) needs less padding than button navigation
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)  // 11.0
                bottomPadding = if (isEdgeToEdgeEnabled() == 2) 48 else 72

            // Conversion from dp to pixels
            val pxValue = 0.5f + bottomPadding * resources.displayMetrics.density

            return pxValue.toInt()
        }
        else {
            return 0
        }
    }

    /**
     * The URL is GlobalVar.host followed by query. The Authorization header is GlobalVar.token
     * unless a token is passed. Each call builds its own client with a 30 s write and 60 s read
     * timeout. The callback always runs on the UI thread with the body text, after the mask is
     * hidden. Non-2xx replies still arrive through onResponse with their body.
     */
    fun connectServer(query: String, param: FormBody, mask: Boolean, progress: Boolean = true, token: String = "", callback: (String) -> Unit) {
        if (mask)
            binding.mainClMask.visibility = View.VISIBLE

        val url = GlobalVar.host + query

        val request = Request.Builder()
            .url(url)
            .header("Authorization", if (token == "") GlobalVar.token else token)
            .post(param)
            .build()

        // If building the client or enqueueing throws, the exception is dropped and the callback
        // is not called.
        try {
            val client = OkHttpClient.Builder()
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()

            client.newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    val body = response.body
                    // string() blocks while reading, so it runs here on OkHttp's worker thread,
                    // and only the finished text is passed to the UI thread.
                    val result = body?.string() ?: ""
                    runOnUiThread {
                        if (mask)
                            binding.mainClMask.visibility = View.GONE
                        callback(result)
                    }
                }

                // Network failures show an alert and then pass "" to the callback, which callers
                // parse as an empty reply.
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread {
                        if (mask)
                            binding.mainClMask.visibility = View.GONE
                        showAlert("Error", "Tidak dapat terhubung ke server!")
                        callback("")
                    }
                }
            })
        }
        catch (e: Exception) {
        }
    }

    @Suppress("DEPRECATION")
    private fun getScreenHeight(): Int {
        // Above API 33 this uses the system display metrics, on 30 to 33 the current window
        // bounds, and before that the default display's metrics.
        val screenHeight: Int = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) { // Android 14 and later
            Resources.getSystem().displayMetrics.heightPixels
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11
            this.windowManager.currentWindowMetrics.bounds.height()
        } else {
            val outMetrics = DisplayMetrics()
            this.windowManager.defaultDisplay.getMetrics(outMetrics)

            outMetrics.heightPixels
        }

        return screenHeight
    }
}
