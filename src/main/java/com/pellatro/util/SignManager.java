package com.pellatro.util;

import com.pellatro.ZodiacApplication;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.data.network.retrofit.RestService;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.horoscopes.SetZodiacSignRequest;
import com.pellatro.model.horoscopes.ZodiacSign;

/**
 * The user's zodiac sign: kept in the preferences and sent to the server (set-zodiac-sign).
 * The answer is not awaited.
 */
public class SignManager {
    private final RestService restService;

    public SignManager() {
        restService = ZodiacApplication.get().getRestService();
    }

    public void setZodiacSign(ZodiacSign sign) {
        SharedPreferenceHelper.setZodiacSign(ZodiacApplication.get(), sign.value());
        restService.setZodiacSign(new SetZodiacSignRequest(sign.value())).enqueue(new CancelableCallback() {
            @Override
            public void onResponse(BaseResponse response) {}

            @Override
            public void onError(Throwable t) {}
        });
    }
}
