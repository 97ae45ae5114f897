/*
 * Handles taps on a family member entry by opening the member edit activity for a result. The
 * special "add" entry opens an empty editor, while any other entry opens the editor with that
 * member attached. A static join point is built once when the class loads, and each click is
 * reported through it to the analytics click aspect.
 */
package com.brarilin.ui.usercenterex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brarilin.entity.LoginEntity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *
 * 设置成员事件
 *
 */

class FamilyMemberClickListener implements View.OnClickListener {
    final FamilyMemberGalleryAdapter adapter;
    final LoginEntity.MemberEntity member;

    /**
     * Built once in the static initializer and shared by every instance, since it describes the
     * method rather than any one click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    // Static join point used by the analytics click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("UCenterFamilyAdatper.java", FamilyMemberClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brarilin.ui.usercenterex.UCenterFamilyAdatper$1", "android.view.View", "v", "", "void"), 49);
    }

    FamilyMemberClickListener(FamilyMemberGalleryAdapter adapter, final LoginEntity.MemberEntity member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        // The join point is created before any work, so the finally block can report the click
        // even if starting the activity fails.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        try {
            // Operation 0 means adding a new member, so no member is attached. Operation 1 means
            // editing and passes this member under edit_member. Both use request code 1, and
            // adapter.context must be an Activity, or the cast throws.
            if (this.member.isFamilyAddHolder()) {
                Intent intent = new Intent();
                intent.putExtra("member_operation", 0);
                intent.setClass(adapter.context, UCenterFamilyEditActivity.class);
                ((Activity) adapter.context).startActivityForResult(intent, 1);
            } else {
                Intent intent = new Intent();
                intent.putExtra("member_operation", 1);
                intent.putExtra("edit_member", this.member);
                intent.setClass(adapter.context, UCenterFamilyEditActivity.class);
                ((Activity) adapter.context).startActivityForResult(intent, 1);
            }
        } finally {
            // This runs in finally, so the analytics aspect sees every click, including ones where
            // the cast or the activity start throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }

    }
}
