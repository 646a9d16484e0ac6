package com.syritra.jgdc.data.http;

import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

/**
 * Base URLs of the legacy client (RetrofitClient, WordDetailInterceptor): the official app and
 * file hosts of the environment switcher.
 */
public class URL {

    public static final String BASE = EnvironmentSwitcher.APP_OFFICIAL_ENVIRONMENT.getUrl();

    public static final String BASE_FILE = EnvironmentSwitcher.FILE_OFFICIAL_ENVIRONMENT.getUrl();
}
