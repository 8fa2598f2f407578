package com.tellevia.talky.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.funnyai.chatplay.R
import com.tellevia.talky.databinding.ActivityProfileBinding
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import unnamed.ApiClients
import unnamed.AppUserManager
import unnamed.BaseActivity
import unnamed.ProfileBinder
import unnamed.ProfileUpdateJob
import unnamed.ThrottledClickListener
import unnamed.UploadAvatarCoroutine
import unnamed.launchSafety

/** Edits the nickname, gender and avatar; ProfileUpdateJob saves them and closes the screen. */
class ProfileActivity : BaseActivity<ActivityProfileBinding>() {
    @JvmField var originalNickname: String = ""
    /** The gender as loaded; the radio group shows it. */
    @JvmField var gender: Int = 0
    /** The picked avatar, copied to a file; null while the avatar is unchanged. */
    var avatarFile: File? = null

    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) lifecycleScope.launch { UploadAvatarCoroutine(this@ProfileActivity, uri).run() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUserManager.observeUserDataChanged(this) { ProfileBinder(this).invoke(it) }
        binding.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.clear.setOnClickListener { binding.etNickname.setText("") }
        binding.etNickname.doAfterTextChanged { binding.lengthName.text = "${it?.length ?: 0}/20" }
        binding.copyId.setOnClickListener {
            getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("id", binding.userId.text))
        }
        binding.changeAvatar.setOnClickListener { picker.launch("image/*") }
        binding.headAvatar.setOnClickListener { picker.launch("image/*") }
        binding.finish.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: android.view.View) {
                showLoading()
                launchSafety(lifecycleScope) { ProfileUpdateJob.run(this, this@ProfileActivity, pickedGender()) }
            }
        })
    }

    /** The gender the radio group shows: 1 male, 2 female; other keeps a loaded value that is neither, else 0. */
    fun pickedGender() = when (binding.genderGroup.checkedRadioButtonId) {
        R.id.male -> 1
        R.id.female -> 2
        else -> gender.takeUnless { it == 1 || it == 2 } ?: 0
    }

    /** Uploads the picked avatar and syncs its URL; true when there is none or it went through. */
    suspend fun uploadAvatar(): Boolean {
        val file = avatarFile ?: return true
        val part = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        val url = runCatching {
            val resp = ApiClients.robotApi.uploadImage(part)
            JSONObject(resp.body()!!.string()).getJSONObject("data").getString("url")
        }.getOrNull() ?: return false
        AppUserManager.launchUserSync(nickName = binding.etNickname.text.toString().ifBlank { originalNickname }, headImg = url, gender = pickedGender())
        return true
    }
}
