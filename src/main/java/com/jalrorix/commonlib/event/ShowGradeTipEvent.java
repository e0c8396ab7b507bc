/*
 * Carries no data; only its type identifies the signal when it is posted.
 */
package com.jalrorix.commonlib.event;

public class ShowGradeTipEvent {
}
