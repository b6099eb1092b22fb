package com.sromku.simple.fb.b;

import com.facebook.model.GraphUser;

/**
 * Profile of a user: id, email and name.
 */
public class Profile {

	private final GraphUser user;

	public Profile(GraphUser user) {
		this.user = user;
	}

	public String getId() {
		return user.getId();
	}

	public String getEmail() {
		// Null when the user object carries no "email" property.
		return (String) user.getProperty("email");
	}

	public String getName() {
		return user.getName();
	}
}
