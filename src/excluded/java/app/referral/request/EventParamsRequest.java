/*
 * A server request whose response handler copies every integer-valued key of the response JSON
 * into c, and whose path is the base path with c's suffix appended.
 */
package app.referral.request;

import android.content.Context;

import io.branch.referral.Branch;
import io.branch.referral.ServerRequest;

import java.util.Iterator;

import json.FormParams;

import org.json.JSONException;

public final class EventParamsRequest extends ServerRequest {

    public EventParamsRequest(String action, FormParams post, Context context) {
        super(action, post, context);
    }

    @Override
    public final void b() {
    }

    @Override
    public final boolean g() {
        // Returns true, where NoOpRequest and UrlRequest return false.
        return true;
    }

    @Override
    public final void j(ServerResponse serverResponse, Branch branch) {
        // A key whose value isn't an int makes getInt throw JSONException; its stack trace is
        // printed and the loop goes on with the next key.
        Iterator<String> keys = serverResponse.b().keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                int value = serverResponse.b().getInt(key);
                // The key is cleared before the new int is put.
                c.clear(key);
                c.putInt(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final String e() {
        return super.e() + c.getPathSuffix();
    }

    @Override
    public final void f(int statusCode, String requestFailReason) {
    }
}
