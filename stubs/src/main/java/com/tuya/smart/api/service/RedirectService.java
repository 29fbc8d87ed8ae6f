// Stand-in for the smart-home SDK's service framework, which is not served here (see README): only the members the app calls.
package com.tuya.smart.api.service;

import com.tuya.smart.api.router.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

/** Runs each route through the registered URL interceptors, in order, before it is opened. */
public class RedirectService extends MicroService {
    public interface InterceptorCallback {
        void onContinue(UrlBuilder urlBuilder);
    }

    public interface UrlInterceptor {
        void forUrlBuilder(UrlBuilder urlBuilder, InterceptorCallback callback);
    }

    private final List<UrlInterceptor> interceptors = new ArrayList<>();

    public void registerUrlInterceptor(UrlInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    /** An interceptor that does not call onContinue stops the route. */
    public void redirectUrl(UrlBuilder urlBuilder, InterceptorCallback last) {
        next(0, urlBuilder, last);
    }

    private void next(int index, UrlBuilder urlBuilder, InterceptorCallback last) {
        if (index == interceptors.size()) {
            last.onContinue(urlBuilder);
        } else {
            interceptors.get(index).forUrlBuilder(urlBuilder, url -> next(index + 1, url, last));
        }
    }
}
