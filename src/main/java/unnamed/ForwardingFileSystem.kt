/*
 * Wraps an okio FileSystem and passes most calls through to it unchanged. list returns the
 * delegate's entries sorted, while listOrNull keeps the delegate's order. appendingSink first
 * creates any missing parent directories in the delegate. It finds them through this class's own
 * exists, which reads metadataOrNull and so also reaches the delegate. metadataOrNull hands back
 * the delegate's metadata, copied when it carries a symlink target.
 */
package unnamed

import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Sink
import okio.Source

/**
 * Forwards every call to [delegate].
 */
class ForwardingFileSystem(private val delegate: FileSystem) : FileSystem() {
    override fun sink(file: Path, mustCreate: Boolean): Sink {
        return delegate.sink(file, mustCreate)
    }

    override fun atomicMove(source: Path, target: Path) {
        delegate.atomicMove(source, target)
    }

    override fun delete(path: Path, mustExist: Boolean) {
        delegate.delete(path, mustExist)
    }

    override fun createDirectory(dir: Path, mustCreate: Boolean) {
        delegate.createDirectory(dir, mustCreate)
    }

    /**
     * Sorting means callers get path order regardless of the order the delegate lists entries in.
     */
    override fun list(dir: Path): List<Path> = delegate.list(dir).sorted()

    override fun listOrNull(dir: Path): List<Path>? = delegate.listOrNull(dir)

    override fun canonicalize(path: Path): Path = delegate.canonicalize(path)

    override fun metadataOrNull(path: Path): FileMetadata? {
        val metadata: FileMetadata = delegate.metadataOrNull(path) ?: return null

        // Without a symlink target the delegate's metadata object is returned as is. With one, a
        // copy with the same target is returned.
        val symlinkTarget = metadata.symlinkTarget ?: return metadata
        return metadata.copy(symlinkTarget = symlinkTarget)
    }

    override fun openReadOnly(file: Path): FileHandle {
        return delegate.openReadOnly(file)
    }

    override fun openReadWrite(file: Path, mustCreate: Boolean, mustExist: Boolean): FileHandle {
        return delegate.openReadWrite(file, mustCreate, mustExist)
    }

    override fun appendingSink(file: Path, mustCreate: Boolean): Sink {
        // Create the missing parent directories, outermost first, in the delegate.
        file.parent?.let { parent ->
            val directories = ArrayDeque<Path>()
            var path: Path? = parent
            // The walk stops at the first ancestor that exists. For a/b/c/f.txt where only a
            // exists, the deque ends as [a/b, a/b/c], so a parent is always created before its
            // child.
            while (path != null && !exists(path)) {
                directories.addFirst(path)
                path = path.parent
            }
            for (toCreate in directories) {
                delegate.createDirectory(toCreate)
            }
        }

        // Open the file for writing in the delegate.
        return delegate.appendingSink(file, mustCreate)
    }

    override fun source(file: Path): Source {
        return delegate.source(file)
    }

    override fun createSymlink(source: Path, target: Path) {
        delegate.createSymlink(source, target)
    }

    /**
     * This yields, for example, "ForwardingFileSystem(" followed by the delegate's own toString
     * and ")".
     */
    override fun toString() = "${this::class.simpleName}($delegate)"
}
