/*
 * Holds one lock entry together with its isAuth flag as a plain mutable object, and each setter
 * stores and each getter returns its value unchanged.
 */
package com.renvetix.y.bean;

public class FriendAuthBean {
    /**
     * barcode : NK1234567
     * createAt : 2018-08-14 16:04:07
     * isAuth : 1
     * lockId : 61
     * mac : 12:22:33:44:55:66
     * name : NKZN-1
     */

    private String barcode;
    /**
     * createAt is kept as text, so ordering entries by time needs parsing by the caller.
     */
    private String createAt;
    /**
     * isAuth and lockId are boxed Integers, so they start as null rather than 0. Unboxing either
     * one into an int while it is unset throws NullPointerException.
     */
    private Integer isAuth;
    private Integer lockId;
    private String mac;
    private String name;

    public String getBarcode() {
        return barcode;
    }

    public String getCreateAt() {
        return createAt;
    }

    public Integer getIsAuth() {
        return isAuth;
    }

    public Integer getLockId() {
        return lockId;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setIsAuth(Integer isAuth) {
        this.isAuth = isAuth;
    }

    public void setLockId(Integer lockId) {
        this.lockId = lockId;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }
}
