package unnamed

import android.view.View

/** Scrolls the chat example to its end once the inserted style block is laid out. */
class ScrollAfterInsertRunnable(private val fragment: FifthFragment) : Runnable {
    override fun run() {
        fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }
}
