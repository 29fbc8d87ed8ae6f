// Stand-in for the smart-home SDK, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.widget.exposure.api;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.api.service.MicroService;

/** The UI kit's exposure reporting service (analytics; this app registers none). */
public abstract class AbsItemViewReporterService extends MicroService {
    public abstract ItemViewReporterApi getItemReporter(RecyclerView recyclerView);
}
