/*
 * Checks that application startup borrows exactly one pooled connection and closes it. Also checks
 * that ScheduleTask.getInstance succeeds while a pool is bound and throws ServiceException
 * SEV_9999 once it is not. JNDI is faked with dynamic proxies: setUp installs the factory through
 * a system property and a fresh handedOut list, and the static list records every connection the
 * fake data source opens.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import common.listener.WebContextListener;
import util.TestDb;
import xxt.protocol.obj.v1_0.common.ServiceException;

public class KeepAliveTest {
	/** Connections that the pool handed out; null stands for no pool bound. */
	static List<Connection> handedOut;

	/** JNDI whose java:comp/env/jdbc/lnxxt opens connections with the client's settings. */
	public static class Naming implements InitialContextFactory {
		public Context getInitialContext(Hashtable<?, ?> environment) {
			return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Context.class },
					(context, method, args) -> {
						// Every Context method is answered here, so the lookup name is args[0],
						// and a null handedOut makes every lookup fail as unbound.
						if (handedOut == null || !"java:comp/env/jdbc/lnxxt".equals(args[0])) {
							throw new NamingException("not bound");
						}
						// The DataSource ignores which method was called, opening a new database
						// connection for each call and recording it in handedOut.
						return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { DataSource.class },
								(ds, getConnection, none) -> {
									Connection con = TestDb.connect();
									handedOut.add(con);
									return con;
								});
					});
		}
	}

	@Before
	public void setUp() {
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Naming.class.getName());
		handedOut = new CopyOnWriteArrayList<Connection>();
	}

	@After
	public void tearDown() {
		System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
	}

	@Test
	public void startedApplicationProbesThePoolAndHandsTheConnectionBack() throws Exception {
		// Every ServletContext method, getInitParameter included, answers "600000" whatever name
		// is asked.
		ServletContext servletContext = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { ServletContext.class }, (sc, getInitParameter, name) -> "600000");
		new WebContextListener().contextInitialized(new ServletContextEvent(servletContext));
		// Polls up to 50 times at 100 ms intervals, about five seconds, until the first connection
		// is closed, instead of assuming it closes before contextInitialized returns.
		for (int wait = 0; wait < 50 && (handedOut.isEmpty() || !handedOut.get(0).isClosed()); wait++) {
			Thread.sleep(100);
		}
		assertEquals(1, handedOut.size());
		assertTrue(handedOut.get(0).isClosed());
	}

	@Test
	public void probeRunsOnThePoolAndFailsWithUnknownErrWithoutIt() throws Exception {
		// The first call runs with the pool bound. Setting handedOut to null then makes every JNDI
		// lookup fail, so the second call must throw.
		ScheduleTask.getInstance();
		handedOut = null;
		try {
			ScheduleTask.getInstance();
			fail();
		} catch (ServiceException e) {
			assertEquals("SEV_9999", e.getId());
			assertEquals("Unknown ERR", e.getText());
		}
	}
}
