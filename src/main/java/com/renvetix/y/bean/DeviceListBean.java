/*
 * Carries one entry of a device list as a mutable holder. Every field has a getter and a setter
 * that store and return the value unchanged, and no method reads another field, so there is no
 * required call order and no state shared beyond the instance. Unset reference fields stay null
 * and unset numeric fields stay 0.
 */
package com.renvetix.y.bean;

public class DeviceListBean {
  private String account;

  private String barcode;

  private String chipType;

  private String deviceId;

  /**
   * electricity is a String, so a caller that compares levels must parse it first and handle null
   * or non-numeric text.
   */
  private String electricity;

  private String firmwareVersion;

  /**
   * The accessors for this field are getGId and setGId, which under JavaBeans naming give the
   * property name GId, not gId. A binder that works by accessors and one that works by field name
   * would therefore use different keys, and the same holds for gName.
   */
  private String gId;

  private String gsmVersion;

  private int id;

  private String lockKey;

  private String lockPwd;

  private String mac;

  private String name;

  private String radioName;

  private String alarm;

  /**
   * createAt is a long here while LockBean keeps its createAt as a String, so moving a value
   * between the two needs a conversion.
   */
  private long createAt;

  /**
   * isLock, type and isAdmin are ints whose values this class gives no meaning to, and 0 is both
   * the unset default and a possible real value.
   */
  private int isLock;

  private String gName;

  private String rank;

  private int type;

  private int isAdmin;

  public String getAccount() {
    return account;
  }

  public String getAlarm() {
    return alarm;
  }

  public String getBarcode() {
    return barcode;
  }

  public String getChipType() {
    return chipType;
  }

  public long getCreateAt() {
    return createAt;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getElectricity() {
    return electricity;
  }

  public String getFirmwareVersion() {
    return firmwareVersion;
  }

  public String getGId() {
    return gId;
  }

  public String getGName() {
    return gName;
  }

  public String getGsmVersion() {
    return gsmVersion;
  }

  public int getId() {
    return id;
  }

  public int getIsAdmin() {
    return isAdmin;
  }

  public int getIsLock() {
    return isLock;
  }

  public String getLockKey() {
    return lockKey;
  }

  public String getLockPwd() {
    return lockPwd;
  }

  public String getMac() {
    return mac;
  }

  public String getName() {
    return name;
  }

  public String getRadioName() {
    return radioName;
  }

  public String getRank() {
    return rank;
  }

  public int getType() {
    return type;
  }

  public void setAccount(String account) {
    this.account = account;
  }

  public void setAlarm(String alarm) {
    this.alarm = alarm;
  }

  public void setBarcode(String barcode) {
    this.barcode = barcode;
  }

  public void setChipType(String chipType) {
    this.chipType = chipType;
  }

  public void setCreateAt(long createAt) {
    this.createAt = createAt;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setElectricity(String electricity) {
    this.electricity = electricity;
  }

  public void setFirmwareVersion(String firmwareVersion) {
    this.firmwareVersion = firmwareVersion;
  }

  public void setGId(String gId) {
    this.gId = gId;
  }

  public void setGName(String gName) {
    this.gName = gName;
  }

  public void setGsmVersion(String gsmVersion) {
    this.gsmVersion = gsmVersion;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setIsAdmin(int isAdmin) {
    this.isAdmin = isAdmin;
  }

  public void setIsLock(int isLock) {
    this.isLock = isLock;
  }

  public void setLockKey(String lockKey) {
    this.lockKey = lockKey;
  }

  public void setLockPwd(String lockPwd) {
    this.lockPwd = lockPwd;
  }

  public void setMac(String mac) {
    this.mac = mac;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setRadioName(String radioName) {
    this.radioName = radioName;
  }

  public void setRank(String rank) {
    this.rank = rank;
  }

  public void setType(int type) {
    this.type = type;
  }
}
