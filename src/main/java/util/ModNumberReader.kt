/*
 * Reads the chosen mod number from an Intent and maps it to resources through parallel tables. For
 * mod 3, getModTitleStringId reads modIndices[2] = 3 and returns modNameIds[2], which is
 * R.string.mod_3. A missing extra reads as 0, and 0 indexes the tables at -1 and throws
 * ArrayIndexOutOfBoundsException.
 */
package util

import android.content.Intent
import com.fenberex.bravotra.R

/**
 * The mod number chosen on Choose (1 to 11) travels between screens as an int extra. The tables
 * are indexed by mod number - 1 and hold 1-based positions into the resource lists.
 */
object ModNumberReader {
    private const val MOD_NUMBER = "com.fenberex.bravotra.MOD_NUMBER"

    // 0 when the extra is missing.
    @JvmStatic fun read(intent: Intent): Int = intent.getIntExtra(MOD_NUMBER, 0)

    @JvmField val modNameIds = intArrayOf(
        R.string.mod_1, R.string.mod_2, R.string.mod_3, R.string.mod_4, R.string.mod_5, R.string.mod_6,
        R.string.mod_7, R.string.mod_8, R.string.mod_9, R.string.mod_10, R.string.mod_11,
    )
    @JvmField val modIndices = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11)

    // Free mods form group 1 and the subscription's mods group 2.
    @JvmField val groupIndices = intArrayOf(1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2)
    /**
     * A groupIndices value g picks labelResIds[g - 1]; mod 8 has group 2 and gets label_premium.
     */
    @JvmField val labelResIds = intArrayOf(R.string.label_free, R.string.label_premium)

    /**
     * A value n picks appPackageIds[n - 1], so mods 1 to 6 map to app_package_1 and mods 7 to 11
     * to app_package_2.
     */
    @JvmField val appNumbers = intArrayOf(1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2)
    @JvmField val appPackageIds = intArrayOf(R.string.app_package_1, R.string.app_package_2)

    @JvmStatic fun getModTitleStringId(modNumber: Int): Int = modNameIds[modIndices[modNumber - 1] - 1]
}
