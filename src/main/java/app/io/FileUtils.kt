/*
 * Resolves a file name against a base directory, leaving paths that already carry a root or drive
 * prefix unchanged.
 */
package app.io

import util.DensityHelper
import java.io.File

abstract class FileUtils : DensityHelper() {

    companion object {
        @JvmStatic
        fun resolveFile(baseDir: File, filename: String): File {
            val file = File(filename)
            val pathLength = getPrefixLength(file.path)
            // A zero prefix means relative: it is joined to baseDir with exactly one separator,
            // e.g. base "/data" and "a.txt" give "/data/a.txt", and an empty base gives just
            // "a.txt".
            if (pathLength <= 0) {
                val baseDirPath = baseDir.toString()
                return if (baseDirPath.isNotEmpty() && !baseDirPath.endsWith(File.separatorChar)) File("$baseDirPath${File.separatorChar}$file") else File("$baseDirPath$file")
            }
            return file
        }

        // Length of the root part of the path ("/", "C:\", "\\host\share\" or a drive like "C:"), 0 for a relative path.
        private fun getPrefixLength(path: String): Int {
            val separatorChar = File.separatorChar
            val firstSeparator = path.indexOf(separatorChar, 0)
            if (firstSeparator == 0) {
                if (path.length > 1 && path[1] == separatorChar) {
                    val hostEnd = path.indexOf(separatorChar, 2)
                    if (hostEnd >= 0) {
                        val shareEnd = path.indexOf(separatorChar, hostEnd + 1)
                        return if (shareEnd >= 0) shareEnd + 1 else path.length
                    }
                }
                return 1
            }
            // A drive followed by a separator, e.g. "C:\dir" gives 3, keeping "C:\" as the root.
            if (firstSeparator > 0 && path[firstSeparator - 1] == ':') return firstSeparator + 1
            // A bare drive like "C:" with no separator counts as all prefix.
            if (firstSeparator == -1 && path.endsWith(':')) return path.length
            return 0
        }
    }

}
