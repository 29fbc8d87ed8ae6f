package com.torsano.accesscontrol.credential;

import com.torsano.accesscontrol.model.ConnectRequest;
import com.torsano.accesscontrol.model.HouseDevice;

/**
 * The key a door takes: "OPEN <right> <xid> <did>", one line, the right being the unit's
 * credential from the vendor API.
 */
public class DoorCredential {
    private final HouseDevice device;

    public DoorCredential(HouseDevice device) {
        this.device = device;
    }

    public String forDoor(ConnectRequest request) {
        return "OPEN " + request.getRight() + " " + device.getXid() + " " + device.getDid() + "\n";
    }
}
