// Stand-in for WebSphere's AdminService: the server's local MBean and its notification listeners.
package com.ibm.websphere.management;

import javax.management.InstanceNotFoundException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;

public interface AdminService {
	ObjectName getLocalServer();

	void addNotificationListener(ObjectName name, NotificationListener listener,
			NotificationFilter filter, Object handback) throws InstanceNotFoundException;
}
