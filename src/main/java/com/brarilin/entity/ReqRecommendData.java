package com.brarilin.entity;

/**
 * Request of a checkup recommendation (book/userRecommend). updateFLag asks the server to store
 * the given data as the user's.
 */
public class ReqRecommendData {
    public String userId;
    public String name;
    public String sex;
    public String isMarry;
    public String birthday;
    public String checkCityId;
    public boolean updateFLag;
}
