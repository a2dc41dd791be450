/*
 * Constructing one points UrlBuilder.inited's base URL at the file API path.
 */
package filestack.upload;

import http.UrlBuilder;

public final class FileApiUrl {
    public FileApiUrl() {
        UrlBuilder.inited.baseUrl("https://www.filestackapi.com/api/file/");
    }
}
