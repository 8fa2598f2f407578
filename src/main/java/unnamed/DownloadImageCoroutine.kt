package unnamed

/**
 * Private suspending extension that only forwards the URL to the fragment's saveImage.
 */
private suspend fun MomentResultFragment.DownloadImageCoroutine(imageUrl: String) {
    saveImage(imageUrl)
}
