package unnamed

class ImageJobFunction(
    private val chain: RealImageLoader,
    private val request: ImageRequest
) {

    suspend fun run(): ImageResult {
        // Executes the request through the loader, passing 1 as the second argument.
        return chain.execute(request, 1)
    }
}
