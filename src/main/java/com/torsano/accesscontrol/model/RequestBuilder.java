/*
 * A fluent builder that fills one HouseDevice through chained setters and hands it out with build;
 * getInstance makes a new builder each time.
 */
package com.torsano.accesscontrol.model;

import java.util.List;

/**
 * Builds the HouseDevice the door service opens with.
 */
public class RequestBuilder {
    /**
     * build returns this same object, not a copy, so setters called after build still change the
     * device already handed out.
     */
    private final HouseDevice device = new HouseDevice();

    public static RequestBuilder getInstance() {
        return new RequestBuilder();
    }

    public RequestBuilder setName(String name) {
        device.setName(name);
        return this;
    }

    public RequestBuilder setDid(String did) {
        device.setDid(did);
        return this;
    }

    public RequestBuilder setXid(String xid) {
        device.setXid(xid);
        return this;
    }

    public RequestBuilder setType(int type) {
        device.setType(type);
        return this;
    }

    public RequestBuilder setServiceUuids(String[] uuids) {
        device.setServiceUuids(uuids);
        return this;
    }

    /**
     * Stores the given list itself as the device's area infos; null replaces the default empty
     * list.
     */
    public RequestBuilder setSignalConfigs(List<ConnectRequest> requests) {
        device.setAreaInfos(requests);
        return this;
    }

    public HouseDevice build() {
        return device;
    }
}
