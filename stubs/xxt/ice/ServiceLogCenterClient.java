package xxt.ice;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stand-in for the log-centre client, which can't be had here: each entry, with all its fields,
 * is written to the application's log instead of being sent to the log centre.
 */
public class ServiceLogCenterClient {
	private static final Log LOG = LogFactory.getLog(ServiceLogCenterClient.class);

	public static void LogInterface(int level, int code, String business, int type,
			String message, String data, String detail) {
		LOG.error("LogCenter-->level:" + level + "-->code:" + code + "-->business:" + business
				+ "-->type:" + type + "-->message:" + message + "-->data:" + data + "-->detail:" + detail);
	}
}
