/*
 * Pairs each supported HTTP version with its token string.
 */
package http

/** Application protocols named in ALPN by [protocol]. */
enum class Protocol(val protocol: String) {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    HTTP_2("h2")
}
