package nl.bririlio.android.nusport.features.common.api.services;

/**
 * Cache control policies.
 */
public enum CacheControlPolicy {
	/**
	 * Default cache policy. Checks for new data via the network, but if the network is unavailable, uses the cache,
	 * even if it is stale
	 */
	DEFAULT("max-stale=300"),

	/**
	 * Only read from the cache. Any data by the cache is returned, even if it is stale
	 */
	MAX_STALE("only-if-cached, max-stale=315360000"),

	/**
	 * Only access the network. Never reads from cache.
	 */
	NO_STORE("no-store"),

	/**
	 * Network only. Never reads from cache. Never writes to cache.
	 */
	NO_CACHE("no-cache");

	public static class values {
		/**
		 * Equals the max-stale seconds used by DEFAULT: 300 seconds, five minutes.
		 */
		public static final int MIN_MAX_STALE = 300;
	}

	private final String name;

	CacheControlPolicy(String name) {
		this.name = name;
	}

	/**
	 * Check if a string has the same name as this policy
	 *
	 * @param policyName the string containing the name
	 * @return if the name of the string matches the name of this policy
	 */
	public boolean equalsName(String policyName) {
		// Case-sensitive exact match against the policy string, e.g. "no-store" matches NO_STORE
		// but "No-Store" does not; null never matches.
		return (policyName != null && name.equals(policyName));
	}

	@Override
	public String toString() {
		return name;
	}
}
