package unnamed

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import com.funnyai.chatplay.R

/**
 * Utilidades compartidas para aplicar márgenes y paddings según las insets del sistema,
 * así como para mostrar/ocultar el teclado y evitar clicks repetidos demasiado rápido.
 */
object WindowInsetsHelper2 {

    /**
     * Aplica el alto de la barra de navegación al margen inferior de la vista indicada.
     */
    fun applyBottomInsetMargin(view: View) {
        // Throws ClassCastException unless the layout params are MarginLayoutParams. Each call
        // adds the inset again: a 16 px margin with a 48 px bar becomes 64, then 112.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val originalBottom = params.bottomMargin
        val inset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val activity = findActivity(view.context)
            if (activity != null) {
                // On Android 11 and up the inset comes only from an Activity, so an Application or
                // Service context gives 0. getInsets follows visibility, so a hidden navigation
                // bar gives 0.
                val windowMetrics = activity.windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars())
                insets.bottom
            } else 0
        } else {
            val resources = view.resources
            // Below Android 11 this reads the framework dimen, not the live window; a missing
            // resource gives 0.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId != 0) resources.getDimensionPixelSize(resourceId) else 0
        }
        params.bottomMargin = originalBottom + inset
        view.layoutParams = params
    }

    /**
     * Aplica el alto de la barra de estado al margen superior de la vista indicada.
     */
    fun applyTopInsetMargin(view: View) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val originalTop = params.topMargin

        // Calcula el inset superior disponible (status bar) según versión
        val inset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val activity = findActivity(view.context)
            if (activity != null) {
                // Ignores visibility, so a hidden status bar still counts.
                val insets = activity.windowManager.currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.statusBars()
                )
                insets.top
            } else 0
        } else {
            val resId = view.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) view.resources.getDimensionPixelSize(resId) else 0
        }

        // Suma el inset al margen existente
        params.topMargin = originalTop + inset
        view.layoutParams = params
    }

    /**
     * Añade el alto de la barra de estado al padding superior y a la altura de la vista.
     */
    fun applyTopInsetPadding(view: View) {
        // Padding and height both grow on every call, so calling it twice doubles the offset.
        val originalTop = view.paddingTop
        // Calcula el inset superior disponible (status bar) según versión
        val inset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val activity = findActivity(view.context)
            if (activity != null) {
                val insets = activity.windowManager.currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.statusBars()
                )
                insets.top
            } else 0
        } else {
            val resId = view.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) view.resources.getDimensionPixelSize(resId) else 0
        }
        // Actualiza el padding manteniendo los demás lados intactos
        view.setPadding(view.paddingLeft, originalTop + inset, view.paddingRight, view.paddingBottom)

        // The inset is added to height as a pixel count: a 56 px view under a 24 px bar becomes 80
        // px.
        val originalHeight = (view.layoutParams as ViewGroup.MarginLayoutParams).height
        // Worked out the same way as inset above, so both hold the same value.
        val inset1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val activity = findActivity(view.context)
            if (activity != null) {
                val insets = activity.windowManager.currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.statusBars()
                )
                insets.top
            } else 0
        } else {
            val resId = view.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) view.resources.getDimensionPixelSize(resId) else 0
        }

        // Suma el inset a la altura existente
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = if (originalHeight >= 0) originalHeight + inset1 else originalHeight
            view.layoutParams = this
        }
    }

    /**
     * Devuelve el alto actual de la barra de navegación en píxeles.
     */
    fun getNavigationBarHeight(activity: Activity): Int {
        // Reads the activity's own window metrics; no context lookup is needed here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = activity.windowManager.currentWindowMetrics.windowInsets
                .getInsets(WindowInsets.Type.navigationBars())
            insets.bottom
        } else {
            val resources = activity.resources
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId != 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }
    }

    /**
     * Oculta el teclado virtual y refleja ese estado en la vista raíz.
     */
    fun hideKeyboard(activity: Activity) {
        val decorView = activity.window.decorView
        // The tag records the requested state even if hiding does nothing, such as when there is
        // no controller.
        decorView.setTag(R.id.keyboard_tag, false)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Compatibilidad con versiones anteriores a Android 11.
            try {
                val context = decorView.context
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(decorView.windowToken, 0)
            } catch (e: Exception) {
                // Se ignora cualquier fallo del InputMethodManager.
            }
        } else {
            // API moderna para Android 11 o superior.
            decorView.windowInsetsController?.hide(WindowInsets.Type.ime())
        }
    }

    /**
     * Muestra el teclado virtual y actualiza la bandera interna de estado.
     */
    fun showKeyboard(activity: Activity) {
        val decorView = activity.window.decorView
        // Set to true even when no controller or InputMethodManager is available.
        decorView.setTag(R.id.keyboard_tag, true)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            try {
                // Compatibilidad con versiones anteriores a Android 11.
                val context = decorView.context
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (imm != null) {
                    // The decor view must be able to take focus so the keyboard has a target view.
                    decorView.isFocusable = true
                    decorView.isFocusableInTouchMode = true
                    decorView.requestFocus()
                    imm.showSoftInput(decorView, InputMethodManager.SHOW_FORCED)
                }
            } catch (e: Exception) {
                // Se ignora cualquier fallo del InputMethodManager.
            }
        } else {
            // API moderna para Android 11 o superior.
            decorView.windowInsetsController?.let { controller ->
                decorView.isFocusable = true
                decorView.isFocusableInTouchMode = true
                controller.show(WindowInsets.Type.ime())
                decorView.requestFocus()
            }
        }
    }

    /**
     * Evita procesar clicks consecutivos dentro de 500 ms.
     */
    abstract class ThrottledClickListener : View.OnClickListener {
        /**
         * Per listener instance. Starting at 0, the first click passes unless the device booted
         * under 500 ms earlier.
         */
        private var lastClickTime = 0L

        /**
         * Final so subclasses cannot skip the throttle.
         */
        final override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            val delta = now - lastClickTime
            // Drops clicks 0 to 500 ms after the last handled one, both ends included. A dropped
            // click does not reset the window: clicks at 1000, 1400 and 1600 ms handle 1000 and
            // 1600.
            if (delta in 0 until 501) {
                return
            }
            lastClickTime = now
            onThrottledClick(v)
        }

        abstract fun onThrottledClick(view: View)
    }

    /** The same throttle, with the click handled in onViewClick. */
    abstract class ViewClickListener : ClickUtils.ViewClickListener()
    abstract class OnViewClickListener : ClickUtils.ViewClickListener()

    /**
     * Busca la actividad asociada al contexto dado.
     */
    private fun findActivity(start: Context): Activity? {
        if (start is Activity) return start
        // These never wrap an Activity, so the lookup stops early.
        if (start is Application || start is Service) return null
        var ctx: Context? = start
        // Unwraps nested wrappers, such as a ContextThemeWrapper around an Activity.
        while (ctx is ContextWrapper) {
            ctx = ctx.baseContext
            if (ctx is Activity) return ctx
        }
        return null
    }
}
