/*
 * Fixes how the BaseDAO helpers, used here through MtDAO, report results and commit work. With
 * autocommit off, a rollback afterwards shows what the helpers committed themselves, and queries
 * of failed statements show what they rolled back. Success and failure come back as 0 and 1 rather
 * than row counts, except that executeUpdate throws on bad SQL.
 */
package si.cybevel.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import util.TestDb;

public class BaseDAOTest {
	private Connection con;
	private final MtDAO dao = new MtDAO();

	@Before
	public void setUp() throws Exception {
		con = TestDb.connect();
		// Autocommit is off, so the later rollback tells committed work from uncommitted work.
		con.setAutoCommit(false);
		BaseDAO.executeUpdate(con, "delete from tmp_si_sms_mt");
	}

	@Test
	public void helpersCommitTheirWorkAndReportIt() throws Exception {
		// Inserts two rows in one batch, with 0 as the success code.
		assertEquals(0, dao.executeBatch(con, "insert into tmp_si_sms_mt (msgseqno, status) values (?, ?)",
				Arrays.asList(Arrays.asList("7", "0"), Arrays.asList("8", "1"))));
		assertEquals(0, BaseDAO.executeUpdate(con, "update tmp_si_sms_mt set status = 2 where msgseqno = '7'"));
		// An update that matches no row returns 1, not a row count.
		assertEquals(1, BaseDAO.executeUpdate(con, "update tmp_si_sms_mt set status = 2 where msgseqno = '9'"));
		// This rollback undoes nothing, which proves the batch and the first update were already
		// committed.
		con.rollback();
		assertEquals(Arrays.asList(Arrays.asList("7", "2"), Arrays.asList("8", "1")),
				dao.executeQuery(con, "select msgseqno, status from tmp_si_sms_mt order by msgseqno"));
		// freeAll still closes the connection when the statement and result set are null.
		dao.freeAll(con, null, null);
		assertTrue(con.isClosed());
	}

	@Test
	public void failingSqlIsRolledBack() throws Exception {
		// A batch naming an unknown column returns 1 instead of throwing.
		assertEquals(1, dao.executeBatch(con, "insert into tmp_si_sms_mt (msgseqno, no_such_column) values (?, ?)",
				Arrays.asList(Arrays.asList("7", "0"))));
		// A failing query yields an empty list.
		assertEquals(Arrays.asList(), dao.executeQuery(con, "select no_such_column from tmp_si_sms_mt"));
		con.createStatement().executeUpdate("insert into tmp_si_sms_mt (msgseqno) values ('7')");
		try {
			// executeUpdate throws instead, and the uncommitted row inserted just before must be
			// gone afterwards, which shows a rollback happened.
			BaseDAO.executeUpdate(con, "update tmp_si_sms_mt set no_such_column = 1");
			fail();
		} catch (SQLException expected) {
		}
		assertEquals(Arrays.asList(), dao.executeQuery(con, "select msgseqno from tmp_si_sms_mt"));
		con.close();
	}
}
