/*
 * Wraps an okhttp HttpUrl; toString gives the URL's full text.
 */
package http

import okhttp3.HttpUrl

/** An http or https URL. */
class Url(val url: HttpUrl) {
    override fun toString(): String = url.toString()
}
