/*
 * Shared JDBC helpers for the DAOs: a query that returns rows as lists of strings, a single
 * update, a batch of integer-bound rows, and close methods that skip null and log close errors.
 * Each execute helper commits the caller's connection on success and rolls it back on
 * SQLException. That commit or rollback also applies to any earlier pending work on the same
 * connection.
 */
package si.cybevel.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import util.SIConstant;

public abstract class BaseDAO {
	private static final Log LOG = LogFactory.getLog(BaseDAO.class);
	static SIConstant consta = null;
	static{
		consta = SIConstant.getConstant();
	}
	
	/**
	 * On SQLException the SQL is logged, the connection is rolled back, and the empty list created
	 * before the query is returned. Callers therefore see a failure the same way as no rows.
	 */
	public List executeQuery(Connection con ,String sql){ 
		Statement  stmt = null;
		ResultSet  rs = null;
		List list = null;
		try{
			list = new ArrayList();
			stmt = con.createStatement();			
		    rs = stmt.executeQuery (sql);
		    con.commit();
		    list	 = getListValue(rs); 	
		}catch(SQLException e){
			LOG.error("executeQuery:"+e.getMessage());
			LOG.error( sql );		
		try{
			con.rollback();
		}catch(SQLException ex){
			LOG.error(ex.getMessage());			
		}
		}finally{
			freeResult(rs);
			freeStatement(stmt);
		}
		return list ;		
	}
	
	/**
	 * 执行update/insert/delete
	 * @param con
	 * @param sql
	 * @return 0-有记录受影响 1-无记录受影响
	 * @throws SQLException 
	 */
	public static int executeUpdate (Connection con,String sql) throws SQLException{
		Statement pstmt = null;
		// Result code: 0 when at least one row changed and 1 when none did, so an update matching
		// no rows returns 1. On failure the method rolls back and rethrows. If the rollback itself
		// fails, that exception is thrown instead.
		int flag = 1;
		try{
			pstmt = con.createStatement();
		    int count = pstmt.executeUpdate (sql);
		    con.commit();
		    if(count>0){
		    	flag = 0;
		    }	    
		}catch(SQLException e){			
			try{
				con.rollback();
			}catch(SQLException ex){
				LOG.error(ex.getMessage());
				throw ex;
			}	
			LOG.error(e.getMessage());
			throw e;
		}finally{
			freeStatement(pstmt);
		}
		return flag;
	}
	

 /**
  * 批量执行insert/delete
  * @param con
  * @param sql
  * @param listValue
  * @return
  * @throws SQLException
  * @throws Exception
  */
	public int executeBatch(Connection con,String sql,List listValue) throws SQLException,Exception{		
		// Stays 1 unless the batch runs and commits. An SQLException is rolled back and reported
		// only by returning 1. Other exceptions, such as a NumberFormatException from a
		// non-numeric value, are rethrown.
		int flag = 1;
		PreparedStatement pstmt = null;
		try{ 
			int rowCount=listValue.size();
			pstmt = con.prepareStatement(sql);
			for(int i=0;i<rowCount;i++){
				// Each element is one row list whose values are bound in order as ints via
				// toString and parseInt. For example, [3, "7"] binds 3 to parameter 1 and 7 to
				// parameter 2.
				List value=(List)listValue.get(i);
				for(int j=0;j<value.size();j++){
					pstmt.setInt(j+1,Integer.parseInt(value.get(j).toString()));
				}
				pstmt.addBatch();
			}
			pstmt.executeBatch();			
			con.commit();
			flag = 0;	
		}catch(SQLException e){
			try{
				con.rollback();
			}catch(SQLException ex){
				System.out.println(e.getMessage());
				throw ex;
			}
			LOG.error("executeBatch:"+e.getMessage());
		}catch(Exception e){
			LOG.error(e.getMessage());
			throw e;
		}
		finally{
			freePreStat(pstmt) ;
		}
		return flag;
	}
	
	/**
	 * 将ResultSet中的记录放入List中，每行为一个List
	 * @param rs
	 * @return
	 */
	public static List getListValue(ResultSet rs){
		// Values are read with getString by 1-based column index, giving columnCount strings per
		// row, with null for SQL NULL. An SQLException drops the rows already read and returns an
		// empty list.
		List list = new ArrayList();
		try{
			ResultSetMetaData metaData = rs.getMetaData();
			int columnCount = metaData.getColumnCount();			
			while (rs.next()) {
				List value = new ArrayList();
				for(int i=0;i<columnCount;i++){
					value.add(rs.getString(i+1));
				}
				list.add(value);
			}		
		}catch(SQLException e){
			LOG.error("getListValue:"+e.getMessage());
			return new ArrayList();
		}
		return list;	
	}
		
	/**
	 * 回收Connection
	 * @param con
	 */
	private void freeCon(Connection con){
		try {
			if(con != null && (! con.isClosed())){
				con.close();
			}
		} catch (SQLException e) {
			LOG.error("关闭Connection出错:"+e.getMessage());		
		}
	}
		
	/**
	 * 回收PreparedStatement
	 * @param stat
	 */
	private void freePreStat(PreparedStatement stat){
		if(stat != null){
			try {
				stat.close();
			} catch (SQLException ex) {		
				LOG.error("关闭PreparedStatemetn出错:"+ex.getMessage());
			}
		}
	}
		
	/**
	 * 回收Statement
	 * @param stmt
	 */
	public static void freeStatement(Statement stmt){
		if(stmt != null){
			try {
				stmt.close();
			} catch (SQLException ex) {		
				LOG.error("关闭Statement出错:"+ex.getMessage());
			}
		}
	}
	
	/**
	 * 回收ResultSet
	 * @param rs
	 */
     public void freeResult(ResultSet rs){		
		if(rs != null){
			try {
				rs.close();
			} catch (SQLException ex) {
				LOG.error("关闭ResultSet出错:"+ex.getMessage());
			}			
		}			
	}
		
		/**
		 * 释放connection  statement resultset
		 * @param tcon
		 * @param stmt
		 * @param rs
		 */
		public void freeAll(Connection tcon,Statement stmt,ResultSet rs){
			// Closes the result set, then the statement, then the connection. Each step skips
			// null.
			freeResult(rs);
			freeStatement(stmt);
			freeCon(tcon);
		}
	

}
