// Stand-in for the smart-home SDK's service framework, which is not served here (see README): only the members the app calls.
package com.tuya.smart.api.service;

/** A service that modules register under their interface's class name and others look up. */
public abstract class MicroService {
}
