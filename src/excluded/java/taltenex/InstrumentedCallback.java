/*
 * Wraps an HTTP callback so each finished call is measured before the wrapped callback sees it.
 * The constructor takes a start time captured elsewhere, a Timer and a TransportManager for a new
 * HttpMetricBuilder. On failure, the request URL and method go into the builder, along with the
 * start time and the timer's b() value as the end time, and the builder is passed to
 * RemoteAccessProtection.logFailure. On success, the response, builder and both times go to
 * FirebasePerfOkHttpClient.a. In both paths the delegate is called last with the original
 * arguments.
 */
package taltenex;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import httpclient.Call;
import httpclient.Callback;
import httpclient.RequestModel;
import httpclient.RequestResponseModel;
import httpclient.UrlBuilder;

import firebase.perf.TransportManager;

import perfmetrics.HttpMetricBuilder;

import net.melroro.RealCall;

import java.io.IOException;

/**
 * A delegating {@link Callback} that gathers request measurements before forwarding the result to
 * the delegate.
 */
public final class InstrumentedCallback implements Callback {
  public final Callback delegate;
  public final Timer timer;
  public final HttpMetricBuilder metrics;

  public final long requestStartTime;

  public InstrumentedCallback(
      Callback callback, TransportManager transportManager, Timer timer, long requestStartTime) {
    this.delegate = callback;
    this.metrics = new HttpMetricBuilder(transportManager);
    this.requestStartTime = requestStartTime;
    this.timer = timer;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    // The cast requires every Call reaching this callback to be a RealCall; any other type throws
    // ClassCastException before the delegate runs.
    RequestModel request = ((RealCall) call).request;
    if (request != null) {
      UrlBuilder urlBuilder = request.url;
      if (urlBuilder != null) {
        this.metrics.setUrl(urlBuilder.toUrl().toString());
      }

      // sets http method
      if (request.method != null) {
        this.metrics.setHttpMethod(request.method);
      }
    }

    metrics.setRequestStartTime(requestStartTime);
    metrics.setRequestEndTime(timer.b());
    RemoteAccessProtection.logFailure(metrics);

    // The delegate receives the same exception after logging, so callers see no change in error
    // handling.
    delegate.onFailure(call, e);
  }

  @Override
  public void onResponse(Call call, RequestResponseModel response) {
    long responseEndTime = timer.b();
    FirebasePerfOkHttpClient.a(response, metrics, requestStartTime, responseEndTime);

    delegate.onResponse(call, response);
  }
}
