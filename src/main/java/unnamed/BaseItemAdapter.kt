/*
 * Keeps a list of T and shows each entry in a RecyclerView row whose ViewBinding class is read by
 * reflection from the subclass's second type argument. Every mutator changes the list first and
 * then sends the matching change notification, so the RecyclerView stays in step.
 * onCreateViewHolder inflates the binding. onBindViewHolder attaches a click listener carrying the
 * row's position and then passes binding, item and position to the subclass's bindItem.
 */
package unnamed

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * RecyclerView通用适配器基类
 */
abstract class BaseItemAdapter<T, VB : ViewBinding>(data: Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The only backing list: getItemCount and binding read it, so a direct change to it also needs
     * a notify call.
     */
    val items = ArrayList<T>()
    /**
     * Receives the clicked item and its position; stays null until a caller assigns it.
     */
    var itemClickListener:  ((T, Int) -> Unit)? = null

    /**
     * Only a Collection argument is copied, so null or any other value leaves the list empty.
     * Elements are cast to the erased T without a runtime check.
     */
    init {
        (data as? Collection<*>)?.forEach { items.add(it as T) }
    }

    inner class BindingViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * VB is erased at runtime, so this cast does not check the binding's real class.
         */
        val binding: VB = viewBinding as VB
    }

    /**
     * 设置列表数据
     */
    fun setItems(items: List<T>) {
        // Clearing first replaces the contents instead of appending, and notifyDataSetChanged
        // redraws every row.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * 设置指定位置的项
     */
    @Suppress("UNCHECKED_CAST")
    fun setItemAt(item: Parcelable, position: Int) {
        // A position outside 0 until size is ignored without any notice.
        if (position in 0 until items.size) {
            items[position] = item as T
            notifyItemChanged(position)
        }
    }

    /**
     * 删除指定位置的项
     */
    fun removeAt(position: Int) {
        // There is no bounds check here, so an out-of-range position throws from ArrayList.
        items.removeAt(position)
        notifyItemRemoved(position)
        // Later rows shift down and their bound positions go stale, so they are rebound. For
        // example, removing index 1 from 5 items leaves 4 and rebinds 3 rows starting at index 1.
        notifyItemRangeChanged(position, items.size - position)
    }

    /**
     * 删除指定项
     */
    fun remove(item: T) {
        // indexOf matches with equals, so only the first equal item is removed; -1 means it is
        // absent and nothing happens.
        val position = items.indexOf(item)
        if (position > -1) {
            removeAt(position)
        }
    }

    override fun getItemCount(): Int = items.size

    /** One type per adapter class, so adapters that share view types in a ConcatAdapter don't clash. */
    override fun getItemViewType(position: Int): Int = javaClass.name.hashCode()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because every holder comes from onCreateViewHolder.
        val bindingViewHolder = holder as BaseItemAdapter<T, VB>.BindingViewHolder
        val binding = bindingViewHolder.binding
        
        // 设置点击监听器
        binding.root.setOnClickListener(PositionClickListener(this as BaseItemAdapter<Any?, *>, position))
        
        // 绑定数据到 View
        bindItem(binding, items[position], position)
    }

    /**
     * The concrete adapter must directly extend this class with concrete type arguments. For
     * example, with BaseItemAdapter<User, ItemUserBinding>, index 1 is ItemUserBinding. A generic
     * subclass would make the casts below fail.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 通过反射调用第二个泛型参数（ViewBinding 子类）的 inflate 方法
        val type = javaClass.genericSuperclass
        val vbClass = (type as ParameterizedType).actualTypeArguments[1] as Class<VB>
        
        // This finds the static inflate(LayoutInflater, ViewGroup, boolean) that generated binding
        // classes declare; if it is absent, getDeclaredMethod throws.
        val methodInflate = vbClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        
        val inflater = LayoutInflater.from(parent.context)
        // The receiver is null because inflate is static, and attach is false because RecyclerView
        // attaches the row itself.
        val viewBinding = methodInflate.invoke(null, inflater, parent, false) as ViewBinding
        return BindingViewHolder(viewBinding)
    }

    companion object {
        
        /**
         * 添加项目到列表
         */
        @JvmStatic
        fun <T, VB : ViewBinding> BaseItemAdapter<T, VB>.addItem(item: T) {
            // Appends at the end, so the position is the old size. With 3 items, the new one goes
            // in at index 3.
            val position = items.size
            items.add(position, item)
            notifyItemInserted(position)
        }
    }
    
    /**
     * 绑定数据到视图
     * @param binding ViewBinding 实例
     * @param item 数据项
     * @param position 位置
     */
    abstract fun bindItem(binding: VB, item: T, position: Int)
}
