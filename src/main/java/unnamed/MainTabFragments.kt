package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tellevia.talky.databinding.FragmentCenterBinding
import com.tellevia.talky.databinding.FragmentChatBinding
import com.tellevia.talky.databinding.FragmentCreateBinding
import com.tellevia.talky.databinding.FragmentMineBinding
import com.tellevia.talky.ui.activity.StartGPActivity
import com.tellevia.talky.ui.activity.group.FreshGroupActivity

/** Opens an activity of the manifest by its simple name in com.tellevia.talky.ui.activity. */
private fun BaseBindingFragment<*>.open(name: String) =
    startActivity(Intent().setClassName(requireContext(), "com.tellevia.talky.ui.activity.$name"))

private fun BaseBindingFragment<*>.opens(vararg pairs: Pair<View, String>) =
    pairs.forEach { (view, name) -> view.setOnClickListener { open(name) } }

/** Tab 0: the chat list host. */
class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {
    override fun init(savedInstanceState: Bundle?) {}
}

/** Tab 1 (default): the Home host. */
class HomeFragment : BaseBindingFragment<FragmentCenterBinding>() {
    override fun init(savedInstanceState: Bundle?) {}
}

/** Tab 2: the profile; its entries open the screens of the other areas. */
class ProfileFragment : BaseBindingFragment<FragmentMineBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        binding.apply {
            opens(setting to "SetActivity", myEnergy to "EnergyActivity", taskContainer to "TaskActivity",
                referral to "InviteActivity", message to "MsgActivity", myRole to "MakesActivity",
                myLight to "LightCardActivity", imageGeneration to "AiImageActivity")
        }
    }
}

/** Tab 3: Create - a role, an image, a group, or a group chat. */
class LargePhotoFragment : BaseBindingFragment<FragmentCreateBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        binding.apply {
            opens(createRole to "CreateBotActivity", createImage to "AiImageActivity")
            createGroup.setOnClickListener { startActivity(Intent(requireContext(), FreshGroupActivity::class.java)) }
            startGroup.setOnClickListener { startActivity(Intent(requireContext(), StartGPActivity::class.java)) }
        }
    }
}
