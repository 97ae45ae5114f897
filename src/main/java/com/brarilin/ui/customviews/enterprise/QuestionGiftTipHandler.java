/*
 * Handler that, for any message it receives, shows a PopTipsDialog from newKnowDialog(). The text
 * is the gift data's description when present, else a fixed congratulation; view.context must be a
 * FragmentActivity or the cast throws.
 */
package com.brarilin.ui.customviews.enterprise;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.brarilin.ui.dialog.PopTipsDialog;

class QuestionGiftTipHandler extends Handler {
  final QuestionGiftView view;

  QuestionGiftTipHandler(QuestionGiftView view) {
    this.view = view;
  }

  @Override public void handleMessage(Message msg) {
    PopTipsDialog tipsDialog = PopTipsDialog.newKnowDialog();
    if (view.giftData != null && !TextUtils.isEmpty(view.giftData.getDescription())) {
      tipsDialog.setMessage(view.giftData.getDescription());
    } else {
      tipsDialog.setMessage("恭喜你成功领取大礼包");
    }
    tipsDialog.show(((FragmentActivity) view.context));
  }
}
