/*
 * An empty package-private class with no fields or methods.
 */
package com.lorlavik.app.ui.view;

class Placeholder {
}
