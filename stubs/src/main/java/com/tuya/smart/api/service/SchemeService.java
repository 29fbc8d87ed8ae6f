// Stand-in for the smart-home SDK's service framework, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.api.service;

/** Which module page serves a route target; null when no module does. */
public abstract class SchemeService extends MicroService {
    public abstract Class<?> getModuleClassByTarget(String target);
}
