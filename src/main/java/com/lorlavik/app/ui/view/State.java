package com.lorlavik.app.ui.view;

/**
 * Panel phases; beginAnimation starts only from READY, and onLayout repositions only there.
 */
enum State {
    ABOUT_TO_ANIMATE, // about to animate
    ANIMATING,        // animating
    READY,            // ready
    TRACKING,         // tracking
    FLYING            // flying
}
