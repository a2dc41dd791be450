/*
 * Handles the server reply to a debit request. When the request's parameters, held in a, contain
 * both "bucket" and "amount", it reads the integer that c.i returns for that bucket, subtracts the
 * amount, and passes the difference to c.C. The other overrides do nothing or return false.
 */
package app.referral.request;

import android.content.Context;

import io.branch.referral.Branch;
import io.branch.referral.ServerRequest;

import org.json.JSONException;

import json.FormParams;

/**
 * Debits a referral bucket by amount credited.
 */
public final class BucketDebitRequest extends ServerRequest {

    public BucketDebitRequest(String requestPath, FormParams zlUrl, Context context) {
        super(requestPath, zlUrl, context);
    }

    @Override
    public void b() {

    }

    @Override
    public void j(ServerResponse setAt, Branch branch) {
        if (this.a != null) {
            if(this.a.has("bucket") && this.a.has("amount")){

                FormParams zlURL = this.a;

                try {

                    int amount = zlURL.getInt("amount");
                    String bucket  = zlURL.getString("bucket");
                    int previousCredits = c.i(bucket);

                    // For example, a previous value of 10 and an amount of 3 pass 7 to c.C. A
                    // negative amount raises the value instead.
                    int newCredits = previousCredits - amount;

                    c.C(bucket, newCredits);

                }catch (JSONException ex){
                    // If either key holds a value of the wrong type, the exception skips the
                    // update entirely, and c.C is never called.
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public void f(int errorCode, String errorMsg) {

    }
}
