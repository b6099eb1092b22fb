package com.sromku.simple.fb.b;

import com.facebook.model.GraphUser;

/**
 * Profile of a user: a() id, b() email, c() name.
 */
public class r {

	private final GraphUser a;

	public r(GraphUser user) {
		this.a = user;
	}

	public String a() {
		return a.getId();
	}

	public String b() {
		return (String) a.getProperty("email");
	}

	public String c() {
		return a.getName();
	}
}
