package cmd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 * DBServiceName Data Access class
 */

public class DBServiceNameDA {
	
	/*
	 * SQLiteConnection obj
	 */
	private static SQLiteConnection sqlLite = new SQLiteConnection();
	
	/*
	 * DBServiceName Lists
	 */
	private static List <DBServiceName> serviceNames = new ArrayList <DBServiceName>(); 
	/**
	 * Keyed by service name and kept alongside the list; every add and remove below touches both
	 * so lookups by name stay in step with the list order.
	 */
	private static Map <String ,DBServiceName> serviceNamesMap = new HashMap <String, DBServiceName>();
	
	/*
	 * Default Constructor, registers a default empty entry on port 1521 / TCP
	 */
	public DBServiceNameDA(){
		// Every instance re-registers this entry, but addNew skips it once a null-named entry is
		// in the map, so only the first construction stores it in SQLite.
		addNew(new DBServiceName(null, null, null, null, "1521", "TCP"));
	}
	
	/**
	 * Gets TNS list from SQL Lite DB
	 */
	public void grabTNSFromSQLLiteDB(){
		
		// Entries loaded from SQLite replace any in-memory entry with the same service name, so
		// the stored copy wins and no name appears twice.
		List <DBServiceName> newDBSN = sqlLite.grabTNSList();
		DBServiceName dbSN = null;
		String sn = "";
		DBServiceName dumpSN = null; 
		
		Iterator <DBServiceName> snIter = newDBSN.iterator();
		while(snIter.hasNext()){
			dbSN = snIter.next();
			sn = dbSN.getServiceName();
			dumpSN = getServiceNamebySN(sn);
			if(dumpSN != null){
				serviceNames.remove(dumpSN);
				serviceNamesMap.remove(sn);
			}
			serviceNames.add(dbSN);
			serviceNamesMap.put(sn, dbSN);
		}
	}
	
	/**
	 * Appends a Service Name into SQL Lite DB
	 */
	public void appendSN(DBServiceName sn){
		// The port is stored as an int, so a port string that is null or not numeric makes
		// Integer.parseInt throw before anything is written.
		sqlLite.appendTNS(sn.getServiceName(), sn.getDataBase(), sn.getHost1(), sn.getHost2(), Integer.parseInt(sn.getPort()), sn.getProtocol());
	}
	
	/**
	 * Adds a new Service Name to Service Name list and SQL Lite DB,
	 * unless it is already there
	 * @param sn
	 */
	public void addNew(DBServiceName sn){
		String sn1 = sn.getServiceName();
		DBServiceName existingSN = getServiceNamebySN(sn1);
		if(existingSN == null){
			serviceNames.add(sn);
			serviceNamesMap.put(sn.getServiceName(), sn);
			// The in-memory lists are updated before SQLite, so if parseInt throws here the entry
			// is kept in memory but never stored.
			sqlLite.appendTNS(sn.getServiceName(), sn.getDataBase(), sn.getHost1(), sn.getHost2(), Integer.parseInt(sn.getPort()), sn.getProtocol());
		}
	}
	
	/**
	 * Writes a modified Service Name into SQL Lite DB
	 * @param sn
	 */
	public void modifySN(DBServiceName sn){
		// Writes through appendTNS; the in-memory entry is not replaced here.
		sqlLite.appendTNS(sn.getServiceName(), sn.getDataBase(), sn.getHost1(), sn.getHost2(), Integer.parseInt(sn.getPort()), sn.getProtocol());
	}
	
	/**
	 * Removes a Service Name for Service Name list
	 * @param sn
	 */
	public void removeServiceName(DBServiceName sn){
		serviceNames.remove(sn);
		// Removal from the map is by name, so any other entry sharing that name loses its map
		// lookup as well.
		serviceNamesMap.remove(sn.getServiceName());
		sqlLite.removeTNS(sn.getServiceName());
	}
	
	/**
	 * Returns the number of non-empty Service Names in the list
	 */
	public int getDBSNCount(){
		int size = 0;
		DBServiceName dbSN;
		
		Iterator <DBServiceName> iter = serviceNames.iterator();
		
		while(iter.hasNext()){
			
			dbSN = iter.next();
			String sn = dbSN.getServiceName();
			// The length check is what rejects empty strings; the != "" test only matches the same
			// String instance.
			if(sn != null && sn != "" && sn.length() != 0){
				size++;
			}
		}
		return size;
	}
	
