/*
 * Image-loader fetcher for a local File. fetch wraps the file in a disk-sourced FileImageSource
 * and takes the MIME type from the file's extension. Factory makes one fetcher for each File.
 */
package unnamed

import android.webkit.MimeTypeMap

import java.io.File

class FileFetcher(val file: File) : Fetcher {

    override suspend fun fetch(): FetchResult {
        return SourceResult(
            source = FileImageSource(FilePath.of(file), FileSystems.system, null, null),
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension),
            dataSource = ImageDataSource.DISK
        )
    }

    class Factory : Fetcher.Factory<File> {

        override fun create(data: File, options: ImageRequestOptions): Fetcher {
            return FileFetcher(data)
        }
    }
}
