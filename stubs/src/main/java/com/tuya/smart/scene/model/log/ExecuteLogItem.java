// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.log;

import java.io.Serializable;

/** One run of a scene as the cloud logged it: when, which scene, and how it went (execResult: 1 done, 0 failed, 2 running). */
public class ExecuteLogItem implements Serializable {
    private String eventId;
    private String sceneId;
    private String sceneName;
    private long execTime;
    private int execResult;
    private String execResultMsg;

    public String getEventId() { return eventId; }
    public void setEventId(String eventId) { this.eventId = eventId; }
    public String getSceneId() { return sceneId; }
    public void setSceneId(String sceneId) { this.sceneId = sceneId; }
    public String getSceneName() { return sceneName; }
    public void setSceneName(String sceneName) { this.sceneName = sceneName; }
    public long getExecTime() { return execTime; }
    public void setExecTime(long execTime) { this.execTime = execTime; }
    public int getExecResult() { return execResult; }
    public void setExecResult(int execResult) { this.execResult = execResult; }
    public String getExecResultMsg() { return execResultMsg; }
    public void setExecResultMsg(String execResultMsg) { this.execResultMsg = execResultMsg; }
}
