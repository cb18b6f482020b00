package com.example.common.widgets;

/**
 * Same empty TextWatcher as com.example.common.utils.DefaultWacher, under the widgets package.
 */
public class DefaultWacher extends com.example.common.utils.DefaultWacher {
}
