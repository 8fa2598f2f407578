/*
 * Runs the first step of a robot-creation form: nickname, gender, NSFW and public toggles, and an
 * avatar chosen through the system content picker. Picked images go to CctUploader, and crop
 * results go to CropResultCallback. Data from a loaded robot fills the views through
 * onRobotLoaded, and updateSubmitState enables the next and preview buttons. Before advancing or
 * saving, onEnabled passes the shared makeViewModel.robot to MessageRemovedCallback, and
 * hasChanges compares that robot with the current view state.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.size.Dimension
import com.tellevia.talky.databinding.FragmentFirstBinding
import com.tellevia.talky.db.MakeRobot
import com.funnyai.chatplay.R
import com.bravonor.shape.widget.ShapeButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

class FirstFragment : BaseCreateFragment<FragmentFirstBinding>(), View.OnClickListener {

    /**
     * While true, hasChanges reports a change without comparing any fields.
     */
    var robotLoaded: Boolean = false

    /**
     * The launchers are registered in field initialisers, which run during construction, before
     * the fragment is created, as registerForActivityResult requires.
     */
    val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CropResultCallback(this))
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))

    val imageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), CctUploader(this))

    override fun setupViews(savedInstanceState: Bundle?) {
        if (isReady()) {
            registerBackCallback()
            binding.preview.isVisible = true
            binding.next.isVisible = false
        }

        binding.nsfw.setOnClickListener(WrappedClickListener(this))
        binding.pub.setOnClickListener(WrappedClickListener(this))
        binding.nickname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the length against 30, e.g. "5/30" for five characters; a null Editable
                // counts as 0.
                binding.nameCount.text = "${s?.length ?: 0}/30"
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The NSFW row is hidden while the server reports maintenance.
        binding.llNsfw.isVisible = !AppUserManager.isServerMaintenance()

        binding.next.setOnClickListener(object : ClickListeners.ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                v as ShapeButton
                // The robot is handed off through onEnabled before the view model's increment
                // runs.
                onEnabled()
                makeViewModel.increment()
            }
        })

        binding.avatar.setOnClickListener(object : ClickListeners.ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                v as ImageFilterView
                // From Android 10 (Q) the picker opens directly; older versions first request
                // READ_EXTERNAL_STORAGE, whose result goes to PermissionResultCallback.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    imageLauncher.launch("image/*")
                } else {
                    permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }

            }
        })

        binding.preview.setOnClickListener(object : ClickListeners.ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                v as ShapeButton
                onEnabled()
                lifecycleScope.launch {
                    // The one-millisecond delay suspends the coroutine, so the save and the pop
                    // run in a later dispatch rather than inside the click callback.
                    delay(1)
                    makeViewModel.saveCurrentRobot()
                    popWithAnimation()
                }
            }
        })
    }

    /**
     * Reports no change only when robotLoaded is false and the nickname, gender, nsfw and public
     * state all match the view model's robot. The gender mapping is other 0, male 1, female 2, and
     * none checked also 0, so an untouched form matches gender 0.
     */
    override fun hasChanges(): Boolean {
        if (!robotLoaded) {
            val robot = makeViewModel.robot
            if (robot.nickName == binding.nickname.text.toString()) {
                val gender = when {
                    binding.other.isChecked -> 0
                    binding.male.isChecked -> 1
                    binding.female.isChecked -> 2
                    else -> 0
                }
                if (robot.gender == gender && robot.nsfw == binding.nsfw.isSelected && robot.isPublic == binding.pub.isSelected) {
                    return false
                }
            }
        }
        return true
    }
    override fun onClick(v: View) {
        // Every view except nsfw and pub is ignored; for those two, each click flips the selected
        // state that hasChanges later reads.
        if (v != binding.nsfw && v != binding.pub) return
        v.isSelected = !v.isSelected
    }

    override fun onIndexChanged(index: Int) {
        binding.space.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The spacer height is the index minus the taller button, e.g. index 400 with preview
            // 120 and next 96 gives 280; a negative result is passed through as is.
            height = index - max(binding.preview.height, binding.next.height)
        }
    }

    @Suppress("DEPRECATION")
    override fun onRobotLoaded(robot: MakeRobot) {
        // Both dimensions are Undefined, so Coil loads the image at its original size and shows
        // create_avatar while loading and on error.
        binding.avatar.load(robot.avatar) {
            placeholder(R.drawable.create_avatar)
            error(R.drawable.create_avatar)
            size(Dimension.Undefined, Dimension.Undefined)
        }
        with(binding) {
            nickname.setText(robot.nickName)
            // The gender codes match hasChanges; any other value leaves all three unchecked.
            female.isChecked = robot.gender == 2
            male.isChecked = robot.gender == 1
            other.isChecked = robot.gender == 0
            nsfw.isSelected = robot.nsfw
            pub.isSelected = robot.isPublic
        }
        // setText already fires the text watcher; this call refreshes the buttons once more after
        // all fields are set.
        updateSubmitState()
    }

    override fun onEnabled() {
        MessageRemovedCallback(this, 0).invoke(makeViewModel.robot)
    }

    /**
     * Next and preview are enabled only when the robot has a non-empty avatar and the trimmed
     * nickname has at least two characters, e.g. " a " trims to one and stays disabled.
     */
    fun updateSubmitState() {
        val robot = makeViewModel.robot
        val isReady = robot.avatar.isNotEmpty()
        val isFilled = (binding.nickname.text?.trim()?.length ?: 0) >= 2
        val isEnabled = isFilled && isReady
        binding.next.isEnabled = isEnabled
        binding.preview.isEnabled = isEnabled
    }
}
