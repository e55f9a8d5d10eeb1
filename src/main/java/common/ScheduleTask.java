/*
 * Keeps the pooled database connections exercised on a timer. timerSch starts a Timer that runs
 * TimerTaskSchedule at once and then once per period, and each tick calls getInstance. The
 * constructor runs init, and ManagerConn then reflectively calls each public ConnPoolHandler
 * method whose name contains both "get" and "Connection". It runs a probe query on each returned
 * connection and closes it. Any failure is logged and rethrown as a ServiceException with the
 * generic 9999 code, which ends that tick's check.
 */
package common;

import common.listener.TimerTaskSchedule;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;
import java.util.Timer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import si.cybevel.dao.BaseDAO;

import util.DateUtil;

import xxt.protocol.obj.v1_0.common.ServiceException;
import xxt.protocol.obj.v1_0.common.ServiceExpDefine;

public class ScheduleTask extends BaseDAO{

	private static final Log LOG = LogFactory.getLog(ScheduleTask.class);
	
	private final String sqlMana="select 1 from dual";
	private static Timer timer = null;
	/** 一次扫描的时间间隔 */
	private static final long period = 600000L;//默认间隔
	
	private ScheduleTask() throws ServiceException{
		init();
	}
	
	private static ScheduleTask instance = null;
	
	/**
	 * 开始定时器
	 * @param time
	 */
	public static void timerSch(long time) {
		timer = new Timer();
		// The first run is immediate. A period outside (0, 6000000) ms falls back to period.
		timer.schedule(new TimerTaskSchedule(), new Date(), 
				(time > 0L && time < 6000000L) ? time : period);
	}

	/**
	 * 获取定时器
	 * @return
	 * @throws ServiceException 
	 */
	public static ScheduleTask getInstance() throws ServiceException{
			// A new instance is built on every call, so every call runs one full check. If that
			// check throws, instance keeps its previous value.
			instance = new ScheduleTask();
		return instance; //返回定时器
	}

	/**
	 * 初始化连接池
	 * @throws ServiceException
	 */
	private synchronized  void init() throws ServiceException{
		LOG.info(" 维护数据连接..."+DateUtil.getDateTimeStr(new Date()));	
		try{
			ManagerConn();
		}catch(Exception e){
			logAndThrow(e,"《init》");
		}
		
	}
	
	private void ManagerConn() throws ServiceException{
		try{
			// 通过反射调用ConnPoolHandler中所有获取连接的方法
			Method[] method=ConnPoolHandler.class.getMethods();
			for(Method m:method){
				String methodName=m.getName();
				// This is a substring match, so getLnXxtConnection qualifies and closeConn does
				// not. Matching methods are invoked statically with no arguments.
				if(methodName.indexOf("get")>-1&&methodName.indexOf("Connection")>-1){
					Connection con=(Connection) m.invoke(null, new Object[]{});
					CoreConn(con);
				}
			}
		}catch(Exception e){
			logAndThrow(e,"《Manager》");
		}
		
	}
	
	private void CoreConn(Connection con) throws ServiceException{
		PreparedStatement ps = null;
		try{
			 ps = con.prepareStatement(sqlMana);
			ps.executeQuery();
			}catch(SQLException e){
				logAndThrow(e,"《Core》");
			}finally{
				// Closes the probed connection whether or not the query succeeded, which returns
				// it to the pool.
				freeAll(con, ps, null );
				con=null;
			}
	}
	
private void logAndThrow(Exception e,String step) throws ServiceException{
		LOG.error("ScheduleTask"+" 维护数据连接,时间："+DateUtil.getDateTimeStrC(new Date(System.currentTimeMillis())));
		LOG.error("ScheduleTask"+step+"   init err:" + e.getMessage());
		throw new ServiceException(ServiceExpDefine.EXP_SEV_9999_ID, ServiceExpDefine.EXP_SEV_9999_TEXT);
		
	}

}
