/*
 * Checks that ConsumerRegistry's singleton returns exactly these two default consumer credentials,
 * the pair every remote call is signed with.
 */
package com.pelmetor.rf.auth;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConsumerRegistryTest {

    @Test
    public void givesTheKeyAndSecretOfTheConfiguration() {
        assertEquals("filestoaweb-consumer", ConsumerRegistry.getInstance().getDefaultConsumerKey());
        assertEquals("filestoaweb-secret", ConsumerRegistry.getInstance().getDefaultConsumerSecret());
    }

}
