/*
 * Axis server skeleton for the SMS service. A static block, run once per class load, describes the
 * two operations, syncMo and syncMt: their parameter, return type and the ServiceException fault.
 * These descriptions are kept both as a list in registration order and as a name-to-list map for
 * lookup. Each instance forwards calls unchanged to an implementation chosen at construction.
 */
package xxt.protocol.wsdl.v1_0.global.service;

import xxt.protocol.obj.v1_0.common.MoBean;
import xxt.protocol.obj.v1_0.common.ServiceException;

public class SyncSmsServiceSoapBindingSkeleton implements SyncSmsService, org.apache.axis.wsdl.Skeleton {
	/**
	 * The target that every call is forwarded to, fixed for the skeleton's lifetime.
	 */
	private SyncSmsService impl;

	/**
	 * Maps an operation name to a List of OperationDesc; it is static and shared by all instances.
	 */
	private static java.util.Map _myOperations = new java.util.Hashtable();
	/**
	 * The same descriptors in registration order, syncMo first.
	 */
	private static java.util.Collection _myOperationsList = new java.util.ArrayList();

	/**
	 * Returns List of OperationDesc objects with this name
	 */
	public static java.util.List getOperationDescByName(java.lang.String methodName) {
		// Returns null for a name that was never registered.
		return (java.util.List) _myOperations.get(methodName);
	}

	/**
	 * Returns Collection of OperationDescs
	 */
	public static java.util.Collection getOperationDescs() {
		return _myOperationsList;
	}

	static {
		org.apache.axis.description.OperationDesc _oper;
		org.apache.axis.description.FaultDesc _fault;
		org.apache.axis.description.ParameterDesc[] _params;
		// syncMo takes one input parameter, "json", encoded as a SOAP string.
		_params = new org.apache.axis.description.ParameterDesc[] { 
				new org.apache.axis.description.ParameterDesc(
						new javax.xml.namespace.QName("", "json"), 
						org.apache.axis.description.ParameterDesc.IN,
						new javax.xml.namespace.QName("http://schemas.xmlsoap.org/soap/encoding/", "string"), java.lang.String.class, 
						false, false) };
		// The result travels in an element named syncMoReturn, typed as an array of MoBean.
		_oper = new org.apache.axis.description.OperationDesc("syncMo", _params, new javax.xml.namespace.QName("", "syncMoReturn"));
		_oper.setReturnType(new javax.xml.namespace.QName("service.global.v1_0.wsdl.protocol.xxt", "ArrayOf_tns2_MoBean"));
		_oper.setElementQName(new javax.xml.namespace.QName("service.global.v1_0.wsdl.protocol.xxt", "syncMo"));
		_oper.setSoapAction("");
		_myOperationsList.add(_oper);
		// The list is created on first use, so a second operation with the same name would join
		// the same list.
		if (_myOperations.get("syncMo") == null) {
			_myOperations.put("syncMo", new java.util.ArrayList());
		}
		((java.util.List) _myOperations.get("syncMo")).add(_oper);
		// Maps the ServiceException class to the fault element and its XML type, so Axis can
		// serialize it.
		_fault = new org.apache.axis.description.FaultDesc();
		_fault.setName("ServiceException");
		_fault.setQName(new javax.xml.namespace.QName("service.global.v1_0.wsdl.protocol.xxt", "fault"));
		_fault.setClassName("xxt.protocol.obj.v1_0.common.ServiceException");
		_fault.setXmlType(new javax.xml.namespace.QName("http://common.v1_0.obj.protocol.xxt", "ServiceException"));
		_oper.addFault(_fault);

		// syncMt takes one input parameter, "mt", typed as an array of MtBean.
		_params = new org.apache.axis.description.ParameterDesc[] { 
				new org.apache.axis.description.ParameterDesc(
						new javax.xml.namespace.QName("", "mt"), 
						org.apache.axis.description.ParameterDesc.IN, 
						new javax.xml.namespace.QName("service.global.v1_0.wsdl.protocol.xxt", "ArrayOf_tns2_MtBean"), xxt.protocol.obj.v1_0.common.MtBean[].class, 
						false, false) };
		// Its result travels as a SOAP string in syncMtReturn.
		_oper = new org.apache.axis.description.OperationDesc("syncMt", _params, new javax.xml.namespace.QName("", "syncMtReturn"));
		_oper.setReturnType(new javax.xml.namespace.QName("http://schemas.xmlsoap.org/soap/encoding/", "string"));
		_oper.setElementQName(new javax.xml.namespace.QName("service.global.v1_0.wsdl.protocol.xxt", "syncMt"));
		_oper.setSoapAction("");
		_myOperationsList.add(_oper);
		if (_myOperations.get("syncMt") == null) {
			_myOperations.put("syncMt", new java.util.ArrayList());
		}
		((java.util.List) _myOperations.get("syncMt")).add(_oper);
		// syncMt gets its own fault descriptor, with the same settings as syncMo's.
		_fault = new org.apache.axis.description.FaultDesc();
		_fault.setName("ServiceException");
		_fault.setQName(new javax.xml.namespace.QName("service.global.v1_0.wsdl.protocol.xxt", "fault"));
		_fault.setClassName("xxt.protocol.obj.v1_0.common.ServiceException");
		_fault.setXmlType(new javax.xml.namespace.QName("http://common.v1_0.obj.protocol.xxt", "ServiceException"));
		_oper.addFault(_fault);
	}

	/**
	 * Without an argument, calls go to SyncSmsServiceImp. The other constructor lets
	 * any SyncSmsService be supplied.
	 */
	public SyncSmsServiceSoapBindingSkeleton() {
		this.impl = new si.cybevel.service.SyncSmsServiceImp();
	}

	/**
	 * impl is not checked for null, so a null argument fails only on the first call.
	 */
	public SyncSmsServiceSoapBindingSkeleton(SyncSmsService impl) {
		this.impl = impl;
	}

	public MoBean[] syncMo(String json) throws java.rmi.RemoteException,ServiceException {
		// Pass-through: the result and any exception from impl reach Axis unchanged.
		xxt.protocol.obj.v1_0.common.MoBean[] ret = impl.syncMo(json);
		return ret;
	}

	public java.lang.String syncMt(xxt.protocol.obj.v1_0.common.MtBean[] mt) throws java.rmi.RemoteException,ServiceException {
		// Same pass-through as syncMo; the returned string is the SOAP result.
		java.lang.String ret = impl.syncMt(mt);
		return ret;
	}
}
