/*
 * Stand-in for the Dangbei ad SDK (an ad service that can't be had): where a container sits.
 */
package com.dangbei.euthenia.ui;

public enum AdContainerAlign {
    RIGHT_BOTTOM
}
