package com.cynonex.voip.sdk;

import android.content.Context;

import org.daldeza.core.LinphoneCoreException;
import org.daldeza.sdk.LinphoneManager;

/**
 * Stand-in for the EVVoip SDK's entry point (VoIP client). init starts the SDK's SIP engine
 * (org.daldeza.sdk.LinphoneManager), login registers the account on it, and call places a call to
 * another account of the same domain; no media flows.
 */
public final class EVVoipManager {
    private static EVVoipAccount account;

    private EVVoipManager() {
    }

    public static String getVersion() {
        return "EVVoip/1.0";
    }

    public static synchronized void init(Context context) {
        if (!LinphoneManager.isInstanciated()) {
            LinphoneManager.createAndStart(context);
        }
    }

    public static boolean isReadly() {
        return LinphoneManager.isInstanciated();
    }

    public static synchronized EVVoipAccount login(String username, String password, String displayName, String domain,
                                                   int port) throws EVVoipException {
        if (!isReadly()) {
            throw new EVVoipException("EVVoip is not initialised");
        }
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new EVVoipException("no account");
        }
        try {
            LinphoneManager.getInstance().deleteAllAccount();
            LinphoneManager.getInstance().buildAccount(username, password, displayName, domain, port);
        } catch (LinphoneCoreException e) {
            throw new EVVoipException(e.getMessage());
        }
        account = new EVVoipAccount(username, displayName, domain, port, null);
        return account;
    }

    public static synchronized EVVoipCall call(String number, EVVoipCallParams params) throws EVVoipException {
        if (account == null) {
            throw new EVVoipException("not logged in");
        }
        if (number == null || number.isEmpty()) {
            throw new EVVoipException("no number");
        }
        return new EVVoipCall(EVVoipCall.CallDirection.OUTGOING,
                new EVVoipAccount(number, "", account.getDomain(), account.getPort(), null));
    }
}
