// Stand-in for a phone's screen and touch: it starts the app the way a phone's launcher does (manifest,
// Application first, then the launcher activity) inside Robolectric, and reads commands that touch the screen
// with a finger (tap, hold, swipe), type, press back, pick a picture in the gallery, answer a permission
// question, let time pass (drawing frames), open the app again and save a picture of the screen. It holds
// nothing of the app.
package phone

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.Layout
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowView
import java.io.File
import java.time.Duration

class Phone(private val out: (String) -> Unit = ::println) {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val intents = HashMap<ActivityController<out Activity>, Intent>()
    private val frames = HashMap<View, Bitmap>()
    private var toastsSeen = 0

    /** The request for a picture that the app last left for (the activity that asked, the intent it started). */
    private var pictureRequest: Pair<Activity, Intent>? = null

    /** The permission question on screen: the screen that asked, its request, the names and the answers so far. */
    private class PermissionQuestion(val asker: Activity, val request: Intent, val names: Array<String>, val results: IntArray)
    private var question: PermissionQuestion? = null

    /** The window that took the finger's touch down; the rest of the gesture goes to it, as on a phone. */
    private var touched: View? = null

    val top: Activity? get() = stack.lastOrNull()?.get()

    init {
        // A common phone's screen, so that a list shows several rows.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp")
        // A view's animation moves on as its window is drawn, and its end reaches the view, as on a screen.
        ShadowView.setUseRealViewAnimations(true)
        // The manifest's content providers, which a phone creates with the app's process (Robolectric does not).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach { p ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(p.name) as Class<ContentProvider>).create(p)
        }
        Robolectric.buildContentProvider(Gallery::class.java).create(Gallery.AUTHORITY)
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

    /** Runs one command line; returns false for `quit` and `relaunch`, which end this run of the app. */
    fun run(line: String): Boolean {
        val words = words(line.trim())
        if (words.isEmpty() || words[0].startsWith("#")) return true
        out("> ${line.trim()}")
        try {
            when (words[0]) {
                "list" -> list()
                "tap" -> spot(words.getOrNull(1)).let { tap(it); out("tapped ${describe(it.view)}") }
                "hold" -> spot(words.getOrNull(1)).let { hold(it); out("held ${describe(it.view)}") }
                "swipe" -> spot(words.getOrNull(1)).let { swipe(it, words.getOrElse(2) { "up" }); out("swiped ${words.getOrElse(2) { "up" }} on ${describe(it.view)}") }
                "type" -> (runCatching { spot(words.getOrNull(1)) { it is android.widget.EditText } }.getOrNull()
                    ?: spot(words.getOrNull(1)) { it is TextView }).view.let {
                    (it as TextView).text = words.drop(2).joinToString(" ")
                    out("typed into ${describe(it)}")
                }
                "pick" -> pick(File(words.getOrNull(1) ?: throw IllegalArgumentException("an image file is needed")))
                "allow", "deny" -> answer(words[0] == "allow")
                "back" -> back()
                "wait" -> pass(words.getOrNull(1)?.toLong() ?: 1000L)
                "shot" -> shot(File(words.getOrElse(1) { "screen.png" }))
                "relaunch" -> { closeAll(); out("closed the app's screens; opening it again"); return false }
                "quit" -> return false
                else -> out("commands: list | tap ID[#n] | tap \"TEXT\"[#n] | hold ID | swipe ID left|right|up|down | type ID TEXT" +
                    " | pick FILE | allow | deny | back | wait MS | shot FILE.png | relaunch | quit")
            }
        } catch (e: Exception) {
            out("failed: $e")
        }
        settle()
        out("screen: ${top?.javaClass?.simpleName ?: "(none)"}${windows().size.let { if (it > 1) " + ${it - 1} window(s) on top" else "" }}")
        return true
    }

    /** Splits a command line into words; a "quoted text" (with an optional #n after it) stays one word. */
    private fun words(line: String): List<String> =
        Regex("\"[^\"]*\"(#\\d+)?|\\S+").findAll(line).map { it.value }.toList()

