/*
 * Integration tests that call the deployed SyncSmsService through the locator and stub, seeding
 * and clearing sms_langge_mo and sms_langge_mt directly. They check that syncMo hands out pending
 * MO one at a time and null when none remain, and that syncMt stores each MtBean and answers "0".
 * They also check that the locator's generic getPort works and that an unknown port name is
 * rejected.
 */
package xxt.protocol.wsdl.v1_0.global.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import util.TestDb;
import xxt.protocol.obj.v1_0.common.MoBean;
import xxt.protocol.obj.v1_0.common.MtBean;

/** Against the web application that the build starts at the locator's default address. */
public class SyncSmsServiceIT {
	private Connection con;

	@Before
	public void setUp() throws Exception {
		con = TestDb.connect();
		con.createStatement().executeUpdate("delete from sms_langge_mo");
		con.createStatement().executeUpdate("delete from sms_langge_mt");
	}

	@After
	public void tearDown() throws Exception {
		con.close();
	}

	@Test
	public void syncMoAnswersPendingMoOneByOneThenNull() throws Exception {
		con.createStatement().executeUpdate("insert into sms_langge_mo (destnumber, mobile, msgcontent) values "
				+ "('10657001', '13800000001', '你好'), ('10657002', '13800000002', 'second')");
		SyncSmsService service = new SyncSmsServiceServiceLocator().getSyncSmsService();
		// The json argument is sent empty. Although the reply is an array, each call is expected
		// to return one row, in insert order.
		MoBean[] first = service.syncMo("");
		assertEquals(1, first.length);
		assertEquals("10657001", first[0].getDestNumber());
		assertEquals("13800000001", first[0].getMobile());
		assertEquals("你好", first[0].getMsg());
		assertEquals("13800000002", service.syncMo("")[0].getMobile());
		// With both rows taken, the reply is null rather than an empty array.
		assertNull(service.syncMo(""));
	}

	@Test
	public void syncMtStoresEachMessage() throws Exception {
		SyncSmsService service = new SyncSmsServiceServiceLocator().getSyncSmsService();
		// Answers "0" for a stored batch, and short source numbers like 1234 are stored as given.
		assertEquals("0", service.syncMt(new MtBean[] { mt("1234", "s1"), mt("5678", "s2") }));
		assertEquals(Arrays.asList("1234|13900000001|下行s1|s1|Ls1", "5678|13900000001|下行s2|s2|Ls2"), TestDb.rows(con,
				"select srcnumber || '|' || mobile || '|' || msgcontent || '|' || msgseqno || '|' || linkid from sms_langge_mt order by msgseqno"));
	}

	@Test
	public void locatorPortAnswersNullArrayWithOne() throws Exception {
		SyncSmsServiceServiceLocator locator = new SyncSmsServiceServiceLocator();
		// Setting an address under the known port name is accepted.
		locator.setEndpointAddress("SyncSmsService", locator.getSyncSmsServiceAddress());
		SyncSmsService port = (SyncSmsService) locator.getPort(SyncSmsService.class);
		// A null array is answered with "1".
		assertEquals("1", port.syncMt(null));
		try {
			// An unknown port name throws javax.xml.rpc.ServiceException.
			locator.setEndpointAddress("OtherService", locator.getSyncSmsServiceAddress());
			fail();
		} catch (javax.xml.rpc.ServiceException expected) {
		}
	}


	/**
	 * Builds an MtBean whose text and link id come from seqno. For example, s1 gives 下行s1 and Ls1,
	 * which matches the rows expected above.
	 */
	private static MtBean mt(String srcNumber, String seqno) {
		MtBean bean = new MtBean();
		bean.setSrcNumber(srcNumber);
		bean.setMobile("13900000001");
		bean.setMsg("下行" + seqno);
		bean.setMsgSeqno(seqno);
		bean.setLinkId("L" + seqno);
		return bean;
	}
}
