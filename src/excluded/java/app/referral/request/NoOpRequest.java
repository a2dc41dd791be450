/*
 * A server request whose preparation, response and failure callbacks are empty, so handling it
 * changes no state; g returns false.
 */
package app.referral.request;

import android.content.Context;

import io.branch.referral.Branch;
import io.branch.referral.ServerRequest;

import json.FormParams;

public final class NoOpRequest extends ServerRequest {

    public NoOpRequest(String action, FormParams post, Context context) {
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
    }

    @Override
    public final void f(int statusCode, String requestFailReason) {
    }
}
