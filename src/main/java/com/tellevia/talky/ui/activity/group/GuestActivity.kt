/*
 * Lists the roles from GuestListInitializer and lets the user choose one guest. The choice lives
 * in RolesAdapter.selectedGuest, which stays null until a row is chosen. Confirm sends it back
 * under the "guest" extra with RESULT_OK and finishes, so the caller reads it from its activity
 * result.
 */
package com.tellevia.talky.ui.activity.group

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.databinding.ActivityGuestBinding
import com.tellevia.talky.databinding.ItemGpStartRolesBinding
import com.funnyai.chatplay.R
import unnamed.BaseActivity
import unnamed.BaseItemAdapter
import unnamed.GuestItemClickListener
import unnamed.GuestListInitializer
import unnamed.GuestRoleSelectHandler
import unnamed.ImageLoadCallback
import unnamed.ImageLoadListener
import unnamed.ImageLoadRequest
import unnamed.ImageLoaders
import unnamed.enqueue
import unnamed.WindowInsetsHelper2

class GuestActivity : BaseActivity<ActivityGuestBinding>() {

    //角色列表集合
    val guests: List<GroupRolesDetail> by lazy(GuestListInitializer(this, 1))

    /**
     * Starts empty; initView fills it from guests after attaching it to the list.
     */
    val rolesAdapter by lazy { RolesAdapter(arrayListOf()) }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.titleBar)
        binding.back.setOnClickListener(object : WindowInsetsHelper2.OnViewClickListener() {
            override fun onViewClick(view: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        binding.list.setAdapter(rolesAdapter)
        rolesAdapter.setItems(guests)
        rolesAdapter.onSelected = GuestRoleSelectHandler(this)

        binding.confirm.setOnClickListener(object : WindowInsetsHelper2.OnViewClickListener() {
            override fun onViewClick(view: View) {
                val i = Intent()
                i.putExtra("guest", rolesAdapter.selectedGuest)
                setResult(RESULT_OK, i)
                finish()
            }
        })
    }

    companion object {
        const val defaultCode = 0
    }

    /**
     * Binds one row per role; a row shows as checked when its bean equals selectedGuest.
     */
    class RolesAdapter(items: MutableList<GroupRolesDetail>) : BaseItemAdapter<GroupRolesDetail, ItemGpStartRolesBinding>(items){

        //当前选中的
        var selectedGuest: GroupRolesDetail? = null
        var onSelected: GuestRoleSelectHandler? = null
        override fun bindItem(
            viewBinding: ItemGpStartRolesBinding,
            bean: GroupRolesDetail,
            position: Int
        ) {
            // Uses equals, not identity, so an equal copy of the selected role also shows as
            // checked.
            val isCheck = bean == selectedGuest
            with(viewBinding) {
                checkIcon.isSelected = isCheck
                checkIcon.setImageResource(
                    if (isCheck) R.drawable.trans_check else R.drawable.trans_uncheck
                )
                // mutate() gives this row its own placeholder drawable so changes to it do not
                // reach other users of the same resource.
                val placeholder = ContextCompat.getDrawable(avatar.context, R.drawable.collect_avatar_holder)?.mutate()
                val loadCallback = ImageLoadCallback()
                // Each bind builds and enqueues a new request that loads bean.avatar into the
                // avatar view with a 300 ms crossfade, using one callback object for both callback
                // and listener.
                val imageLoader = ImageLoaders.loaderFor(loadCallback, avatar, 2, avatar)
                val request = ImageLoadRequest.Builder(avatar.context)
                request.data = bean.avatar
                request.target(avatar)
                request.crossfade(300)
                request.callback(loadCallback)
                request.placeholder(placeholder)
                request.listener = ImageLoadListener(loadCallback, loadCallback, loadCallback, loadCallback)
                imageLoader.enqueue(request.build())
                nameText.setText(bean.name)
                itemLayout.isSelected = isCheck
                // The listener receives the adapter and this bean, so it can change the selection
                // for this row.
                root.setOnClickListener(GuestItemClickListener(this@RolesAdapter, bean))
            }
        }
    }
}
