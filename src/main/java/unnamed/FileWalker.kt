package unnamed

import java.io.File
import java.util.ArrayDeque
import java.util.Objects

/**
 * Lazily walks a file tree, yielding every file and directory below the start point.
 *
 * @property root File or directory the walk starts at.
 */
class FileWalker(private val root: File) : Sequence<File> {

    /**
     * Walking direction; directories are visited bottom-up.
     */
    private val order = FileWalkDirection.BOTTOM_UP

    /**
     * Each call starts a fresh walk with its own stack, so iterating twice lists the disk twice.
     */
    override fun iterator(): Iterator<File> {
        return FileWalkIterator()
    }

    // a node of the walk that hands out its files one at a time
    private abstract class FileNode(val root: File) {
        abstract fun nextFile(): File?
    }

    // a node for a directory
    private abstract class DirectoryNode(root: File) : FileNode(root)

    private inner class FileWalkIterator : AbstractIterator<File>() {
        private val stack: ArrayDeque<FileNode> = ArrayDeque()

        /**
         * A root that is neither a directory nor a file, such as a missing path, gives an empty
         * sequence.
         */
        init {
            if (root.isDirectory) {
                stack.push(enterDirectory(root))
            } else if (root.isFile) {
                stack.push(
                    SingleFileNode(Objects.requireNonNull<File>(root))
                )
            } else {
                done()
            }
        }

        /**
         * Example: if root d lists [a.txt, sub] and sub holds b.txt, the walk yields a.txt, b.txt,
         * sub, d. Sibling order is whatever listFiles returns.
         */
        override fun computeNext() {
            // takes next ready file from stack, or goes one level deeper
            var nextRoot: File? = null
            while (true) {
                val topNode = stack.peek()
                if (topNode == null) {
                    nextRoot = null
                    break
                }
                nextRoot = topNode.nextFile()
                // Null means the top node is exhausted, so it is popped and its parent is asked. A
                // child directory gets its own node instead of being returned. The root check
                // keeps a node that hands back its own directory from being entered again forever.
                if (nextRoot == null) {
                    stack.pop()
                } else if (nextRoot != topNode.root && nextRoot.isDirectory
                    && stack.size < Int.MAX_VALUE
                ) {
                    stack.push(enterDirectory(nextRoot))
                } else {
                    break
                }
            }
            if (nextRoot != null) {
                setNext(nextRoot)
            } else {
                done()
            }
        }

        /**
         * With order fixed to BOTTOM_UP, a directory is returned after everything beneath it.
         */
        private fun enterDirectory(root: File): DirectoryNode {
            return when (order) {
                FileWalkDirection.TOP_DOWN -> TopDownDirectoryNode(Objects.requireNonNull(root))
                FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryNode(Objects.requireNonNull(root))
            }
        }

        // yields the single root file once
        private inner class SingleFileNode(root: File) : FileNode(root) {
            private var done = false

            /**
             * Returns root once, then null so that computeNext pops this node.
             */
            override fun nextFile(): File? {
                if (done) {
                    return null
                } else {
                    done = true
                    return root
                }
            }
        }

        // returns the directory's children first, then the directory itself
        private inner class BottomUpDirectoryNode(root: File) : DirectoryNode(root) {
            private var rootVisited = false // means this file was visited
            private var children: Array<File>? = null
            private var index = 0
            private var listFailed = false

            override fun nextFile(): File? {
                // listFiles returns null on an I/O error or for a non-directory. listFailed stops
                // it relisting on every call, and the directory itself is still returned.
                if (!listFailed && children == null) {
                    children = root.listFiles()
                    if (children == null) {
                        listFailed = true
                    }
                }
                if (children != null && index < children!!.size) {
                    return children!![index++]
                }
                if (!rootVisited) {
                    rootVisited = true
                    return root
                }
                return null
            }
        }

        private inner class TopDownDirectoryNode(root: File) : DirectoryNode(root) {
            private var visited = false // means this file was visited, but not its children
            private var children: Array<File>? = null
            private var index = 0

            /**
             * The directory comes first, then its children. An unreadable or empty listing ends
             * the node right after the directory.
             */
            override fun nextFile(): File? {
                if (!visited) {
                    visited = true
                    return root
                } else if (children != null && index >= children!!.size) {
                    return null
                } else {
                    if (children == null) {
                        children = root.listFiles()
                        if (children == null || children!!.size == 0) {
                            return null
                        }
                    }
                    return children!![index++]
                }
            }
        }
    }
}
