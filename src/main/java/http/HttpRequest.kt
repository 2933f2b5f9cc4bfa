package http

/** An HTTP request as built: url, method, headers (name, value in order), body and tags. */
class HttpRequest(
    val url: Url,
    val method: String?,
    val headers: List<Pair<String, String>>,
    val body: RequestPayload?,
    val tags: Map<Any?, Any?>
)
