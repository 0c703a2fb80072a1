package com.pelmetor.rf.auth;

import com.pelmetor.rf.config.Config;

import java.util.logging.Logger;

/**
 * Holds the default OAuth consumer key and secret read from the configuration.
 *
 */
public class ConsumerRegistry {
    
    private static final Logger log = Logger.getLogger(ConsumerRegistry.class.getName());
    private static final String CONFIG_KEY_DEFAULT_CONSUMER_KEY = "filestoaweb.oauth.consumerkey";
    private static final String CONFIG_KEY_DEFAULT_CONSUMER_SECRET = "filestoaweb.oauth.consumersecret";
    
    private String defaultConsumerKey = null;
    private String defaultConsumerSecret = null;

    private ConsumerRegistry() {
        // Read only once, here, so later configuration changes are not picked up; the fallback
        // passed for an absent key is an empty string.
        defaultConsumerKey = Config.getInstance().getString(CONFIG_KEY_DEFAULT_CONSUMER_KEY, "");
        defaultConsumerSecret = Config.getInstance().getString(CONFIG_KEY_DEFAULT_CONSUMER_SECRET, "");
    }
    
    /**
     * Factory holder
     */
    private static class ConsumerRegistryHolder {

        /**
         * Created on the first getInstance call; JVM class initialization runs this once and
         * publishes it to all threads without locking.
         */
        private static final ConsumerRegistry INSTANCE = new ConsumerRegistry();
    }

    /**
     * Gets the single instance of the class.
     *
     * @return single instance of ConsumerRegistry
     */
    public static ConsumerRegistry getInstance() {
        return ConsumerRegistryHolder.INSTANCE;
    }

    /**
     * Gets the defaultConsumerKey.
     *
     * @return defaultConsumerKey
     */
    public String getDefaultConsumerKey() {
        return defaultConsumerKey;
    }

    /**
     * Gets the defaultConsumerSecret.
     *
     * @return defaultConsumerSecret
     */
    public String getDefaultConsumerSecret() {
        return defaultConsumerSecret;
    }
    
}
