// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuyasmart.stencil.event.type;

/** Posted on the SDK's event bus when the user changes the temperature unit. */
public class TemperatureUpdateModel {
}
