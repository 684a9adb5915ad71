/*
 * Checks that closing a connection quietly closes an open H2 in-memory connection, accepts null,
 * and lets no SQLException from close reach the caller.
 */
package com.g1.cdq.common.sql;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class ConnectionUtilitiesTest {

	@Test
	void closesOpenConnection() throws SQLException {
		final Connection conn = DriverManager.getConnection("jdbc:h2:mem:test");
		ConnectionUtilities.closeConnectionQuietly(conn);
		assertTrue(conn.isClosed());
	}

	@Test
	void ignoresNullAndSwallowsCloseFailure() {
		ConnectionUtilities.closeConnectionQuietly(null);
		// Every call on this proxy, close included, throws SQLException, which Connection.close
		// declares; the test passes only if that exception is swallowed.
		final Connection failing = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class }, (proxy, method, args) -> {
			throw new SQLException("close failed");
		});
		ConnectionUtilities.closeConnectionQuietly(failing);
	}

}
