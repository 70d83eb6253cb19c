package com.welnomex.ws6;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.tivoli.itcam.toolkit.ai.bcm.bootstrap.BcmBootstrap;
import com.ibm.websphere.management.StandInServer;

import java.util.Properties;

import org.junit.Before;
import org.junit.Test;

public class ITCAMNotifierCustomServiceTest {

	private final BcmBootstrap collector = BcmBootstrap.getBcmBootstrap();
	private StandInServer server;
	private ITCAMNotifierCustomService service;

	@Before
	public void startServer() throws Exception {
		// The collector is one static instance shared by every test, so its fields are reset here
		// or one test's started or shut-down state would carry into the next.
		collector.classLoader = null;
		collector.started = false;
		collector.shutDown = false;
		// Built before initialize because its constructor registers it as the instance
		// AdminServiceFactory returns.
		server = new StandInServer("server1");
		service = new ITCAMNotifierCustomService();
		service.initialize(new Properties());
	}

	@Test
	public void startsDataCollectorWithItsClassLoaderOnceServerRuns() {
		assertFalse(collector.started);
		server.sendState("j2ee.state.running");
		assertTrue(collector.started);
		assertSame(ITCAMNotifierCustomService.class.getClassLoader(), collector.classLoader);
	}

	@Test
	public void shutdownShutsDataCollectorDown() throws Exception {
		service.shutdown();
		assertTrue(collector.shutDown);
	}

	@Test
	public void leavesOtherNotificationsAlone() {
		// A null notification and handback must neither throw nor start the collector.
		service.handleNotification(null, null);
		server.sendState("j2ee.state.stopped");
		server.sendState("j2ee.state.starting");
		assertFalse(collector.started);
	}
}
