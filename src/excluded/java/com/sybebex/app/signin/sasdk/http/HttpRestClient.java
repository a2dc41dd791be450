/*
 * Sends one HTTP request per instance through an HttpURLConnection wrapped by Firebase Performance
 * instrumentation, and reports the outcome to a ResponseListener. Callers queue form params or an
 * XML or JSON body plus headers, may adjust timeouts and TLS flags, then call execute, which
 * builds a fresh connection for the chosen method, writes headers and body, and passes it to
 * executeRequest on the same thread. executeRequest may install a TLS socket factory built from a
 * static store of system CAs, and handleResponse reads the reply and picks the success or fail
 * callback. cancelRequest disconnects the current connection from a new thread and reports
 * onRequestCancelled. The keystore, the user-CA flag and the log flag are static, so every
 * instance shares them.
 */
package com.sybebex.app.signin.sasdk.http;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import json.FormParams;

/**
 * A class performs sending HTTP request and receiving the response.
 * 
 * <p>HTTPURLConnection(using HttpsURLConnection) is default client.
 * 
 * */
public class HttpRestClient {

  /**
   * Request method type.
   * 
   * */
  public enum RequestMethod {
    /**
     * execute switches on these values: GET and DELETE carry params in the query string, while
     * POST and PUT write them as the request body.
     */
    DELETE, GET, POST, PUT;
  }
  
  private static final String TAG = "SA_HTTPURLCONNECTION";
  /**
   * Static, yet the constructor assigns it, so the most recently constructed instance decides
   * whether HttpLog.d prints for all instances.
   */
  private static boolean mIsLogEnabled;
  
  private final String mURL;
  /**
   * Kept in insertion order with duplicates allowed; null values are stored but skipped when the
   * request is built.
   */
  private final ArrayList<Pair<String, String>> mParams;
  private final ArrayList<Pair<String, String>> mHeaders;
  
  /**
   * addParam, addParamJSONtype and addParamXMLtype each clear the other two body forms, so the
   * last one called decides what is sent.
   */
  private FormParams mJsonObj;
  private String mXml;
  
  private final long mId;
  /**
   * Volatile because cancelRequest writes it on the caller's thread while executeRequest reads it
   * on the executing thread.
   */
  private volatile boolean mIsCanceled;
  private final ResponseListener mResponseListener;
  /**
   * Honoured only for HTTP 200; every other status is still read into a string.
   */
  private boolean mNeedResponseToInputStream;
  /**
   * When true, executeRequest keeps the platform's default socket factory and does not apply
   * sTrustedKeyStore.
   */
  private boolean mIsAllowAllHostnameVerifier = false;
  /**
   * Static, so setting it changes trust handling for every instance, including requests already
   * built.
   */
  private static boolean sIsAllowUserTrustedCa = false;

  /**
   * Built lazily by the first constructor call and shared afterwards; holds only AndroidCAStore
   * entries whose alias starts with "system:".
   */
  private static KeyStore sTrustedKeyStore = null;
  /**
   * 1000 * 60 = 60,000 ms, used for both connect and read timeouts.
   */
  private static final int TIME_OUT = 1000 * 60;

  /**
   * Holds the constructor's connection until executeRequest swaps in the executed one;
   * cancelRequest sets it to null.
   */
  private volatile HttpURLConnection mRequest;

  public static class HttpLog {
    private HttpLog() {
    }

    @SuppressLint("LongLogTag")
    public static void d(String tag, String log) {
      if (mIsLogEnabled) {
        // The file name and line number come from fixed stack-frame indexes, so the reported
        // location is only right when d is called directly by the code being logged.
        Log.d(tag, "[" + getFileName() + "/" + "Lines:" + Thread.currentThread().getStackTrace()[3].getLineNumber() + "] " + log);
      }
    }

    @SuppressLint("LongLogTag")
    public static void i(String tag, String log) {
      // Unlike d, this always logs, whatever mIsLogEnabled holds.
      Log.i(tag, "[RC New] " + log);
    }

