package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.funnyai.chatplay.R
import com.tellevia.talky.app.TalkyApplication
import java.lang.reflect.ParameterizedType

/**
 * A fragment whose view is the binding VB, found like BaseActivity's: the first type argument of
 * the direct superclass with a static inflate(LayoutInflater, ViewGroup, boolean). A new binding
 * is made for every view; init runs once that view exists.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment(), LaunchUtils {
    private var _binding: VB? = null

    /** Valid from onCreateView until the view is destroyed. */
    val binding: VB get() = _binding!!

    abstract fun init(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
            .filterIsInstance<Class<*>>().first { ViewBinding::class.java.isAssignableFrom(it) }
        @Suppress("UNCHECKED_CAST")
        val created = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        _binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/** The same base; subclasses may also load their data once the view is set up. */
abstract class BindingFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {
    open fun loadData() {}
}

/**
 * Asks the user to confirm [content] in the host activity's two-button alert; [action] runs only
 * when the right (sure) button is tapped. A null [title] or [rightText] keeps the alert's default.
 */
fun BaseBindingFragment<*>.showConfirmDialog(content: String, title: String? = null, rightText: String? = null, action: () -> Unit) =
    (requireActivity() as BaseActivity<*>).showAlert(content, title ?: "", rightText = rightText ?: TalkyApplication.instance.getString(R.string.sure),
        singleButton = false, rightCallback = action)
