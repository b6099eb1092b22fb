package com.me.payment;

/**
 * Handler type of the payment SDK's click hook.
 */
public class ClickHandler {
}
