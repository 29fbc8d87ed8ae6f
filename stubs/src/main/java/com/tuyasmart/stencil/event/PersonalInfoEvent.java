// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuyasmart.stencil.event;

import com.tuyasmart.stencil.event.type.PersonalInfoEventModel;

/** A subscriber to changes of the user's personal information (SDK event bus). */
public interface PersonalInfoEvent {
    void onEvent(PersonalInfoEventModel model);
}
