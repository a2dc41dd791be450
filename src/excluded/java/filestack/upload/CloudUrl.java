/*
 * Constructing one points UrlBuilder.inited's base URL at the cloud API host.
 */
package filestack.upload;

import http.UrlBuilder;

public final class CloudUrl {
    public CloudUrl() {
        UrlBuilder.inited.baseUrl("https://cloud.filestackapi.com/");
    }
}
