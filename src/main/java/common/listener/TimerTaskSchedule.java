/*
 * Runs one connection check per timer tick through ScheduleTask.getInstance. A failed check's
 * ServiceException is logged at info level instead of escaping run.
 */
package common.listener;

import common.ScheduleTask;

import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import xxt.protocol.obj.v1_0.common.ServiceException;

public class TimerTaskSchedule extends TimerTask {
	
	private static final Log LOG = LogFactory.getLog(TimerTaskSchedule.class);
	
	@Override
	public void run() {
		try {
			ScheduleTask.getInstance();
		} catch (ServiceException e) {
			LOG.info("TimerTaskSysConfig "+e.getMessage());
		}
	}

}
