/*
 * A server request whose preparation and failure callbacks are empty and whose g returns false;
 * its response handler reads the url string from the response.
 */
package app.referral.request;

import android.content.Context;

import io.branch.referral.Branch;
import io.branch.referral.ServerRequest;

import json.FormParams;

public final class UrlRequest extends ServerRequest {

    public UrlRequest(String action, FormParams post, Context context) {
        super(action, post, context);
    }

    @Override
    public final void b() {
    }

    @Override
    public final boolean g() {
        return false;
    }

    @Override
    public final void j(ServerResponse resp, Branch branch) {
        // A missing or non-string url makes getString throw; the stack trace is printed and
        // nothing else happens.
        try {
            resp.b().getString("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void f(int statusCode, String requestFailReason) {
    }
}
