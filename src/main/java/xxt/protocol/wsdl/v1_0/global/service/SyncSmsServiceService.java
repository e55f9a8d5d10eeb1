/*
 * JAX-RPC client contract for the SMS service: it exposes the endpoint address and builds
 * SyncSmsService proxies, either for that address or for a given URL.
 */
package xxt.protocol.wsdl.v1_0.global.service;

public interface SyncSmsServiceService extends javax.xml.rpc.Service {
	public String getSyncSmsServiceAddress();

	public xxt.protocol.wsdl.v1_0.global.service.SyncSmsService getSyncSmsService() throws javax.xml.rpc.ServiceException;

	public xxt.protocol.wsdl.v1_0.global.service.SyncSmsService getSyncSmsService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
