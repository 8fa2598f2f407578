/*
 * Lists roles in a RecyclerView. A tap on an enabled row makes it the only checked enabled row. It
 * builds a new list with copied roles and submits it, so DiffUtil rebinds the rows that changed,
 * and then reports the tapped role to onItemClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.databinding.ItemRoleRelationBinding
import com.funnyai.chatplay.R

class RoleAdapter(
    private val onItemClick: (GroupRolesDetail) -> Unit
) : ListAdapter<RoleAdapter.RoleItem, RoleAdapter.RoleViewHolder>(RoleDiffCallback()) {

    class RoleViewHolder(val binding: ItemRoleRelationBinding) :
        RecyclerView.ViewHolder(binding.root)

    data class RoleItem(
        val role: GroupRolesDetail,
        val enabled: Boolean
    ) {
        override fun toString(): String = "Item(role=$role, isEnabled=$enabled)"
    }

    /**
     * Rows count as the same item when their role ids match. They have the same contents only when
     * the whole RoleItem is equal, which covers the enabled flag and role equality.
     */
    class RoleDiffCallback : DiffUtil.ItemCallback<RoleItem>() {
        // 判断是不是同一个角色
        override fun areItemsTheSame(
            oldItem: RoleItem,
            newItem: RoleItem
        ): Boolean = oldItem.role.id == newItem.role.id

        // 判断内容有没有变化
        override fun areContentsTheSame(
            oldItem: RoleItem,
            newItem: RoleItem
        ): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RoleViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemRoleRelationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RoleViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RoleViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        val role = item.role
        val enabled = item.enabled

        holder.binding.apply {
            // 头像：带占位图和渐显，交给图片加载器异步加载
            val placeholder = ContextCompat.getDrawable(
                a2.context,
                R.drawable.collect_avatar_holder
            )?.mutate()
            val style = ImageLoadCallback()
            val imageLoader = ImageLoaders.loaderFor(style, a2, 2, a2)
            val request = ImageLoadRequest.Builder(a2.context)
            request.data = role.avatar
            request.target(a2)
            request.crossfade(300)
            request.callback(style)
            request.placeholder(placeholder)
            request.listener = ImageLoadListener(style, style, style, style)
            imageLoader.enqueue(request.build())
            t2.text = role.name

            // 整个 item 是否可点
            root.isClickable = enabled
            // 文本和图标都要变灰
            t2.isEnabled = enabled
            // The overlay view is shown only for disabled rows and hidden otherwise.
            a2Enable.visibility = if (!enabled) View.VISIBLE else View.GONE

            // The listener reads item from this bind. submitList rebinds rows whose contents
            // changed, so each changed row gets a listener holding its new item.
            root.setOnClickListener {
                // 不可选项禁止点击
                if (!item.enabled) return@setOnClickListener
                // The value passed to onItemClick is a copy of the role with isChecked set, which
                // leaves the bound role unchanged.
                val newItem = role.copy().apply {
                    isChecked = true
                }
                // Branch order matters. Disabled rows stay untouched, and a previously selected
                // other row is cleared and enabled before the id match is checked. Each changed row gets
                // a copied role before selected is set, so entries in the old list are not mutated
                // and DiffUtil can see the difference.
                submitList(currentList.map {
                    // Take rows A checked, B unchecked and C disabled. Tapping B yields A
                    // unchecked, B checked, and C as the same object.
                    when {
                        !it.enabled ->it
                        it.role.isChecked && it.role.id != role.id -> {
                            it.copy(
                                role = it.role.copy().apply { isChecked = false },
                                enabled = true
                            )
                        }
                        // The tapped row gets a fresh copy of the bound role marked checked, and
                        // it keeps its current enabled flag.
                        it.role.id == role.id -> {
                            it.copy(
                                role = role.copy().apply { isChecked = true })
                        }
                        else ->{ it.copy(
                            role = it.role.copy().apply { isChecked = false })}
                    }
                })
                // Runs after submitList returns; ListAdapter computes the diff off the main
                // thread, so the list may update later.
                onItemClick.invoke(newItem)
            }
        }
    }
}
