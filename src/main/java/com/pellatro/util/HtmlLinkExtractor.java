/*
 * Finds anchor tags in HTML with one regular expression and returns each tag's href value and
 * inner text as an HtmlLink pair.
 */
package com.pellatro.util;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The links (a href) of an HTML text.
 */
public class HtmlLinkExtractor {

    /**
     * The href may be double-quoted (group 2), single-quoted (group 3) or bare up to whitespace or
     * '>' (group 4). Group 5 is the inner text, matched lazily to the first </a>, so any nested
     * tags stay in it as raw markup.
     */
    private static final Pattern ANCHOR = Pattern.compile(
            "<a\\b[^>]*?\\bhref\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))[^>]*>(.*?)</a>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    public static class HtmlLink {
        private final String link;
        private final String linkText;

        HtmlLink(String link, String linkText) {
            this.link = link;
            this.linkText = linkText;
        }

        public String getLink() {
            return link;
        }

        public String getLinkText() {
            return linkText;
        }
    }

    /**
     * The links in the order they appear; empty when there are none.
     */
    public Vector<HtmlLink> grabHTMLLinks(String html) {
        Vector<HtmlLink> links = new Vector<>();
        if (html == null) {
            return links;
        }
        Matcher matcher = ANCHOR.matcher(html);
        while (matcher.find()) {
            // Only one of groups 2 to 4 takes part in a match. For example, <a
            // href='x.html'>Go</a> gives link "x.html" and text "Go".
            String link = matcher.group(2) != null ? matcher.group(2)
                    : matcher.group(3) != null ? matcher.group(3) : matcher.group(4);
            links.add(new HtmlLink(link, matcher.group(5)));
        }
        return links;
    }
}
