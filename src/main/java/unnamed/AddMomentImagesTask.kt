/*
 * A callable that, when run, pushes the given images as a MomentShow event onto the talk view
 * model's moment task flow.
 */
package unnamed

import com.tellevia.talky.bean.MomentImage

class AddMomentImagesTask(
    private val viewModel: MomentDoingFragment,
    private val images: List<MomentImage>
) : () -> Unit {

    override fun invoke() {
        viewModel.getTalkViewModel().momentTaskManager.tasks.tryEmit(MomentShow(images))
    }
}
