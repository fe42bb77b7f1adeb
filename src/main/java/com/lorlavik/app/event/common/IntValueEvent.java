/*
 * Immutable event that carries one int fixed at construction.
 */
package com.lorlavik.app.event.common;

public class IntValueEvent {
    private int value;

    public IntValueEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
