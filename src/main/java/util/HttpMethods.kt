/*
 * Matches method names exactly and case-sensitively, so "get" still permits a body.
 */
package util

object HttpMethods {
    // GET and HEAD carry no request body.
    @JvmStatic
    fun permitsRequestBody(method: String): Boolean = !(method == "GET" || method == "HEAD")
}
