/*
 * Maps player info codes to user feedback: some codes show an unsupported-audio toast, others a
 * playback-failed toast, and the end of buffering is only logged. The return value tells the
 * player whether the code was handled.
 */
package com.brarilin.ui.media.service;

import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.Logger;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class InfoListener implements IMediaPlayer.OnInfoListener {

    final MusicService service;

    InfoListener(MusicService service) {
        this.service = service;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        boolean handled = true;
        switch (what) {
            case -1010:
            case 1:
                AppUtils.showToast(service, "不支持的音频");
                break;
            case -1007:
            case -1004:
            case -110:
            case 100:
            case 200:
                AppUtils.showToast(service, "播放失败");
                break;

            // 缓冲结束
            case 702:
                Logger.debug("MusicService", "[jdoe] : onInfo: MEDIA_INFO_BUFFERING_END");
                break;

            default:
                // Unlisted codes are reported back as not handled.
                handled = false;
                break;
        }
        return handled;
    }
}
