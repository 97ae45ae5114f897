/*
 * On any player error, requests stop through a trigger broadcast and cancels the progress ticks.
 */
package com.brarilin.ui.media.service;

import com.brarilin.ui.media.player.MusicManager;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class ErrorListener implements IMediaPlayer.OnErrorListener {

    final MusicService service;

    ErrorListener(MusicService service) {
        this.service = service;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        //错误情况下停止播放
        MusicManager.sendCommand(6004);
        service.cancelProgressTimer();
        // Returning true reports the error to the player as handled.
        return true;
    }
}
