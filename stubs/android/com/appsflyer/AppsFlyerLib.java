// Stand-in for AppsFlyer's Android SDK (com.appsflyer:af-android-sdk): served, but an ad
// attribution service that talks to its own hosts, so a plain stand-in: start() reports that no
// conversion data is available.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        return this;
    }

    public void start(Context context) {
        if (conversionListener != null) {
            conversionListener.onConversionDataFail("Attribution is not available");
        }
    }
}
