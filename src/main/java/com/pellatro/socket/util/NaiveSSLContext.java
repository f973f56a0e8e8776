package com.pellatro.socket.util;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;

import javax.net.ssl.SSLContext;

/**
 * Instance of {@link SSLContext} which is initialized with the platform's default trust managers
 */
public class NaiveSSLContext {
    /**
     * @see #getInstance(String, Provider)
     * @see SSLContext#getInstance(String)
     */
    public static SSLContext getInstance(String protocol) throws NoSuchAlgorithmException {
        return initTrustAllContext(SSLContext.getInstance(protocol));
    }

    /**
     * @see #getInstance(String, String)
     * @see SSLContext#getInstance(String, Provider)
     */
    public static SSLContext getInstance(String protocol, Provider provider) throws NoSuchAlgorithmException {
        return initTrustAllContext(SSLContext.getInstance(protocol, provider));
    }

    /**
     * @see #getInstance(String)
     * @see SSLContext#getInstance(String, String)
     */
    public static SSLContext getInstance(String protocol, String provider) throws NoSuchAlgorithmException,
            NoSuchProviderException {
        return initTrustAllContext(SSLContext.getInstance(protocol, provider));
    }

    /**
     * Sets up {@code context} with the default trust managers, so server certificates are validated
     *
     * @param context Instance to initialize
     * @return The initialized {@link SSLContext}
     */
    private static SSLContext initTrustAllContext(SSLContext context) {
        try {
            // Null key managers mean no client certificate is offered. Null trust managers select
            // the default ones, and a null random source selects the default. The context must be
            // initialized before it is used.
            context.init(null, null, null);
        } catch (KeyManagementException e) {
            // Wrapped as unchecked so the getInstance methods declare only the lookup exceptions.
            throw new RuntimeException("Failed to initialize an SSLContext.", e);
        }

        return context;
    }
}
