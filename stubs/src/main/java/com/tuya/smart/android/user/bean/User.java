// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.android.user.bean;

public class User {
    private final String uid;

    public User(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    // ---- personal modules

    /** The country calling code the account was registered with: this app's cloud holds accounts of China (86). */
    public String getPhoneCode() {
        return "86";
    }

    /** The bound phone number: the cloud's accounts log in with theirs. */
    public String getMobile() {
        return uid != null && uid.matches("1\\d{10}") ? uid : null;
    }

    /** The account's login name (Me page): the uid it logs in with. */
    public String getUsername() {
        return uid;
    }

    /** The bound e-mail address; the cloud's accounts have none. */
    public String getEmail() {
        return null;
    }

    // ---- settings
    private int tempUnit = 1;

    /** The account's temperature unit: 1 Celsius, 2 Fahrenheit. */
    public int getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    /** How the account registered: the cloud's accounts register with their phone (0). */
    public int getRegFrom() {
        return 0;
    }

    /** The account's extra flags (such as developer mode); the cloud's accounts have none. */
    public java.util.Map<String, Object> getExtras() {
        return new java.util.HashMap<>();
    }

    // ---- profile
    private String nickName;
    private String timezoneId;
    private String headPic;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /** The account's time zone id; empty while none is set. */
    public String getTimezoneId() {
        return timezoneId == null ? "" : timezoneId;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
