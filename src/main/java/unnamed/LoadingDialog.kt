package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.tellevia.talky.databinding.DialogLoadingBinding

/** The blocking progress dialog screens show while a request runs; it cannot be dismissed by the user. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView((ActionLambda(this, 2).invoke() as DialogLoadingBinding).root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
