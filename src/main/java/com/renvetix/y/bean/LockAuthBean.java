/*
 * Holds an authorization entry made of id, isAuth, nickName, picUrl, remark and userId, each with
 * a plain getter and setter and no logic between fields.
 */
package com.renvetix.y.bean;

public class LockAuthBean {
    /**
     * id : 28
     * isAuth : 0
     * nickName :
     * picUrl :
     * remark :
     * userId : 33
     */

    private Integer id;
    /**
     * id and isAuth are boxed Integers that stay null until set, and auto-unboxing either one into
     * an int in that state throws NullPointerException.
     */
    private Integer isAuth;
    private String nickName;
    private String picUrl;
    private String remark;
    /**
     * userId is a String here but an int in CardBean and UseLockLogBean, so matching users across
     * these beans needs a conversion.
     */
    private String userId;

    public Integer getId() {
        return id;
    }

    public Integer getIsAuth() {
        return isAuth;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsAuth(Integer isAuth) {
        this.isAuth = isAuth;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
