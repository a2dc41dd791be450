/*
 * Declares the operations one HTTP exchange needs: writing and flushing the request, opening
 * request and response bodies, reading response headers, reporting content length and cancelling.
 */
package app.network2;

import dl1.a0_2;
import dl1.x_2;

import okio.f0_2;
import okio.h0_2;

public interface HttpStream {
    void flushRequest();

    okhttp3.internal.connection.a_2 connection();

    void writeRequest(x_2 request);

    a0_2.a_2 readResponseHeaders(boolean expectContinue);

    h0_2 openResponseBody(a0_2 response);

    f0_2 openRequestBody(x_2 request, long contentLength);

    void cancel();

    long reportedContentLength(a0_2 response);

    void noNewExchanges();
}
