/*
 * Offers a MomentShow with the images to the fragment view model's task flow. The Boolean result
 * of tryEmit is ignored.
 */
package unnamed

import com.tellevia.talky.bean.MomentImage

class MomentImagesAppender(private val viewModelHolder: MomentDoingFragment, private val images: List<MomentImage>) : () -> Unit {
    override fun invoke() {
        viewModelHolder.viewModel.taskManager.tasks.tryEmit(MomentShow(images))
    }
}
