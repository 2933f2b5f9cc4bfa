package http

/** The body of a request: its content type and bytes. */
class RequestPayload(val contentType: String?, val content: ByteArray)
