/*
 * Supplies user and group details to the chat kit. Ids starting with d_ or u_, and all group ids,
 * are fetched asynchronously through ApiSender. Each callback then builds a UserInfo or Group and
 * pushes it into the kit's cache with refreshUserInfoCache or refreshGroupInfoCache. Only ids
 * without those prefixes are answered at once, using the signed-in user's own name and image.
 */
package com.brarilin.ui.im;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.DoctorListEntity;
import com.brarilin.entity.DoctorListItem;
import com.brarilin.entity.RongGroupEntity;
import com.brarilin.entity.RongUserEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * 加载用户，群组信息
 */
public class InfoLoader {
    /**
     * Returns null for d_ and u_ ids, and for null or empty ids, so the kit shows nothing until
     * the callback refreshes its cache. For example, "d_42" starts a doctor lookup and returns
     * null, while "abc" returns a UserInfo built from the current user.
     */
    public UserInfo resolveUserInfo(String id) {
        UserInfo userInfo = null;
        if (!TextUtils.isEmpty(id)) {
            if (id.startsWith("d_")) {
                fetchDoctorInfo(id);
            } else if (id.startsWith("u_")) {
                fetchUserInfo(id);
            } else {
                // Any id without a known prefix is treated as the signed-in user.
                userInfo = new UserInfo(id, UserEntity.getInstance().getName(),
                        Uri.parse(UserEntity.getInstance().getUserImgUrl()));
            }
        }
        return userInfo;
    }

    /**
     * Always returns null; the real group appears once GroupInfoCallback refreshes the kit's
     * cache.
     */
    public Group fetchGroupInfo(String id) {
        requestGroupInfo(id);
        return null;
    }

    public void fetchDoctorInfo(String id) {
        ApiSender.getInstance().getDoctorById(id, new DoctorInfoCallback(id));
    }

    public void fetchUserInfo(String id) {
        ApiSender.getInstance().getServiceByRongyunId(id, new UserInfoCallback(id));
    }

    public void requestGroupInfo(String id) {
        ApiSender.getInstance().getRongyunGroup(id, new GroupInfoCallback(id));
    }


    /**
     * On success it caches the group under the requested id; on failure or network error it caches
     * nothing, so the group stays unnamed.
     */
    private class GroupInfoCallback implements NetCallback {
        private String groupId;

        public GroupInfoCallback(String groupId) {
            this.groupId = groupId;
        }

        @Override
        public void onSuccess(String objeck) {
            if (!TextUtils.isEmpty(objeck)) {
                Gson gson = new Gson();
                RongGroupEntity.RongGroupResultEntity rongGroupResultEntity = gson.fromJson(objeck,
                        RongGroupEntity.RongGroupResultEntity.class);
                // Only a response flagged as successful with a non-null result produces a group.
                if (rongGroupResultEntity.isSuccess()) {
                    RongGroupEntity entity = rongGroupResultEntity.getJjk_result();
                    if (entity != null) {
                        // A missing logo becomes Uri.parse(""), so the Group is still built, with
                        // an empty image URI.
                        String logoUrl = "";
                        if (!TextUtils.isEmpty(entity.getLogo())) {
                            logoUrl = entity.getLogo();
                        }
                        Group group = new Group(groupId, entity.getGroupName(),
                                Uri.parse(logoUrl));
                        RongIM.getInstance().refreshGroupInfoCache(group);
                    }
                }
            }
        }

        @Override
        public void onFailure(String errorMsg) {

        }

        @Override
        public void onNetworkError() {

        }
    }


    /**
     * Caches the service user under the requested id. On failure or network error it caches a
     * fixed generic name with an empty image, so the kit still has a label to show.
     */
    private class UserInfoCallback implements NetCallback {
        String userId;

        public UserInfoCallback(String userId) {
            this.userId = userId;
        }

        @Override
        public void onSuccess(String object) {
            if (!TextUtils.isEmpty(object)) {
                Gson gson = new Gson();
                RongUserEntity.RongUserResultEntity rongUserResultEntity = gson.fromJson(object,
                        RongUserEntity.RongUserResultEntity.class);
                if (rongUserResultEntity.isSuccess()) {
                    RongUserEntity entity = rongUserResultEntity.getJjk_result();
                    if (entity != null) {
                        String logoUrl = "";
                        if (!TextUtils.isEmpty(entity.getImageUrl())) {
                            logoUrl = entity.getImageUrl();
                        }
                        UserInfo user = new UserInfo(userId, entity.getUserName(),
                                Uri.parse(logoUrl));
                        RongIM.getInstance().refreshUserInfoCache(user);
                    }
                }
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            UserInfo user = new UserInfo(userId, "用户",
                    Uri.parse(""));
            RongIM.getInstance().refreshUserInfoCache(user);
        }

        @Override
        public void onNetworkError() {
            UserInfo user = new UserInfo(userId, "用户",
                    Uri.parse(""));
            RongIM.getInstance().refreshUserInfoCache(user);
        }
    }

    private class DoctorInfoCallback implements NetCallback {
        String doctorId;

        public DoctorInfoCallback(String doctorId) {
            this.doctorId = doctorId;
        }

        @Override
        public void onSuccess(String object) {
            // The body must contain "doctorList" before it is parsed. Any other reply leaves the
            // doctor uncached, without falling back as onFailure does.
            if (!TextUtils.isEmpty(object) && object.contains("doctorList")) {
                DoctorListEntity doctorListEntity = new Gson().fromJson(object,
                        DoctorListEntity.class);
                // Only a list with exactly one doctor is used; zero or several items cache
                // nothing.
                if (doctorListEntity.getDoctorListItems().size() == 1) {
                    DoctorListItem doctorEntity = doctorListEntity.getDoctorListItems().get(0);
                    String logoUrl = "";
                    if (!TextUtils.isEmpty(doctorEntity.getLogo())) {
                        logoUrl = doctorEntity.getLogo();
                    }
                    UserInfo user = new UserInfo(doctorId, doctorEntity.getDoctorName(), Uri.parse(logoUrl));
                    RongIM.getInstance().refreshUserInfoCache(user);
                }
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            // Failures cache a fixed generic doctor name with an empty image URI under the doctor
            // id.
            UserInfo user = new UserInfo(doctorId, "医生",
                    Uri.parse(""));
            RongIM.getInstance().refreshUserInfoCache(user);
        }

        @Override
        public void onNetworkError() {
            UserInfo user = new UserInfo(doctorId, "医生",
                    Uri.parse(""));
            RongIM.getInstance().refreshUserInfoCache(user);
        }
    }
}
