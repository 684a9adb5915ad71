package com.g1.cdq.common.sql;

import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PreparedStatementUtilities {

	/**
	 * Private constructor.
	 */
	private PreparedStatementUtilities() {
	}

	/**
	 * Rewrites a parameterized query to use a prepared statement class.
	 *
	 * @param		query				The SQL query.
	 * @param		statementParams		{@link Collection} to store the parameter name
	 * @param		paramPattern		The {@link Pattern} to use when matching
	 *									the named parameters in the query string.
	 * @param		replacementText		The replacement text to use when replacing
	 *									the named parameter that was matched.
	 * @return		Query string that is compatible with a {@link java.sql.PreparedStatement}.
	 */
	public static String createSubstitutedQuery(final String query, final Collection statementParams, final Pattern paramPattern, final String replacementText) {

		// The pattern needs a capturing group; group(1) supplies the name and throws if there is
		// none.
		final Matcher matcher = paramPattern.matcher(query);
		final StringBuffer updatedQuery = new StringBuffer();

		// prepared statements are 1-indexed
		int parameterIndex = 1;

		// Each match adds an entry with the next index, so a name used twice yields indexes 1 and
		// 2.
		while (matcher.find()) {
			// getting first group will return substring matching capturing group
			statementParams.add(new QueryParameter(parameterIndex++, matcher.group(1)));
			// '$' and '\' in replacementText are read as group references and escapes.
			matcher.appendReplacement(updatedQuery, replacementText);
		}

		// add trailing portion of SQL string
		matcher.appendTail(updatedQuery);

		return updatedQuery.toString();
	}

}
