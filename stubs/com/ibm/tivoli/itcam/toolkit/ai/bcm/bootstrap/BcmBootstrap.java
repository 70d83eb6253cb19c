// Stand-in for the ITCAM toolkit's BcmBootstrap and the data collector it starts, which is not rebuilt:
// it keeps what it is told and prints its start and shutdown.
package com.ibm.tivoli.itcam.toolkit.ai.bcm.bootstrap;

public class BcmBootstrap implements BcmAnchorIntf {
	private static final BcmBootstrap BOOTSTRAP = new BcmBootstrap();

	public ClassLoader classLoader;
	public boolean started;
	public boolean shutDown;

	public static BcmBootstrap getBcmBootstrap() {
		return BOOTSTRAP;
	}

	public BcmAnchorIntf getBcmAnchor() {
		return this;
	}

	public void notifyStartDataCollectorClassLoader(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	public void notifyStartDataCollector(Object argument) {
		if (classLoader == null) {
			System.out.println("Data collector not started: no class loader handed over");
			return;
		}
		started = true;
		System.out.println("Data collector started with " + classLoader);
	}

	public void notifyShutdownEvent(Object argument) {
		shutDown = true;
		System.out.println("Data collector shut down");
	}
}
