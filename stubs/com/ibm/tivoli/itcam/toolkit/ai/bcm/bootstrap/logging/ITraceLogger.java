// Stand-in for the ITCAM toolkit's ITraceLogger: the trace calls the class makes.
package com.ibm.tivoli.itcam.toolkit.ai.bcm.bootstrap.logging;

public interface ITraceLogger {
	boolean isLogging(LogLevel level);

	void entry(LogLevel level, Object caller, String method, Object... arguments);

	void exit(LogLevel level, Object caller, String method);

	void log(LogLevel level, Object caller, String method, String message);

	void exception(LogLevel level, Object caller, String method, Throwable thrown);
}
