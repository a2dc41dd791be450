package com.sybebex.app.signin.sasdk.server;

import android.util.Log;

import java.io.StringReader;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import json.FormParams;

/**
 * The Class ErrorResultVO.
 */
public class ErrorResultVO {

    /** The m message. */
    private String mMessage;

    /** The m code. */
    private String mCode;

    /* Type parsing from string */
    /** The Constant PARSE_TYPE_FROM_JSON. */
    public static final String PARSE_TYPE_FROM_JSON = "from_json";

    /** The Constant PARSE_TYPE_FROM_XML. */
    public static final String PARSE_TYPE_FROM_XML = "from_xml";

    /** The Constant PARSE_TYPE_VERIFY_XML. */
    public static final String PARSE_TYPE_VERIFY_XML = "verify_xml";

    /** The Constant PARSE_TYPE_SMSG_ERROR. */
    public static final String PARSE_TYPE_SMSG_ERROR = "smsg_error";

    /** The Constant PARSE_TYPE_NONE. */
    public static final String PARSE_TYPE_NONE = "none";

    /** logging tag. */
    private static final String TAG = "[SA_SDK]" + ErrorResultVO.class.getSimpleName();

    /**
     * Instantiates a new error result vo.
     */
    public ErrorResultVO() {
        // Code and message both start empty, not null, so the equality checks below simply return
        // false.
        this("", "");
    }

    /**
     * Instantiates a new error result vo.
     * 
     * @param exception a exception
     */
    public ErrorResultVO(Exception exception) {
        // The code stays empty; the message is a fixed label for known network failures, so
        // isNetworkError can find them.
        this("", getMessageFromError(exception));
    }

    /**
     * Instantiates a new error result vo.
     * 
     * @param message the message
     */
    public ErrorResultVO(String message) {
        this("", message);
    }

    /**
     * Instantiates a new error result vo.
     * 
     * @param code a error code
     * @param message a error message
     */
    public ErrorResultVO(String code, String message) {
        mCode = code;
        mMessage = message;
    }

    /**
     * Parse fail error result.
     * 
     * @param parseType the parse type
     * @param errorString the error string
     * @return whether the parse type was known and the error string was parsed
     * @see ErrorResultVO#PARSE_TYPE_FROM_JSON
     * @see ErrorResultVO#PARSE_TYPE_FROM_XML
     * @see ErrorResultVO#PARSE_TYPE_VERIFY_XML
     * @see ErrorResultVO#PARSE_TYPE_SMSG_ERROR
     * @see ErrorResultVO#PARSE_TYPE_NONE
     */
    public boolean parseFailErrorResult(String parseType, String errorString) {
        boolean parseSuccess = true;

        // Every known type reports true even when its parser fails inside, because the parsers
        // catch their own errors. Only an unknown type returns false.
        if (PARSE_TYPE_FROM_JSON.equals(parseType)) {
            this.fromJSON(errorString);
            parseSuccess = true;
        } else if (PARSE_TYPE_FROM_XML.equals(parseType)) {
            this.fromXML(errorString);
            parseSuccess = true;
        } else if (PARSE_TYPE_VERIFY_XML.equals(parseType)) {
            this.verifyfromXML(errorString);
            parseSuccess = true;
        } else if (PARSE_TYPE_SMSG_ERROR.equals(parseType)) {
            this.parseSmsgError(errorString);
            parseSuccess = true;
        } else {
            // No parsing for this type, return the error flag directly.
            parseSuccess = false;
        }

        return parseSuccess;
    }

    /**
     * Gets the message from error.
     * 
     * @param exception the exception
     * @return the message from error
     */
    private static String getMessageFromError(Exception exception) {

        String message = "";

        // Order matters only where types overlap; the labels set here must match the strings in
        // isNetworkError.
        if (exception instanceof SocketTimeoutException) {
            Log.i(TAG, "====================SocketTimeoutException====================");
            message = "SOCKET_TIMEOUT_EXCEPTION";
        } else if (exception instanceof ConnectTimeoutException) {
            Log.i(TAG, "====================ConnectTimeoutException====================");
            message = "CONNECT_TIMEOUT_EXCEPTION";
        } else if (exception instanceof UnknownHostException) {
            Log.i(TAG, "====================HttpUnknownHostException====================");
            message = "HTTP_UNKNOWN_HOST_EXCEPTION";
        } else if (exception instanceof java.net.ConnectException) {
            Log.i(TAG, "====================HttpHostConnectException====================");
            message = "HTTP_HOST_CONNECT_EXCEPTION";
        } else if (exception instanceof javax.net.ssl.SSLHandshakeException) {
            Log.i(TAG, "====================SSLHandshakeException====================");
            message = "SSL_HANDSHAKE_EXCEPTION";
        } else {
            // Other exceptions keep their own message.
            message = exception.getMessage();
        }

        Log.i(TAG, "======================================EXCEPTION======================================");
        exception.printStackTrace();
        Log.i(TAG, "=====================================================================================");

        return message;
    }

