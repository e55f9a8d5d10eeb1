package xxt.protocol.wsdl.v1_0.global._interface;

import xxt.protocol.obj.v1_0.common.MoBean;
import xxt.protocol.obj.v1_0.common.MtBean;
import xxt.protocol.obj.v1_0.common.ServiceException;

/**
 * 短信上行下行接口
 */
public interface SyncSmsService {
	/**
	 * 信息同步接口
	 * 
	 * @param json
	 *            MO JSON字符串
	 * @throws ServiceException
	 */
	public MoBean[] syncMo(String json) throws ServiceException;

	/**
	 * 信息同步接口
	 * 
	 * @param mtBean
	 *            MT BEAN
	 * @throws ServiceException
	 */
	public String syncMt(MtBean[] mtBean) throws ServiceException;
	
}
