package com.base.core.ui;

/**
 * Hands one result back to the caller.
 */
public interface BaseCallback<T> {
    void response(T t);
}
