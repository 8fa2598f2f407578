/*
 * Lets the user pick four colors and a background alpha for one dialogue style in a bottom sheet.
 * setupViews loads the style from the activity-scoped DesignViewModel into five local fields and
 * four palette adapters. The adapters' selection callbacks and touch changes on the seekbar then
 * update those fields, and each refreshEvent reloads both fields and widgets from the view model.
 * The save button copies the fields into the style object itself, posts that object to roleStyle
 * or userStyle, and dismisses.
 */
package unnamed

import android.graphics.Color
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.databinding.FragmentDesignColorBinding
import com.tellevia.talky.databinding.ItemDesignColorBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** DesignActivity opens this sheet as DesignColorDialog. */
typealias DesignColorDialog = DesignColorFragment

/**
 * Bottom-sheet editor for one dialogue style, the role's or the user's depending on the "role"
 * argument. Picks are held in the fields below and are written to the shared view model only on
 * save.
 */
class DesignColorFragment: BaseDialogFragment<FragmentDesignColorBinding>() {

    /**
     * Each adapter carries the full palette and is created on its first value access in
     * setupViews; in order, they feed talkColor, descColor, otherColor and popColor.
     */
    private val firstColorAdapter = lazy { ColorAdapter() }
    private val secondColorAdapter = lazy { ColorAdapter() }
    private val thirdColorAdapter = lazy { ColorAdapter() }
    private val fourthColorAdapter = lazy { ColorAdapter() }

    /**
     * Scoped to the host activity, so the sheet reads and writes the talkDesign of the activity's
     * view model instance.
     */
    val designViewModel: DesignViewModel by activityViewModels()

    /**
     * requireArguments throws if the fragment has no arguments. A missing "role" key reads as
     * false, so the user style is edited.
     */
    private val isRoleStyle by lazy { requireArguments().getBoolean("role") }

    /**
     * The fields pair with style properties by position, not by name: bubble with dialogueColor,
     * text with descColor, stroke with otherColor and shadow with backgroundColor. setupViews
     * overwrites all five before any pick.
     */
    var bubbleColor = Color.WHITE
    var textColor = Color.WHITE
    var strokeColor = Color.WHITE
    var shadowColor = Color.WHITE
    var backgroundAlpha = 90

    override fun isBottomSheet(): Boolean {
        return true
    }

    override fun getDialogHeight(): Int {
        //高度是屏幕的70%
        val displayMetrics = TalkyApplication.instance.resources.displayMetrics
        // The float product is truncated, so a 2401-pixel-tall screen gives 1680 (1680.7 rounded
        // down).
        return (displayMetrics.heightPixels * 0.7f).toInt()
    }

