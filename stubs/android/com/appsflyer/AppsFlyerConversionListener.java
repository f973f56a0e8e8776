// Stand-in for AppsFlyer's Android SDK (com.appsflyer:af-android-sdk, served, but it talks to its
// own hosts): the conversion listener interface, as the SDK declares it.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {

    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
