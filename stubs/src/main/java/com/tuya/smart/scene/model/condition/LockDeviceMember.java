// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.condition;

import java.io.Serializable;
import java.util.Objects;

/** A member of the family who can open a lock; checked when a lock condition waits for that member. */
public class LockDeviceMember implements Serializable {
    private long userId;
    private String userName;
    private boolean checked;

    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LockDeviceMember)) return false;
        LockDeviceMember m = (LockDeviceMember) o;
        return userId == m.userId && checked == m.checked && Objects.equals(userName, m.userName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, userName, checked);
    }
}
