// Stand-in for the ITCAM toolkit's LogLevel: the levels the class uses, on java.util.logging's.
package com.ibm.tivoli.itcam.toolkit.ai.bcm.bootstrap.logging;

import java.util.logging.Level;

public enum LogLevel {
	ERROR(Level.SEVERE), INFO(Level.INFO), DEBUG_MID(Level.FINER);

	final Level level;

	LogLevel(Level level) {
		this.level = level;
	}
}
