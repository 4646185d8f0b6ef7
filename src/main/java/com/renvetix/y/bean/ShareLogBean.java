/*
 * Holds one share-log entry of createAt, isAuth, name and userId, with getters and setters that
 * store and return the values unchanged.
 */
package com.renvetix.y.bean;

public class ShareLogBean {

    /**
     * createAt : 2018-08-17 19:08:30
     * isAuth : 0
     * name :
     * userId : 21
     */

    private String createAt;
    /**
     * isAuth is a primitive int here while FriendAuthBean and LockAuthBean use Integer, so an
     * unset value reads 0 instead of null.
     */
    private int isAuth;
    private String name;
    private String userId;

    public String getCreateAt() {
        return createAt;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
