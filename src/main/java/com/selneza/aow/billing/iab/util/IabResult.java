package com.selneza.aow.billing.iab.util;

/**
 * The outcome of a billing operation: a response code (0 is success, as Google Play's
 * BILLING_RESPONSE_RESULT_OK) and a message describing it.
 */
public class IabResult
{
    private final int response;
    private final String message;

    public IabResult(int response, String message)
    {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess()
    {
        // Any non-zero response counts as a failure.
        return response == 0;
    }

    public boolean isFailure()
    {
        return !isSuccess();
    }

    @Override
    public String toString()
    {
        // For example "IabResult: OK (response: 0)".
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
