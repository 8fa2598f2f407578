/*
 * Shows a uCrop image view for the input URI from the intent, with scaling on, rotation off and no
 * grid. When done is pressed it writes the cropped image as a PNG to the output URI. The aspect
 * ratio comes from the intent's aspect extras, and a 1:1 request caps the result at 512 by 512
 * pixels. Load failures end the screen with RESULT_ERROR and the exception, whether setImageUri
 * throws them or CropListener reports them. CropResultCallback receives the outcome of the save.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import com.tellevia.talky.databinding.ActivityImageCropBinding
import com.bravonor.shape.widget.ShapeButton
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.view.TransformImageView
import unnamed.BaseActivity
import unnamed.CropResultCallback
import unnamed.WindowInsetsHelper2
import unnamed.ClickUtils.ClickListener as ThrottledClickListener

open class CropImageActivity : BaseActivity<ActivityImageCropBinding>()  {

    /**
     * Both sides fall back to INITIAL_ASPECT (0) when their extra is missing.
     */
    private val aspectWidth by lazy { intent.getIntExtra(UCrop.EXTRA_ASPECT_RATIO_X, INITIAL_ASPECT) }
    private val aspectHeight by lazy { intent.getIntExtra(UCrop.EXTRA_ASPECT_RATIO_Y, INITIAL_ASPECT) }

    private val transformListener = CropListener()

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.back)
        binding.cropView.cropImageView.setTransformImageListener(transformListener)
        if (aspectWidth == 1 && aspectHeight == 1) {
            binding.cropView.cropImageView.setMaxResultImageSizeX(512)
            binding.cropView.cropImageView.setMaxResultImageSizeY(512)
        }

        val intent = intent
        if (aspectWidth >= 0 && aspectHeight >= 0) {
            // For 16 and 9 this gives about 1.778. With both sides at 0 the division is 0/0, which
            // gives NaN, and that is replaced by 0.
            val targetAspectRatio: Float = aspectWidth / aspectHeight.toFloat()
            binding.cropView.cropImageView.targetAspectRatio = if (targetAspectRatio.isNaN()) 0F else targetAspectRatio
        }

        val inputUri: Uri? = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)
        val outputUri: Uri? = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)

        binding.cropView.cropImageView.setPadding(0, 0, 0, 0)

        // 32dp, rounded to whole pixels
        val padding = (32f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.cropView.overlayView.setPadding(padding, padding, padding, padding)

        binding.cropView.cropImageView.isScaleEnabled = true
        binding.cropView.cropImageView.isRotateEnabled = false

        binding.cropView.overlayView.setShowCropGrid(false)

        // Without both URIs the activity closes at once with no result set, so the caller receives
        // the default cancelled result.
        if (inputUri != null && outputUri != null) {
            val exc = runCatching {
                binding.cropView.cropImageView.setImageUri(inputUri, outputUri)
            }.exceptionOrNull()

            // An exception thrown by setImageUri is returned as RESULT_ERROR, with the exception
            // carried in EXTRA_ERROR.
            if (exc != null) {
                setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, exc))
                finish()
            }
        } else {
            finish()
        }

        binding.back.setOnClickListener(object : ThrottledClickListener<ImageView>() {
            override fun onThrottledClick(view: ImageView) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        binding.done.setOnClickListener(object : ThrottledClickListener<ShapeButton>() {
            override fun onThrottledClick(view: ShapeButton) {
                // PNG is lossless, so the quality value 100 does not change the output.
                // CropResultCallback is given the save result.
                binding.cropView.cropImageView.cropAndSaveImage(
                    Bitmap.CompressFormat.PNG,
                    100, CropResultCallback(this@CropImageActivity))
            }
        })
    }

    /**
     * Only onLoadFailure does anything; the other callbacks are left empty.
     */
    private inner class CropListener : TransformImageView.TransformImageListener {
        override fun onLoadComplete() {

        }

        override fun onLoadFailure(e: Exception) {
            // Takes the same error path as an exception thrown by setImageUri during setup.
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
            finish()
        }

        override fun onRotate(currentAngle: Float) {
        }

        override fun onScale(currentScale: Float) {
        }

    }

    companion object {
        /**
         * Used as the default when an aspect extra is missing.
         */
        const val INITIAL_ASPECT = 0
    }

}
