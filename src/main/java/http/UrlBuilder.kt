package http

import java.net.URI

/** Parses a URL, resolved against a base when one is given; only http and https are accepted. */
class UrlBuilder {
    private var uri: URI? = null

    fun parse(base: Url?, input: String): UrlBuilder {
        val parsed = try {
            if (base == null) URI(input.trim()) else base.uri.resolve(input.trim())
        } catch (e: java.net.URISyntaxException) {
            throw IllegalArgumentException("Invalid URL: $input", e)
        }
        val scheme = parsed.scheme?.lowercase()
        require(scheme == "http" || scheme == "https") { "Expected URL scheme 'http' or 'https' but was '${parsed.scheme}'" }
        require(!parsed.host.isNullOrEmpty()) { "Invalid URL host: $input" }
        uri = parsed
        return this
    }

    fun build(): Url = Url(uri ?: throw IllegalStateException("url == null"))
}
