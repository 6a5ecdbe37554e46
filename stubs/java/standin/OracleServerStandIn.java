package standin;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for an Oracle database server, for machines where none can run. It is a JDBC driver
 * that takes the jdbc:oracle:thin: URLs the program builds and hands each connection on to H2 in
 * its Oracle mode: one in-memory database per database name, kept while the program runs, with
 * H2 checking the user and password. Host and port are not used.
 */
public class OracleServerStandIn implements Driver {

	private static final String PREFIX = "jdbc:oracle:thin:";

	static {
		try {
			DriverManager.registerDriver(new OracleServerStandIn());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		// @//host:port/service, @host:port/service and @host:port:SID all end with the name.
		String database = url.substring(Math.max(url.lastIndexOf('/'), url.lastIndexOf(':')) + 1);
		Properties login = new Properties();
		login.setProperty("user", info.getProperty("user", ""));
		login.setProperty("password", info.getProperty("password", ""));
		// Any name gets a new empty H2 database, where Oracle refuses an unknown service.
		return new org.h2.Driver().connect("jdbc:h2:mem:" + database + ";MODE=Oracle;DB_CLOSE_DELAY=-1", login);
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() {
		return Logger.getLogger("standin");
	}
}
