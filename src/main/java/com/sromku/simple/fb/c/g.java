package com.sromku.simple.fb.c;

/**
 * Publish listener: a(Object) gets the id of the published post.
 */
public abstract class g extends a_2<Object> {
}
