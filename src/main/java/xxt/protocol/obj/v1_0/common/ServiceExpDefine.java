/*
 * Error codes for the service interface, each a pair of string constants: an id such as "SEV_0001"
 * and a short English message. Code that reports a fault is expected to use the id and its text
 * together.
 */
package xxt.protocol.obj.v1_0.common;

/**
 * xxt SERVICE 接口 服务异常定义
 */
public class ServiceExpDefine {

	/**
	 * Each id shares its number suffix with its text constant, so EXP_SEV_0001_ID goes with
	 * EXP_SEV_0001_TEXT.
	 */
	public static final String EXP_SEV_0001_ID = "SEV_0001";
	public static final String EXP_SEV_0001_TEXT = "serviceCode/ servicePwd ERR";

	public static final String EXP_SEV_0002_ID = "SEV_0002";
	public static final String EXP_SEV_0002_TEXT = "ip address refuse";

	public static final String EXP_SEV_0003_ID = "SEV_0003";
	public static final String EXP_SEV_0003_TEXT = "SoapHeader is null";

	public static final String EXP_SEV_0004_ID = "SEV_0004";
	public static final String EXP_SEV_0004_TEXT = "JSON DATA FORMAT ERR";

	public static final String EXP_SEV_0005_ID = "SEV_0005";
	public static final String EXP_SEV_0005_TEXT = "Business Processing ERR";

	public static final String EXP_SEV_0006_ID = "SEV_0006";
	public static final String EXP_SEV_0006_TEXT = "SERVICES STOP";
	
	public static final String EXP_SEV_0007_ID = "SEV_0007";
	public static final String EXP_SEV_0007_TEXT = "DATA OVERTAKE  100";
	
	public static final String EXP_SEV_0008_ID = "SEV_0008";
	public static final String EXP_SEV_0008_TEXT = "DATA NULL";
	
	/**
	 * Fallback pair, kept apart from the numbered sequence above.
	 */
	public static final String EXP_SEV_9999_ID = "SEV_9999";
	public static final String EXP_SEV_9999_TEXT = "Unknown ERR";
}
