/*
 * Collects one lock-use record of electricity, firmware version, lat, lon, lockId, status and
 * userId. The fields are filled through setters and read back unchanged.
 */
package com.renvetix.y.bean;

public class UseLockLogBean {
    /**
     * electricity : 30
     * firmwareVersion : adfadfa
     * lat : 123456
     * lockId : 12
     * lon : 8888
     * status : 1
     * userId : 90
     */

    private String electricity;
    private String firmwareVersion;
    /**
     * lat and lon are kept as strings with no parsing or range check, so any numeric use needs a
     * conversion by the caller.
     */
    private String lat;
    private int lockId;
    private String lon;
    /**
     * status starts at 1 rather than 0, so a record built without calling setStatus still carries
     * 1, and setStatus overwrites it.
     */
    private int status = 1;
    private int userId;

    public String getElectricity() {
        return electricity;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getLat() {
        return lat;
    }

    public int getLockId() {
        return lockId;
    }

    public String getLon() {
        return lon;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