    public static String getFileName() {
      // Reads one frame deeper than d's line lookup, because this method adds its own frame when
      // called from inside d.
      return Thread.currentThread().getStackTrace()[4].getFileName();
    }
  }

  /**
   * Interface for receiving response information.
   * 
   * */
  public interface ResponseListener {

    /**
     * Called when response receives successfully.
     * 
     * @param response
     *          Address of HttpResponseMessage, contains response information.
     * 
     * */
    void onRequestSuccess(final HttpResponseMessage response);

    /**
     * Called when request fails.
     * 
     * @param response
     *          Address of HttpResponsMessage, contains response information.
     * 
     * */
    void onRequestFail(final HttpResponseMessage response);

    /**
     * Called when request cancelled.
     * 
     * @param response
     *          Address of HttpResponsMessage, contains response information.
     * 
     * */
    void onRequestCancelled(final HttpResponseMessage response);
  }

  /**
   * Construct new HttpRestClient instance with url params.
   * 
   * <p>Default connection timeout is 60 * 1000, and read timeout is 60 * 1000
   * 
   * @param id
   *          Request ID.
   * @param url
   *          Request URL.
   * @param responseListener
   *          ResponseListener, notified of the result of the request.
   * @param mIsLogEnabled
   *          Whether print the log.
   * 
   * @throws NullPointerException
   *           if request URL is null.
   */
  public HttpRestClient(long id, final String url, ResponseListener responseListener, boolean mIsLogEnabled) {
    mURL = url;

    mParams = new ArrayList<>();
    mHeaders = new ArrayList<>();
    mXml = null;

    mId = id;
    mIsCanceled = false;
    URL mHttpURL = null;
    try {
      // A malformed or null URL is only printed here, leaving mHttpURL null, so openConnection
      // below then throws NullPointerException out of the constructor.
      mHttpURL = new URL(url);
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }

    try {
      mRequest = (HttpURLConnection) FirebasePerfUrlConnection.instrument(mHttpURL.openConnection());
    } catch (IOException e) {
      e.printStackTrace();
    }

    // This connection is replaced in executeRequest by the one built in execute, which copies its
    // timeouts, including any set by setTimeout.
    mRequest.setDoInput(true);

    mRequest.setConnectTimeout(TIME_OUT); // milliseconds
    mRequest.setReadTimeout(TIME_OUT); // milliseconds
   
    mResponseListener = responseListener;
    
    // Writes the static flag, so this argument also switches debug logging for all other
    // instances.
    this.mIsLogEnabled = mIsLogEnabled;

    if (null == sTrustedKeyStore) {
      try {
        // Load existing Android trusted CAs
        sTrustedKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null input creates an empty store, which then receives only the selected
        // system certificates.
        sTrustedKeyStore.load(null, null);

        // Load our trusted system CAs
        final KeyStore androidCAStore = KeyStore.getInstance("AndroidCAStore");
        androidCAStore.load(null, null);
        Enumeration<String> aliases = androidCAStore.aliases();
        while (aliases.hasMoreElements()) {
          final String alias = aliases.nextElement();
          // Only system-installed CAs are copied; user-installed entries in AndroidCAStore are
          // left out of the store.
          if (alias.startsWith("system:")) {
            sTrustedKeyStore.setCertificateEntry(alias, androidCAStore.getCertificate(alias));
          }
        }
      } catch (Exception e) {
        // Resetting to null lets a later constructor call retry the build before this one fails
        // with RuntimeException.
        sTrustedKeyStore = null;
        throw new RuntimeException("Failed to create a keystore containing our trusted system CAs");
      }
    }
  }

  /**
   * Add the request parameters in the form of name-value pair.
   * 
   * @param name
   *          Parameter name.
   * @param value
   *          Parameter value.
   * 
   * */
  public void addParam(final String name, final String value) {
    if (value == null) {
      HttpLog.d(TAG, "addParam - value is null : " + name);
    }
    // A null value is still stored; GET and DELETE skip it when building the query, and POST and
    // PUT skip the pair in the body.
    mParams.add(Pair.create(name, value));
    // Switching to form params drops any queued XML or JSON body.
    mXml = null;
    mJsonObj = null;
  }

