package com.lorlavik.app.event.common;

/**
 * Carries no data; only its type tells it apart from other events.
 */
public class SpareEvent {
}
