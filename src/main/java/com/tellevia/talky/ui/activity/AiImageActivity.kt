/*
 * Runs the screen where the user sets up an AI image request: picking real or cartoon models and a
 * sub-style, a count of 1 to 4 with its energy cost, a face photo, other options, and a keyword
 * tab or a text tab. initView attaches the adapters and listeners and starts a coroutine in
 * lifecycleScope that loads the options. Each list and the cost label are then filled from
 * imageInit. Picking a face runs pickImageLauncher, then AvatarCropTask sends the image to
 * CropImageActivity through cropLauncher. CropResultCallback gets the crop result, and the public
 * fields hold the current choices.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.CreateImageInit
import com.tellevia.talky.bean.CreateModelStyle
import com.tellevia.talky.bean.OtherOption
import com.tellevia.talky.databinding.ActivityAiImageBinding
import com.funnyai.chatplay.R
import java.io.File
import unnamed.DialogDismissObserver
import unnamed.AiDialogClickListener
import unnamed.AiImageClickListener
import unnamed.AiImageClickListener2
import unnamed.AiImageClickListener3
import unnamed.AiImageClickListener4
import unnamed.AiImageTaskClickListener
import unnamed.AiImageToggleClickListener
import unnamed.AppUserManager
import unnamed.BaseActivity
import unnamed.CharCountWatcher
import unnamed.EditorActionListener
import unnamed.FieldFocusListener
import unnamed.FocusClearListener
import unnamed.GenderRadioListener
import unnamed.GenerateImageClickListener
import unnamed.ImagePickClickListener
import unnamed.ImageTaskUploader
import unnamed.InitOptionContinuation
import unnamed.KeyboardHeightPopup
import unnamed.LaunchUtils
import unnamed.OtherOptionAdapter
import kotlin.Pair as Pair2
import unnamed.RealModeCheckListener
import unnamed.ResetParamsClickListener
import unnamed.ScrollChangeListener
import unnamed.ScrollTouchListener
import unnamed.StyleItemClickListener
import unnamed.TextOptionAdapter
import unnamed.TextTabClickListener
import unnamed.WindowInsetsHelper2
import com.tellevia.talky.bean.OptionDetail
import unnamed.CropResultCallback
import unnamed.PermissionResultCallback
import unnamed.PickImageResultCallback
import unnamed.OptionSelectionListener

class AiImageActivity : BaseActivity<ActivityAiImageBinding>() {
    /**
     * The image setup config; while it is null, updateModelStyles does nothing and adjustCount
     * works out a cost of 0.
     */
    var imageInit: CreateImageInit? = null
    /**
     * 0 shows the keyword tab with the AI button and the other-option list; any other value shows
     * the text layout instead.
     */
    var tabIndex: Int = DEFAULT_TAB
    /**
     * Set by updateModelStyles: 0 when the real models are shown and 1 when the cartoon models are
     * shown.
     */
    var styleIndex: Int = 0
    /**
     * The value and weight of the chosen sub-style. It is set to the first sub-style whenever the
     * lists are filled again, and to the clicked item after that.
     */
    var selectedStyle: Pair2<String, String>? = null
    var isFirstLoad = false
    var prompt = ""
    var selectedCount = 2
    /**
     * The value of the first model in the current list; it keeps its old value if the list is
     * empty.
     */
    var selectedStyleName = ""
    var gender = 0
    /** The cropped face photo to upload; empty until a crop succeeds. */
    var faceImagePath = ""
    /** The chosen details of each other option, by option code. */
    val selectedValues = linkedMapOf<String, List<OptionDetail>>()

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Lists the models of the current real or cartoon group.
     */
    val styleAdapter: TextOptionAdapter by lazy { TextOptionAdapter()}

    /**
     * Lists the styleList of the first model in the current group.
     */
    val subStyleAdapter: TextOptionAdapter by lazy { TextOptionAdapter() }

    val optionAdapter: OtherOptionAdapter by lazy { OtherOptionAdapter(AppUserManager.isAppAvailable(), this) }

    val optionMap = linkedMapOf<String, String>()

    /**
     * Holds required options paired with their index in the list they came from, as
     * populateOtherOptions builds them.
     */
    val selectedOptions = arrayListOf<Pair2<Int, OtherOption>>()

    val viewModel: ImageTaskUploader by viewModels()

    /**
     * AvatarCropTask starts this launcher, and CropResultCallback receives what the crop screen
     * returns.
     */
    val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CropResultCallback(this)
    )

    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(), PickImageResultCallback(this)
    )

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), PermissionResultCallback(this)
    )

    /**
     * Because of lazy, the observer is added only once, on first access, and it follows the
     * activity lifecycle.
     */
    internal val wheelState: KeyboardHeightPopup by lazy {
        KeyboardHeightPopup(this, window.decorView).also { lifecycle.addObserver(DialogDismissObserver(it)) }
    }

    /**
     * Replaces what came before and keeps only options whose isRequire is 1, with their index in
     * the input. For example, if only the second and third of three options are required, the
     * result is (1, second) and (2, third).
     */
    fun populateOtherOptions(list: List<OtherOption>) {
        selectedOptions.clear()
        list.forEachIndexed { index, option ->
            if (option.isRequire == 1) {
                selectedOptions.add(Pair2(index, option))
            }
        }
    }

    /**
     * Steps the count shown in binding.number within 1..4 and updates the cost label. Text that
     * cannot be read as a number counts as 1. For example, going up from 3 shows 4, marks plus as
     * selected at the upper limit, clears minus, and with a base cost of 5 shows 20.
     */
    fun adjustCount(increase: Boolean) {
        val number = binding.number.text.toString().toIntOrNull() ?: 1
        // Stops at the limits, so neither the text nor the cost label changes there.
        if (increase && number >= 4) return
        if (!increase && number <= 1) return

        if (increase) {
            val newVal = number + 1
            binding.number.text = newVal.toString()
            if (newVal >= 4) binding.plus.isSelected = true
            binding.minus.isSelected = false
        } else {
            val newVal = number - 1
            binding.number.text = newVal.toString()
            if (newVal <= 1) binding.minus.isSelected = true
            binding.plus.isSelected = false
        }

        // Reads the new count back from the label, so the cost always matches what is shown.
        val count = (binding.number.text.toString().toIntOrNull() ?: 1)
        val baseCost = imageInit?.cost ?: 0
        binding.cost.text = getString(R.string.energy_cost, count * baseCost)
    }

    /**
     * Fills both style lists from the real or cartoon models of imageInit and selects the first
     * entry of each.
     */
    fun updateModelStyles(isReal: Boolean) {
        val config = imageInit ?: return
        styleIndex = if (isReal) 0 else 1
        val models = if (isReal) config.models.real else config.models.cartoon
        // Only the first model's sub-styles are used, to match the first-item selection made
        // below; if there are no models, the list is empty.
        val subStyles = models.getOrNull(0)?.styleList ?: emptyList()
        // The selected positions are reset before setItems, so the new items are drawn with
        // position 0 selected.
        styleAdapter.selectedPosition = 0
        styleAdapter.setItems(models)
        subStyleAdapter.selectedPosition = 0
        subStyleAdapter.setItems(subStyles)
        if (models.isNotEmpty()) selectedStyleName = models[0].value
        // If there are no sub-styles, selectedStyle keeps its old value.
        if (subStyles.isNotEmpty()) selectedStyle = subStyles[0].let { Pair2(it.value, it.weight) }
    }

    /**
     * Marks the chosen tab title as active (indicator visible, white, 17sp, medium font) and the
     * other as inactive (grey, 16sp, regular font), then shows only the section of that tab.
     */
    fun selectTab(index: Int) {
        this.tabIndex = index
        if (index == 0) {
            binding.ivKeyword.visibility = View.VISIBLE
            binding.ivText.visibility = View.INVISIBLE
            binding.tvKeyword.setTextColor(Color.WHITE)
            binding.tvText.setTextColor(Color.parseColor("#999999"))
            binding.tvKeyword.textSize = 17f
            binding.tvText.textSize = 16f
            binding.tvKeyword.typeface = ResourcesCompat.getFont(this, R.font.roboto_medium)
            binding.tvText.typeface = ResourcesCompat.getFont(this, R.font.roboto_regular)
        } else {
            binding.ivKeyword.visibility = View.INVISIBLE
            binding.ivText.visibility = View.VISIBLE
            binding.tvText.setTextColor(Color.WHITE)
            binding.tvKeyword.setTextColor(Color.parseColor("#999999"))
            binding.tvText.textSize = 17f
            binding.tvKeyword.textSize = 16f
            binding.tvText.typeface = ResourcesCompat.getFont(this, R.font.roboto_medium)
            binding.tvKeyword.typeface = ResourcesCompat.getFont(this, R.font.roboto_regular)
        }
        binding.btnAi.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.listOther.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.textLayout.visibility = if (index == 0) View.GONE else View.VISIBLE
    }

    // Hides the keyboard when a touch starts outside the focused text field.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only a touch-down is checked, and an edge counts as outside because the comparisons are
        // inclusive. The event always goes on to super, so the touched view still gets it.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val x = location[0]; val y = location[1]
                val x2 = x + view.width; val y2 = y + view.height
                if (ev.rawX <= x || ev.rawX >= x2 || ev.rawY <= y || ev.rawY >= y2) {
                    WindowInsetsHelper2.hideKeyboard(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Puts the adapters on the lists, starts loading the options, and attaches a listener to every
     * control. Parts that need AppUserManager.isAppAvailable() are shown only when it returns
     * true.
     */
    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.back)
        binding.back.setOnClickListener(object : WindowInsetsHelper2.ThrottledClickListener() {
            override fun onThrottledClick(v: View) { onBackPressedDispatcher.onBackPressed() }
        })

        binding.listModel.adapter = styleAdapter
        binding.listStyle.adapter = subStyleAdapter
        binding.listOther.adapter = optionAdapter
        // Starts in the state adjustCount gives minus at the lower limit of 1.
        binding.minus.isSelected = true
        binding.nsfw.isSelected = AppUserManager.isAppAvailable()
        // The options are loaded in a coroutine tied to this activity's lifecycleScope.
        LaunchUtils.launch(this, this.lifecycleScope) { InitOptionContinuation.initOption(this@AiImageActivity) }
        binding.etIntroduce.addTextChangedListener(CharCountWatcher(this))
        binding.resetParams.setOnClickListener(ResetParamsClickListener(this))
        binding.switchFace.setOnClickListener(AiImageToggleClickListener(this))
        binding.tvKeyword.setOnClickListener(AiImageClickListener(this))
        binding.tvText.setOnClickListener(TextTabClickListener(this))
        binding.plus.setOnClickListener(AiImageClickListener2(this))
        binding.task.setOnClickListener(AiImageTaskClickListener(this))
        binding.minus.setOnClickListener(AiImageClickListener3(this))
        styleAdapter.itemClickListener = StyleItemClickListener(this)
        // Clicking a sub-style only records its value and weight; the lists are not filled again.
        subStyleAdapter.itemClickListener = object : TextOptionAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: CreateModelStyle) {
                selectedStyle = Pair2(item.value, item.weight)
            }
        }
        binding.nsfw.setOnClickListener(AiImageClickListener4(this))
        binding.scrollView.setOnScrollChangeListener(ScrollChangeListener(this))
        optionAdapter.selectionListener = OptionSelectionListener(this)
        binding.avatar.setOnClickListener(ImagePickClickListener(this))
        binding.scrollView.setOnTouchListener(ScrollTouchListener(this))
        wheelState.listener = FocusClearListener(this)
        binding.radioType.setOnCheckedChangeListener(RealModeCheckListener(this))
        binding.genderGroup.setOnCheckedChangeListener(GenderRadioListener(this))
        binding.submit.setOnClickListener(GenerateImageClickListener(this))
        binding.btnAi.setOnClickListener(AiDialogClickListener(this))
        with(binding.etAge) {
            onFocusChangeListener = FieldFocusListener(this, 18, 18, this@AiImageActivity, R.string.age_validation_error)
            setOnEditorActionListener(EditorActionListener(this))
        }
        with(binding.etHeight) {
            onFocusChangeListener = FieldFocusListener(this, 10, 10, this@AiImageActivity, R.string.height_validation_error)
            setOnEditorActionListener(EditorActionListener(this))
        }
        // The NSFW, mode and publish parts are hidden completely, not just made invisible, when
        // the app check fails.
        binding.llNsfw.visibility = if (AppUserManager.isAppAvailable()) View.VISIBLE else View.GONE
        binding.modeLayout.visibility = if (AppUserManager.isAppAvailable()) View.VISIBLE else View.GONE
        binding.llPub.visibility = if (AppUserManager.isAppAvailable()) View.VISIBLE else View.GONE
    }

    /**
     * Sizes the spacer so the content can scroll above the keyboard. For example, an IME inset of
     * 800, a submit button 120 tall and a navigation inset of 48 give a height of 632.
     */
    override fun applyBottomInsets(v: View, insets: WindowInsetsCompat) {
        super.applyBottomInsets(v, insets)
        val imeInset = insets.getInsets(WindowInsetsCompat.Type.ime())
        val navInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        with(binding.space) {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = imeInset.bottom - binding.submit.height - navInset.bottom
            }
        }
    }

    // Creates an empty output file for the crop result and opens the crop screen with a 1:1 ratio.
    class AvatarCropTask(private val contentUri: Uri?, private val activity: AiImageActivity) {
        /**
         * Does nothing when the picked URI is null.
         */
        fun run() {
            contentUri?.let { uri ->
                val launcher = activity.cropLauncher
                val filesDir = TalkyApplication.instance.filesDir
                // The current time in milliseconds names each output file, placed in the fileDir
                // folder under the app's files directory.
                val file = File(filesDir, "fileDir/" + System.currentTimeMillis() + ".png")
                // A file with the same name is removed first, so the crop output starts empty.
                if (file.exists()) {
                    file.delete()
                }
                // The folder is created before createNewFile, which needs its parent folder to
                // exist.
                file.parentFile?.mkdirs()
                file.createNewFile()
                val outputUri = Uri.fromFile(file)
                val intent = Intent(activity, CropImageActivity::class.java)
                // These extra keys are the uCrop names for the input and output URIs and the
                // aspect ratio, which CropImageActivity is expected to read.
                intent.putExtra("com.yalantis.ucrop.InputUri", uri)
                intent.putExtra("com.yalantis.ucrop.AspectRatioX", 1)
                intent.putExtra("com.yalantis.ucrop.AspectRatioY", 1)
                intent.putExtra("com.yalantis.ucrop.OutputUri", outputUri)
                launcher.launch(intent)
            }
        }
    }

}
