/*
 * Stores a successful login result in the UserEntity singleton: the token, ids, profile fields
 * and, when present, the owner's identity data. It then runs the caller's refresh, records the
 * login in analytics, uploads the push registration id and connects IM. Every step runs inside one
 * try block, so an exception skips all remaining steps and is only printed.
 */
package com.brarilin.ui.usercenter;

import android.text.TextUtils;

import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.receiver.JPushReceiver;
import com.brarilin.ui.im.IMManager;
import com.brarilin.ui.medicalrecord.SelectionState;

import io.rong.eventbus.EventBus;

public class UserLoginHelper {

    public static void saveLogin(LoginEntity entity, String username, String password, Runnable refreshData){
        try {
            UserEntity.getInstance().setLoginEntity(entity);
            UserEntity.getInstance().setmToken(entity.getToken());
            // When the account differs from the stored one, the paired pedometer address and name
            // are cleared. A null user id in the entity throws here and ends the save.
            if (!entity.getUserId().equals(UserEntity.getInstance().getUserId())) {
                UserEntity.getInstance().setUserId(entity.getUserId());
                UserEntity.getInstance().setPedometerAddress(null);
                UserEntity.getInstance().setPedometerName(null);
            }
            UserEntity.getInstance().setNumber(username);
            UserEntity.getInstance().setUserNickname(entity.getNickName());
            // The regular password field is cleared, and the given password is kept only as the
            // fast-login password.
            UserEntity.getInstance().setUserPsw(null);
            UserEntity.getInstance().setmFastLoginPwd(password);
            UserEntity.getInstance().setIsBusiness(entity.getBusinessFlag());
            // A missing last-login time marks this as the account's first login.
            if (entity.getLastLoginTime() == null) {
                UserEntity.getInstance().setFirstLogin(true);
            } else {
                UserEntity.getInstance().setFirstLogin(false);
            }
            UserEntity.getInstance().setCreateTimestamp(entity.getCreateTimestamp());
            UserEntity.getInstance().setUserImgUrl(entity.getProfileImgUrl());

            // The username is lowercased here, so a null username throws before the emptiness
            // check below.
            UserEntity.getInstance().AddUserBindedInfoPref(username.toLowerCase());

            // The username to user-id mapping is stored only when both values are non-empty.
            if (!TextUtils.isEmpty(username) && !(TextUtils.isEmpty(UserEntity.getInstance().getUserId()))) {
                UserEntity.getInstance().AddUserStrIntoPref(username, UserEntity.getInstance().getUserId());
            }
            UserEntity.getInstance().setTokenRefreshed(true);
            // Identity fields come from the first member flagged as owner. If no member is the
            // owner, the previous name, id number and related fields stay as they were.
            if(entity.getIdNumberList() != null && entity.getIdNumberList().size() > 0) {
                for(LoginEntity.MemberEntity member : entity.getIdNumberList()){
                    if(member.isOwner()){
                        UserEntity.getInstance().setName(member.getUserName());
                        UserEntity.getInstance().setUserIdtype(member.getIdType());
                        UserEntity.getInstance().setIdNo(member.getIdNo());
                        // An import flag of exactly 1 means bound, and any other value means
                        // unbound.
                        UserEntity.getInstance().setBindStatus(member.getImportFlag() == 1 ? true : false);
                        UserEntity.getInstance().setUserAge(member.getAge());
                        UserEntity.getInstance().setUserSex(AppUtils.genderNameFromZeroBasedCode(member.getSex()));
                        UserEntity.getInstance().setUserNation(member.getNation());
                        break;
                    }
                }
                // Posts a deselected SelectionState, but only when the member list is non-empty.
                SelectionState selectedState = new SelectionState();
                selectedState.selected = false;
                EventBus.getDefault().post(selectedState);
            }else{
                // With no member list, only name, id number and bind status are reset. Age, sex,
                // nation and id type keep their previous values.
                UserEntity.getInstance().setName(null);
                UserEntity.getInstance().setIdNo(null);
                UserEntity.getInstance().setBindStatus(false);
            }
            // The refresh runs after every field is saved and before analytics, push and IM, so it
            // sees the new login state.
            if(refreshData != null){
                refreshData.run();
            }
            AnalyticsUtils.login2(entity.getUserId());
            JPushReceiver.uploadRegistrationId();
            IMManager.getInstance().connectIm();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
