// Stand-in for the ITCAM toolkit's ProxyLogger: hands trace calls on to java.util.logging.
package com.ibm.tivoli.itcam.toolkit.ai.bcm.bootstrap.logging;

import java.util.logging.Logger;

public class ProxyLogger {
	public static ITraceLogger getTraceLogger(String component) {
		final Logger logger = Logger.getLogger(component);
		return new ITraceLogger() {
			public boolean isLogging(LogLevel level) {
				return logger.isLoggable(level.level);
			}

			public void entry(LogLevel level, Object caller, String method, Object... arguments) {
				logger.logp(level.level, caller.getClass().getName(), method, "ENTRY", arguments);
			}

			public void exit(LogLevel level, Object caller, String method) {
				logger.logp(level.level, caller.getClass().getName(), method, "RETURN");
			}

			public void log(LogLevel level, Object caller, String method, String message) {
				logger.logp(level.level, caller.getClass().getName(), method, message);
			}

			public void exception(LogLevel level, Object caller, String method, Throwable thrown) {
				logger.logp(level.level, caller.getClass().getName(), method, "THROW", thrown);
			}
		};
	}
}
