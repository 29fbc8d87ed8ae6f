/*
 * Keeps the ringtone switch only in memory, and saveNewAccount adds the account straight to the
 * core as one proxy config; the real preferences store their settings in the core's configuration.
 */
package org.daldeza;

import android.content.Context;

import org.daldeza.core.LinphoneCore;
import org.daldeza.core.LinphoneCoreException;
import org.daldeza.core.LinphoneProxyConfig;

/**
 * Stand-in for the SIP library's preferences (SIP engine): the ringtone switch, and the builder
 * that adds a SIP account to the core.
 */
public final class LinphonePreferences {
    private static final LinphonePreferences INSTANCE = new LinphonePreferences();
    private Context context;
    private boolean deviceRingtone;

    public static LinphonePreferences instance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void enableDeviceRingtone(boolean enable) {
        deviceRingtone = enable;
    }

    public boolean isDeviceRingtoneEnabled() {
        return deviceRingtone;
    }

    /** Adds one SIP account (user@domain, through a proxy when given) to a core. */
    public static class AccountBuilder {
        private final LinphoneCore core;
        private String username;
        private String password;
        private String displayName;
        private String domain;
        private String expires;
        private String proxy;

        public AccountBuilder(LinphoneCore core) {
            this.core = core;
        }

        public AccountBuilder setUsername(String username) {
            this.username = username;
            return this;
        }

        public AccountBuilder setPassword(String password) {
            this.password = password;
            return this;
        }

        public AccountBuilder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public AccountBuilder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public AccountBuilder setExpires(String expires) {
            this.expires = expires;
            return this;
        }

        public AccountBuilder setProxy(String proxy) {
            this.proxy = proxy;
            return this;
        }

        public void saveNewAccount() throws LinphoneCoreException {
            if (core == null || username == null || domain == null) {
                throw new LinphoneCoreException("account needs a core, a user and a domain");
            }
            core.addProxyConfig(new LinphoneProxyConfig("sip:" + username + "@" + domain,
                    proxy == null ? domain : proxy, Integer.parseInt(expires == null ? "3600" : expires), password));
        }
    }
}
