/*
 * Serializable bean for one downlink SMS: source number, target mobile, text, a sequence number
 * and a link id. Unlike MoBean's int msgId, the sequence number is a String. Axis bean serializers
 * map it by its getter and setter names, so renaming a property changes the wire format.
 */
package xxt.protocol.obj.v1_0.common;

/**
 * MT短信下行
 */
public class MtBean implements java.io.Serializable {
	private String srcNumber;
	private String mobile;
	private String msg;
	private String msgSeqno;
	private String linkId;

	public String getSrcNumber() {
		return srcNumber;
	}

	public void setSrcNumber(String srcNumber) {
		this.srcNumber = srcNumber;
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

	public String getMsgSeqno() {
		return msgSeqno;
	}

	public void setMsgSeqno(String msgSeqno) {
		this.msgSeqno = msgSeqno;
	}

	public String getLinkId() {
		return linkId;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}
}
