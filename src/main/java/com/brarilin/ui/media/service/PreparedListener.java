/*
 * Completes the asynchronous load started by playIndex. It starts playback, stores the real
 * duration on the current item and broadcasts it, starts the progress timer with that duration,
 * and broadcasts the playing state. Only then does it attach the buffering listener, whose updates
 * need the duration.
 */
package com.brarilin.ui.media.service;

import com.brarilin.ui.media.lecture.PlayInfo;
import com.brarilin.ui.media.player.MusicManager;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PreparedListener implements IMediaPlayer.OnPreparedListener {

    final MusicService service;

    PreparedListener(MusicService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        //准备完毕开始播放
        service.player.start();
        long duration = service.player.getDuration();
        PlayInfo currentItem = MusicManager.getInstance().getCurrentItem();
        currentItem.setDuration(duration);
        service.sendPlayInfo(currentItem);

        // The stored state code is not changed here; the trigger receiver already set it to
        // playing when playIndex reached prepareAsync.
        service.startProgressTimer(duration);

        //播放状态
        MusicManager.sendState(5002);

        //缓存进度
        service.player.setOnBufferingUpdateListener(new BufferingListener(this));
    }
}
