// Stand-in for WebSphere's CustomService: what the server calls on a custom service at its start and stop.
package com.ibm.websphere.runtime;

import java.util.Properties;

public interface CustomService {
	void initialize(Properties properties) throws Exception;

	void shutdown() throws Exception;
}
