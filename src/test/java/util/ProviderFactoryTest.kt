/*
 * Checks ProviderFactory's static helpers and one database path. The helpers are ALPN protocol
 * encoding, isDalvik under Robolectric, and a line Path whose bounds are read back. For the
 * database, ProviderFactory(0).b is given an e0_2 carrying a B_2 callback, and the test expects
 * onCreate to run once, for a file under noBackupFilesDir.
 */
package util

import android.database.sqlite.SQLiteDatabase
import android.graphics.RectF
import com.google.android.gms.common.api.internal.B_2
import http.Protocol
import java.io.File
import k2.e0_2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProviderFactoryTest {
    @Test
    fun encodesAlpnNamesWithoutHttp10() {
        // ALPN lists each name as a length byte followed by the name's bytes, so "h2" gives 2,
        // 'h', '2'. HTTP_1_0 is expected to be left out entirely, so only HTTP_2 remains.
        assertArrayEquals(byteArrayOf(2, 'h'.code.toByte(), '2'.code.toByte()),
            ProviderFactory.encodeProtocols(listOf(Protocol.HTTP_1_0, Protocol.HTTP_2)))
        // Under Robolectric, which runs on a plain JVM, isDalvik is expected to be false.
        assertFalse(ProviderFactory.isDalvik())
    }

    @Test
    fun linePathAndOpenHelper() {
        val bounds = RectF()
        // With exact set to true, computeBounds gives the box spanned by the line's two ends, (1,
        // 2) and (11, 7).
        ProviderFactory.createLinePath(1f, 2f, 11f, 7f).computeBounds(bounds, true)
        assertEquals(RectF(1f, 2f, 11f, 7f), bounds)

        val context = RuntimeEnvironment.getApplication()
        val created = ArrayList<String>()
        // onCreate records the path of each database it creates, so the list shows both that
        // creation happened and where the file went.
        val callback = object : B_2(1) {
            override fun onCreate(db: SQLiteDatabase) {
                created.add(db.path)
            }
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        val db = ProviderFactory(0).b(e0_2(context, "cache.db", callback, true)).writableDatabase
        // One path is expected, the file under noBackupFilesDir, so onCreate ran once and for that
        // file rather than for one in the usual databases folder.
        assertEquals(listOf(File(context.noBackupFilesDir, "cache.db").path), created)
        assertTrue(File(context.noBackupFilesDir, "cache.db").exists())
        db.close()
    }
}
