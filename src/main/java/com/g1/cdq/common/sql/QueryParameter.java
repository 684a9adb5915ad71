package com.g1.cdq.common.sql;

/**
 * Pairs a 1-based placeholder position with its matched name; no setters, so values stay as
 * constructed.
 */
public class QueryParameter {

	private int _parameterIndex;
	
	private String _parameterName;
	
	/**
	 * Creates a new {@link QueryParameter}.
	 * 
	 * @param	parameterIndex	The ordinal of the parameter.
	 * @param	parameterName	The name of the parameter.
	 */
	public QueryParameter(final int parameterIndex, final String parameterName) {
		_parameterIndex = parameterIndex;
		_parameterName = parameterName;
	}
	
	public int getParameterIndex() {
		return _parameterIndex;
	}
	
	public String getParameterName() {
		return _parameterName;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		if (!(obj instanceof QueryParameter)) {
			return false;
		}
		
		final QueryParameter rhs = (QueryParameter) obj;
		// Both index and name must match; a null name makes equals and hashCode throw.
		return (this.getParameterIndex() == rhs.getParameterIndex() && this.getParameterName().equals(rhs.getParameterName()));
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Equal objects share index and name, so their sums agree.
		return this.getParameterIndex() + this.getParameterName().hashCode();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("[columnIndex=").append(this.getParameterIndex());
		sb.append(", parameterName=").append(this.getParameterName()).append(']');
		return sb.toString();
	}

}
