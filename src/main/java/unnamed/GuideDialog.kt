/*
 * Shows a guide prompt built from AppSettings.system.guidDetail, and dismisses itself at once when
 * that config is missing or its up flag is not 1. The mup flag decides whether the user can leave.
 * At 0 the close icon shows, a tap on the background dismisses and cancel is allowed; at any other
 * value none of these work. The main button opens the configured link with a VIEW intent, or
 * dismisses when there is no link.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellevia.talky.databinding.DialogStreamBinding
import com.bravonor.shape.widget.ShapeButton

class GuideDialog : BaseDialogFragment<DialogStreamBinding>() {
    override fun setupViews() {
        val c = AppSettings.system?.guidDetail ?: run {
            this.dismiss()
            return
        }
        val guidDetail = c.updetail
        val mup = c.mup
        if (c.up != 1) {
            this.dismiss()
            return
        }

        if (mup == 0) {
            this.binding.close.setVisibility(View.VISIBLE)
        } else {
            this.binding.close.setVisibility(View.GONE)
        }

        this.binding.close.setOnClickListener(object : ClickHandler.ClickListener() {
            override fun onViewClick(vi: View) {
                val it = vi as ImageView
                this@GuideDialog.dismiss()
            }
        })

        if (mup == 0) {
            this.binding.rootView.setOnClickListener(object : ClickHandler.ClickListener() {
                override fun onViewClick(vi: View) {
                    val it = vi as ConstraintLayout
                    this@GuideDialog.dismiss()
                }
            })
        }

        this.binding.button.setText(guidDetail?.bt)
        this.binding.content.setText(guidDetail?.des)

        this.setCancelable(mup == 0)
        this.binding.button.setOnClickListener(object : ClickHandler.ClickListener() {
            override fun onViewClick(vi: View) {
                val it = vi as ShapeButton

                val updetail = c.updetail
                val ll: String? = updetail?.ll
                // When there is a link, the dialog stays open after the launch, so a blocking
                // guide keeps blocking. A failed launch, for example when no app can handle the
                // link, is swallowed.
                if (ll != null && ll.isNotEmpty()) {
                    try {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.setData(Uri.parse(updetail?.ll))
                        this@GuideDialog.startActivity(intent)
                    } catch (e: Throwable) {
                    }
                    return
                }
                this@GuideDialog.dismiss()
            }
        })
    }

    /**
     * Returns -1, the same value as LayoutParams.MATCH_PARENT.
     */
    public override fun getDialogHeight(): Int {
        return -1
    }
}
