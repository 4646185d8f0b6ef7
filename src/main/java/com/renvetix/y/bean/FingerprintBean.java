/*
 * Pairs a fingerprint record's id, lockId, name and zwId as strings, with getters and setters that
 * store and return them unchanged.
 */
package com.renvetix.y.bean;

//指纹的id和名称对应的bean
public class FingerprintBean {
    /**
     * id : 731246
     * lockId : 197
     * name : 拇指
     * zwId : 003
     */

    private String id;
    /**
     * lockId is a String here but an int in CardBean and UseLockLogBean, so comparing it across
     * these beans needs a conversion.
     */
    private String lockId;
    private String name;
    private String zwId;  //此zwid是指纹id，不是分配的zi

    public String getId() {
        return id;
    }

    public String getLockId() {
        return lockId;
    }

    public String getName() {
        return name;
    }

    public String getZwId() {
        return zwId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZwId(String zwId) {
        this.zwId = zwId;
    }
}