  /**
   * Set params with json object.
   * 
   * @param jsonObj
   *          Address of JsonObject, that has request parameters that will be sent to the server.
   * 
   * */
  public void addParamJSONtype(FormParams jsonObj) {
    mParams.clear();
    mXml = null;
    mJsonObj = jsonObj;
  }

  /**
   * Set params with xml body.
   * 
   * @param xml
   *          Address of xml string, that has request parameters will be sent to the server.
   * 
   * */
  public void addParamXMLtype(final String xml) {
    mParams.clear();
    mXml = xml;
    mJsonObj = null;
  }

  /**
   * Adds the request header in the form of name-value pair.
   * 
   * @param name
   *          Header name.
   * @param value
   *          Header value.
   * 
   * */
  public void addHeader(final String name, final String value) {
    if (value == null) {
      HttpLog.d(TAG, "addHeader - value is null : " + name);
    }
    // A null value is stored too, and makeHeader passes it on to setRequestProperty.
    mHeaders.add(Pair.create(name, value));
  }

  /**
   * Cancel request and do not receive response.
   * 
   * */
  public void cancelRequest() {
    HttpLog.i(TAG, "cancelRequest");
    // The flag is set before the snapshot so an executeRequest that has not yet published its
    // connection sees it and only closes that connection.
    mIsCanceled = true;
    // Snapshot of the connection at call time: before execute reaches executeRequest this is the
    // constructor's unused connection, yet the cancel callback is still sent.
    final HttpURLConnection request = mRequest;
    // Runs on its own thread so disconnect does not block the caller; onRequestCancelled therefore
    // arrives on that new thread, and not at all if the snapshot was null.
    Thread requestThread = new Thread(new Runnable() {
      
      @Override
      public void run() {
        if (request != null) {
          request.disconnect();
          mRequest = null;
          
          HttpLog.i(TAG, "request abort");
          
          if (mResponseListener != null) {
            HttpResponseMessage message = new HttpResponseMessage();
            message.setRequestId(mId);
            message.setRequestUrl(mURL);
            mResponseListener.onRequestCancelled(message);
          }
        }
      }
    });
    requestThread.start();
    
  }

  /**
   * Return the request ID(transaction ID).
   * 
   * @return Id.
   * 
   * */
  public long getId() {
    return mId;
  }

  /**
   * Return the HttpURLConnection, please reference to {@link java.net.HttpURLConnection#HttpURLConnection}.
   * 
   * @return HttpRequest
   *         Request HttpURLConnection.
   * 
   * */
  public HttpURLConnection getRequest() {
    // Returns the constructor's connection before execution, the executed connection afterwards,
    // and null after a cancel has run.
    return mRequest;
  }

  /**
   * Return request URL into String.
   * 
   * @return URL
   *          Request URL.
   * 
   * */
  public String getURL() {
    return mURL;
  }

  /**
   * Check whether allow all HostnameVerifier.
   * 
   * @param isBypass
   *          Whether allow all hostname verifier.
   * 
   * */
  public void setAllowAllHostnameVerifier(boolean isBypass) {
    mIsAllowAllHostnameVerifier = isBypass;
  }

  /**
   * Check whether allow user stored CAs.
   * 
   * @param isAllowUserTrustedCa
   *          Whether allow user stored CAs.
   * 
   * */
  public static void setAllowUserTrustedCa(boolean isAllowUserTrustedCa) {
    sIsAllowUserTrustedCa = isAllowUserTrustedCa;
  }

  /**
   * Only logs the call; no proxy setting is changed.
   * 
   * */
  public void setNoProxy() {
    HttpLog.d(TAG, "setNoProxy()");
  }

  /**
   * Check whether set response into InputStream.
   * 
   * */
  public void setResponseContentToInputStream() {
    // With this set, a 200 response hands the raw InputStream to the listener instead of a string.
    this.mNeedResponseToInputStream = true;
  }

