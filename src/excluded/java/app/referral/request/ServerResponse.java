/*
 * Holds a status code and a response body. getErrorMessage reads error.message through
 * getResponseJson, which returns an empty FormParams whenever data is not a FormParams.
 */
package app.referral.request;

import json.FormParams;

public final class ServerResponse {
    public int statusCode;
    public Object data;
    public ServerResponse(int statusCode) { this.statusCode = statusCode; }

    public final String getErrorMessage() {
        String str;
        String message = "";
        try {
            FormParams json = getResponseJson();
            if (json != null && json.has("error") && json.getObject("error").has("message")) {
                message = json.getObject("error").getString("message");
                // A non-blank message gets a trailing period, so "Bad token" becomes "Bad token.".
                // A blank message is returned unchanged.
                if (message.trim().length() > 0) {
                    str = message + '.';
                    return str;
                }
            }
            return message;
        } catch (Exception e) {
            return message;
        }
    }

    public final FormParams getResponseJson() {
        Object obj = this.data;
        return obj instanceof FormParams ? (FormParams) obj : new FormParams();
    }
}
