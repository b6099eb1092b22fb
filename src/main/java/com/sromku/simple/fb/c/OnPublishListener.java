package com.sromku.simple.fb.c;

/**
 * Publish listener: onSuccess gets the id of the published post.
 */
public abstract class OnPublishListener extends OnActionListener<Object> {
}