  /**
   * Set socket timeout.
   * 
   * @param millis
   *          Socket milliseconds.
   * 
   * */
  public void setTimeout(final int millis) {
    // Changes only the current connection; execute copies its timeouts into the new one, so this
    // must be called before execute to take effect.
    if (mRequest != null) {
      mRequest.setConnectTimeout(millis);
      mRequest.setReadTimeout(millis);
    }
  }

  /**
   * A method for sending HTTP request.
   * 
   * @param method
   *          Input request method type.
   * 
   * */
  public void execute(RequestMethod method) {
    // Shared by the PUT and POST body loops, which each run at most once per call.
    boolean firstParam = true;

    HttpLog.i(TAG, "Execute method=[" + method + "] start");
    HttpLog.d(TAG, "=====================REQUEST====================");

		HttpURLConnection conn = null;
		URL url = null;

		StringBuilder requestURI = new StringBuilder("");
		try {
			switch (method) {
			case GET:
				requestURI.append(mURL);
				int i = 0;
				// Example: params ("a","x y") and ("c","1") give mURL + "?a=x+y&c=1"; names are
				// appended raw, values are UTF-8 form-encoded, and the counter rises only for
				// non-null values so no leading '&' appears. If every value is null the URL ends
				// with a bare '?'.
				if (!mParams.isEmpty()) {
					requestURI.append("?");
					for (Pair<String, String> entry : mParams) {
						if (entry.second != null) {
							StringBuilder temp = new StringBuilder();
							if (i++ > 0) {
								temp.append("&");
							}
							temp.append(entry.first);
							temp.append("=");
							temp.append(URLEncoder.encode(entry.second, "UTF-8"));
							requestURI.append(temp);
						}
					}
				}
				
				url = new URL(requestURI.toString());
				break;
			case DELETE:
				requestURI.append(mURL);
				int k = 0;
				if (!mParams.isEmpty()) {
					requestURI.append("?");
					for (Pair<String, String> entry : mParams) {
						if (entry.second != null) {
							StringBuilder temp = new StringBuilder();
							if (k++ > 0) {
								temp.append("&");
							}
							temp.append(entry.first);
							temp.append("=");
							temp.append(URLEncoder.encode(entry.second, "UTF-8"));
							requestURI.append(temp);
						}
					}
				}
				url = new URL(requestURI.toString());
				break;
			case POST:
			case PUT:
			// POST and PUT keep the URL unchanged because their params go into the body.
			default:
				requestURI.append(mURL);
				url = new URL(requestURI.toString());
				break;
			}

		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		} catch (MalformedURLException ex) {
			ex.printStackTrace();
		}
    
		try {
			conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		conn.setDoInput(true);
		HttpURLConnection previous = mRequest;
		// Copies timeouts from the previous connection, which carries any setTimeout value; after
		// a cancel has cleared mRequest the 60,000 ms default applies.
		conn.setConnectTimeout(previous != null ? previous.getConnectTimeout() : TIME_OUT);
		conn.setReadTimeout(previous != null ? previous.getReadTimeout() : TIME_OUT);

		BufferedWriter bw;

		switch (method) {
		case GET:
			HttpLog.d(TAG, "GET " + mURL);
			try {
				conn.setRequestMethod("GET");
			} catch (ProtocolException e) {
				e.printStackTrace();
			}
			// Headers are set before any body is written, since request properties can no longer
			// be set once the output stream is opened.
			makeHeader(conn);
			break;
		case DELETE:
			HttpLog.d(TAG, "DELETE " + mURL);
			try {
				conn.setRequestMethod("DELETE");
			} catch (ProtocolException e) {
				e.printStackTrace();
			}
			makeHeader(conn);
			break;
		case PUT:
			HttpLog.d(TAG, "PUT " + mURL);
			try {
				conn.setRequestMethod("PUT");
			} catch (ProtocolException e) {
				e.printStackTrace();
			}

			makeHeader(conn);

			// Body precedence is form params, then non-empty XML, then JSON, though the setters
			// normally leave only one of them set.
			if (!mParams.isEmpty()) {
				StringBuilder outMessage = new StringBuilder();
				try {
					for (Pair<String, String> entry : mParams) {
						if (firstParam) {
							firstParam = false;
						} else {
							outMessage.append("&");
						}

						// Unlike the query string, both name and value are form-encoded here:
						// ("a","1") and ("c","x y") give "a=1&c=x+y".
						if (entry != null && entry.first != null && entry.second != null) {
							outMessage.append(URLEncoder.encode(entry.first, "UTF-8"));
							outMessage.append("=");
							outMessage.append(URLEncoder.encode(entry.second, "UTF-8"));
						}
					}
					
					bw = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
					bw.write(outMessage.toString());
					bw.flush();
					bw.close();
				} catch (UnsupportedEncodingException ex) {
					ex.printStackTrace();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			} else if (!TextUtils.isEmpty(mXml)) {
				conn.setDoOutput(true);
				try {
					bw = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
					bw.write(mXml);
					bw.flush();
					bw.close();
				} catch (UnsupportedEncodingException ex) {
					ex.printStackTrace();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			} else if (mJsonObj != null) {
				conn.setDoOutput(true);
				try {
					bw = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
					bw.write(mJsonObj.toString());
					bw.flush();
					bw.close();
				} catch (UnsupportedEncodingException ex) {
					ex.printStackTrace();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			} else {
				// This break only leaves the switch, so the request is still executed, just
				// without a body.
				HttpLog.i(TAG, "Parameter error!!!");
				break;
			}
			break; // end PUT
		case POST:
			HttpLog.d(TAG, "POST " + mURL);
			try {
				conn.setRequestMethod("POST");
			} catch (ProtocolException e) {
				e.printStackTrace();
			}
			makeHeader(conn);

			if (!mParams.isEmpty()) {
				StringBuilder outMessage = new StringBuilder();
				try {
					for (Pair<String, String> entry : mParams) {
						if (firstParam) {
							firstParam = false;
						} else {
							outMessage.append("&");
						}

						if (entry != null && entry.first != null && entry.second != null) {
							outMessage.append(URLEncoder.encode(entry.first, "UTF-8"));
							outMessage.append("=");
							outMessage.append(URLEncoder.encode(entry.second, "UTF-8"));
						}
					}

					bw = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
					bw.write(outMessage.toString());
					bw.flush();
					bw.close();
				} catch (UnsupportedEncodingException ex) {
					ex.printStackTrace();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			} else if (!TextUtils.isEmpty(mXml)) {
				conn.setDoOutput(true);
				try {
					bw = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
					bw.write(mXml);
					bw.flush();
					bw.close();
				} catch (UnsupportedEncodingException ex) {
					ex.printStackTrace();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			} else if (mJsonObj != null) {
				conn.setDoOutput(true);
				try {
					bw = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
					bw.write(mJsonObj.toString());
					bw.flush();
					bw.close();
				} catch (UnsupportedEncodingException ex) {
					ex.printStackTrace();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			} else {
				HttpLog.i(TAG, "Parameter error!!!");
				break;
			}

			break;

		// Every enum constant has its own case, so no current value reaches this early return.
		default:
			HttpLog.i(TAG, "Execute end");
			return;
		}
		// Runs synchronously, so execute blocks its caller until the response has been handled and
		// the listener called.
		executeRequest(conn);
    HttpLog.i(TAG, "Execute end");
  }

  private void close(HttpURLConnection urlConn) {
    // Tolerates null so the cancel branch and the finally block can both call it.
    if (urlConn != null) {
      urlConn.disconnect();
    }
  }

	/**
	 * Used only for log lines. Example: path "/api/v1/users" splits into "", "api", "v1", "users",
	 * which are cut to at most two characters each and joined as "apv1us". Any exception yields
	 * "".
	 */
	private String getAbbreviatedPath(HttpURLConnection conn) {
		String url = "";
		try {

			String regex = "/";
			StringBuilder temp = new StringBuilder("");

			String[] tempArr = conn.getURL().getPath().split(regex);

			for (String s : tempArr) {

				String tempStr = s;
				if (tempStr != null && tempStr.length() > 1) {
					tempStr = tempStr.substring(0, 2);
				}

				temp.append(tempStr);
			}

			url = temp.toString();

		} catch (Exception e) {
			url = "";
		}
		return url;
	}
  
  private void executeRequest(HttpURLConnection conn) {
    long executeStartTime = System.currentTimeMillis();

    // Logs all of the parameters that are going to be sent to the server.
    if (!mHeaders.isEmpty()) {
      for (Pair<String, String> entry : mHeaders) {
        HttpLog.d(TAG, "header key: " + entry.first + ", header value: " + entry.second);
      }      
      HttpLog.d(TAG, "Header=[" + mHeaders.toString() + "]");
    }
    
    if (!mParams.isEmpty()) {
      for (Pair<String, String> entry : mParams) {
        HttpLog.d(TAG, "param key: " + entry.first + ", param value: " + entry.second);
      }    
      HttpLog.d(TAG, "Param=[" + mParams.toString() + "]");
    }
    
    if (mXml != null && mXml.length() > 0) {
      HttpLog.d(TAG, "XmlParam=[" + mXml + "]");
    }
        
    if (mJsonObj != null) {
      HttpLog.d(TAG, "JsonObject=[" + mJsonObj.toString() + "]");
    }
    
    HttpLog.d(TAG, "================================================");
    
		String logURL = getAbbreviatedPath(conn);
		HttpLog.d(TAG, "executeRequest [" +logURL + "] start");

    try {

      // Publishing the connection before the cancel check lets a later cancelRequest disconnect
      // the one actually in use.
      mRequest = conn;
      // A cancel that arrived before this point was already reported, so the real connection is
      // only closed.
      if (mIsCanceled) {
        HttpLog.i(TAG, "re-cancelRequest");
        close(conn);
      } else {
        if (mIsAllowAllHostnameVerifier) {
          // Keep the platform's default SSL socket factory for the handshake
          HttpLog.i(TAG, "Security=[default]");
        } else if (sIsAllowUserTrustedCa || sTrustedKeyStore == null) {
          HttpLog.i(TAG, "Security=[false]");
        } else {
          try {
            // Only HTTPS connections get the TLS context; plain HTTP passes through unchanged.
            if (conn instanceof HttpsURLConnection) {
              TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
              tmf.init(sTrustedKeyStore);

              SSLContext sc = SSLContext.getInstance("TLS");
              sc.init(null, tmf.getTrustManagers(), null);
              SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
              ((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);

              HttpLog.i(TAG, "Security=[true]");
            }
          } catch (Exception e) {
            e.printStackTrace();
            // This RuntimeException is caught by the outer catch below and reported through
            // handleException as onRequestFail.
            throw new RuntimeException("Failed to apply a keystore containing our trusted system CAs - " + e);
          }
        }

        // Timing starts here, so the logged API time leaves out header logging and TLS setup.
        long connTimeStamp = System.currentTimeMillis();
        handleResponse(conn, logURL, connTimeStamp);
      }
    } catch (Exception e) {
      handleException(e);
      e.printStackTrace();

    } finally {
      // Runs even after a cancel closed the connection; a stream handed over through setContent
      // belongs to this connection, which is disconnected here once the callbacks return, so read
      // it within onRequestSuccess.
      close(conn);

      HttpLog.i(TAG, "executeRequest [" + logURL + "] end. " + (System.currentTimeMillis() - executeStartTime));

    }
  }

  private void handleException(Exception e){
    // Removes the transaction entry before notifying, matching what handleResponse does after its
    // callback.
    TransactionManager.getInstance().removeRequest(mId);
    HttpResponseMessage message = new HttpResponseMessage();
    message.setRequestId(mId);
    message.setRequestUrl(mURL);
    message.setException(e);
    if (mResponseListener != null) {
      mResponseListener.onRequestFail(message);
    }
  }

  private void handleResponse(HttpURLConnection conn, final String logURL, long connTimeStamp) {
    InputStream is = null;
    // Stays 0 when getResponseCode throws, which sends the result down the fail branch.
    int statusCode = 0;

    HttpResponseMessage message = new HttpResponseMessage();
    message.setRequestId(mId);
    message.setRequestUrl(mURL);

    String strResult = null;

    if (conn != null) {
      HashMap<String, String> headerMap = new HashMap<String, String>();
      // The key set includes the status line's null key on HttpURLConnection, so the map may
      // contain a null key.
      for (String key : conn.getHeaderFields().keySet()) {
        // For a header sent several times, getHeaderField returns only the last value.
        headerMap.put(key, conn.getHeaderField(key));
      }
      message.setResponseHeaderMap(headerMap);

      try {
        statusCode = conn.getResponseCode();
        // Only exactly 200 counts as success; any other code, 201 or 204 among them, reads the
        // error stream and ends in onRequestFail.
        if (statusCode == HttpURLConnection.HTTP_OK) {
          is = conn.getInputStream();
        } else {
          is = conn.getErrorStream();
        }

				HttpLog.i(TAG, "[" + logURL + "] api execute + " + (System.currentTimeMillis() - connTimeStamp));

      } catch (IOException e) {
        e.printStackTrace();
      }

      // When the raw stream is handed over, strResult stays null and success rests on is being
      // non-null.
      if (mNeedResponseToInputStream && statusCode == HttpURLConnection.HTTP_OK) {
        message.setContent(is);
      } else {
        try {
          // If is is null, BufferedInputStream.read throws IOException, which is caught below and
          // leaves strResult null.
          BufferedInputStream bis = new BufferedInputStream(is);
          ByteArrayOutputStream buf = new ByteArrayOutputStream();
          int result = bis.read();
          while (result != -1) {
            byte b = (byte) result;
            buf.write(b);
            result = bis.read();
          }
          // Decodes with the platform default charset, which is UTF-8 on Android.
          strResult = buf.toString();

          message.setStrContent(strResult);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    if (statusCode == HttpURLConnection.HTTP_OK) {
      // An empty body still counts as success, since it yields "" instead of null.
      if (strResult != null || is != null) {
        HttpLog.d(TAG, "====================RESPONSE====================");
        HttpLog.d(TAG, "StatusCode=[" + statusCode + "]");
        HttpLog.d(TAG, "" + strResult);
        HttpLog.d(TAG, "================================================");
        if (mResponseListener != null) {
          mResponseListener.onRequestSuccess(message);
        }
      } else {
        HttpLog.d(TAG, "====================RESPONSE====================");
        HttpLog.d(TAG, "StatusCode=[" + statusCode + "]");
        HttpLog.d(TAG, "content is null");
        HttpLog.d(TAG, "================================================");
        if (mResponseListener != null) {
          mResponseListener.onRequestFail(message);
        }

        HttpLog.i(TAG, "Status code is 200, but content is null");
      }
    } else {
      HttpLog.d(TAG, "====================RESPONSE====================");
      HttpLog.d(TAG, "StatusCode=[" + statusCode + "]");
      HttpLog.d(TAG, "" + strResult);
      HttpLog.d(TAG, "================================================");
      if (mResponseListener != null) {
        mResponseListener.onRequestFail(message);
      }

      HttpLog.i(TAG, "Request error occured");
    }

    // Runs after the callback returns, on every path through this method.
    TransactionManager.getInstance().removeRequest(mId);
  }

  private void makeHeader(final HttpURLConnection conn) {
    if (conn == null) {
      return;
    }

    // setRequestProperty overwrites an existing value, so when addHeader was called twice with one
    // name, the last value is sent.
    for (Pair<String, String> entry : mHeaders) {
      conn.setRequestProperty(entry.first, entry.second);
    }
  }
}
