// Stand-in for the obfuscated byte buffer (C4.f_2); hands the work on to okio.Buffer.
package C4

class f_2 {
    private val buffer = okio.Buffer()

    /** Bytes held. */
    val b: Long get() = buffer.size

    fun G(b: Int): f_2 = apply { buffer.writeByte(b) }

    fun K(string: String): f_2 = apply { buffer.writeUtf8(string) }

    fun q(byteCount: Long): ByteArray = buffer.readByteArray(byteCount)
}
