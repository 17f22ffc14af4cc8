/*
 * Supplies English explanation texts for database configuration parameters as a Java resource
 * bundle, together with a few warning and error texts about those parameters. One static table of
 * key and text pairs is the whole bundle. The ListResourceBundle base class reads it through
 * getContents the first time a key is looked up, then answers getString or getObject calls from
 * its own map. Most texts carry numbered placeholders such as {0} and {1}. The bundle hands each
 * text back unformatted, so the caller must substitute a value, usually the parameter's default.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * This class name has no locale suffix, so ResourceBundle.getBundle treats it as the base bundle
 * for its name. A locale-specific variant, if one is present, falls back to these texts for any
 * key it lacks, and a key found in neither raises MissingResourceException.
 */
public class resourcedbgaProperties extends ListResourceBundle
{
  /**
   * Each row is a String key followed by its text. Keys must be Strings and no value may be null,
   * or the first lookup fails. A repeated key would leave only the later row in the lookup map.
   * Argument counts differ by row. cryptoDBCryptoAlgorithm and cryptoCommCryptoAlgorithm need two:
   * {0} for the word meaning no encryption and {1} for the default. triggerMaxRecursionLevel uses
   * {0} twice, so one argument fills both places. Rows such as localeLanguageKey or logForceWrite
   * need none. MSG_ERR_LogFileSize_NotAllowed takes the parameter name and the value being set;
   * with a 4096-byte page, its floor is 40960.
   */
  static final Object[][] databaseParameterDescriptions = {
		{ "cacheDatabaseHomeKey", "This is the directory where the database files are kept, default is: {0}"},
		{ "docsHomeKey", "This is the directory where the documentation files are kept, default is: {0}"},
		{ "cacheDatabasePageSizeKey", "This is the size of each database page (in bytes), default is: {0} (bytes)"},
		{ "cacheSizeKey", "This is the maximum number of database pages that are to be held in memory, reducing this number will reduce the memory footprint at the cost of performance, default is: {0} (pages)"},
		{ "streamCheckEnable", "This is to make sure that the length of stream specified in JDBC methods should be checked with the length specified. Methods like: setAsciiStream( int parameter, InputStream in, int length). By Default it is set to {0}"},
		{ "cacheCheckPtIntervalKey", "This is the interval in seconds that the database will wait before writing its check point log record. Refer to the documentation for a full description, default is: {0} (seconds)"},
		{ "sortMemorySizeKey", "This is maximum ammount of memory to use for sorting, reducing this number will reduce the memory footprint at the cost of performance, default is: {0} (KB)"},
		{ "cryptoKeyDatabaseKey", "This is the encryption key that will be used to encrypt the database, default is: {0}"},
		{ "cryptoDBCryptoAlgorithm", "This is the name of algorithm to use, the choices are: 'twofish', 'blowfish', 'des', 'des3', 'tea' and 'idea', use {0} to specify no encryption. Refer to the documentation for more details on each of these algorithms, default is: {1}"},
		{ "cryptoKeyCommunicationKey", "This is the encryption key that will be used to encrypt data which is transfered , between client and server. The key should be specified in the .ini file at client, default is: {0}"},
		{ "cryptoCommCryptoAlgorithm", "This is the name of algorithm to use, for transfering data between client and server, The alogorithm should be specified in the .ini file at client, the choices are: 'twofish', 'blowfish', 'des', 'des3', 'tea' and 'idea', use {0} to specify no encryption. Refer to the documentation for more details on each of these algorithms, default is: {1}"},
		{ "cryptoCommCryptoAlgorithmEnabled", "This is to make sure that encryption is used while transfering data between client, and server. By default Blowfish algorithm is used. To turn off the encryption,the client must set this to false. The default is: {0}"},
		{ "fetchBlockSizeKey", "This applies only to the client/server JDBC driver. The value specified here is the number of rows that will be sent over the network at a time, default is: {0} rows"},
		{ "flagsReplicationEnabledKey", "Is synchronization turned on for this database?, default is: {0}"},
		{ "apiMaxConnectionCountKey", "The maximum number of connections supported by this version of the product, default is: {0}"},
		{ "netPortNumberKey", "This is the network port number used by the client/server JDBC driver, default is: {0}"},
		{ "bulkModeBufferSizeKey", "This applies only to the client/server version of the JDBC Driver. This value is the number of network messages that should be buffered in an client-to-server request, default is: {0}"},
		{ "lockMaxCountKey", "This is the maximum number of locks held by the database system, default is: {0}"},
		{ "lockTimeoutKey", "This is the period of time (seconds) that a transaction will wait for to be granted a lock on a database object., default is: {0}"},
		{ "localeLanguageKey", "This is the 2 letter ISO 639 language code, default is system dependent. For more information goto http://www.ics.uci.edu/pub/ietf/http/related/iso639.txt"},
		{ "localeCountryKey", "This is the 2 letter ISO 3166 country code, default is system dependent. For more information goto http://www.chemie.fu-berlin.de/diverse/doc/ISO_3166.html"},
		{ "replicationLog", "This boolean determines if replication messages are logged to a text file (true) or not (false)."},
		{ "transactionIsolationLevelKey", "This string sets the transaction isolation level according to the JDBC standard transaction isolation levels."},

		{ "logForceWrite", "This boolean sets the disk write state to the log file.  When set to true, a log file write to the hard disk is FORCED for maximum data integrity."},
		{ "logSyncAtCommit", "This boolean sets the disk write state to the log file.  When set to true, a log file write to the hard disk is FORCED at each Commit"},
		{ "externalCatalog", "This boolean determines if external system catalogs are to be used.  External catalogs are used if this value is set to true."},
		{ "sqlCachingEnable", "This boolean determines if sql caching is enabled. sql caching is used if this value is set to true, the default."},
		{ "sqlCachingSize", "This integer value determines the number of sql statement cached in memory. The default is {0}."},
		{ "tablePageReserve", "This integer value determines percentage of space reserved in the table pages that can be used by the UPDATE commands.This will help the future updates of the rows in the page to fit into the same page. The default is {0}."},

		{ "MSG_ERR_KEYNotFound", "The system parameter \" {0} \" was not recognized or has no explanation at this time. Please refer to the documentation." },
		{ "MSG_ERR_BooleanValue_NotDetermine", "Unable to determine boolean value for \" {0} \" " },
		{ "MSG_ERR_TransactionIsolation_NotRecognized", "Warning - the transaction level: {0} is not supported.  Defaulting to TRANSACTION_SERIALIZABLE."},
		{ "MSG_ERR_LogFileSize_NotAllowed", "{0} has to be at least 10 times the page size. Setting the value to {1}"},

		{ "debugLogKey", "This parameter is used to set the debug on/off. The default is {0}"},
		{ "debugLogSize", "This parameter sets the default size of the debug log file. The default is {0} bytes"},
		{ "recoveryIgnoreError", "This parameter indicates whether to ignore failures during Recovery at startup.The default is {0}"},
		{ "triggerMaxRecursionLevel", "Pointbase sets a limit of {0} levels for recursive trigger execution context. For example, if one trigger is fired, it is counted as level one, if this trigger causes another trigger to be fired before it is finished, the second trigger is counted as level two, and so on. An exception will be thrown if trigger level exceeds the limit. The default is {0}"},
		{ "cursorHoldAcrossCommit", "ResultSet objects are closed when a commit operation is implicitly or explicitly performed. The default holdability of resultSet objects is implementation defined. For backward compatibility, CLOSE_CURSORS_AT_COMMIT is the default for PointBase. The default is {0}"},

		{ "logFileSizeKey", "The maximum size of database log file. Once this size is reached, the  database starts writing a new log file labeled with the next file number. Old log file(s) are eventually removed when they are no longer needed by  the database. The lower limit for this property is 10 times the page size.  The upper limit is the maximum integer value of the file size (platformdependent). The value can be specified with an appended k/K for Kilobyte units, m/M for Megabyte  as units, or g/G for Gigabyte units (for example, log.filesize=300K).  The default is {0}"},
    { "connectionConvertUserInfoToUppercase", "This parameter indicates whether the usernames and passwords specified in the JDBC Connection methods are converted to uppercase or not. If this parameter value is true then usernames and parameters are converted to uppercase else they  are taken as given.  The default is {0}"}
	};

  /**
   * ListResourceBundle calls this under its own lock when it first needs a key, and copies every
   * pair into an internal map. Later lookups read that map rather than calling this method again.
   */
  public Object[][] getContents()
  {
		// Returns the static table itself, not a new array on each call, so all instances of this
		// bundle class share the same rows.
		return databaseParameterDescriptions;
	}
}
