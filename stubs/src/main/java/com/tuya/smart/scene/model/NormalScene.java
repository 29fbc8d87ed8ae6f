// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model;

/** A scene's detail as the scene service returns it; the cloud runs it by id. */
public class NormalScene {
    private final String id;
    private final String name;

    public NormalScene(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
