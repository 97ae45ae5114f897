/*
 * Plain holder for a question result; every field is public and accessed directly.
 */
package com.brarilin.entity.health;

public class HealthGroupQuestionEntity{

    public String imgUrl;
    public String msg;
    public String pageUrl;
    public String result;
    public String score;
    public int status;
    public String title;

}
