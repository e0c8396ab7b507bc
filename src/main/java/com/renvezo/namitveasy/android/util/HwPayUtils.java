/*
 * Declares a class with no fields or methods.
 */
package com.renvezo.namitveasy.android.util;

public class HwPayUtils {

}
