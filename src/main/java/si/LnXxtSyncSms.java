/*
 * Runs one SMS synchronisation round against a connection opened with the SIConstant settings.
 * syncMo pulls uplink (MO) messages from the SyncSmsService at si_url and inserts each one through
 * MoDAO. MtDAO.select then takes pending downlink (MT) rows. syncMt pushes those rows to the same
 * service, and when the service answers "0" it archives and deletes them through
 * MtDAO.delSiMtByid. Errors in either step are logged and rethrown as a plain Exception that
 * carries only the message.
 */
package si;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

import si.cybevel.dao.MoDAO;
import si.cybevel.dao.MtDAO;

import util.SIConstant;

import xxt.protocol.obj.v1_0.common.MoBean;
import xxt.protocol.obj.v1_0.common.MtBean;
import xxt.protocol.wsdl.v1_0.global.service.SyncSmsService;
import xxt.protocol.wsdl.v1_0.global.service.SyncSmsServiceServiceLocator;

public class LnXxtSyncSms {

	private static Logger LOG = Logger.getLogger(LnXxtSyncSms.class);

	/**
	 * 同步一轮：先MO上行，再MT下行
	 */
	public static void main(String[] args) throws Exception {
		SIConstant consta = SIConstant.getConstant();
		Class.forName(consta.lnxxt_core_driverName);
		Connection con = DriverManager.getConnection(consta.lnxxt_core_url,
				consta.lnxxt_core_user, consta.lnxxt_core_password);
		try {
			// With autocommit off, the status updates made by MtDAO.select and the delete batch in
			// delSiMtByid stay pending until some commit. The commit below covers whatever the
			// DAOs left open.
			con.setAutoCommit(false);
			syncMo(con);
			// MO sync runs first. If it throws, no MT rows are selected or sent, and the commit is
			// skipped.
			syncMt(con, new MtDAO().select(con));
			con.commit();
		} finally {
			con.close();
		}
	}

	/**
	 * 
	 * 同步获取到的MO上行内容
	 * 
	 * @param con
	 * @return
	 * @throws Exception
	 */
	private static MoBean[] syncMo(Connection con) throws Exception {
		URL url = null;
		SyncSmsService service = null;
		MoBean[] moBean = null;
		try {
			url = new URL(SIConstant.getConstant().si_url);
			SyncSmsServiceServiceLocator locat = new SyncSmsServiceServiceLocator();
			service = locat.getSyncSmsService(url);
			moBean = service.syncMo("");
			if (moBean != null && moBean.length > 0) {
				MoDAO moDao = new MoDAO();
				// Null entries are skipped. Each insert commits on its own, so an exception
				// part-way through leaves the earlier messages stored.
				for (MoBean bean : moBean) {
					if (bean != null) {
						LOG.info("mo-->destnumber:" + bean.getDestNumber()
								+ "-->mobile:" + bean.getMobile() + "-->msg:"
								+ bean.getMsg() + "-->msgId:" + bean.getMsgId());
						moDao.insert(con, bean);
					}
				}
				return moBean;
			}
			return moBean;
		} catch (MalformedURLException e) {
			LOG.error("MalformedURLException:" + e.getMessage());
			throw new Exception(e.getMessage());
		} catch (ServiceException e) {
			LOG.error("ServiceException:" + e.getMessage());
			throw new Exception(e.getMessage());
		} catch (xxt.protocol.obj.v1_0.common.ServiceException e) {
			LOG.error("ServiceException:" + e.getText());
			throw new Exception(e.getMessage());
		} catch (RemoteException e) {
			LOG.error("RemoteException:" + e.getMessage());
			throw new Exception(e.getMessage());
		} catch (Exception e) {
			LOG.error("Exception:" + e.getMessage());
			throw new Exception(e.getMessage());
		}

	}

	/**
	 * 同步获取到的MT下行内容
	 * 
	 * @param con
	 *            数据库链接
	 * @param mt
	 *            下行数据
	 * @throws Exception
	 */
	public static String syncMt(Connection con, MtBean[] mt) throws Exception {
		// Starts as "1", so a null or empty mt array returns "1" without calling the service.
		String result = "1";
		if (mt != null && mt.length > 0) {
			URL url = null;

			SyncSmsService service = null;
			try {
				url = new URL(SIConstant.getConstant().si_url);
				SyncSmsServiceServiceLocator locat = new SyncSmsServiceServiceLocator();
				service = locat.getSyncSmsService(url);
				result = service.syncMt(mt);
				// Only "0" archives and deletes the rows. Any other answer leaves them in
				// tmp_si_sms_mt with the status that MtDAO.select gave them.
				if (result.equals("0")) {
					MtDAO.delSiMtByid(con, mt);
				}

			} catch (MalformedURLException e) {
				LOG.error("MalformedURLException:" + e.getMessage());
				throw new Exception(e.getMessage());

			} catch (ServiceException e) {
				LOG.error("ServiceException:" + e.getMessage());
				throw new Exception(e.getMessage());

			} catch (xxt.protocol.obj.v1_0.common.ServiceException e) {
				LOG.error("ServiceException:" + e.getText());
				throw new Exception(e.getMessage());

			} catch (RemoteException e) {
				LOG.error("RemoteException:" + e.getMessage());
				throw new Exception(e.getMessage());

			} catch (Exception e) {

				LOG.error("RemoteException:" + e.getMessage());
				throw new Exception(e.getMessage());
			} finally {
				// Runs in finally, so each message is logged with whatever result holds at that
				// point. That is still "1" if the call failed before the service answered.
				if (mt != null && mt.length > 0) {
					for (MtBean m : mt) {
						LOG.info("si-->mt-->result:" + result + "_sendMobile:"
								+ m.getMobile() + "_srcNumber"
								+ m.getSrcNumber() + "_context:" + m.getMsg()
								+ "_MsgSeqno" + m.getMsgSeqno());
					}
				} else {
					LOG.info("si-->mt-->result:" + result + "_无短信下行数据.");
				}
			}
		}
		return result;

	}

}
