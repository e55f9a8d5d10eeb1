/*
 * Test helpers that open a new connection from the URL, user and password in SIConstant, and read
 * a query's first column as strings. Callers own the connection, and rows leaves its statement and
 * result set open.
 */
package util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** The client's database, as the tests reach it. */
public final class TestDb {

	public static Connection connect() throws SQLException {
		SIConstant c = SIConstant.getConstant();
		return DriverManager.getConnection(c.lnxxt_core_url, c.lnxxt_core_user, c.lnxxt_core_password);
	}

	/** The first column of each row. */
	public static List<String> rows(Connection con, String sql) throws SQLException {
		List<String> rows = new ArrayList<String>();
		ResultSet rs = con.createStatement().executeQuery(sql);
		while (rs.next()) {
			// A SQL null becomes a null entry in the list.
			rows.add(rs.getString(1));
		}
		return rows;
	}
}
