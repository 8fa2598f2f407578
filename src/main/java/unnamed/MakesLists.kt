/*
 * Fragments for the My creations tabs. The server-backed tabs are thin hosts: each builds its
 * MakesViewModel from the privacy argument and an optional status, then places one
 * RoleListFragment in a container, narrow or wide. The Draft tab instead pages wizard drafts
 * straight from MakeDatabase and opens CreateBotActivity with the tapped draft's id.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.paging.filter
import coil.load
import com.funnyai.chatplay.R
import com.tellevia.talky.databinding.FragmentMakes2Binding
import com.tellevia.talky.db.MakeDatabase
import com.tellevia.talky.db.MakeRobot
import com.tellevia.talky.ui.activity.CreateBotActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Twenty rows per page for the draft pager below.
 */
fun paging3px() = PagingConfig(pageSize = 20)

/**
 * A tab of My creations: owns the MakesViewModel of its "privacy" argument (public or private) and
 * shows it through one RoleListFragment, narrow for my bots, wide for my groups.
 */
open class MakesListHost(private val wide: Boolean, private val status: Int? = null) : Fragment() {
    // Any ViewModel requested with this fragment as owner and no explicit factory is built here;
    // the privacy flag comes from PrivacyFlagReader and status is passed as given, null on every
    // tab but the unpublished-group one.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory { initializer { MakesViewModel(PrivacyFlagReader(this@MakesListHost).invoke() as Boolean, status) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = R.id.fragmentHolder }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Added only while the container is empty, so after recreation the restored child is kept
        // instead of a second one being placed.
        if (childFragmentManager.findFragmentById(R.id.fragmentHolder) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentHolder, RoleListFragment().apply { arguments = bundleOf("isWide" to wide) }).commit()
        }
    }
}

/**
 * false gives the narrow list used for bots, true the wide one used for groups.
 */
class MakesListFragment : MakesListHost(false)
class PrivacyMakesListFragment : MakesListHost(true)
/** Groups the server holds unpublished (status 0). */
class PrivacyMakesRoomFragment : MakesListHost(true, 0)

/** The Draft tab: wizard drafts kept in MakeDatabase (hide = false marks one the wizard dropped); a tap goes on with it. */
class MakesRoomFragment : BaseBindingFragment<FragmentMakes2Binding>() {
    val adapter = object : PagingDataAdapter<MakeRobot, RoomMakeViewHolder>(MakesPagingAdapter.SameId()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RoomMakeViewHolder(parent)
        override fun onBindViewHolder(holder: RoomMakeViewHolder, position: Int) {
            // A null item is a placeholder whose page is not loaded yet; such a row is left
            // unbound.
            val robot = getItem(position) ?: return
            with(holder.binding) {
                cover.load(robot.avatar)
                nickname.text = robot.nickName
                content.text = robot.introduction
                // Shows the number of photo cards in the draft.
                imgCount.text = robot.cards.size.toString()
                nsLabel.isVisible = false
                stateIcon.isVisible = false
                root.setOnClickListener {
                    // The draft's id travels as the ROBOT_INITIAL_STEP_ID extra, so the wizard
                    // receives which stored draft was tapped.
                    startActivity(Intent(requireContext(), CreateBotActivity::class.java).putExtra(CreateBotActivity.ROBOT_INITIAL_STEP_ID, robot.id))
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.list.adapter = adapter
        binding.swipeRefresh.setColorSchemeColors(Color.parseColor("#A75FFF"))
        // Refresh makes the adapter request a new paging source; the spinner is cleared at once
        // rather than when the load ends.
        binding.swipeRefresh.setOnRefreshListener { adapter.refresh(); binding.swipeRefresh.isRefreshing = false }
        binding.stateLayout.setEmptyText("")
        binding.stateLayout.setEmptyIcon(R.drawable.normal_empty)
        adapter.bindStateLayout(binding.stateLayout)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each refresh or invalidation gets a fresh source from getAll; only drafts with hide
            // true pass the filter, and collectLatest drops an older page stream once a newer one
            // arrives.
            Pager(paging3px()) { MakeDatabase.getInstance().getAll() }.flow
                .map { page -> page.filter { it.hide } }
                .collectLatest { adapter.submitData(it) }
        }
    }
}
