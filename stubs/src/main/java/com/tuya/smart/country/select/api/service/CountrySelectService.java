// Stand-in for the smart-home SDK's country-select module, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.country.select.api.service;

import android.content.Context;

import com.tuya.smart.api.service.MicroService;

/** The country codes (comma-separated) where a feature is offered; this app registers none. */
public abstract class CountrySelectService extends MicroService {
    public abstract String getCountryConfig(Context context);
}
