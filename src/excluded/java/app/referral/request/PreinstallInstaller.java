/*
 * Applies preinstall attribution data to the branch instance's preferences, either from parsed
 * file params or from UTM campaign and medium values. Campaign and partner are written only while
 * the stored preferences hold no value for them yet; other per-app keys go to the install params.
 * The same class also serves as a task continuation that returns a successful Bundle result or
 * turns a failure into an IOException.
 */
package app.referral.request;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import io.branch.referral.Branch;
import io.branch.referral.u_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import json.FormParams;

import org.json.JSONException;

import tasks.AsyncResult;
import tasks.ResultContinuation;

public final class PreinstallInstaller implements ResultContinuation {

    /**
     * One shared instance, since the class has no fields.
     */
    public static final PreinstallInstaller instance = new PreinstallInstaller();


    /**
     * Expects a top-level "apps" object holding an entry keyed by u_2.e(context); every other
     * top-level key is skipped.
     */
    public static void applyPreinstallParams(FormParams preinstallLoaderFileParams, Branch branch, Context context) {
        //iterate through the params and load them by updating the install content params.
        Iterator<String> paramKeys = preinstallLoaderFileParams.keys();
        while (paramKeys.hasNext()) {
            String key = paramKeys.next();
            try {
                if (key.equals("apps") && preinstallLoaderFileParams.get(key) instanceof FormParams) {
                    preinstallLoaderFileParams.getObject(key).get(u_2.e(context));
                    // A JSONException from these lookups is caught at the bottom of the outer
                    // loop, which ends work on this key and goes on to the next.
                    FormParams appsLoaderFileParams = preinstallLoaderFileParams.getObject(key).getObject(u_2.e(context));
                    Iterator<String> appKeys = appsLoaderFileParams.keys();
                    while (appKeys.hasNext()) {
                        String appKey = appKeys.next();
                        // The campaign is copied only when the preference from
                        // getInstance(context) holds none yet, so a value already stored is not
                        // replaced.
                        if (appKey.equals("preinstall_campaign") && TextUtils.isEmpty(EthernetLanSetting.getInstance(context).getString("preinstall_campaign"))) {
                            String campaign = appsLoaderFileParams.get(appKey).toString();
                            EthernetLanSetting branchPrefs = branch.b;
                            try {
                                branchPrefs.preinstallParams.putString("preinstall_campaign", campaign);
                            } catch (JSONException ignored) {
                            }
                        } else if (appKey.equals("preinstall_partner") && TextUtils.isEmpty(EthernetLanSetting.getInstance(context).getString("preinstall_partner"))) {
                            String partner = appsLoaderFileParams.get(appKey).toString();
                            EthernetLanSetting branchPrefs = branch.b;
                            try {
                                branchPrefs.preinstallParams.putString("preinstall_partner", partner);
                            } catch (JSONException ignored) {
                            }
                        } else {
                            // Reached by every other key, and also by a campaign or partner key
                            // whose preference is already set, so such a key is stored in
                            // installParams.
                            String value = appsLoaderFileParams.get(appKey).toString();
                            EthernetLanSetting branchPrefs = branch.b;
                            if (branchPrefs.installParams.has(appKey) && value == null) {
                                branchPrefs.installParams.remove(appKey);
                            }
                            try {
                                branchPrefs.installParams.put(appKey, value);
                            } catch (JSONException ignored) {
                            }
                        }
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Sets the campaign from utm_campaign and the partner from utm_medium, only while both stored
     * preinstall values are empty; missing or empty UTM values are skipped. Branch.u must be set
     * whenever a UTM value is present, because branch.b is read then.
     */
    public static void applyUtmParams(Context context, HashMap utmMap) {
        Branch branch = Branch.u;
        EthernetLanSetting pref = EthernetLanSetting.getInstance(context);
        if (TextUtils.isEmpty(pref.getString("preinstall_partner")) && TextUtils.isEmpty(pref.getString("preinstall_campaign"))) {
            // TextUtils.isEmpty treats a missing key, which gives null, as empty.
            if (!TextUtils.isEmpty((CharSequence) utmMap.get("utm_campaign"))) {
                String campaign = (String) utmMap.get("utm_campaign");
                EthernetLanSetting branchPrefs = branch.b;
                try {
                    branchPrefs.preinstallParams.putString("preinstall_campaign", campaign);
                } catch (JSONException ignored) {
                }
            }

            if (!TextUtils.isEmpty((CharSequence) utmMap.get("utm_medium"))) {
                String partner = (String) utmMap.get("utm_medium");
                EthernetLanSetting branchPrefs = branch.b;
                try {
                    branchPrefs.preinstallParams.putString("preinstall_partner", partner);
                } catch (JSONException ignored) {
                }
            }
        }
    }

    /**
     * A successful task's result is returned cast to Bundle; a result of another type throws
     * ClassCastException.
     */
    @Override
    public Object then(AsyncResult task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }

        // 3 is Log.DEBUG, so the message is built only when debug logging is enabled for the Rpc
        // tag.
        if (Log.isLoggable("Rpc", 3)) {
            String error = String.valueOf(task.getException());
            // The capacity adds 22, the length of the "Error making request: " prefix, so the
            // builder never has to grow.
            int length = error.length();
            Log.d("Rpc", new StringBuilder(length + 22).append("Error making request: ").append(error).toString());
        }
        // Callers get SERVICE_NOT_AVAILABLE as the message and the task's exception as the cause.
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}
