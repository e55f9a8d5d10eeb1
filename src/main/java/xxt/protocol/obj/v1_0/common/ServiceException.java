/*
 * SOAP fault that carries an id and a text, with the text also used as the fault message.
 */
package xxt.protocol.obj.v1_0.common;

/**
 * xxt SERVICE 接口 服务异常，id和text取自ServiceExpDefine
 */
public class ServiceException extends org.apache.axis.AxisFault {
	private String id;
	private String text;

	public ServiceException(String id, String text) {
		super(text);
		this.id = id;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	public String getText() {
		return text;
	}
}
