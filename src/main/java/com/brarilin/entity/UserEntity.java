/*
 * Keeps the logged-in user's profile, tokens, flags and pedometer readings as keys in one private
 * SharedPreferences file, reached through a lazily created singleton. Writes go through apply, so
 * the disk write happens in the background while later reads in the same process see the new value
 * at once. The login reply is parsed with Gson on first read and cached in memory, and each family
 * member edit copies the member list, changes the copy and writes the whole login reply back. Most
 * getters return null or false when their key is absent.
 */
package com.brarilin.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilin.JJKApplication;
import com.brarilin.middleware.utils.ConfigManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The logged-in user, kept in the SharedPreferences file USER_NAME so that it survives a restart.
 * The login reply is stored there as Gson JSON; its idNumberList is the family member list.
 * clearLoginInfo ends the login but keeps the phone number, user id and pedometer pairing.
 */
public class UserEntity {
    /**
     * Public, so other classes can open the same file by name.
     */
    public static final String USER_NAME = "jjk_user";
    /**
     * Public key for the phone number, which clearLoginInfo leaves in place.
     */
    public static final String USER_PHONE = "user_phone";

    private static final String TOKEN = "token";
    private static final String USER_ID = "user_id";
    private static final String FAST_LOGIN_PWD = "fast_login_pwd";
    private static final String USER_PSW = "user_psw";
    private static final String TOKEN_REFRESHED = "token_refreshed";
    private static final String GUIDE_SHOWED = "guide_showed";
    private static final String LOGIN_ENTITY = "login_entity";
    private static final String NAME = "name";
    private static final String NICK_NAME = "nick_name";
    private static final String IMG_URL = "img_url";
    private static final String ID_TYPE = "id_type";
    private static final String ID_NO = "id_no";
    private static final String USER_AGE = "user_age";
    private static final String USER_SEX = "user_sex";
    private static final String USER_NATION = "user_nation";
    private static final String BINDED = "binded";
    private static final String BUSINESS = "business";
    private static final String FIRST_LOGIN = "first_login";
    private static final String CREATE_TIMESTAMP = "create_timestamp";
    private static final String IM_TOKEN = "im_token";
    private static final String ALI_INSTALLED = "ali_installed";
    private static final String UPLOAD_TIME = "upload_time";
    private static final String BINDED_USERS = "binded_users";
    private static final String PEDOMETER_NAME = "pedometer_name";
    private static final String PEDOMETER_ADDRESS = "pedometer_address";
    private static final String PEDOMETER_STEP = "pedometer_step";
    private static final String PEDOMETER_DISTANCE = "pedometer_distance";
    private static final String PEDOMETER_CALORIE = "pedometer_calorie";
    private static final String PEDOMETER_COMPLETE = "pedometer_complete";
    private static final String PEDOMETER_USETIME = "pedometer_usetime";

    /** Step device code for the phone itself, as ConfigManager.saveSelectDevice stores it. */
    private static final String DEVICE_PHONE = "3";

    /**
     * Created by the first getInstance call and never reset, so it lasts as long as the process.
     */
    private static UserEntity instance;

    /**
     * Opened once in the constructor; this one object serves every read and write.
     */
    private final SharedPreferences prefs;
    /**
     * In-memory copy of the LOGIN_ENTITY JSON; null until the first read and again after
     * clearLoginInfo.
     */
    private LoginEntity loginEntity;

