package com.renvetix.y.bean;

/**
 * Carries one lock record as a mutable holder. Each setter stores its argument and each getter
 * returns it unchanged, and no method depends on another, so the fields can be filled in any
 * order.
 */
public class LockBean {

    /**
     * alarm : 11805174516653500001
     * barcode : NK1234567
     * createAt : 2018-08-13 17:17:08
     * deviceId : null
     * id : 270
     * isLock : 0
     * lockKey : 12332112312
     * lockPwd : 123456
     * mac : 11:22:33:44:55:66
     * name : NKZN-1
     * type : 1
     */

    private String alarm;
    private String barcode;
    /**
     * createAt is text here but a long in DeviceListBean, so copying it between the two beans
     * needs parsing or formatting.
     */
    private String createAt;
    /**
     * deviceId is typed Object, so any value type is accepted and readers must check or cast it.
     * The sample above shows it can be null.
     */
    private Object deviceId;
    private int id;
    /**
     * isLock and type are ints, so unset they read 0, which is also a possible real value.
     */
    private int isLock;
    private String lockKey;
    private String lockPwd;
    private String mac;
    private String name;
    private int type;

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public Object getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Object deviceId) {
        this.deviceId = deviceId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public String getLockKey() {
        return lockKey;
    }

    public void setLockKey(String lockKey) {
        this.lockKey = lockKey;
    }

    public String getLockPwd() {
        return lockPwd;
    }

    public void setLockPwd(String lockPwd) {
        this.lockPwd = lockPwd;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
