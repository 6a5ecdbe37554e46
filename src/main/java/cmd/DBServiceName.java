/*
 * Keeps the six text values of one service name entry: its service name, database, two hosts, port
 * and protocol, as plain strings with no checks on any of them.
 */
package cmd;

/*
 * One Oracle service name entry, as kept in kwt_tns
 */
public class DBServiceName {
	/**
	 * Set only by the constructor, since no setter exists, so the name an entry shows in a combo
	 * box stays as it was built.
	 */
	private String serviceName;
	private String dataBase;
	private String host1;
	private String host2;
	private String port;
	private String protocol;

	/**
	 * Stores each argument as given; any may be null, and a null service name makes toString give
	 * an empty string.
	 */
	public DBServiceName(String serviceName, String dataBase, String host1, String host2, String port, String protocol) {
		this.serviceName = serviceName;
		this.dataBase = dataBase;
		this.host1 = host1;
		this.host2 = host2;
		this.port = port;
		this.protocol = protocol;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setDataBase(String dataBase) {
		this.dataBase = dataBase;
	}

	public String getDataBase() {
		return dataBase;
	}

	public void setHost1(String host1) {
		this.host1 = host1;
	}

	public String getHost1() {
		return host1;
	}

	public void setHost2(String host2) {
		this.host2 = host2;
	}

	public String getHost2() {
		return host2;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getPort() {
		return port;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getProtocol() {
		return protocol;
	}

	/**
	 * The combo boxes show the service name; the default entry has none and shows blank.
	 */
	@Override
	public String toString() {
		return serviceName == null ? "" : serviceName;
	}
}
