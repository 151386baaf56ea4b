// Stand-in for the LeCloud SDK class IPlayer, written from the app's callers (MyUIVodVideoView,
// VideoAnaynisFragment).
package com.lecloud.sdk.player;

/**
 * The player behind a video view.
 */
public interface IPlayer {

    /**
     * Pauses playback, keeping the position.
     */
    void pause();
}
