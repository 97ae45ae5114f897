/*
 * Turns the player's buffering percentage into a buffered position on the current item and
 * broadcasts it, reaching the service through the PreparedListener that attached it.
 */
package com.brarilin.ui.media.service;

import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.media.lecture.PlayInfo;
import com.brarilin.ui.media.player.MusicManager;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class BufferingListener implements IMediaPlayer.OnBufferingUpdateListener {

    final PreparedListener preparedListener;

    BufferingListener(PreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percentage) {
        Logger.debug("MusicService", "[jdoe] : buffer percent" + percentage);

        // Clamped to 0..100 so the buffered position never goes negative or past the duration.
        if (percentage < 0) {
            percentage = 0;
        } else if (percentage > 100) {
            percentage = 100;
        }
        PlayInfo playInfo = MusicManager.getInstance().getCurrentItem();
        long duration = playInfo.getDuration();
        // Updates stop once the buffered position reaches the duration: with a duration of 180000,
        // 50 percent gives 90000, and 100 percent gives 180000, after which no more updates are
        // sent.
        if (playInfo.getBufferedPosition() < duration) {
            playInfo.setBufferedPosition(percentage * duration / 100);
            preparedListener.service.sendPlayInfo(playInfo);
        }
    }
}
