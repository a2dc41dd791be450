package taltenex;

import com.google.firebase.perf.util.Timer;

import perfmetrics.HttpMetricBuilder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import java.io.IOException;

/**
 * A delegating {@link org.apache.http.client.ResponseHandler} that records response metrics and
 * stops the metric before forwarding the response to the delegate.
 *
 * @param <T> The return type the {@link org.apache.http.client.ResponseHandler} will return.
 */
public final class InstrumentedResponseHandler<T> implements ResponseHandler<T> {
  public final ResponseHandler<? extends T> delegate;
  public final HttpMetricBuilder metrics;
  public final Timer timer;

  public InstrumentedResponseHandler(
      ResponseHandler<? extends T> delegate, Timer timer, HttpMetricBuilder metrics) {
    this.delegate = delegate;
    this.timer = timer;
    this.metrics = metrics;
  }

  @Override
  public T handleResponse(HttpResponse response) throws IOException {
    // The metric is completed and stopped before the delegate runs, so time spent in the delegate
    // is not counted in the request.
    metrics.setRequestEndTime(this.timer.b());

    metrics.setResponseCode(response.getStatusLine().getStatusCode());

    // Length and content type are set only when the response provides them. A null leaves the
    // metric unchanged.
    Long responseContentLength = RemoteAccessProtection.getContentLength(response);
    if (responseContentLength != null) {
      metrics.setResponseContentLength(responseContentLength);
    }

    String contentType = RemoteAccessProtection.getContentType(response);
    if (contentType != null) {
      metrics.setResponseContentType(contentType);
    }

    metrics.stop();

    return this.delegate.handleResponse(response);
  }
}
