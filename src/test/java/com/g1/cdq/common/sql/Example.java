package com.g1.cdq.common.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Runs named-parameter SQL against an in-memory H2 database.
 */
public final class Example {

	private static final Pattern PARAM_PATTERN = Pattern.compile(":(\\w+)");

	/**
	 * Private constructor.
	 */
	private Example() {
	}

	/**
	 * Rewrites the query, binds each parameter by name and returns the statement.
	 *
	 * @param	conn	The {@link Connection} to prepare on.
	 * @param	sql		The SQL with named parameters.
	 * @param	values	The value of each parameter name.
	 * @return	The bound {@link PreparedStatement}.
	 */
	private static PreparedStatement prepare(final Connection conn, final String sql, final Map<String, Object> values) throws Exception {
		final List<QueryParameter> params = new ArrayList<>();
		final String query = PreparedStatementUtilities.createSubstitutedQuery(sql, params, PARAM_PATTERN, "?");
		System.out.println(query + " " + params);
		final PreparedStatement statement = conn.prepareStatement(query);
		for (final QueryParameter param : params) {
			statement.setObject(param.getParameterIndex(), values.get(param.getParameterName()));
		}
		return statement;
	}

	public static void main(final String[] args) throws Exception {
		final Connection conn = DriverManager.getConnection("jdbc:h2:mem:example");
		try {
			conn.createStatement().execute("CREATE TABLE city (name VARCHAR(40), people INT)");
			final String insert = "INSERT INTO city (name, people) VALUES (:name, :people)";
			prepare(conn, insert, Map.of("name", "Oslo", "people", 709000)).executeUpdate();
			prepare(conn, insert, Map.of("name", "Bergen", "people", 291000)).executeUpdate();
			final ResultSet rows = prepare(conn, "SELECT name, people FROM city WHERE people > :least ORDER BY name", Map.of("least", 1000)).executeQuery();
			while (rows.next()) {
				System.out.println(rows.getString(1) + " " + rows.getInt(2));
			}
		} finally {
			ConnectionUtilities.closeConnectionQuietly(conn);
		}
	}

}
