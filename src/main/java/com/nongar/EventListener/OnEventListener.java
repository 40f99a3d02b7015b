/*
 * Receives a string result from Event's dialog, "success" from its button.
 */
package com.nongar.EventListener;

public interface OnEventListener {
    void callback_(String data);
}
