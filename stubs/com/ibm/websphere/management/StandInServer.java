// Stand-in for the WebSphere Application Server process: its local server MBean and AdminService,
// and the start and stop of the custom services named on the command line.
package com.ibm.websphere.management;

import com.ibm.websphere.runtime.CustomService;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.management.InstanceNotFoundException;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;

public class StandInServer extends NotificationBroadcasterSupport implements AdminService {
	private final ObjectName localServer;
	private long sequence;

	public StandInServer(String name) throws MalformedObjectNameException {
		localServer = new ObjectName("WebSphere:type=Server,name=" + name);
		AdminServiceFactory.adminService = this;
	}

	public ObjectName getLocalServer() {
		return localServer;
	}

	public void addNotificationListener(ObjectName name, NotificationListener listener,
			NotificationFilter filter, Object handback) throws InstanceNotFoundException {
		if (!localServer.equals(name)) {
			throw new InstanceNotFoundException(String.valueOf(name));
		}
		addNotificationListener(listener, filter, handback);
	}

	public void sendState(String type) {
		sendNotification(new Notification(type, localServer, ++sequence));
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer("server1");
		List<CustomService> services = new ArrayList<CustomService>();
		for (String className : args) {
			CustomService service = (CustomService) Class.forName(className).getConstructor().newInstance();
			service.initialize(new Properties());
			services.add(service);
		}
		server.sendState("j2ee.state.running");
		for (CustomService service : services) {
			service.shutdown();
		}
		server.sendState("j2ee.state.stopped");
	}
}
