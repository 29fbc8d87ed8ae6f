package com.cynonex.weiju.callback;

import com.cynonex.weiju.info.CommandError;

/**
 * Stand-in for the Weiju SDK's callback of commands without a result (cloud client).
 */
public interface CommandCallback {
    void onSuccess();

    void onFailure(CommandError error);
}
