package http

/** The server a request goes to: its host and port. */
data class Address(val uriHost: String, val uriPort: Int)
