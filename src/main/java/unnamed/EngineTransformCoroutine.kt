package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class EngineTransformCoroutine(
    val engine: EngineInterceptor,
    val input: EngineInterceptor.ExecuteResult,
    val originalOptions: ImageRequestOptions,
    val transformations: List<Transformation>,
    val chain: RequestEventListener,
    val imageRequest: ImageRequest,
) {
    suspend fun transform(scope: CoroutineScope): EngineInterceptor.ExecuteResult {
        var output: Bitmap

        val drawable = input.drawable
        val options = originalOptions

        if (drawable is BitmapDrawable) {
            // Use the bitmap directly if the fetcher returned one.
            output = drawable.bitmap
            // A null config is treated as ARGB_8888 when checking whether it can be transformed.
            val inputConfig = output.config ?: Bitmap.Config.ARGB_8888

            // Convert input if its config can't be transformed.
            if (inputConfig !in ImageUtils.VALID_TRANSFORMATION_CONFIGS) {
                output = DrawableUtils.convertToBitmap(
                    drawable,
                    options.config,
                    options.sizeResolver,
                    options.precision,
                    options.allowRgb565,
                )
            }
        } else {
            // Convert the input image to a bitmap if the fetcher did not return a bitmap.
            output = DrawableUtils.convertToBitmap(
                drawable,
                options.config,
                options.sizeResolver,
                options.precision,
                options.allowRgb565,
            )
        }

        // Transformations run in list order, each taking the previous output. Cancellation is
        // checked after each one, so a cancelled request stops between steps.
        for (transformation in transformations) {
            output = transformation.transform(output, options.sizeResolver)
            scope.ensureActive()
        }

        // Convert the output back into a drawable.
        val result = BitmapDrawable(imageRequest.context.resources, output)
        // Only the drawable changes. The sampling flag, data source and disk cache key are carried
        // over from the input.
        return EngineInterceptor.ExecuteResult(result, input.isSampled, input.dataSource, input.diskCacheKey)
    }
}
