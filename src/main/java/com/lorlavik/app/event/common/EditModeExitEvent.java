package com.lorlavik.app.event.common;

/**
 * Posted when the message list leaves edit mode, so the home screen shows its tab bar again; it
 * carries no data.
 */
public class EditModeExitEvent {
}
