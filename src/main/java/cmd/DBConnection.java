package cmd;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

/**
 * One connection to an Oracle database through the thin driver, with one Statement for the SQL
 * client. The result strings are compared word for word by the settings and SQL client panels.
 */
public class DBConnection {
	private String host;
	private String database;
	private String port;
	private String user;
	private String pass;
	/** The last connect result; null until the first connect. */
	private String dbConResult;
	private Connection con;
	private Statement stmt;

	/**
	 * True when the host answers within three seconds.
	 */
	public boolean isHostReachable(String host) {
		try {
			return InetAddress.getByName(host).isReachable(3000);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns "Connection successful" or an error text, and the panels match these strings word
	 * for word. An empty or null user or password returns before the driver is loaded.
	 */
	public String createConection(boolean sysdba) {
		if (user == null || user.length() == 0 || pass == null || pass.length() == 0) {
			return "Enter username and passowrd.";
		}
		try {
			Class.forName("oracle.jdbc.OracleDriver");
			Properties props = new Properties();
			props.setProperty("user", user);
			props.setProperty("password", pass);
			if (sysdba) {
				// Asks the thin driver to log on with the SYSDBA role.
				props.setProperty("internal_logon", "sysdba");
			}
			// The URL has the form jdbc:oracle:thin:@//host:port/service, for example
			// @//dbhost:1521/ORCL.
			con = DriverManager.getConnection("jdbc:oracle:thin:@//" + host + ":" + port + "/" + database, props);
			stmt = con.createStatement();
			return "Connection successful";
		} catch (Exception err) {
			// The exception's toString becomes the result text.
			return "" + err;
		}
	}

	public String closeConnection() {
		if (con == null) {
			return "Not conneected.";
		}
		try {
			stmt.close();
			con.close();
		} catch (Exception err) {
			return "" + err;
		} finally {
			// Cleared even when closing throws, so the next call reports not connected.
			con = null;
			stmt = null;
		}
		return "Connection closed.";
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public Statement getStmt() {
		return stmt;
	}

	public void setDbConResult(String dbConResult) {
		this.dbConResult = dbConResult;
	}

	public String getDbConResult() {
		return dbConResult;
	}
}
