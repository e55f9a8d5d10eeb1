package common.listener;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Web应用上下文监听器
 */
public class WebContextListener implements ServletContextListener {
	
	private static final Log LOG = LogFactory.getLog(WebContextListener.class);
	/**
	 * Only logs. Neither callback starts nor stops the scheduler timer.
	 */
	public void contextDestroyed(ServletContextEvent event) {
		LOG.info("contextDestroyed is ok!");
	}

	public void contextInitialized(ServletContextEvent event) {
		LOG.info("contextInitialized is ok!........");
	}

}
