/*
 * Wraps an HttpURLConnection, forwarding each call while filling one HttpMetricBuilder with URL,
 * method, start and end values, response code, content type and length. The request start is fixed
 * once by whichever of connect or prepareRequest runs first, with -1 meaning unset;
 * responseStartTime follows the same pattern for the first response code or message read. Returned
 * streams are wrapped in instrumented stream classes sharing the same metrics and timer, so
 * measurement continues while the body is read. An IOException from a wrapped call records an end
 * value, passes the metrics to RemoteAccessProtection.logFailure and is rethrown unchanged.
 */
package taltenex;

import com.google.firebase.perf.util.Timer;

import perfmetrics.HttpMetricBuilder;

import logging6.PerformanceLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.Permission;

/**
 * Wraps a {@link HttpURLConnection} and forwards calls to it. Also tracks Firebase Performance
 * related metrics on various forwarded calls like connect.
 */
public final class InstrumentedConnection {
  /**
   * Shared logger, used here only to note a failed response-code read in getErrorStream.
   */
  public static final PerformanceLogger logger = PerformanceLogger.getInstance();

  public final Timer timer;
  public final HttpURLConnection connection;
  public final HttpMetricBuilder metrics;
  /**
   * -1 marks the start as unset; connect and prepareRequest assign it only while it still holds
   * -1, so the first of them wins and later calls keep it.
   */
  public long requestStartTime = -1L;
  /**
   * Assigned once, by the first getResponseCode or getResponseMessage call, and never reset.
   */
  public long responseStartTime = -1L;

  public InstrumentedConnection(HttpURLConnection connection, Timer timer, HttpMetricBuilder metrics) {
    this.connection = connection;
    this.metrics = metrics;
    this.timer = timer;

    // The URL is recorded at construction, so even a request that fails on connect carries it.
    metrics.setUrl(connection.getURL().toString());
  }

  public void connect() throws IOException {
    if (requestStartTime == -1L) {
      timer.d();
      requestStartTime = timer.b;
      metrics.setRequestStartTime(requestStartTime);
    }

    // The real connect is attempted even when the start was already set; a failure is recorded
    // first, then the original exception is rethrown.
    try {
      connection.connect();
    } catch (IOException e) {
      metrics.setRequestEndTime(timer.b());
      RemoteAccessProtection.logFailure(metrics);
      throw e;
    }
  }

  /**
   * Records an end value and stops the metric before closing, so disconnecting without reading a
   * body still stops the measurement.
   */
  public void disconnect() {
    metrics.setRequestEndTime(timer.b());
    metrics.stop();

    connection.disconnect();
  }

  public Object getContent() throws IOException {
    // prepareRequest runs first so the start and method are recorded before getResponseCode can
    // send the request.
    prepareRequest();

    metrics.setResponseCode(connection.getResponseCode());

    Object content;
    try {
      content = connection.getContent();
    } catch (IOException e) {
      metrics.setRequestEndTime(timer.b());
      RemoteAccessProtection.logFailure(metrics);
      throw e;
    }

    // A stream result leaves the metric open for InstrumentedInputStream to finish; any other
    // content is complete here, so its length and end value are recorded and the metric is stopped
    // at once.
    if (content instanceof InputStream) {
      metrics.setResponseContentType(connection.getContentType());
      return new InstrumentedInputStream((InputStream) content, metrics, timer);
    } else {
      metrics.setResponseContentType(connection.getContentType());
      metrics.setResponseContentLength(connection.getContentLength());
      metrics.setRequestEndTime(timer.b());
      metrics.stop();
      return content;
    }
  }

  /**
   * Same flow as getContent(), but the caller passes the classes the content may be returned as.
   */
  public Object getContent(Class[] types) throws IOException {
    prepareRequest();

    metrics.setResponseCode(connection.getResponseCode());

    Object content;
    try {
      content = connection.getContent(types);
    } catch (IOException e) {
      metrics.setRequestEndTime(timer.b());
      RemoteAccessProtection.logFailure(metrics);
      throw e;
    }

    if (content instanceof InputStream) {
      metrics.setResponseContentType(connection.getContentType());
      return new InstrumentedInputStream((InputStream) content, metrics, timer);
    } else {
      metrics.setResponseContentType(connection.getContentType());
      metrics.setResponseContentLength(connection.getContentLength());
      metrics.setRequestEndTime(timer.b());
      metrics.stop();
      return content;
    }
  }

