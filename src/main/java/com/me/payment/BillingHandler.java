package com.me.payment;

/**
 * Handler type of the payment SDK's billing hook.
 */
public class BillingHandler {
}
