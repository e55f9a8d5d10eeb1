/*
 * Integration tests that run LnXxtSyncSms.main against the database and the running web
 * application, one sync round per call. Each test first empties the MO, MT, interface and day's
 * log tables and seeds rows with plain SQL. It then runs main once or more and reads the tables
 * back through TestDb.rows, with fields joined by | in the SQL.
 */
package si;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import util.SIConstant;
import util.TestDb;

/** One sync round a call of main, against the web application that the build starts. */
public class LnXxtSyncSmsIT {
	private Connection con;
	private String logTable;

	@Before
	public void setUp() throws Exception {
		con = TestDb.connect();
		String day = new SimpleDateFormat("dd").format(new Date());
		// The log table is picked by the last digit of the day of the month: on the 17th, dd is
		// "17" and the table is log_si_sms_mt7.
		logTable = "log_si_sms_mt" + day.charAt(1);
		for (String table : new String[] { "sms_langge_mo", "sms_langge_mt", "interface_mo_msg", "tmp_si_sms_mt", logTable }) {
			con.createStatement().executeUpdate("delete from " + table);
		}
	}

	@After
	public void tearDown() throws Exception {
		con.close();
	}

	@Test
	public void moRoundsStorePendingMoButNotBlankMobile() throws Exception {
		// Three pending MO rows, the second of which has an empty mobile.
		con.createStatement().executeUpdate("insert into sms_langge_mo (destnumber, mobile, msgcontent) values "
				+ "('10657001', '13800000001', '你好'), ('10657002', '', 'blank'), ('10657003', '13800000003', 'third')");
		// Runs three rounds so that every pending row can be taken.
		for (int round = 0; round < 3; round++) {
			LnXxtSyncSms.main(new String[0]);
		}
		// The destination number is expected in both destnumber and servicenumber, with the
		// sender's mobile as srcnumber, and the blank-mobile row is not copied.
		assertEquals(Arrays.asList("13800000001|10657001|10657001", "13800000003|10657003|10657003"),
				TestDb.rows(con, "select srcnumber || '|' || destnumber || '|' || servicenumber from interface_mo_msg order by srcnumber"));
		ResultSet rs = con.createStatement().executeQuery(
				"select ismgmsgid, msgcontent from interface_mo_msg where srcnumber = '13800000001'");
		rs.next();
		// ismgmsgid must be 16 characters long, and msgcontent must hold the UTF-8 bytes of the
		// text.
		assertEquals(16, rs.getString(1).length());
		assertArrayEquals("你好".getBytes("UTF-8"), rs.getBytes(2));
		// All three rows, the blank-mobile one included, must be gone from sms_langge_mo.
		assertEquals(Arrays.asList(), TestDb.rows(con, "select msgid from sms_langge_mo"));
	}

	@Test
	public void mtRoundSendsTwoWaitingRowsLogsAndDeletesThem() throws Exception {
		// Three waiting rows with status 0: the first has a 12-digit source number and the second
		// has a null link id.
		con.createStatement().executeUpdate("insert into tmp_si_sms_mt (srcnumber, mobile, msgcontent, msgseqno, linkid, status) values "
				+ "('106575261234', '13900000001', '下行一', 's1', 'L1', 0), ('10657526', '13900000002', 'mt2', 's2', null, 0), "
				+ "('10657527', '13900000003', 'mt3', 's3', 'L3', 0)");
		LnXxtSyncSms.main(new String[0]);
		// One round takes only two rows, so s3 stays waiting with status 0.
		assertEquals(Arrays.asList("s3|0"), TestDb.rows(con, "select msgseqno || '|' || status from tmp_si_sms_mt"));
		// Sent rows move to the day's log table with status 2 and their full source number.
		assertEquals(Arrays.asList("s1|106575261234|2", "s2|10657526|2"),
				TestDb.rows(con, "select msgseqno || '|' || srcnumber || '|' || status from " + logTable + " order by msgseqno"));
		// In sms_langge_mt, source 106575261234 is expected as 1234, while 10657526 is unchanged
		// and s2 ends with an empty link id.
		assertEquals(Arrays.asList("s1|1234|13900000001|下行一|L1", "s2|10657526|13900000002|mt2|"), TestDb.rows(con,
				"select msgseqno || '|' || srcnumber || '|' || mobile || '|' || msgcontent || '|' || linkid from sms_langge_mt order by msgseqno"));
		// A second round takes the remaining row, which empties tmp_si_sms_mt and brings
		// sms_langge_mt to three rows.
		LnXxtSyncSms.main(new String[0]);
		assertEquals(Arrays.asList(), TestDb.rows(con, "select msgseqno from tmp_si_sms_mt"));
		assertEquals(3, TestDb.rows(con, "select msgseqno from sms_langge_mt").size());
	}

	@Test
	public void unreachableServiceFailsTheRoundAndLeavesMtWaiting() throws Exception {
		con.createStatement().executeUpdate("insert into tmp_si_sms_mt (srcnumber, mobile, msgcontent, msgseqno, status) values "
				+ "('10657526', '13900000001', 'mt1', 's1', 0)");
		SIConstant c = SIConstant.getConstant();
		String url = c.si_url;
		// Nothing is expected to answer on port 1 of localhost. The SIConstant shared by all tests
		// is changed, then restored in finally so that later tests reach the real address.
		c.si_url = "http://localhost:1/LnXxtSIInterface/services/SyncSmsService";
		try {
			LnXxtSyncSms.main(new String[0]);
			fail();
		} catch (Exception expected) {
		} finally {
			c.si_url = url;
		}
		// After the failed round the MT row is still waiting with status 0, and nothing was
		// logged.
		assertEquals(Arrays.asList("s1|0"), TestDb.rows(con, "select msgseqno || '|' || status from tmp_si_sms_mt"));
		assertEquals(Arrays.asList(), TestDb.rows(con, "select msgseqno from " + logTable));
	}

}
