/*
 * Stores two kinds of data in a local SQLite file: name/value application settings in
 * kwt_settings, and service entries (sid, two hosts, port, protocol) keyed by service name in
 * kwt_tns. All state is static, including the file name, the single Connection and Statement, the
 * last error and the connection result text, so every instance shares one connection. Most public
 * methods open the connection with createConnection. Writers then check the table through a
 * validate method that creates it when absent, and do a select followed by an update or an insert.
 * Methods usually close the connection before returning. Failures are mostly swallowed, while the
 * WithInfo variants and removeTNS show a Swing warning dialog.
 */
package cmd;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class SQLiteConnection{
		
	/**
	 * Reused by grabTNSList, which clears and refills it on each call and returns this same list
	 * object.
	 */
	private static List<DBServiceName> serviceNames=new ArrayList<DBServiceName>();
	/**
	 * A relative path, so SQLite resolves it against the process working directory.
	 */
	private static String sqLiteFileName="kwt.db";
	/**
	 * Replaced on every successful createConnection call and null until the first one.
	 */
	private static Connection sqLiteCon=null;
	private static String error;
	/**
	 * Holds either the success message or the exception text from the latest createConnection
	 * call.
	 */
	private static String dbConResult;
	/**
	 * Statement on sqLiteCon used for the plain-SQL queries; closeConnection closes it before the
	 * connection.
	 */
	private static Statement stmt;
	
	/**
	 * service_name is the primary key, so kwt_tns holds at most one row per service; appendTNS
	 * inserts values in this column order.
	 */
	private static String kwt_tns_ddl="CREATE TABLE `kwt_tns` (`service_name` TEXT, `sid` TEXT, `host` TEXT, `host_2` TEXT, `port` INTEGER, `protocol` TEXT, PRIMARY KEY(`service_name`));";
	/**
	 * name is the primary key, giving one value per setting name.
	 */
	private static String kwt_settings_ddl="CREATE TABLE `kwt_settings` (`name`  TEXT,`value` TEXT,PRIMARY KEY(`name`));";
	
	/**
	 * Loads the SQLite JDBC driver by class name and opens the file, which SQLite creates if
	 * absent. On an exception, error and dbConResult get the exception text and sqLiteCon and stmt
	 * keep their previous values.
	 */
	public void createConnection()
	{
		String dbConnResult="";
		if((sqLiteFileName==null || sqLiteFileName=="" || sqLiteFileName.length()==0))
		{
			dbConnResult="SQLite database name is null.";
		}
		else
		{
			try
			{
				Class.forName("org.sqlite.JDBC");
				sqLiteCon=DriverManager.getConnection("jdbc:sqlite:"+sqLiteFileName);
				stmt=sqLiteCon.createStatement();
				dbConnResult="Successfuly connected to "+sqLiteFileName;
			}
			catch(Exception err)
			{
				setError(""+err);
				dbConnResult=""+err;
			}
		}
		setDbConResult(dbConnResult);
	}
	
	/**
	 * Closes the statement, then the connection; any exception, including one from a null field
	 * when no connection was ever opened, is ignored.
	 */
	public void closeConnection()
	{
		try
		{
			stmt.close();
			sqLiteCon.close();
		}
		catch(Exception e){}
	}
	
	/**
	 * Creates kwt_tns and kwt_settings if sqlite_master lists neither, then closes the connection;
	 * errors are ignored.
	 */
	public void initializeSQLiteDB()
	{
		boolean is_tns_tbl_ok=false;
		boolean is_settings_tbl_ok=false;
		
		createConnection();
		try 
		{
			ResultSet rs_tns=stmt.executeQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='kwt_tns'");
			//--TNS
			if(!rs_tns.next())
			{
				stmt.execute(kwt_tns_ddl);
				is_tns_tbl_ok=true;
			}
			rs_tns.close();
			
			// Both queries run on the same Statement, and JDBC closes a Statement's open ResultSet
			// when it runs the next query, so this one runs only after rs_tns has been read.
			ResultSet rs_settings=stmt.executeQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='kwt_settings'");
			//--Settings
			if(!rs_settings.next())
			{
				stmt.execute(kwt_settings_ddl);
				is_settings_tbl_ok=true;
			}
			rs_settings.close();
		} 
		catch (Exception e) {}
		closeConnection();
	}
	
	/**
	 * Returns true when the table was just created, or when a select naming all six expected
	 * columns succeeds, so an existing table lacking any of them yields false. It calls
	 * createConnection itself, replacing whatever connection the caller had opened.
	 */
	private boolean validateTNSTable()
	{
		createConnection();
		boolean result=false;
		//check if we have a table before we can add the row to it
		try
		{
			ResultSet res=stmt.executeQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='kwt_tns'");
			if(!res.next()) 
			{
				stmt.execute(kwt_tns_ddl);	
				result=true;	
			}
			else 
			{
				try
				{//-do not care actually, I need like no result to check table's structure yet it's there
					// Only checks that the named columns exist; no rows are read.
					ResultSet res1=stmt.executeQuery("SELECT service_name, sid, host, host_2, port, protocol FROM kwt_tns");
					result=true;
					res1.close();
					result=true;
				}
				catch(Exception e){result=false;res.close();return result;}
			}
			res.close();
		}
		catch(Exception e)
		{
			// Reached when the sqlite_master query or the DDL fails.
			JOptionPane.showMessageDialog(null,""+e,"Error while validating TNS table!",JOptionPane.WARNING_MESSAGE );
			result=false;
		}
		return result;
	}
	//----------------------------------------------------------------------------
	//---SETTINGS 
	//----------------------------------------------------------------------------
	private boolean validateSettingsTable()
	{
		// Same check as validateTNSTable for kwt_settings, requiring the name and value columns.
		createConnection();
		boolean result=false;
		//check if we have a table before we can add the row to it
		try
		{
			ResultSet res=stmt.executeQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='kwt_settings'");
			if(!res.next()) 
			{
				stmt.execute(kwt_settings_ddl);	
				result=true;	
			}
			else 
			{
				try
				{//-do not care actually, I need like zero result to check table's structure yet it's there
					ResultSet res1=stmt.executeQuery("SELECT name, value FROM kwt_settings");
					result=true;
					res1.close();
					result=true;
				}
				catch(Exception e){result=false;res.close();return result;}
			}
			res.close();
		}
		catch(Exception e)
		{
			JOptionPane.showMessageDialog(null,""+e,"Error while validating settings table!",JOptionPane.WARNING_MESSAGE );
			result=false;
		}
		return result;
	}
	
	/**
	 * Upserts a setting: selects by name, updates the row if found, otherwise inserts. Nothing is
	 * written if the table is invalid, and errors are silent.
	 */
	public void setSetting(String sName, String sValue)
	{
		createConnection();
		if(validateSettingsTable())
		{
			try
			{
				PreparedStatement query=sqLiteCon.prepareStatement("SELECT value FROM kwt_settings WHERE name=?");
				query.setString(1, sName);
				ResultSet res=query.executeQuery();
				if(res.next())
				{//update
					PreparedStatement prstmt=sqLiteCon.prepareStatement("UPDATE kwt_settings set value = ? WHERE name = ?;");
					// JDBC parameters are numbered by position in the SQL, so the value is 1 and
					// the name 2 despite being set in reverse order.
					prstmt.setString(2, sName);
					prstmt.setString(1, sValue);
					prstmt.execute();
					prstmt.close();
					// The update path closes and returns early; the insert path falls through to
					// the closeConnection at the end.
					closeConnection(); 
					return;
				}
				else
				{//create
					PreparedStatement prstmt=sqLiteCon.prepareStatement("INSERT INTO kwt_settings values(?,?);");
					prstmt.setString(1, sName);
					prstmt.setString(2, sValue);
					prstmt.execute();
					prstmt.close();
				}
			}
			catch(Exception e){}
		}
		closeConnection();
	}
	
	/**
	 * Same upsert as setSetting, but an invalid table or a failed statement is reported in a
	 * warning dialog.
	 */
	public void setSettingWithInfo(String sName, String sValue)
	{
		createConnection();
		if(validateSettingsTable())
		{
			try
			{
				PreparedStatement query=sqLiteCon.prepareStatement("SELECT value FROM kwt_settings WHERE name=?");
				query.setString(1, sName);
				ResultSet res=query.executeQuery();
				if(res.next())
				{//update
					PreparedStatement prstmt=sqLiteCon.prepareStatement("UPDATE kwt_settings set value = ? WHERE name = ?;");
					prstmt.setString(2, sName);
					prstmt.setString(1, sValue);
					prstmt.execute();
					prstmt.close();
					closeConnection(); 
					return;
				}
				else
				{//create
					PreparedStatement prstmt=sqLiteCon.prepareStatement("INSERT INTO kwt_settings values(?,?);");
					prstmt.setString(1, sName);
					prstmt.setString(2, sValue);
					prstmt.execute();
					prstmt.close();
				}
			}
			catch(Exception e)
			{
				JOptionPane.showMessageDialog(null,"Error\n"+e,"Application Proprty Settings!",JOptionPane.WARNING_MESSAGE );
			}
		}
		else
		{
			JOptionPane.showMessageDialog(null,"Settings table kwt_settings is invalid!","Application Proprty Settings!",JOptionPane.WARNING_MESSAGE );
		}
		closeConnection();
	}
	
	/**
	 * Returns the stored value, or an empty string when the name is absent or the query fails; a
	 * stored SQL NULL comes back as null.
	 */
	public String getSetting(String sName)
	{
		createConnection();
		String sValue="";
		try{
			  PreparedStatement query=sqLiteCon.prepareStatement("SELECT value FROM kwt_settings WHERE name=?");
			  query.setString(1, sName);
			  ResultSet res=query.executeQuery();
			  if(res.next())
			  {
				  sValue=res.getString("value");
				  res.close();
				  closeConnection();
				  return sValue;
			  }
			  else
			  {
				  res.close();
			  }
		}
		catch(Exception e){}
		closeConnection();
		return sValue;
	}
	
	/**
	 * Unlike getSetting, returns null for a missing name and shows a dialog for a missing row or
	 * an error.
	 */
	public String getSettingWithInfo(String sName)
	{
		createConnection();
		String sValue=null;
		try{
			  PreparedStatement query=sqLiteCon.prepareStatement("SELECT value FROM kwt_settings WHERE name=?");
			  query.setString(1, sName);
			  ResultSet res=query.executeQuery();
			  if(res.next())
			  {
				  sValue=res.getString("value");
				  res.close();
				  closeConnection();
				  return sValue;
			  }
			  else
			  {
				  JOptionPane.showMessageDialog(null,"No such settings property ["+sName+"].", "Settings Utility",JOptionPane.WARNING_MESSAGE );
				  res.close();
			  }
		}
		catch(Exception e)
		{
			JOptionPane.showMessageDialog(null,"Could not get settings property for ["+sName+"]\n"+e, "Settings Utility",JOptionPane.WARNING_MESSAGE );
		}
		closeConnection();
		return sValue;
	}
	
	/**
	 * Accepts only Small, Medium, Big or Full Screen, case-insensitively, and returns the stored
	 * text as is. For example, "big" returns "big", while "Huge", an empty value, a missing row or
	 * a query error writes Medium and returns Medium.
	 */
	public String getInItFrameSize()
	{
		String inItFrameSize="Medium";
		String sValue=null;
		createConnection();
		try
		{
			  ResultSet res=stmt.executeQuery("SELECT value FROM kwt_settings WHERE name='initFrameSize'");
			  if(res.next())
			  {
				  sValue=res.getString("value");
				  if(sValue==null || sValue=="" || sValue.length()==0)
				  {
						setInItFrameSize("initFrameSize",inItFrameSize,false);
				  }
				  else
				  {
					  if(sValue.equalsIgnoreCase("Small") || sValue.equalsIgnoreCase("Medium") || sValue.equalsIgnoreCase("Big") || sValue.equalsIgnoreCase("Full Screen"))
					  {
						  res.close();
						  closeConnection();
						  inItFrameSize=sValue;
						  return sValue;						  
					  }
					  else
					  {
						  setInItFrameSize("initFrameSize",inItFrameSize,false);
					  }
				  }
			  }
			  // Reached whenever a valid stored value was not returned, so Medium is written for a
			  // missing row as well.
			  setInItFrameSize("initFrameSize",inItFrameSize,false);
			  res.close();
		}
		catch(Exception e)
		 {
			 setInItFrameSize("initFrameSize",inItFrameSize,false);
		 }
		closeConnection();
		return inItFrameSize;
	}
	
	/**
	 * Upserts like setSetting, but opens a connection only when sqLiteCon is null. It closes at
	 * the end only when closeCon is true, though the update path always closes.
	 */
	public void setInItFrameSize(String sName, String sValue, boolean closeCon)
	{
		if(sqLiteCon==null)createConnection();
		if(validateSettingsTable())
		{
			try
			{
				PreparedStatement query=sqLiteCon.prepareStatement("SELECT value FROM kwt_settings WHERE name=?");
				query.setString(1, sName);
				ResultSet res=query.executeQuery();
				if(res.next())
				{//update
					PreparedStatement prstmt=sqLiteCon.prepareStatement("UPDATE kwt_settings set value = ? WHERE name = ?;");
					prstmt.setString(2, sName);
					prstmt.setString(1, sValue);
					prstmt.execute();
					prstmt.close();
					closeConnection(); 
					return;
				}
				else
				{//create
					PreparedStatement prstmt=sqLiteCon.prepareStatement("INSERT INTO kwt_settings values(?,?);");
					prstmt.setString(1, sName);
					prstmt.setString(2, sValue);
					prstmt.execute();
					prstmt.close();
				}
			}
			catch(Exception e){}
		}
		if(closeCon)closeConnection();
	}
	
	//----------------------------------------------------------------------------
	//---TNS 
	//----------------------------------------------------------------------------
	public void appendTNS(String serviceName, String sid, String host, String host2, int port, String protocol)
	{
		// Upserts one service row keyed by service name; an empty name stores nothing and errors
		// are ignored. For example, two calls for the same name with ports 1521 and then 1522
		// leave one row with port 1522.
		createConnection();
		if(validateTNSTable())
		{
			try
			{
				if (serviceName.equals("")||serviceName.equals(null)) 
				{
					closeConnection();
					return;// an empty service name is not stored
				}
				try
				{
					PreparedStatement query=sqLiteCon.prepareStatement("SELECT sid FROM kwt_tns WHERE service_name=?");
					query.setString(1, serviceName);
					ResultSet res=query.executeQuery();
					if(res.next())
					{//update
						PreparedStatement prstmt=sqLiteCon.prepareStatement("UPDATE kwt_tns set sid = ?, host = ?, host_2 = ?, port = ?, protocol = ?  WHERE service_name = ?;");
						// Parameter 6 is the WHERE service_name; parameters 1 to 5 follow the SET
						// order.
						prstmt.setString(6, serviceName);
						prstmt.setString(1, sid);
						prstmt.setString(2, host);
						prstmt.setString(3, host2);
						prstmt.setInt(4, port);
						prstmt.setString(5, protocol);
						prstmt.execute();
						prstmt.close();
						closeConnection(); 
						return;
					}
					else
					{//create
						// Positional insert that relies on the column order in kwt_tns_ddl.
						PreparedStatement prstmt=sqLiteCon.prepareStatement("INSERT INTO kwt_tns values(?,?,?,?,?,?);");
						prstmt.setString(1, serviceName);
						prstmt.setString(2, sid);
						prstmt.setString(3, host);
						prstmt.setString(4, host2);
						prstmt.setInt(5, port);
						prstmt.setString(6, protocol);
						prstmt.execute();
						prstmt.close();
						closeConnection();
						return;
					}
				}
				catch(Exception e){}
			}
			catch(Exception e){}
		}
		closeConnection();
	}
	
	public List<DBServiceName> grabTNSList()
	{
		// Cleared first so entries from an earlier call never remain in the returned list.
		serviceNames.clear();
		createConnection();
		if(validateTNSTable())
		{
			try
			{
				ResultSet res=stmt.executeQuery("SELECT service_name, sid, host, host_2, port, protocol FROM kwt_tns");
				if(res!=null)
				{
					while (res.next())
					{
						String serviceName=res.getString(1);
						String sid=res.getString(2);
						String host=res.getString(3);
						String host2=res.getString(4);
						// getInt returns 0 for a NULL port, and the port is then stored in
						// DBServiceName as a string, e.g. 1521 becomes "1521".
						int port=res.getInt(5);
						String protocol=res.getString(6);
						
						serviceNames.add(new DBServiceName(serviceName, sid, host, host2, port+"", protocol));
					}
					closeConnection();
					return serviceNames;
				}
			}
			catch(Exception e){}
		}
		closeConnection();
		return serviceNames;
	}
	
	public void removeTNS(String serviceName)
	{
		// Deletes the named row only after a select confirms it exists; a missing name closes
		// without changes, and errors are shown in a dialog.
		createConnection();
		if(validateTNSTable())
		{
			try
			{
				if (serviceName.equals("")||serviceName.equals(null)) 
				{
					closeConnection();
					return;
				}
				try
				{
					PreparedStatement query=sqLiteCon.prepareStatement("SELECT sid FROM kwt_tns WHERE service_name=?");
					query.setString(1, serviceName);
					ResultSet res=query.executeQuery();
					if(res.next())
					{//remove
						PreparedStatement prstmt=sqLiteCon.prepareStatement("DELETE FROM kwt_tns WHERE service_name = ?;");
						prstmt.setString(1, serviceName);
						prstmt.execute();
						prstmt.close();
						closeConnection(); 
						return;
					}
					else
					{//do not create
						closeConnection();
						return;
					}
				}
				catch(Exception e){JOptionPane.showMessageDialog(null, e);}
			}
			catch(Exception e){JOptionPane.showMessageDialog(null, e);}
		}
		closeConnection();
	}

	public static void setSqLiteFileName(String sqLiteFileName) {
		SQLiteConnection.sqLiteFileName = sqLiteFileName;
	}

	public static String getSqLiteFileName() {
		return sqLiteFileName;
	}

	public static void setSqLiteCon(Connection sqLiteCon) {
		SQLiteConnection.sqLiteCon = sqLiteCon;
	}

	public static Connection getSqLiteCon() {
		return sqLiteCon;
	}

	public static void setError(String error) {
		SQLiteConnection.error = error;
	}

	public static String getError() {
		return error;
	}

	/**
	 * Written by createConnection on every call, whether it succeeds or fails.
	 */
	public static void setDbConResult(String dbConResult) {
		SQLiteConnection.dbConResult = dbConResult;
	}

	public static String getDbConResult() {
		return dbConResult;
	}
}