    /**
     * This method is used to parse some special exception. From full sign-in Server, error related
     * to basic parsing like "MissingParams", "InvalidToken" follows inteligent selection paradigm
     * parsing through JSON. This function should not be accessed unless is extremely needed to
     * avoid indivisual error handling from The SignIn Server.
     * 
     * @param stringToJSON the string to json
     */
    public void fromJSON(String stringToJSON) {

        try {
            FormParams jsonObject = new FormParams(stringToJSON);
            // When both key pairs appear, rcode and rmsg win because they are read last.
            if (jsonObject.has("error_code")) {
                mCode = jsonObject.getString("error_code");
            }
            if (jsonObject.has("error_description")) {
                mMessage = jsonObject.getString("error_description");
            }

            if (jsonObject.has("rcode")) {
                mCode = jsonObject.getString("rcode");
            }
            if (jsonObject.has("rmsg")) {
                mMessage = jsonObject.getString("rmsg");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to parse some special exception. XML parsing. This code should be used
     * only when there is specific special parsing need, apart from intelligent native parsing and
     * intelligent JSON parsing
     * 
     * @see ErrorResultVO#fromJSON
     * 
     * @param stringToXML Parsing string enclosed with the possible expected xml contents.
     */
    public void fromXML(String stringToXML) {
        XmlPullParserFactory parserFactory = null;
        XmlPullParser parser = null;
        StringReader is = null;

        try {

            parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            parser = parserFactory.newPullParser();

            // Every ampersand is escaped, including ones already escaped, so "&amp;" becomes
            // "&amp;amp;" and a raw "&" no longer breaks the parser.
            String parseFrom = stringToXML.replaceAll("&", "&amp;");
            is = new StringReader(parseFrom);
            parser.setInput(is);
            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {

                switch (type) {

                    case XmlPullParser.START_TAG:

                        String tag = parser.getName();

                        {
                            // Tags are matched by local name only, and a repeated code or message
                            // tag overwrites the earlier value.
                            if ("code".equals(tag)) {
                                setCode(parser.nextText());
                            } else if ("message".equals(tag)) {
                                setMessage(parser.nextText());
                            }
                        }
                        break;
                }

                type = parser.next();
            }

        } catch (Exception e) {
            // Any failure, including a null input, leaves whatever fields were already set.
            e.printStackTrace();

        } finally {
            if (null != is) {
                is.close();
            }
        }
    }

    /**
     * This method checks errors on Network Connection.
     * 
     * @return as a boolean
     */
    public boolean isNetworkError() {
        String message = mMessage;
        // These five strings are the labels produced by getMessageFromError.
        return "SOCKET_TIMEOUT_EXCEPTION".equals(message)
                || "CONNECT_TIMEOUT_EXCEPTION".equals(message)
                || "HTTP_HOST_CONNECT_EXCEPTION".equals(message)
                || "HTTP_UNKNOWN_HOST_EXCEPTION".equals(message)
                || "SSL_HANDSHAKE_EXCEPTION".equals(message);
    }

    /**
     * This method checks errors on SSL Connection.
     * 
     * @return as a boolean
     */
    public boolean isSSLError() {

        // Matches only this exact message text.
        if ("No peer certificate".equals(mMessage)) {
            return true;
        }
        return false;
    }

    /**
     * Gets the code.
     * 
     * @return the code
     */
    public String getCode() {
        return mCode;
    }

    /**
     * Sets the code.
     * 
     * @param code the new code
     */
    public void setCode(String code) {
        // Null values are ignored so a missing tag never clears a value already parsed.
        if (code != null) {
            mCode = code;
        }
    }

    /**
     * Gets the message.
     * 
     * @return the message
     */
    public String getMessage() {
        return mMessage;
    }

    /**
     * Sets the message.
     * 
     * @param message the new message
     */
    public void setMessage(String message) {
        if (message != null) {
            mMessage = message;
        }
    }

    /**
     * This method is to parse xml for verify API.
     * 
     * @param stringToXML stringToXML xml string.
     * @return the string
     */
    public String verifyfromXML(String stringToXML) {
        XmlPullParserFactory parserFactory = null;
        XmlPullParser parser = null;
        String responseValue = null;
        StringReader is = null;

        try {

            parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            parser = parserFactory.newPullParser();

            // Same escaping as fromXML, so raw ampersands in the response do not stop parsing.
            String parseFrom = stringToXML.replaceAll("&", "&amp;");
            is = new StringReader(parseFrom);
            parser.setInput(is);
            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {

                switch (type) {

                    case XmlPullParser.START_TAG:

                        String tag = parser.getName();

                        // The return value holds only ResponseValue; ErrorCode and ErrorDesc are
                        // stored on this object instead.
                        if (tag.equals("ResponseValue")) {
                            responseValue = parser.nextText();
                        } else if (tag.equals("ErrorCode")) {
                            setCode(parser.nextText());
                        } else if (tag.equals("ErrorDesc")) {
                            setMessage(parser.nextText());
                        }

                        break;
                }
                type = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                is.close();
            }
        }
    return responseValue;

    }

    /**
     * This method is to parse smsg error and return error code and error message
     * 
     * @param smsgErrorMsg smsg error string
     */
    public void parseSmsgError(String smsgErrorMsg) {
        // Stays -1 when the input has fewer than three '[' marks, so nothing is set.
        int start = -1;
        if (smsgErrorMsg != null) {
            try {
                // Parse error msg, which has form of <[ ## ][ LXN3 ][
                // C1703 ] Authentication required.>
                for (int tagIndex = 0; tagIndex < 3; tagIndex++) {
                    // Each pass cuts the text just after the next '['; with "[ ## ][ LXN3 ][ C1703
                    // ] Authentication required." three passes leave " C1703 ] Authentication
                    // required.".
                    start = smsgErrorMsg.indexOf('[');
                    if (start > -1) {
                        smsgErrorMsg = smsgErrorMsg.substring(start + 1);
                    } else {
                        break;
                    }
                }
                if (start > -1) {
                    int end = smsgErrorMsg.indexOf(']');
                    if (end > -1) {
                        // The code keeps its surrounding spaces, giving " C1703 ". The message
                        // starts two characters after ']', which skips "] ". If that runs past the
                        // end, the exception is caught and the message stays as it was.
                        this.setCode(smsgErrorMsg.substring(0, end));
                        this.setMessage(smsgErrorMsg.substring(end + 2));
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
