/*
 * Request methods, each holding its name as text; POST_FORM and POST_JSON are POST variants, not
 * standard verbs.
 */
package app.network.api;

/**
 * Http方法
 */
public enum HttpMethod {
	
	/**
	 * GET
	 */
	GET("GET"),
	/**
	 * PUT
	 */
	PUT("PUT"),
	/**
	 * POST
	 */
	POST("POST"),

	POST_FORM("POST_FORM"),
	/**
	 * POST_JSON
	 */
	POST_JSON("POST_JSON"),
	/**
	 * PATCH
	 */
	PATCH("PATCH"),
	/**
	 * DELETE
	 */
	DELETE("DELETE");
	
	public String value;
	
	HttpMethod(String value) {
		this.value = value;
	}
	
	/**
	 * Case-insensitive, so "post" matches POST; null gives false.
	 */
	public boolean matches(String str) {
		return value.equalsIgnoreCase(str);
	}

	

}
