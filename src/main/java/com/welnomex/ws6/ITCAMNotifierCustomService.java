/*
 * Starts the data collector only once the application server reports that it is running. The
 * server calls initialize at startup, which registers this object as a JMX notification listener
 * on the local server MBean. A later running-state notification reaches handleNotification, which
 * routes it to handleServerStart. That method hands this class's loader to the bootstrap anchor
 * and then triggers the collector start. When the server calls shutdown, the bootstrap is told to
 * shut down; apart from the shared static trace logger, no state is kept between calls.
 */
package com.welnomex.ws6;

import com.ibm.tivoli.itcam.toolkit.ai.bcm.bootstrap.BcmAnchorIntf;
import com.ibm.tivoli.itcam.toolkit.ai.bcm.bootstrap.BcmBootstrap;
import com.ibm.tivoli.itcam.toolkit.ai.bcm.bootstrap.logging.ITraceLogger;
import com.ibm.tivoli.itcam.toolkit.ai.bcm.bootstrap.logging.LogLevel;
import com.ibm.tivoli.itcam.toolkit.ai.bcm.bootstrap.logging.ProxyLogger;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.runtime.CustomService;

import java.util.Properties;

import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

/**
 * One instance serves as both the server's startup and shutdown hook and the JMX listener, so the
 * object the server creates is the same one that receives the notifications it registers for.
 */
public class ITCAMNotifierCustomService implements CustomService, NotificationListener {

	public static final String COPYRIGHT = 
			"Licensed Materials - Property of Example Corp.\n\n5724-L62\n\n(C) Copyright Example Corp. 2006 All Rights Reserved.\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n@(#)15 1.3.1.1 ppe.probe_ws/src/java/com/welnomex/ws6/ITCAMNotifierCustomService.java, am_ppe.probe_ws, itcam61_fp5, 20090420_FP5 6/30/08 15:11:53\n\n";
	public static final String MAINT = "@(#) 184067";

	public static final String TRACE_COMPONENT = "CYN.trc.datacollector";
	/**
	 * Shared by every method for tracing. Entry and exit records are written only when isLogging
	 * reports DEBUG_MID as enabled, while INFO messages are logged without a guard.
	 */
	public static final ITraceLogger TRC_LOGGER = ProxyLogger
			.getTraceLogger(TRACE_COMPONENT);

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.websphere.runtime.CustomService#initialize(java.util.Properties)
	 * 
	 * NOTE: the purpose of this simple service is only to have the DC started
	 * once the application server reports that it is running.
	 */
	public void initialize(Properties properties) throws Exception {
		System.out.println("ITCAM Start DC CustomService running");
		// register JMX to listen to WAS server lifecycle events

		registerJMXClient();
		System.out.println("ITCAM Start DC Custom Service finished");
	}

	/**
	 * Register self as a listener to certain JMX notification
	 */
	private void registerJMXClient() {
		final String METHOD = "registerJMXClient"; 
		if (TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
			TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
		}
		try {
			final AdminService service = AdminServiceFactory.getAdminService();
			// With no AdminService the method writes its own exit trace and returns early, because
			// the trailing exit trace at the end of the method is not reached on this path.
			if (service == null) {
				if (TRC_LOGGER.isLogging(LogLevel.ERROR)) {
					TRC_LOGGER.log(LogLevel.ERROR, this, METHOD,
							"Unable to locate AdminService object - cannot register as WAS JMX notification listener");
				}
				if (TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
					TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
				}

				return;
			}
			TRC_LOGGER.log(LogLevel.INFO, this, METHOD, "Obtained AdminService object");
			final ObjectName serverMBean = service.getLocalServer();
	        // If the local server name is null, this object is never registered, so the collector
	        // start is never triggered through this service.
	        if (serverMBean != null) {
		        // A null filter and null handback mean the server MBean's notifications arrive
		        // unfiltered; handleNotification does the filtering by type.
		        service.addNotificationListener(serverMBean, this, null, null);
				TRC_LOGGER.log(LogLevel.INFO, this, METHOD, "Registered this ojbect as WAS JMX notification listener.");
	        }
		} catch (Exception exc) {
			TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, exc);
		}
		if (TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
			TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
		}
	}

	public void handleNotification(Notification notification, Object handback) {
		final String METHOD = "handleNotification"; 
		if (TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
			TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD, notification, handback);
		}
		try {
			if (notification == null) {
				if (TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
					TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
				}
				return;
			}
			final String eventType = notification.getType();
			// Type matching ignores case, so "J2EE.STATE.RUNNING" also starts the collector; any
			// other type falls through with no action.
			if (eventType.equalsIgnoreCase("j2ee.state.running")) {
				TRC_LOGGER.log(LogLevel.INFO, this, METHOD,
						"Handling WAS Server startup notification");
				this.handleServerStart(notification, handback);
			} else if (eventType.equalsIgnoreCase("j2ee.state.stopped")) {
				TRC_LOGGER.log(LogLevel.INFO, this, METHOD,
						"DC is notified of WAS Serve shutdown");
				this.handleServerStopped(notification, handback);
			}
		} catch (Throwable exc) {
			TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, exc);
		}
		if (TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
			TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
		}
	}

	private void handleServerStart(final Notification notification,
			final Object handback) {
		final String METHOD = "handleServerStart"; 
		if (TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
			TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD, notification,
					handback);
		}
		
		TRC_LOGGER.log(LogLevel.INFO, this, METHOD, "WAS was fully initialized");

		// Acquire this class's class loader and notify DC that it should initialize itself
		final ClassLoader classloader = this.getClass().getClassLoader();
		BcmAnchorIntf bai = BcmBootstrap.getBcmBootstrap().getBcmAnchor();
		// Without an anchor nothing is started, and the outcome is only printed to standard output
		// rather than traced.
		if(bai != null){
			// Hand the class loader to the DC first, then ask it to start
			bai.notifyStartDataCollectorClassLoader(classloader);
			bai.notifyStartDataCollector(null);
			System.out.println("ITCAM notifyStartDataCollector() issued");
		}else{
			System.out.println("ITCAM couldn't obitain BCMAnchorIntf, no action taken");
			System.out.println("ITCAM DC Start was not able to be triggered by this service");
		}

		if (TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
			TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
		}
	}

	private void handleServerStopped(final Notification notification,
			final Object handback) {
		// NOTE: so far, we only care if WAS is started
	}

	public void shutdown() throws Exception {
		final String METHOD = "shutdown()"; 
		if (TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
			TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
		}
		TRC_LOGGER.log(LogLevel.INFO, this, METHOD, "ITCAM Start DC Custom Service is being shutdown...");
		
		// shut the data collector down when WAS is shutdown
		BcmBootstrap bootstrap = BcmBootstrap.getBcmBootstrap();
		// Unlike the start path, shutdown goes directly to the bootstrap rather than through its
		// anchor, and it is skipped when no bootstrap is returned.
		if(bootstrap != null){
			bootstrap.notifyShutdownEvent(null);
		}
		if (TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
			TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD); 
		}
	}
}
