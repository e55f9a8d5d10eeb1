package common.listener;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import common.ScheduleTask;

/**
 * Web应用上下文监听器
 */
public class WebContextListener implements ServletContextListener {
	
	private static final Log LOG = LogFactory.getLog(WebContextListener.class);
	/**
	 * Logs start and stop. contextInitialized starts the scheduler timer with the period of the
	 * context-param timerPeriod.
	 */
	public void contextDestroyed(ServletContextEvent event) {
		LOG.info("contextDestroyed is ok!");
	}

	public void contextInitialized(ServletContextEvent event) {
		ScheduleTask.timerSch(Long.parseLong(event.getServletContext().getInitParameter("timerPeriod")));
		LOG.info("contextInitialized is ok!........");
	}

}