  public boolean getDoOutput() {
    return connection.getDoOutput();
  }

  public InputStream getErrorStream() {
    prepareRequest();

    // A failed response-code read is only logged at debug level, so the error stream is still
    // returned.
    try {
      metrics.setResponseCode(connection.getResponseCode());
    } catch (IOException e) {
      logger.debug("IOException thrown trying to obtain the response code");
    }

    InputStream errorStream = connection.getErrorStream();
    // A null error stream, returned by HttpURLConnection when there is no error body, is passed
    // through unwrapped.
    if (errorStream != null) {
      return new InstrumentedInputStream(errorStream, metrics, timer);
    } else {
      return errorStream;
    }
  }

  public InputStream getInputStream() throws IOException {
    prepareRequest();

    metrics.setResponseCode(connection.getResponseCode());
    metrics.setResponseContentType(connection.getContentType());

    try {
      InputStream inputStream = connection.getInputStream();
      if (inputStream != null) {
        return new InstrumentedInputStream(inputStream, metrics, timer);
      } else {
        return inputStream;
      }
    } catch (IOException e) {
      metrics.setRequestEndTime(timer.b());
      RemoteAccessProtection.logFailure(metrics);
      throw e;
    }
  }

  /**
   * No prepareRequest here: getting the body stream does not set the start or method, which come
   * from connect or a later response read.
   */
  public OutputStream getOutputStream() throws IOException {
    try {
      OutputStream outputStream = connection.getOutputStream();
      if (outputStream != null) {
        return new InstrumentedOutputStream(outputStream, metrics, timer);
      } else {
        return outputStream;
      }
    } catch (IOException e) {
      metrics.setRequestEndTime(timer.b());
      RemoteAccessProtection.logFailure(metrics);
      throw e;
    }
  }

  /**
   * Wrapped only so an IOException is recorded as a failed request before being rethrown.
   */
  public Permission getPermission() throws IOException {
    try {
      return connection.getPermission();
    } catch (IOException e) {
      metrics.setRequestEndTime(timer.b());
      RemoteAccessProtection.logFailure(metrics);
      throw e;
    }
  }

  public String getRequestMethod() {
    return connection.getRequestMethod();
  }

  public int getResponseCode() throws IOException {
    prepareRequest();

    // The response start is stored before the underlying call, and only on the first of
    // getResponseCode or getResponseMessage.
    if (responseStartTime == -1L) {
      responseStartTime = timer.b();
      metrics.setResponseStartTime(responseStartTime);
    }

    try {
      int responseCode = connection.getResponseCode();
      metrics.setResponseCode(responseCode);
      return responseCode;
    } catch (IOException e) {
      metrics.setRequestEndTime(timer.b());
      RemoteAccessProtection.logFailure(metrics);
      throw e;
    }
  }

  public String getResponseMessage() throws IOException {
    prepareRequest();

    if (responseStartTime == -1L) {
      responseStartTime = timer.b();
      metrics.setResponseStartTime(responseStartTime);
    }

    try {
      String responseMessage = connection.getResponseMessage();
      // The code is recorded too, so a caller that reads only the message still fills the metric's
      // response code.
      metrics.setResponseCode(connection.getResponseCode());
      return responseMessage;
    } catch (IOException e) {
      metrics.setRequestEndTime(timer.b());
      RemoteAccessProtection.logFailure(metrics);
      throw e;
    }
  }

  /**
   * hashCode, equals and toString all defer to the wrapped connection, so the wrapper hashes and
   * prints as that connection.
   */
  @Override
  public int hashCode() {
    return connection.hashCode();
  }

  @Override
  public boolean equals(Object seq) {
    return connection.equals(seq);
  }

  @Override
  public String toString() {
    return connection.toString();
  }

  /** Sets the start-time if not already set for this request & records the HTTP method */
  public void prepareRequest() {

    // Set request time.
    if (requestStartTime == -1L) {
      // Same guarded start as connect, so whichever runs first fixes the value.
      timer.d();
      requestStartTime = timer.b;
      metrics.setRequestStartTime(requestStartTime);
    }

    // Set HTTPMethod value
    String method = getRequestMethod();
    // When getRequestMethod gives null, the method is inferred from getDoOutput: a connection set
    // to send a body is recorded as POST, otherwise GET.
    if (method != null) {
      metrics.setHttpMethod(method);
    } else {
      metrics.setHttpMethod(getDoOutput() ? "POST" : "GET");
    }
  }
}
