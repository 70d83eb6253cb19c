// Stand-in for WebSphere's AdminServiceFactory: the admin service of the server in this JVM, or null.
package com.ibm.websphere.management;

public class AdminServiceFactory {
	static AdminService adminService;

	public static AdminService getAdminService() {
		return adminService;
	}
}
