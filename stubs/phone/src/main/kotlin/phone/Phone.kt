// Stand-in for a phone's screen and touch: it starts the app the way a phone's launcher does (manifest,
// Application first, then the launcher activity) inside Robolectric, and reads commands that list, tap and
// type into views, press back, let time pass and save a picture of the screen. It holds nothing of the app.
package phone

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

class Phone(private val out: (String) -> Unit = ::println) {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val intents = HashMap<ActivityController<out Activity>, Intent>()

    val top: Activity? get() = stack.lastOrNull()?.get()

    init {
        // The manifest's content providers, which a phone creates with the app's process (Robolectric does not).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach { p ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(p.name) as Class<ContentProvider>).create(p)
        }
        // A phone has storage (Robolectric reports a 0-byte file system) and a device id (Robolectric leaves it unset).
        ShadowStatFs.registerStats(app.cacheDir, 1_000_000, 500_000, 500_000)
        if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID).isNullOrEmpty()) {
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5tand1nph0ne0001")
        }
    }

    /** Opens the launcher activity of the manifest, as a tap on the app's icon does. */
    fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        start(intent)
        settle()
    }

    /** Runs one command line; returns false for `quit`. */
    fun run(line: String): Boolean {
        val words = line.trim().split(Regex("\\s+"), limit = 3)
        if (words[0].isEmpty() || words[0].startsWith("#")) return true
        out("> ${line.trim()}")
        try {
            when (words[0]) {
                "list" -> list()
                "tap" -> find(words.getOrNull(1)).let { it.performClick(); out("tapped ${describe(it)}") }
                "type" -> find(words.getOrNull(1)).let {
                    (it as TextView).text = words.getOrElse(2) { "" }
                    out("typed into ${describe(it)}")
                }
                "back" -> back()
                "wait" -> pass(words.getOrNull(1)?.toLong() ?: 1000L)
                "shot" -> shot(File(words.getOrElse(1) { "screen.png" }))
                "quit" -> return false
                else -> out("commands: list | tap ID[#n] | type ID[#n] TEXT | back | wait MS | shot FILE.png | quit")
            }
        } catch (e: Exception) {
            out("failed: $e")
        }
        settle()
        out("screen: ${top?.javaClass?.simpleName ?: "(none)"}${windows().size.let { if (it > 1) " + ${it - 1} window(s) on top" else "" }}")
        return true
    }

    /** The windows on screen, bottom first (activities, dialogs, pop-ups). */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isShown && it.width > 0 }
    }

    fun visibleViews(): List<View> {
        val all = ArrayList<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            all.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        windows().forEach { walk(it) }
        return all
    }

    /** Finds a shown view by id name, top window first; `name#2` is the second match. */
    fun find(spec: String?): View {
        requireNotNull(spec) { "an id name is needed" }
        val name = spec.substringBefore('#')
        val index = spec.substringAfter('#', "1").toInt()
        val matches = windows().reversed().flatMap { root ->
            val found = ArrayList<View>()
            fun walk(v: View) {
                if (!v.isShown) return
                if (idName(v) == name) found.add(v)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            found
        }
        return matches.getOrNull(index - 1) ?: throw NoSuchElementException("no shown view '$spec'")
    }

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun describe(v: View): String {
        val text = (v as? TextView)?.let { t -> (t.text?.toString()?.takeIf { it.isNotEmpty() } ?: t.hint?.toString())?.let { " \"${it.replace("\n", " ")}\"" } } ?: ""
        return "${idName(v) ?: "-"} ${v.javaClass.name}$text"
    }

    private fun list() {
        visibleViews().filter { idName(it) != null || (it is TextView && !it.text.isNullOrEmpty()) }
            .forEach { out("  ${describe(it)}") }
    }

    private fun back() {
        val root = windows().lastOrNull() ?: return
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        out("pressed back")
    }

    /** Lets [ms] of time pass on the main looper while background threads run for real. */
    fun pass(ms: Long) {
        val end = SystemClock.uptimeMillis() + ms
        while (SystemClock.uptimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            follow()
        }
    }

    /** Runs what is due now, giving background work a little real time to answer. */
    fun settle() {
        repeat(15) {
            shadowOf(Looper.getMainLooper()).idle()
            follow()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shot(file: File) {
        val roots = windows()
        val base = roots.firstOrNull() ?: return out("nothing on screen")
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        roots.forEach { root ->
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out("saved ${file.path} (${bitmap.width}x${bitmap.height})")
    }

    /** Starts the activities the app asked for and drops those that finished, as the system would. */
    private fun follow() {
        while (true) {
            val current = top
            if (current != null && current.isFinishing) {
                val done = stack.removeAt(stack.size - 1)
                val result = shadowOf(current)
                val below = top
                done.pause().stop().destroy()
                if (below != null) {
                    // A result goes back only where startActivityForResult asked for one.
                    runCatching { shadowOf(below).receiveResult(intents.remove(done), result.resultCode, result.resultIntent) }
                    stack.last().restart().resume()
                }
                continue
            }
            val next = shadowOf(app).nextStartedActivity
            if (next == null) break
            start(next)
        }
    }

    private fun start(intent: Intent) {
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        if (component == null || component.packageName != app.packageName) {
            out("(leaves the app: $intent)")
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.reversed().forEach { it.pause().stop().destroy() }
            stack.clear()
        } else {
            stack.lastOrNull()?.pause()?.stop()
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(type, intent.setComponent(component))
        stack.add(controller)
        intents[controller] = intent
        controller.setup()
        out("opened ${type.simpleName}")
    }
}
