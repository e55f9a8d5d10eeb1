/*
 * Hands out connections from the data source bound at java:comp/env/jdbc/lnxxt through JNDI, and
 * closes them again. Both methods log failures instead of throwing, so a failed lookup shows up
 * only as a null connection.
 */
package common;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConnPoolHandler {
	
	private static final Log LOG = LogFactory.getLog(ConnPoolHandler.class);
	/**
	 * 获取连接池中的连接（jdbc/lnxxt）
	 * @return 连接，失败时为null
	 */
	public static Connection getLnXxtConnection(){
		//data table connection
		Connection con = null;
		DataSource ds = null;
		try{
			Context ctx = new InitialContext();
			ds = (DataSource)ctx.lookup("java:comp/env/jdbc/lnxxt");
			con = ds.getConnection ();
			LOG.info("连接池链接为："+con);
		}catch(NamingException e){
			LOG.error("NamingException:"+e.getMessage());
		}catch (SQLException e) {
			LOG.error("SQLException:"+e.getMessage());
		}catch (Exception e) {
			LOG.error("Exception:"+e.getMessage());
		}
	// This is null after any failure in the lookup or in getConnection, so callers must check it
	// before use.
	return con;
	}
	
	/**
	 * 关闭数据库连接
	 * @param con
	 */
	public static void closeConn(Connection con){
		try{
			if(con!=null){
				con.close();
			}
		}catch(Exception e){
			LOG.error("system Err:"+e.getMessage());
		}
	}
}
