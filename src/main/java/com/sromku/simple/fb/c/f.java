package com.sromku.simple.fb.c;

/**
 * Profile listener: a(r) gets the profile of the logged-in user.
 */
public abstract class f extends a_2<com.sromku.simple.fb.b.r> {
}
