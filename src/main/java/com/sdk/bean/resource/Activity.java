package com.sdk.bean.resource;

/**
 * A page of activities; each opens its detailUrl. It has MyActivity's form; it extends MyActivity
 * (not the reverse) so that ActivityEvent, which tests for Activity first, still tells the two apart.
 */
public class Activity extends MyActivity {
}
