// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuyasmart.stencil.event;

import com.tuya.smart.sdk.TuyaSdk;

/** Tells the app's pages about changes, on the SDK's event bus. */
public final class EventSender {
    private EventSender() {
    }

    /** Posted when the user's profile (nickname, avatar) changed. */
    public static final class PersonalInfoChangedEvent {
    }

    public static void personalInfoChanged() {
        TuyaSdk.getEventBus().post(new PersonalInfoChangedEvent());
    }

    // group: the pages before a finished flow close; a group's panel opens
    public static final class CloseBeforeActivityEvent {
    }

    public static final class JumpToGroupPageEvent {
        public final long groupId;

        JumpToGroupPageEvent(long groupId) {
            this.groupId = groupId;
        }
    }

    public static void closeBeforeActivity() {
        TuyaSdk.getEventBus().post(new CloseBeforeActivityEvent());
    }

    public static void sendJumpToGroupPage(long groupId) {
        TuyaSdk.getEventBus().post(new JumpToGroupPageEvent(groupId));
    }
}
