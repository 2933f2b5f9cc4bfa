/*
 * Groups static helpers for checking the VM, encoding protocol names and drawing a line path. The
 * instance, through its type, decides how purchase updates are treated, and b builds a t0.e_2 from
 * the fields of its argument.
 */
package util

import P0.i
import P0.s_2
import android.content.Context
import android.graphics.Path
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.api.internal.B_2
import http.Protocol
import k2.e0_2
import okio.Buffer

class ProviderFactory(val type: Int): s_2, s0.a_2 {
    companion object {
        @JvmStatic
        fun isDalvik(): Boolean {
            val vmName = System.getProperty("java.vm.name")
            // A missing property yields null, which is not equal, so the result is false.
            return "Dalvik" == vmName
        }

        // Writes each protocol name prefixed by its length.
        @JvmStatic
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val result = Buffer()
            for (protocol in toProtocolNames(protocols)) {
                // Each name gets one byte holding its char count, followed by its UTF-8 bytes,
                // e.g. "ab" becomes 2, 'a', 'b'.
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            // Reading result.size bytes drains the whole buffer into the returned array.
            return result.readByteArray(result.size)
        }

        // Names of all protocols except HTTP/1.0.
        @JvmStatic
        fun toProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            val result: ArrayList<String> = ArrayList(protocols.size)
            val filteredList: MutableList<Protocol>  = ArrayList()

            for (protocol in protocols)
                // The identity check drops every HTTP_1_0 entry, keeps the order of the rest and
                // leaves duplicates in place.
                if (protocol !== Protocol.HTTP_1_0)
                    filteredList.add(protocol)


            for (protocol in filteredList)
                result.add(protocol.protocol)
            return result
        }

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, stopX: Float, stopY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(stopX, stopY)
            return path
        }
    }

    /**
     * args.c and args.d are cast, so a value of another type throws ClassCastException.
     */
    override fun b(args: e0_2): s0.b_2 {
        val useNoBackupDirectory = args.b
        val name = args.a
        val context = args.c as Context
        val callback = args.d as B_2

        return t0.e_2(context, name, callback, useNoBackupDirectory)
    }


    override fun onPurchasesUpdated(billingResult: i?, purchases: List<Purchase?>?) {
        // Type 3 ignores the call. Any other type throws NullPointerException on a null
        // billingResult and otherwise does nothing.
        when(type){
            3->{}
            // Every other kind requires a billing result.
            else -> billingResult!!
        }
    }


    private fun onBillingResult(
        billingResult: i,
        purchases: List<Purchase?>?,
    ) {

    }
}
