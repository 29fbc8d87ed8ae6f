/*
 * Scans text with Android's WEB_URL pattern and keeps only the matches that start with an http or
 * https scheme. Each kept match is returned with its span, so the caller can mark it in the text.
 */
package com.tuya.smart.message.base.utils;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.regex.Matcher;

/** Finds the web links in a message's text. */
public final class UrlMatchUtils {
    private UrlMatchUtils() {
    }

    /** A link and where it stands in the text (end exclusive). */
    public static class LinkSpec {
        private final String url;
        private final int start;
        private final int end;

        LinkSpec(String url, int start, int end) {
            this.url = url;
            this.start = start;
            this.end = end;
        }

        public String getUrl() {
            return url;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }

    public static ArrayList<LinkSpec> gatherLink(String text) {
        ArrayList<LinkSpec> links = new ArrayList<>();
        // A null text gives an empty list, never null.
        if (text == null) return links;
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            String url = m.group();
            // A host written without a scheme matches WEB_URL but is skipped here. The test is
            // case-sensitive, so only lower-case scheme prefixes are kept.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // m.end() is one past the match's last character, so text.substring(start, end)
                // gives the url back.
                links.add(new LinkSpec(url, m.start(), m.end()));
            }
        }
        return links;
    }
}
