/*
 * Reads pending downlink SMS (MT) rows from tmp_si_sms_mt and archives and deletes them once they
 * have been sent. select fetches at most two rows with status 0 and builds an MtBean for each. It
 * also batches an update that marks each row as status 2 with optime set. delSiMtByid copies the
 * sent rows into a log table chosen by the last digit of the day of month, then deletes them from
 * tmp_si_sms_mt.
 */
package si.cybevel.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import xxt.protocol.obj.v1_0.common.MtBean;

public class MtDAO extends BaseDAO {
	/**
	 * 查询短信下行
	 * @param con
	 * @return  MtBean[]
	 * @throws SQLException 
	 */
	public MtBean[] select(Connection con) throws SQLException{
		String sql = "select srcnumber,mobile,msgcontent,msgseqno,linkid from tmp_si_sms_mt where rownum<=2 and status=0";
		MtBean[] beanList = null;
		String upSql = "update tmp_si_sms_mt set status=2,optime=sysdate where msgseqno=?";
		PreparedStatement pstmt = null;
		try{
			// executeQuery commits the connection and returns an empty list on failure. A failed
			// read therefore ends in a null return rather than an exception.
			List valueList = executeQuery(con, sql);
			if(valueList != null && valueList.size() > 0){
				pstmt = con.prepareStatement(upSql);
				beanList = new MtBean[valueList.size()];
				MtBean bean = null;
				for(int i=0;i<valueList.size();i++){
					List value = (List)valueList.get(i);
					if(value != null && value.size() > 0){
						bean = new MtBean();
						Object src= value.get(0);
						String temp="";
						if(src!=null){
							 temp = src.toString();
							// Keeps what follows the first 8 characters, so a 12-character source
							// number keeps its last 4. A null source becomes an empty string.
							if(temp.length() > 8){
								temp = temp.substring(8,temp.length());
							}
						}
						bean.setSrcNumber(temp);
						// A null mobile, message or sequence number throws a NullPointerException
						// here, and the SQLException catch does not handle it.
						bean.setMobile(value.get(1).toString());
						bean.setMsg(value.get(2).toString());              
						bean.setMsgSeqno(value.get(3).toString());
						Object obj = value.get(4);
						bean.setLinkId(obj != null ? obj.toString():"");
						beanList[i] = bean;
						pstmt.setString(1,bean.getMsgSeqno());
						bean = null;
						pstmt.addBatch();
					}
				}
				// The status updates are batched but not committed here. The next commit on this
				// connection makes them permanent.
				pstmt.executeBatch();
				return beanList;
			}
		}catch(SQLException e){
			e.printStackTrace();
			throw new SQLException ("查询异网MT信息:"+e.getMessage());
		}finally{
			freeStatement(pstmt);
		}
		return beanList;
	}

	/**
	 * 短信同步成功，记录日志并删除临时表数据
	 * @param con
	 * @param mt
	 * @throws SQLException
	 */
	public static void delSiMtByid(Connection con,MtBean[] mt)throws SQLException{
		String addLog1 = "insert into log_si_sms_mt";
		String addLog2 = "(srcnumber, mobile, msgcontent, msgseqno, linkid, status, optime, opuser, createtime)(select srcnumber, mobile, msgcontent, msgseqno, linkid, status, optime, opuser, createtime from tmp_si_sms_mt where msgseqno in(";
		String delMt = "delete from tmp_si_sms_mt where msgseqno=?";
		String sql = "";
		PreparedStatement pstmt = null;
		if(mt != null && mt.length > 0){
			try{
				// 日志表按日期的个位数分表
				String num = "";
				SimpleDateFormat format = new SimpleDateFormat("dd"); 
				num = format.format(new Date());
				// The day's last digit is appended to the table name, so rows go to one of
				// log_si_sms_mt0 to log_si_sms_mt9.
				num = num.substring(num.length()-1);
				String tmp = "";
				List seqnos = new ArrayList();
				for(MtBean bean:mt){
					if(bean != null){
						// Adds one placeholder per non-null bean, and the trailing '0' literal
						// closes the list. Two beans therefore give in(?,?,'0')).
						tmp += "?,";
						seqnos.add(bean.getMsgSeqno());
					}
				}
				sql = addLog1+num+addLog2+tmp+"'0'))";
				PreparedStatement logStmt = null;
				try{
					logStmt = con.prepareStatement(sql);
					for(int i=0;i<seqnos.size();i++){
						logStmt.setString(i+1,(String)seqnos.get(i));
					}
					logStmt.executeUpdate();
					// This commit also makes earlier pending work on the connection permanent,
					// such as the status updates from select.
					con.commit();
				}catch(SQLException e){
					try{
						con.rollback();
					}catch(SQLException ex){
						throw ex;
					}
					throw e;
				}finally{
					freeStatement(logStmt);
				}
				
				pstmt = con.prepareStatement(delMt);
				for(MtBean bean:mt){
					if(bean != null){
						pstmt.setString(1,bean.getMsgSeqno());
						pstmt.addBatch();
					}
				}
				// The deletes are not committed here; the caller's commit makes them permanent.
				// The log insert, by contrast, is already committed.
				pstmt.executeBatch();
			}catch(SQLException e){
				e.printStackTrace();
				throw new SQLException ("记录异网MT同步成功后日志，并删除临时表中的数据:"+e.getMessage());
			}
		   finally{
			  freeStatement(pstmt);
		   }
		}
	}
}
