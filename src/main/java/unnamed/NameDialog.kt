/*
 * A non-cancelable bottom-sheet dialog where the user picks a nickname, and optionally an avatar,
 * before entering the main screen. On setup it fetches nickname suggestions and fills an empty
 * field with a random one. Tapping the avatar opens the image picker, asking for read permission
 * first below API 29, and a picked image is shown and remembered in avatarUri. Finishing uploads
 * that image if there is one, falls back to the stored user avatar, syncs name and avatar through
 * AppUserManager, then restarts into MainActivity on a cleared task.
 */
package unnamed

import com.tellevia.talky.ui.activity.MainActivity
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import coil.load

import com.tellevia.talky.databinding.DialogNameBinding
import com.funnyai.chatplay.R

import java.util.ArrayList

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

class NameDialog : BaseDialogFragment<DialogNameBinding>() {
    /**
     * Server suggestions, empty until the setup request returns, so the random-name button does
     * nothing before then.
     */
    val nicknames = ArrayList<String>()
    var avatarUri: Uri? = null


    /**
     * The picker opens only when read permission is granted; a denial leaves the avatar unchanged.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted == true) {
            contentLauncher.launch("image/*")
        }
    }


    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                uri?.let { contentLauncher.launch("image/*") }
            }
        } else {
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
    
    /**
     * A cancelled pick returns null and keeps the previous avatar; the picked URI is uploaded only
     * on finish.
     */
    private val contentLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if(uri == null) return@registerForActivityResult
        binding.avatar.load(uri)
        avatarUri = uri
    }
    override fun isBottomSheet(): Boolean {
        return true
    }

    override fun setupViews() {
        isCancelable = false
        lifecycleScope.launch {
            delay(1)
            val nick = ApiClients.primaryApi.getNickname()
            nick?.data?.list?.let { nicknames.addAll(it) }
            // A name the user has already typed is not replaced.
            if(binding.nickname.text.isNullOrEmpty() && nicknames.isNotEmpty()) {
                // Seeding from elapsedRealtime gives a different pick on each call.
                binding.nickname.setText(nicknames.random(Random(SystemClock.elapsedRealtime())))
            }
        }

        binding.avatar.apply {
            load(AppSettings.appUser?.headImg.orEmpty()) {
                placeholder(R.drawable.collect_avatar_holder)
                error(R.drawable.collect_avatar_holder)
                crossfade(300)
            }
        }

        binding.avatar.setOnClickListener(object : ClickUtils.ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    contentLauncher.launch("image/*")
                } else {
                    permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }

            }
        })

        binding.randomName.setOnClickListener(object : ClickUtils.ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                if(nicknames.isEmpty()) return
                binding.nickname.setText(nicknames.random(Random(SystemClock.elapsedRealtime())))
            }
        })
        binding.finish.setOnClickListener(object : ClickUtils.ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // isBlank also covers the empty case, so any whitespace-only name is ignored
                // without feedback.
                if(binding.nickname.text.isNullOrEmpty() || binding.nickname.text.isBlank()) return
                lifecycleScope.launch {
                    delay(1)
                    dismissLoading()
                    // A failed upload returns an empty string, so the next line keeps the stored
                    // head image instead.
                    val finalAvatar = if (avatarUri != null) uploadAvatar(avatarUri!!) else ""
                    val avatar = finalAvatar.ifEmpty { AppSettings.appUser?.headImg.orEmpty() }
                    // The callback runs after the sync, and CLEAR_TASK together with NEW_TASK
                    // replaces the whole back stack with MainActivity.
                    AppUserManager.launchUserSync(binding.nickname.text.toString(), avatar) {
                        dismissLoading()
                        dismiss()
                        startActivity(Intent(requireContext(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
            }
        })
    }

    /**
     * Returns the uploaded image URL from data.url in the JSON body, or an empty string when the
     * URI can't be turned into a file, the response is unsuccessful or empty, or any step throws.
     * The file conversion runs on the IO dispatcher.
     */
    private suspend fun uploadAvatar(sourceUri: Uri) : String {
        val context = requireContext()
        val myFile = withContext(Dispatchers.IO) {
            uriToFile(context, sourceUri)
        } ?: return ""
        val fileName: String = myFile.name
        val body = myFile.asRequestBody("image/*".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("image", fileName, body)
        return kotlin.runCatching {
            val resp = ApiClients.robotApi.uploadImage(part)
            val content = resp.body()?.string()
            return@runCatching if (resp.isSuccessful && content != null) {
                JSONObject(content).getJSONObject("data").getString("url")
            } else {
                ""
            }
        }.getOrDefault("")
    }
}
