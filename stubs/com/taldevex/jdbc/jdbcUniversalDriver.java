/*
 * STAND-IN: the product's own database engine and JDBC driver can't be had, so this small driver
 * takes their place. It accepts jdbc:<product>:embedded:<database>, keeps the database in an
 * HSQLDB file database of that name (HSQLDB does all the SQL work), reports <product> as the
 * database product name and the URL it was given as its URL, and makes sure the system tables
 * that the catalog viewer's own SQL reads exist, as views over HSQLDB's INFORMATION_SCHEMA in the
 * default schema. HSQLDB keeps no page sizes, so those columns read 0.
 */
package com.taldevex.jdbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class jdbcUniversalDriver implements Driver {

    static final String EMBEDDED = ":embedded:";

    /**
     * HSQLDB lists to a session only the schemas its user owns; these are those, and also the
     * schemas in which the user can see a table.
     */
    static final String SCHEMAS = "(SELECT SCHEMA_NAME, CATALOG_NAME FROM INFORMATION_SCHEMA.SCHEMATA"
        + " UNION SELECT TABLE_SCHEMA, TABLE_CATALOG FROM INFORMATION_SCHEMA.TABLES)";

    /** Each view is granted to PUBLIC, so every user's session can read it. */
    static final String[][] SYSTEM_VIEWS = {
        {"SYSUSERS", "SELECT USER_NAME AS USERNAME FROM INFORMATION_SCHEMA.SYSTEM_USERS"},
        {"SYSROLES", "SELECT AUTHORIZATION_NAME AS ROLENAME FROM INFORMATION_SCHEMA.AUTHORIZATIONS"
            + " WHERE AUTHORIZATION_TYPE = 'ROLE'"},
        {"SYSSCHEMATA", "SELECT SCHEMA_NAME AS SCHEMAID, SCHEMA_NAME AS SCHEMANAME FROM " + SCHEMAS},
        {"SYSTABLES", "SELECT TABLE_SCHEMA AS SCHEMAID, TABLE_NAME AS TABLENAME, 0 AS PAGESIZE,"
            + " 0 AS LOBPAGESIZE FROM INFORMATION_SCHEMA.TABLES"},
        {"SYSINDEXES", "SELECT INDEX_NAME AS INDEXNAME, 0 AS INDEXPAGESIZE"
            + " FROM INFORMATION_SCHEMA.SYSTEM_INDEXINFO"},
        {"SYSTRIGGERS", "SELECT TRIGGER_NAME AS TRIGGERNAME, EVENT_OBJECT_SCHEMA AS TABLESCHEMAID"
            + " FROM INFORMATION_SCHEMA.TRIGGERS"},
        {"SYSVIEWS", "SELECT TABLE_NAME AS VIEWNAME, TABLE_SCHEMA AS SCHEMAID"
            + " FROM INFORMATION_SCHEMA.VIEWS"},
    };

    static {
        try {
            DriverManager.registerDriver(new jdbcUniversalDriver());
        }
        catch (SQLException sqle) {
            throw new ExceptionInInitializerError(sqle);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith("jdbc:") && url.indexOf(EMBEDDED) > 5;
    }

    /**
     * The database name ends at the first ',' or ';', where the URL's flags begin.
     */
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        int at = url.indexOf(EMBEDDED);
        String product = url.substring(5, at);
        String database = url.substring(at + EMBEDDED.length()).split("[,;]")[0];
        Connection connection =
          DriverManager.getConnection("jdbc:hsqldb:file:" + database + ";shutdown=true", info);
        // The database's creator connects first, as its administrator, and makes the views; later
        // sessions, which may not create views, find them.
        ResultSet rs = connection.getMetaData().getTables(null, connection.getSchema(),
          SYSTEM_VIEWS[SYSTEM_VIEWS.length - 1][0], null);
        if (!rs.next()) {
            Statement stmt = connection.createStatement();
            for (String[] view : SYSTEM_VIEWS) {
                stmt.execute("CREATE VIEW IF NOT EXISTS " + view[0] + " AS " + view[1]);
                stmt.execute("GRANT SELECT ON " + view[0] + " TO PUBLIC");
            }
            stmt.close();
        }
        rs.close();
        return (Connection)wrap(connection, Connection.class, product, url);
    }

    /**
     * Passes every call through to HSQLDB's object, but for the product name, the URL and the
     * schemas, and wraps the metadata the same way.
     */
    static Object wrap(Object target, Class<?> type, String product, String url) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
          (proxy, method, args) -> {
              if (method.getName().equals("getDatabaseProductName")) {
                  return product;
              }
              if (method.getName().equals("getURL")) {
                  return url;
              }
              if (method.getName().equals("getSchemas") && args == null) {
                  ResultSet rs = ((DatabaseMetaData)target).getConnection().createStatement().executeQuery(
                    "SELECT SCHEMA_NAME AS TABLE_SCHEM, CATALOG_NAME AS TABLE_CATALOG FROM " + SCHEMAS + " ORDER BY 1");
                  rs.getStatement().closeOnCompletion();
                  return rs;
              }
              try {
                  Object result = method.invoke(target, args);
                  return result instanceof DatabaseMetaData
                    ? wrap(result, DatabaseMetaData.class, product, url) : result;
              }
              catch (InvocationTargetException ite) {
                  throw ite.getCause();
              }
          });
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
