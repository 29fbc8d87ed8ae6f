// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuyasmart.stencil.event.type;

/** The user's personal information changed. */
public class PersonalInfoEventModel {
}
