/*
 * Sorts files by last-modified time, newest first.
 */
package compare

import java.io.File

/** Orders files newest first (kind 4), so trimming keeps the most recent. */
class FileOrderComparator(private val kind: Int) : Comparator<File?> {
    /**
     * The arguments are swapped: if a is at 100 and b is at 200, the result is 200.compareTo(100)
     * = 1, so a sorts after b. A null file counts as time 0, so it sorts last.
     */
    override fun compare(a: File?, b: File?): Int =
        (b?.lastModified() ?: 0L).compareTo(a?.lastModified() ?: 0L)
}
