/*
 * Holds the data read during card authentication as a plain mutable object. Each setter stores its
 * argument as given and each getter returns it unchanged, with no validation, copying or parsing,
 * so callers fill it field by field and read it back in any order.
 */
package com.renvetix.y.bean;

//认证读取的ic卡
public class CardBean {
 private String address;
 /**
  * beginTime, endTime and birthDate are kept as raw strings, so any date format or range check
  * must happen in the caller.
  */
 private String beginTime;
 private String birthDate;
 private String endTime;
 private String idnum;//身份证号
 /**
  * lockId and userId are primitives, so before their setters run they read 0, not null, and an
  * unset value cannot be told apart from a real 0.
  */
 private int lockId;//锁id
 private String name;
 private String nation;
 private String sex;
 private String signingOrganization;
 private String uid;//IC卡唯一标识
 private int userId;

 public String getAddress() {
  return address;
 }

 public String getBeginTime() {
  return beginTime;
 }

 public String getBirthDate() {
  return birthDate;
 }

 public String getEndTime() {
  return endTime;
 }

 public String getIdnum() {
  return idnum;
 }

 public int getLockId() {
  return lockId;
 }

 public String getName() {
  return name;
 }

 public String getNation() {
  return nation;
 }

 public String getSex() {
  return sex;
 }

 public String getSigningOrganization() {
  return signingOrganization;
 }

 public String getUid() {
  return uid;
 }

 public int getUserId() {
  return userId;
 }

 public void setAddress(String address) {
  this.address = address;
 }

 public void setBeginTime(String beginTime) {
  this.beginTime = beginTime;
 }

 public void setBirthDate(String birthDate) {
  this.birthDate = birthDate;
 }

 public void setEndTime(String endTime) {
  this.endTime = endTime;
 }

 public void setIdnum(String idnum) {
  this.idnum = idnum;
 }

 public void setLockId(int lockId) {
  this.lockId = lockId;
 }

 public void setName(String name) {
  this.name = name;
 }

 public void setNation(String nation) {
  this.nation = nation;
 }

 public void setSex(String sex) {
  this.sex = sex;
 }

 public void setSigningOrganization(String signingOrganization) {
  this.signingOrganization = signingOrganization;
 }

 public void setUid(String uid) {
  this.uid = uid;
 }

 public void setUserId(int userId) {
  this.userId = userId;
 }
}
