package com.tuya.smart.activator.ui.kit.eventbus.sender;

import com.tuya.smart.sdk.TuyaSdk;

import java.util.List;

/** Tells the open pairing pages, on the SDK's event bus, of a scanned device code or that they are to close. */
public final class TuyaConfigEventSender {
    /** A device code scanned for the pairing page that asked for it. */
    public static final class QRCodeScanConfigEvent {
        public final String uuid;

        QRCodeScanConfigEvent(String uuid) {
            this.uuid = uuid;
        }
    }

    /** The pairing pages are to close. */
    public static final class CloseAllPageEvent {
        public final String type;

        CloseAllPageEvent(String type) {
            this.type = type;
        }
    }

    /** The named pairing pages are to close. */
    public static final class CloseOtherPageEvent {
        public final List<String> pages;

        CloseOtherPageEvent(List<String> pages) {
            this.pages = pages;
        }
    }

    private TuyaConfigEventSender() {
    }

    public static void sendQRCodeScanConfigEvent(String uuid) {
        TuyaSdk.getEventBus().post(new QRCodeScanConfigEvent(uuid));
    }

    public static void sentCloseAllPageEvent(String type) {
        TuyaSdk.getEventBus().post(new CloseAllPageEvent(type));
    }

    public static void sentCloseOtherPageEvent(List<String> pages) {
        TuyaSdk.getEventBus().post(new CloseOtherPageEvent(pages));
    }
}
