/*
 * Checks the cache trimming of RequestBuilder(1) in a temporary folder. When the reward directory
 * exceeds CacheLimits.rewardFull, its files are deleted, except the newest ones and any file a
 * pending VideoLoadTask still refers to. Other directories keep their files, and all four cache
 * directories exist afterwards.
 */
package app.request

import java.io.File
import limits.CacheLimits
import loader.VideoLoadTask
import loader.VideoMaterial
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class CacheTrimTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The limit and the task map are static and outlive a single test, so both are restored here.
     */
    @After
    fun reset() {
        CacheLimits.rewardFull = 10
        VideoLoadTask.tasks.clear()
    }

    @Test
    fun trimsAGroupAtItsLimitNewestFirstKeepingFilesInUse() {
        val cleaner = RequestBuilder(1)
        cleaner.method = folder.root.path
        val reward = File(cleaner.getRewardDir())
        // Modification times one million milliseconds apart make f4 the newest file and f1 the
        // oldest.
        for (i in 1..4) File(reward, "f$i").apply { writeText("x"); setLastModified(1_000_000L * i) }
        File(cleaner.getSplashDir(), "s1").writeText("x")
        CacheLimits.rewardFull = 3
        VideoLoadTask.tasks["oldest"] = VideoLoadTask(VideoMaterial(reward.path, "f1"))

        cleaner.trimCache()

        // Limit 3 keeps the newest one; f1 stays because a load still uses it.
        assertEquals(setOf("f1", "f4"), reward.list()!!.toSet())
        assertEquals(listOf("s1"), File(cleaner.getSplashDir()).list()!!.toList())
        assertEquals(listOf("video_brand", "video_default", "video_reward_full", "video_splash"), folder.root.list()!!.sorted())
    }
}
