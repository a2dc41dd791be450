package app.referral.request;

import android.content.Context;

import io.branch.referral.Branch;
import io.branch.referral.ServerRequest;

import org.json.JSONException;

import json.FormParams;

/**
 * Request to close a session.
 * <p>
 * A {@link io.branch.referral.ServerRequest} to inform backed to close the existing session.
 * </p>
 */
public final class CloseSessionRequest extends ServerRequest {

    /**
     * <p>Create an instance of {@link CloseSessionRequest} to make a request to close session.</p>
     *
     * @param context A {@link Context} from which the request is initiated.
     */
    public CloseSessionRequest(Context context) {
        // Fields are added in order. A JSONException from any put skips the rest, including the
        // call to m.
        super(context, "v1/close");
        FormParams post = new FormParams();
        try {
            post.put("device_fingerprint_id", c.j());
            post.put("identity_id", c.l());
            post.put("session_id", c.w());

            // The "bnc_no_value" placeholder is never sent as a link click id.
            if (!c.r().equals("bnc_no_value")) {
                post.put("link_click_id", c.r());
            }

            io.branch.referral.h_2 deviceInfo = io.branch.referral.h_2.c;
            // When no device info exists, app_version is left out rather than sent empty.
            if (deviceInfo != null) {
                post.put("app_version", deviceInfo.a());
            }
            m(post);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds a request from a stored path and parameters, skipping the field collection above.
     */
    public CloseSessionRequest(String requestPath, FormParams zlUrl, Context context) {
        super(requestPath, zlUrl, context);
    }

    @Override
    public boolean h() {
        return false;
    }

    @Override
    public void b() {

    }

    @Override
    public void j(ServerResponse response, Branch branch) {
        // Resets the stored value to the same "bnc_no_value" placeholder checked in the
        // constructor.
        c.O("bnc_no_value");
    }

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public void f(int errorCode, String errorMsg) {

    }
}
