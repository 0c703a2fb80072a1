package com.pelmetor.rf.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Application configuration, read once from config.properties on the class path. A Java system
 * property of the same key wins over the file.
 */
public class Config {

    private static final Logger log = Logger.getLogger(Config.class.getName());
    private static final String CONFIG_FILE = "config.properties";

    private final Properties properties = new Properties();

    private Config() {
        InputStream in = Config.class.getClassLoader().getResourceAsStream(CONFIG_FILE);
        if (in == null) {
            log.warning(CONFIG_FILE + " is not on the class path.");
            return;
        }
        try {
            properties.load(in);
            in.close();
        } catch (IOException e) {
            log.warning("Cannot read " + CONFIG_FILE + ": " + e.getMessage());
        }
    }

    /**
     * Factory holder
     */
    private static class ConfigHolder {
        private static final Config INSTANCE = new Config();
    }

    /**
     * Gets the single instance of the class.
     *
     * @return single instance of Config
     */
    public static Config getInstance() {
        return ConfigHolder.INSTANCE;
    }

    /**
     * Gets the value of a key, or defaultValue when neither a system property nor the file has it.
     */
    public String getString(String key, String defaultValue) {
        return System.getProperty(key, properties.getProperty(key, defaultValue));
    }

}
