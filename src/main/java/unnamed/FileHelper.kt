package unnamed

import java.io.File

object FileHelper {
    @JvmStatic fun getExtension(file: File): String = file.extension
    /** Copies [source] over [target], making its folders. */
    @JvmStatic fun copyFile(source: File, target: File): File = source.copyTo(target, overwrite = true)
    @JvmStatic fun copy(source: File, target: File): File = copyFile(source, target)
}
