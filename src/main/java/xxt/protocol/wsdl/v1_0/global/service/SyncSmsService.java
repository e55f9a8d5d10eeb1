package xxt.protocol.wsdl.v1_0.global.service;

import java.rmi.Remote;
import java.rmi.RemoteException;

import xxt.protocol.obj.v1_0.common.MoBean;
import xxt.protocol.obj.v1_0.common.MtBean;
import xxt.protocol.obj.v1_0.common.ServiceException;

/**
 * xxt 短信上行下行接口
 */
public interface SyncSmsService extends Remote {

	/**
	 * 短信上行接口
	 * 
	 * @param json
	 *            字符串(信息同步接口输入参数)
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public MoBean[] syncMo(String json) throws RemoteException, ServiceException;

	/**
	 * 短信下行接口
	 * 
	 * @param mt
	 *            下行短信
	 * @return 处理结果代码
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public String syncMt(MtBean[] mt) throws RemoteException, ServiceException;
}
