// Stand-in for Minecraft's DefaultUncaughtExceptionHandler.
package net.minecraft.util;

import org.apache.logging.log4j.Logger;

public class DefaultUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Logger logger;

    public DefaultUncaughtExceptionHandler(Logger logger) { this.logger = logger; }

    public void uncaughtException(Thread thread, Throwable throwable) { logger.error("Caught previously unhandled exception :", throwable); }
}
