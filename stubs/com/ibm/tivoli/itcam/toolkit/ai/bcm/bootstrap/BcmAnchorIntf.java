// Stand-in for the ITCAM toolkit's BcmAnchorIntf: how the data collector is told to start.
package com.ibm.tivoli.itcam.toolkit.ai.bcm.bootstrap;

public interface BcmAnchorIntf {
	void notifyStartDataCollectorClassLoader(ClassLoader classLoader);

	void notifyStartDataCollector(Object argument);
}
