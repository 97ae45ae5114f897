/*
 * At end of playback, moves the current item's position to its duration and broadcasts it, then
 * requests stop through a trigger broadcast and cancels the progress timer.
 */
package com.brarilin.ui.media.service;

import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.media.lecture.PlayInfo;
import com.brarilin.ui.media.player.MusicManager;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class CompletionListener implements IMediaPlayer.OnCompletionListener {

    final MusicService service;

    CompletionListener(MusicService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        Logger.warn("MusicService", "[jdoe]:IJKMediaPlayer onCompletion");

        final PlayInfo tempPlayInfo = MusicManager.getInstance().getCurrentItem();
        tempPlayInfo.setDuration(tempPlayInfo.getDuration());
        // Setting position to the duration lets receivers show the item as finished.
        tempPlayInfo.setPosition(tempPlayInfo.getDuration());

        service.sendPlayInfo(tempPlayInfo);

        //停止计时器
        MusicManager.sendCommand(6004);
        service.cancelProgressTimer();
    }
}
