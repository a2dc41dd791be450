/*
 * Immutable status and body from HttpGetRequest.execute; body may be null.
 */
package app.network3;

public final class HttpResponse {
    public final int statusCode;
    public final String body;

    public HttpResponse(int statusCode, String body) {
        super();
        this.statusCode = statusCode;
        this.body = body;
    }
}
