package com.lorlavik.app.event.common;

/**
 * Carries no data; receivers can tell it apart only by type.
 */
public class ReservedEvent {
}
