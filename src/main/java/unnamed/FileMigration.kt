/*
 * A FileOperation over a source file, target file and name that adds nothing of its own.
 */
package unnamed

import java.io.File

class FileMigration(sourceFile: File, targetFile: File, name: String) :
    FileOperation(sourceFile, targetFile, name)
