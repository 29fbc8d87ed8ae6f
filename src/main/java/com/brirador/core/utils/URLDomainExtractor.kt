/*
 * Reduces a URL to its scheme, its authority and a trailing slash.
 */
package com.brirador.core.utils

import java.net.URI

object URLDomainExtractor {

    /**
     * "https://host:8080/a/b" gives "https://host:8080/"; an unparsable URL gives "".
     */
    @JvmStatic
    fun extractDomainFromURL(url: String?): String {
        return try {
            val uri = URI(url)
            // A relative URL such as "a/b" has no scheme or authority, so it gives "". A null url
            // throws inside the try and also gives "".
            if (uri.scheme == null || uri.authority == null) "" else "${uri.scheme}://${uri.authority}/"
        } catch (e: Exception) {
            ""
        }
    }
}
