package com.base.core.config;

/**
 * Base type of every EventBus event. BaseActivity and BaseFragment subscribe to it, and EventBus
 * event inheritance delivers all subclasses there.
 */
public class EventBusBean {
}
