/*
 * Holds one user record as a mutable object. It is either built empty and filled through the
 * setters, or built in one step by the eleven-argument constructor, whose parameters follow field
 * order. toString prints every field and quotes the string ones.
 */
package com.renvetix.y.bean;

public class UserBean {

    /**
     * id : 14
     * picUrl :
     * nickName : 123456
     * idCard : 123456
     * appCode : 456789
     * loginAt : 2018-08-13 15:33:54
     * userName : 123456
     * uStatus : 0
     * type : 1
     * userId : 147325
     * status : 0
     */

    private int id;
    private String picUrl;
    private String nickName;
    private String idCard;
    private String appCode;
    private String loginAt;
    private String userName;
    /**
     * uStatus and status are separate ints that this class gives no meaning to, and both default
     * to 0.
     */
    private int uStatus;
    private int type;
    private String userId;
    private int status;

    public UserBean() {
    }

    /**
     * Arguments are assigned by position. Swapping two Strings such as nickName and userName, or
     * two ints such as uStatus and status, still compiles but stores the values in the wrong
     * fields.
     */
    public UserBean(int id, String picUrl, String nickName, String idCard, String appCode,
                    String loginAt, String userName, int uStatus, int type, String userId, int status) {
        this.id = id;
        this.picUrl = picUrl;
        this.nickName = nickName;
        this.idCard = idCard;
        this.appCode = appCode;
        this.loginAt = loginAt;
        this.userName = userName;
        this.uStatus = uStatus;
        this.type = type;
        this.userId = userId;
        this.status = status;
    }

    public String getAppCode() {
        return appCode;
    }

    public int getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getLoginAt() {
        return loginAt;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    /**
     * Under JavaBeans naming, getUStatus and setUStatus map to a property called UStatus rather
     * than uStatus, so binding by accessors and binding by field name would use different names.
     */
    public int getUStatus() {
        return uStatus;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setLoginAt(String loginAt) {
        this.loginAt = loginAt;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUStatus(int uStatus) {
        this.uStatus = uStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }



    @Override
    public String toString() {
        // Builds the text by concatenation, and a null string prints as null inside the quotes.
        // For example, with id 14 and picUrl null the output begins UserBean{id=14, picUrl='null',
        // which cannot be told apart from a picUrl holding the text null.
        return "UserBean{" +
                "id=" + id +
                ", picUrl='" + picUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", idCard='" + idCard + '\'' +
                ", appCode='" + appCode + '\'' +
                ", loginAt='" + loginAt + '\'' +
                ", userName='" + userName + '\'' +
                ", uStatus=" + uStatus +
                ", type=" + type +
                ", userId='" + userId + '\'' +
                ", status=" + status +
                '}';
    }
}
