/*
 * Serializable bean for one uplink SMS: the number it was sent to, the sender's mobile, the text
 * and an int id. SyncSmsServiceSoapBindingStub maps it with Axis bean serializers, so the getter
 * and setter names set the element names on the wire.
 */
package xxt.protocol.obj.v1_0.common;

/**
 * MO短信上行
 */
public class MoBean implements java.io.Serializable {
	private String destNumber;
	private String mobile;
	private String msg;
	private int msgId;

	public String getDestNumber() {
		return destNumber;
	}

	public void setDestNumber(String destNumber) {
		this.destNumber = destNumber;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getMsgId() {
		return msgId;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}
}
