/*
 * Catalog of HTTP header names as singletons, each subclass passing its fixed name text to the
 * HeaderName base so that requests can refer to a header by type instead of by a raw string.
 */
package app.network;

import app.network.request.HeaderName;

public abstract class HttpHeader extends HeaderName {
    public HttpHeader(String name) {
        super(name);
    }

    public static final class AuthorizationHeader extends HttpHeader {
        public static final AuthorizationHeader INSTANCE = new AuthorizationHeader();

        public AuthorizationHeader() {
            // Standard header that carries request credentials.
            super("Authorization");
        }
    }

    public static final class AcceptEncodingHeader extends HttpHeader {
        public static final AcceptEncodingHeader INSTANCE = new AcceptEncodingHeader();

        public AcceptEncodingHeader() {
            // Tells the server which content codings, such as gzip, the client accepts.
            super("Accept-Encoding");
        }
    }

    public static final class AcceptLanguageHeader extends HttpHeader {
        public static final AcceptLanguageHeader INSTANCE = new AcceptLanguageHeader();

        public AcceptLanguageHeader() {
            // Lists the preferred languages for the response.
            super("Accept-Language");
        }
    }

    public static final class AppVersionHeader extends HttpHeader {
        public static final AppVersionHeader INSTANCE = new AppVersionHeader();

        public AppVersionHeader() {
            // Custom, non-standard header that carries the app's version.
            super("plume-app-version");
        }
    }

    public static final class AcceptHeader extends HttpHeader {
        public static final AcceptHeader INSTANCE = new AcceptHeader();

        public AcceptHeader() {
            // Lists the media types acceptable in the response.
            super("Accept");
        }
    }

    public static final class ContentTypeHeader extends HttpHeader {
        public static final ContentTypeHeader INSTANCE = new ContentTypeHeader();

        public ContentTypeHeader() {
            // Declares the media type of the request body.
            super("Content-Type");
        }
    }
}
