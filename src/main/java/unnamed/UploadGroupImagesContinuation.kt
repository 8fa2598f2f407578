package unnamed

import com.tellevia.talky.bean.group.Image

suspend fun c60.uploadGroupImages(viewModel: GroupViewModel): List<Image> {
    // Uploads start together, one per picked image, and all are awaited. Images that end up with
    // an empty url are dropped.
    val deferredList = viewModel.draft.pickedImages.map { picked ->
        launchCoroutine(this, null, { uploadImage(picked, viewModel) }, 3)
    }
    @Suppress("UNCHECKED_CAST")
    return (fl.a(deferredList) as Iterable<Image>).filter { it.url.isNotEmpty() }
}
