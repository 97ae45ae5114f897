/*
 * After a seek finishes, rebroadcasts the current item and restarts the progress timer with its
 * stored duration. It then records the playing state and broadcasts it.
 */
package com.brarilin.ui.media.service;

import com.brarilin.ui.media.lecture.PlayInfo;
import com.brarilin.ui.media.player.MusicManager;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {

    final MusicService service;

    SeekCompleteListener(MusicService service) {
        this.service = service;
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        PlayInfo currentItem = MusicManager.getInstance().getCurrentItem();
        long duration = currentItem.getDuration();
        service.sendPlayInfo(currentItem);
        service.startProgressTimer(duration);
        MusicManager.getInstance().setState(5002);
        MusicManager.getInstance().setPlaying(true);
        MusicManager.sendState(5002);
    }
}
