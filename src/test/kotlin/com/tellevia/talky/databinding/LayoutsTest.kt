/*
 * Finds every generated binding class by listing the directory that ActivityMainBinding.class was
 * loaded from. It calls each class's inflate through reflection and collects "name: message" for
 * every failure, so one run reports all broken layouts instead of stopping at the first.
 */
package com.tellevia.talky.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.funnyai.chatplay.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every screen's binding finds, in its layout, each view it requires: no screen fails for want of a resource. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        // Inflates with the app theme so that theme attributes used by the layouts resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // File(URI) accepts only file URIs, so this needs the compiled classes as files on disk
        // rather than inside a jar.
        val here = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile
        val names = here.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        val failed = names.sorted().mapNotNull { name ->
            val type = Class.forName("com.tellevia.talky.databinding.$name")
            // A <merge> layout's binding only has inflate(inflater, parent).
            val inflate = type.methods.filter { it.name == "inflate" }.maxBy { it.parameterCount }
            // Three parameters means (inflater, parent, attachToParent); false keeps the view out
            // of the throwaway FrameLayout.
            val args = if (inflate.parameterCount == 3) arrayOf(inflater, FrameLayout(context), false) else arrayOf(inflater, FrameLayout(context))
            // Method.invoke wraps what inflate throws, so the cause holds the real error.
            runCatching { inflate.invoke(null, *args) }
                .exceptionOrNull()?.let { "$name: ${(it.cause ?: it).message}" }
        }
        // Comparing with an empty list makes a failure print every failing binding.
        assertEquals(emptyList<String>(), failed)
    }
}
