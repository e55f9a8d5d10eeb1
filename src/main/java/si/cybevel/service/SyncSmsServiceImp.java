/*
 * Connects the SOAP SMS service to stored procedures on a pooled database connection. syncMo calls
 * one procedure with input 0 to read a single message into out parameters. It keeps the message
 * only when both phone numbers are usable, then calls the same procedure again with that message's
 * id. syncMt runs a second procedure once for each non-null bean. Each call opens its own
 * connection and closes it before returning, and database failures are logged locally and to
 * ServiceLogCenterClient instead of being thrown.
 */
package si.cybevel.service;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import common.ConnPoolHandler;

import xxt.ice.ServiceLogCenterClient;
import xxt.protocol.obj.v1_0.common.MoBean;
import xxt.protocol.obj.v1_0.common.MtBean;
import xxt.protocol.obj.v1_0.common.ServiceException;
import xxt.protocol.wsdl.v1_0.global._interface.SyncSmsService;

/**
 * Implements both the plain and the Remote form of the service contract; the skeleton's
 * no-argument constructor creates this class.
 */
public class SyncSmsServiceImp implements SyncSmsService, xxt.protocol.wsdl.v1_0.global.service.SyncSmsService{
	private static final Log LOG = LogFactory.getLog(SyncSmsServiceImp.class);
	public MoBean[] syncMo(String json) throws ServiceException {
		// Starts as a one-element array whose slot stays null until the checks below pass; an
		// exception before that point leaves it so, and that array is what the method returns.
		MoBean[] moList=new MoBean[1];
		Connection con=ConnPoolHandler.getLnXxtConnection();
		String procedure = "{call sms_langge_to_139_mo(?,?,?,?,?)}";
		CallableStatement cstmt=null;
		CallableStatement cstmt1=null;
		try{
			cstmt = con.prepareCall(procedure);
			// The first call passes 0 as its only input; parameters 2 to 5 come back as text.
			cstmt.setInt(1, 0);
			cstmt.registerOutParameter(2, java.sql.Types.VARCHAR);// 上行服务号码
			cstmt.registerOutParameter(3, java.sql.Types.VARCHAR);// 用户号码
			cstmt.registerOutParameter(4, java.sql.Types.VARCHAR);// 上行短信内容
			cstmt.registerOutParameter(5, java.sql.Types.VARCHAR);// 短信id
			cstmt.execute();
			MoBean moBean=new MoBean();
			// getString returns null for a SQL NULL out parameter, so trim then throws
			// NullPointerException, which the generic catch handles.
			moBean.setDestNumber(cstmt.getString(2).trim());
			moBean.setMobile(cstmt.getString(3).trim());
			moBean.setMsg(cstmt.getString(4).trim());
			// The id arrives as text: " 42 " parses to 42, while non-numeric text throws
			// NumberFormatException into the generic catch.
			moBean.setMsgId(Integer.parseInt(cstmt.getString(5).trim()));
			LOG.info("destnumber:"+moBean.getDestNumber()+"-->mobile:"+moBean.getMobile()+"-->msg:"+moBean.getMsg()+
					"-->msgId:"+moBean.getMsgId());
			Object obj=moBean.getMobile();
			Object num=moBean.getDestNumber();
			// Both numbers must be non-null, non-empty and not the literal text "null"; a mobile
			// of "null" makes the method return null instead of an array.
			if(obj!=null&&!"".equals(obj)&&!"null".equals(obj)&&num!=null&&!"".equals(num)&&!"null".equals(num)){
				moList[0]=moBean;
			}else{
				moList=null;
			}
			// The second call reuses the same procedure with the id read by the first call, so it
			// must follow it; it runs even when the message was rejected above.
			cstmt1 = con.prepareCall(procedure);
			cstmt1.setInt(1, moBean.getMsgId());
			cstmt1.registerOutParameter(2, java.sql.Types.VARCHAR);// 上行服务号码
			cstmt1.registerOutParameter(3, java.sql.Types.VARCHAR);// 用户号码
			cstmt1.registerOutParameter(4, java.sql.Types.VARCHAR);// 上行短信内容
			cstmt1.registerOutParameter(5, java.sql.Types.VARCHAR);// 短信id
			cstmt1.execute();
		}catch(SQLException sqle){
			LOG.error("syncMo SQLException:"+sqle.getMessage());
			ServiceLogCenterClient.LogInterface(3, 2001, "MO", 2,
					sqle.getMessage(), json, sqle.getMessage());
		}catch(Exception e){
			LOG.error("syncMo Exception:"+e.getMessage());
			ServiceLogCenterClient.LogInterface(3, 2001, "MO", 2,
					e.getMessage(), json, e.getMessage());
		}finally{
			// Statements close before the connection; a failure closing one skips the later closes
			// in this block.
			try {
				if (cstmt != null){cstmt.close();}
				if (cstmt1 != null){cstmt1.close();}
				if (con != null){con.close();}
			} catch (SQLException e) {
				ServiceLogCenterClient.LogInterface(3, 2001, "MO", 2,
						e.getMessage(), json, e.getMessage());
			}
		}		
		return moList;
	}

	public String syncMt(MtBean[] mt) throws ServiceException {
		// "1" is returned only when mt is null; once the loop finishes the result is "0", even if
		// some beans failed in the database.
		String result="1";
		if(mt!=null){
			Connection con=ConnPoolHandler.getLnXxtConnection();
			try {
				StringBuffer buffer=new StringBuffer();
				for (MtBean mtBean : mt) {
					// Null elements are skipped without a database call.
					if(mtBean!=null){
						buffer.append("下发短信原号码:").append(mtBean.getSrcNumber()).append("&mobile_").append(mtBean.getMobile()).append("&msg_").append(mtBean.getMsg()).append("&msgSeqno_").append(mtBean.getMsgSeqno());
						String procedure = "{call sms_139_to_langge_mt(?,?,?,?,?)}";
						CallableStatement cstmt=null;
						// Each bean gets its own statement, closed in its own finally, so one
						// failing bean does not stop the rest.
						try {
							cstmt = con.prepareCall(procedure);
							cstmt.setString(1,mtBean.getSrcNumber());
							cstmt.setString(2,mtBean.getMobile());
							cstmt.setString(3,mtBean.getMsg());
							cstmt.setString(4,mtBean.getMsgSeqno());
							cstmt.setString(5,mtBean.getLinkId());
							cstmt.executeUpdate();
						} catch (SQLException sqle) {
							LOG.error("syncMt SQLException:"+sqle.getMessage());
							// The log payload covers the whole input array, not just the bean that
							// failed.
							ServiceLogCenterClient.LogInterface(3, 2002, "MT", 2,
									sqle.getMessage(), mtLogData(mt), sqle.getMessage());
						}finally{
							try{
								if(cstmt!=null){cstmt.close();}
							}catch (SQLException e){
								ServiceLogCenterClient.LogInterface(3, 2002, "MT", 2,
										e.getMessage(), mtLogData(mt), e.getMessage());
							}
						}
					}
				}
				result="0";
			} finally{
				// Errors while closing the connection are swallowed.
				try {
					if (con != null){
						con.close();
					}
				} catch (SQLException e) {}
			}		
		}
		return result;
	}

	/** 日志用的MT数据，最多2000个字符 */
	private static String mtLogData(MtBean[] mt){
		// Arrays.toString yields "null" for a null array and otherwise joins each element's
		// toString inside brackets.
		String data=Arrays.toString(mt);
		// A 3500-character string is cut to its first 2000 characters; a 40-character one is kept
		// whole.
		return data.substring(0, Math.min(2000, data.length()));
	}

}
