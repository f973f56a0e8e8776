/*
 * Wraps the three SSLContext.getInstance lookups (by protocol alone, with a Provider object, or
 * with a provider name) and passes each result through one helper that initializes it before
 * return. A lookup failure comes out as the checked exception its factory declares.
 */
package com.zalrodex.socket.util;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;

import javax.net.ssl.SSLContext;

/**
 * Creates SSLContext instances that use the platform's default trust managers.
 */
public class NaiveSSLContext {

    private NaiveSSLContext() {}

    private static SSLContext trustAll(SSLContext sc) {
        try {
            // With null arguments, JSSE uses the installed default key managers and SecureRandom
            // as well; a KeyManagementException is rethrown unchecked, so callers need not declare
            // it.
            sc.init(null, null, null);
        } catch (KeyManagementException e) {
            throw new RuntimeException("Failed to initialize an SSLContext.", e);
        }
        return sc;
    }

    public static SSLContext getInstance(String protocol) throws NoSuchAlgorithmException {
        return trustAll(SSLContext.getInstance(protocol));
    }

    public static SSLContext getInstance(String protocol, Provider provider) throws NoSuchAlgorithmException {
        return trustAll(SSLContext.getInstance(protocol, provider));
    }

    public static SSLContext getInstance(String protocol, String provider) throws NoSuchAlgorithmException, NoSuchProviderException {
        return trustAll(SSLContext.getInstance(protocol, provider));
    }
}
