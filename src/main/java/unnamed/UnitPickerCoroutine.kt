/*
 * Shows a RemindDialog for the chat's current unit, with the unit id as its "unit" argument and a
 * PickerConfirmListener built from the activity and both events; nothing is shown when the unit id
 * is null.
 */
package unnamed

import androidx.core.os.bundleOf
import com.tellevia.talky.ui.activity.TalkActivity

class UnitPickerCoroutine(
    private val activity: TalkActivity,
    private val unitState: ChatEvent,
    private val pickerState: ChatEvent
) {
    fun invokeSuspend() {
        val unitId = activity.chatViewModel.unitId ?: return
        RemindDialog().apply {
            arguments = bundleOf("unit" to unitId)
            onConfirm = PickerConfirmListener(activity, unitState, pickerState)
        }.showSafely(activity.supportFragmentManager)
    }

}
