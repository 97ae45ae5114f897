/*
 * Mutable holder for one LoginEntity.MemberEntity; the field is package-visible, so code in the
 * same package can also set it directly.
 */
package com.brarilin.ui.usercenter;

import com.brarilin.entity.LoginEntity;

public class MemberHolder {
     LoginEntity.MemberEntity member;

    public LoginEntity.MemberEntity getMember() {
        return member;
    }

    public void setMember(LoginEntity.MemberEntity member) {
        this.member = member;
    }
}
