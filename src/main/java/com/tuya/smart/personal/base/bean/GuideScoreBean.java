package com.tuya.smart.personal.base.bean;

/** What the rate-the-app guide remembers: when it last asked, on how many days in a row the app started, and when last. */
public class GuideScoreBean {
    private long lastGuideScore;
    private int startCount;
    private long lastStartTime;

    public long getLastGuideScore() {
        return lastGuideScore;
    }

    public void setLastGuideScore(long lastGuideScore) {
        this.lastGuideScore = lastGuideScore;
    }

    public int getStartCount() {
        return startCount;
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public long getLastStartTime() {
        return lastStartTime;
    }

    public void setLastStartTime(long lastStartTime) {
        this.lastStartTime = lastStartTime;
    }
}
