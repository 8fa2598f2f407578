/*
 * Builds lowercase keyword lists from a view's hint, tag, content description and resource entry
 * name, or from the visible text of a view subtree. It also tests whether any keyword contains a
 * target keyword. Each method first checks whether this object or its class is listed in
 * ErrorReporter's crashingObjects, and returns null or false if so. Any Throwable is passed to
 * handleCrash instead of being rethrown.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.util.ArrayList
import java.util.Locale

object ViewKeywordCollector {
    @JvmStatic
    fun collectKeywords(view: View): ArrayList<String>? {
        if (ErrorReporter.crashingObjects.contains(ViewKeywordCollector::class.java)) {
            return null
        }
        try {
            val keywords = ArrayList<String>()
            val hint = ViewTreeHelper.getHint(view)
            // The hint is added even when it is empty; the length filter below drops empty
            // entries.
            keywords.add(hint)
            // tag text
            val tag = view.tag
            if (tag != null) {
                keywords.add(tag.toString())
            }
            // tag desc
            val desc = view.contentDescription
            if (desc != null) {
                keywords.add(desc.toString())
            }
            // tag resource name
            try {
                if (view.id != View.NO_ID) {
                    @Suppress("DEPRECATION")
                    val entryName =
                        view.resources.getResourceName(view.id)

                    // For an id named "pkg:id/login_button" the split gives two parts and
                    // "login_button" is kept; a name with no slash or with more than one slash
                    // adds nothing.
                    val tokens = Regex("/").split(entryName).toTypedArray()
                    if (tokens.size == 2) {
                        keywords.add(tokens[1])
                    }
                }
            } catch (e: Resources.NotFoundException) {
            }
            val normalizedKeywords = ArrayList<String>()
            for (k in keywords) {
                // Keeps keywords of 1 to 100 characters, so a 101-character tag is dropped.
                if (k.isNotEmpty() && k.length <= 100) {
                    normalizedKeywords.add(k.lowercase(Locale.getDefault()))
                }
            }
            return normalizedKeywords
        } catch (e: Throwable) {
            ErrorReporter.handleCrash(ViewKeywordCollector::class.java, e)
            return null
        }
    }

    @JvmStatic
    fun matchesKeywords(
        activityName: ArrayList<String>,
        targetKeywords: ArrayList<String>,
    ): Boolean {
        if (ErrorReporter.crashingObjects.contains(ViewKeywordCollector::class.java)) {
            return false
        }
        try {
            for (keyword in activityName) {
                // If this object is listed, every keyword is skipped and the method returns false.
                if (ErrorReporter.crashingObjects.contains(this)) {
                    continue
                }
                try {
                    for (targetKeyword in targetKeywords) {
                        // Substring test in one direction: the keyword "login_button" matches the
                        // target "login", but not the other way round.
                        if (keyword.contains(targetKeyword)) {
                            return true
                        }
                    }
                } catch (e: Throwable) {
                    // A failure is reported and the loop goes on with the next keyword.
                    ErrorReporter.handleCrash(this, e)
                }
            }
            return false
        } catch (e: Throwable) {
            ErrorReporter.handleCrash(ViewKeywordCollector::class.java, e)
            return false
        }
    }

    fun collectTextKeywords(view: View): ArrayList<String>? {
        if (ErrorReporter.crashingObjects.contains(this)) {
            return null
        }
        try {
            val keywords = ArrayList<String>()
            // EditText is a subclass of TextView, so this check must come before the TextView
            // branch.
            if (view is EditText) {
                // we do not collect custom user input
                return keywords
            }
            if (view is TextView) {
                val text = view.text.toString()
                // Text is kept only if it is under 100 characters, one fewer than collectKeywords
                // allows. Otherwise an empty list is returned, and a TextView's text is never
                // searched further.
                if (text.isNotEmpty() && text.length < 100) {
                    keywords.add(text.lowercase(Locale.getDefault()))
                    return keywords
                }
            } else {
                for (child in ViewTreeHelper.getChildren(view)) {
                    // Recurses into each child. The !! throws if a child's call returned null; the
                    // catch then reports it, and the whole tree yields null.
                    keywords.addAll(collectTextKeywords(child)!!)
                }
            }
            return keywords
        } catch (e: Throwable) {
            ErrorReporter.handleCrash(this, e)
            return null
        }
    }
}
