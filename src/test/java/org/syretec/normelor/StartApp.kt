/*
 * Builds MainActivity through Robolectric with native graphics, so that drawing produces real
 * pixels. It lets the main looper run for a while, draws the decor view into a bitmap, writes it
 * out as PNG and prints where the file went and what the backend received.
 */
package org.syretec.normelor

import android.graphics.Bitmap
import backend.BackendServer
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.syretec.normelor.features.mainActivityPage.MainActivity
import java.io.File

/**
 * README's start command: starts the backend stand-in, opens the app as a user does
 * (WebsiteBlockerApp, then MainActivity) and saves what the screen shows to
 * target/screenshots/main-screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = BackendServer().start().useForApp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Twenty rounds of draining and then sleeping 100 ms give background work about two
        // seconds to post results, which the next drain then runs on the main thread.
        repeat(20) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        val view = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, so the image covers the whole window at
        // the configured xhdpi density.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The screenshot system property overrides the output path; without it the default path is
        // used.
        val file = File(System.getProperty("screenshot", "target/screenshots/main-screen.png"))
        // A path with no parent directory gives null here, and then nothing is created.
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        println("Backend received: ${server.requests()}")
        server.stop()
    }
}
