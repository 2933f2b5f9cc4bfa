/*
 * Builds a Url from text, either on its own or relative to a base.
 */
package http

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Parses a URL with okhttp's HttpUrl, resolved against a base when one is given; only http and https are accepted. */
class UrlBuilder {
    private var url: HttpUrl? = null

    fun parse(base: Url?, input: String): UrlBuilder {
        // Without a base, toHttpUrl throws IllegalArgumentException for text that is not a valid
        // http or https URL. With a base, resolve returns null instead, which is turned into the
        // same exception.
        url = if (base == null) input.toHttpUrl()
        else base.url.resolve(input) ?: throw IllegalArgumentException("Invalid URL: $input")
        return this
    }

    /**
     * Calling build before parse throws IllegalStateException.
     */
    fun build(): Url = Url(url ?: throw IllegalStateException("url == null"))
}
