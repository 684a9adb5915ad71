package com.g1.cdq.common.sql;

import java.sql.Connection;
import java.sql.SQLException;

public final class ConnectionUtilities {

	/**
	 * Private constructor.
	 */
	private ConnectionUtilities() {
	}

	/**
	 * Closes a {@link Connection} without throwing an exception when it is closed.
	 * 
	 * @param	conn	The {@link Connection} to close.
	 */
	public static void closeConnectionQuietly(final Connection conn) {
		// Null is ignored and a failing close is swallowed, so cleanup never throws.
		try {
			if (conn != null) {
				conn.close();
			}
		} catch (final SQLException e) { // NOPMD
			// do nothing
		}
	}

}
