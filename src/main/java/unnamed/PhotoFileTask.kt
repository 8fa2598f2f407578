package unnamed

import kotlinx.coroutines.CoroutineScope
import java.io.File

/** Copies a downloaded photo into the phone's public pictures. */
class PhotoFileTask(private val file: File) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CopyToPublicTask(file).copyToPublic()
}
