/*
 * Stand-in for the Myket billing client's IabResult, which no registry serves: a response code
 * (IabHelper.BILLING_RESPONSE_RESULT_OK for success) and a message.
 */
package ir.myket.billingclient.util;

import ir.myket.billingclient.IabHelper;

public class IabResult {
    private int response;
    private String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
