/*
 * Stores one uplink SMS (MO) in interface_mo_msg under an ID derived from the current time. insert
 * formats the time as yyyyMMddHHmmss and createMsg turns it into the ID. The row is then inserted
 * and committed at once; on failure the method rolls back and throws a new SQLException carrying
 * the message.
 */
package si.cybevel.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import xxt.protocol.obj.v1_0.common.MoBean;

public class MoDAO extends BaseDAO {	
	/**
	 * 插入MO短信上行数据
	 * @param con
	 * @param bean
	 * @return String 1-failed 0-successed
	 * @throws SQLException
	 */
	public String insert(Connection con,MoBean bean) throws SQLException {
		String result = "1";
		PreparedStatement pstmt = null;
		try {
			
			String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			String ismg = createMsg(now);
			String sql = "insert into interface_mo_msg (ismgmsgid,SEQNUM,SERVICENUMBER,SRCNUMBER,DESTNUMBER,MSGFORMAT,MSGCONTENT,COMMITTIME)" +
					"values(?,?,?,?,?,15,utl_raw.cast_to_raw(?),date_to_num(sysdate))";			
			pstmt = con.prepareStatement(sql);
			Object msgId = bean.getMsgId();
			pstmt.setString(1, ismg);
			pstmt.setString(2, msgId != null ? msgId.toString() : null);
			// String.valueOf turns a null value into the text "null". A null msgId, by contrast,
			// is bound above as SQL NULL.
			pstmt.setString(3, String.valueOf(bean.getDestNumber()));
			pstmt.setString(4, String.valueOf(bean.getMobile()));
			pstmt.setString(5, String.valueOf(bean.getDestNumber()));
			pstmt.setString(6, String.valueOf(bean.getMsg()));
			pstmt.executeUpdate();
			con.commit();
			result = "0";
		}catch (SQLException e) {
			try {
				con.rollback();
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			e.printStackTrace();
			throw new SQLException("获取到异网MO入数据库出现异常："+e.getMessage());
		} finally {
			freeStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * 由时间串（yyyyMMddHHmmss）生成消息ID
	 * @param temp
	 * @return
	 */
	 private  static String createMsg(String temp) {
	    // The first 10 characters (year to hour) are parsed as a decimal number, written in hex
	    // and padded to 8. The next 3 (the minutes and the tens digit of the seconds) are kept as
	    // they are. The final seconds digit is written in hex and padded to 5, so 7 becomes 00007.
	    // Parse errors print the exception and return the initial msg_id.
	    String msg_id = "";
	    String msg_head = "";
	    String msg_tail = "";
	    String msg_middle = "";
	    try {
	      msg_head = temp.substring(0, 10);
	      msg_middle = temp.substring(10, 13);
	      if (temp.length() > 13) {
	        msg_tail = temp.substring(13);
	        msg_tail = formatstring(Integer.toHexString(Integer.parseInt(msg_tail)), 5);
	      }
	      msg_head = formatstring(Long.toHexString(Long.parseLong(msg_head)), 8);
	      msg_id = (msg_head + msg_middle + msg_tail).toUpperCase();

	    }catch (Exception e) {
	      System.out.println(e);
	    }
	    return msg_id;
	  }
	  
	  /**
	   * Left-pads with zeros to strleng characters, so ("1f", 5) gives "0001f". Longer input is
	   * returned unchanged, and null stays null because addlen is then 0.
	   */
	  public static  String formatstring(String temp, int strleng) {
	    int addlen = 0;
	    if (temp != null) {
	      addlen = strleng - temp.length();
	    }
	    for (int i = 0; i < addlen; i++) {
	      temp = "0" + temp;
	    }
	    return temp;
	  }
	

}
