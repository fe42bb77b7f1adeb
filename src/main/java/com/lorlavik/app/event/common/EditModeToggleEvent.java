package com.lorlavik.app.event.common;

/**
 * Posted when the edit button over the message list is tapped, just before edit mode toggles; it
 * carries no data.
 */
public class EditModeToggleEvent {
}
