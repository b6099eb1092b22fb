package com.sromku.simple.fb.c;

/**
 * Profile listener: onSuccess gets the profile of the logged-in user.
 */
public abstract class OnProfileListener extends OnActionListener<com.sromku.simple.fb.b.Profile> {
}
