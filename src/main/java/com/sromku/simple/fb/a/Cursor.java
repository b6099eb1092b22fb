package com.sromku.simple.fb.a;

/**
 * Cursor over the further pages of a result of type T; an action listener holds it.
 */
public interface Cursor<T> {
}
