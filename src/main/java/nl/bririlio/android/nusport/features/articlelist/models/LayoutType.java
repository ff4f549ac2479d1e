package nl.bririlio.android.nusport.features.articlelist.models;

/**
 * The type of the layout
 */
public enum LayoutType {
	/** Layout type for a layout by slug */
	SLUG("slug", ""),

	/** Layout type for a layout by section */
	SECTION("section", "section");

	/**
	 * Passed as the layout type argument of the layout request in LayoutCallable.
	 */
	private final String layout;
	private final String article;

	LayoutType(String layout, String article) {
		this.layout = layout;
		this.article = article;
	}

	public String getLayout() {
		return layout;
	}

	public String getArticle() {
		return article;
	}
}
