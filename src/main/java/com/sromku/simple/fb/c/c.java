package com.sromku.simple.fb.c;

import java.util.List;

/**
 * Adds a start call and a list of results with the next page URL.
 */
public interface c extends b_2 {
	public void a();
	public void a(List<String> results, String nextPageUrl);
}