    /** The windows on screen, bottom first (activities, then dialogs, then pop-ups, each kind in the order shown). */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        // A screen under the top one is stopped: a phone hides its windows (its dialogs too) until it comes back.
        val hidden = stack.dropLast(1).mapNotNull { it.get().window?.decorView?.applicationWindowToken }.toSet()
        return views.filter { it.isShown && it.width > 0 && it.applicationWindowToken !in hidden }.sortedBy { params(it).type }
    }

    private fun params(window: View) = window.layoutParams as? WindowManager.LayoutParams ?: WindowManager.LayoutParams()

    fun visibleViews(): List<View> = windows().flatMap { shown(it) }

    /** The shown views of one window, in tree order. */
    private fun shown(root: View): List<View> {
        val all = ArrayList<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            all.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return all
    }

    /** A point on the screen where a finger goes, and the view that was looked for there. */
    class Spot(val view: View, val x: Float, val y: Float, val area: Rect)

    /**
     * Finds a shown view, top window first: by id name (`name`, `name#2` for the second), or by its text
     * (`"TEXT"`, `"TEXT"#2`); a text may also be a part of a longer text (a link in it), where the finger goes
     * to that part. The spot is the middle of what of it is on screen.
     */
    fun spot(spec: String?, wanted: (View) -> Boolean = { true }): Spot {
        requireNotNull(spec) { "an id name or a \"text\" is needed" }
        val quoted = spec.startsWith("\"")
        val name = if (quoted) spec.substring(1, spec.lastIndexOf('"')) else spec.substringBefore('#')
        val index = spec.substringAfterLast('#', "1").toIntOrNull() ?: 1
        val views = windows().reversed().flatMap { shown(it) }.filter(wanted)
        val spots = if (!quoted) {
            views.filter { idName(it) == name }.mapNotNull { whole(it) }
        } else {
            views.filter { text(it) == name || it.contentDescription?.toString() == name }.mapNotNull { whole(it) }
                .ifEmpty { views.filterIsInstance<TextView>().mapNotNull { part(it, name) } }
        }
        return spots.getOrNull(index - 1) ?: throw NoSuchElementException("no view '$spec' on screen")
    }

    private fun text(v: View): String? = (v as? TextView)?.text?.toString()?.trim()

    private fun whole(v: View): Spot? {
        val area = onScreen(v) ?: return null
        return Spot(v, area.exactCenterX(), area.exactCenterY(), area)
    }

    /** The part of [v]'s text that reads [text], where it is on screen. */
    private fun part(v: TextView, text: String): Spot? {
        val start = v.text?.toString()?.indexOf(text)?.takeIf { it >= 0 } ?: return null
        val layout: Layout = v.layout ?: return null
        val line = layout.getLineForOffset(start)
        val end = minOf(start + text.length, layout.getLineEnd(line))
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        val x = at[0] + v.totalPaddingLeft - v.scrollX + (layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(end).let { if (it == 0f) layout.getLineRight(line) else it }) / 2
        val y = at[1] + v.totalPaddingTop - v.scrollY + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
        val area = onScreen(v) ?: return null
        return if (area.contains(x.toInt(), y.toInt())) Spot(v, x, y, area) else null
    }

    /** What of [v] is on the screen, in screen coordinates, or null where none of it is. */
    private fun onScreen(v: View): Rect? {
        val area = Rect()
        if (!v.getGlobalVisibleRect(area) || area.isEmpty) return null
        val at = IntArray(2).also { v.rootView.getLocationOnScreen(it) }
        area.offset(at[0], at[1])
        return area
    }

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun describe(v: View): String {
        val text = (v as? TextView)?.let { t -> (t.text?.toString()?.takeIf { it.isNotEmpty() } ?: t.hint?.toString())?.let { " \"${it.replace("\n", " ")}\"" } } ?: ""
        return "${idName(v) ?: "-"} ${v.javaClass.name}$text${if (v.isEnabled) "" else " (disabled)"}"
    }

    private fun list() {
        visibleViews().filter { idName(it) != null || (it is TextView && !it.text.isNullOrEmpty()) }
            .forEach { out("  ${describe(it)}") }
    }

    /** One finger event at screen point ([x], [y]), handed to the window that a phone hands it to. */
    private fun touch(action: Int, downTime: Long, x: Float, y: Float) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
        event.source = InputDevice.SOURCE_TOUCHSCREEN
        if (action == MotionEvent.ACTION_DOWN) touched = target(event)
        touched?.let { window -> within(window, event) { window.dispatchTouchEvent(it) } }
        event.recycle()
    }

    /**
     * The window a touch down goes to: the top touchable one, unless it lets a touch outside itself through to the
     * window below (not focusable, or not touch-modal), as a phone's input dispatch does; a window that watches for
     * touches outside it is told of one that passes it.
     */
    private fun target(event: MotionEvent): View? {
        val touchable = windows().reversed().filter { params(it).flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 }
        for (window in touchable) {
            val flags = params(window).flags
            val modal = flags and (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            val inside = Rect(at[0], at[1], at[0] + window.width, at[1] + window.height).contains(event.x.toInt(), event.y.toInt())
            if (modal || inside || window === touchable.last()) return window
            if (flags and WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH != 0) {
                val outside = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_OUTSIDE }
                within(window, outside) { window.dispatchTouchEvent(it) }
                outside.recycle()
            }
        }
        return null
    }

    /** Runs [use] with [event] in [window]'s own coordinates. */
    private fun within(window: View, event: MotionEvent, use: (MotionEvent) -> Unit) {
        val at = IntArray(2).also { window.getLocationOnScreen(it) }
        event.offsetLocation(-at[0].toFloat(), -at[1].toFloat())
        use(event)
        event.offsetLocation(at[0].toFloat(), at[1].toFloat())
    }

    private fun tap(at: Spot) {
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, down, at.x, at.y)
        step(60)
        touch(MotionEvent.ACTION_UP, down, at.x, at.y)
    }

    private fun hold(at: Spot) {
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, down, at.x, at.y)
        step(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100L)
        touch(MotionEvent.ACTION_UP, down, at.x, at.y)
    }

    /** A finger drag across the shown part of the view, from near one edge to near the other, then lifted still. */
    private fun swipe(at: Spot, direction: String) {
        val a = at.area
        val (fromX, toX) = when (direction) {
            "left" -> a.left + a.width() * 0.9f to a.left + a.width() * 0.1f
            "right" -> a.left + a.width() * 0.1f to a.left + a.width() * 0.9f
            else -> at.x to at.x
        }
        val (fromY, toY) = when (direction) {
            "up" -> a.top + a.height() * 0.9f to a.top + a.height() * 0.1f
            "down" -> a.top + a.height() * 0.1f to a.top + a.height() * 0.9f
            "left", "right" -> at.y to at.y
            else -> throw IllegalArgumentException("a direction is left, right, up or down")
        }
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, down, fromX, fromY)
        val steps = 20
        for (i in 1..steps) {
            step(16)
            touch(MotionEvent.ACTION_MOVE, down, fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps)
        }
        step(150)
        touch(MotionEvent.ACTION_MOVE, down, toX, toY)
        touch(MotionEvent.ACTION_UP, down, toX, toY)
    }

    /** Lets [ms] pass on the main looper while the finger stays, drawing frames. */
    private fun step(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        draw()
    }

    private fun back() {
        val root = windows().lastOrNull() ?: return
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        out("pressed back")
    }

    /** Answers the app's last request for a picture with [file], as choosing it in the gallery or camera does. */
    private fun pick(file: File) {
        require(file.isFile) { "no image file $file" }
        val (asker, request) = pictureRequest ?: return out("no request for a picture is waiting")
        pictureRequest = null
        val wanted = chosen(request)
        val result = Intent()
        if (wanted.action == MediaStore.ACTION_IMAGE_CAPTURE) {
            @Suppress("DEPRECATION")
            val output = wanted.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
            if (output != null) app.contentResolver.openOutputStream(output)!!.use { s -> file.inputStream().use { it.copyTo(s) } }
            else result.putExtra("data", android.graphics.BitmapFactory.decodeFile(file.path))
        } else {
            val uri = Gallery.add(file)
            result.setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (wanted.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false) || wanted.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 1) > 1) {
                result.clipData = ClipData.newRawUri(file.name, uri)
            }
        }
        shadowOf(asker).receiveResult(request, Activity.RESULT_OK, result)
        out("picked ${file.path} for ${asker.javaClass.simpleName}")
    }

    /**
     * Puts the app's permission request to the user, as a phone's permission dialog does: a permission that the
     * manifest does not declare is refused and one already held is granted without asking; each other one prints
     * `permission: NAME` and waits for `allow` or `deny`.
     */
    private fun ask(asker: Activity, request: Intent) {
        val names = request.getStringArrayExtra(EXTRA_PERMISSION_NAMES) ?: emptyArray()
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val results = IntArray(names.size) { i ->
            when {
                names[i] !in declared -> PackageManager.PERMISSION_DENIED
                app.checkSelfPermission(names[i]) == PackageManager.PERMISSION_GRANTED -> PackageManager.PERMISSION_GRANTED
                else -> UNANSWERED
            }
        }
        question = PermissionQuestion(asker, request, names, results)
        names.filterIndexed { i, _ -> results[i] == UNANSWERED }.forEach { out("permission: $it (`allow` or `deny` answers it)") }
        answer(null)
    }

    /** Answers the next permission of the question on screen ([allowed] null: none); once all are answered, the app gets them. */
    private fun answer(allowed: Boolean?) {
        val q = question ?: return out("no permission question is waiting")
        val next = q.results.indexOf(UNANSWERED)
        if (allowed != null && next >= 0) {
            q.results[next] = if (allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            if (allowed) shadowOf(app).grantPermissions(q.names[next])
            out("${if (allowed) "allowed" else "denied"} ${q.names[next]}")
        }
        if (UNANSWERED in q.results) return
        question = null
        val result = Intent().putExtra(EXTRA_PERMISSION_NAMES, q.names).putExtra(EXTRA_PERMISSION_RESULTS, q.results)
        shadowOf(q.asker).receiveResult(q.request, Activity.RESULT_OK, result)
    }

    /** Lets [ms] of time pass on the main looper while background threads run for real; frames are drawn. */
    fun pass(ms: Long) {
        val end = SystemClock.uptimeMillis() + ms
        while (SystemClock.uptimeMillis() < end) {
            Thread.sleep(8)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(16L, end - SystemClock.uptimeMillis())))
            draw()
            follow()
        }
    }

    /** Runs what is due now, giving background work a little real time to answer. */
    fun settle() {
        repeat(15) {
            shadowOf(Looper.getMainLooper()).idle()
            draw()
            follow()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        toasts()
    }

    /**
     * Draws each window that has changed since its last frame, as a screen does (scrolls, drawers and view
     * animations move on draw, at the frame's time).
     */
    private fun draw() {
        for (root in windows()) {
            if (!root.isDirty && frames.containsKey(root)) continue
            ATTACH_INFO.get(root)?.let { DRAWING_TIME.setLong(it, SystemClock.uptimeMillis()) }
            val frame = frames[root]?.takeIf { it.width == root.width && it.height == root.height }
                ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frames[root] = it }
            root.draw(Canvas(frame))
        }
        frames.keys.retainAll(windows().toSet())
    }

    /** Prints the toasts shown since the last look. */
    private fun toasts() {
        val shown = shadowOf(app).shownToasts
        while (toastsSeen < shown.size) {
            val toast = shown[toastsSeen++]
            val shadow = shadowOf(toast)
            val text = runCatching { shadow.javaClass.getDeclaredField("text").apply { isAccessible = true }.get(shadow) as String? }.getOrNull()
                ?: toast.view?.let { v -> (if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } + v else listOf(v)).mapNotNull { text(it) }.joinToString(" ") }
            out("toast: $text")
        }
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

    /** Closes every screen of the app, top first, as swiping it away from the recent apps does. */
    fun closeAll() {
        stack.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        stack.clear()
        question = null
        shadowOf(Looper.getMainLooper()).idle()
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
        toasts()
    }

    private fun start(intent: Intent) {
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        if (component == null || component.packageName != app.packageName) {
            val asker = top
            val wanted = chosen(intent)
            if (asker != null && intent.action == ACTION_REQUEST_PERMISSIONS) {
                ask(asker, intent)
            } else if (asker != null && wanted.action in PICTURE_ACTIONS) {
                pictureRequest = asker to intent
                out("(leaves the app for a picture: $wanted; `pick FILE` answers it)")
            } else {
                out("(leaves the app: $intent)")
            }
            return
        }
        val info = app.packageManager.getActivityInfo(component, 0)
        val flags = intent.flags
        val singleTop = flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 || info.launchMode != ActivityInfo.LAUNCH_MULTIPLE
        val existing = stack.indexOfLast { it.get().javaClass.name == component.className }
        val onTop = existing >= 0 && existing == stack.size - 1
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            closeAll()
        } else if (existing >= 0 && (flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 ||
                info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE)) {
            // The screens above it close; it takes the intent itself, or it is made anew where nothing says single top.
            while (stack.size > existing + 1) stack.removeAt(stack.size - 1).pause().stop().destroy()
            if (singleTop) return bringBack(stack.last(), intent, onTop)
            stack.removeAt(existing).let { if (onTop) it.pause().stop() else it }.destroy()
        } else if (singleTop && onTop) {
            return bringBack(stack.last(), intent, true)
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

    /** What an intent asks for: the one inside a chooser, else itself. */
    @Suppress("DEPRECATION")
    private fun chosen(intent: Intent): Intent =
        intent.takeUnless { it.action == Intent.ACTION_CHOOSER } ?: intent.getParcelableExtra(Intent.EXTRA_INTENT) ?: intent

    /** Hands [intent] to a screen already on the stack (onNewIntent); it is the top one now. */
    private fun bringBack(controller: ActivityController<out Activity>, intent: Intent, wasOnTop: Boolean) {
        if (wasOnTop) controller.pause().newIntent(intent).resume() else controller.newIntent(intent).restart().resume()
        out("brought back ${controller.get().javaClass.simpleName} (new intent)")
    }

    /** The phone's gallery: the pictures that `pick` chose, served as content Uris, as a media store does. */
    class Gallery : ContentProvider() {
        companion object {
            const val AUTHORITY = "phone.gallery"
            private val files = ArrayList<File>()

            fun add(file: File): Uri {
                files.add(file.absoluteFile)
                return Uri.parse("content://$AUTHORITY/images/${files.size}")
            }

            private fun file(uri: Uri): File = uri.lastPathSegment?.toIntOrNull()?.let { files.getOrNull(it - 1) }
                ?: throw java.io.FileNotFoundException(uri.toString())
        }

        override fun onCreate() = true

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val f = file(uri)
            val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
            return MatrixCursor(columns).apply {
                addRow(columns.map { c ->
                    when (c) {
                        OpenableColumns.DISPLAY_NAME -> f.name
                        OpenableColumns.SIZE -> f.length()
                        MediaStore.MediaColumns.MIME_TYPE -> getType(uri)
                        else -> null
                    }
                })
            }
        }

        override fun getType(uri: Uri): String? =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(file(uri).extension.lowercase()) ?: "image/*"

        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private companion object {
        val PICTURE_ACTIONS = setOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK,
            MediaStore.ACTION_PICK_IMAGES, MediaStore.ACTION_IMAGE_CAPTURE)
        // What Activity.requestPermissions starts and what its result carries (PackageManager's system-only names).
        const val ACTION_REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val EXTRA_PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
        const val UNANSWERED = 1
        // The clock that a window's draw gives its views' animations (ViewRootImpl sets it before each frame).
        val ATTACH_INFO = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }
        val DRAWING_TIME = Class.forName("android.view.View\$AttachInfo").getDeclaredField("mDrawingTime").apply { isAccessible = true }
    }
}