	/**
	 * Returns TNS entry of a given Service Name
	 * @param serviceName
	 * @return
	 */
	public String getTNSForAServiceName(String serviceName){
		
		// A blank name yields an empty entry, so the default null-named entry contributes nothing
		// to the full listing.
		if(serviceName == null || serviceName == "" || serviceName.length() == 0){
			return "";
		}else{
			
			DBServiceName dbSN = getServiceNamebySN(serviceName);
			
			int numberOfHosts = 0;
			String snTNS = "";	
			
			// Throws if the name is not in the map, since the lookup result is used without a null
			// check.
			String sn = dbSN.getServiceName();
			String db = dbSN.getDataBase();
			String h1 = dbSN.getHost1();
			String h2 = dbSN.getHost2();
			String po = dbSN.getPort();
			String pr = dbSN.getProtocol();
			String h = "";
			
			//Getting required infor from db object 
			if( h1 != null && h1 != "" && h1.length() != 0 ){
				if(h2 != null && h2 != "" && h2.length() != 0){
					// Two hosts that differ only in case are treated as one, giving the
					// single-address form instead of a failover list.
					if(h1.equalsIgnoreCase(h2)){
						numberOfHosts = 1;
						h = h1;
					}else{
						numberOfHosts = 2;
					}
				}else{
					numberOfHosts = 1;
					h = h1;
				}
			}else{
				if(h2 != null && h2 != "" && h2.length() != 0){
					numberOfHosts = 1;
					h = h2;
				}else{
					numberOfHosts = 0;
				}
			}
			
			//Creating the TNS entry accordingly
			if(numberOfHosts == 0){
				return "";
			}else if(numberOfHosts == 2){
				// Two distinct hosts produce a failover address list sharing one port and
				// protocol, with select failover retried 30 times, 5 apart.
				snTNS = sn+"="+"\n  "+
						"(DESCRIPTION="+"\n    "+
								"(FAILOVER=on)"+"\n    "+
								"(ADDRESS_LIST="+"\n      "+
										"(ADDRESS="+"\n        "+
												"(PROTOCOL="+pr+")"+"\n        "+
												"(HOST="+h1+")"+"\n        "+
												"(PORT="+po+")"+"\n      "+
										")"+"\n      "+
										"(ADDRESS="+"\n        "+
												"(PROTOCOL="+pr+")"+"\n        "+
												"(HOST="+h2+")"+"\n        "+
												"(PORT="+po+")"+"\n      "+
										")"+"\n    "+
								")"+"\n    "+
								"(CONNECT_DATA="+"\n      "+
										"(FAILOVER_MODE="+"\n        "+
												"(TYPE=select)"+"\n        "+
												"(METHOD=basic)"+"\n        "+
												"(RETRIES=30)"+"\n        "+
												"(DELAY=5)"+"\n      "+
										")"+"\n      "+
										"(SERVICE_NAME="+db+")"+"\n    "+
								")"+"\n  "+
						")";
				
			}else if(numberOfHosts == 1){
				snTNS = sn+"="+"\n  "+
						"(DESCRIPTION="+"\n    "+
								"(ADDRESS="+"\n      "+
										"(PROTOCOL="+pr+")"+"\n      "+
										"(HOST="+h+")"+"\n      "+
										"(PORT="+po+")"+"\n    "+
								")"+"\n    "+
								"(CONNECT_DATA="+"\n      "+
										"(SERVICE_NAME="+db+")"+"\n    "+
								")"+"\n  "+
						")";
			}else{
				return "";
			}
			return snTNS;
			
		}
	}
	
	/**
	 * Returns TNS entry of all the Service Names in the Service Name list
	 * @return
	 */
	public String getTNSForServiceNames(){
		
		// Each entry, including the empty ones, is followed by a newline, so blank service names
		// leave blank lines in the output.
		String fullTNS ="\n";
		
		DBServiceName dbSN;
		String sn;
		String snTNS;
		
		Iterator <DBServiceName> iter = serviceNames.iterator();		
		
		while(iter.hasNext()){
			
			dbSN = iter.next();
			sn = dbSN.getServiceName();
			snTNS = getTNSForAServiceName(sn);
			fullTNS = fullTNS+snTNS+"\n";			
		}		
		return fullTNS;
	}
	
	/**
	 * Updates Service Names Map from Service Names list
	 */
	public void refreshServiceNamesMap(){
		
		DBServiceName dbSN;
		Iterator <DBServiceName> iter = serviceNames.iterator();
		// Rebuilt wholesale from the list, so the map ends up holding the last list entry for any
		// repeated name.
		serviceNamesMap.clear();
		
		while(iter.hasNext()){
			dbSN = iter.next();
			String sn = dbSN.getServiceName();
			serviceNamesMap.put(sn, dbSN);
		}
	}
	
	/**
	 * Returns the ServiceName list
	 * @return
	 */
	public List<DBServiceName> getServiceNames() {
		// The returned list is the shared static one; changes a caller makes to it reach the map
		// only on the next refresh.
		refreshServiceNamesMap();
		return serviceNames;
	}
	
	/**
	 * Returns a Service Name from Service Name list
	 * @param serviceName
	 * @return
	 */
	public DBServiceName getServiceNamebySN(String serviceName) {	
		return serviceNamesMap.get(serviceName);
	}
	
	
	public DBServiceName getServiceName(String serviceName) {
		return serviceNamesMap.get(serviceName);
	}
	
	
}