    override fun setupViews() {
        val dialogueStyle = if (isRoleStyle){
            designViewModel.talkDesign.role
        }else designViewModel.talkDesign.user

        bubbleColor = dialogueStyle.dialogueColor
        textColor = dialogueStyle.descColor
        strokeColor = dialogueStyle.otherColor
        shadowColor = dialogueStyle.backgroundColor
        backgroundAlpha = dialogueStyle.backgroundColorAlpha

        binding.talkColor.adapter = firstColorAdapter.value
        binding.descColor.adapter = secondColorAdapter.value
        binding.otherColor.adapter = thirdColorAdapter.value
        binding.popColor.adapter = fourthColorAdapter.value

        // Each assignment redraws its adapter so that the swatch equal to the style's color shows
        // as selected.
        firstColorAdapter.value.selectedColor = dialogueStyle.dialogueColor
        secondColorAdapter.value.selectedColor = dialogueStyle.descColor
        thirdColorAdapter.value.selectedColor = dialogueStyle.otherColor
        fourthColorAdapter.value.selectedColor = dialogueStyle.backgroundColor

        binding.seekbar.setProgress(dialogueStyle.backgroundColorAlpha)

        // The collector lives as long as the fragment's lifecycleScope, and collectLatest cancels
        // an unfinished reload when a newer event arrives.
        lifecycleScope.launch(lifecycleScope.coroutineContext) {
            delay(1L)
            designViewModel.refreshEvent.collectLatest {
                val refreshedStyle = if (isRoleStyle){
                    designViewModel.talkDesign.role
                }else designViewModel.talkDesign.user

                // A refresh discards any unsaved picks, because the local fields are overwritten
                // along with the adapters.
                firstColorAdapter.value.selectedColor = refreshedStyle.dialogueColor
                secondColorAdapter.value.selectedColor = refreshedStyle.descColor
                thirdColorAdapter.value.selectedColor = refreshedStyle.otherColor
                fourthColorAdapter.value.selectedColor = refreshedStyle.backgroundColor
                binding.seekbar.setProgress(refreshedStyle.backgroundColorAlpha)
                bubbleColor = refreshedStyle.dialogueColor
                textColor = refreshedStyle.descColor
                strokeColor = refreshedStyle.otherColor
                shadowColor = refreshedStyle.backgroundColor
                // backgroundAlpha is assigned here rather than left to the seekbar listener, which
                // stores only touch-driven changes.
                backgroundAlpha = refreshedStyle.backgroundColorAlpha
            }
        }

        binding.save.setOnClickListener(object : ClickUtils.ClickListener<View>(){
            override fun onThrottledClick(v: View) {
                if (isRoleStyle){
                    designViewModel.let {
                        // apply changes the shared style object in place, so talkDesign already
                        // holds the new values when that same object is posted.
                        it.talkDesign.role.apply {
                            dialogueColor = bubbleColor
                            descColor = textColor
                            otherColor = strokeColor
                            backgroundColor = shadowColor
                            backgroundColorAlpha = backgroundAlpha
                        }.let { callback -> it.roleStyle.post(callback) }
                    }
                }else{
                    designViewModel.let {
                        it.talkDesign.user.apply {
                            dialogueColor = bubbleColor
                            descColor = textColor
                            otherColor = strokeColor
                            backgroundColor = shadowColor
                            backgroundColorAlpha = backgroundAlpha
                        }.let { callback -> it.userStyle.post(callback) }
                    }
                }
                // Closing the sheet any other way writes nothing, since only this handler copies
                // the fields back.
                dismiss()
            }
        })

        // Progress changes not reported as touch are ignored, so backgroundAlpha changes here only
        // through touch.
        binding.seekbar.setOnProgressChangeListener { progress, isTouch ->
            if (!isTouch) return@setOnProgressChangeListener
            backgroundAlpha = progress
        }

        // Selections only update the local field; nothing reaches the view model until save.
        firstColorAdapter.value.onColorSelected = {
            bubbleColor = it
        }
        secondColorAdapter.value.onColorSelected = {
            textColor = it
        }

        thirdColorAdapter.value.onColorSelected = {
            strokeColor = it
        }

        fourthColorAdapter.value.onColorSelected = {
            shadowColor = it
        }
    }


    class ColorAdapter: BaseItemAdapter<Int, ItemDesignColorBinding>(null) {

        init {
            // lazy(...).value runs the provider immediately, so each adapter's items are set
            // during construction.
            setItems(lazy(ColorPaletteProvider()).value)
        }
        /**
         * Redraws every item because both the old and the new selected swatch can be anywhere in
         * the list.
         */
        var selectedColor = Color.WHITE
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var onColorSelected: ((Int) -> Unit)? = null

        override fun bindItem(binding: ItemDesignColorBinding, item: Int, position: Int) {
            binding.color.getHelper().h(item)
            // Selection matches by int value, so a style color missing from the palette leaves no
            // swatch marked, and a repeated palette color marks every copy.
            binding.stroke.isSelected = item == selectedColor

            binding.root.setOnClickListener(ColorClick(this,item))
        }


    }
}
