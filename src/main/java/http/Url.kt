package http

import java.net.URI

/** An http or https URL. */
class Url(val uri: URI) {
    override fun equals(other: Any?): Boolean = other is Url && other.uri == uri

    override fun hashCode(): Int = uri.hashCode()

    override fun toString(): String = uri.toString()
}
