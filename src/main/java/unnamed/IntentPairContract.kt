/*
 * An activity-result contract that launches the given Intent unchanged and returns the result code
 * paired with the returned data Intent, which may be null.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.Pair
import androidx.activity.result.contract.ActivityResultContract

class IntentPairContract : ActivityResultContract<Intent, Pair<Int, Intent?>>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> {
        return android.util.Pair.create(resultCode, intent)
    }
}
