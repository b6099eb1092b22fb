package com.sromku.simple.fb.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class OnActionListener<T> implements OnCompleteListener {

	private com.sromku.simple.fb.a.Cursor<T> cursor;
	
	/**
	 * Empty defaults, so subclasses override only the callbacks they need.
	 */
	@Override
	public void onComplete() {
	}

	public void setCursor(com.sromku.simple.fb.a.Cursor<T> cursor) {
		this.cursor = cursor;
	}
	
	public void onSuccess(T result) {
	};
	
	@Override
	public void onFail(String reason) {
	};
	
	@Override
	public void onException(Throwable throwable) {
	};
	
	/**
	 * Resolves T from the direct superclass's type argument, so it only works when a subclass
	 * extends this with a concrete type, e.g. OnActionListener<String>.
	 */
	public Type getGenericType() {
		// An anonymous subclass of OnProfileListener has a plain Class as superclass, and this
		// cast throws ClassCastException.
		ParameterizedType listType = (ParameterizedType) getClass().getGenericSuperclass();
		return listType.getActualTypeArguments()[0];
	}
	
}
