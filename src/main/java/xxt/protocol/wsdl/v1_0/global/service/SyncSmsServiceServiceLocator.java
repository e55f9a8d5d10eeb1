/*
 * Axis client locator that builds SOAP binding stubs for SyncSmsService. It holds a mutable
 * endpoint address and a port name; getSyncSmsService, getPort and the setEndpointAddress methods
 * all read or change these two fields. An address change affects only stubs created afterwards,
 * because each stub is built from the address at the moment of the call.
 */
package xxt.protocol.wsdl.v1_0.global.service;

public class SyncSmsServiceServiceLocator extends org.apache.axis.client.Service implements xxt.protocol.wsdl.v1_0.global.service.SyncSmsServiceService {

	/**
	 * No-argument form uses the default Axis client configuration.
	 */
	public SyncSmsServiceServiceLocator() {
	}


	public SyncSmsServiceServiceLocator(org.apache.axis.EngineConfiguration config) {
		super(config);
	}

	public SyncSmsServiceServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
		super(wsdlLoc, sName);
	}

	// Use to get a proxy class for SyncSmsService
	private java.lang.String SyncSmsService_address = "http://localhost:8080/LnXxtSIInterface/services/SyncSmsService";

	/**
	 * Returns the current address, which setSyncSmsServiceEndpointAddress or setEndpointAddress
	 * may have replaced.
	 */
	public java.lang.String getSyncSmsServiceAddress() {
		return SyncSmsService_address;
	}

	// The WSDD service name defaults to the port name.
	private java.lang.String SyncSmsServiceWSDDServiceName = "SyncSmsService";

	public java.lang.String getSyncSmsServiceWSDDServiceName() {
		return SyncSmsServiceWSDDServiceName;
	}

	public void setSyncSmsServiceWSDDServiceName(java.lang.String name) {
		SyncSmsServiceWSDDServiceName = name;
	}

	/**
	 * The stored address is parsed on every call; a malformed one is wrapped in a ServiceException
	 * instead of being returned.
	 */
	public xxt.protocol.wsdl.v1_0.global.service.SyncSmsService getSyncSmsService() throws javax.xml.rpc.ServiceException {
		java.net.URL endpoint;
		try {
			endpoint = new java.net.URL(SyncSmsService_address);
		} catch (java.net.MalformedURLException e) {
			throw new javax.xml.rpc.ServiceException(e);
		}
		return getSyncSmsService(endpoint);
	}

	/**
	 * Any URL is accepted here, and the stub is labelled with the configured port name.
	 */
	public xxt.protocol.wsdl.v1_0.global.service.SyncSmsService getSyncSmsService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
		try {
			xxt.protocol.wsdl.v1_0.global.service.SyncSmsServiceSoapBindingStub _stub = new xxt.protocol.wsdl.v1_0.global.service.SyncSmsServiceSoapBindingStub(portAddress, this);
			_stub.setPortName(getSyncSmsServiceWSDDServiceName());
			return _stub;
		} catch (org.apache.axis.AxisFault e) {
			// An AxisFault while building the stub yields null, not an exception, so callers must
			// check the result.
			return null;
		}
	}

	public void setSyncSmsServiceEndpointAddress(java.lang.String address) {
		SyncSmsService_address = address;
	}


	/**
	 * For the given interface, get the stub implementation.
	 * If this service has no port for the given interface,
	 * then ServiceException is thrown.
	 */
	@SuppressWarnings("unchecked")
	public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
		// Unlike the method above, this path wraps every failure, including a bad address, in a
		// ServiceException.
		try {
			// Matches SyncSmsService or any subinterface of it; a null class makes
			// isAssignableFrom throw, and the catch below wraps that too.
			if (xxt.protocol.wsdl.v1_0.global.service.SyncSmsService.class.isAssignableFrom(serviceEndpointInterface)) {
				xxt.protocol.wsdl.v1_0.global.service.SyncSmsServiceSoapBindingStub _stub = new xxt.protocol.wsdl.v1_0.global.service.SyncSmsServiceSoapBindingStub(new java.net.URL(SyncSmsService_address), this);
				_stub.setPortName(getSyncSmsServiceWSDDServiceName());
				return _stub;
			}
		} catch (java.lang.Throwable t) {
			throw new javax.xml.rpc.ServiceException(t);
		}
		throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
	}

	/**
	 * For the given interface, get the stub implementation.
	 * If this service has no port for the given interface,
	 * then ServiceException is thrown.
	 */
	@SuppressWarnings("unchecked")
	public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
		// Without a port name, lookup falls back to the interface alone.
		if (portName == null) {
			return getPort(serviceEndpointInterface);
		}
		java.lang.String inputPortName = portName.getLocalPart();
		// Only the local part is compared, so the namespace of portName is ignored here.
		if ("SyncSmsService".equals(inputPortName)) {
			return getSyncSmsService();
		} else {
			// For any other name the stub is built by interface and then relabelled with the
			// caller's full QName.
			java.rmi.Remote _stub = getPort(serviceEndpointInterface);
			((org.apache.axis.client.Stub) _stub).setPortName(portName);
			return _stub;
		}
	}

	public javax.xml.namespace.QName getServiceName() {
		return new javax.xml.namespace.QName("service.global.v1_0.wsdl.protocol.xxt", "SyncSmsServiceService");
	}

	/**
	 * Filled on the first getPorts call and reused after that.
	 */
	private java.util.HashSet ports = null;
	
	@SuppressWarnings("unchecked")
	public java.util.Iterator getPorts() {
		if (ports == null) {
			ports = new java.util.HashSet();
			// Holds one entry: the service port under the service namespace.
			ports.add(new javax.xml.namespace.QName("service.global.v1_0.wsdl.protocol.xxt", "SyncSmsService"));
		}
		return ports.iterator();
	}

	/**
	 * Set the endpoint address for the specified port name.
	 */
	public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
		// Only the port named exactly "SyncSmsService" can be redirected; any other name throws.
		if ("SyncSmsService".equals(portName)) {
			setSyncSmsServiceEndpointAddress(address);
		} else { // Unknown Port Name
			throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
		}
	}

	/**
	 * Set the endpoint address for the specified port name.
	 */
	public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
		// Delegates with the local part only; a null QName throws NullPointerException here.
		setEndpointAddress(portName.getLocalPart(), address);
	}

}
