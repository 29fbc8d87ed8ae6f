package com.cynonex.weiju;

import com.cynonex.weiju.base.BaseCommand;

/**
 * Stand-in for the Weiju cloud SDK's entry point (the vendor's door, face and VoIP cloud, which
 * commands other machines): execute runs a command against WeijuCloud, an in-memory cloud with its
 * own data.
 */
public final class WeijuManage {
    private WeijuManage() {
    }

    public static void execute(BaseCommand command) {
        command.run();
    }
}
