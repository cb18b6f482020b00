package com.example.common.widgets;

/**
 * Same debounce as com.example.common.tool.NoDoubleClickListener, under the widgets package.
 */
public abstract class NoDoubleClickListener extends com.example.common.tool.NoDoubleClickListener {
}
