package com.cynonex.weiju.callback;

import com.cynonex.weiju.info.CommandError;

/**
 * Stand-in for the Weiju SDK's result callback (cloud client).
 */
public interface InfoCallback<T> {
    void onSuccess(T info);

    void onFailure(CommandError error);
}
