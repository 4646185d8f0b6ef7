/*
 * Holds an id, a mac, an open type code and a password. They are set either all at once by the
 * four-argument constructor or field by field through the setters after the no-argument
 * constructor.
 */
package com.renvetix.y.bean;

public class OpenLockType {

    private long id;
    //锁id
    private String mac;
    //开锁类型(0蓝牙，1密码，2指纹，3IC卡)
    private int openType;
    //密码
    private String password;

    public OpenLockType(long id, String mac, int openType, String password) {
        this.id = id;
        this.mac = mac;
        this.openType = openType;
        this.password = password;
    }

    /**
     * Leaves id and openType at 0 and mac and password null until the setters run.
     */
    public OpenLockType() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getOpenType() {
        return this.openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
