package com.brarilin.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The login reply (account/fastlogin). idNumberList holds the account's members, the owner
 * among them; UserEntity keeps this object as the family member list.
 */
public class LoginEntity {
    private String token;
    private String userId;
    private String nickName;
    private boolean businessFlag;
    private String lastLoginTime;
    private long createTimestamp;
    private String profileImgUrl;
    List<MemberEntity> idNumberList;
    private String userName;
    private String sex;
    private String isMarry;
    private String birthday;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean getBusinessFlag() {
        return businessFlag;
    }

    /** Null on the account's first login. */
    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public String getProfileImgUrl() {
        return profileImgUrl;
    }

    public List<MemberEntity> getIdNumberList() {
        return idNumberList;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIsMarry() {
        return isMarry;
    }

    public void setIsMarry(String isMarry) {
        this.isMarry = isMarry;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /** A checkup recommendation needs sex, marriage and birthday. */
    public boolean canUserRecommend() {
        return !TextUtils.isEmpty(sex) && !TextUtils.isEmpty(isMarry) && !TextUtils.isEmpty(birthday);
    }

    /** Replaces the member with the same family id, if there is one. */
    public void updateMemberEntity(MemberEntity member) {
        if (idNumberList == null) {
            return;
        }
        for (int i = 0; i < idNumberList.size(); i++) {
            if (TextUtils.equals(idNumberList.get(i).familyId, member.familyId)) {
                idNumberList.set(i, member);
                return;
            }
        }
    }

    /**
     * The owner from idNumberList; without one, a local owner made from this account (family id
     * "0") with the id stored in UserEntity.
     */
    public MemberEntity getOwnerOrLocalOwnerMenber() {
        if (idNumberList != null) {
            for (MemberEntity member : idNumberList) {
                if (member.isOwner()) {
                    return member;
                }
            }
        }
        MemberEntity owner = new MemberEntity();
        owner.ownerLocal = true;
        owner.familyId = "0";
        owner.familyUserId = userId;
        owner.userId = userId;
        owner.userName = userName;
        owner.sex = sex;
        owner.phoneNumber = UserEntity.getInstance().getmNumber();
        owner.idType = UserEntity.getInstance().getUserIdtype();
        owner.idNo = UserEntity.getInstance().getIdNo();
        return owner;
    }

    /**
     * One person of the account: the owner (role "owner") or a family member.
     */
    public static class MemberEntity implements Serializable {
        /** Family id of the "+" entry that ends member lists. */
        public static final String ID_ADD_HOLDER = "add_holder";
        public static final int IMPORTED_TRUE = 1;
        /** Extra key of an edited member. */
        public static final String MEMBER_EDIT = "edit_member";

        private String familyId;
        private String familyUserId;
        private String userId;
        private String role;
        private String userName;
        private String idType;
        private String idNo;
        private String phoneNumber;
        private String sex;
        private String age;
        private String nation;
        private String headImg;
        private String diseaseHistory;
        private int importFlag;
        private boolean ownerLocal;

        public boolean isOwner() {
            return "owner".equalsIgnoreCase(role);
        }

        /** Made on the phone for an account with no owner member yet. */
        public boolean isOwnerLocal() {
            return ownerLocal;
        }

        public boolean isFamilyAddHolder() {
            return ID_ADD_HOLDER.equals(familyId);
        }

        public String getFamilyId() {
            return familyId;
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        public String getFamilyUserId() {
            return familyUserId;
        }

        public void setFamilyUserId(String familyUserId) {
            this.familyUserId = familyUserId;
        }

        public String getUserId() {
            return userId;
        }

        public String getRole() {
            return role;
        }

        public String getUserName() {
            return userName;
        }

        /** "1".."5". */
        public String getIdType() {
            return idType;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        /** Zero-based code: "0" female, "1" male. */
        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getNation() {
            return nation;
        }

        public String getHeadImg() {
            return headImg;
        }

        /** Comma-separated disease tags. */
        public String getDiseaseHistory() {
            return diseaseHistory;
        }

        /** 1 (IMPORTED_TRUE) once the member's checkup reports are imported. */
        public int getImportFlag() {
            return importFlag;
        }

        public void setImportFlag(int importFlag) {
            this.importFlag = importFlag;
        }
    }
}
