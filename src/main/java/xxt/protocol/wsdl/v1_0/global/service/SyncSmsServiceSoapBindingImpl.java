/*
 * Server-side implementation that only logs what it receives and does no other work. syncMo always
 * returns null, and syncMt always returns "0", whether the array is empty or not.
 */
package xxt.protocol.wsdl.v1_0.global.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import xxt.protocol.obj.v1_0.common.ServiceException;

public class SyncSmsServiceSoapBindingImpl implements SyncSmsService {
	private static final Log LOG = LogFactory.getLog(SyncSmsServiceSoapBindingImpl.class);
	
	public xxt.protocol.obj.v1_0.common.MoBean[] syncMo(java.lang.String json) throws java.rmi.RemoteException,ServiceException {
		// The request JSON is logged as received and otherwise ignored.
		LOG.info("SI-->MO-->request-->"+json);
		return null;
	}
	
	
	public java.lang.String syncMt(xxt.protocol.obj.v1_0.common.MtBean[] mt) throws java.rmi.RemoteException,ServiceException {
		if(mt!=null&&mt.length>0){
			// Each element is dereferenced, so a non-empty array must not contain null beans.
			for (xxt.protocol.obj.v1_0.common.MtBean m : mt) {
				LOG.info("sendMobile:"+m.getMobile()+"_srcNumber"+m.getSrcNumber()+"_context:"+m.getMsg()+"_MsgSeqno"+m.getMsgSeqno());
			}
			return "0";
		}else{
			// Null and empty arrays share this branch and its log line.
			LOG.info("SI-->MO-->request-->null");
			return "0";
		}
	}

}
