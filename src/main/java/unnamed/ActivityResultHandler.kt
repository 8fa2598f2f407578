package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** App half of ActivityResultHandler.java: the preview's result for MakeFragment (delete clears the draft, finish closes). */
class ActivityResultHandler(private val fragment: MakeFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        // delete takes priority; finish is then never checked.
        if (data.getBooleanExtra("delete", false)) {
            fragment.lifecycleScope.launch { MakeFragment.ClearRoomTask(fragment).execute() }
        } else if (data.getBooleanExtra("finish", false)) {
            fragment.activity?.finish()
        }
    }
}
