package unnamed

/** Downloads a URL to a file through downloadFile; false when the download failed. */
object FileDownloader {
    suspend fun download(url: String, path: String): Boolean = url.downloadFile(path)
}