    private UserEntity() {
        // Requires JJKApplication.getContext() to return a usable context by the time the first
        // getInstance call arrives.
        prefs = JJKApplication.getContext().getSharedPreferences(USER_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads calling at the same moment cannot create two instances.
     */
    public static synchronized UserEntity getInstance() {
        if (instance == null) {
            instance = new UserEntity();
        }
        return instance;
    }

    private String get(String key) {
        // A null default, so an absent key reads as null rather than as an empty string.
        return prefs.getString(key, null);
    }

    private void put(String key, String value) {
        // apply changes the in-memory value at once and writes to disk in the background; the
        // boolean overload below works the same way.
        prefs.edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Ends the login: token, fast-login password, IM token and the stored login reply go; the
     * next start shows the login screen.
     */
    public void clearLoginInfo() {
        // Clears the cache first, so the next getLoginEntity reads preferences again and, with
        // LOGIN_ENTITY removed, returns null.
        loginEntity = null;
        // USER_PSW and TOKEN_REFRESHED are removed too, so isTokenRefreshed reads false
        // afterwards; profile and pedometer keys stay.
        prefs.edit().remove(TOKEN).remove(FAST_LOGIN_PWD).remove(USER_PSW).remove(TOKEN_REFRESHED)
                .remove(LOGIN_ENTITY).remove(IM_TOKEN).apply();
    }

    public synchronized LoginEntity getLoginEntity() {
        // Parses only when the cache is empty and the key exists, reading the key once to test it
        // and once to parse it.
        if (loginEntity == null && get(LOGIN_ENTITY) != null) {
            loginEntity = new Gson().fromJson(get(LOGIN_ENTITY), LoginEntity.class);
        }
        return loginEntity;
    }

    public synchronized void setLoginEntity(LoginEntity entity) {
        loginEntity = entity;
        // Passing null to putString makes later reads fall back to their default, so a null entity
        // reads as logged out.
        put(LOGIN_ENTITY, entity == null ? null : new Gson().toJson(entity));
    }

    /**
     * A new list on every call, owner included; empty when nobody is logged in.
     */
    public ArrayList<LoginEntity.MemberEntity> getFamilyMembers() {
        // Copies the list but not the members, so changing a returned member object changes the
        // cached login as well.
        ArrayList<LoginEntity.MemberEntity> members = new ArrayList<LoginEntity.MemberEntity>();
        LoginEntity login = getLoginEntity();
        if (login != null && login.getIdNumberList() != null) {
            members.addAll(login.getIdNumberList());
        }
        return members;
    }

    /**
     * Matches by familyId; a member whose familyId is null never matches anything and is appended
     * on every call.
     */
    public void insertOrUpdateFamilyMember(LoginEntity.MemberEntity member) {
        ArrayList<LoginEntity.MemberEntity> members = getFamilyMembers();
        int index = indexOfFamilyId(members, member.getFamilyId());
        // With [A(f1), B(f2)], a member with f2 replaces index 1, while one with f3 is added at
        // the end.
        if (index < 0) {
            members.add(member);
        } else {
            members.set(index, member);
        }
        saveFamilyMembers(members);
    }

    /**
     * Works like insertOrUpdateFamilyMember but never adds; an unknown familyId leaves storage
     * untouched.
     */
    public void updateFamilyMember(LoginEntity.MemberEntity member) {
        ArrayList<LoginEntity.MemberEntity> members = getFamilyMembers();
        int index = indexOfFamilyId(members, member.getFamilyId());
        if (index >= 0) {
            members.set(index, member);
            saveFamilyMembers(members);
        }
    }

    /**
     * Removes only the first match, so any later duplicates with the same familyId stay.
     */
    public void deleteFamilyMemberByFamilyId(String familyId) {
        ArrayList<LoginEntity.MemberEntity> members = getFamilyMembers();
        int index = indexOfFamilyId(members, familyId);
        if (index >= 0) {
            members.remove(index);
            saveFamilyMembers(members);
        }
    }

    /**
     * Scans in order and returns the first index whose non-null familyId equals the given id, or
     * -1 when none does.
     */
    private static int indexOfFamilyId(List<LoginEntity.MemberEntity> members, String familyId) {
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getFamilyId() != null && members.get(i).getFamilyId().equals(familyId)) {
                return i;
            }
        }
        return -1;
    }

    private void saveFamilyMembers(List<LoginEntity.MemberEntity> members) {
        LoginEntity login = getLoginEntity();
        // Without a stored login there is no list to keep the member in.
        if (login != null) {
            // Replaces the list on the cached object; setLoginEntity then writes the whole reply
            // again so the change survives a restart.
            login.idNumberList = members;
            setLoginEntity(login);
        }
    }

    public String getmToken() {
        return get(TOKEN);
    }

    public void setmToken(String token) {
        put(TOKEN, token);
    }

    /**
     * True once a login has saved a fresh token, until clearLoginInfo.
     */
    public boolean isTokenRefreshed() {
        // Reads false when never set.
        return prefs.getBoolean(TOKEN_REFRESHED, false);
    }

    public void setTokenRefreshed(boolean refreshed) {
        put(TOKEN_REFRESHED, refreshed);
    }

    public String getUserId() {
        return get(USER_ID);
    }

    public void setUserId(String userId) {
        put(USER_ID, userId);
    }

    public String getmNumber() {
        return get(USER_PHONE);
    }

    public void setNumber(String number) {
        put(USER_PHONE, number);
    }

    public String getmFastLoginPwd() {
        return get(FAST_LOGIN_PWD);
    }

    public void setmFastLoginPwd(String pwd) {
        put(FAST_LOGIN_PWD, pwd);
    }

    /**
     * Has only a setter here; clearLoginInfo removes the value.
     */
    public void setUserPsw(String psw) {
        put(USER_PSW, psw);
    }

    public boolean getGuideShowed() {
        return prefs.getBoolean(GUIDE_SHOWED, false);
    }

    public void setUserGuideShowed(boolean showed) {
        put(GUIDE_SHOWED, showed);
    }

    /** The user's real name, as on the id card. */
    public String getName() {
        return get(NAME);
    }

    /**
     * Reads the same NAME key as getName, so both always return the same value.
     */
    public String getTrueName() {
        return get(NAME);
    }

    public void setName(String name) {
        put(NAME, name);
    }

    public String getNickName() {
        return get(NICK_NAME);
    }

    public void setUserNickname(String nickName) {
        put(NICK_NAME, nickName);
    }

    public String getUserImgUrl() {
        return get(IMG_URL);
    }

    public void setUserImgUrl(String url) {
        put(IMG_URL, url);
    }

    /** Id type code "1".."5", or null when none is stored. */
    public String getUserIdtype() {
        return get(ID_TYPE);
    }

    /** Id type code "1".."5", "1" when none is stored. */
    public String getUserIdtypeNum() {
        return prefs.getString(ID_TYPE, "1");
    }

    public void setUserIdtype(String idType) {
        put(ID_TYPE, idType);
    }

    public String getIdNo() {
        return get(ID_NO);
    }

    public void setIdNo(String idNo) {
        put(ID_NO, idNo);
    }

    public String getUserAge() {
        return get(USER_AGE);
    }

    public void setUserAge(String age) {
        put(USER_AGE, age);
    }

    public String getUserSex() {
        return get(USER_SEX);
    }

    public void setUserSex(String sex) {
        put(USER_SEX, sex);
    }

    public String getUserNation() {
        return get(USER_NATION);
    }

    public void setUserNation(String nation) {
        put(USER_NATION, nation);
    }

    /** Whether the user's own checkup reports are bound (imported) to the account. */
    public boolean getIsBinded() {
        return prefs.getBoolean(BINDED, false);
    }

    public void setBindStatus(boolean binded) {
        put(BINDED, binded);
    }

    public void setIsBusiness(boolean business) {
        put(BUSINESS, business);
    }

    public void setFirstLogin(boolean firstLogin) {
        put(FIRST_LOGIN, firstLogin);
    }

    public long getCreateTimestamp() {
        // Reads 0 when never stored.
        return prefs.getLong(CREATE_TIMESTAMP, 0);
    }

    public void setCreateTimestamp(long timestamp) {
        // Uses putLong directly because the put helpers only take strings and booleans.
        prefs.edit().putLong(CREATE_TIMESTAMP, timestamp).apply();
    }

    public String getIMtoken() {
        return get(IM_TOKEN);
    }

    public void setIMtoken(String token) {
        put(IM_TOKEN, token);
    }

    public boolean getAliIsInstalled() {
        return prefs.getBoolean(ALI_INSTALLED, false);
    }

    public void setAliIsInstalled(boolean installed) {
        put(ALI_INSTALLED, installed);
    }

    /** Day (yyyy-MM-dd) of the last successful pedometer upload. */
    public String getUploadTime() {
        return get(UPLOAD_TIME);
    }

    public void setUploadTime(String uploadTime) {
        put(UPLOAD_TIME, uploadTime);
    }

    /** Remembers every account that has logged in on this device. */
    public void AddUserBindedInfoPref(String userName) {
        // Copies the set before adding, because the set returned by getStringSet must not be
        // changed in place or the edit may not be saved; adding a name already present changes
        // nothing.
        Set<String> users = new HashSet<String>(prefs.getStringSet(BINDED_USERS, new HashSet<String>()));
        users.add(userName);
        prefs.edit().putStringSet(BINDED_USERS, users).apply();
    }

    public void AddUserStrIntoPref(String key, String value) {
        // Writes any key the caller picks into the same file, so a key passed here can overwrite
        // one of the named keys above.
        put(key, value);
    }

    /** The phone's own step counter runs when the user chose the phone as step device. */
    public boolean needStepService() {
        // Puts the constant first in equals, so an absent device choice returns false instead of
        // throwing.
        return DEVICE_PHONE.equals(ConfigManager.getInstance().getSelectDevice(getUserId()));
    }

    public String getPedometerName() {
        return get(PEDOMETER_NAME);
    }

    public void setPedometerName(String name) {
        put(PEDOMETER_NAME, name);
    }

    public String getPedometerAddress() {
        return get(PEDOMETER_ADDRESS);
    }

    public void setPedometerAddress(String address) {
        put(PEDOMETER_ADDRESS, address);
    }

    public String getPedometerStep() {
        return get(PEDOMETER_STEP);
    }

    public void setPedometerStep(String step) {
        put(PEDOMETER_STEP, step);
    }

    public String getPedometerDistance() {
        return get(PEDOMETER_DISTANCE);
    }

    public void setPedometerDistance(String distance) {
        put(PEDOMETER_DISTANCE, distance);
    }

    public String getPedometerCalorie() {
        return get(PEDOMETER_CALORIE);
    }

    public void setPedometerCalorie(String calorie) {
        put(PEDOMETER_CALORIE, calorie);
    }

    /**
     * Completion rate is kept as text, like step, distance and calorie, and has no getter here.
     */
    public void setPedometerComplete(String complete) {
        put(PEDOMETER_COMPLETE, complete);
    }

    /** Minutes of use today, as the pedometer reports them. */
    public void setPedometerUsetime(int minutes) {
        // Stored as an int through putInt, unlike the other pedometer values, which are text.
        prefs.edit().putInt(PEDOMETER_USETIME, minutes).apply();
    }
}
