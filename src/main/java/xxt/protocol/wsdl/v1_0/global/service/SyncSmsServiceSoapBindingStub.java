/*
 * Client proxy for the SMS sync service, in which both operations go through one private invoke.
 * syncMo sends a string and gets back a MoBean array, and syncMt sends an MtBean array and gets
 * back a string. Each request builds a fresh Axis Call from the endpoint and service given to the
 * constructor, registers the bean and array mappings, sets the RPC/encoded style and sends a
 * single IN parameter. A fault whose detail is a ServiceException is rethrown as that exception,
 * so callers can read its id and text.
 */
package xxt.protocol.wsdl.v1_0.global.service;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.utils.JavaUtils;

import xxt.protocol.obj.v1_0.common.MoBean;
import xxt.protocol.obj.v1_0.common.MtBean;
import xxt.protocol.obj.v1_0.common.ServiceException;

/**
 * Axis client stub for SyncSmsService, RPC/encoded, with the operations and types that
 * SyncSmsServiceSoapBindingSkeleton declares.
 */
public class SyncSmsServiceSoapBindingStub extends org.apache.axis.client.Stub implements SyncSmsService {
	/**
	 * Namespace of the operations and of the two array types, while the bean types sit under
	 * BEAN_NS. Both must agree with the service's type names for values to map.
	 */
	private static final String NS = "service.global.v1_0.wsdl.protocol.xxt";
	private static final String BEAN_NS = "http://common.v1_0.obj.protocol.xxt";

	/**
	 * Only stores the endpoint and service, and nothing is sent until an operation runs.
	 */
	public SyncSmsServiceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
		super.service = service;
		super.cachedEndpoint = endpointURL;
	}

	public MoBean[] syncMo(String json) throws RemoteException, ServiceException {
		return (MoBean[]) invoke("syncMo", "json", Constants.SOAP_STRING, String.class,
				new QName(NS, "ArrayOf_tns2_MoBean"), MoBean[].class, json);
	}

	public String syncMt(MtBean[] mt) throws RemoteException, ServiceException {
		return (String) invoke("syncMt", "mt", new QName(NS, "ArrayOf_tns2_MtBean"), MtBean[].class,
				Constants.SOAP_STRING, String.class, mt);
	}

	/**
	 * Every operation sends one parameter with no namespace and converts the reply to returnClass.
	 * For example, syncMt sends its MtBean array as element mt and returns the reply as a String.
	 */
	private Object invoke(String operation, String param, QName paramType, Class paramClass,
			QName returnType, Class returnClass, Object arg) throws RemoteException, ServiceException {
		Call call;
		try {
			call = _createCall();
		} catch (javax.xml.rpc.ServiceException e) {
			// Wraps a failure to create the Call in an AxisFault, which is a RemoteException, so
			// callers see one kind of failure.
			throw AxisFault.makeFault(e);
		}
		call.setTargetEndpointAddress(cachedEndpoint);
		call.setPortName(cachedPortName);
		// The mappings are registered on every request because each Call is new and starts without
		// them.
		call.registerTypeMapping(MoBean.class, new QName(BEAN_NS, "MoBean"),
				BeanSerializerFactory.class, BeanDeserializerFactory.class, false);
		call.registerTypeMapping(MtBean.class, new QName(BEAN_NS, "MtBean"),
				BeanSerializerFactory.class, BeanDeserializerFactory.class, false);
		call.registerTypeMapping(ServiceException.class, new QName(BEAN_NS, "ServiceException"),
				BeanSerializerFactory.class, BeanDeserializerFactory.class, false);
		// Each array factory is given its item type, so an encoded MoBean or MtBean array is
		// written as a SOAP array of that bean type.
		call.registerTypeMapping(MoBean[].class, new QName(NS, "ArrayOf_tns2_MoBean"),
				new ArraySerializerFactory(new QName(BEAN_NS, "MoBean"), null), new ArrayDeserializerFactory(), false);
		call.registerTypeMapping(MtBean[].class, new QName(NS, "ArrayOf_tns2_MtBean"),
				new ArraySerializerFactory(new QName(BEAN_NS, "MtBean"), null), new ArrayDeserializerFactory(), false);
		call.setEncodingStyle(Constants.URI_SOAP11_ENC);
		call.setOperationStyle(Style.RPC);
		call.setOperationUse(Use.ENCODED);
		call.setUseSOAPAction(true);
		// A SOAPAction header is sent, but it is empty.
		call.setSOAPActionURI("");
		call.setOperationName(new QName(NS, operation));
		call.addParameter(new QName("", param), paramType, paramClass, ParameterMode.IN);
		call.setReturnType(returnType, returnClass);
		try {
			// JavaUtils.convert coerces the deserialized value to the declared class, for instance
			// a generic object array into MoBean[].
			return JavaUtils.convert(call.invoke(new Object[] { arg }), returnClass);
		} catch (AxisFault fault) {
			// Only a fault whose detail was deserialized as ServiceException becomes that
			// exception, and any other fault propagates unchanged.
			if (fault.detail instanceof ServiceException) {
				throw (ServiceException) fault.detail;
			}
			throw fault;
		}
	}
}
