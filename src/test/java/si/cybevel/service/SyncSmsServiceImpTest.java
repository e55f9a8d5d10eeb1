/*
 * Checks that syncMo, run with no JNDI pool bound, reports its failure through
 * ServiceLogCenterClient. A log4j appender on that class's logger captures the entry, which must
 * include code 2001, business MO, type 2 and the raw JSON.
 */
package si.cybevel.service;

import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

import xxt.ice.ServiceLogCenterClient;

public class SyncSmsServiceImpTest {

	@Test
	public void failureWithoutPoolGoesToTheLogCentre() throws Exception {
		StringWriter log = new StringWriter();
		Logger.getLogger(ServiceLogCenterClient.class).addAppender(new WriterAppender(new SimpleLayout(), log));
		new SyncSmsServiceImp().syncMo("{\"json\":1}");
		assertTrue(log.toString(), log.toString().contains("-->code:2001-->business:MO-->type:2"));
		assertTrue(log.toString(), log.toString().contains("-->data:{\"json\":1}"));
	}
}
