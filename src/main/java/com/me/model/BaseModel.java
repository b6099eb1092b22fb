package com.me.model;

/**
 * Common type of every model a request hands to its RequestListener.
 */
public abstract class BaseModel {
}
