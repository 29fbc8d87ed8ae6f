// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.rntab.api;

import com.tuya.smart.api.service.MicroService;

/** The panel tab module's service (this app has no such module and registers none). */
public abstract class AbsPanelTabService extends MicroService implements IPanelTabService {
}
