/*
 * Empty package-private class with no fields or methods.
 */
package com.lorlavik.app.server;

class PlaceholderMarker {
}
