/*
 * Empty marker type with no fields or behaviour of its own.
 */
package com.renvezo.namitveasy.android.activity;

public class RefreshEvent {
}
