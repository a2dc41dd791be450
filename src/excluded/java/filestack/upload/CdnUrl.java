/*
 * Constructing one points UrlBuilder.inited's base URL at the CDN host; nothing more.
 */
package filestack.upload;

import http.UrlBuilder;

public final class CdnUrl {
    public CdnUrl() {
        UrlBuilder.inited.baseUrl("https://cdn.filestackcontent.com/");
    }
}
