package http

import java.net.URI

/** An http or https URL. */
class Url(val uri: URI) {
    override fun toString(): String = uri.toString()
}
