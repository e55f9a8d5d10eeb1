/*
 * Loads connection settings and a service URL from a classpath properties file into public fields
 * of one shared instance. That instance is built eagerly when the class loads, and getConstant
 * hands it out. If reading the file fails with an IOException, the error is logged and the fields
 * stay null.
 */
package util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import org.apache.log4j.Logger;

public final class SIConstant {
	/**
	 * Log4j logger for load errors.
	 */
	private static Logger LOG = Logger.getLogger(SIConstant.class); 
	public static final String FILENAME = "/xxtInter.properties";
	
	public String lnxxt_core_driverName;
	public String lnxxt_core_url;
	public String lnxxt_core_user;
	public String lnxxt_core_password;

	public String si_url;
	
	/**
	 * si_url and the lnxxt_core_* database settings are read from the file.
	 */
	private SIConstant(){
		Properties props = null;
		InputStream in = null;
		try{
			in = SIConstant.class.getResourceAsStream(FILENAME);
			props = new Properties();
			props.load(in);

			// Keys missing from the file leave the matching field null.
			si_url = props.getProperty("si_url");
			lnxxt_core_driverName = props.getProperty("lnxxt_core_driverName");
			lnxxt_core_url = props.getProperty("lnxxt_core_url");
			lnxxt_core_user = props.getProperty("lnxxt_core_user");
			lnxxt_core_password = props.getProperty("lnxxt_core_password");

		}catch(FileNotFoundException e){
			LOG.error(FILENAME+"找不到！");
		}catch(IOException e){
			LOG.error("读取配置文件 "+FILENAME+" 错误！");
		}finally{
			try{
				in.close();
			}catch(IOException e){
				LOG.error(FILENAME+" 关闭文件流错误！");
			}
		}
	}
	
	/**
	 * Prints the prompt, then reads one line from standard input; it returns null at end of input
	 * or after a printed IOException.
	 */
	private static String readString(String prompt){
		BufferedReader br = null;
		br = new BufferedReader(new InputStreamReader(System.in));
		String str = null;
        try{
            System.out.print(prompt);
            str = br.readLine();
        }catch(IOException e){
            e.printStackTrace();
        }
        return str;
    }

	/** 定义一个成员变量，存储SIConstant对象 */
	private static SIConstant consta = new SIConstant();

	/**
	 * Returns the instance created by the static initializer, so every caller shares the same
	 * field values.
	 */
	public static SIConstant getConstant() {
		if (consta == null) {
			consta = new SIConstant();
		}
		return consta;
	}

	/**
	 * Only forces the file to load, which reports any read error through the logger.
	 */
	public static void main(String[] args) {
		SIConstant.getConstant();
	}

}
