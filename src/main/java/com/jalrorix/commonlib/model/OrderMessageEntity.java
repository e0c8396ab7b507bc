/*
 * Declares an empty model class with no fields or methods.
 */
package com.jalrorix.commonlib.model;

public class OrderMessageEntity {
}
