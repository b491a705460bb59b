package com.zalrorix.myindana

import android.graphics.Bitmap
import android.graphics.Canvas
import com.zalrorix.myindana.Activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs MainActivity as Android would, against the stub server,
 * prints the visible texts of the screen it reaches and writes a PNG of the window.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp")
class AppStart : AppTest() {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png") ?: "target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== " + activity.javaClass.simpleName)
        visibleTexts(activity).forEach { println(it) }
        println("=== window: " + png.absolutePath)
    }
}
