/*
 * Stand-in for the Youku player SDK's player callback type (the SDK is not available). The app
 * only creates a subclass and hands it to YoukuBasePlayerManager.setPlayerListener; the stand-in
 * player reports nothing through it.
 */
package com.youku.player.base;

public class PlayerListener {
}
