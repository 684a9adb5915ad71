/*
 * Tests the named-parameter rewrite, in which each pattern match is replaced by the substitute
 * string. One QueryParameter is recorded per occurrence, with a 1-based index in order of
 * appearance. Also checks that QueryParameter equality and hash codes depend on both index and
 * name.
 */
package com.g1.cdq.common.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class PreparedStatementUtilitiesTest {

	private static final Pattern PARAM_PATTERN = Pattern.compile(":(\\w+)");

	@Test
	void rewritesNamedParametersInOrder() {
		final List<QueryParameter> params = new ArrayList<>();
		final String query = PreparedStatementUtilities.createSubstitutedQuery("SELECT * FROM t WHERE a = :id AND b = :name OR c = :id", params, PARAM_PATTERN, "?");
		assertEquals("SELECT * FROM t WHERE a = ? AND b = ? OR c = ?", query);
		// The name :id appears twice, so it yields indexes 1 and 3 rather than sharing one.
		assertEquals(List.of(new QueryParameter(1, "id"), new QueryParameter(2, "name"), new QueryParameter(3, "id")), params);
	}

	@Test
	void keepsQueryWithoutPlaceholderAndNeedsCapturingGroup() {
		final List<QueryParameter> params = new ArrayList<>();
		assertEquals("SELECT 1", PreparedStatementUtilities.createSubstitutedQuery("SELECT 1", params, PARAM_PATTERN, "?"));
		assertTrue(params.isEmpty());
		// This pattern has no capturing group for the parameter name, and the test expects
		// IndexOutOfBoundsException rather than a silent rewrite.
		assertThrows(IndexOutOfBoundsException.class, () -> PreparedStatementUtilities.createSubstitutedQuery("a = :id", params, Pattern.compile(":\\w+"), "?"));
	}

	@Test
	void queryParametersEqualOnlyWhenIndexAndNameMatch() {
		assertEquals(new QueryParameter(1, "id"), new QueryParameter(1, "id"));
		assertEquals(new QueryParameter(1, "id").hashCode(), new QueryParameter(1, "id").hashCode());
		assertNotEquals(new QueryParameter(1, "id"), new QueryParameter(2, "id"));
		assertNotEquals(new QueryParameter(1, "id"), new QueryParameter(1, "name"));
	}

}
