package unnamed

import android.view.View

/** Moves the view below the status bar (see [WindowInsetsHelper2.applyTopInsetMargin]). */
fun View.applyTopInsetMargin() = WindowInsetsHelper2.applyTopInsetMargin(this)

/** Runs [action] on taps, ignoring repeats within the throttle window of [ThrottledClickListener]. */
fun View.throttleClicks(action: (View) -> Unit) = setOnClickListener(ThrottledClickListener(View.OnClickListener { action(it) }))

fun View.setThrottledClick(action: (View) -> Unit) = throttleClicks(action)

fun View.onClick(action: (View) -> Unit) = throttleClicks(action)
